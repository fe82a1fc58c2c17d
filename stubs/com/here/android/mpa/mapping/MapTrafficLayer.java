/*
 * Stand-in for the map SDK's traffic layer (outside code that can't be had): which parts are on
 * is kept; the plain map draws no traffic.
 */
package com.here.android.mpa.mapping;

import java.util.EnumSet;

public class MapTrafficLayer {
    public enum RenderLayer {
        FLOW, INCIDENT, ONROUTE
    }

    private final EnumSet<RenderLayer> m_enabled = EnumSet.allOf(RenderLayer.class);

    public boolean isEnabled(RenderLayer layer) {
        return m_enabled.contains(layer);
    }

    public void setEnabled(RenderLayer layer, boolean enabled) {
        if (enabled) {
            m_enabled.add(layer);
        } else {
            m_enabled.remove(layer);
        }
    }
}
