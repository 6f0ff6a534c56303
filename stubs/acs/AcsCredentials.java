// Part of the stand-in for an issuer's 3-D Secure 2 ACS: its signing keys, two leaf certificates issued
// by the test directory-server root that the SDK trusts (res/raw/ds_ca_root.pem), EC P-256 and RSA 2048.
package acs;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

/**
 * The certificates are valid from 2020 to 2059. They and res/raw/ds_ca_root.pem were made with
 * openssl ("openssl ca" with the root's key, which is not kept); to renew, make a new root and new
 * leaves and replace all three.
 */
final class AcsCredentials {

    /** Base64 DER of the ES256 signing certificate, as it goes into the JWS "x5c" header. */
    static final String EC_CERTIFICATE =
            "MIICgTCCAWmgAwIBAgICEAEwDQYJKoZIhvcNAQELBQAwPDEmMCQGA1UEAwwdVGVzdCBEaXJlY3RvcnkgU2VydmVyIFJvb3QgQ0Ex" +
            "EjAQBgNVBAoMCTNEUzIgVGVzdDAgFw0yMDAxMDEwMDAwMDBaGA8yMDU5MTIzMTAwMDAwMFowMjEcMBoGA1UEAwwTVGVzdCBBQ1Mg" +
            "U2lnbmluZyBFQzESMBAGA1UECgwJM0RTMiBUZXN0MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAExpaB94Y4fAo3yAo2mH2tiMmL" +
            "KdLZ0CmvInxaKqkoSlGmNfWT1qwkw8R0cG8it5G3tx+Socqwv4/OCe42HkNBeqNgMF4wDAYDVR0TAQH/BAIwADAOBgNVHQ8BAf8E" +
            "BAMCB4AwHQYDVR0OBBYEFCWiRfn52BNuvUSVEByqwmUBCyb6MB8GA1UdIwQYMBaAFJvb/fgeOAlu+q8pv+DkpE/+xu7AMA0GCSqG" +
            "SIb3DQEBCwUAA4IBAQCGdVDs7C0wa1KjViXDpATGh5ztaAYRc6haVgnBgW3SGCMz6fjmshSni7MwnMiaB+oQMGL2ZJAEeOkFybAE" +
            "BkUEI8MKxETO7IF0jwuqUtaKXJ5ODcfe0/Odh+I1iplxPXB6/PQEqvMTV9LR2TadsciHZnN8AlkyfAEvA1d47muHAO4PvkKbCIgH" +
            "TfSk4Ds9nPPb9dpQcdZcVagaEmrFrljLVqzrRIYJz+IEwYJDrToq9zu9GqSwXGDYUskd7VldyxSXkNSjeZKgjyeboK/AbHHIBJqK" +
            "rJFffcFh8aVo6wL7yhAJvK8TytJwasNvpnGEB26I1XWeRNLvxowOFZ7EJSi5";

    /** Base64 PKCS#8 DER of the EC signing key. */
    private static final String EC_PRIVATE_KEY =
            "MIGHAgEAMBMGByqGSM49AgEGCCqGSM49AwEHBG0wawIBAQQg1U8fmqwy5hxGpfCO7bHfHDvNIDwgPJVigSmyjeuZOTWhRANCAATG" +
            "loH3hjh8CjfICjaYfa2IyYsp0tnQKa8ifFoqqShKUaY19ZPWrCTDxHRwbyK3kbe3H5KhyrC/j84J7jYeQ0F6";

    static final String RSA_CERTIFICATE =
            "MIIDTTCCAjWgAwIBAgICEAIwDQYJKoZIhvcNAQELBQAwPDEmMCQGA1UEAwwdVGVzdCBEaXJlY3RvcnkgU2VydmVyIFJvb3QgQ0Ex" +
            "EjAQBgNVBAoMCTNEUzIgVGVzdDAgFw0yMDAxMDEwMDAwMDBaGA8yMDU5MTIzMTAwMDAwMFowMzEdMBsGA1UEAwwUVGVzdCBBQ1Mg" +
            "U2lnbmluZyBSU0ExEjAQBgNVBAoMCTNEUzIgVGVzdDCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAMf1LKFyVceYwh7i" +
            "jWTgTWtSw2WII/ibNfpD9C73z2CQbSQmEldgHPxhRHfqx6lfCtnvmQozDCkZuAlTsmk/goG6l81RSvJDh/8EzBsr/CDr1vjKGF44" +
            "4MsL5pmmWLKG7e0U81egl0aIcV7HBTyNeJ+ACQqNdLcvq8GmZAwdaKclUCDOpHZyR++CE7QpqTe92zlqxnpJVVQ4hFYpFHweAojw" +
            "/k0sXRpalZyZq+hGZb/l1gnkVrwc070rnzGiyiLmwy9lYJN4XFk3qrSDG3SSemIZu8UHkF1caS2Fc/9kB+RUnFKpNUnRBJTaTYdP" +
            "+6mRgqmsaXK3/cEjVt91R8caL90CAwEAAaNgMF4wDAYDVR0TAQH/BAIwADAOBgNVHQ8BAf8EBAMCB4AwHQYDVR0OBBYEFHFiZONF" +
            "17v/2zBLAcYdogUzbeU6MB8GA1UdIwQYMBaAFJvb/fgeOAlu+q8pv+DkpE/+xu7AMA0GCSqGSIb3DQEBCwUAA4IBAQArr8fqMraV" +
            "gqo0WyvK9U8kSGmiidQolnCXbW3caMEOJ3CA4GJnKIywN6PF52yYFzEZNXdeS8+7gHk/ytssT8QQkjcuTrtEvhxzSKfstF8xdaUY" +
            "ZCnDdBYo4SIsxScIuRYoq7velyFHv8Qpxv7rRvcP56eeZUfdf1/mI7TJGuXeRQZazDsjJOYn0mSI4D5kw4baeCDgZWfwoerVwYYr" +
            "LZae45l7MkVNXUk5vXljjZu39oafAhuARwfY8naRcWJGqoCloKqWiBa4ZIdGfXgCJdGj0qMAfxMPUiwxgikhKCyIwzpFZo/xbgaX" +
            "O7rt1nP5z6NU6Rb1jUjBdoRHxaHGYpq4";

    private static final String RSA_PRIVATE_KEY =
            "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQDH9SyhclXHmMIe4o1k4E1rUsNliCP4mzX6Q/Qu989gkG0kJhJX" +
            "YBz8YUR36sepXwrZ75kKMwwpGbgJU7JpP4KBupfNUUryQ4f/BMwbK/wg69b4yhheOODLC+aZpliyhu3tFPNXoJdGiHFexwU8jXif" +
            "gAkKjXS3L6vBpmQMHWinJVAgzqR2ckfvghO0Kak3vds5asZ6SVVUOIRWKRR8HgKI8P5NLF0aWpWcmavoRmW/5dYJ5Fa8HNO9K58x" +
            "osoi5sMvZWCTeFxZN6q0gxt0knpiGbvFB5BdXGkthXP/ZAfkVJxSqTVJ0QSU2k2HT/upkYKprGlyt/3BI1bfdUfHGi/dAgMBAAEC" +
            "ggEAF88aMtkV3K/UQXAxbNcGcOaIbKECw3nbugJ4Y1VPhIx96mV8HppLqUN9rxeuEX1HIf8VBnFgm847qySjpEOTKxZIOALbfTBM" +
            "U7HDCeM5YMQkMziBIUr9fT/cA+SaQBuv3eB2PzNYf+YENchV18lymO9aZD7GrH9JIMRKumSQDwK8xh7AIACsuHzLeiLjM6J49Zow" +
            "z3EkYhiVCOl52z5H+1t3uYfeFes8KSz9VrKOsg/FEwsSAQcDgBsLmOwCANYeJNmaqvLCeT1Doi/oZkcOjPM6V19sTTM7sTOh51gB" +
            "ekD4fnx/xLUnBGQpJ9yuQ/EVktn6qPFMt77TxqYY1LPnUQKBgQD38FS0jxZ4yMtR8RGLv0NcyOZo44zrgJbnL0pJAxH/TtgMKeeJ" +
            "70lFCKCf65AGxDZcBqrzfVG/6qVmAWKgpn53YoH7/ra+7RzGYv12XR3wtTG1XI866XJmbP21r6p4NWEoitdry4lDbUpgrWgqmy+Y" +
            "/Ag5h9dU8W/KvVZAs3vn2QKBgQDOdXuFKWtvDsgUWlmJAd0KF2D4k08xNmTvbc/9l8gMSw9IJ5Rsn9RPTTB89tPAiy3bQU3sLGew" +
            "/bH6yv36lCvV7iD4AjLlWVlGuJSAyTLM9bnfxqWVa4f1MGMpV1KGLXfdXg3H0DtUhEgtaYjfWwFdZx+ij1WXJNjpmQerq3wppQKB" +
            "gQCvHMfGqtTVRAQOALRCvjhGfQH3DNgHsM9jwsu1m3yHlFkU5jfI/P8Dyd8gc9BKZyR5hKASzu0BHinpTIsrKcxiZ2mk4DaTzIYp" +
            "O9sGUSgHTQIptJDYq+6Hluzt+H7u3cycRMt3L87nl3YTqAXNKcPJSiBI+b9FGCy7xVP46ItXqQKBgF1AQR8/OxA5a/ONb31rgwwI" +
            "zTrZRl6jA+oE/nm7MZcj2+4qOmbptfpvkeQPlEsWUgsDLw/qapdNrzLottiUTkxdNzTtwVFIDwPbYO/ecHyUzHSfg7C+lfUP+un0" +
            "UAjcxpQM5EqI6hNdgEBKt5CyySYH6wkAlpcjBHpWLVnDpdwlAoGBAIJxgIT37WKyLesmsA2uc5B/9iefFlXs6RGV6yxFOrmBl8kA" +
            "PpkY3e5/Td9umydb4IWh5w11KqdL4usbOOaB0jzbV4ei37suhsBxI+auuYwGTsu0ihg1zu5XucZyw13LYHipRdqmVBTPCULWAddp" +
            "tuhu5ybZSI7sy3ezPRO0zNlY";

    private AcsCredentials() {
    }

    static PrivateKey ecPrivateKey() throws Exception {
        return KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(EC_PRIVATE_KEY)));
    }

    static PrivateKey rsaPrivateKey() throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(RSA_PRIVATE_KEY)));
    }
}
