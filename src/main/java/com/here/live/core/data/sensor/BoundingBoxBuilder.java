/*
 * Builds SensorData.BoundingBox objects, where each corner is given either as a Geolocation value
 * or as a nested Geolocation builder. For each corner, an isSet flag records which kind of input
 * was set last, and build resolves each corner from it. Each with method returns self for
 * chaining, and but clones the builder so that variants can branch from a shared base.
 */
package com.here.live.core.data.sensor;

import com.here.live.core.data.Geolocation;
import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class BoundingBoxBuilder implements Builder<SensorData.BoundingBox>, Cloneable {

    /**
     * Each corner uses three fields: a direct value, a nested builder, and a flag that is true
     * when the value was set last.
     */
    protected Geolocation value$northWest$com$here$live$core$data$Geolocation;
    protected Builder<Geolocation> builder$northWest$com$here$live$core$data$Geolocation;
    protected boolean isSet$northWest$com$here$live$core$data$Geolocation;
    protected Geolocation value$southEast$com$here$live$core$data$Geolocation;
    protected Builder<Geolocation> builder$southEast$com$here$live$core$data$Geolocation;
    protected boolean isSet$southEast$com$here$live$core$data$Geolocation;
    /**
     * Returned by every with method; clone repoints it at the copy.
     */
    protected BoundingBoxBuilder self;

    public BoundingBoxBuilder() {
        self = this;
    }

    /**
     * For example, withNorthWest(builder) followed by withNorthWest(value) sets isSet to true, so
     * the value is used. The reverse order calls builder.build(). A corner that was never set
     * resolves to null.
     */
    @Override
    public SensorData.BoundingBox build() {
        try {
            Geolocation northWest = !isSet$northWest$com$here$live$core$data$Geolocation
                    && builder$northWest$com$here$live$core$data$Geolocation != null
                    ? this.builder$northWest$com$here$live$core$data$Geolocation.build()
                    : this.value$northWest$com$here$live$core$data$Geolocation;
            Geolocation southEast = !isSet$southEast$com$here$live$core$data$Geolocation
                    && builder$southEast$com$here$live$core$data$Geolocation != null
                    ? this.builder$southEast$com$here$live$core$data$Geolocation.build()
                    : this.value$southEast$com$here$live$core$data$Geolocation;

            SensorData.BoundingBox result = new SensorData.BoundingBox(
                    northWest, southEast
            );
            return result;
        } catch (final RuntimeException e) {
            throw e;
        } catch (final Exception e) {
            throw new UndeclaredThrowableException(e);
        }
    }

    /**
     * Object.clone copies fields shallowly, so a nested corner builder is shared between the
     * original and the copy.
     */
    public BoundingBoxBuilder but() {
        return (BoundingBoxBuilder) clone();
    }

    @Override
    public Object clone() {
        try {
            BoundingBoxBuilder result = (BoundingBoxBuilder) super.clone();
            // Without this, the copy's with methods would return the original builder.
            result.self = result;
            return result;
        } catch (final CloneNotSupportedException ex) {
            // Cannot happen in practice, because this class implements Cloneable.
            throw new InternalError(ex.getMessage());
        }
    }

    /**
     * Both corners are set as values, so isSet becomes true and any nested builders are ignored; a
     * null instance throws NullPointerException.
     */
    public BoundingBoxBuilder copy(SensorData.BoundingBox instance) {
        this.withNorthWest(instance.northWest);
        this.withSouthEast(instance.southEast);
        return self;
    }

    public BoundingBoxBuilder withNorthWest(final Geolocation value) {
        this.value$northWest$com$here$live$core$data$Geolocation = value;
        this.isSet$northWest$com$here$live$core$data$Geolocation = true;

        return self;

    }

    /**
     * Keeps any earlier value but clears isSet. If the builder passed is null, build falls back to
     * that earlier value.
     */
    public BoundingBoxBuilder withNorthWest(final Builder<Geolocation> builder) {
        this.builder$northWest$com$here$live$core$data$Geolocation = builder;
        this.isSet$northWest$com$here$live$core$data$Geolocation = false;

        return self;

    }

    public BoundingBoxBuilder withSouthEast(final Geolocation value) {
        this.value$southEast$com$here$live$core$data$Geolocation = value;
        this.isSet$southEast$com$here$live$core$data$Geolocation = true;

        return self;

    }

    /**
     * Same rule as the northWest builder overload: a null builder makes build use the stored
     * southEast value.
     */
    public BoundingBoxBuilder withSouthEast(final Builder<Geolocation> builder) {
        this.builder$southEast$com$here$live$core$data$Geolocation = builder;
        this.isSet$southEast$com$here$live$core$data$Geolocation = false;

        return self;

    }

}
