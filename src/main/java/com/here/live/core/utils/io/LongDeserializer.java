/*
 * Reads a Long from the element's text with Long.valueOf, so "1.5" or empty input gives 0.
 */
package com.here.live.core.utils.io;

class LongDeserializer extends DefaultValueDeserializer<Long> {
    public LongDeserializer() {
        super(0L);
    }

    @Override
    protected Long deserialize(final String jsonString) {
        return Long.valueOf(jsonString);
    }
}
