package com.adyen.threeds2;

import android.content.Context;

import com.adyen.threeds2.customization.UiCustomization;
import com.adyen.threeds2.exception.InvalidInputException;
import com.adyen.threeds2.exception.SDKAlreadyInitializedException;
import com.adyen.threeds2.exception.SDKNotInitializedException;
import com.adyen.threeds2.exception.SDKRuntimeException;
import com.adyen.threeds2.internal.ThreeDS2ServiceImpl;
import com.adyen.threeds2.parameters.ConfigParameters;

/**
 * Entry point of the SDK.
 */
public interface ThreeDS2Service {

    ThreeDS2Service INSTANCE = new ThreeDS2ServiceImpl();

    /**
     * Runs the security checks and collects the device data. May take a while; call it off the
     * main thread.
     *
     * @param locale a locale such as "en_US", or null for the device's locale
     * @param uiCustomization look of the challenge screens, or null for the default look
     */
    void initialize(Context applicationContext, ConfigParameters configParameters, String locale,
                    UiCustomization uiCustomization)
            throws InvalidInputException, SDKAlreadyInitializedException, SDKRuntimeException;

    /**
     * @param directoryServerID the directory server's public key as a Base64URL-encoded JWK, as
     *                          the payment backend hands it out; the device data is encrypted for
     *                          it
     * @param messageVersion    the protocol version, one the SDK supports
     */
    Transaction createTransaction(String directoryServerID, String messageVersion)
            throws InvalidInputException, SDKNotInitializedException, SDKRuntimeException;

    /**
     * Also the highest protocol version the SDK speaks.
     */
    String getSDKVersion() throws SDKNotInitializedException, SDKRuntimeException;

    /**
     * Releases what initialize set up; the service can be initialised again afterwards.
     */
    void cleanup(Context applicationContext) throws SDKNotInitializedException;
}
