/*
 * Sends one request through an OkHttpClient that has NextDeparturesInterceptor installed, then
 * reads back what MockWebServer received. The query the caller built must survive. The client and
 * access ids given to the interceptor's constructor must appear under its CLIENT and ACCESS_ID
 * parameter names.
 */
package com.here.components.transit.nextdepartures;

import static org.junit.Assert.assertEquals;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;

/** Every departures request carries the client and access ids as query parameters. */
public class NextDeparturesInterceptorTest {

    @Test
    public void addsClientAndAccessIdToEachRequest() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new NextDeparturesInterceptor("the-client", "the-access"))
                    .build();
            client.newCall(new Request.Builder()
                    .url(server.url("/board?time=now")).build()).execute().close();

            HttpUrl sent = server.takeRequest().getRequestUrl();
            // The caller's own parameter is kept alongside the two added ones.
            assertEquals("now", sent.queryParameter("time"));
            assertEquals("the-client", sent.queryParameter(NextDeparturesInterceptor.CLIENT));
            assertEquals("the-access", sent.queryParameter(NextDeparturesInterceptor.ACCESS_ID));
        } finally {
            server.shutdown();
        }
    }
}
