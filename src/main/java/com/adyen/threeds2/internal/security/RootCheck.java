/*
 * Security check that looks for three signs of root and reports a HIGH-severity warning if any is
 * found. The signs are a build tagged with test keys, a file at one of the listed paths, or an
 * installed package whose name is listed. isRooted tests them in that order and stops at the first
 * hit, so installed applications are listed only when the first two tests find nothing.
 */
package com.adyen.threeds2.internal.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.adyen.threeds2.Warning;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Checks for root symptoms.
 */
final class RootCheck extends SecurityCheck {

   /**
    * Fixed absolute paths probed with File.exists; a path counts only if this process can see the
    * file there.
    */
   private static final List<String> rootPaths = Arrays.asList(
           "/system/app/Superuser.apk",
           "/sbin/su",
           "/system/bin/su",
           "/system/xbin/su",
           "/data/local/xbin/su",
           "/data/local/bin/su",
           "/system/sd/xbin/su",
           "/system/bin/failsafe/su",
           "/data/local/su",
           "/su/bin/su"
   );

   /**
    * Names compared by exact string equality against each installed application's packageName.
    */
   private static final List<String> rootPackages = Arrays.asList(
           "eu.chainfire.supersu",
           "com.joeykrim.rootcheck",
           "com.superthomaslab.rootessentials"
   );

   private boolean isRooted(Context context) {
      return hasTestKeys() || hasSuBinary() || hasRootPackage(context);
   }

   private boolean hasTestKeys() {
      String tags = Build.TAGS;
      // Build.TAGS may be null; a null tag string counts as no test keys instead of throwing.
      if (tags != null && tags.contains("test-keys")) {
         return true;
      }
      return false;
   }

   private boolean hasRootPackage(Context context) {
      // Covers the installed applications the package manager returns to this app; a null list is
      // treated as no root packages.
      List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

      if (packages != null) {
         for (ApplicationInfo app : packages) {
            if (rootPackages.contains(app.packageName)) {
               return true;
            }
         }
      }
      return false;
   }

   private boolean hasSuBinary() {
      for (String path : rootPaths) {
         if (new File(path).exists()) return true;
      }
      return false;
   }

   @Override
   String getId() {
      return "SW01";
   }

   @Override
   boolean isTriggered(Context context) {
      return isRooted(context);
   }

   @Override
   String getMessage() {
      return "The device is rooted.";
   }

   @Override
   Warning.Severity getSeverity() {
      return Warning.Severity.HIGH;
   }
}
