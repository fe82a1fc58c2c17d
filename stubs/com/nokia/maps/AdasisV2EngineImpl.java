/*
 * Stand-in for the map SDK's ADASIS v2 message engine (outside code that can't be had). Its
 * messages come from the native road network data, which the stand-in has not: it sends none.
 */
package com.nokia.maps;

import com.here.android.mpa.electronic_horizon.AdasisV2Engine;
import com.here.android.mpa.electronic_horizon.AdasisV2MessageConfiguration;
import com.here.android.mpa.electronic_horizon.MapAccessor;

public class AdasisV2EngineImpl {
    private AdasisV2Engine.Listener m_listener;

    public AdasisV2EngineImpl(MapAccessor mapAccessor, AdasisV2MessageConfiguration configuration) {
    }

    public void setListener(AdasisV2Engine.Listener listener) {
        m_listener = listener;
    }

    /** No road network data: no message to send. */
    public void update() {
    }
}
