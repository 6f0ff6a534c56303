package com.adyen.threeds2.internal.crypto;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.error.SdkErrorCode;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.PKIXRevocationChecker;
import java.security.cert.X509Certificate;
import java.util.EnumSet;
import java.util.List;

/**
 * Helper methods for working with X.509 certificates.
 */
public class Certificates {

    /**
     * One factory shared by all calls, created when the class loads.
     */
    private static final CertificateFactory certificateFactory;

    static {
        try {
            // An unchecked exception from a static initialiser surfaces as
            // ExceptionInInitializerError. The class then stays unusable for the process.
            certificateFactory = CertificateFactory.getInstance("X.509");
        } catch (final CertificateException e) {
            throw SdkErrorCode.CERTIFICATE_FAILURE.toException(e);
        }
    }

    /**
     * Parses a certificate resource.
     *
     * @param context          the context.
     * @param certificateResId the certificate resource ID.
     * @return the certificate.
     * @throws CertificateException a certificate could not be generated from the raw resource.
     */
    public static X509Certificate loadCertificate(final Context context, final int certificateResId) throws CertificateException {
        final InputStream inputStream = context.getResources().openRawResource(certificateResId);
        try {
            return parseCertificate(inputStream);
        } finally {
            try {
                inputStream.close();
            } catch (final IOException ignored) {
                // Nothing more to do once the certificate has been read.
            }
        }
    }

    /**
     * Parses a certificate.
     *
     * @param inputStream the certificate input.
     * @return the certificate.
     * @throws CertificateException if a certificate could not be generated.
     */
    private static X509Certificate parseCertificate(final InputStream inputStream) throws CertificateException {
        // Reads the first certificate in the stream.
        Certificate certificate = certificateFactory.generateCertificate(inputStream);
        if (certificate instanceof X509Certificate) {
            return (X509Certificate) certificate;
        } else {
            throw new CertificateException("Certificate is not a X.509 certificate.");
        }
    }

    /**
     * Creates a certificate from a PEM-encoded value.
     *
     * @param encodedValue the base64-encoded certificate value.
     * @return the certificate.
     * @throws CertificateException if a certificate could not be generated.
     */
    public static X509Certificate fromPem(final String encodedValue) throws CertificateException {
        // x5c entries hold bare Base64 DER. The PEM markers, each on its own line, let the factory
        // recognise the text form.
        String pemValue = String.format("-----BEGIN CERTIFICATE-----\n%s\n-----END CERTIFICATE-----", encodedValue);
        InputStream inputStream = new ByteArrayInputStream(pemValue.getBytes());
        return parseCertificate(inputStream);
    }

    /**
     * Verifies a X.509 certificate chain.
     *
     * @param rootCertificate       the root certificate.
     * @param certificateChain      the certificate chain.
     * @throws CertificateException if the certificates could not be validated.
     */
    public static void verifyChain(final X509Certificate rootCertificate, final List<X509Certificate> certificateChain)
            throws CertificateException {
        try {
            // Load the default key store, and insert the root certificate into it.
            final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store. The bundled root is then the only trust
            // anchor, and system CAs are not trusted.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("root", rootCertificate);

            // Create PKIX parameters with the root certificate as trust anchor.
            PKIXParameters params = new PKIXParameters(keyStore);

            // Check that a CertPathValidator can perform revocation checking.
            CertPathValidator certPathValidator = CertPathValidator.getInstance("PKIX");
            // PKIXRevocationChecker and getRevocationChecker exist only from API 24 (N).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The checker is configured below and added to the parameters only when an OCSP
                // responder is configured.
                PKIXRevocationChecker rc = (PKIXRevocationChecker) certPathValidator.getRevocationChecker();
                // If an OCSP responder is set, enable revocation checking; otherwise disable it
                if (rc.getOcspResponder() != null || Security.getProperty("ocsp.responderURL") != null) {
                    // Set revocation checks to 'soft-fail'
                    rc.setOptions(EnumSet.of(PKIXRevocationChecker.Option.SOFT_FAIL));
                    // Add revocation checks to the parameters
                    params.addCertPathChecker(rc);
                } else {
                    // Disable revocation checking when no OCSP responder is set
                    params.setRevocationEnabled(false);
                }
            } else {
                // Disable revocation checking on older API levels
                params.setRevocationEnabled(false);
            }

            // Check the certificate chain using the validator.
            CertPath certPath = certificateFactory.generateCertPath(certificateChain);
            // Failure is reported by throwing CertPathValidatorException, which the broader catch
            // below wraps. The list order must be leaf first, without the root.
            CertPathValidatorResult result = certPathValidator.validate(certPath, params);
            if (result == null) {
                throw new CertificateException("Error verifying certificate chain (null).");
            }
        } catch(CertificateException certEx) {
            // Must come before the broader catch: CertificateException is itself a
            // GeneralSecurityException and would otherwise be wrapped again.
            throw certEx;
        }
        catch (GeneralSecurityException | IOException securityEx) {
            // Wrap any non-CertificateException, naming the subject of the root certificate.
            throw new CertificateException("Error verifying certificate chain: " +
                    rootCertificate.getSubjectX500Principal(), securityEx);
        }
    }

}
