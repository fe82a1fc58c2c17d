/*
 * Reads a Double from the element's text with Double.valueOf; empty or unparsable input gives 0.
 */
package com.here.live.core.utils.io;

class DoubleDeserializer extends DefaultValueDeserializer<Double> {
    public DoubleDeserializer() {
        super(0d);
    }

    @Override
    protected Double deserialize(final String jsonString) {
        return Double.valueOf(jsonString);
    }
}
