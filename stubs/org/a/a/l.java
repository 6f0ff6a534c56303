// Stand-in for the obfuscated ASN.1 INTEGER class bundled with the 3-D Secure 2 SDK; hands the work to bouncycastle.
package org.a.a;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;

import java.math.BigInteger;

public class l implements ASN1Encodable {

    private final ASN1Integer value;

    public l(BigInteger value) {
        this.value = new ASN1Integer(value);
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return value;
    }
}
