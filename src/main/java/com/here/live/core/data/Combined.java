/*
 * Immutable, Serializable pair of a feature-name list and a Subscriptions value, compared and
 * hashed by both fields. Instances come from CombinedBuilder or the Parcel wrapper through the
 * package-private constructor, which passes both fields through Preconditions.checkNotNull.
 * getDefaultBuilder seeds a builder with an all-empty value.
 */
package com.here.live.core.data;

import com.google.common.collect.ImmutableList;
import com.here.live.core.utils.Preconditions;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Combined implements Serializable {
    private static final long serialVersionUID = 8195395306944911372L;

    public final ImmutableList<String> features;

    public final Subscriptions subscriptions;

    /**
     * The builder starts from empty features and an empty Subscriptions with lastModified 0, so
     * build() has non-null values even if nothing is overridden.
     */
    public static CombinedBuilder getDefaultBuilder() {
        return new CombinedBuilder().copy(new Combined());
    }

    private Combined() {
        features = ImmutableList.of();
        subscriptions = new SubscriptionsBuilder().withSubscriptions(
                ImmutableList.<Subscription>of())
                .withBundles(ImmutableList.<Subscription>of())
                .withLastModified(0L).build();
    }

    Combined(
            final ImmutableList<String> features,
            final Subscriptions subscriptions) {
        this.features = Preconditions.checkNotNull(features);
        this.subscriptions = Preconditions.checkNotNull(subscriptions);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means a subclass instance never equals a plain Combined.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        final Combined combined = (Combined) o;

        return new EqualsBuilder()
                .append(this.features, combined.features)
                .append(this.subscriptions, combined.subscriptions)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes.
        return new HashCodeBuilder(17, 37)
                .append(this.features)
                .append(this.subscriptions)
                .toHashCode();
    }
}
