/*
 * Mutable holder for a text payload whose text starts as an empty string.
 */
package com.here.live.core.data.message.content;

/**
 * A message payload of plain text ({@link MessageContent.Mime#TEXT}).
 */
@Deprecated
public class TextPayload extends Payload {
    private String text = "";

    public TextPayload() {
    }

    public TextPayload(String text) {
        // The given text is stored as is, null included.
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
