package com.adyen.threeds2.internal.jws;

import com.adyen.threeds2.internal.error.SdkErrorCode;
import com.adyen.threeds2.internal.jose.signature.SignatureAlgorithm;
import com.adyen.threeds2.internal.jose.signature.SignatureAlgorithms;
import com.adyen.threeds2.internal.crypto.Certificates;
import com.adyen.threeds2.internal.crypto.EncodedBytes;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a parsed JSON Web Signature (JWS).
 */
public final class JsonWebSignature extends EncodedBytes {

    private final SignatureAlgorithm algorithm;

    private final List<X509Certificate> certificates = new ArrayList<>();

    /**
     * Creates a JSON Web Signature by parsing a specified {@code String}.
     *
     * @param encoded the {@code String} with an encoded JSON Web Signature.
     */
    JsonWebSignature(final String encoded) {
        // The header segment is decoded here; the JSON below is read from these decoded bytes
        // using the platform default charset.
        super(encoded);

        try {
            // Parse JSON.
            final JSONObject json = new JSONObject(new String(getBytes()));

            // Parse signature algorithm.
            this.algorithm = SignatureAlgorithms.forName(json.getString("alg"));

            // Parse X.509 certificates.
            final JSONArray x5c = json.getJSONArray("x5c");
            // Entries keep their x5c order, so index 0 is the leaf. An empty x5c array leaves the
            // list empty and is not rejected here.
            for (int i = 0; i < x5c.length(); i++) {
                final String pem = x5c.getString(i);
                final X509Certificate certificate = Certificates.fromPem(pem);
                this.certificates.add(certificate);
            }
        } catch (final JSONException e) {
            // A missing "alg" or "x5c", or a non-string array entry, ends up here. Certificate
            // parse errors map to a separate code below.
            throw SdkErrorCode.INVALID_JSON_WEB_SIGNATURE.toException(e);
        } catch (final CertificateException e) {
            throw SdkErrorCode.CERTIFICATE_FAILURE.toException(e);
        }
    }

    /**
     * @return the signature algorithm.
     */
    public SignatureAlgorithm getAlgorithm() {
        return this.algorithm;
    }

    /**
     * @return the X.509 certificate chain, where the first element in the list is the certificate that certifies the
     * signature.
     */
    public List<X509Certificate> getCertificates() {
        // Returns a copy, so callers cannot reorder or drop entries in this object's chain.
        return new ArrayList<>(this.certificates);
    }

}
