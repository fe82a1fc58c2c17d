/*
 * Immutable value with a nullable Double score, a nullable Integer radius and a primitive long
 * expires, with equality and hashing over all three.
 */
package com.here.live.core.data;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Relevance implements Serializable {
    private static final long serialVersionUID = 2115149963069506416L;

    /**
     * The builder starts from score null, radius null and expires 0.
     */
    public static RelevanceBuilder getDefaultBuilder() {
        return new RelevanceBuilder().copy(new Relevance());
    }

    public final Double score;

    public final Integer radius;

    public final long expires;

    @SuppressWarnings("unused")
    private Relevance() {
        this.score = null;
        this.radius = null;
        this.expires = 0;
    }

    /**
     * Package-private; outside the package, instances come from RelevanceBuilder or the parcel
     * wrapper.
     */
    Relevance(Double score, Integer radius, long expires) {
        this.score = score;
        this.radius = radius;
        this.expires = expires;
    }

    /**
     * Boxed score is compared with Double.equals, so NaN equals NaN but 0.0 differs from -0.0;
     * null scores match each other.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }
        Relevance object = (Relevance) obj;
        return new EqualsBuilder()
            .append(this.score, object.score)
            .append(this.radius, object.radius)
            .append(this.expires, object.expires)
            .isEquals();
    }

    /**
     * Hashes the fields equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
            .append(this.score)
            .append(this.radius)
            .append(this.expires)
            .toHashCode();
    }
}
