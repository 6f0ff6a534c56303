package com.adyen.threeds2;

/**
 * A security concern found on the device when the SDK was initialised. The IDs of all warnings
 * go into the device data.
 */
public interface Warning {

    String getID();

    String getMessage();

    Severity getSeverity();

    enum Severity {
        LOW,
        MEDIUM,
        HIGH
    }
}
