/*
 * Holds four string fields of an intent-style message payload, each defaulting to an empty string
 * and read or replaced through plain getters and setters; NULL is a shared empty instance.
 */
package com.here.live.core.data.message.content;

@Deprecated
public class IntentPayload extends Payload {
    public static final IntentPayload NULL = new IntentPayload();

    private String action = "";
    private String uri = "";
    private String cta = "";
    private String app = "";

    public IntentPayload() {
    }

    /**
     * Stores the arguments as given, so passing null replaces the empty-string defaults with null.
     */
    public IntentPayload(String action, String uri, String cta, String app) {
        this.action = action;
        this.uri = uri;
        this.cta = cta;
        this.app = app;
    }

    public String getAction() {
        return action;
    }

    public String getApp() {
        return app;
    }

    public String getCta() {
        return cta;
    }

    public String getUri() {
        return uri;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
