/*
 * Sends one logos request synchronously through the public transit executor to a local
 * MockWebServer and checks the URL the server received. It checks the path, the size and language
 * taken from the input, and the two credential strings given to the executor. The server is shut
 * down in finally so a failed assertion doesn't leave it running.
 */
package com.here.components.publictransit.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.here.components.publictransit.input.LogosInput;
import com.here.components.publictransit.method.LogosWithParamsMethod;
import com.here.components.publictransit.model.Size;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A public transit call carries its parameters and the app credentials. */
@RunWith(RobolectricTestRunner.class)
public class MethodExecutorTest {

    @Test
    public void logosRequestCarriesParametersAndCredentials() throws Exception {
        MockWebServer server = new MockWebServer();
        // One canned "{}" response is queued before start, and the synchronous call only has to
        // return a non-null result from it.
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        try {
            LogosWithParamsMethod method = new LogosWithParamsMethod();
            method.setInput(new LogosInput(Size.SMALL, "de"));

            // The executor's base URL is the mock server's root, and the two strings given here
            // come back as the app_code and app_id query parameters.
            assertNotNull(new MethodExecutor(server.url("/").toString(), "the-code", "the-id")
                    .executeSync(method));

            // takeRequest returns the single request the executor sent.
            HttpUrl sent = server.takeRequest().getRequestUrl();
            assertEquals("/v3/branding/logos", sent.encodedPath());
            // Size.SMALL goes out in lower case as "small".
            assertEquals("small", sent.queryParameter("size"));
            assertEquals("de", sent.queryParameter("lang"));
            assertEquals("the-code", sent.queryParameter("app_code"));
            assertEquals("the-id", sent.queryParameter("app_id"));
        } finally {
            server.shutdown();
        }
    }
}
