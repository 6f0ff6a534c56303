package com.adyen.threeds2.internal.device.info.settings;

import com.adyen.threeds2.internal.device.info.InfoProvider;

/**
 * Base class for settings providers with a constant key.
 */
public abstract class ConstantValueProvider implements InfoProvider {

    /**
     * Holds the provider key, not a setting value; getKey returns it exactly as passed, with no
     * null check.
     */
    private final String value;

    protected ConstantValueProvider(final String params) {
        this.value = params;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKey() {
        return value;
    }
}
