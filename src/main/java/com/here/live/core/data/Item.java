/*
 * An immutable record for one entry: a position, name and type, relevance data, details, and an
 * optional map marker. It is created through ItemBuilder, and the "details" name mapping comes
 * from a Gson annotation. getDefaultBuilder seeds a builder from the private default constructor,
 * so callers only override what they need. The package-private constructor runs every reference
 * field except marker through Preconditions.checkNotNull. toContentValues flattens the item into a
 * database row, and equals and hashCode compare every field except id.
 */
package com.here.live.core.data;

import android.content.ContentValues;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.here.live.core.utils.Preconditions;
import com.here.live.core.utils.TileHelper;
import com.here.live.core.utils.io.Exclude;
import com.here.live.core.utils.io.IOUtils;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Item implements Serializable {

    private static final long serialVersionUID = -1817793511366658152L;

    /**
     * These string values are what the type field holds. FAVORITE is spelled "favourite" and
     * MY_LOCATION is "mylocation", so compare against these constants rather than the Java names.
     */
    public static final class Type {
        public static final String LOCATION = "location";
        public static final String RECOMMENDATION = "recommendation";
        public static final String CATEGORY = "category";
        public static final String ROUTE = "route";
        public static final String INTENT = "intent";
        public static final String FRIEND_PLACE = "friendPlace";
        public static final String GROUP = "group";
        public static final String PLACE = "place";
        public static final String TEXT = "text";
        public static final String IMAGE = "image";
        public static final String WEATHER = "weather";
        public static final String DOCUMENT = "document";
        public static final String MY_LOCATION = "mylocation";
        public static final String STATION = "station";
        public static final String DEBUG = "debug";
        public static final String UNKNOWN = "unknown";
        public static final String FAVORITE = "favourite";
    }

    /**
     * Geo-position
     */
    public final Geolocation position;

    public final String name;

    /**
     * Type of item
     */
    public final String type;

    @Exclude
    public final long id;

    /**
     * Relevance
     */
    public final Relevance relevance;

    /**
     * Details object
     */
    @SerializedName("details")
    public final Detailed detailed;

    /**
     * Point Marker
     */
    public final Marker marker;

    public final String hash;

    @Exclude
    public final boolean inRange;

    public final String addressLabel;

    /**
     * Supplies the defaults used by getDefaultBuilder: a zero position, type "unknown", id -1,
     * default relevance and details, no marker, and empty strings. These values keep the built
     * Item clear of the constructor's null checks.
     */
    private Item() {
        this.position = new Geolocation(0, 0);
        this.name = "";
        this.type = "unknown";
        this.id = -1;
        this.relevance = Relevance.getDefaultBuilder().build();
        this.detailed = Detailed.getDefaultBuilder().build();
        this.marker = null;
        this.hash = "";
        this.inRange = false;
        this.addressLabel = "";
    }

    /**
     * marker is the only reference allowed to stay null. id and inRange are primitives and are
     * taken as given.
     */
    Item(Geolocation position,
         String name,
         String type,
         long id,
         Relevance relevance,
         Detailed detailed,
         Marker marker,
         String hash,
         boolean inRange,
         String addressLabel) {
        this.position = Preconditions.checkNotNull(position);
        this.name = Preconditions.checkNotNull(name);
        this.type = Preconditions.checkNotNull(type);
        this.id = id;
        this.relevance = Preconditions.checkNotNull(relevance);
        this.detailed = Preconditions.checkNotNull(detailed);
        this.marker = marker;
        this.hash = Preconditions.checkNotNull(hash);
        this.inRange = inRange;
        this.addressLabel = Preconditions.checkNotNull(addressLabel);
    }

    public static ItemBuilder getDefaultBuilder() {
        return new ItemBuilder()
                .copy(new Item());
    }

    /**
     * Treats two items as the same entry when both hash and detailed.subscription match, ignoring
     * position, name and the other fields. TextUtils.equals counts two nulls as equal. another
     * must be non-null.
     */
    public boolean isSameItem(Item another) {
        boolean equalsByHash = TextUtils.equals(this.hash, another.hash);
        boolean tentativeEquals =
                equalsByHash && TextUtils.equals(this.detailed.subscription,
                        another.detailed.subscription);
        return tentativeEquals;
    }

    /**
     * A missing score counts as not emphasized. For example, a score of 0.5 is emphasized and 0.49
     * is not.
     */
    public boolean isEmphasized() {
        return relevance.score != null && relevance.score >= 0.5d;
    }

    /* Database support */

    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();

        contentValues.put("name", name);
        contentValues.put("type", type);
        // A null radius or score is stored as a null column value.
        contentValues.put("radius", relevance.radius);
        contentValues.put("expires", relevance.expires);
        contentValues.put("score", relevance.score);
        contentValues.put("latitude", position.latitude);
        contentValues.put("longitude", position.longitude);
        // The quad key is derived from the position at TileHelper.MAX_LEVEL.
        contentValues.put("quad_key", TileHelper.getQuadKey(position, TileHelper.MAX_LEVEL));
        // Nested objects are stored as serialized blobs. The marker column is left out entirely
        // when there is no marker.
        contentValues.put("detailed", IOUtils.serialize(detailed));
        if (null != marker)
            contentValues.put("marker", IOUtils.serialize(marker));
        contentValues.put("hash", hash);
        contentValues.put("subscription", detailed.subscription);
        contentValues.put("original_id", detailed.placeId);
        // inRange is stored as 1 or 0. id is not written to the row.
        contentValues.put("in_range", inRange ? 1 : 0);
        contentValues.put("address_label", addressLabel);

        return contentValues;
    }

    /* override */

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means an instance of a subclass never equals an Item.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        Item item = (Item) obj;
        // id is excluded, so two items that differ only in id are equal. hashCode uses the same
        // nine fields, which keeps the two methods consistent.
        return new EqualsBuilder()
                .append(hash, item.hash)
                .append(name, item.name)
                .append(type, item.type)
                .append(inRange, item.inRange)
                .append(position, item.position)
                .append(relevance, item.relevance)
                .append(detailed, item.detailed)
                .append(marker, item.marker)
                .append(addressLabel, item.addressLabel)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(hash)
                .append(name)
                .append(type)
                .append(inRange)
                .append(position)
                .append(relevance)
                .append(detailed)
                .append(marker)
                .append(addressLabel)
                .toHashCode();
    }

    public boolean is3dObject() {
        // Requires a marker whose shape is non-empty; a null or "" shape gives false.
        return marker != null && !TextUtils.isEmpty(marker.shape);
    }

    @Override
    public String toString() {
        // For example, name "Cafe" with hash "ab12" gives "Cafe(ab12)".
        return name + "(" + hash + ")";
    }

}
