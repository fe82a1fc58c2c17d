/*
 * Assembles BoundingBox instances, where each corner can be given either as a ready Geolocation or
 * as a Builder<Geolocation> that is run only when build is called. For every corner the builder
 * keeps a value, a nested builder, and an isSet flag that chooses between them. copy fills the
 * values from an existing box, and but clones the builder so one configured setup can be varied
 * without changing the original.
 */
package com.here.live.core.data;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class BoundingBoxBuilder implements Builder<BoundingBox>, Cloneable {

    protected Geolocation value$northWest$com$here$live$core$data$Geolocation;
    /**
     * True when the direct value was the last thing set for this corner, and false after a nested
     * builder was set.
     */
    protected boolean isSet$northWest$com$here$live$core$data$Geolocation;
    protected Builder<Geolocation> builder$northWest$com$here$live$core$data$Geolocation;
    protected Geolocation value$southEast$com$here$live$core$data$Geolocation;
    protected boolean isSet$southEast$com$here$live$core$data$Geolocation;
    protected Builder<Geolocation> builder$southEast$com$here$live$core$data$Geolocation;
    /**
     * Returned by every setter so chained calls keep acting on the right object; clone repoints it
     * at the copy.
     */
    protected BoundingBoxBuilder self = this;

    public BoundingBoxBuilder withNorthWest(Geolocation northWestValue) {
        this.value$northWest$com$here$live$core$data$Geolocation = northWestValue;
        this.isSet$northWest$com$here$live$core$data$Geolocation = true;
        return self;
    }

    public BoundingBoxBuilder withNorthWest(Builder<Geolocation> northWestBuilder) {
        this.builder$northWest$com$here$live$core$data$Geolocation = northWestBuilder;
        // Clearing the flag makes build use this nested builder even if a value was set earlier;
        // the stored value is kept but ignored.
        this.isSet$northWest$com$here$live$core$data$Geolocation = false;
        return self;
    }

    public BoundingBoxBuilder withSouthEast(Geolocation southEastValue) {
        this.value$southEast$com$here$live$core$data$Geolocation = southEastValue;
        this.isSet$southEast$com$here$live$core$data$Geolocation = true;
        return self;
    }

    public BoundingBoxBuilder withSouthEast(Builder<Geolocation> southEastBuilder) {
        this.builder$southEast$com$here$live$core$data$Geolocation = southEastBuilder;
        this.isSet$southEast$com$here$live$core$data$Geolocation = false;
        return self;
    }

    @Override
    public Object clone() {
        try {
            BoundingBoxBuilder copy = (BoundingBoxBuilder) super.clone();
            // Object.clone copies the fields shallowly, so self would still refer to the original
            // builder and later chained calls would change the original; pointing self at the copy
            // stops that.
            copy.self = copy;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.getMessage());
        }
    }

    /**
     * Creates a new builder with the properties set of this builder.
     * @return builder with properties set
     */
    public BoundingBoxBuilder but() {
        return (BoundingBoxBuilder) clone();
    }

    /**
     * Fills the builders properties with the values from the bean.
     * @param bean to be copied
     * @return builder with properties set
     */
    public BoundingBoxBuilder copy(BoundingBox bean) {
        // Sets both corners as direct values, so nested builders set earlier are no longer used by
        // build.
        this.withNorthWest(bean.northWest);
        this.withSouthEast(bean.southEast);
        return self;
    }

    @Override
    public BoundingBox build() {
        try {
            final Geolocation $northWest;
            // The nested builder is run only when the flag is false and the builder is non-null;
            // otherwise the stored value is used, which is null if nothing was set.
            if (!isSet$northWest$com$here$live$core$data$Geolocation
                    && builder$northWest$com$here$live$core$data$Geolocation != null) {
                $northWest = this.builder$northWest$com$here$live$core$data$Geolocation.build();
            } else {
                $northWest = this.value$northWest$com$here$live$core$data$Geolocation;
            }
            final Geolocation $southEast;
            if (!isSet$southEast$com$here$live$core$data$Geolocation
                    && builder$southEast$com$here$live$core$data$Geolocation != null) {
                $southEast = this.builder$southEast$com$here$live$core$data$Geolocation.build();
            } else {
                $southEast = this.value$southEast$com$here$live$core$data$Geolocation;
            }
            return new BoundingBox($northWest, $southEast);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new UndeclaredThrowableException(e);
        }
    }
}
