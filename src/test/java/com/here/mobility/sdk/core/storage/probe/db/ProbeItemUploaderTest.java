package com.here.mobility.sdk.core.storage.probe.db;

import static org.junit.Assert.assertTrue;

import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.net.ResponseException;
import com.here.mobility.sdk.core.probes.ProbeEventsMetadata;
import com.here.mobility.sdk.probes.v2.ProbeEvent;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The uploader sends each batch that the probe storage hands it to the SDK's back end, here a
 * socket on this machine that the SDK's configuration names, which takes the call and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProbeItemUploaderTest {

    @Test
    public void aSecondBatchReachesTheBackEndToo() throws Exception {
        try (ServerSocket backEnd = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            backEnd.setSoTimeout(20000);
            SdkInternal sdk = SdkInternal.getInstance();
            sdk.configurationManager.onDataReceived(
                    Collections.singletonMap("END_POINTS_CORE_SDK_PROD_HOST", "127.0.0.1"),
                    Collections.singletonMap("NETWORK_CLIENT_ENDPOINT_PORT", backEnd.getLocalPort()),
                    Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
            sdk.appAuth.setToken("application-token");

            ProbeItemUploader uploader = new ProbeItemUploader();
            List<ProbeEvent> events = Collections.singletonList(ProbeEvent.getDefaultInstance());
            ProbeEventsMetadata metadata =
                    ProbeEventsMetadata.create("device", "2.0.71", "maker", "model", "15");

            for (int batch = 1; batch <= 2; batch++) {
                Thread upload = new Thread(() -> {
                    try {
                        uploader.uploadBatch(events, metadata);
                    } catch (ResponseException e) {
                        // The back end closes the call: the batch stays for a later upload.
                    }
                });
                upload.start();
                try (Socket call = backEnd.accept()) {
                    assertTrue(call.isConnected());
                }
                upload.join(20000);
            }
        }
    }
}
