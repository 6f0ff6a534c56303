/*
 * Static gate in front of android.util.Log: messages reach Log.println only after
 * setEnabled(true). The flag starts false, so until then every call drops its message and returns
 * 0.
 */
package com.adyen.threeds2.internal.util;

import android.util.Log;

public final class Logger {
   private static boolean enabled;

   public static int println(int priority, String tag, String message) {
      return enabled ? Log.println(priority, tag, message) : 0;
   }

   public static int debug(String tag, String message) {
      return println(Log.DEBUG, tag, message);
   }

   public static void setEnabled(boolean enabled) {
      Logger.enabled = enabled;
   }

   public static int info(String tag, String message) {
      return println(Log.INFO, tag, message);
   }

   public static int warn(String tag, String message) {
      return println(Log.WARN, tag, message);
   }

   public static int error(String tag, String message) {
      return println(Log.ERROR, tag, message);
   }
}
