/*
 * Builds one transaction's authentication request values at construction: a fresh transaction ID,
 * an EC P-256 ephemeral key, and the device data encrypted as a JWE for the directory server's RSA
 * key. doChallenge then validates its arguments, verifies and reads the ACS's signed content, and
 * derives a session key from its own ephemeral key and the ACS's EC key. It hands a direct-key JWE
 * encryptor to a ChallengeFlow, which sends the first request, and then opens ChallengeActivity.
 * The ephemeral key and transaction ID feed both the request values and the challenge, so both
 * steps must use the same instance.
 */
package com.adyen.threeds2.internal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.adyen.threeds2.AuthenticationRequestParameters;
import com.adyen.threeds2.ChallengeParameters;
import com.adyen.threeds2.ChallengeStatusReceiver;
import com.adyen.threeds2.R;
import com.adyen.threeds2.Transaction;
import com.adyen.threeds2.customization.UiCustomization;
import com.adyen.threeds2.exception.InvalidInputException;
import com.adyen.threeds2.internal.api.challenge.ChallengeFlow;
import com.adyen.threeds2.internal.authentication.AuthRequestParameters;
import com.adyen.threeds2.internal.crypto.EcCurve;
import com.adyen.threeds2.internal.error.SdkErrorCode;
import com.adyen.threeds2.internal.jose.encryption.ContentEncryptionAlgorithms;
import com.adyen.threeds2.internal.jose.encryption2.JweEncryptor;
import com.adyen.threeds2.internal.jose.encryption2.JweHeader;
import com.adyen.threeds2.internal.jose.jwk.EcJwk;
import com.adyen.threeds2.internal.jose.jwk.JsonWebKey;
import com.adyen.threeds2.internal.jose.jwk.RsaJwk;
import com.adyen.threeds2.internal.jose.jwk.SymmetricJwk;
import com.adyen.threeds2.internal.jose.keymanagement.KeyManagementAlgorithms;
import com.adyen.threeds2.internal.jws.SignedPayload;
import com.adyen.threeds2.internal.keyexchange.model.AcsKeyInfo;
import com.adyen.threeds2.internal.ui.view.ChallengeActivity;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One transaction: its ephemeral key pair, the encrypted device data, and the challenge with the
 * ACS that the authentication response may call for.
 */
final class TransactionImpl implements Transaction {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * The protocol's lower bound for the challenge timeout.
     */
    private static final int MIN_TIMEOUT_MINUTES = 5;

    /**
     * One key per transaction: its JSON form goes into the authentication request, and the same
     * key later derives the challenge session key, so both sides agree only if it stays the same.
     */
    private final EcJwk sdkEphemeralKey = new EcJwk(null, EcCurve.P256);
    /**
     * Carried in the authentication request and in each challenge request, and used as the key
     * under which ChallengeFlow registers itself and the challenge screen finds it.
     */
    private final String sdkTransactionId = UUID.randomUUID().toString();
    private final String sdkReferenceNumber;
    private final String messageVersion;
    private final UiCustomization uiCustomization;
    private final AuthRequestParameters authRequestParameters;

    TransactionImpl(JsonWebKey directoryServerKey, JSONObject deviceData, String sdkAppId, String sdkReferenceNumber,
                    String messageVersion, UiCustomization uiCustomization) {
        this.sdkReferenceNumber = sdkReferenceNumber;
        this.messageVersion = messageVersion;
        this.uiCustomization = uiCustomization;
        // Encryption runs inside the constructor, so a rejected key or a failed encryption throws
        // here and createTransaction returns nothing.
        this.authRequestParameters = new AuthRequestParameters(sdkTransactionId, encryptDeviceData(directoryServerKey, deviceData),
                sdkEphemeralKey.toJson().toString(), sdkAppId, sdkReferenceNumber, messageVersion);
    }

    /**
     * The device data goes to the directory server as a JWE: a random content key wrapped with
     * RSA-OAEP-256 for the server's key, the data encrypted with A128CBC-HS256.
     */
    private static String encryptDeviceData(JsonWebKey directoryServerKey, JSONObject deviceData) {
        // RSA-OAEP-256 key wrapping needs an RSA key, so an EC or symmetric key is refused as an
        // input error.
        if (!(directoryServerKey instanceof RsaJwk)) {
            throw new InvalidInputException("The directory server key must be an RSA key.", null);
        }
        final JSONObject headerParameters = new JSONObject();
        try {
            // The kid is copied only when it has text; for a null or empty kid the header carries
            // no kid at all.
            if (directoryServerKey.getKid() != null && !directoryServerKey.getKid().isEmpty()) {
                headerParameters.put("kid", directoryServerKey.getKid());
            }
            final JweHeader header = new JweHeader(KeyManagementAlgorithms.RSA_OAEP_256, ContentEncryptionAlgorithms.A128CBC_HS256, headerParameters);
            // The device data JSON is turned into its string form and then UTF-8 bytes, encrypted,
            // and serialized as a compact JWE string.
            return new JweEncryptor(header, directoryServerKey).encrypt(deviceData.toString().getBytes(UTF8)).serialize();
        } catch (JSONException | GeneralSecurityException e) {
            // JSON and cryptographic failures both map to the device information encryption
            // failure code.
            throw SdkErrorCode.DEVICE_INFORMATION_ENCRYPTION_FAILURE.toException(e);
        }
    }

    @Override
    public AuthenticationRequestParameters getAuthenticationRequestParameters() {
        return authRequestParameters;
    }

    /**
     * Checks the ACS's signed content against the directory server's root, agrees on a session
     * key with the ACS's ephemeral key, sends the first challenge request and opens the challenge
     * screen.
     */
    @Override
    public void doChallenge(Activity currentActivity, ChallengeParameters challengeParameters,
                            ChallengeStatusReceiver challengeStatusReceiver, int timeOut) {
        // Every argument is checked before any network or screen work, so bad input never leaves a
        // flow half started.
        InputValidator.validate("currentActivity", currentActivity);
        InputValidator.validate("challengeParameters", challengeParameters);
        InputValidator.validate("challengeStatusReceiver", challengeStatusReceiver);
        InputValidator.validate("3DSServerTransactionID", challengeParameters.get3DSServerTransactionID());
        InputValidator.validate("acsTransactionID", challengeParameters.getAcsTransactionID());
        InputValidator.validate("acsSignedContent", challengeParameters.getAcsSignedContent());
        // Example: a timeOut of 4 throws here, while 5 passes and ChallengeFlow.start later
        // schedules the timeout at 300000 ms.
        if (timeOut < MIN_TIMEOUT_MINUTES) {
            throw new InvalidInputException("timeOut must be at least " + MIN_TIMEOUT_MINUTES + " minutes.", null);
        }

        final AcsKeyInfo acsKeyInfo = readAcsKeyInfo(currentActivity, challengeParameters.getAcsSignedContent());
        // The session key comes from ECDH, which needs an EC key; any other key type in the signed
        // content ends as an SDKRuntimeException with the invalid ephemeral key code.
        if (!(acsKeyInfo.getAcsPublicKey() instanceof EcJwk)) {
            throw SdkErrorCode.INVALID_ACS_EPHEMERAL_PUBLIC_KEY.toException("Not an EC key.");
        }
        final EcJwk acsPublicKey = (EcJwk) acsKeyInfo.getAcsPublicKey();

        // Both sides derive the session key with the Concat KDF from the ECDH secret, with the SDK
        // reference number as the only party information.
        final byte[] sessionKey = sdkEphemeralKey.deriveKey(acsPublicKey.getPublicKey(), "", "", sdkReferenceNumber);
        final JweEncryptor encryptor;
        try {
            // The kid is the ACS transaction ID, and DIRECT means the derived session key itself
            // encrypts each message, with no wrapped content key.
            final JSONObject headerParameters = new JSONObject().put("kid", challengeParameters.getAcsTransactionID());
            encryptor = new JweEncryptor(new JweHeader(KeyManagementAlgorithms.DIRECT, ContentEncryptionAlgorithms.A128CBC_HS256, headerParameters),
                    new SymmetricJwk(null, sessionKey));
        } catch (JSONException e) {
            throw SdkErrorCode.INVALID_JSON.toException(e);
        }

        // From here the flow owns the outcome, and it calls the receiver exactly once.
        final ChallengeFlow flow = new ChallengeFlow(acsKeyInfo.getAcsUrl(), encryptor, messageVersion,
                challengeParameters.get3DSServerTransactionID(), challengeParameters.getAcsTransactionID(), sdkTransactionId,
                challengeStatusReceiver, uiCustomization);
        // start must run before startActivity: it registers the flow under sdkTransactionId, which
        // the screen looks up through ChallengeFlow.get, and it has already sent the first
        // challenge request.
        flow.start(timeOut);
        currentActivity.startActivity(ChallengeActivity.createIntent(currentActivity, sdkTransactionId));
    }

    private static AcsKeyInfo readAcsKeyInfo(Context context, String acsSignedContent) {
        try {
            // The signed content is verified and parsed, and its payload JSON supplies the ACS URL
            // and the ACS's ephemeral key.
            return new AcsKeyInfo(SignedPayload.parse(context, acsSignedContent).getPayload().getJson());
        } catch (CertificateException e) {
            throw SdkErrorCode.CERTIFICATE_FAILURE.toException(e);
        } catch (GeneralSecurityException e) {
            throw SdkErrorCode.INVALID_JSON_WEB_SIGNATURE.toException(e);
        } catch (JSONException e) {
            throw SdkErrorCode.INVALID_JSON.toException(e);
        }
    }

    @Override
    public ProgressDialog getProgressView(Activity currentActivity) {
        InputValidator.validate("currentActivity", currentActivity);
        // The dialog is only built here; the caller shows it and dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(currentActivity);
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the back button cannot dismiss it while the messages are exchanged.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(currentActivity.getString(R.string.a3ds2_processing));
        return progressDialog;
    }
}
