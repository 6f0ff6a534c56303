// Stand-in for the obfuscated DER output stream bundled with the 3-D Secure 2 SDK; hands the work to bouncycastle.
package org.a.a;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;

import java.io.IOException;
import java.io.OutputStream;

public class bc {

    private final OutputStream out;

    public bc(OutputStream out) {
        this.out = out;
    }

    /**
     * Writes the DER encoding of the object.
     */
    public void a(ASN1Encodable object) throws IOException {
        out.write(object.toASN1Primitive().getEncoded(ASN1Encoding.DER));
    }
}
