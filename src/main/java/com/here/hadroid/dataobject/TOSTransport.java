/*
 * Request and response body for the terms endpoint. The version constructor only extends the path
 * to terms/<version>; the other constructor fills the token and access keys and keeps the path
 * terms. With Gson set to exclude fields without @Expose, endpoint stays out of the body; terms
 * holds one entry per language, each with its four URLs in Url.
 */
package com.here.hadroid.dataobject;

import com.google.gson.annotations.Expose;

import java.util.List;

public class TOSTransport extends Transport {
    //  endPointTip definition
    public String endpoint = "terms";

    //  Transport parameters
    @Expose public String termsReacceptanceToken;

    @Expose public String accessKeyId;

    @Expose public String accessKeySecret;

    @Expose public String version;

    @Expose public List<TOSUrl> terms;

    public TOSTransport(String version) {
        super();
        this.endpoint = this.endpoint + '/' + version;
    }

    public TOSTransport(String termsReacceptanceToken, String accessKeyId, String accessKeySecret) {
        super();
        this.termsReacceptanceToken = termsReacceptanceToken;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    @Override
    public String endPointTip() {
        return endpoint;
    }

    public static class TOSUrl extends HAObject {

        @Expose public String language;

        @Expose public Url url;
    }

    public static class Url extends HAObject {

        @Expose public String pp;

        @Expose public String tos;

        @Expose public String tosJSON;

        @Expose public String ppJSON;
    }
}
