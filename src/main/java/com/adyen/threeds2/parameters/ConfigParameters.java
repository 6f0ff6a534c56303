package com.adyen.threeds2.parameters;

/**
 * Configuration handed to {@link com.adyen.threeds2.ThreeDS2Service#initialize}. The SDK needs no
 * settings beyond its defaults, so an empty instance is all it takes.
 */
public final class ConfigParameters {
}
