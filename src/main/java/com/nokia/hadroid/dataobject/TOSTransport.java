/*
 * Terms request and response model for the "terms" endpoint. The one-argument constructor appends
 * a path segment, so "en" gives "terms/en". The three-argument constructor keeps "terms" and
 * carries the reacceptance token and client credentials. The terms list holds TOSUrl entries, each
 * pairing a language with a Url of four links.
 */
package com.nokia.hadroid.dataobject;

import com.google.gson.annotations.Expose;

import java.util.List;

public class TOSTransport extends Transport {
    public static class Url extends HAObject {
        @Expose
        public String tos;
        @Expose
        public String pp;
        @Expose
        public String tosJSON;
        @Expose
        public String ppJSON;
    }

    public static class TOSUrl extends HAObject {
        @Expose
        public String language;
        @Expose
        public Url url;
    }

    private String endpoint = "terms";

    @Override
    public String endPointTip() {
        return endpoint;
    }

    @Expose
    public List<TOSUrl> terms;

    @Expose
    private String clientId;
    @Expose
    private String clientSecret;
    @Expose
    private String termsReacceptanceToken;
    @Expose
    public String version;

    public TOSTransport(String url) {
        this.endpoint += "/" + url;
    }

    /**
     * No field is checked here, so the inherited missing-parameter name stays null.
     */
    public TOSTransport(String termsReacceptanceToken, String clientId,
                        String clientSecret) {
        this.termsReacceptanceToken = termsReacceptanceToken;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }
}
