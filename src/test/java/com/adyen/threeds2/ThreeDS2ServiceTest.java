package com.adyen.threeds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.adyen.threeds2.exception.InvalidInputException;
import com.adyen.threeds2.exception.SDKAlreadyInitializedException;
import com.adyen.threeds2.exception.SDKNotInitializedException;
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
        try {
            service.cleanup(context);
        } catch (SDKNotInitializedException ignored) {
        }
    }

    @Test
    public void serviceMustBeInitializedOnce() {
        try {
            service.createTransaction(acs.getDirectoryServerKey(), "2.1.0");
            fail("createTransaction before initialize");
        } catch (SDKNotInitializedException expected) {
        }
        SdkTestSupport.initialize(context, "en_US");
        try {
            SdkTestSupport.initialize(context, null);
            fail("second initialize");
        } catch (SDKAlreadyInitializedException expected) {
        }
        service.cleanup(context);
        SdkTestSupport.initialize(context, null);
    }

    @Test
    public void invalidInputIsRejected() {
        expectInvalidInput(new Runnable() {
            public void run() {
                service.initialize(context, null, null, null);
            }
        });
        expectInvalidInput(new Runnable() {
            public void run() {
                SdkTestSupport.initialize(context, "en_US_POSIX_x");
            }
        });
        SdkTestSupport.initialize(context, null);
        expectInvalidInput(new Runnable() {
            public void run() {
                service.createTransaction(acs.getDirectoryServerKey(), "1.0.2");
            }
        });
        expectInvalidInput(new Runnable() {
            public void run() {
                service.createTransaction("not a key", service.getSDKVersion());
            }
        });
    }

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
        final AuthenticationRequestParameters first = service.createTransaction(acs.getDirectoryServerKey(), service.getSDKVersion())
                .getAuthenticationRequestParameters();
        final AuthenticationRequestParameters second = service.createTransaction(acs.getDirectoryServerKey(), service.getSDKVersion())
                .getAuthenticationRequestParameters();

        final JSONObject ares = acs.authenticate(SdkTestSupport.areq(first), AcsStandIn.Kind.TEXT);
        final JSONObject deviceData = acs.getDeviceData(ares.getString("acsTransID"));
        assertEquals("1.1", deviceData.getString("DV"));
        assertEquals("Android", deviceData.getJSONObject("DD").getString("C001"));
        assertTrue(deviceData.has("DPNA") && deviceData.has("SW"));

        assertEquals("2.1.0", first.getMessageVersion());
        assertEquals(first.getSDKAppID(), second.getSDKAppID());
        assertNotEquals(first.getSDKTransactionID(), second.getSDKTransactionID());
        assertNotEquals(first.getSDKEphemeralPublicKey(), second.getSDKEphemeralPublicKey());
        assertEquals("P-256", new JSONObject(first.getSDKEphemeralPublicKey()).getString("crv"));
    }
}
