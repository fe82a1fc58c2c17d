/*
 * Stand-in for the map SDK's identifier of map data (outside code that can't be had).
 */
package com.here.android.mpa.common;

public class Identifier {
    private final String m_value;

    public Identifier(String value) {
        m_value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Identifier && m_value.equals(((Identifier) o).m_value);
    }

    @Override
    public int hashCode() {
        return m_value.hashCode();
    }

    @Override
    public String toString() {
        return m_value;
    }
}
