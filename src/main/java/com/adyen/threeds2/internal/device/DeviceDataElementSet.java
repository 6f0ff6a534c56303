package com.adyen.threeds2.internal.device;

import com.adyen.threeds2.internal.device.info.InfoProvider;

import java.util.List;

/**
 * Keeps the list of device data elements for supported version.
 */
abstract class DeviceDataElementSet {

    private final List<InfoProvider> dataElements;

    /**
     * createDataElements runs during this constructor, before subclass fields are initialized.
     * Implementations must not rely on their own instance fields.
     */
    DeviceDataElementSet() {
        this.dataElements = createDataElements();
    }

    abstract List<InfoProvider> createDataElements();

    List<InfoProvider> getDataElements() {
        return dataElements;
    }
}
