/*
 * Assembles Geolocation instances from three coordinates. Each coordinate is given either as a
 * plain double or as a Builder<Double> that is called only at build time, and the last overload
 * called for a coordinate decides which source build() uses. Setters return self for chaining,
 * copy(Geolocation) loads all three values, and but() clones the state. build() resolves latitude,
 * longitude and altitude in that order before constructing the result.
 */
package com.here.live.core.data;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class GeolocationBuilder implements Builder<Geolocation>, Cloneable {

    protected GeolocationBuilder self = this;

    protected boolean isSetLatitude;
    /**
     * Primitive fields default to 0.0, so a coordinate never set through either overload builds as
     * 0.0 rather than failing.
     */
    protected double valueLatitude;
    protected Builder<Double> builderLatitude;

    public GeolocationBuilder withLatitude(double value) {
        this.valueLatitude = value;
        this.isSetLatitude = true;
        return self;
    }

    /**
     * Clears the flag but keeps valueLatitude, so a later null builder makes build() fall back to
     * that earlier value.
     */
    public GeolocationBuilder withLatitude(Builder<Double> builder) {
        this.builderLatitude = builder;
        this.isSetLatitude = false;
        return self;
    }

    protected boolean isSetLongitude;
    protected double valueLongitude;
    protected Builder<Double> builderLongitude;

    public GeolocationBuilder withLongitude(double value) {
        this.valueLongitude = value;
        this.isSetLongitude = true;
        return self;
    }

    public GeolocationBuilder withLongitude(Builder<Double> builder) {
        this.builderLongitude = builder;
        this.isSetLongitude = false;
        return self;
    }

    protected boolean isSetAltitude;
    protected double valueAltitude;
    protected Builder<Double> builderAltitude;

    public GeolocationBuilder withAltitude(double value) {
        this.valueAltitude = value;
        this.isSetAltitude = true;
        return self;
    }

    public GeolocationBuilder withAltitude(Builder<Double> builder) {
        this.builderAltitude = builder;
        this.isSetAltitude = false;
        return self;
    }

    @Override
    public Object clone() {
        try {
            GeolocationBuilder copy = (GeolocationBuilder) super.clone();
            // Repoints self at the clone so chained setters on it return the clone, not this
            // builder.
            copy.self = copy;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.getMessage());
        }
    }


    public GeolocationBuilder but() {
        return (GeolocationBuilder) clone();
    }

    public GeolocationBuilder copy(Geolocation value) {
        this.withLatitude(value.latitude);
        this.withLongitude(value.longitude);
        this.withAltitude(value.altitude);
        return self;
    }

    @Override
    public Geolocation build() {
        try {
                double latitude;
                if (!isSetLatitude && builderLatitude != null) {
                    // The Double from the delegate is auto-unboxed; a null result throws
                    // NullPointerException, which the RuntimeException branch passes on unchanged.
                    latitude = builderLatitude.build();
                } else {
                    latitude = valueLatitude;
                }

                double longitude;
                if (!isSetLongitude && builderLongitude != null) {
                    longitude = builderLongitude.build();
                } else {
                    longitude = valueLongitude;
                }

                double altitude;
                if (!isSetAltitude && builderAltitude != null) {
                    altitude = builderAltitude.build();
                } else {
                    altitude = valueAltitude;
                }

                return new Geolocation(
                  latitude,
                  longitude,
                  altitude
                );
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Other exceptions are wrapped so build() needs no throws clause; getCause() returns
            // the original.
            throw new UndeclaredThrowableException(e);
        }
    }

}
