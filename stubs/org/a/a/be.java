// Stand-in for the obfuscated DER SEQUENCE class bundled with the 3-D Secure 2 SDK; hands the work to bouncycastle.
package org.a.a;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;

public class be implements ASN1Encodable {

    private final DERSequence sequence;

    public be(g elements) {
        this.sequence = new DERSequence(elements.vector);
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return sequence;
    }
}
