/*
 * Builds a ServerContext from a single weather string that is given either directly or through a
 * nested Builder. It follows the same value, builder and isSet-flag pattern as SensorDataBuilder,
 * including shallow cloning through but.
 */
package com.here.live.core.data.sensor;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class ServerContextBuilder implements Builder<ServerContext>, Cloneable {

	protected Builder<String> weatherBuilder;
	protected String weatherValue;
	protected boolean isSetWeather;
	protected ServerContextBuilder self;

	public ServerContextBuilder() {
		self = this;
	}

	@Override
	public ServerContext build() {
		try {
			String weather;
			// If withWeather was last called with a builder, that builder's result is used; with
			// neither a builder nor a value, weather is null.
			if (!this.isSetWeather && (this.weatherBuilder != null)) {
				weather = this.weatherBuilder.build();
			} else {
				weather = this.weatherValue;
			}
			return new ServerContext(weather);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final Exception e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public ServerContextBuilder but() {
		return (ServerContextBuilder) clone();
	}

	@Override
	public Object clone() {
		try {
			final ServerContextBuilder result = (ServerContextBuilder) super.clone();
			result.self = result;
			return result;
		} catch (final CloneNotSupportedException e) {
			throw new InternalError(e.getMessage());
		}
	}

	/**
	 * Sets weather as a fixed value, so build ignores any earlier weather builder afterwards; a
	 * null argument throws NullPointerException.
	 */
	public ServerContextBuilder copy(final ServerContext value) {
		this.withWeather(value.weather);
		return self;
	}

	public ServerContextBuilder withWeather(final Builder<String> weatherBuilder) {
		this.weatherBuilder = weatherBuilder;
		isSetWeather = false;
		return self;
	}

	public ServerContextBuilder withWeather(String weatherValue) {
		this.weatherValue = weatherValue;
		isSetWeather = true;
		return self;
	}
}
