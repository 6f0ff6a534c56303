/*
 * Holds the ID, message and severity of one security warning, fixed at construction and returned
 * unchanged by the Warning getters.
 */
package com.adyen.threeds2.internal;

import com.adyen.threeds2.Warning;

/**
 * A warning raised by one of the security checks.
 */
public final class SecurityWarning implements Warning {

    private final String id;
    private final String message;
    private final Severity severity;

    /**
     * Stores the values as given without checking them, so null arguments come back as null from
     * the getters.
     */
    public SecurityWarning(String id, String message, Severity severity) {
        this.id = id;
        this.message = message;
        this.severity = severity;
    }

    @Override
    public String getID() {
        return id;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Severity getSeverity() {
        return severity;
    }
}
