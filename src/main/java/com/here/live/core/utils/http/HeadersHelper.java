package com.here.live.core.utils.http;

import com.here.live.core.settings.LiveConfig;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HeadersHelper {
    public static final String X_AUTH_HEADER = "X-Auth-Token";
    public static final String IF_NONE_MATCH = "If-None-Match";

    /**
     * Get live headers and auth token header (X-Auth-Token).
     * @param authToken If authToken is null or empty, X-Auth-Token is not added.
     */
    public static Map<String, String> getHeaders(final String authToken) {
        return getHeaders(authToken, null);
    }

    /**
     * Get live headers, auth token header (X-Auth-Token) and e-tag header (If-None-Match).
     * @param authToken If authToken is null or empty, X-Auth-Token is not added.
     * @param etag If eTag is null or empty, If-None-Match header is not added.
     */
    public static Map<String, String> getHeaders(final String authToken, final String etag) {
        // Copied into a new map, so headers added here never change the map LiveConfig returns.
        final Map<String, String> headers = new HashMap<>(LiveConfig.getInstance().getLiveRequestHeaders());

        // This replaces a config header with exactly the same key. Keys that differ only in case
        // stay side by side.
        if (!StringUtils.isEmpty(authToken)) {
            headers.put(X_AUTH_HEADER, authToken);
        }

        if (!StringUtils.isEmpty(etag)) {
            headers.put(IF_NONE_MATCH, etag);
        }
        return headers;
    }
}
