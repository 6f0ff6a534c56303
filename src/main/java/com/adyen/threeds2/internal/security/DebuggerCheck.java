/*
 * Security check that reports a MEDIUM-severity warning when the platform says a debugger is
 * connected at the moment check runs; the context argument is not used.
 */
package com.adyen.threeds2.internal.security;

import android.content.Context;
import android.os.Debug;

import com.adyen.threeds2.Warning;

/**
 * Checks if a debugger is attached to the application.
 */
final class DebuggerCheck extends SecurityCheck {

   private boolean isDebuggerAttached() {
      return Debug.isDebuggerConnected();
   }

   @Override
   String getId() {
      return "SW04";
   }

   @Override
   boolean isTriggered(Context context) {
      return isDebuggerAttached();
   }

   @Override
   String getMessage() {
      return "A debugger is attached to the App.";
   }

   @Override
   Warning.Severity getSeverity() {
      // MEDIUM, while the root, integrity and OS version checks report HIGH.
      return Warning.Severity.MEDIUM;
   }
}
