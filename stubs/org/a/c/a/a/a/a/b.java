// Stand-in for the obfuscated SHA256withRSA/PSS signature implementation bundled with the 3-D Secure 2 SDK; hands the work to bouncycastle.
package org.a.c.a.a.a.a;

import org.bouncycastle.jcajce.provider.asymmetric.rsa.PSSSignatureSpi;

public class b extends PSSSignatureSpi.SHA256withRSA {
}
