/*
 * Reads one item row from a database cursor at its current position and builds an Item from it.
 * Each getter looks its column up by name, and readItem calls them in turn to fill the builder.
 * The detailed and marker columns hold serialized blobs that are turned back into objects through
 * IOUtils.
 */
package com.here.live.core.utils;

import android.database.Cursor;

import com.here.live.core.data.Detailed;
import com.here.live.core.data.Geolocation;
import com.here.live.core.data.Item;
import com.here.live.core.data.ItemBuilder;
import com.here.live.core.data.Marker;
import com.here.live.core.data.Relevance;
import com.here.live.core.data.RelevanceBuilder;
import com.here.live.core.utils.io.IOUtils;

public class ItemCursorHelper {
    public String getName(final Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor has no column of
        // this name, so every getter here needs its column in the query projection.
        final int columnIndex = cursor.getColumnIndexOrThrow("name");
        return cursor.getString(columnIndex);
    }

    public String getType(final Cursor cursor) {
        final int columnIndex = cursor.getColumnIndexOrThrow("type");
        return cursor.getString(columnIndex);
    }

    public long getId(final Cursor cursor) {
        final int columnIndex = cursor.getColumnIndexOrThrow("_id");
        return cursor.getLong(columnIndex);
    }

    public byte[] getDetailedData(final Cursor cursor) {
        final int columnIndex = cursor.getColumnIndexOrThrow("detailed");
        return Preconditions.checkNotNull(cursor.getBlob(columnIndex));
    }

    public byte[] getMarkerData(final Cursor cursor) {
        final int columnIndex = cursor.getColumnIndexOrThrow("marker");
        // A NULL marker column yields a null array here, and getMarker then returns null, so an
        // item may have no marker.
        return cursor.getBlob(columnIndex);
    }

    /**
     * Returns null for a null array rather than passing it on to IOUtils.deserialize.
     */
    public Detailed getDetailed(final byte[] detailedData) {
        if (detailedData != null) {
            return IOUtils.deserialize(detailedData, Detailed.class);
        } else {
            return null;
        }
    }

    public Marker getMarker(final byte[] markerData) {
        if (markerData != null) {
            return IOUtils.deserialize(markerData, Marker.class);
        } else {
            return null;
        }
    }

    public Geolocation getPosition(final Cursor cursor) {
        final double latitude = getLatitude(cursor);
        final double longitude = getLongitude(cursor);
        // getLatitude and getLongitude return boxed values, which are unboxed here for the
        // Geolocation constructor.
        return new Geolocation(latitude, longitude);
    }

    Double getLongitude(final Cursor cursor) {
        final int columnIndex = cursor.getColumnIndexOrThrow("longitude");
        return Preconditions.checkNotNull(cursor.getDouble(columnIndex));
    }

    Double getLatitude(final Cursor cursor) {
        final int columnIndex = cursor.getColumnIndexOrThrow("latitude");
        return Preconditions.checkNotNull(cursor.getDouble(columnIndex));
    }

    public Relevance getRelevance(final Cursor cursor) {
        return new RelevanceBuilder()
                .withExpires(getExpires(cursor))
                .withScore(getScore(cursor))
                .withRadius(getRadius(cursor))
                .build();
    }

    long getExpires(final Cursor cursor) {
        final int columnIndex = cursor.getColumnIndexOrThrow("expires");
        return Preconditions.checkNotNull(cursor.getLong(columnIndex));
    }

    Double getScore(final Cursor cursor) {
        final int columnIndex = cursor.getColumnIndexOrThrow("score");
        // isNull is checked first because getDouble returns a primitive and cannot report a NULL
        // column; a NULL score comes back as null rather than as a number.
        if (cursor.isNull(columnIndex)) {
            return null;
        }
        return cursor.getDouble(columnIndex);
    }

    Integer getRadius(final Cursor cursor) {
        final int columnIndex = cursor.getColumnIndexOrThrow("radius");
        if (cursor.isNull(columnIndex)) {
            return null;
        }
        return cursor.getInt(columnIndex);
    }

    public String getHash(final Cursor cursor) {
        final int columnIndex = cursor.getColumnIndexOrThrow("hash");
        return cursor.getString(columnIndex);
    }

    public String getSubscription(final Cursor cursor) {
        final int columnIndex = cursor.getColumnIndexOrThrow("subscription");
        return cursor.getString(columnIndex);
    }

    public boolean isInRange(final Cursor cursor) {
        final int columnIndex = cursor.getColumnIndexOrThrow("in_range");
        // Any nonzero stored value counts as in range; ItemContentValuesHelper writes 1 or 0 to
        // this column.
        return cursor.getInt(columnIndex) != 0;
    }

    public String getAddressLabel(final Cursor cursor) {
        final int columnIndex = cursor.getColumnIndexOrThrow("address_label");
        return cursor.getString(columnIndex);
    }

    /**
     * Each getter reads the cursor's current row, so the cursor must already be positioned on a
     * row, and a column missing from it makes this throw IllegalArgumentException. The
     * subscription column is read only by getSubscription, not here.
     */
    public Item readItem(final Cursor cursor) {
        return new ItemBuilder()
                .withName(getName(cursor))
                .withType(getType(cursor))
                .withId(getId(cursor))
                .withPosition(getPosition(cursor))
                .withDetailed(getDetailed(getDetailedData(cursor)))
                .withMarker(getMarker(getMarkerData(cursor)))
                .withRelevance(getRelevance(cursor))
                .withHash(getHash(cursor))
                .withInRange(isInRange(cursor))
                .withAddressLabel(getAddressLabel(cursor))
                .build();
    }
}
