// Stands in for com.worldpay.cse.WPCardData of the Worldpay CSE Android library (not served by any registry).
package com.worldpay.cse;

import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The card fields to encrypt. validate() reports every field that is unusable.
 */
public class WPCardData {

    public static final int ERROR_CARD_NUMBER_MANDATORY = 101;
    public static final int ERROR_CARD_NUMBER_INVALID = 102;
    public static final int ERROR_CARD_NUMBER_LUHN = 103;
    public static final int ERROR_CVC_INVALID = 201;
    public static final int ERROR_EXPIRY_MONTH_MANDATORY = 301;
    public static final int ERROR_EXPIRY_MONTH_INVALID = 302;
    public static final int ERROR_EXPIRY_YEAR_MANDATORY = 303;
    public static final int ERROR_EXPIRY_YEAR_INVALID = 304;
    public static final int ERROR_EXPIRY_DATE_PAST = 305;
    public static final int ERROR_CARD_HOLDER_NAME_MANDATORY = 401;
    public static final int ERROR_CARD_HOLDER_NAME_INVALID = 402;

    private String cardNumber;
    private String cvc;
    private String expiryMonth;
    private String expiryYear;
    private String cardHolderName;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCvc() {
        return cvc;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    /**
     * Number: 12 to 20 digits passing the Luhn check. CVC: empty, or 3 to 4 digits. Expiry: month
     * 1 to 12, four-digit year, not before the current month. Holder name: 1 to 30 characters.
     */
    public Set<Integer> validate() {
        Set<Integer> errors = new LinkedHashSet<>();
        if (isEmpty(cardNumber)) {
            errors.add(ERROR_CARD_NUMBER_MANDATORY);
        } else if (!cardNumber.matches("\\d{12,20}")) {
            errors.add(ERROR_CARD_NUMBER_INVALID);
        } else if (!luhn(cardNumber)) {
            errors.add(ERROR_CARD_NUMBER_LUHN);
        }
        if (!isEmpty(cvc) && !cvc.matches("\\d{3,4}")) {
            errors.add(ERROR_CVC_INVALID);
        }
        int month = -1;
        int year = -1;
        if (isEmpty(expiryMonth)) {
            errors.add(ERROR_EXPIRY_MONTH_MANDATORY);
        } else if (!expiryMonth.matches("\\d{1,2}") || Integer.parseInt(expiryMonth) < 1 || Integer.parseInt(expiryMonth) > 12) {
            errors.add(ERROR_EXPIRY_MONTH_INVALID);
        } else {
            month = Integer.parseInt(expiryMonth);
        }
        if (isEmpty(expiryYear)) {
            errors.add(ERROR_EXPIRY_YEAR_MANDATORY);
        } else if (!expiryYear.matches("\\d{4}")) {
            errors.add(ERROR_EXPIRY_YEAR_INVALID);
        } else {
            year = Integer.parseInt(expiryYear);
        }
        if (month > 0 && year > 0) {
            Calendar now = Calendar.getInstance();
            int thisYear = now.get(Calendar.YEAR);
            int thisMonth = now.get(Calendar.MONTH) + 1;
            if (year < thisYear || (year == thisYear && month < thisMonth)) {
                errors.add(ERROR_EXPIRY_DATE_PAST);
            }
        }
        if (isEmpty(cardHolderName) || cardHolderName.trim().isEmpty()) {
            errors.add(ERROR_CARD_HOLDER_NAME_MANDATORY);
        } else if (cardHolderName.length() > 30) {
            errors.add(ERROR_CARD_HOLDER_NAME_INVALID);
        }
        return errors;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
