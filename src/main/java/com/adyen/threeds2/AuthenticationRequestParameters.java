package com.adyen.threeds2;

/**
 * The values the 3DS Server puts into the authentication request (AReq) for an app-based
 * transaction.
 */
public interface AuthenticationRequestParameters {

    /**
     * The device information, encrypted as a JWE for the directory server's public key.
     */
    String getDeviceData();

    String getMessageVersion();

    /**
     * Identifies this installation of the app; stays the same until the app is reinstalled.
     */
    String getSDKAppID();

    /**
     * The public part of the ephemeral key pair of this transaction, as a JWK JSON string.
     */
    String getSDKEphemeralPublicKey();

    String getSDKReferenceNumber();

    String getSDKTransactionID();
}
