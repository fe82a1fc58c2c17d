/*
 * Immutable, serializable pair of an optional Response and a Meta, compared by value.
 * WITH_EXCEPTION carries no response, and EMPTY_RESPONSE carries an empty default Response with
 * Meta.OK. getDefaultBuilder starts from the same content as WITH_EXCEPTION, taken from the
 * private no-argument constructor.
 */
package com.here.live.core.data;

import com.here.live.core.utils.Preconditions;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Holds meta information and data from live response
 */
public class LiveResponse implements Serializable {

    private static final long serialVersionUID = -4525011647682331743L;

    public static final LiveResponse WITH_EXCEPTION = new LiveResponse(null, Meta.WITH_EXCEPTION);
    public static final LiveResponse EMPTY_RESPONSE = new LiveResponse(
            Response.getDefaultBuilder().build(), Meta.OK);

    public final Response response;

    public final Meta meta;

    public static LiveResponseBuilder getDefaultBuilder() {
        return new LiveResponseBuilder().copy(new LiveResponse());
    }

    LiveResponse(Response response, Meta meta) {
        this.response = response;
        this.meta = Preconditions.checkNotNull(meta);
    }

    private LiveResponse() {
        this.response = null;
        this.meta = Meta.WITH_EXCEPTION;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because getClass is compared, an instance of a subclass is never equal to a plain
        // LiveResponse, even when both fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveResponse that = (LiveResponse) o;
        return new EqualsBuilder().append(response, that.response).append(meta, that.meta).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
        return new HashCodeBuilder(17, 37).append(response).append(meta).toHashCode();
    }

}
