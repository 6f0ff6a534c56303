/*
 * Runs a fixed set of device checks once, when create builds the instance, and keeps the resulting
 * warnings. create switches to the application context before any check runs. collectWarnings
 * skips checks that return null, so the list holds only triggered checks, in the order
 * createChecks adds them. getWarnings returns that same list on every call, so device changes
 * after creation are not reflected.
 */
package com.adyen.threeds2.internal.security;

import android.content.Context;

import com.adyen.threeds2.Warning;
import com.adyen.threeds2.internal.SecurityWarning;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks certain conditions of the device on which the SDK runs, collecting the warnings.
 */
public final class SecurityChecker {
   private final List<Warning> warnings;

   private SecurityChecker(Context context) {
      this.warnings = collectWarnings(context);
   }

   public static final SecurityChecker create(Context context) {
      Context appContext = context.getApplicationContext();

      return new SecurityChecker(appContext);
   }

   private List<SecurityCheck> createChecks() {
      List<SecurityCheck> checks = new ArrayList<>();

      checks.add(new RootCheck());
      checks.add(new IntegrityCheck());
      checks.add(new EnvironmentCheck());
      checks.add(new DebuggerCheck());
      checks.add(new OsVersionCheck());

      return checks;
   }

   private List<Warning> collectWarnings(Context context) {
      ArrayList<Warning> warnings = new ArrayList<>();

      for (SecurityCheck check : createChecks()) {
         SecurityWarning warning = check.check(context);

         // A null result means the check was not triggered and adds nothing.
         if (warning != null) warnings.add(warning);
      }

      return warnings;
   }

   public List<Warning> getWarnings() {
      return warnings;
   }
}
