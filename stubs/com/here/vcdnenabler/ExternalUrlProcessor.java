/*
 * Stand-in for the image CDN enabler library's processor for images hosted elsewhere
 * (com.here.vcdnenabler), which is not served by Maven Central: builds the image scaler's URL
 * with the source image's URL, the size and the application's credentials as query parameters.
 */
package com.here.vcdnenabler;

import android.net.Uri;

public class ExternalUrlProcessor implements UrlProcessor {
    private final String m_schema;
    private final String m_server;
    private final String m_appId;
    private final String m_appToken;

    public ExternalUrlProcessor(String schema, String server, String appId, String appToken) {
        m_schema = schema;
        m_server = server;
        m_appId = appId;
        m_appToken = appToken;
    }

    @Override
    public String processUrl(String url, int width, int height, boolean crop) {
        return new Uri.Builder().scheme(m_schema).authority(m_server).path("/")
                .appendQueryParameter("url", url)
                .appendQueryParameter("w", String.valueOf(width))
                .appendQueryParameter("h", String.valueOf(height))
                .appendQueryParameter("crop", String.valueOf(crop))
                .appendQueryParameter("app_id", m_appId)
                .appendQueryParameter("token", m_appToken)
                .build().toString();
    }
}
