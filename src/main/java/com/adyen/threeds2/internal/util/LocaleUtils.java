/*
 * Formats the default locale as language_country and checks locale strings by splitting them on
 * underscores.
 */
package com.adyen.threeds2.internal.util;

import com.adyen.threeds2.exception.InvalidInputException;

import java.util.Locale;

/**
 * Utility class for working with and validating locales.
 */
public class LocaleUtils {

   public static String getCurrentLocale() {
      Locale locale = Locale.getDefault();
      // For example, English in the US gives "en_US", and a locale without a country gives "en_".
      return locale.getLanguage() + "_" + locale.getCountry();
   }

   public static void validate(String localeCode) throws InvalidInputException {
      // A null code passes without error.
      if (localeCode != null && !isValidLocaleString(localeCode)) {
         throw new InvalidInputException(localeCode + " is not a valid locale.", null);
      }
   }

   public static boolean isValid(Locale locale) {
      return locale != null && locale.getLanguage() != null && locale.getCountry() != null;
   }

   public static boolean isValidLocaleString(String localeString) {

      return isValid(parseLocale(localeString));
   }

   public static Locale parseLocale(String localeString) {
      Locale locale = null;

      if (localeString != null) {
         // split drops trailing empty fields, so "en_" yields one field. "en_US" becomes
         // Locale("en", "US"), while more than three fields, as in "a_b_c_d", leave locale null
         // and fail validation.
         String[] fields = localeString.split("_");

         switch (fields.length) {
            case 3:
               locale = new Locale(fields[0], fields[1], fields[2]);
               break;
            case 2:
               locale = new Locale(fields[0], fields[1]);
               break;
            case 1:
               locale = new Locale(fields[0]);
               break;
         }

      }

      return locale;
   }
}
