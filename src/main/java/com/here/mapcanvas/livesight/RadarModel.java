package com.here.mapcanvas.livesight;

import java.util.ArrayList;
import java.util.List;

/**
 * What the radar shows: its items, the rotation the markers turn by, whether the compass needs
 * calibration, and the band (offset to radius, in pixels from the centre) that the view leaves for
 * item positions.
 */
public class RadarModel {
    public final List<RadarItem> items = new ArrayList<>();
    public double rotation;
    public boolean calibrationRequired;
    public float radius;
    public float offset;
}
