/*
 * Assembles a Waypoint from a latitude and a longitude, each given either as a direct double or as
 * a nested Builder of Double that is resolved during build. An isSet flag for each coordinate
 * records which source the latest call chose, and every with method returns self for chaining.
 */
package com.here.live.core.data.details;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class WaypointBuilder implements Builder<Waypoint>, Cloneable {

    /**
     * Primitive, so a coordinate that was never set builds as 0.0 rather than null.
     */
    protected double value$latitude$double;

    protected Builder<Double> builder$latitude$double;

    protected boolean isSet$latitude$double = false;

    protected double value$longitude$double;

    protected Builder<Double> builder$longitude$double;

    protected boolean isSet$longitude$double = false;

    protected WaypointBuilder self = this;

    public WaypointBuilder withLatitude(double latitude) {
        this.value$latitude$double = latitude;
        this.isSet$latitude$double = true;
        return self;
    }

    public WaypointBuilder withLatitude(Builder<Double> anotherBuilder) {
        this.builder$latitude$double = anotherBuilder;
        this.isSet$latitude$double = false;
        return self;
    }

    public WaypointBuilder withLongitude(double longitude) {
        this.value$longitude$double = longitude;
        this.isSet$longitude$double = true;
        return self;
    }

    public WaypointBuilder withLongitude(Builder<Double> anotherBuilder) {
        this.builder$longitude$double = anotherBuilder;
        this.isSet$longitude$double = false;
        return self;
    }

    @Override
    public Object clone() {
        try {
            WaypointBuilder copy = (WaypointBuilder) super.clone();
            // Without this reset, the shallow copy's self would still point at the original, so
            // the copy's chained calls would return and change the original.
            copy.self = copy;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.getMessage());
        }
    }

    public WaypointBuilder but() {
        return (WaypointBuilder) clone();
    }

    public WaypointBuilder copy(Waypoint value) {
        this.withLatitude(value.latitude);
        this.withLongitude(value.longitude);
        return self;
    }

    @Override
    public Waypoint build() {
        try {
            // When a nested Builder<Double> is used, its result is unboxed to double here, so a
            // null from it throws NullPointerException, which passes through the RuntimeException
            // branch unchanged.
            Waypoint result = new Waypoint(
                (this.isSet$latitude$double || (this.builder$latitude$double == null))
                    ? this.value$latitude$double
                    : this.builder$latitude$double.build(),
                (this.isSet$longitude$double || (this.builder$longitude$double == null))
                    ? this.value$longitude$double
                    : this.builder$longitude$double.build());
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new UndeclaredThrowableException(e);
        }
    }

}
