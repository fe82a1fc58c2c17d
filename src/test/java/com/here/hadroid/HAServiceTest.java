/*
 * Checks how the account client stores a session and how it reports responses that have no body. A
 * login saved by one HAClient is read back by a new one from "tokenDataFile". An HAService on the
 * new client reports being logged in and returns the token, and logout clears both. A session with
 * a negative expiry gives no token and clears the client's current object. Two GETs against a
 * local MockWebServer that answers with no body show a 404 reported as Error with its status and a
 * 200 as Completed with null data.
 */
package com.here.hadroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.here.hadroid.dataobject.StorageObjectLogin;
import com.here.hadroid.dataobject.TimeStampTransport;
import com.here.hadroid.response.HAResponse;
import com.here.hadroid.response.HAResponseT;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account client's stored session: encrypted token file, expiry, local sign-out. */
@RunWith(RobolectricTestRunner.class)
public class HAServiceTest {
    /**
     * Builds a login with a fixed token, type, refresh token, account type and user id; only the
     * expiry varies, "3600" in the first test and "-60" for one already expired.
     */
    private static StorageObjectLogin login(String expiresIn) {
        return StorageObjectLogin.createStorageObject("token-1", "bearer", expiresIn, "refresh-1",
                HAService.LoginType.HereAccount, "user-1", 0);
    }

    @Test
    public void storedSessionSurvivesARestartAndSignOutRemovesIt() {
        // The saving client is thrown away, so the values read below must come from storage, not
        // from memory.
        new HAClient(RuntimeEnvironment.getApplication()).saveToStorage(login("3600"));

        HAClient restarted = new HAClient(RuntimeEnvironment.getApplication());
        StorageObjectLogin stored = (StorageObjectLogin) restarted.retrieveFromStorage("tokenDataFile");
        assertEquals("token-1", stored.accessToken);
        assertEquals("user-1", stored.userId);

        HAService service = new HAService(restarted);
        assertTrue(service.isLoggedIn());
        // getAccessToken reads the client's current object, so it is set here from what was read
        // back.
        restarted.mCurrentStorageObject = stored;
        assertEquals("token-1", service.getAccessToken());
        // After logout, both the logged-in check and the token must be empty.
        service.logout();
        assertFalse(service.isLoggedIn());
        assertNull(service.getAccessToken());
    }

    @Test
    public void expiredSessionGivesNoToken() {
        HAClient client = new HAClient(RuntimeEnvironment.getApplication());
        client.mCurrentStorageObject = login("-60");
        // An expired session yields null and also clears the client's current object, as the next
        // line checks.
        assertNull(new HAService(client).getAccessToken());
        assertNull(client.mCurrentStorageObject);
    }

    @Test
    public void errorWithoutBodyIsReportedAsAnError() throws Exception {
        HAResponseT<TimeStampTransport> response = getWithStatus(404);
        assertEquals(HAResponse.HAResponseStatus.Error, response.Status);
        assertEquals(404, response.HttpStatusCode);
    }

    @Test
    public void successWithEmptyBodyIsCompleted() throws Exception {
        HAResponseT<TimeStampTransport> response = getWithStatus(200);
        assertEquals(HAResponse.HAResponseStatus.Completed, response.Status);
        assertNull(response.Data);
    }

    /** A GET of a timestamp from a local server that answers with the given status and no body. */
    private static HAResponseT<TimeStampTransport> getWithStatus(int code) throws Exception {
        MockWebServer server = new MockWebServer();
        // Queues a single response with the given status code and no body.
        server.enqueue(new MockResponse().setResponseCode(code));
        server.start();
        HAClient client = new HAClient(RuntimeEnvironment.getApplication());
        // Points the back end at the local server, so requestGet sends its request there.
        client.getBackEnd().getConfiguration().serviceUrl = server.url("/").toString();
        HAResponseT<TimeStampTransport> response = client.requestGet(new TimeStampTransport());
        // requestGet has already returned the parsed response, so the server can be shut down
        // before the checks.
        server.shutdown();
        return response;
    }
}
