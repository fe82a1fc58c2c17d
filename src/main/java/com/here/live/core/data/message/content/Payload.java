/*
 * Base type for message payloads; NULL is the shared empty default.
 */
package com.here.live.core.data.message.content;

@Deprecated
public class Payload {

    public static final Payload NULL = new Payload();

    public Payload() {
    }
}
