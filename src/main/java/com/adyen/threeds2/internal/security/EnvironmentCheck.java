/*
 * A SecurityCheck with id SW03 and HIGH severity. isTriggered ignores its Context and returns
 * isEmulator. That method tests Build fields against fixed prefixes, substrings and exact values,
 * and stops at the first match.
 */
package com.adyen.threeds2.internal.security;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.Warning;

/**
 * Checks whether the App runs on an emulator, from the build properties that the Android
 * emulators set.
 */
final class EnvironmentCheck extends SecurityCheck {

   private boolean isEmulator() {
      // Any one match is enough, except BRAND and DEVICE, which must both start with "generic".
      // For example, PRODUCT "sdk_gphone_x86" is flagged by the last test alone.
      return startsWith(Build.FINGERPRINT, "generic")
              || startsWith(Build.FINGERPRINT, "unknown")
              || "goldfish".equals(Build.HARDWARE)
              || "ranchu".equals(Build.HARDWARE)
              || contains(Build.MODEL, "google_sdk")
              || contains(Build.MODEL, "Emulator")
              || contains(Build.MODEL, "Android SDK built for")
              || contains(Build.MANUFACTURER, "Genymotion")
              || (startsWith(Build.BRAND, "generic") && startsWith(Build.DEVICE, "generic"))
              || "google_sdk".equals(Build.PRODUCT)
              || startsWith(Build.PRODUCT, "sdk_");
   }

   /**
    * Build fields can be null, and a null value counts as no match instead of throwing.
    */
   private static boolean startsWith(String value, String prefix) {
      return value != null && value.startsWith(prefix);
   }

   private static boolean contains(String value, String part) {
      return value != null && value.contains(part);
   }

   @Override
   String getId() {
      return "SW03";
   }

   @Override
   boolean isTriggered(Context context) {
      return isEmulator();
   }

   @Override
   String getMessage() {
      return "An emulator is being used to run the App.";
   }

   @Override
   Warning.Severity getSeverity() {
      return Warning.Severity.HIGH;
   }
}
