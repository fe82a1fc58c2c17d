/*
 * Builds preference URLs from the backend scheme, host and version in LiveConfig and sends GET or
 * POST requests for them through the async HTTP client, with the access token turned into headers
 * by HeadersHelper. Each request builds its URL afresh through createUrl, so backend settings are
 * read on every call.
 */
package com.here.live.core.client;

import android.content.Context;
import android.text.TextUtils;

import com.here.live.core.settings.LiveConfig;
import com.here.live.core.utils.http.HeadersHelper;
import com.here.live.core.utils.http.LiveAsyncHttpClient;
import com.here.live.core.utils.http.SimpleCallback;
import com.here.live.core.utils.http.UriStringBuilder;

public class PreferencesClient {

    private final LiveAsyncHttpClient mClient;

    public PreferencesClient(final Context context) {
        this(new LiveAsyncHttpClient(context));
    }

    /**
     * Package-private so a different LiveAsyncHttpClient can be passed in instead of one built
     * from a Context.
     */
    PreferencesClient(final LiveAsyncHttpClient client) {
        mClient = client;
    }

    public void getPreference(final String handle, final String key, final String accessToken,
            final SimpleCallback callback) {
        String url = createUrl(handle, key);
        mClient.get(url, HeadersHelper.getHeaders(accessToken), callback);
    }

    public void postPreference(final String handle, final String key, final String value,
            final String accessToken) {
        // The overload without a callback still needs a non-null callback, so it passes a
        // DoNothing that ignores both outcomes.
        postPreference(handle, key, value, accessToken, new DoNothing());
    }

    public void postPreference(final String handle, final String key, final String value,
            final String accessToken, final SimpleCallback callback) {
        String url = createUrl(handle, key);
        mClient.post(url, value, HeadersHelper.getHeaders(accessToken), callback);
    }

    /**
     * Produces "preferences/<handle>", with "/<key>" added only when the key is non-empty; for
     * example handle "h1" and key "k" give path "preferences/h1/k", while a null or empty key
     * gives "preferences/h1".
     */
    String createUrl(final String handle, final String key) {
        String path = "preferences" + "/" + handle;
        if (!TextUtils.isEmpty(key)) {
            path += "/" + key;
        }
        LiveConfig liveConfig = LiveConfig.getInstance();
        return UriStringBuilder.create()
                .scheme(liveConfig.getLivePreferencesBackendScheme())
                .host(liveConfig.getLivePreferencesBackendHost())
                .version(liveConfig.getLivePreferencesVersion())
                .path(path)
                .build();
    }

    private static class DoNothing implements SimpleCallback {
        @Override
        public void onSuccess(String responseBody) {
            // Do nothing
        }

        @Override
        public void onFailure() {
            // Do nothing
        }
    }
}
