package com.here.sdk.mapview.mapobject;

import com.here.NativeBase;
import com.here.sdk.core.Color;
import com.here.sdk.core.GeoCoordinates;

/**
 * A position indicator to render 2D or 3D models at a geographical position.
 * A PositionIndicator is added to a PositionIndicatorDataSource which is used by a
 * PositionIndicatorLayer.
 */
public final class PositionIndicator extends NativeBase {
    /**
     * Wraps an existing native handle. The mode argument is not read. No public constructor
     * exists, so instances come only from this handle path, for example through
     * PositionIndicatorBuilder.build().
     */
    @SuppressWarnings("unused")
    protected PositionIndicator(long handle, Object mode) {
        // The anonymous disposer is built inside the super call and has no enclosing instance. It
        // keeps only the handle and never holds this indicator reachable.
        super(handle,new Disposer() {
            @Override
            public void disposeNative(long handle) {
                // Static release by handle, so freeing the native side needs no live Java object.
                PositionIndicator.disposeNativeHandle(handle);
            }
        });
    }
    /**
     * This is the only cleanup path shown for the indicator. Removing it from a data source is a
     * separate step.
     */
    private native static void disposeNativeHandle(long handle);

    /**
     * Enables or disables a depth check to verify whether the PositionIndicator might be
     * (partially) hidden behind 3D objects.
     * @param enable The boolean to set the depth check.
     */
    public native void enableDepthCheck(boolean enable);

    /**
     * Specifies whether this PositionIndicator should have an influence on overlapping labels
     * on map.
     * @param blocksLabels The boolean stating if this PositionIndicator should have an influence on
     * labels on map.
     */
    public native void blocksLabels(boolean blocksLabels);

    /**
     * Sets a margin around the PositionIndicator in meters to specify a desired accuracy.
     * @param margin The margin of the PositionIndicator in meters.
     */
    public native void setMargin(double margin);

    /**
     * Sets the color for the PositionIndicator.
     * @param color The color to be applied.
     */
    public native void setColor(Color color);

    /**
     * Sets a model URL to be used for this PositionIndicator.
     *
     * @param modelUrl The URL of the model / texture to be rendered at the defined geographical location.
     */
    public native void setTexture(String modelUrl);

    /**
     * Sets a geometry file to be used for this PositionIndicator.
     *
     * @param geometryFilePath The path of the model to be rendered at the defined geographical location.
     */
    public native void setGeometry(String geometryFilePath);

    /**
     * Specifies a scale factor to be applied on the current size of the model in order to be
     * visually represented by the position indicator.
     * @param scale The scale that is to be applied on the current size of the model.
     */
    public native void setScale(double scale);

    /**
     * Specifies whether the PositionIndicator size should be scaled with zoom level.
     *
     * @param enableScaling The boolean to set the scaling.
     */
    public native void enableZoomLevelDependentScaling(boolean enableScaling);

    /**
     * Sets the distance in meters from where the PositionIndicator is scaled.
     *
     * @param distanceScaleMin The distance in meters from where the geometry is scaled.
     * @see setGeometry()
     */
    public native void setDistanceScaleMin(double distanceScaleMin);

    /**
     * Sets the distance in meters till where the PositionIndicator is scaled.
     *
     * @param distanceScaleMax The distance in meters till where the geometry is scaled.
     * @see setGeometry()
     */
    public native void setDistanceScaleMax(double distanceScaleMax);

    /**
     * Flips the model's texture vertically by mirroring it at the horizontal axis.
     *
     * @param flipTextureVertically Whether the model's texture should be flipped vertically.
     * @see setGeometry()
     */
    public native void setFlipTextureVertically(boolean flipTextureVertically);

    /**
     * Shows or hides the PositionIndicator on the map.
     * @param isVisible The boolean with which you can enable or disable the visibility.
     */
    public native void setVisibility(boolean isVisible);

    /**
     * Sets the heading of the PositionIndicator in degrees.
     *
     * @param heading The value that has to be set as degrees for the position indicator.
     * @see setGeometry()
     */
    public native void setHeading(double heading);

    /**
     * Sets the position for the PositionIndicator. The PositionIndicator will be rendered at the
     * specified GeoCoordinates.
     * @param position The position to be applied.
     */
    public native void setPosition(GeoCoordinates position);
}
