/*
 * Immutable holder for the six values read through the AuthenticationRequestParameters getters.
 * The constructor stores every argument and then runs InputValidator over each one. A rejected
 * value therefore surfaces as InvalidInputException from the constructor, and no instance is
 * returned. The getters hand back the stored strings unchanged.
 */
package com.adyen.threeds2.internal.authentication;

import com.adyen.threeds2.AuthenticationRequestParameters;
import com.adyen.threeds2.exception.InvalidInputException;
import com.adyen.threeds2.internal.InputValidator;

/**
 * Parameters to be given in the authentication request.
 */
public final class AuthRequestParameters implements AuthenticationRequestParameters {
   private final String sdkTransactionId;
   private final String deviceData;
   private final String sdkEphemeralPublicKey;
   private final String sdkAppId;
   private final String sdkReferenceNumber;
   private final String messageVersion;

   public AuthRequestParameters(
           String sdkTransactionID,
           String deviceData,
           String sdkEphemeralPublicKey,
           String sdkAppID,
           String sdkReferenceNumber,
           String messageVersion) throws InvalidInputException {

      // Fields are assigned before validateFields runs because it reads the fields, not the
      // parameters. Calling it earlier would validate fields that are still null.
      this.sdkTransactionId = sdkTransactionID;
      this.deviceData = deviceData;
      this.sdkEphemeralPublicKey = sdkEphemeralPublicKey;
      this.sdkAppId = sdkAppID;
      this.sdkReferenceNumber = sdkReferenceNumber;
      this.messageVersion = messageVersion;

      validateFields();
   }

   /**
    * Checks run in declaration order, and an exception from one ends construction, so the fields
    * after it are never checked. The first argument of each call is the label passed to the
    * validator.
    */
   private void validateFields() throws InvalidInputException {
      InputValidator.validate("sdkTransactionID", sdkTransactionId);
      InputValidator.validate("deviceData", deviceData);
      InputValidator.validate("sdkEphemeralPublicKey", sdkEphemeralPublicKey);
      InputValidator.validate("sdkAppID", sdkAppId);
      InputValidator.validate("mSdkReferenceNumber", sdkReferenceNumber);
      InputValidator.validate("messageVersion", messageVersion);
   }

   @Override
   public String getDeviceData() {
      return deviceData;
   }

   @Override
   public String getMessageVersion() {
      return messageVersion;
   }

   @Override
   public String getSDKAppID() {
      return sdkAppId;
   }

   @Override
   public String getSDKEphemeralPublicKey() {
      return sdkEphemeralPublicKey;
   }

   @Override
   public String getSDKReferenceNumber() {
      return sdkReferenceNumber;
   }

   @Override
   public String getSDKTransactionID() {
      return sdkTransactionId;
   }
}
