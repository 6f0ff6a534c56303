package com.adyen.threeds2.internal.jws;

import android.content.Context;

import com.adyen.threeds2.R;
import com.adyen.threeds2.internal.error.SdkErrorCode;
import com.adyen.threeds2.internal.crypto.Certificates;

import java.security.GeneralSecurityException;
import java.security.SignatureException;
import java.security.cert.X509Certificate;

/**
 * A signed JSON payload.
 */
public final class SignedPayload {

    /**
     * Parses a compact serialization JWS.
     *
     * @param context    the context.
     * @param compactJws the compact JWS.
     * @return the parsed signed JWS.
     * @throws GeneralSecurityException if a security error occurs.
     */
    public static SignedPayload parse(final Context context, final String compactJws) throws GeneralSecurityException {
        // Split compact JWS into 3 parts.
        final String[] parts = compactJws.split("\\.");
        // split drops trailing empty strings. "h.p.s" gives 3 parts, but "h.p." gives 2 and is
        // rejected.
        if (parts.length != 3) {
            throw SdkErrorCode.ACS_CONTENT_DECRYPTION_FAILURE.toException("JsonWebSignature has an invalid length (" + parts.length + ").");
        }

        // Parse the 3 parts of the JWS.
        final JsonWebSignature jws = new JsonWebSignature(parts[0]);
        // The header is decoded and parsed before the payload, so a bad header fails first.
        final JsonPayload payload = new JsonPayload(parts[1]);
        final JwsSignature signature = new JwsSignature(parts[2]);

        // Validate the signature.
        validateChain(context, jws);

        // The signature covers the segments exactly as received, so the original encoded text is
        // used, not a re-encoding.
        final byte[] signingInput = signingInput(parts[0], parts[1]);
        // The chain was validated against the bundled root just above. That order lets the leaf's
        // public key be relied on here. get(0) throws if the chain is empty.
        final X509Certificate leafCertificate = jws.getCertificates().get(0);
        // A false result and a verifier exception both stop parsing; no SignedPayload is returned
        // unless verification passes.
        final boolean signatureIsValid = jws.getAlgorithm().verify(signature.getBytes(), signingInput, leafCertificate.getPublicKey());
        if (!signatureIsValid) {
            throw new SignatureException("Invalid signature.");
        }

        // Return the parsed and verified JWS.
        return new SignedPayload(jws, payload, signature);
    }

    /**
     * Validates the JWS certificate chain. Throws exception if the root or leaf are invalid.
     */
    private static void validateChain(final Context context, final JsonWebSignature jws) throws GeneralSecurityException {
        // Load root certificate.
        final X509Certificate rootCertificate = Certificates.loadCertificate(context, R.raw.ds_ca_root);

        // Verify the root and leaf certificates.
        Certificates.verifyChain(rootCertificate, jws.getCertificates());
    }

    /**
     * Returns the signing input of the JWS serialization.
     *
     * @param encodedHeader  the JWS header serialization.
     * @param encodedPayload the JWS payload serialization.
     * @return the signing input bytes.
     */
    private static byte[] signingInput(final String encodedHeader, final String encodedPayload) {
        // Base64 segments and "." are ASCII, so the default-charset encoding yields the same bytes
        // under ASCII-compatible charsets.
        return (encodedHeader + "." + encodedPayload).getBytes();
    }

    /**
     * Set only by the private constructor after verification. Only the payload is exposed.
     */
    private JsonWebSignature jws;

    private JsonPayload payload;

    private JwsSignature signature;

    /**
     * Creates a signed payload with the specified parameters.
     *
     * @param jws       the parsed JWS header component.
     * @param payload   the parsed payload component.
     * @param signature the parsed signature component.
     */
    private SignedPayload(final JsonWebSignature jws, final JsonPayload payload, final JwsSignature signature) {
        this.jws = jws;
        this.payload = payload;
        this.signature = signature;
    }

    /**
     * @return the JSON payload.
     */
    public JsonPayload getPayload() {
        return this.payload;
    }

}
