/*
 * Pairs a MIME type string with a Payload, and turns raw text into such a pair either by JSON
 * deserialization through GsonHelper or by wrapping the text as a TEXT payload; the Mime constants
 * name the type strings.
 */
package com.here.live.core.data.message.content;

import com.here.live.core.util.gson.GsonHelper;

@Deprecated
public class MessageContent {
    public static final MessageContent NULL = new MessageContent();

    private String mime = "";
    private Payload payload = Payload.NULL;

    public MessageContent() {
    }

    public MessageContent(String mime, Payload payload) {
        this.mime = mime;
        this.payload = payload;
    }

    /**
     * Parses a string into a message content object. Strings that cannot be
     * read as serialized message content are wrapped as a {@link Mime#TEXT} payload.
     */
    public static MessageContent parse(String plainText) {
        if (GsonHelper.isJson(plainText)) {
            final MessageContent object = GsonHelper.fromJson(plainText, MessageContent.class);

            // A null result from deserialization falls through to the text wrapping below, so
            // parse never returns null.
            if (object != null) {
                return object;
            }
        }

        final TextPayload textPayload = new TextPayload(plainText);
        return new MessageContent(Mime.TEXT, textPayload);
    }

    public String getMime() {
        return mime;
    }

    public Object getPayload() {
        return payload;
    }

    /**
     * clazz.cast throws ClassCastException when the stored payload is not an instance of clazz; a
     * null payload comes back as null.
     */
    public <T> T getPayload(Class<T> clazz) {
        return clazz.cast(payload);
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public static final class Mime {
        public static final String UNKNOWN = "text/x-live-message-unknown";
        public static final String TEXT = "text/x-live-message-text";
        public static final String INTENT = "application/x-live-message-intent";
    }
}
