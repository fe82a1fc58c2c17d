package com.here.components.mobility.net;

import static org.junit.Assert.assertTrue;

import com.here.components.mobility.MobilitySdkStoreProvider;
import com.here.mobility.sdk.core.SdkInternal;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application starts the Mobility SDK, so a taxi request (the phone verification that the taxi
 * booking asks for first) goes to the SDK's back end, here a socket on this machine that the SDK's
 * configuration names, with the application token of an earlier authentication (the app's secret
 * to get one is not bundled).
 */
@RunWith(RobolectricTestRunner.class)
public class MobilitySdkStoreTest {

    @Test
    public void aTaxiRequestReachesTheBackEnd() throws Exception {
        try (ServerSocket backEnd = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            backEnd.setSoTimeout(20000);
            SdkInternal sdk = SdkInternal.getInstance();
            sdk.configurationManager.onDataReceived(
                    Collections.singletonMap("END_POINTS_MP_AUTH_PROD_HOST", "127.0.0.1"),
                    Collections.singletonMap("NETWORK_CLIENT_ENDPOINT_PORT", backEnd.getLocalPort()),
                    Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
            sdk.appAuth.setToken("application-token");

            MobilitySdkStoreProvider.createStore(RuntimeEnvironment.getApplication())
                    .sendSmsVerification("+4915112345678").subscribe(() -> { }, error -> { });

            try (Socket call = backEnd.accept()) {
                assertTrue(call.isConnected());
            }
        }
    }
}
