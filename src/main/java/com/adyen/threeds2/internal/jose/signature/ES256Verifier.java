/*
 * Verifies ES256 signatures with the platform SHA256withECDSA verifier. A 64-byte raw signature is
 * first re-encoded as a DER sequence of two integers.
 */
package com.adyen.threeds2.internal.jose.signature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OutputStream;
import org.bouncycastle.asn1.DERSequence;

final class ES256Verifier extends SignatureAlgorithm {

    // A 64 byte signature is the raw R || S form; the JCA verifier expects it as a DER encoded sequence.
    private byte[] toDerSignature(final byte[] joseSignature) throws GeneralSecurityException {
        byte[] derSignature = joseSignature;
        // Only a length of exactly 64 is converted. Any other length is passed through unchanged
        // and treated as already DER.
        if (joseSignature.length == 64) {
            // Splits the input into 32-byte halves: bytes 0-31 are R and bytes 32-63 are S.
            final int numBytes = joseSignature.length / 2;

            final byte[] r = Arrays.copyOfRange(joseSignature, 0, numBytes);
            final byte[] s = Arrays.copyOfRange(joseSignature, numBytes, joseSignature.length);

            // Signum 1 forces a positive value, so a half starting with 0x80 is not read as
            // negative.
            final BigInteger rInt = new BigInteger(1, r);
            final BigInteger sInt = new BigInteger(1, s);

            final ASN1EncodableVector currentSeq = new ASN1EncodableVector();
            currentSeq.add(new ASN1Integer(rInt));
            currentSeq.add(new ASN1Integer(sInt));

            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            final ASN1OutputStream der = ASN1OutputStream.create(baos, ASN1Encoding.DER);
            try {
                der.writeObject(new DERSequence(currentSeq));
            } catch (final IOException e) {
                // Wrapping keeps the failure within GeneralSecurityException, as declared by
                // verify.
                throw new SignatureException("IO:", e);
            }
            derSignature = baos.toByteArray();
        }
        return derSignature;
    }

    private Signature newSignature() throws GeneralSecurityException {
        return Signature.getInstance("SHA256withECDSA");
    }

    @Override
    public String getAlgorithmName() {
        return "ES256";
    }

    @Override
    public boolean verify(byte[] signature, byte[] message, PublicKey key) throws GeneralSecurityException {
        // A new Signature per call means a shared verifier instance keeps no state between calls.
        Signature verifier = newSignature();
        verifier.initVerify(key);
        verifier.update(message);
        return verifier.verify(toDerSignature(signature));
    }
}
