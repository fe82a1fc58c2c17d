/*
 * Maps a zoom level to a marker scale factor by linear interpolation, with zoom clamped to 1–20
 * and a wider range for the arrow model than for any other model type.
 */
package com.here.mapcanvas.layer;

/**
 * Helper class for setting the Position Marker's scale factors on different layers and for the different {@link PositionModelBuilder.MarkerModelType}s.
 */
public class PositionLayerScaleHelper {
    public static final double MIN_ZOOM_LEVEL = 1.0;
    public static final double MAX_ZOOM_LEVEL = 20.0;
    public static final float DOT_MODEL_SCALE_MIN = 1.65f;
    public static final float DOT_MODEL_SCALE_MAX = 2.25f;
    public static final float ARROW_MODEL_SCALE_MIN = 2.0f;
    public static final float ARROW_MODEL_SCALE_MAX = 5.0f;

    public static float getScaleFactorProportionalToZoomLevel(final PositionModelBuilder.MarkerModelType markerModelType, final double zoomLevel) {
        float scaleFactorMin = 0;
        float scaleFactorMax = 0;
        // Any other type, null included, uses the dot range.
        if (markerModelType == PositionModelBuilder.MarkerModelType.ARROW) {
            scaleFactorMin = ARROW_MODEL_SCALE_MIN;
            scaleFactorMax = ARROW_MODEL_SCALE_MAX;
        } else {
            scaleFactorMin = DOT_MODEL_SCALE_MIN;
            scaleFactorMax = DOT_MODEL_SCALE_MAX;
        }
        return getValueProportionalToZoomLevel(scaleFactorMin, scaleFactorMax, zoomLevel);
    }

    public static float getValueProportionalToZoomLevel(final float minValue, final float maxValue, double zoomLevel) {
        // Out-of-range zoom is clamped, so zoom 0 gives minValue and zoom 25 gives maxValue.
        if (zoomLevel < MIN_ZOOM_LEVEL) {
            zoomLevel = MIN_ZOOM_LEVEL;
        } else if (zoomLevel > MAX_ZOOM_LEVEL) {
            zoomLevel = MAX_ZOOM_LEVEL;
        }

        // The divisor 19 equals the zoom span only while MIN_ZOOM_LEVEL is 1. Example for the dot
        // model at zoom 10.5: 9.5 × 0.6 / 19 + 1.65 = 1.95.
        return (float) ((zoomLevel - MIN_ZOOM_LEVEL) * (maxValue - minValue) / (MAX_ZOOM_LEVEL - 1) + minValue);
    }
}
