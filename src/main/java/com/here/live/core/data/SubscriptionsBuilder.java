package com.here.live.core.data;

import com.google.common.collect.ImmutableList;
import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

/**
 * {@link Subscriptions} builder.
 *
 * @see Subscriptions for documentation
 */
public class SubscriptionsBuilder implements Builder<Subscriptions>, Cloneable {

	/**
	 * Same pattern as SubscriptionBuilder: a value, a lazy builder, and a flag for which was set
	 * last. build() prefers the value when the flag is true or no builder exists.
	 */
	protected long lastModified;
	protected Builder<Long> lastModifiedBuilder;
	protected boolean isSetLastModified;
	
	/**
	 * Unset lists stay null and reach the Subscriptions constructor as null. Start from
	 * Subscriptions.getDefaultBuilder() to get empty lists instead.
	 */
	protected ImmutableList<Subscription> subscriptions;
	protected Builder<ImmutableList<Subscription>> subscriptionsBuilder;
	protected boolean isSetSubscriptions;
	
	protected ImmutableList<Subscription> bundles;
	protected Builder<ImmutableList<Subscription>> bundlesBuilder;
	protected boolean isSetBundles;
	
	protected SubscriptionsBuilder self;

	public SubscriptionsBuilder() {
		self = this;
	}

	/**
	 * The latest timestamp at which the current subscriptions set has been changed.
	 * 
	 * @param lastModified
	 * @return Builder
	 */
	public SubscriptionsBuilder withLastModified(long lastModified) {
		this.lastModified = lastModified;
		isSetLastModified = true;
		return self;
	}

	/**
	 * The latest timestamp at which the current subscriptions set has been changed with a builder for lazy evaluation.
	 * 
	 * @param lastModified
	 * @return Builder
	 */
	public SubscriptionsBuilder withLastModified(Builder<Long> lastModified) {
		this.lastModifiedBuilder = lastModified;
		// Keeps the earlier direct value, which is only ignored while this builder is present.
		isSetLastModified = false;
		return self;
	}

	/**
	 * Subscribed channels.
	 * 
	 * @param subscriptions
	 * @return Builder
	 */
	public SubscriptionsBuilder withSubscriptions(ImmutableList<Subscription> subscriptions) {
		this.subscriptions = subscriptions;
		isSetSubscriptions = true;
		return self;
	}

	/**
	 * Subscribed channels with a builder for lazy evaluation.
	 * 
	 * @param subscriptions
	 * @return Builder
	 */
	public SubscriptionsBuilder withSubscriptions(Builder<ImmutableList<Subscription>> subscriptions) {
		this.subscriptionsBuilder = subscriptions;
		isSetSubscriptions = false;
		return self;
	}

	/**
	 * Subscribed bundles.
	 * 
	 * @param bundles
	 * @return Builder
	 */
	public SubscriptionsBuilder withBundles(ImmutableList<Subscription> bundles) {
		this.bundles = bundles;
		isSetBundles = true;
		return self;
	}

	/**
	 * Subscribed bundles with a builder for lazy evaluation.
	 * 
	 * @param bundles
	 * @return Builder
	 */
	public SubscriptionsBuilder withBundles(Builder<ImmutableList<Subscription>> bundles) {
		this.bundlesBuilder = bundles;
		isSetBundles = false;
		return self;
	}

	@Override
	public Object clone() {
		try {
			SubscriptionsBuilder copy = (SubscriptionsBuilder) super.clone();
			// Shallow copy: lists and lazy builders are shared. self is repointed so chained calls
			// stay on the copy.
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
	public SubscriptionsBuilder but() {
		return (SubscriptionsBuilder) clone();
	}

	/**
	 * Copy input model values to this builder and return it.
	 * 
	 * @param input
	 * @return Builder
	 */
	public SubscriptionsBuilder copy(Subscriptions input) {
		// Sets all three flags, so lazy builders registered earlier are no longer consulted.
		withLastModified(input.lastModified);
		withSubscriptions(input.subscriptions);
		withBundles(input.bundles);
		return self;
	}

	@Override
	public Subscriptions build() {
		try {
			// A lazy builder returning null here throws NullPointerException on unboxing.
			long lastModified = isSetLastModified || lastModifiedBuilder == null ? this.lastModified : lastModifiedBuilder.build();
			ImmutableList<Subscription> subscriptions = isSetSubscriptions || subscriptionsBuilder == null ? this.subscriptions : subscriptionsBuilder.build();
			ImmutableList<Subscription> bundles = isSetBundles || bundlesBuilder == null ? this.bundles : bundlesBuilder.build();
			return new Subscriptions(lastModified, subscriptions, bundles);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (Exception ex) {
			// Checked exceptions from lazy builders are wrapped, so build() declares none.
			// Unchecked ones are rethrown unchanged above.
			throw new UndeclaredThrowableException(ex);
		}
	}
}
