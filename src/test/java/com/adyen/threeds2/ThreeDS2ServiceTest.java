/*
 * Checks the shared 3DS2 service's lifecycle and input rules against a locally started AcsStandIn,
 * plus the JWE encryption its device data relies on. Initialisation must come before
 * createTransaction, a second initialisation is refused, and cleanup makes initialisation possible
 * again; malformed configuration, locale, message version or directory server key raise
 * InvalidInputException. Each test starts a fresh AcsStandIn in setUp, and tearDown stops it and
 * cleans up the singleton service so the next test begins uninitialised. Device data from a real
 * transaction is decrypted on the AcsStandIn side, and a separate test round-trips an ECDH-ES JWE
 * by hand.
 */
package com.adyen.threeds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.adyen.threeds2.exception.InvalidInputException;
import com.adyen.threeds2.exception.SDKAlreadyInitializedException;
import com.adyen.threeds2.exception.SDKNotInitializedException;
import com.adyen.threeds2.internal.crypto.EcCurve;
import com.adyen.threeds2.internal.jose.encryption.CompositeKey;
import com.adyen.threeds2.internal.jose.encryption.ContentEncryptionAlgorithms;
import com.adyen.threeds2.internal.jose.encryption2.Jwe;
import com.adyen.threeds2.internal.jose.encryption2.JweEncryptor;
import com.adyen.threeds2.internal.jose.encryption2.JweHeader;
import com.adyen.threeds2.internal.jose.jwk.EcJwk;
import com.adyen.threeds2.internal.jose.jwk.JsonWebKey;
import com.adyen.threeds2.internal.jose.keymanagement.KeyManagementAlgorithms;
import com.adyen.threeds2.parameters.ConfigParameters;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import acs.AcsStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThreeDS2ServiceTest {

    /**
     * ThreeDS2Service.INSTANCE is one object for the whole run, so its initialised state carries
     * from test to test unless tearDown clears it.
     */
    private final ThreeDS2Service service = ThreeDS2Service.INSTANCE;
    private Application context;
    private AcsStandIn acs;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        acs = AcsStandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        acs.stop();
        // A test that never initialised the service, such as the JWE round-trip, makes cleanup
        // throw SDKNotInitializedException, which is ignored so teardown still completes.
        try {
            service.cleanup(context);
        } catch (SDKNotInitializedException ignored) {
        }
    }

    @Test
    public void serviceMustBeInitializedOnce() {
        try {
            // With no prior initialise, createTransaction must throw SDKNotInitializedException;
            // fail is reached only if it returns.
            service.createTransaction(acs.getDirectoryServerKey(), "2.1.0");
            fail("createTransaction before initialize");
        } catch (SDKNotInitializedException expected) {
        }
        SdkTestSupport.initialize(context, "en_US");
        try {
            // The second call runs on a new worker thread and still hits the already-initialised
            // service; SdkTestSupport.initialize rethrows the worker's exception on the test
            // thread so this catch sees it.
            SdkTestSupport.initialize(context, null);
            fail("second initialize");
        } catch (SDKAlreadyInitializedException expected) {
        }
        // After cleanup the same singleton accepts initialise again, which is also what tearDown
        // relies on between tests.
        service.cleanup(context);
        SdkTestSupport.initialize(context, null);
    }

    @Test
    public void invalidInputIsRejected() {
        expectInvalidInput(new Runnable() {
            public void run() {
                // Null configuration parameters must be refused; this call runs directly on the
                // test thread.
                service.initialize(context, null, null, null);
            }
        });
        expectInvalidInput(new Runnable() {
            public void run() {
                // A locale string with more parts than language, country and variant must be
                // refused.
                SdkTestSupport.initialize(context, "en_US_POSIX_x");
            }
        });
        SdkTestSupport.initialize(context, null);
        expectInvalidInput(new Runnable() {
            public void run() {
                // Even after a successful initialise, message version 1.0.2 is refused.
                service.createTransaction(acs.getDirectoryServerKey(), "1.0.2");
            }
        });
        expectInvalidInput(new Runnable() {
            public void run() {
                // A directory server key that is not a parsable key must be refused.
                service.createTransaction("not a key", service.getSDKVersion());
            }
        });
    }

    /**
     * Fails unless the call throws InvalidInputException; any other exception escapes and fails
     * the test with that exception instead.
     */
    private static void expectInvalidInput(Runnable call) {
        try {
            call.run();
            fail("InvalidInputException expected");
        } catch (InvalidInputException expected) {
        }
    }

    /**
     * The device data is encrypted for the directory server's key and decrypts there; the app ID
     * stays, the transaction ID and ephemeral key change per transaction.
     */
    @Test
    public void deviceDataReachesTheDirectoryServer() throws Exception {
        SdkTestSupport.initialize(context, null);
        // Two transactions from one initialise let the test compare which fields stay fixed per
        // installation and which change per transaction.
        final AuthenticationRequestParameters first = service.createTransaction(acs.getDirectoryServerKey(), service.getSDKVersion())
                .getAuthenticationRequestParameters();
        final AuthenticationRequestParameters second = service.createTransaction(acs.getDirectoryServerKey(), service.getSDKVersion())
                .getAuthenticationRequestParameters();

        // Only the first transaction's AReq is sent; the AcsStandIn decrypts its sdkEncData with
        // the directory server key and keeps the result under the ACS transaction ID that
        // getDeviceData looks up.
        final JSONObject ares = acs.authenticate(SdkTestSupport.areq(first), AcsStandIn.Kind.TEXT);
        final JSONObject deviceData = acs.getDeviceData(ares.getString("acsTransID"));
        // The decrypted JSON must carry DV "1.1", "Android" at DD.C001, and DPNA and SW entries,
        // which proves decryption gave the SDK's structure back.
        assertEquals("1.1", deviceData.getString("DV"));
        assertEquals("Android", deviceData.getJSONObject("DD").getString("C001"));
        assertTrue(deviceData.has("DPNA") && deviceData.has("SW"));

        // Although created with getSDKVersion, the transaction must report message version 2.1.0.
        assertEquals("2.1.0", first.getMessageVersion());
        assertEquals(first.getSDKAppID(), second.getSDKAppID());
        assertNotEquals(first.getSDKTransactionID(), second.getSDKTransactionID());
        assertNotEquals(first.getSDKEphemeralPublicKey(), second.getSDKEphemeralPublicKey());
        // The ephemeral public key is JWK JSON whose crv must be P-256.
        assertEquals("P-256", new JSONObject(first.getSDKEphemeralPublicKey()).getString("crv"));
    }

    /** An ECDH-ES JWE carries the sender's ephemeral key, so its receiver can decrypt it. */
    @Test
    public void ecdhEncryptedContentDecryptsWithTheReceiversKey() throws Exception {
        final EcJwk receiver = new EcJwk(null, EcCurve.P256);
        // Serialising and parsing again makes the test go through the compact form a receiver
        // would get.
        final Jwe jwe = Jwe.parse(new JweEncryptor(new JweHeader(KeyManagementAlgorithms.ECDH_ES, ContentEncryptionAlgorithms.A128CBC_HS256), receiver)
                .encrypt("device data".getBytes("UTF-8")).serialize());
        // The receiver needs nothing from the sender but this header: the epk field holds the
        // sender's ephemeral public key.
        final EcJwk sender = (EcJwk) JsonWebKey.parse(jwe.getHeader().parseJson().getJSONObject("epk"));
        // ECDH-ES with the sender's public key and the receiver's private key must yield the same
        // composite key the encryptor derived from the other half of each pair.
        final CompositeKey key = KeyManagementAlgorithms.ECDH_ES.deriveCompositeKey(ContentEncryptionAlgorithms.A128CBC_HS256,
                sender.getPublicKey(), receiver.getPrivateKey(), null, null);
        // The header bytes are passed as the authenticated data, so a wrong key or a changed
        // header makes decryption fail instead of returning text.
        assertEquals("device data", new String(ContentEncryptionAlgorithms.A128CBC_HS256.decrypt(key, jwe.getIv().getBytes(),
                jwe.getCiphertext().getBytes(), jwe.getHeader().getBytes(), jwe.getTag().getBytes()), "UTF-8"));
    }
}
