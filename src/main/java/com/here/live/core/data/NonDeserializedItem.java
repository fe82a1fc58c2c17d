package com.here.live.core.data;

import android.database.Cursor;

import com.here.live.core.utils.ItemCursorReader;

import java.util.ArrayList;
import java.util.List;

/**
 * An Item plus its associated serialized detailed data and marker data.
 */
public class NonDeserializedItem {

    final Item mPartialItem;
    final byte[] mDetailedData;
    final byte[] mMarkerData;

    /**
     * Reads whichever row the cursor is on now, so the caller must position it first. Detailed
     * starts as the default until deserialize fills it in.
     */
    NonDeserializedItem(final Cursor cursor, final ItemCursorReader helper) {
        mPartialItem = new ItemBuilder()
                .withName(helper.readName(cursor))
                .withType(helper.readType(cursor))
                .withId(helper.readId(cursor))
                .withPosition(helper.readPosition(cursor))
                .withDetailed(Detailed.getDefaultBuilder())
                .withRelevance(helper.readRelevance(cursor))
                .withHash(helper.readHash(cursor))
                .withInRange(helper.readInRange(cursor))
                .withSubscriptionName(helper.readSubscriptionName(cursor))
                .withSubscriptionColor(helper.readSubscriptionColor(cursor))
                .withSubscriptionIconUrl(helper.readSubscriptionIconUrl(cursor))
                .build();

        // The blobs are kept raw and are only parsed in Factory.deserialize.
        mMarkerData = helper.readMarkerData(cursor);
        mDetailedData = helper.readDetailedData(cursor);
    }

    /**
     * The arrays are stored as given, not copied.
     */
    NonDeserializedItem(final Item item, final byte[] detailedData,
                        final byte[] markersData) {
        mPartialItem = item;
        mDetailedData = detailedData;
        mMarkerData = markersData;
    }

    /**
     * The geolocation of the item.
     *
     * @return geolocation the geolocation of an item.
     */
    public Geolocation getGeolocation() {
        return mPartialItem.position;
    }

    /**
     * Factory to create Items from serialized data.
     */
    public static class Factory {

        private final ItemCursorReader mHelper;

        public Factory() {
            this(new ItemCursorReader());
        }

        Factory(final ItemCursorReader helper) {
            mHelper = helper;
        }

        /**
         * Constructs the list of non-deserialized items from a cursor.
         *
         * @param cursor the cursor to get data from.
         * @param count  the number of items.
         * @return the list of items.
         */
        public List<NonDeserializedItem> extractItemsFromCursor(final Cursor cursor,
                                                                final int count) {
            // A negative count makes the ArrayList constructor throw IllegalArgumentException. A
            // count of 0 gives an empty list.
            final List<NonDeserializedItem> items
                    = new ArrayList<>(count);
            // Reads rows 0 to count-1 from the start, whatever the cursor's earlier position, and
            // leaves it on the last row read.
            for (int i = 0; i < count; ++i) {
                cursor.moveToPosition(i);
                items.add(readNonDeserializedItem(cursor));
            }
            return items;
        }

        /**
         * Deserialize a NonDeserialized item into a normal item.
         *
         * @param item the item to deserialize.
         * @return the parsed and deserialized version of the item.
         */
        public Item deserialize(final NonDeserializedItem item) {
            // Copies every cursor-read field first, then replaces marker and detailed with the
            // parsed blobs.
            return new ItemBuilder()
                    .copy(item.mPartialItem)
                    .withMarker(mHelper.parseMarker(item.mMarkerData))
                    .withDetailed(mHelper.parseDetailed(item.mDetailedData))
                    .build();
        }

        NonDeserializedItem readNonDeserializedItem(final Cursor cursor) {
            return new NonDeserializedItem(cursor, mHelper);
        }
    }
}
