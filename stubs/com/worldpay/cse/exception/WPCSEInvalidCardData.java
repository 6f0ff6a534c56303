// Stands in for com.worldpay.cse.exception.WPCSEInvalidCardData of the Worldpay CSE Android library (not served by any registry).
package com.worldpay.cse.exception;

import java.util.Collections;
import java.util.Set;

/**
 * The card data failed validation before encryption. The codes are the WPCardData.ERROR_* values
 * of the fields that failed.
 */
public class WPCSEInvalidCardData extends WPCSEException {

    private final Set<Integer> errorCodes;

    public WPCSEInvalidCardData(Set<Integer> errorCodes) {
        super("Invalid card data: " + errorCodes);
        this.errorCodes = Collections.unmodifiableSet(errorCodes);
    }

    public Set<Integer> getErrorCodes() {
        return errorCodes;
    }
}
