/*
 * Base for each device check. Subclasses supply the trigger test, id, message and severity, and
 * check turns a triggered test into a SecurityWarning, returning null otherwise.
 */
package com.adyen.threeds2.internal.security;

import android.content.Context;

import com.adyen.threeds2.Warning;
import com.adyen.threeds2.internal.SecurityWarning;

abstract class SecurityCheck {

   abstract boolean isTriggered(Context context);

   abstract Warning.Severity getSeverity();

   abstract String getMessage();

   abstract String getId();

   public SecurityWarning check(Context context) {
      return isTriggered(context) ? new SecurityWarning(getId(), getMessage(), getSeverity()) : null;
   }
}
