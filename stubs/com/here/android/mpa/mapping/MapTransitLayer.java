/*
 * Stand-in for the map SDK's transit layer (outside code that can't be had): its mode and
 * highlights are kept; the plain map draws no transit.
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.Identifier;

import java.util.ArrayList;
import java.util.List;

public class MapTransitLayer {
    public enum Mode {
        NOTHING, STOPS_AND_ACCESSES, EVERYTHING
    }

    private Mode m_mode = Mode.NOTHING;
    private final List<Identifier> m_highlights = new ArrayList<>();

    public Mode getMode() {
        return m_mode;
    }

    public void setMode(Mode mode) {
        m_mode = mode;
    }

    public boolean highlightTransitLines(List<Identifier> lines) {
        return m_highlights.addAll(lines);
    }

    public boolean highlightTransitStops(List<Identifier> stops) {
        return m_highlights.addAll(stops);
    }

    public void clearTransitHighlights() {
        m_highlights.clear();
    }
}
