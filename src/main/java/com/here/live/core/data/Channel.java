/*
 * Holds one channel's settings as an immutable value with public final fields, and converts it to
 * and from SQLite rows. A default instance from the private no-argument constructor seeds
 * ChannelBuilder in getDefaultBuilder. The package-private all-fields constructor runs
 * checkNotNull on every reference argument except tilt, radius and center. fromCursor reads a row
 * and toContentValues writes the same column names back: booleans as 1 or 0, string lists as
 * comma-separated text, icon sets as serialized blobs and center as two coordinate columns. equals
 * and hashCode compare content but not the database row id.
 */
package com.here.live.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.SerializedName;
import com.here.live.core.utils.GraphicsUtils;
import com.here.live.core.utils.io.Exclude;
import com.here.live.core.utils.io.IOUtils;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.StringUtils;

import static com.here.live.core.utils.Preconditions.checkNotNull;

public class Channel implements Serializable {
    /**
     * Fixes the Java serialization form; changing it makes previously serialized channels fail to
     * deserialize.
     */
    private static final long serialVersionUID = 6288092544614686521L;

    /**
     * Passed to GraphicsUtils.getColorFromString as the fallback value in getColor.
     */
    public static final int DEFAULT_COLOR = 0xFF808080;

    /**
     * Separator for the list columns. An entry that itself contains a comma comes back as several
     * entries after a database round trip.
     */
    private static final String COMMA = ",";
    public final String name;
    public final String url;
    public final String description;
    @Deprecated
    public final String icon;
    public final String image;
    /**
     * Gson maps the JSON key markerColor to this field.
     */
    @SerializedName("markerColor")
    public final String color;
    public final String developer;
    public final String id;
    /**
     * Row id read from the _id column, and -1 in the defaults. toContentValues never writes it,
     * and equals and hashCode ignore it.
     */
    @Exclude
    public final long sqliteId;
    public final String source;
    public final String sourceUrl;
    @Deprecated
    public final String sourceIcon;
    public final String termsUrl;
    public final String overlayUrl;
    public final String overlayType;
    public final long reloadInterval;
    public final int reloadCount;
    public final String type;
    public final String mapScheme;
    public final String mapType;
    /**
     * tilt, radius and center are the only reference fields the constructor accepts unchecked;
     * both the database and the parcel forms encode their absence as null.
     */
    public final Float tilt;

    public final Double radius;
    public final Geolocation center;
    public final IconSet icons;
    public final IconSet sourceIcons;
    public final long lastModified;
    public final boolean local;
    public final boolean globalCoverage;
    public final boolean hasCoverage;
    public final int ranking;
    public final boolean configurable;
    /**
     * Stored in the database as comma-separated text and in the parcel as Java-serialized objects.
     */
    public final ImmutableList<String> countryCoverage;
    public final ImmutableList<String> capabilities;
    public final ImmutableList<String> categories;

    /**
     * Default state that getDefaultBuilder copies. Every field checked by the all-fields
     * constructor gets a non-null value here. hasCoverage starts true while globalCoverage starts
     * false, and ranking starts at 2000.
     */
    private Channel() {
        this.name = "";
        this.url = "";
        this.description = "";
        this.icon = "";
        this.image = "";
        this.color = "";
        this.developer = "";
        this.configurable = false;
        this.ranking = 2000;
        this.id = "";
        this.sqliteId = -1;
        this.source = "";
        this.sourceUrl = "";
        this.sourceIcon = "";
        this.termsUrl = "";
        this.globalCoverage = false;
        this.hasCoverage = true;
        this.countryCoverage = ImmutableList.of();
        this.overlayUrl = "";
        this.overlayType = "";
        this.reloadInterval = 0L;
        this.reloadCount = 0;
        this.capabilities = ImmutableList.of();
        this.categories = ImmutableList.of();
        this.type = "";
        this.mapScheme = "";
        this.mapType = "";
        this.tilt = null;
        this.radius = null;
        this.center = null;
        this.icons = IconSet.getDefaultBuilder().build();
        this.sourceIcons = IconSet.getDefaultBuilder().build();
        this.lastModified = 0L;
        this.local = false;
    }

    /**
     * Returns a ChannelBuilder pre-filled by copying a fresh default instance.
     */
    public static ChannelBuilder getDefaultBuilder() {
        return new ChannelBuilder().copy(new Channel());
    }

    /**
     * Channel$$Parcelable.readChannel calls this constructor with its values in position order, so
     * reordering or inserting parameters silently swaps fields there. Primitive arguments are
     * stored without any range check; for example, ranking may be any int.
     */
    Channel(final String name,
            final String url,
            final String description,
            final String icon,
            final String image,
            final String color,
            final String developer,
            final boolean configurable,
            final int ranking,
            final String id,
            final long sqliteId,
            final String source,
            final String sourceUrl,
            final String sourceIcon,
            final String termsUrl,
            final boolean globalCoverage,
            final boolean hasCoverage,
            final ImmutableList<String> countryCoverage,
            final String overlayUrl,
            final String overlayType,
            final long reloadInterval,
            final int reloadCount,
            final ImmutableList<String> capabilities,
            final ImmutableList<String> categories,
            final String type,
            final String mapScheme,
            final String mapType,
            final Float tilt,
            final Double radius,
            final Geolocation center,
            final IconSet icons,
            final IconSet sourceIcons,
            final long lastModified,
            final boolean local) {
        this.name = checkNotNull(name);
        this.url = checkNotNull(url);
        this.description = checkNotNull(description);
        this.icon = checkNotNull(icon);
        this.image = checkNotNull(image);
        this.color = checkNotNull(color);
        this.developer = checkNotNull(developer);
        this.configurable = configurable;
        this.ranking = ranking;
        this.id = checkNotNull(id);
        this.sqliteId = sqliteId;
        this.source = checkNotNull(source);
        this.sourceUrl = checkNotNull(sourceUrl);
        this.sourceIcon = checkNotNull(sourceIcon);
        this.termsUrl = checkNotNull(termsUrl);
        this.globalCoverage = globalCoverage;
        this.hasCoverage = hasCoverage;
        this.countryCoverage = checkNotNull(countryCoverage);
        this.overlayUrl = checkNotNull(overlayUrl);
        this.overlayType = checkNotNull(overlayType);
        this.reloadInterval = reloadInterval;
        this.reloadCount = reloadCount;
        this.capabilities = checkNotNull(capabilities);
        this.categories = checkNotNull(categories);
        this.type = checkNotNull(type);
        this.mapScheme = checkNotNull(mapScheme);
        this.mapType = checkNotNull(mapType);
        this.tilt = tilt;
        this.radius = radius;
        this.center = center;
        this.icons = checkNotNull(icons);
        this.sourceIcons = checkNotNull(sourceIcons);
        this.lastModified = lastModified;
        this.local = local;
    }

    /**
     * Builds a channel from the cursor's current row, so the caller must position the cursor
     * first. getColumnIndexOrThrow throws IllegalArgumentException for any missing column. Integer
     * flags become true only when equal to 1. tilt and radius become null when their column holds
     * SQL NULL, matching the nulls toContentValues stores.
     */
    public static Channel fromCursor(final Cursor cursor) {
        return new ChannelBuilder()
                .withSqliteId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")))
                .withId(cursor.getString(cursor.getColumnIndexOrThrow("channel_id")))
                .withName(cursor.getString(cursor.getColumnIndexOrThrow("channel_name")))
                .withUrl(cursor.getString(cursor.getColumnIndexOrThrow("channel_url")))
                .withDescription(cursor.getString(cursor.getColumnIndexOrThrow("channel_description")))
                .withIcon(cursor.getString(cursor.getColumnIndexOrThrow("channel_icon")))
                .withImage(cursor.getString(cursor.getColumnIndexOrThrow("channel_image")))
                .withColor(cursor.getString(cursor.getColumnIndexOrThrow("channel_color")))
                .withDeveloper(cursor.getString(cursor.getColumnIndexOrThrow("channel_developer")))
                .withConfigurable(cursor.getInt(cursor.getColumnIndexOrThrow("channel_configurable")) == 1)
                .withRanking(cursor.getInt(cursor.getColumnIndexOrThrow("channel_ranking")))
                .withSource(cursor.getString(cursor.getColumnIndexOrThrow("channel_source")))
                .withSourceUrl(cursor.getString(cursor.getColumnIndexOrThrow("channel_source_url")))
                .withSourceIcon(cursor.getString(cursor.getColumnIndexOrThrow("channel_source_icon")))
                .withTermsUrl(cursor.getString(cursor.getColumnIndexOrThrow("channel_terms_url")))
                .withGlobalCoverage(cursor.getInt(cursor.getColumnIndexOrThrow("channel_global_coverage")) == 1)
                .withHasCoverage(cursor.getInt(cursor.getColumnIndexOrThrow("channel_has_coverage")) == 1)
                .withCountryCoverage(createListFromCommaSeparatedString(cursor.getString(cursor.getColumnIndexOrThrow("channel_country_coverage"))))
                .withOverlayUrl(cursor.getString(cursor.getColumnIndexOrThrow("channel_overlay_url")))
                .withOverlayType(cursor.getString(cursor.getColumnIndexOrThrow("channel_overlay_type")))
                .withReloadInterval(cursor.getLong(cursor.getColumnIndexOrThrow("channel_reload_interval")))
                .withReloadCount(cursor.getInt(cursor.getColumnIndexOrThrow("channel_reload_count")))
                .withCapabilities(createListFromCommaSeparatedString(cursor.getString(cursor.getColumnIndexOrThrow("channel_capabilities"))))
                .withCategories(createListFromCommaSeparatedString(cursor.getString(cursor.getColumnIndexOrThrow("channel_categories"))))
                .withType(cursor.getString(cursor.getColumnIndexOrThrow("channel_type")))
                .withMapScheme(cursor.getString(cursor.getColumnIndexOrThrow("channel_map_scheme")))
                .withMapType(cursor.getString(cursor.getColumnIndexOrThrow("channel_map_type")))
                .withTilt(
                        cursor.isNull(cursor.getColumnIndex("channel_tilt"))
                                ? null
                                : Float.valueOf(cursor.getFloat(cursor.getColumnIndexOrThrow("channel_tilt")))
                )
                .withRadius(
                        !cursor.isNull(cursor.getColumnIndex("channel_radius"))
                                ? Double.valueOf(cursor.getDouble(cursor.getColumnIndexOrThrow("channel_radius")))
                                : null
                )
                .withCenter(getCenter(cursor))
                .withIcons(getIconSet(cursor, "channel_icons"))
                .withSourceIcons(getIconSet(cursor, "channel_source_icons"))
                .withLastModified(cursor.getLong(cursor.getColumnIndexOrThrow("channel_last_modified")))
                .withLocal(cursor.getInt(cursor.getColumnIndexOrThrow("channel_local")) == 1)
                .build();
    }

    /**
     * Reads a blob column and turns it back into an IconSet with IOUtils.deserialize, the inverse
     * of the IOUtils.serialize call in toContentValues. The blob goes through checkNotNull first.
     */
    private static IconSet getIconSet(final Cursor cursor, final String columnId) {
        return IOUtils.deserialize(
                checkNotNull(cursor.getBlob(cursor.getColumnIndexOrThrow(columnId))),
                IconSet.class);
    }

    /**
     * Returns null unless both coordinate columns hold values; for example, latitude 52.5 with a
     * NULL longitude gives no center. Only latitude and longitude columns exist, so the
     * two-argument Geolocation constructor is used.
     */
    private static Geolocation getCenter(final Cursor cursor) {
        final int latitudeColumn = cursor.getColumnIndexOrThrow("channel_center_latitude");
        final int longitudeColumn = cursor.getColumnIndexOrThrow("channel_center_longitude");
        if (cursor.isNull(latitudeColumn) || cursor.isNull(longitudeColumn)) {
            return null;
        } else {
            final double latitude = cursor.getDouble(latitudeColumn);
            final double longitude = cursor.getDouble(longitudeColumn);
            return new Geolocation(latitude, longitude);
        }
    }

    /**
     * Splits on commas and drops blank pieces without trimming the rest. For example, "a,,b, c"
     * gives [a, b, " c"], and an empty string gives an empty list.
     */
    static ImmutableList<String> createListFromCommaSeparatedString(final String str) {
        final String[] split = TextUtils.split(str, COMMA);

        final ImmutableList.Builder<String> builder = ImmutableList.builder();
        for (final String capability : split) {
            if (!StringUtils.isBlank(capability)) {
                builder.add(capability);
            }
        }
        return builder.build();
    }

    /**
     * Inverse of createListFromCommaSeparatedString: blank entries are dropped before joining. For
     * example, [a, "", b] gives "a,b", and an empty list gives an empty string.
     */
    static String createCommaSeparatedString(final ImmutableList<String> strList) {
        final ImmutableList.Builder<String> builder = ImmutableList.builder();
        for (final String str : strList) {
            if (!StringUtils.isBlank(str)) {
                builder.add(str);
            }
        }
        return StringUtils.join(builder.build(), COMMA);
    }

    /**
     * Maps every field except sqliteId to the column names fromCursor reads, so a new field has to
     * be added in both places. A null tilt or radius is stored as SQL NULL.
     */
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("channel_id", id);
        values.put("channel_name", name);
        values.put("channel_configurable", configurable);
        values.put("channel_description", description);
        values.put("channel_developer", developer);
        values.put("channel_icon", icon);
        values.put("channel_image", image);
        values.put("channel_color", color);
        values.put("channel_url", url);
        values.put("channel_ranking", ranking);
        values.put("channel_source", source);
        values.put("channel_source_url", sourceUrl);
        values.put("channel_source_icon", sourceIcon);
        values.put("channel_terms_url", termsUrl);
        values.put("channel_global_coverage", globalCoverage ? 1 : 0);
        values.put("channel_has_coverage", hasCoverage ? 1 : 0);
        values.put("channel_country_coverage", createCommaSeparatedString(countryCoverage));
        values.put("channel_overlay_url", overlayUrl);
        values.put("channel_overlay_type", overlayType);
        values.put("channel_reload_interval", reloadInterval);
        values.put("channel_reload_count", reloadCount);
        values.put("channel_capabilities", createCommaSeparatedString(capabilities));
        values.put("channel_categories", createCommaSeparatedString(categories));
        values.put("channel_type", type);
        values.put("channel_map_scheme", mapScheme);
        values.put("channel_map_type", mapType);
        values.put("channel_tilt", tilt);
        values.put("channel_radius", radius);
        // Both coordinate columns are always written, as NULL when center is null, so an update
        // clears an earlier center instead of leaving it in place.
        if (center != null) {
            values.put("channel_center_latitude", center.latitude);
            values.put("channel_center_longitude", center.longitude);
        } else {
            values.put("channel_center_latitude", (Double) null);
            values.put("channel_center_longitude", (Double) null);
        }
        // Icon sets are stored as blobs that getIconSet reads back.
        values.put("channel_icons", IOUtils.serialize(icons));
        values.put("channel_source_icons", IOUtils.serialize(sourceIcons));
        values.put("channel_last_modified", lastModified);
        values.put("channel_local", local ? 1 : 0);
        return values;
    }

    /**
     * Parses the stored color string, passing DEFAULT_COLOR as the fallback.
     */
    public int getColor() {
        return GraphicsUtils.getColorFromString(color, DEFAULT_COLOR);
    }

    /**
     * Comparing getClass means an instance of a subclass never equals a plain Channel. sqliteId is
     * not compared, so channels with the same content loaded from two different rows compare
     * equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            final Channel otherChannel = (Channel) o;
            return new EqualsBuilder()
                    .append(id, otherChannel.id)
                    .append(name, otherChannel.name)
                    .append(url, otherChannel.url)
                    .append(description, otherChannel.description)
                    .append(icon, otherChannel.icon)
                    .append(image, otherChannel.image)
                    .append(color, otherChannel.color)
                    .append(developer, otherChannel.developer)
                    .append(source, otherChannel.source)
                    .append(sourceUrl, otherChannel.sourceUrl)
                    .append(sourceIcon, otherChannel.sourceIcon)
                    .append(termsUrl, otherChannel.termsUrl)
                    .append(configurable, otherChannel.configurable)
                    .append(ranking, otherChannel.ranking)
                    .append(globalCoverage, otherChannel.globalCoverage)
                    .append(countryCoverage, otherChannel.countryCoverage)
                    .append(overlayUrl, otherChannel.overlayUrl)
                    .append(overlayType, otherChannel.overlayType)
                    .append(reloadInterval, otherChannel.reloadInterval)
                    .append(reloadCount, otherChannel.reloadCount)
                    .append(capabilities, otherChannel.capabilities)
                    .append(categories, otherChannel.categories)
                    .append(type, otherChannel.type)
                    .append(mapScheme, otherChannel.mapScheme)
                    .append(mapType, otherChannel.mapType)
                    .append(tilt, otherChannel.tilt)
                    .append(radius, otherChannel.radius)
                    .append(center, otherChannel.center)
                    .append(icons, otherChannel.icons)
                    .append(sourceIcons, otherChannel.sourceIcons)
                    .append(lastModified, otherChannel.lastModified)
                    .append(local, otherChannel.local)
                    .isEquals();
        }
    }

    /**
     * Must agree with equals: equal channels have to produce equal hashes, so any field added to
     * equals should be appended here too. 17 and 37 are the builder's starting value and
     * multiplier.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(id)
                .append(name)
                .append(url)
                .append(description)
                .append(icon)
                .append(image)
                .append(color)
                .append(description)
                .append(source)
                .append(sourceUrl)
                .append(sourceIcon)
                .append(termsUrl)
                .append(configurable)
                .append(ranking)
                .append(globalCoverage)
                .append(countryCoverage)
                .append(overlayUrl)
                .append(overlayType)
                .append(reloadInterval)
                .append(reloadCount)
                .append(capabilities)
                .append(categories)
                .append(type)
                .append(mapScheme)
                .append(mapType)
                .append(tilt)
                .append(radius)
                .append(center)
                .append(icons)
                .append(sourceIcons)
                .append(lastModified)
                .append(local)
                .toHashCode();
    }


    /**
     * Exact, case-sensitive match against the capabilities list. For example,
     * hasCapability(Capability.NO_ROUTING) is true only if "noRouting" is an entry; because
     * entries are not trimmed, " noRouting" would not match.
     */
    public boolean hasCapability(final String capability) {
        return capabilities.contains(capability);
    }

    /**
     * Known capability strings to pass to hasCapability; the capabilities list may also hold other
     * values.
     */
    public static final class Capability {
        public static final String NO_CLUSTERING = "noClustering";
        public static final String NO_COMBINATION = "noCombination";
        public static final String NO_COLLECTING = "noCollecting";
        public static final String NO_SHARING = "noSharing";
        public static final String NO_ROUTING = "noRouting";
        public static final String NO_MATCHING = "noMatching";
        public static final String NO_ITEMS = "noItems";
    }
}
