/*
 * Assembles SensorData instances field by field, where each field is given either as a fixed value
 * or as another Builder that supplies it at build time. Every field has three slots: the value,
 * the nested builder, and an isSet flag recording which of the two was set last. build() resolves
 * each field in constructor order and passes the results to the SensorData constructor. clone and
 * but give shallow copies for templating, and copy loads every field from an existing SensorData
 * as a fixed value.
 */
package com.here.live.core.data.sensor;

import com.here.live.core.data.Geolocation;
import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class SensorDataBuilder implements Builder<SensorData>, Cloneable {

	protected Builder<Double> bearingBuilder;
	protected double bearingValue;
	/**
	 * isSet flags start false, so a field that is never set resolves to its Java default (0, 0L or
	 * null) unless a nested builder was supplied.
	 */
	protected boolean isSetBearing;
	protected Builder<SensorData.BoundingBox> boundingBoxBuilder;
	protected SensorData.BoundingBox boundingBoxValue;
	protected boolean isSetBoundingBox;
	protected Builder<Double> distanceBuilder;
	protected double distanceValue;
	protected boolean isSetDistance;
	protected Builder<String> driverBuilder;
	protected String driverValue;
	protected boolean isSetDriver;
	protected Builder<Geolocation> positionBuilder;
	protected Geolocation positionValue;
	protected boolean isSetPosition;
	protected Builder<ServerContext> serverBuilder;
	protected ServerContext serverValue;
	protected boolean isSetServer;
	protected Builder<Double> speedBuilder;
	protected double speedValue;
	protected boolean isSetSpeed;
	protected Builder<Long> timeBuilder;
	protected long timeValue;
	protected boolean isSetTime;
	protected Builder<Long> timeSinceBuilder;
	protected long timeSinceValue;
	protected boolean isSetTimeSince;
	protected Builder<Geolocation> userPositionBuilder;
	protected Geolocation userPositionValue;
	protected boolean isSetUserPosition;
	/**
	 * Every setter returns this reference so that calls can be chained.
	 */
	protected SensorDataBuilder self;

	public SensorDataBuilder() {
		self = this;
	}

	@Override
	public SensorData build() {
		try {
			Geolocation position;
			if (!this.isSetPosition && (this.positionBuilder != null)) {
				position = this.positionBuilder.build();
			} else {
				position = this.positionValue;
			}
			Geolocation userPosition;
			if (!this.isSetUserPosition && (this.userPositionBuilder != null)) {
				userPosition = this.userPositionBuilder.build();
			} else {
				userPosition = this.userPositionValue;
			}
			SensorData.BoundingBox boundingBox;
			if (!this.isSetBoundingBox && (this.boundingBoxBuilder != null)) {
				boundingBox = this.boundingBoxBuilder.build();
			} else {
				boundingBox = this.boundingBoxValue;
			}
			double speed;
			if (!this.isSetSpeed && (this.speedBuilder != null)) {
				// Unboxing a null Double from a nested builder throws NullPointerException here,
				// and the RuntimeException branch rethrows it unchanged; the same holds for the
				// other primitive fields.
				speed = this.speedBuilder.build();
			} else {
				speed = this.speedValue;
			}
			double bearing;
			if (!this.isSetBearing && (this.bearingBuilder != null)) {
				bearing = this.bearingBuilder.build();
			} else {
				bearing = this.bearingValue;
			}
			double distance;
			if (!this.isSetDistance && (this.distanceBuilder != null)) {
				distance = this.distanceBuilder.build();
			} else {
				distance = this.distanceValue;
			}
			String driver;
			if (!this.isSetDriver && (this.driverBuilder != null)) {
				driver = this.driverBuilder.build();
			} else {
				driver = this.driverValue;
			}
			long timeSince;
			if (!this.isSetTimeSince && (this.timeSinceBuilder != null)) {
				timeSince = this.timeSinceBuilder.build();
			} else {
				timeSince = this.timeSinceValue;
			}
			long time;
			if (!this.isSetTime && (this.timeBuilder != null)) {
				time = this.timeBuilder.build();
			} else {
				time = this.timeValue;
			}
			ServerContext server;
			if (!this.isSetServer && (this.serverBuilder != null)) {
				server = this.serverBuilder.build();
			} else {
				server = this.serverValue;
			}
			return new SensorData(position, userPosition, boundingBox, speed, bearing, distance,
				driver,
				timeSince, time, server);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final Exception e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	/**
	 * Lets a prepared builder act as a template: callers change the returned copy without touching
	 * this one.
	 */
	public SensorDataBuilder but() {
		return (SensorDataBuilder) clone();
	}

	@Override
	public Object clone() {
		try {
			// Object.clone copies fields shallowly, so nested builders and value objects are
			// shared between the original and the copy.
			final SensorDataBuilder result = (SensorDataBuilder) super.clone();
			// Without this, self would still point to the original, and setters called on the copy
			// would modify and return the original.
			result.self = result;
			return result;
		} catch (final CloneNotSupportedException e) {
			throw new InternalError(e.getMessage());
		}
	}

	/**
	 * Each call goes through a value setter, so all ten isSet flags become true, and build ignores
	 * any nested builders set earlier until a builder setter is called again. A null argument
	 * throws NullPointerException at the first field access.
	 */
	public SensorDataBuilder copy(final SensorData value) {
		this.withPosition(value.position);
		this.withUserPosition(value.userPosition);
		this.withBoundingBox(value.boundingBox);
		this.withSpeed(value.speed);
		this.withBearing(value.bearing);
		this.withDistance(value.distance);
		this.withDriver(value.driver);
		this.withTimeSince(value.timeSince);
		this.withTime(value.time);
		this.withServer(value.server);
		return self;
	}

	public SensorDataBuilder withBearing(double bearingValue) {
		this.bearingValue = bearingValue;
		isSetBearing = true;
		return self;
	}

	/**
	 * Switches bearing to builder resolution; bearingValue keeps its last value, but build ignores
	 * it while the flag is false.
	 */
	public SensorDataBuilder withBearing(final Builder<Double> bearingBuilder) {
		this.bearingBuilder = bearingBuilder;
		isSetBearing = false;
		return self;
	}

	public SensorDataBuilder withBoundingBox(final SensorData.BoundingBox boundingBoxValue) {
		this.boundingBoxValue = boundingBoxValue;
		isSetBoundingBox = true;
		return self;
	}

	public SensorDataBuilder withBoundingBox(
		final Builder<SensorData.BoundingBox> boundingBoxBuilder) {
		this.boundingBoxBuilder = boundingBoxBuilder;
		isSetBoundingBox = false;
		return self;
	}

	public SensorDataBuilder withDistance(double distance) {
		distanceValue = distance;
		isSetDistance = true;
		return self;
	}

	public SensorDataBuilder withDistance(final Builder<Double> distanceBuilder) {
		this.distanceBuilder = distanceBuilder;
		isSetDistance = false;
		return self;
	}

	/**
	 * The builder and value overloads of withDriver share one flag, so whichever was called last
	 * decides the driver.
	 */
	public SensorDataBuilder withDriver(final Builder<String> driverBuilder) {
		this.driverBuilder = driverBuilder;
		isSetDriver = false;
		return self;
	}

	public SensorDataBuilder withDriver(String driverValue) {
		this.driverValue = driverValue;
		isSetDriver = true;
		return self;
	}

	public SensorDataBuilder withPosition(final Geolocation positionValue) {
		this.positionValue = positionValue;
		isSetPosition = true;
		return self;
	}

	public SensorDataBuilder withPosition(final Builder<Geolocation> positionBuilder) {
		this.positionBuilder = positionBuilder;
		isSetPosition = false;
		return self;
	}

	public SensorDataBuilder withServer(final ServerContext serverValue) {
		this.serverValue = serverValue;
		isSetServer = true;
		return self;
	}

	public SensorDataBuilder withServer(final Builder<ServerContext> serverBuilder) {
		this.serverBuilder = serverBuilder;
		isSetServer = false;
		return self;
	}

	public SensorDataBuilder withSpeed(double speedValue) {
		this.speedValue = speedValue;
		isSetSpeed = true;
		return self;
	}

	public SensorDataBuilder withSpeed(final Builder<Double> speedBuilder) {
		this.speedBuilder = speedBuilder;
		isSetSpeed = false;
		return self;
	}

	public SensorDataBuilder withTime(long timeValue) {
		this.timeValue = timeValue;
		isSetTime = true;
		return self;
	}

	public SensorDataBuilder withTime(final Builder<Long> timeBuilder) {
		this.timeBuilder = timeBuilder;
		isSetTime = false;
		return self;
	}

	public SensorDataBuilder withTimeSince(long timeSinceValue) {
		this.timeSinceValue = timeSinceValue;
		isSetTimeSince = true;
		return self;
	}

	public SensorDataBuilder withTimeSince(final Builder<Long> timeSinceBuilder) {
		this.timeSinceBuilder = timeSinceBuilder;
		isSetTimeSince = false;
		return self;
	}

	public SensorDataBuilder withUserPosition(final Geolocation userPositionValue) {
		this.userPositionValue = userPositionValue;
		isSetUserPosition = true;
		return self;
	}

	/**
	 * Passing null here still clears isSetUserPosition, and build then falls back to
	 * userPositionValue because the builder is null; the same applies to every builder setter.
	 */
	public SensorDataBuilder withUserPosition(final Builder<Geolocation> userPositionBuilder) {
		this.userPositionBuilder = userPositionBuilder;
		isSetUserPosition = false;
		return self;
	}
}
