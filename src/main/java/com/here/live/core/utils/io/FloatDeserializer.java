/*
 * Reads a Float from the element's text with Float.valueOf; empty or unparsable input gives 0.
 */
package com.here.live.core.utils.io;

class FloatDeserializer extends DefaultValueDeserializer<Float> {
    public FloatDeserializer() {
        super(0f);
    }

    @Override
    protected Float deserialize(final String jsonString) {
        return Float.valueOf(jsonString);
    }
}
