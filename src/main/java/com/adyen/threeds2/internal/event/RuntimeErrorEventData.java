/*
 * Immutable RuntimeErrorEvent holding an error code and an error message, returned unchanged by
 * the getters and printed by toString as newline-prefixed "name: value" lines.
 */
package com.adyen.threeds2.internal.event;

import com.adyen.threeds2.RuntimeErrorEvent;

/**
 * @see com.adyen.threeds2.RuntimeErrorEvent
 */
public final class RuntimeErrorEventData implements RuntimeErrorEvent {

    private final String errorCode;
    private final String errorMessage;

    /**
     * Both arguments are Strings taken as code then message, so swapping them still compiles.
     */
    public RuntimeErrorEventData(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\nerrorCode: ").append(getErrorCode());
        sb.append("\nerrorMessage: ").append(getErrorMessage());

        return sb.toString();
    }
}
