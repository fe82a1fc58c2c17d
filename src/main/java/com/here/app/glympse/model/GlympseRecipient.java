package com.here.app.glympse.model;

/**
 * A person or app that a location share is sent to: a display name and an e-mail address, phone
 * number or app address ("app::" and the app's package name).
 */
public class GlympseRecipient {
    public String name;
    public String address;
}
