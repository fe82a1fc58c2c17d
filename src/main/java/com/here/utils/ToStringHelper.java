package com.here.utils;

/**
 * Builds the debug string of an object: its simple class name and its named values,
 * as in {@code Name{a=1, b=x}}.
 */
public class ToStringHelper {
    private final StringBuilder m_builder;
    private boolean m_first = true;

    public ToStringHelper(String className) {
        m_builder = new StringBuilder(className).append('{');
    }

    public ToStringHelper add(String name, Object value) {
        if (!m_first) {
            m_builder.append(", ");
        }
        m_first = false;
        m_builder.append(name).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        return m_builder.toString() + '}';
    }
}
