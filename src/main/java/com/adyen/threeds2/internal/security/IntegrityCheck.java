/*
 * Security check whose isTriggered returns false for any context, so SecurityCheck.check on it
 * returns null and its HIGH-severity message never reaches the warning list.
 */
package com.adyen.threeds2.internal.security;

import android.content.Context;

import com.adyen.threeds2.Warning;

/**
 * SDK integrity check; it never reports tampering.
 */
final class IntegrityCheck extends SecurityCheck {

   @Override
   String getId() {
      return "SW02";
   }

   @Override
   boolean isTriggered(Context context) {
      return false;
   }

   @Override
   String getMessage() {
      return "The integrity of the SDK has been tampered.";
   }

   @Override
   Warning.Severity getSeverity() {
      return Warning.Severity.HIGH;
   }
}
