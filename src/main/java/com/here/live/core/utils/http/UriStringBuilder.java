/*
 * Assembles URL strings for the backend: a builder starts with scheme, host, port and version from
 * LiveConfig, setters override any part, and build joins them with the path and query parameters
 * through Android's Uri.Builder. Query parameters keep the order they were added in. The only and
 * exclude type lists are each collapsed into a single comma-joined parameter at build time. A port
 * of -1 leaves the port out of the authority.
 */
package com.here.live.core.utils.http;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.here.live.core.settings.LiveConfig;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class UriStringBuilder {
    private static final int DEFAULT_PORT = -1;

    private String mScheme;
    private String mHost;
    private int mPort;
    private String mVersion;
    private String mPath;
    private List<String> mOnlys;
    private List<String> mExcludes;
    private List<Pair<String, String>> mQParams;

    private static class QueryParamNames {

        static final String ONLY = "only";
        static final String ONLY_SEPARATOR = ",";
        static final String EXCLUDE = "exclude";
        static final String EXCLUDE_SEPARATOR = ",";
    }

    public static UriStringBuilder createLiveUriStringBuilder(final LiveConfig liveConfig) {
        return new UriStringBuilder(liveConfig);
    }

    private UriStringBuilder(LiveConfig liveConfig) {
        mScheme = liveConfig.getLiveBackendScheme();
        mHost = liveConfig.getLiveBackendHost();
        mPort = liveConfig.getLiveBackendPort();
        mVersion = liveConfig.getLiveBackendVersion();
        mPath = "";
        mQParams = new LinkedList<>();
        mOnlys = new LinkedList<>();
        mExcludes = new LinkedList<>();
    }

    public static UriStringBuilder create() {
        return new UriStringBuilder();
    }

    public static UriStringBuilder createChannelUriStringBuilder(final LiveConfig liveConfig) {
        // The no-argument constructor seeds version from LiveConfig.getInstance(), not from the
        // passed config; only scheme, host and port come from the argument's channel values.
        return create().scheme(liveConfig.getLiveChannelBackendScheme())
                .host(liveConfig.getLiveChannelBackendHost())
                .port(liveConfig.getLiveChannelBackendPort());
    }

    private UriStringBuilder() {
        this(LiveConfig.getInstance());
    }

    public UriStringBuilder scheme(final String scheme) {
        this.mScheme = scheme;
        return this;
    }

    public UriStringBuilder host(final String host) {
        this.mHost = host;
        return this;
    }

    public UriStringBuilder port(final int port) {
        this.mPort = port;
        return this;
    }

    public UriStringBuilder path(final String path) {
        this.mPath = path;
        return this;
    }

    public UriStringBuilder version(final String version) {
        this.mVersion = version;
        return this;
    }

    public UriStringBuilder queryParam(final String paramName, final String paramValue) {
        mQParams.add(new Pair<>(paramName, paramValue));
        return this;
    }

    public UriStringBuilder only(final String... types) {
        mOnlys.addAll(Arrays.asList(types));
        return this;
    }

    public UriStringBuilder exclude(final String... types) {
        mExcludes.addAll(Arrays.asList(types));
        return this;
    }

    public String build() {

        // Joined here, so they land after every queryParam added before build; only("a","b") gives
        // one only parameter holding a,b, with appendQueryParameter percent-encoding the comma.
        // Because they go into mQParams itself, a second build on the same builder appends them
        // again.
        if (mOnlys.size() > 0) {
            queryParam(QueryParamNames.ONLY,
                    TextUtils.join(QueryParamNames.ONLY_SEPARATOR, mOnlys));
        }
        if (mExcludes.size() > 0) {
            queryParam(QueryParamNames.EXCLUDE,
                    TextUtils.join(QueryParamNames.EXCLUDE_SEPARATOR, mExcludes));
        }

        // Version and path are joined with a slash only when both are non-empty, then a leading
        // slash is ensured: "v1" and "items" give "/v1/items", "v1" alone gives "/v1", and both
        // empty give "/".
        String path = mVersion;

        if (!TextUtils.isEmpty(mVersion) && !TextUtils.isEmpty(mPath)) {
            path += "/";
        }
        path += mPath;

        if (!path.startsWith("/")) {
            path = "/" + path;
        }

        // The host goes in through encodedAuthority, so it is used as given without escaping; port
        // 8080 gives host:8080.
        String authority = mHost;
        if (DEFAULT_PORT != mPort) {
            authority = mHost + ":" + mPort;
        }

        final Uri.Builder builder = new Uri.Builder();

        builder
                .scheme(mScheme)
                .encodedAuthority(authority)
                .path(path);

        for (Pair<String, String> qParam : mQParams) {
            builder.appendQueryParameter(qParam.first, qParam.second);
        }

        return builder.build().toString();
    }
}
