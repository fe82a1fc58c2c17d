/*
 * Immutable value object holding the parameters of one live update request. LiveCore reads its
 * public fields to build SensorData and to pass the exclude/only filters and the result receiver
 * on to the request client. Equality and hashing cover all ten fields, and the default builder
 * starts from the no-argument constructor's values.
 */
package com.here.live.core;

import com.here.live.core.data.BoundingBox;
import com.here.live.core.data.Geolocation;
import com.here.live.core.utils.Preconditions;

import java.io.Serializable;
import java.util.Collection;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class RequestOptions implements Serializable {

    private static final long serialVersionUID = 8701512071684168823L;

    public final LiveCoreAPI.Driver driver;
    public final Collection<String> exclude;
    public final Collection<String> only;
    public final Geolocation center;
    public final BoundingBox boundingBox;
    /**
     * Both limit and time may be null. LiveCore substitutes the current time for a null time and
     * passes limit to ServerContext unchanged.
     */
    public final Integer limit;
    public final Long time;
    public final boolean shareAction;
    public final boolean address;
    public final RequestResultReceiver resultReceiver;

    /**
     * Seeds a builder with the defaults: DRIVER_USER, every reference null and both flags false.
     */
    public static RequestOptionsBuilder getDefaultBuilder() {
        return new RequestOptionsBuilder().copy(new RequestOptions());
    }

    public RequestOptions(LiveCoreAPI.Driver driver, Collection<String> exclude, Collection<String> only,
                          Geolocation center, BoundingBox boundingBox, Integer limit, Long time,
                          boolean shareAction, boolean address, RequestResultReceiver resultReceiver) {

        // Driver is the only checked argument; every other value, null included, is stored as
        // given.
        this.driver = Preconditions.checkNotNull(driver);
        this.exclude = exclude;
        this.only = only;
        this.center = center;
        this.boundingBox = boundingBox;
        this.limit = limit;
        this.time = time;
        this.shareAction = shareAction;
        this.address = address;
        this.resultReceiver = resultReceiver;
    }

    /**
     * Same defaults that getDefaultBuilder copies.
     */
    public RequestOptions() {

        this.driver = LiveCoreAPI.Driver.DRIVER_USER;
        this.exclude = null;
        this.only = null;
        this.center = null;
        this.boundingBox = null;
        this.limit = null;
        this.time = null;
        this.shareAction = false;
        this.address = false;
        this.resultReceiver = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means that an instance of a subclass is never equal to a plain
        // RequestOptions.
        if (o == null || getClass() != o.getClass()) return false;

        RequestOptions that = (RequestOptions) o;

            // Compares the same ten fields that hashCode uses; the collections are compared with
            // their own equals.
            return new EqualsBuilder()
                                    .append(driver, that.driver)
                                    .append(exclude, that.exclude)
                                    .append(this.only, that.only)
                                    .append(center, that.center)
                                    .append(boundingBox, that.boundingBox)
                                    .append(limit, that.limit)
                                    .append(time, that.time)
                                    .append(shareAction, that.shareAction)
                                    .append(address, that.address)
                                    .append(resultReceiver, that.resultReceiver)
                    .isEquals();
    }

    @Override
    public int hashCode() {

        // HashCodeBuilder needs an odd seed and an odd multiplier. It hashes the fields equals
        // compares, so equal objects hash alike.
        return new HashCodeBuilder(17, 37)
                                   .append(driver)
                                   .append(exclude)
                                   .append(this.only)
                                   .append(center)
                                   .append(boundingBox)
                                   .append(limit)
                                   .append(time)
                                   .append(shareAction)
                                   .append(address)
                    .append(resultReceiver)
                    .toHashCode();
    }
}
