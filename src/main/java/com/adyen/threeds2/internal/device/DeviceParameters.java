/*
 * Maps a protocol data version to the device parameter set built for it.
 */
package com.adyen.threeds2.internal.device;

import com.adyen.threeds2.exception.InvalidInputException;

final class DeviceParameters {

    /**
     * Only V1_1 is accepted. Any other value, including null, throws InvalidInputException with
     * that value quoted in the message.
     */
    public static DeviceDataElementSet forDataVersion(ProtocolVersion dataVersion) throws InvalidInputException {
        if (ProtocolVersion.V1_1.equals(dataVersion)) {
            return new DeviceParameterProvider();
        } else {
            throw new InvalidInputException("There aren't any device parameters for data version \"" + dataVersion + '"', null);
        }
    }
}
