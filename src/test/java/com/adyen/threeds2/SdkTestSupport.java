package com.adyen.threeds2;

import android.content.Context;

import com.adyen.threeds2.parameters.ConfigParameters;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the app and its 3DS server do around the SDK in the tests.
 */
final class SdkTestSupport {

    /**
     * Initialises the service off the main thread, as it must be, and waits for it.
     */
    static void initialize(final Context context, final String locale) {
        final RuntimeException[] failure = new RuntimeException[1];
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ThreeDS2Service.INSTANCE.initialize(context, new ConfigParameters(), locale, null);
                } catch (RuntimeException e) {
                    failure[0] = e;
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /**
     * The app fields of an authentication request, as the 3DS server puts them into the AReq.
     */
    static JSONObject areq(AuthenticationRequestParameters parameters) throws JSONException {
        return new JSONObject()
                .put("sdkTransID", parameters.getSDKTransactionID())
                .put("sdkAppID", parameters.getSDKAppID())
                .put("sdkReferenceNumber", parameters.getSDKReferenceNumber())
                .put("sdkEphemPubKey", new JSONObject(parameters.getSDKEphemeralPublicKey()))
                .put("sdkEncData", parameters.getDeviceData())
                .put("messageVersion", parameters.getMessageVersion());
    }

    /**
     * The challenge parameters the app takes from the 3DS server's ARes.
     */
    static ChallengeParameters challengeParameters(JSONObject ares) throws JSONException {
        final ChallengeParameters parameters = new ChallengeParameters();
        parameters.set3DSServerTransactionID(ares.getString("threeDSServerTransID"));
        parameters.setAcsTransactionID(ares.getString("acsTransID"));
        parameters.setAcsRefNumber(ares.getString("acsReferenceNumber"));
        parameters.setAcsSignedContent(ares.getString("acsSignedContent"));
        return parameters;
    }
}
