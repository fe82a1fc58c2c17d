package com.here.mapcanvas.livesight;

/**
 * A point of interest on the radar: its offset in pixels from the radar centre (north up, before
 * the model's rotation) and how it is drawn.
 */
public class RadarItem {
    public enum State {
        NORMAL,
        DIMMED,
        SELECTED
    }

    public double x;
    public double y;
    public State state = State.NORMAL;
}
