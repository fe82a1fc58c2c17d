/*
 * Immutable value with an int code, an int notify, a driver string and a Geolocation position,
 * compared and hashed over all four fields. Two shared instances exist. WITH_EXCEPTION comes from
 * the private constructor (code -1, notify 0, nulls). OK is built through MetaBuilder with code 0
 * and otherwise the same values.
 */
package com.here.live.core.data;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Meta implements Serializable {
    private static final long serialVersionUID = 1567491470397922195L;

    public static final int STATUS_EXCEPTION = -1;

    public static final int STATUS_OK = 0;

    /**
     * Uses the private no-arg constructor, so its code is STATUS_EXCEPTION.
     */
    public static final Meta WITH_EXCEPTION = new Meta();

    /**
     * Differs from WITH_EXCEPTION only in code, 0 instead of -1.
     */
    public static final Meta OK = new MetaBuilder()
        .withCode(STATUS_OK)
        .withNotify(0)
        .withPosition((Geolocation) null)
        .withDriver((String) null)
        .build();

    /**
     * The builder starts from the private constructor's values, so a caller who never sets code
     * gets STATUS_EXCEPTION, not STATUS_OK.
     */
    public static MetaBuilder getDefaultBuilder() {
        return new MetaBuilder().copy(new Meta());
    }

    public final int code;

    public final int notify;

    public final String driver;

    public final Geolocation position;

    private Meta() {
        code = STATUS_EXCEPTION;
        notify = 0;
        driver = null;
        position = null;
    }

    /**
     * Package-private; code outside this package obtains instances through MetaBuilder, the
     * constants or the parcel wrapper.
     */
    Meta(int code, int notify, String driver, Geolocation position) {
        this.code = code;
        this.notify = notify;
        this.driver = driver;
        this.position = position;
    }

    /**
     * The exact-class check means an instance of a subclass never equals a plain Meta. Position is
     * compared through Geolocation's own equals, and two null drivers count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }
        Meta object = (Meta) obj;
        return new EqualsBuilder()
            .append(this.code, object.code)
            .append(this.notify, object.notify)
            .append(this.driver, object.driver)
            .append(this.position, object.position)
            .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
            .append(this.code)
            .append(this.notify)
            .append(this.driver)
            .append(this.position)
            .toHashCode();
    }
}
