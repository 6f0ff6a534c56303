/*
 * Security check that reports a HIGH-severity warning when the device runs an API level below 16,
 * ignoring the context. For example, SDK_INT 15 triggers it and 16 does not.
 */
package com.adyen.threeds2.internal.security;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.Warning;

final class OsVersionCheck extends SecurityCheck {

   private boolean isOsUnsupported() {
      return Build.VERSION.SDK_INT < 16;
   }

   @Override
   String getId() {
      return "SW05";
   }

   @Override
   boolean isTriggered(Context context) {
      return isOsUnsupported();
   }

   @Override
   String getMessage() {
      return "The OS or the OS version is not supported.";
   }

   @Override
   Warning.Severity getSeverity() {
      return Warning.Severity.HIGH;
   }
}
