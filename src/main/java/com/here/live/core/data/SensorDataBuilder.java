package com.here.live.core.data;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

/**
 * Builder for {@link com.here.live.core.data.SensorData}.
 * 
 */
public class SensorDataBuilder
    implements Builder<SensorData>, Cloneable
{

    /**
     * Every setter returns self instead of this. clone() points it at the copy, so chained calls
     * on a copy never write back into the original.
     */
    protected SensorDataBuilder self = this;
    /**
     * Each field keeps three things: a direct value, an isSet flag and an optional sub-builder.
     * The last with-call wins. A value setter sets the flag, so build() uses the value; a builder
     * setter clears it, so build() calls the sub-builder. Neither setter clears the other slot.
     */
    protected Geolocation value$position$com$here$live$core$data$Geolocation;
    protected boolean isSet$position$com$here$live$core$data$Geolocation;
    protected Builder<Geolocation> builder$position$com$here$live$core$data$Geolocation;
    protected Geolocation value$userPosition$com$here$live$core$data$Geolocation;
    protected boolean isSet$userPosition$com$here$live$core$data$Geolocation;
    protected Builder<Geolocation> builder$userPosition$com$here$live$core$data$Geolocation;
    protected BoundingBox value$boundingBox$com$here$live$core$data$BoundingBox;
    protected boolean isSet$boundingBox$com$here$live$core$data$BoundingBox;
    protected Builder<BoundingBox> builder$boundingBox$com$here$live$core$data$BoundingBox;
    /**
     * Primitive fields that are never set come out as 0, 0.0 or false in the built instance.
     */
    protected double value$speed$double;
    protected boolean isSet$speed$double;
    protected Builder<Double> builder$speed$double;
    protected double value$bearing$double;
    protected boolean isSet$bearing$double;
    protected Builder<Double> builder$bearing$double;
    protected double value$distance$double;
    protected boolean isSet$distance$double;
    protected Builder<Double> builder$distance$double;
    protected String value$driver$java$lang$String;
    protected boolean isSet$driver$java$lang$String;
    protected Builder<String> builder$driver$java$lang$String;
    protected long value$timeSince$long;
    protected boolean isSet$timeSince$long;
    protected Builder<Long> builder$timeSince$long;
    protected long value$time$long;
    protected boolean isSet$time$long;
    protected Builder<Long> builder$time$long;
    protected boolean value$shareAction$boolean;
    protected boolean isSet$shareAction$boolean;
    protected Builder<Boolean> builder$shareAction$boolean;
    protected boolean value$address$boolean;
    protected boolean isSet$address$boolean;
    protected Builder<Boolean> builder$address$boolean;
    protected ServerContext value$server$com$here$live$core$data$ServerContext;
    protected boolean isSet$server$com$here$live$core$data$ServerContext;
    protected Builder<ServerContext> builder$server$com$here$live$core$data$ServerContext;

    /**
     * Set the value to be used for field position
     * 
     */
    public SensorDataBuilder withPosition(Geolocation position) {
        value$position$com$here$live$core$data$Geolocation = position;
        isSet$position$com$here$live$core$data$Geolocation = true;
        return self;
    }

    /**
     * Set a builder for field position
     * @see com.here.live.core.data.Geolocation
     * 
     */
    public SensorDataBuilder withPosition(Builder<Geolocation> position) {
        builder$position$com$here$live$core$data$Geolocation = position;
        // Clearing the flag lets this builder win over an earlier value. If the builder passed is
        // null, build() falls back to that earlier value, or to null when none was set.
        isSet$position$com$here$live$core$data$Geolocation = false;
        return self;
    }

    /**
     * Set the value to be used for field userPosition
     * @see com.here.live.core.data.SensorData#userPosition
     * 
     */
    public SensorDataBuilder withUserPosition(Geolocation userPosition) {
        value$userPosition$com$here$live$core$data$Geolocation = userPosition;
        isSet$userPosition$com$here$live$core$data$Geolocation = true;
        return self;
    }

    /**
     * Set a builder for field userPosition
     * @see com.here.live.core.data.SensorData#userPosition
     * @see com.here.live.core.data.Geolocation
     * 
     */
    public SensorDataBuilder withUserPosition(Builder<Geolocation> userPosition) {
        builder$userPosition$com$here$live$core$data$Geolocation = userPosition;
        isSet$userPosition$com$here$live$core$data$Geolocation = false;
        return self;
    }

    /**
     * Set the value to be used for field boundingBox
     * @see com.here.live.core.data.SensorData#boundingBox
     * 
     */
    public SensorDataBuilder withBoundingBox(BoundingBox boundingBox) {
        value$boundingBox$com$here$live$core$data$BoundingBox = boundingBox;
        isSet$boundingBox$com$here$live$core$data$BoundingBox = true;
        return self;
    }

    /**
     * Set a builder for field boundingBox
     * @see com.here.live.core.data.SensorData#boundingBox
     * @see com.here.live.core.data.BoundingBox
     * 
     */
    public SensorDataBuilder withBoundingBox(Builder<BoundingBox> boundingBox) {
        builder$boundingBox$com$here$live$core$data$BoundingBox = boundingBox;
        isSet$boundingBox$com$here$live$core$data$BoundingBox = false;
        return self;
    }

    /**
     * Set the value to be used for field speed
     * @see com.here.live.core.data.SensorData#speed
     * 
     */
    public SensorDataBuilder withSpeed(double speed) {
        value$speed$double = speed;
        isSet$speed$double = true;
        return self;
    }

    /**
     * Set a builder for field speed
     * @see com.here.live.core.data.SensorData#speed
     * 
     */
    public SensorDataBuilder withSpeed(Builder<Double> speed) {
        builder$speed$double = speed;
        isSet$speed$double = false;
        return self;
    }

    /**
     * Set the value to be used for field bearing
     * @see com.here.live.core.data.SensorData#bearing
     * 
     */
    public SensorDataBuilder withBearing(double bearing) {
        value$bearing$double = bearing;
        isSet$bearing$double = true;
        return self;
    }

    /**
     * Set a builder for field bearing
     * @see com.here.live.core.data.SensorData#bearing
     * 
     */
    public SensorDataBuilder withBearing(Builder<Double> bearing) {
        builder$bearing$double = bearing;
        isSet$bearing$double = false;
        return self;
    }

    /**
     * Set the value to be used for field distance
     * @see com.here.live.core.data.SensorData#distance
     * 
     */
    public SensorDataBuilder withDistance(double distance) {
        value$distance$double = distance;
        isSet$distance$double = true;
        return self;
    }

    /**
     * Set a builder for field distance
     * @see com.here.live.core.data.SensorData#distance
     * 
     */
    public SensorDataBuilder withDistance(Builder<Double> distance) {
        builder$distance$double = distance;
        isSet$distance$double = false;
        return self;
    }

    /**
     * Set the value to be used for field driver
     * @see com.here.live.core.data.SensorData#driver
     * 
     */
    public SensorDataBuilder withDriver(String driver) {
        value$driver$java$lang$String = driver;
        isSet$driver$java$lang$String = true;
        return self;
    }

    /**
     * Set a builder for field driver
     * @see com.here.live.core.data.SensorData#driver
     * 
     */
    public SensorDataBuilder withDriver(Builder<String> driver) {
        builder$driver$java$lang$String = driver;
        isSet$driver$java$lang$String = false;
        return self;
    }

    /**
     * Set the value to be used for field timeSince
     * @see SensorData#timeSince
     * 
     */
    public SensorDataBuilder withTimeSince(long timeSince) {
        value$timeSince$long = timeSince;
        isSet$timeSince$long = true;
        return self;
    }

    /**
     * Set a builder for field timeSince
     * @see SensorData#timeSince
     * 
     */
    public SensorDataBuilder withTimeSince(Builder<Long> timeSince) {
        builder$timeSince$long = timeSince;
        isSet$timeSince$long = false;
        return self;
    }

    /**
     * Set the value to be used for field time
     * @see SensorData#time
     * 
     */
    public SensorDataBuilder withTime(long time) {
        value$time$long = time;
        isSet$time$long = true;
        return self;
    }

    /**
     * Set a builder for field time
     * @see SensorData#time
     * 
     */
    public SensorDataBuilder withTime(Builder<Long> time) {
        builder$time$long = time;
        isSet$time$long = false;
        return self;
    }

    /**
     * Set the value to be used for field shareAction
     * @see com.here.live.core.data.SensorData#shareAction
     * 
     */
    public SensorDataBuilder withShareAction(boolean shareAction) {
        value$shareAction$boolean = shareAction;
        isSet$shareAction$boolean = true;
        return self;
    }

    /**
     * Set a builder for field shareAction
     * @see com.here.live.core.data.SensorData#shareAction
     * 
     */
    public SensorDataBuilder withShareAction(Builder<Boolean> shareAction) {
        builder$shareAction$boolean = shareAction;
        isSet$shareAction$boolean = false;
        return self;
    }

    /**
     * Set the value to be used for field address
     * @see com.here.live.core.data.SensorData#address
     * 
     */
    public SensorDataBuilder withAddress(boolean address) {
        value$address$boolean = address;
        isSet$address$boolean = true;
        return self;
    }

    /**
     * Set a builder for field address
     * @see com.here.live.core.data.SensorData#address
     * 
     */
    public SensorDataBuilder withAddress(Builder<Boolean> address) {
        builder$address$boolean = address;
        isSet$address$boolean = false;
        return self;
    }

    /**
     * Set the value to be used for field server
     * @see com.here.live.core.data.SensorData#server
     * 
     */
    public SensorDataBuilder withServer(ServerContext server) {
        value$server$com$here$live$core$data$ServerContext = server;
        isSet$server$com$here$live$core$data$ServerContext = true;
        return self;
    }

    /**
     * Set a builder for field server
     * @see com.here.live.core.data.SensorData#server
     * @see com.here.live.core.data.ServerContext
     * 
     */
    public SensorDataBuilder withServer(Builder<ServerContext> server) {
        builder$server$com$here$live$core$data$ServerContext = server;
        isSet$server$com$here$live$core$data$ServerContext = false;
        return self;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone() copies fields shallowly. Values and sub-builders are shared between
            // the original and the copy, so a sub-builder changed later affects both.
            SensorDataBuilder copy = ((SensorDataBuilder) super.clone());
            // Without this, the copy's setters would return the original, and chained calls would
            // land there.
            copy.self = copy;
            return copy;
        } catch (CloneNotSupportedException e) {
            // This cannot happen while the class implements Cloneable.
            throw new InternalError(e.getMessage());
        }
    }

    /**
     * Create a new builder, which is initialized to the same values as this builder
     * 
     * @return
     *     a new builder having copied values of this builder
     */
    public SensorDataBuilder but() {
        // Use this to derive variants from a shared base builder. Later setters on the result
        // leave this builder untouched, apart from the sub-builders both share.
        return ((SensorDataBuilder) clone());
    }

    /**
     * Set all values of this builder to the values contained in the specified instance
     * 
     * @param _aSensorData
     *     an instance that has the same type as the type this builder is building
     * @return
     *     this builder, initialized with the values of the instance
     */
    public SensorDataBuilder copy(SensorData _aSensorData) {
        // The instance's fields are read directly, so a null argument throws NullPointerException.
        // Every field becomes a set value, so build() ignores any sub-builders set earlier, though
        // they stay stored.
        this.withPosition(_aSensorData.position);
        this.withUserPosition(_aSensorData.userPosition);
        this.withBoundingBox(_aSensorData.boundingBox);
        this.withSpeed(_aSensorData.speed);
        this.withBearing(_aSensorData.bearing);
        this.withDistance(_aSensorData.distance);
        this.withDriver(_aSensorData.driver);
        this.withTimeSince(_aSensorData.timeSince);
        this.withTime(_aSensorData.time);
        this.withShareAction(_aSensorData.shareAction);
        this.withAddress(_aSensorData.address);
        this.withServer(_aSensorData.server);
        return self;
    }

    /**
     * Return an instance that has been initialized with the values set to this builder
     * 
     * @return
     *     a new built instance initialized with the values of the current state of this builder
     */
    @Override
    public SensorData build() {
        try {
            Geolocation position;
            // A set value wins. With no value flag and no sub-builder, the stored default is used.
            // Only otherwise is the sub-builder called. Sub-builders run again on every build(),
            // in field order.
            if (this.isSet$position$com$here$live$core$data$Geolocation||(this.builder$position$com$here$live$core$data$Geolocation == null)) {
                position = this.value$position$com$here$live$core$data$Geolocation;
            } else {
                position = this.builder$position$com$here$live$core$data$Geolocation.build();
            }
            Geolocation userPosition;
            if (this.isSet$userPosition$com$here$live$core$data$Geolocation||(this.builder$userPosition$com$here$live$core$data$Geolocation == null)) {
                userPosition = this.value$userPosition$com$here$live$core$data$Geolocation;
            } else {
                userPosition = this.builder$userPosition$com$here$live$core$data$Geolocation.build();
            }
            BoundingBox boundingBox;
            if (this.isSet$boundingBox$com$here$live$core$data$BoundingBox||(this.builder$boundingBox$com$here$live$core$data$BoundingBox == null)) {
                boundingBox = this.value$boundingBox$com$here$live$core$data$BoundingBox;
            } else {
                boundingBox = this.builder$boundingBox$com$here$live$core$data$BoundingBox.build();
            }
            double speed;
            if (this.isSet$speed$double||(this.builder$speed$double == null)) {
                speed = this.value$speed$double;
            } else {
                // The sub-builder's Double is unboxed into a primitive, so a sub-builder returning
                // null makes build() throw NullPointerException. The same holds for the Long and
                // Boolean fields below.
                speed = this.builder$speed$double.build();
            }
            double bearing;
            if (this.isSet$bearing$double||(this.builder$bearing$double == null)) {
                bearing = this.value$bearing$double;
            } else {
                bearing = this.builder$bearing$double.build();
            }
            double distance;
            if (this.isSet$distance$double||(this.builder$distance$double == null)) {
                distance = this.value$distance$double;
            } else {
                distance = this.builder$distance$double.build();
            }
            String driver;
            if (this.isSet$driver$java$lang$String||(this.builder$driver$java$lang$String == null)) {
                driver = this.value$driver$java$lang$String;
            } else {
                driver = this.builder$driver$java$lang$String.build();
            }
            long timeSince;
            if (this.isSet$timeSince$long||(this.builder$timeSince$long == null)) {
                timeSince = this.value$timeSince$long;
            } else {
                timeSince = this.builder$timeSince$long.build();
            }
            long time;
            if (this.isSet$time$long||(this.builder$time$long == null)) {
                time = this.value$time$long;
            } else {
                time = this.builder$time$long.build();
            }
            boolean shareAction;
            if (this.isSet$shareAction$boolean||(this.builder$shareAction$boolean == null)) {
                shareAction = this.value$shareAction$boolean;
            } else {
                shareAction = this.builder$shareAction$boolean.build();
            }
            boolean address;
            if (this.isSet$address$boolean||(this.builder$address$boolean == null)) {
                address = this.value$address$boolean;
            } else {
                address = this.builder$address$boolean.build();
            }
            ServerContext server;
            if (this.isSet$server$com$here$live$core$data$ServerContext||(this.builder$server$com$here$live$core$data$ServerContext == null)) {
                server = this.value$server$com$here$live$core$data$ServerContext;
            } else {
                server = this.builder$server$com$here$live$core$data$ServerContext.build();
            }
            // Arguments are positional. Speed, bearing and distance share a type, as do timeSince
            // and time, and shareAction and address. Reordering them here still compiles but swaps
            // the values.
            return new SensorData(position, userPosition, boundingBox, speed, bearing, distance, driver, timeSince, time, shareAction, address, server);
        } catch (java.lang.RuntimeException _e) {
            throw _e;
        } catch (Exception _e) {
            // build() declares no checked exceptions, so any such exception from a sub-builder is
            // wrapped in UndeclaredThrowableException.
            throw new java.lang.reflect.UndeclaredThrowableException(_e);
        }
    }

}
