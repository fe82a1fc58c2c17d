package com.here.live.core.data;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

/**
 * {@link Subscription} builder.
 *
 * @see Subscription for documentation
 */
public class SubscriptionBuilder implements Builder<Subscription>, Cloneable {

	/**
	 * Each property has three fields: a direct value, an optional lazy builder, and a flag
	 * recording which of the two was set last. build() uses the direct value when the flag is true
	 * or no builder exists; otherwise it calls the builder.
	 */
	protected String id;
	protected Builder<String> idBuilder;
	protected boolean isSetId;
	
	protected String color;
	protected Builder<String> colorBuilder;
	protected boolean isSetColor;
	
	protected String name;
	protected Builder<String> nameBuilder;
	protected boolean isSetName;
	
	protected String mapScheme;
	protected Builder<String> mapSchemeBuilder;
	protected boolean isSetMapScheme;
	
	protected String mapType;
	protected Builder<String> mapTypeBuilder;
	protected boolean isSetMapType;
	
	protected Geolocation center;
	protected Builder<Geolocation> centerBuilder;
	protected boolean isSetCenter;
	
	protected Float tilt;
	protected Builder<Float> tiltBuilder;
	protected boolean isSetTilt;
	
	protected Double radius;
	protected Builder<Double> radiusBuilder;
	protected boolean isSetRadius;
	
	/**
	 * sqliteId and both sort indexes are primitives, so an unset one builds as 0. Their lazy
	 * builders return Long, which build() unboxes, so a null result throws NullPointerException.
	 */
	protected long sqliteId;
	protected Builder<Long> sqliteIdBuilder;
	protected boolean isSetSqliteId;
	
	protected long userSpecifiedSortIndex;
	protected Builder<Long> userSpecifiedSortIndexBuilder;
	protected boolean isSetUserSpecifiedSortIndex;
	
	protected long originalSortIndex;
	protected Builder<Long> originalSortIndexBuilder;
	protected boolean isSetOriginalSortIndex;
	
	protected Channel channel;
	protected Builder<Channel> channelBuilder;
	protected boolean isSetChannel;
	
	/**
	 * Every with method returns this. clone() repoints it so chained calls on a copy never modify
	 * the original.
	 */
	protected SubscriptionBuilder self;

	public SubscriptionBuilder() {
		self = this;
	}

	/**
	 * Specify the id.
	 * 
	 * @param id
	 * @return Builder
	 */
	public SubscriptionBuilder withId(String id) {
		this.id = id;
		// Setting a value leaves idBuilder in place. The flag alone makes the value win, and a
		// later withId(Builder) flips it back.
		isSetId = true;
		return self;
	}

	/**
	 * Specify the id with a builder for lazy evaluation.
	 * 
	 * @param id
	 * @return Builder
	 */
	public SubscriptionBuilder withId(Builder<String> id) {
		this.idBuilder = id;
		// The earlier direct value is kept but ignored while this builder is present.
		isSetId = false;
		return self;
	}

	/**
	 * Specify the color.
	 * 
	 * @param color
	 * @return Builder
	 */
	public SubscriptionBuilder withColor(String color) {
		this.color = color;
		isSetColor = true;
		return self;
	}

	/**
	 * Specify the color with a builder for lazy evaluation.
	 * 
	 * @param color
	 * @return Builder
	 */
	public SubscriptionBuilder withColor(Builder<String> color) {
		this.colorBuilder = color;
		isSetColor = false;
		return self;
	}

	/**
	 * Specify the name.
	 * 
	 * @param name
	 * @return Builder
	 */
	public SubscriptionBuilder withName(String name) {
		this.name = name;
		isSetName = true;
		return self;
	}

	/**
	 * Specify the name with a builder for lazy evaluation.
	 * 
	 * @param name
	 * @return Builder
	 */
	public SubscriptionBuilder withName(Builder<String> name) {
		this.nameBuilder = name;
		isSetName = false;
		return self;
	}

	/**
	 * Specify the mapScheme.
	 * 
	 * @param mapScheme
	 * @return Builder
	 */
	public SubscriptionBuilder withMapScheme(String mapScheme) {
		this.mapScheme = mapScheme;
		isSetMapScheme = true;
		return self;
	}

	/**
	 * Specify the mapScheme with a builder for lazy evaluation.
	 * 
	 * @param mapScheme
	 * @return Builder
	 */
	public SubscriptionBuilder withMapScheme(Builder<String> mapScheme) {
		this.mapSchemeBuilder = mapScheme;
		isSetMapScheme = false;
		return self;
	}

	/**
	 * Specify the mapType.
	 * 
	 * @param mapType
	 * @return Builder
	 */
	public SubscriptionBuilder withMapType(String mapType) {
		this.mapType = mapType;
		isSetMapType = true;
		return self;
	}

	/**
	 * Specify the mapType with a builder for lazy evaluation.
	 * 
	 * @param mapType
	 * @return Builder
	 */
	public SubscriptionBuilder withMapType(Builder<String> mapType) {
		this.mapTypeBuilder = mapType;
		isSetMapType = false;
		return self;
	}

	/**
	 * Specify the center.
	 * 
	 * @param center
	 * @return Builder
	 */
	public SubscriptionBuilder withCenter(Geolocation center) {
		this.center = center;
		isSetCenter = true;
		return self;
	}

	/**
	 * Specify the center with a builder for lazy evaluation.
	 * 
	 * @param center
	 * @return Builder
	 */
	public SubscriptionBuilder withCenter(Builder<Geolocation> center) {
		this.centerBuilder = center;
		isSetCenter = false;
		return self;
	}

	/**
	 * Specify the tilt.
	 * 
	 * @param tilt
	 * @return Builder
	 */
	public SubscriptionBuilder withTilt(Float tilt) {
		this.tilt = tilt;
		isSetTilt = true;
		return self;
	}

	/**
	 * Specify the tilt with a builder for lazy evaluation.
	 * 
	 * @param tilt
	 * @return Builder
	 */
	public SubscriptionBuilder withTilt(Builder<Float> tilt) {
		this.tiltBuilder = tilt;
		isSetTilt = false;
		return self;
	}

	/**
	 * Specify the radius.
	 * 
	 * @param radius
	 * @return Builder
	 */
	public SubscriptionBuilder withRadius(Double radius) {
		this.radius = radius;
		isSetRadius = true;
		return self;
	}

	/**
	 * Specify the radius with a builder for lazy evaluation.
	 * 
	 * @param radius
	 * @return Builder
	 */
	public SubscriptionBuilder withRadius(Builder<Double> radius) {
		this.radiusBuilder = radius;
		isSetRadius = false;
		return self;
	}

	/**
	 * Specify the sqliteId.
	 * 
	 * @param sqliteId
	 * @return Builder
	 */
	public SubscriptionBuilder withSqliteId(long sqliteId) {
		this.sqliteId = sqliteId;
		isSetSqliteId = true;
		return self;
	}

	/**
	 * Specify the sqliteId with a builder for lazy evaluation.
	 * 
	 * @param sqliteId
	 * @return Builder
	 */
	public SubscriptionBuilder withSqliteId(Builder<Long> sqliteId) {
		this.sqliteIdBuilder = sqliteId;
		isSetSqliteId = false;
		return self;
	}

	/**
	 * User-specified sort index.
	 * 
	 * @param userSpecifiedSortIndex
	 * @return Builder
	 */
	public SubscriptionBuilder withUserSpecifiedSortIndex(long userSpecifiedSortIndex) {
		this.userSpecifiedSortIndex = userSpecifiedSortIndex;
		isSetUserSpecifiedSortIndex = true;
		return self;
	}

	/**
	 * User-specified sort index with a builder for lazy evaluation.
	 * 
	 * @param userSpecifiedSortIndex
	 * @return Builder
	 */
	public SubscriptionBuilder withUserSpecifiedSortIndex(Builder<Long> userSpecifiedSortIndex) {
		this.userSpecifiedSortIndexBuilder = userSpecifiedSortIndex;
		isSetUserSpecifiedSortIndex = false;
		return self;
	}

	/**
	 * Original sort index.
	 * 
	 * @param originalSortIndex
	 * @return Builder
	 */
	public SubscriptionBuilder withOriginalSortIndex(long originalSortIndex) {
		this.originalSortIndex = originalSortIndex;
		isSetOriginalSortIndex = true;
		return self;
	}

	/**
	 * Original sort index with a builder for lazy evaluation.
	 * 
	 * @param originalSortIndex
	 * @return Builder
	 */
	public SubscriptionBuilder withOriginalSortIndex(Builder<Long> originalSortIndex) {
		this.originalSortIndexBuilder = originalSortIndex;
		isSetOriginalSortIndex = false;
		return self;
	}

	/**
	 * Channel.
	 * 
	 * @param channel
	 * @return Builder
	 */
	public SubscriptionBuilder withChannel(Channel channel) {
		this.channel = channel;
		isSetChannel = true;
		return self;
	}

	/**
	 * Channel with a builder for lazy evaluation.
	 * 
	 * @param channel
	 * @return Builder
	 */
	public SubscriptionBuilder withChannel(Builder<Channel> channel) {
		this.channelBuilder = channel;
		isSetChannel = false;
		return self;
	}

	/**
	 * Shallow copy: values and lazy builders are shared with the original, so a stateful lazy
	 * builder is seen by both.
	 */
	@Override
	public Object clone() {
		try {
			SubscriptionBuilder copy = (SubscriptionBuilder) super.clone();
			// Without this, with methods on the copy would return and modify the original builder.
			copy.self = copy;
			return copy;
		} catch (CloneNotSupportedException ex) {
			// Cannot occur, because this class implements Cloneable.
			throw new InternalError(ex.getMessage());
		}
	}

	/**
	 * Create a clone of this builder and return it.
	 * 
	 * @return Builder
	 */
	public SubscriptionBuilder but() {
		return (SubscriptionBuilder) clone();
	}

	/**
	 * Copy input model values to this builder and return it.
	 * 
	 * @param input
	 * @return Builder
	 */
	public SubscriptionBuilder copy(Subscription input) {
		// Every call here sets its flag to true, so lazy builders registered before copy() are no
		// longer consulted. Fields are read directly, so a null input throws NullPointerException.
		withId(input.id);
		withColor(input.color);
		withName(input.name);
		withMapScheme(input.mapScheme);
		withMapType(input.mapType);
		withCenter(input.center);
		withTilt(input.tilt);
		withRadius(input.radius);
		withSqliteId(input.sqliteId);
		withUserSpecifiedSortIndex(input.userSpecifiedSortIndex);
		withOriginalSortIndex(input.originalSortIndex);
		withChannel(input.channel);
		return self;
	}

	@Override
	public Subscription build() {
		// Lazy builders run in field order on every call, so each build() invokes them again.
		try {
			String id = isSetId || idBuilder == null ? this.id : idBuilder.build();
			String color = isSetColor || colorBuilder == null ? this.color : colorBuilder.build();
			String name = isSetName || nameBuilder == null ? this.name : nameBuilder.build();
			String mapScheme = isSetMapScheme || mapSchemeBuilder == null ? this.mapScheme : mapSchemeBuilder.build();
			String mapType = isSetMapType || mapTypeBuilder == null ? this.mapType : mapTypeBuilder.build();
			Geolocation center = isSetCenter || centerBuilder == null ? this.center : centerBuilder.build();
			Float tilt = isSetTilt || tiltBuilder == null ? this.tilt : tiltBuilder.build();
			Double radius = isSetRadius || radiusBuilder == null ? this.radius : radiusBuilder.build();
			long sqliteId = isSetSqliteId || sqliteIdBuilder == null ? this.sqliteId : sqliteIdBuilder.build();
			long userSpecifiedSortIndex = isSetUserSpecifiedSortIndex || userSpecifiedSortIndexBuilder == null ? this.userSpecifiedSortIndex : userSpecifiedSortIndexBuilder.build();
			long originalSortIndex = isSetOriginalSortIndex || originalSortIndexBuilder == null ? this.originalSortIndex : originalSortIndexBuilder.build();
			Channel channel = isSetChannel || channelBuilder == null ? this.channel : channelBuilder.build();
			return new Subscription(id, color, name, mapScheme, mapType, center, tilt, radius, sqliteId, userSpecifiedSortIndex, originalSortIndex, channel);
		} catch (RuntimeException ex) {
			// Unchecked exceptions from lazy builders propagate unchanged.
			throw ex;
		} catch (Exception ex) {
			// Any other exception is wrapped, so build() declares no checked exceptions.
			throw new UndeclaredThrowableException(ex);
		}
	}
}
