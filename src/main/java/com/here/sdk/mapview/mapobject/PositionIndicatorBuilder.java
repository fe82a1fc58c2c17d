package com.here.sdk.mapview.mapobject;

import com.here.NativeBase;
import com.here.sdk.core.Color;
import com.here.sdk.mapview.HereMap;

/**
* A class to build a PositionIndicator, which can be set to a PositionIndicatorDataSource instance.
*/
public final class PositionIndicatorBuilder extends NativeBase {
    /**
     * The native builder is created first. Only then, with the handle already passed to
     * NativeBase, can the instance method cacheThisInstance run. The setters below return a
     * builder reference for chaining, and build() creates the indicator from the values set so
     * far.
     */
    public PositionIndicatorBuilder() {
        this(create(), null);
        cacheThisInstance();
    }
    /**
     * Wraps an existing native builder handle. The mode argument is ignored, and the public
     * constructor passes null for it.
     */
    @SuppressWarnings("unused")
    protected PositionIndicatorBuilder(long handle, Object mode) {
        // Created in the super call, this disposer has no enclosing instance and captures only the
        // handle.
        super(handle,new Disposer() {
            @Override
            public void disposeNative(long handle) {
                PositionIndicatorBuilder.disposeNativeHandle(handle);
            }
        });
    }
    /**
     * This must stay after the this(...) call in the public constructor, because it acts on the
     * already wrapped handle.
     */
    private native 	void cacheThisInstance();
    /**
     * Takes no arguments. The target map is supplied later through forMap.
     */
    private native static long create();
    /**
     * Static, so disposal uses only the handle and never this builder.
     */
    private native static void disposeNativeHandle(long handle);

    /**
    * Sets the HERE map for which the PositionIndicator will be built.
    *
    * @param map The HERE map for which the PositionIndicator will be built.
    * @return A reference to this builder to allow a fluent builder pattern.
    */
    public native PositionIndicatorBuilder forMap(HereMap map);

    /**
    * Sets a model URL to be used for this PositionIndicator.
    *
    * @param modelUrl The URL of the model / texture to be rendered at the defined geographical location.
    * @return A reference to this builder to allow a fluent builder pattern.
    * @see setTexture()
    */
    public native PositionIndicatorBuilder withTexture(String modelUrl);


    /**
    * Sets a geometry to be used for this PositionIndicator.
    *
    * @param geometry The geometry to be rendered at the defined geographical location.
    * @return A reference to this builder to allow a fluent builder pattern.
    * @see setGeometry()
    */
    public native PositionIndicatorBuilder withGeometry(String geometry);

    /**
    * Specifies a scale factor to be applied on the current size of the model in order to be
    * visually represented by the position indicator.
    *
    * @param scale The scale that is to be applied on the current size of the model.
    * @return A reference to this builder to allow a fluent builder pattern.
    * @see setScale()
    */
    public native PositionIndicatorBuilder withScale(double scale);

    /**
    * Specifies whether this PositionIndicator should have an influence on overlapping labels
    * on map.
    *
    * @param blocksLabels The boolean stating if this PositionIndicator should have an influence on
    * labels on map.
    * @return A reference to this builder to allow a fluent builder pattern.
    * @see blocksLabels()
    */
    public native PositionIndicatorBuilder blocksLabels(boolean blocksLabels);

    /**
    * Sets the distance in meters from where the PositionIndicator is scaled.
    *
    * @param distanceScaleMin The distance in meters from where the geometry is scaled.
    * @return A reference to this builder to allow a fluent builder pattern.
    * @see setDistanceScaleMin()
    */
        public native PositionIndicatorBuilder withDistanceScaleMin(double distanceScaleMin);

    /**
    * Sets the distance in meters till where the PositionIndicator is scaled.
    *
    * @param distanceScaleMax The distance in meters till where the geometry is scaled.
    * @return A reference to this builder to allow a fluent builder pattern.
    * @see setDistanceScaleMax()
    */
    public native PositionIndicatorBuilder withDistanceScaleMax(double distanceScaleMax);

    /**
    * Flips the model's texture vertically by mirroring it at the horizontal axis.
    *
    * @param flipTextureVertically Whether the model's texture should be flipped vertically.
    * @return A reference to this builder to allow a fluent builder pattern.
    * @see setFlipTextureVertically()
    */
    public native PositionIndicatorBuilder withFlipTextureVertically(boolean flipTextureVertically);

    /**
    * Enables or disables a depth check to determine whether the PositionIndicator might be
    * overwritten by 3D objects.
    *
    * @param enable The boolean to set the depth check.
    * @return A reference to this builder to allow a fluent builder pattern.
    * @see enableDepthCheck()
    */
    public native PositionIndicatorBuilder withDepthCheck(boolean enable);

    /**
    * Sets a margin around the PositionIndicator in meters to specify a desired accuracy.
    *
    * @param margin The margin of the PositionIndicator in meters.
    * @return A reference to this builder to allow a fluent builder pattern.
    * @see setMargin()
    */
    public native PositionIndicatorBuilder withMargin(double margin);

    /**
    * Sets the color for the PositionIndicator.
    *
    * @param color The color to be applied.
    * @return A reference to this builder to allow a fluent builder pattern.
    * @see setColor()
    */
    public native PositionIndicatorBuilder withColor(Color color);

    /**
    * Shows or hides the PositionIndicator.
    *
    * @param isVisible The boolean with which you can enable/disable the visibility.
    * @return A reference to this builder to allow a fluent builder pattern.
    * @see setVisibility()
    */
    public native PositionIndicatorBuilder withVisibility(boolean isVisible);

    /**
    * Specifies whether the PositionIndicator size should be scaled with zoom level.
    *
    * @param enableScaling The boolean to set the scaling.
    * @return A reference to this builder to allow a fluent builder pattern.
    * @see enableZoomLevelDependentScaling()
    */
    public native PositionIndicatorBuilder withZoomLevelDependentScaling(boolean enableScaling);

        /**
        * Constructs the appropriate PositionIndicator based on what was set via PositionIndicatorBuilder.
        *
        * @return The respective PositionIndicator.
        */
        public native PositionIndicator build();
}
