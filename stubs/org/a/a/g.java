// Stand-in for the obfuscated ASN.1 element vector bundled with the 3-D Secure 2 SDK; hands the work to bouncycastle.
package org.a.a;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;

public class g {

    final ASN1EncodableVector vector = new ASN1EncodableVector();

    /**
     * Appends an element.
     */
    public void a(ASN1Encodable element) {
        vector.add(element);
    }
}
