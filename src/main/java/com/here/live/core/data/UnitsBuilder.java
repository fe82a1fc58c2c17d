package com.here.live.core.data;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

/**
 * {@link Preferences.Units} builder.
 *
 * @see Preferences.Units for documentation
 */
public class UnitsBuilder implements Builder<Preferences.Units>, Cloneable {

	/**
	 * Each unit has a value, a lazy builder and a flag for which was set last. build() prefers the
	 * value when the flag is true or no builder exists.
	 */
	protected String distance;
    protected Builder<String> distanceBuilder;
	protected boolean isSetDistance;

	protected String temperature;
    protected Builder<String> temperatureBuilder;
	protected boolean isSetTemperature;

	protected UnitsBuilder self;

	public UnitsBuilder() {
		self = this;
	}

	/**
	 * Specify the distance.
	 * 
	 * @param distance
	 * @return Builder
	 */
	public UnitsBuilder withDistance(String distance) {
		this.distance = distance;
		isSetDistance = true;
		return self;
	}

	/**
	 * Specify the distance with a builder for lazy evaluation.
	 * 
	 * @param distance
	 * @return Builder
	 */
	public UnitsBuilder withDistance(Builder<String> distance) {
		this.distanceBuilder = distance;
		// Keeps the earlier direct value, which is only ignored while this builder is present.
		isSetDistance = false;
		return self;
	}

	/**
	 * Specify the temperature.
	 * 
	 * @param temperature
	 * @return Builder
	 */
	public UnitsBuilder withTemperature(String temperature) {
		this.temperature = temperature;
		isSetTemperature = true;
		return self;
	}

	/**
	 * Specify the temperature with a builder for lazy evaluation.
	 * 
	 * @param temperature
	 * @return Builder
	 */
	public UnitsBuilder withTemperature(Builder<String> temperature) {
		this.temperatureBuilder = temperature;
		isSetTemperature = false;
		return self;
	}

	@Override
	public Object clone() {
		try {
			UnitsBuilder copy = (UnitsBuilder) super.clone();
			// Without this, with methods on the copy would return and modify the original builder.
			copy.self = copy;
			return copy;
		} catch (CloneNotSupportedException ex) {
			throw new InternalError(ex.getMessage());
		}
	}

	/**
	 * Create a clone of this builder and return it.
	 * 
	 * @return Builder
	 */
	public UnitsBuilder but() {
		return (UnitsBuilder) clone();
	}

	/**
	 * Copy input model values to this builder and return it.
	 * 
	 * @param input
	 * @return Builder
	 */
	public UnitsBuilder copy(Preferences.Units input) {
		// Sets both flags, so lazy builders registered earlier are no longer consulted.
		withDistance(input.distance);
		withTemperature(input.temperature);
		return self;
	}

	@Override
	public Preferences.Units build() {
		try {
            String distance = isSetDistance || distanceBuilder == null ? this.distance : distanceBuilder.build();
            String temperature = isSetTemperature || temperatureBuilder == null ? this.temperature : temperatureBuilder.build();
			// Either string is null when it was never set on a fresh builder.
			return new Preferences.Units(distance, temperature);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (Exception ex) {
			// Checked exceptions from lazy builders are wrapped, so build() declares none.
			throw new UndeclaredThrowableException(ex);
		}
	}
}
