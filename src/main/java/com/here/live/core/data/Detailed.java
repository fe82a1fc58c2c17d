/*
 * Immutable, Serializable details record holding a place id, ten typed lists and a subscription
 * string. The lists are texts, images, timetables, actions, galleries, waypoints, tables,
 * third-party ids, channels and statuses. The package-private constructor passes every field
 * through Preconditions.checkNotNull and is used by the Parcel wrapper. The private constructor
 * yields an all-empty value that getDefaultBuilder copies into a new builder. equals and hashCode
 * cover all twelve fields, so two records that differ only in placeId are unequal.
 */
package com.here.live.core.data;

import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.SerializedName;
import com.here.live.core.data.details.Action;
import com.here.live.core.data.details.CommonImage;
import com.here.live.core.data.details.Gallery;
import com.here.live.core.data.details.Status;
import com.here.live.core.data.details.Table;
import com.here.live.core.data.details.Text;
import com.here.live.core.data.details.ThirdPartyId;
import com.here.live.core.data.details.Timetable;
import com.here.live.core.data.details.Waypoint;
import com.here.live.core.utils.Preconditions;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Detailed implements Serializable {
    private static final long serialVersionUID = 977017889322870343L;

    /**
     * Deprecated, but the constructor still requires it to be non-null, and it is still part of
     * equals, hashCode and the Parcel format.
     */
    @Deprecated
    public final String placeId;

    public final ImmutableList<Text> texts;

    public final ImmutableList<CommonImage> images;

    public final ImmutableList<Timetable> timetables;

    public final ImmutableList<Action> actions;

    public final ImmutableList<Gallery> galleries;

    public final ImmutableList<Waypoint> waypoints;

    public final ImmutableList<Table> tables;

    public final ImmutableList<ThirdPartyId> thirdPartyIds;

    public final ImmutableList<String> channels;

    public final ImmutableList<Status> statuses;

    /**
     * Gson reads and writes this field under the JSON key "channel", not "subscription".
     */
    @SerializedName("channel")
    public final String subscription;

    /**
     * Starts from empty strings and lists, so a builder that overrides nothing still holds a
     * non-null value for every field.
     */
    public static DetailedBuilder getDefaultBuilder() {
        return new DetailedBuilder().copy(new Detailed());
    }

    Detailed(
            final String placeId,
            final ImmutableList<Text> texts,
            final ImmutableList<CommonImage> images,
            final ImmutableList<Timetable> timetables,
            final ImmutableList<Action> actions,
            final ImmutableList<Gallery> galleries,
            final ImmutableList<Waypoint> waypoints,
            final ImmutableList<Table> tables,
            final ImmutableList<ThirdPartyId> thirdPartyIds,
            final ImmutableList<String> channels,
            final ImmutableList<Status> statuses,
            final String subscription
    ) {
        this.placeId = Preconditions.checkNotNull(placeId);
        this.texts = Preconditions.checkNotNull(texts);
        this.images = Preconditions.checkNotNull(images);
        this.timetables = Preconditions.checkNotNull(timetables);
        this.actions = Preconditions.checkNotNull(actions);
        this.galleries = Preconditions.checkNotNull(galleries);
        this.waypoints = Preconditions.checkNotNull(waypoints);
        this.tables = Preconditions.checkNotNull(tables);
        this.thirdPartyIds = Preconditions.checkNotNull(thirdPartyIds);
        this.channels = Preconditions.checkNotNull(channels);
        this.statuses = Preconditions.checkNotNull(statuses);
        this.subscription = Preconditions.checkNotNull(subscription);
    }

    @SuppressWarnings("ConstantConditions")
    private Detailed() {
        placeId = "";
        texts = ImmutableList.of();
        images = ImmutableList.of();
        timetables = ImmutableList.of();
        actions = ImmutableList.of();
        galleries = ImmutableList.of();
        waypoints = ImmutableList.of();
        tables = ImmutableList.of();
        thirdPartyIds = ImmutableList.of();
        channels = ImmutableList.of();
        statuses = ImmutableList.of();
        subscription = "";
    }

    /**
     * Returns the image at position, or null when position is at or past the end. With two images,
     * 1 gives the second image and 2 gives null. A negative position passes the size test and
     * reaches ImmutableList.get, which throws IndexOutOfBoundsException.
     */
    public CommonImage getImage(final int position) {
        return (images.size() > position) ? images.get(position) : null;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so a subclass instance never equals a plain Detailed.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        final Detailed detailed = (Detailed) o;

        // Compares the same fields, in the same order, that hashCode hashes, so equal objects get
        // equal hashes.
        return new EqualsBuilder()
                .append(this.subscription, detailed.subscription)
                .append(this.placeId, detailed.placeId)
                .append(this.texts, detailed.texts)
                .append(this.images, detailed.images)
                .append(this.timetables, detailed.timetables)
                .append(this.actions, detailed.actions)
                .append(this.galleries, detailed.galleries)
                .append(this.waypoints, detailed.waypoints)
                .append(this.tables, detailed.tables)
                .append(this.thirdPartyIds, detailed.thirdPartyIds)
                .append(this.channels, detailed.channels)
                .append(this.statuses, detailed.statuses)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(this.subscription)
                .append(this.placeId)
                .append(this.texts)
                .append(this.images)
                .append(this.timetables)
                .append(this.actions)
                .append(this.galleries)
                .append(this.waypoints)
                .append(this.tables)
                .append(this.thirdPartyIds)
                .append(this.channels)
                .append(this.statuses)
                .toHashCode();
    }
}
