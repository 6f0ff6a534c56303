/*
 * Keeps the SDK's single service state. initialize checks the arguments, runs the security checks,
 * builds a device data generator from their warnings and loads or creates the app ID;
 * createTransaction uses that state to build each TransactionImpl, and cleanup clears it. A
 * non-null applicationContext is the sole marker of being initialised, so the other public methods
 * start with checkInitialized. Every public method is synchronized on the instance, so
 * initialisation, transaction creation and cleanup never interleave.
 */
package com.adyen.threeds2.internal;

import android.content.Context;

import com.adyen.threeds2.ThreeDS2Service;
import com.adyen.threeds2.Transaction;
import com.adyen.threeds2.Warning;
import com.adyen.threeds2.customization.UiCustomization;
import com.adyen.threeds2.exception.InvalidInputException;
import com.adyen.threeds2.exception.SDKAlreadyInitializedException;
import com.adyen.threeds2.exception.SDKNotInitializedException;
import com.adyen.threeds2.exception.SDKRuntimeException;
import com.adyen.threeds2.internal.device.DeviceDataGenerator;
import com.adyen.threeds2.internal.device.ProtocolVersion;
import com.adyen.threeds2.internal.error.SdkErrorCode;
import com.adyen.threeds2.internal.exception.InputValidationException;
import com.adyen.threeds2.internal.jose.jwk.JsonWebKey;
import com.adyen.threeds2.internal.security.SecurityChecker;
import com.adyen.threeds2.internal.storage.PreferenceStore;
import com.adyen.threeds2.internal.storage.SharedPreferenceStore;
import com.adyen.threeds2.internal.util.Base64Codec;
import com.adyen.threeds2.internal.util.LocaleUtils;
import com.adyen.threeds2.parameters.ConfigParameters;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The SDK's service: initialised once with the device data collected, then a factory of
 * transactions.
 */
public final class ThreeDS2ServiceImpl implements ThreeDS2Service {

    /**
     * The SDK's version, which is also the protocol version it speaks.
     */
    private static final String SDK_VERSION = SupportedVersions.getLatestVersion();

    /**
     * Identifies this SDK build towards the directory servers and ACSs.
     */
    private static final String SDK_REFERENCE_NUMBER = "3DS_LOA_SDK_TEST_020100_00001";

    /**
     * Preference key under which the app ID persists; cleanup leaves the preferences alone, so the
     * same ID returns after re-initialisation.
     */
    private static final String SDK_APP_ID_KEY = "sdkAppID";

    private final PreferenceStore preferenceStore = SharedPreferenceStore.getDefault();

    private Context applicationContext;
    private UiCustomization uiCustomization;
    private DeviceDataGenerator deviceDataGenerator;
    private String sdkAppId;

    @Override
    public synchronized void initialize(Context applicationContext, ConfigParameters configParameters, String locale,
                                        UiCustomization uiCustomization) {
        // A second call without cleanup in between throws here, before any state changes.
        if (this.applicationContext != null) {
            throw new SDKAlreadyInitializedException("The 3DS2 service is already initialized.");
        }
        InputValidator.validate("applicationContext", applicationContext);
        InputValidator.validate("configParameters", configParameters);
        LocaleUtils.validate(locale);

        // The service keeps the application's context rather than the one passed in, which could
        // be an activity.
        final Context context = applicationContext.getApplicationContext();
        final List<Warning> warnings = SecurityChecker.create(context).getWarnings();
        try {
            // The generator is given the warnings so their IDs end up in the device data; its
            // validation failure is rethrown as an SDKRuntimeException with the device information
            // generation code.
            deviceDataGenerator = DeviceDataGenerator.create(context, warnings);
        } catch (InputValidationException e) {
            throw SdkErrorCode.DEVICE_INFORMATION_GENERATION_FAILURE.toException(e);
        }
        sdkAppId = readOrCreateSdkAppId(context);
        this.uiCustomization = uiCustomization;
        // Assigned last on purpose: if any step above throws, applicationContext stays null, the
        // service still counts as uninitialised, and initialize can be called again.
        this.applicationContext = context;
    }

    /**
     * The app ID is made on the first initialisation and kept in the SDK's preferences, so it
     * stays the same for this installation.
     */
    private String readOrCreateSdkAppId(Context context) {
        String appId = preferenceStore.getValue(context, SDK_APP_ID_KEY);
        // On the first run nothing is stored yet, so a random UUID is made and saved; later runs
        // read the saved value back.
        if (appId == null) {
            appId = UUID.randomUUID().toString();
            preferenceStore.setValue(context, SDK_APP_ID_KEY, appId);
        }
        return appId;
    }

    @Override
    public synchronized Transaction createTransaction(String directoryServerID, String messageVersion) {
        // Initialisation is checked before the arguments, so an uninitialised service reports that
        // even when the input is also bad.
        checkInitialized();
        InputValidator.validate("directoryServerID", directoryServerID);
        // Example: for a null version, contains(null) on the one-entry list is false, so the
        // message reads "Message version null is not supported."
        if (!SupportedVersions.isSupported(messageVersion)) {
            throw new InvalidInputException("Message version " + messageVersion + " is not supported.", null);
        }

        final JSONObject deviceData;
        try {
            // Device data is collected afresh for each transaction, not once at initialisation.
            deviceData = deviceDataGenerator.getDeviceData(ProtocolVersion.V1_1);
        } catch (InputValidationException e) {
            throw SdkErrorCode.DEVICE_INFORMATION_GENERATION_FAILURE.toException(e);
        }

        // Both the key parsing and the device data encryption in the TransactionImpl constructor
        // throw before a transaction is returned, so a bad key yields no transaction.
        return new TransactionImpl(parseDirectoryServerKey(directoryServerID), deviceData, sdkAppId,
                SDK_REFERENCE_NUMBER, messageVersion, uiCustomization);
    }

    /**
     * A key that is not Base64URL-encoded JSON, or not a JWK, is invalid input.
     */
    private JsonWebKey parseDirectoryServerKey(String encodedKey) {
        final JSONObject json;
        try {
            json = Base64Codec.getDefault().decodeToJson(encodedKey);
        } catch (IllegalArgumentException | SDKRuntimeException e) {
            throw new InvalidInputException("The directory server key is not a Base64URL-encoded JSON Web Key.", e);
        }
        return JsonWebKey.parse(json);
    }

    @Override
    public synchronized String getSDKVersion() {
        checkInitialized();
        return SDK_VERSION;
    }

    @Override
    public synchronized void cleanup(Context applicationContext) {
        checkInitialized();
        // Clearing applicationContext makes checkInitialized fail again until the next initialize.
        this.applicationContext = null;
        this.uiCustomization = null;
        this.deviceDataGenerator = null;
        this.sdkAppId = null;
    }

    private void checkInitialized() {
        if (applicationContext == null) {
            throw new SDKNotInitializedException("The 3DS2 service is not initialized.");
        }
    }
}
