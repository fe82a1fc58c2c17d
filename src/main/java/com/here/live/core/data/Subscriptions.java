package com.here.live.core.data;

import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.SerializedName;
import com.here.live.core.utils.Preconditions;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Channel subscriptions data object.
 */
public class Subscriptions implements Serializable{
	
	/**
	 * Keep this stable. Changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -3036880379430983485L;

	/**
	 * Returns a {@link SubscriptionsBuilder} initialized with the values of an empty Subscriptions object.
	 */
	public static SubscriptionsBuilder getDefaultBuilder() {
		// Starts from lastModified 0 and empty lists, so a builder obtained here builds without
		// null lists.
		return new SubscriptionsBuilder().copy(new Subscriptions());
	}
	
	/**
	 * The latest timestamp at which the current subscriptions set has been
	 * changed.
	 */
	public final long lastModified;
	
	/** Subscribed channels. */
	@SerializedName("channels")
	public final ImmutableList<Subscription> subscriptions;
	
	/** Subscribed bundles. */
	@SerializedName("bundles")
	public final ImmutableList<Subscription> bundles;

	/**
	 * Creates a new, empty Subscriptions object.
	 */
	private Subscriptions() {
		// Used by getDefaultBuilder(). Lists start empty rather than null.
		this.lastModified = 0;
		this.subscriptions = ImmutableList.of();
		this.bundles = ImmutableList.of();
	}
	/**
	 * Creates a new Subscriptions object.
	 * 
	 * @param lastModified
	 * @param subscriptions
	 * @param bundles
	 */
	public Subscriptions(
			long lastModified,
			ImmutableList<Subscription> subscriptions,
			ImmutableList<Subscription> bundles) {
		this.lastModified = lastModified;
		// Unlike the private constructor, this one does not replace null lists with empty ones;
		// they are passed to checkNotNull as given.
		this.subscriptions = Preconditions.checkNotNull(subscriptions);
		this.bundles = Preconditions.checkNotNull(bundles);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Requires an exact class match, so a subclass instance never equals a Subscriptions.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}

		Subscriptions other = (Subscriptions) obj;
		return new EqualsBuilder()
				.append(lastModified, other.lastModified)
				.append(subscriptions, other.subscriptions)
				.append(bundles, other.bundles)
				.isEquals();
	}
	
	@Override
	public int hashCode() {
		// Must combine the same three fields as equals(), so equal objects share a hash code.
		return new HashCodeBuilder(17, 37)
				.append(lastModified)
				.append(subscriptions)
				.append(bundles)
				.toHashCode();
	}
}
