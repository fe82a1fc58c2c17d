/*
 * Holds an immutable subscription record. It carries map presentation settings (color, scheme,
 * type, and an optional center, tilt and radius), database bookkeeping (a row id and two sort
 * indexes), and a reference to a Channel that toContentValues never writes. Instances come from
 * SubscriptionBuilder, either seeded with defaults through getDefaultBuilder or filled from a
 * database row by fromCursor. fromCursor pairs with toContentValues and the static column readers
 * to move records to and from SQLite. Equality and hashing ignore the row id and the channel, so
 * two records that differ only in those compare equal.
 */
package com.here.live.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.here.live.core.utils.GraphicsUtils;
import com.here.live.core.utils.Preconditions;
import com.here.live.core.utils.io.Exclude;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Encapsulates the definition of a subscription.
 */
public class Subscription implements Serializable {

    /**
     * Java serialization compares this value on read, and changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 2904948745563878296L;

    /**
     * Database key: The sqlite primary key.
     */
    @Exclude
    public final long sqliteId;

    /**
     * Database: The user-defined sort index.
     */
    @Exclude
    public final long userSpecifiedSortIndex;

    /**
     * Database: The original sort index.
     */
    @Exclude
    public final long originalSortIndex;

    /**
     * Subscription Id.
     */
    @SerializedName("_id")
    public final String id;

    /**
     * Subscription name.
     */
    @SerializedName("_name")
    public final String name;

    /**
     * Display color.
     */
    @SerializedName("_color")
    public final String color;

    /**
     * Map scheme.
     */
    @SerializedName("_mapScheme")
    public final String mapScheme;

    /**
     * Map type.
     */
    @SerializedName("_mapType")
    public final String mapType;

    /**
     * Map center point.
     */
    @SerializedName("_center")
    public final Geolocation center;

    /**
     * Map tilt angle.
     */
    @SerializedName("_tilt")
    public final Float tilt;

    /**
     * Map radius.
     */
    @SerializedName("_radius")
    public final Double radius;

    /**
     * A non-persisted reference to the subscribed channel.
     */
    @Exclude
    public final Channel channel;

    /**
     * CAUTION: please use the SubscriptionBuilder (Subscription.getDefaultBuilder()) instead of this constructor.
     */
    private Subscription() {
        // Defaults are -1 for the three numeric database fields, empty strings rather than null
        // for the text fields, no center, tilt or radius, and a default-built Channel.
        sqliteId = -1;
        userSpecifiedSortIndex = -1;
        originalSortIndex = -1;
        id = "";
        name = "";
        color = "";
        mapScheme = "";
        mapType = "";
        center = null;
        tilt = null;
        radius = null;
        channel = Channel.getDefaultBuilder().build();
    }

    /**
     * Get a new builder object.
     *
     * @return the builder
     */
    public static SubscriptionBuilder getDefaultBuilder() {
        // Hands a default instance from the private constructor to the new builder's copy method
        // and returns what copy returns.
        return new SubscriptionBuilder().copy(new Subscription());
    }

    Subscription(final String id, final String color, final String name, final String mapScheme, final String mapType,
                 final Geolocation center, final Float tilt, final Double radius, final long sqliteId,
                 final long userSpecifiedSortIndex, final long originalSortIndex, final Channel channel) {
        // The five strings and the channel go through Preconditions.checkNotNull. Center, tilt and
        // radius are stored as given and may be null.
        this.id = Preconditions.checkNotNull(id);
        this.color = Preconditions.checkNotNull(color);
        this.name = Preconditions.checkNotNull(name);
        this.mapScheme = Preconditions.checkNotNull(mapScheme);
        this.mapType = Preconditions.checkNotNull(mapType);
        this.center = center;
        this.tilt = tilt;
        this.radius = radius;
        this.sqliteId = sqliteId;
        this.userSpecifiedSortIndex = userSpecifiedSortIndex;
        this.originalSortIndex = originalSortIndex;
        this.channel = Preconditions.checkNotNull(channel);
    }

    /**
     * Creates an instance of Subscription based on a cursor.
     *
     * @param cursor the cursor
     * @return the Subscription built from the cursor
     */
    public static Subscription fromCursor(final Cursor cursor) {
        // Each column is read through the static getters below. The _id column becomes sqliteId.
        // The channel is not loaded from the row; a default-built Channel is attached instead.
        return new SubscriptionBuilder()
                .withId(getSubscriptionId(cursor))
                .withColor(getColor(cursor))
                .withName(getSubscriptionName(cursor))
                .withMapScheme(getMapScheme(cursor))
                .withMapType(getMapType(cursor))
                .withCenter(getCenter(cursor))
                .withTilt(getMapTilt(cursor))
                .withRadius(getMapRadius(cursor))
                .withSqliteId(getId(cursor))
                .withUserSpecifiedSortIndex(getUserSortIndex(cursor))
                .withOriginalSortIndex(getOriginalSortIndex(cursor))
                .withChannel(Channel.getDefaultBuilder().build())
                .build();
    }

    public static String getChannelId(final String subscriptionId) {
        // Takes the text before the first "@". For example, "abc@42" gives "abc", and an id with
        // no "@" is returned whole; a null argument throws NullPointerException.
        return subscriptionId.split("@")[0];
    }

    /**
     * Returns the variable-assigned content values of this model.
     *
     * @return ContentValues containing the data of the model
     */
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        // Uses the channel's own id when it is non-empty, otherwise derives it from the
        // subscription id, so "abc@42" stores "abc".
        values.put(
                "channel_id", !TextUtils.isEmpty(channel.id) ? channel.id : getChannelId(id));
        values.put("subscription_id", id);
        values.put("subscription_name", name);
        values.put("color", color);
        values.put("map_scheme", mapScheme);
        values.put("map_type", mapType);
        // Only latitude and longitude are stored, so a center's altitude is lost. A null center
        // writes both columns as NULL, which getCenter reads back as no center.
        if (center != null) {
            values.put("latitude", center.latitude);
            values.put("longitude", center.longitude);
        } else {
            // The cast selects the put(String, Double) overload; a bare null would be ambiguous
            // among the ContentValues.put overloads.
            values.put("latitude", (Double) null);
            values.put("longitude", (Double) null);
        }
        // Radius and tilt may be null and are then stored as NULL. sqliteId is never put, so this
        // map does not set the _id column.
        values.put("radius", radius);
        values.put("tilt", tilt);
        values.put("user_sort_order", userSpecifiedSortIndex);
        values.put("subscription_sort_order", originalSortIndex);
        return values;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final Subscription other = (Subscription) obj;
        // Compares every field except sqliteId and channel. hashCode uses the same ten fields,
        // which keeps the hashes of equal objects equal.
        return new EqualsBuilder()
                .append(id, other.id)
                .append(name, other.name)
                .append(color, other.color)
                .append(mapScheme, other.mapScheme)
                .append(mapType, other.mapType)
                .append(center, other.center)
                .append(tilt, other.tilt)
                .append(radius, other.radius)
                .append(userSpecifiedSortIndex, other.userSpecifiedSortIndex)
                .append(originalSortIndex, other.originalSortIndex)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder requires an odd, non-zero seed and multiplier, and 17 and 37 satisfy
        // that.
        return new HashCodeBuilder(17, 37)
                .append(id)
                .append(name)
                .append(color)
                .append(mapScheme)
                .append(mapType)
                .append(center)
                .append(tilt)
                .append(radius)
                .append(userSpecifiedSortIndex)
                .append(originalSortIndex)
                .toHashCode();
    }

    public int getColor() {
        // Converts the stored color string, passing the channel's color as the second argument to
        // GraphicsUtils.getColorFromString.
        return GraphicsUtils.getColorFromString(color, channel.getColor());
    }

    public static long getId(final Cursor cursor) {
        // Like every column getter here, this resolves its column with getColumnIndexOrThrow, so a
        // cursor lacking the column throws IllegalArgumentException. "_id" is the source of
        // sqliteId.
        return cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
    }

    public static long getUserSortIndex(final Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow("user_sort_order"));
    }

    public static long getOriginalSortIndex(final Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow("subscription_sort_order"));
    }

    public static String getChannelId(final Cursor cursor) {
        // channel_id is the column that toContentValues fills; fromCursor does not read it.
        return cursor.getString(cursor.getColumnIndexOrThrow("channel_id"));
    }

    public static String getSubscriptionId(final Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("subscription_id"));
    }

    public static String getSubscriptionName(final Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("subscription_name"));
    }

    public static String getColor(final Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("color"));
    }

    public static String getMapScheme(final Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("map_scheme"));
    }

    public static String getMapType(final Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("map_type"));
    }

    public static Double getMapRadius(final Cursor cursor) {
        final int columnIndex = cursor.getColumnIndexOrThrow("radius");
        // isNull is checked first so that an absent radius comes back as null rather than as a
        // number.
        return !cursor.isNull(columnIndex) ? cursor.getDouble(columnIndex) : null;
    }

    public static Float getMapTilt(final Cursor cursor) {
        final int columnIndex = cursor.getColumnIndexOrThrow("tilt");
        return !cursor.isNull(columnIndex) ? cursor.getFloat(columnIndex) : null;
    }

    public static Geolocation getCenter(final Cursor cursor) {
        final int latitudeColumnIndex = cursor.getColumnIndexOrThrow("latitude");
        final int longitudeColumnIndex = cursor.getColumnIndexOrThrow("longitude");
        Geolocation result = null;
        // A center is returned only when both columns are non-NULL, and either NULL yields null.
        // Altitude is not stored, so the point is built from latitude and longitude alone.
        if (!cursor.isNull(latitudeColumnIndex) && !cursor.isNull(longitudeColumnIndex)) {
            final double latitude = cursor.getDouble(latitudeColumnIndex);
            final double longitude = cursor.getDouble(longitudeColumnIndex);
            result = new Geolocation(latitude, longitude);
        }
        return result;
    }
}
