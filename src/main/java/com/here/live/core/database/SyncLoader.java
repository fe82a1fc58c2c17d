/*
 * Runs synchronous content-provider queries for subscriptions, channels and items and returns each
 * result as a list. There are four DatabaseLoader instances, one per result type. The public
 * methods only build a selection string and its arguments, then hand them to the matching loader.
 * The three id lookups share one helper that turns an id list into a column-plus-clause selection.
 * The item search combines a subscription filter and a bounding-box filter taken from QueryUtils.
 */
package com.here.live.core.database;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.here.live.core.data.BoundingBox;
import com.here.live.core.data.Channel;
import com.here.live.core.data.Item;
import com.here.live.core.data.Subscription;
import com.here.live.core.provider.LiveProviderContract;
import com.here.live.core.utils.ItemCursorHelper;

import java.util.List;

/**
 * Class responsible for loading different types of data - channels, subscriptions or items.
 * Each loading operation is synchronous.
 */
public class SyncLoader {

    /**
     * Reads only the _id column of items; getExistingItemId uses it to look an item up by its
     * hash.
     */
    private final DatabaseLoader<Long> mLongLoader;

    private final DatabaseLoader<Channel> mChannelLoader;

    private final DatabaseLoader<Subscription> mSubscriptionLoader;

    private final DatabaseLoader<Item> mItemLoader;

    /**
     * Item rows and item ids both come from the Items content URI; only the row reader and the
     * projection differ.
     */
    public SyncLoader(final ContentResolver contentResolver) {
        mLongLoader = new ItemIdLoader(contentResolver, LiveProviderContract.Items.CONTENT_URI);
        mChannelLoader = new ChannelLoader(contentResolver, LiveProviderContract.Channels.CONTENT_URI);
        mSubscriptionLoader = new SubscriptionLoader(contentResolver, LiveProviderContract.Subscriptions.CONTENT_URI);
        mItemLoader = new ItemLoader(contentResolver, LiveProviderContract.Items.CONTENT_URI);
    }

    /**
     * Lets code in this package supply the four loaders directly instead of building them from a
     * ContentResolver.
     */
    SyncLoader(final DatabaseLoader<Long> longLoader,
               final DatabaseLoader<Channel> channelLoader,
               final DatabaseLoader<Subscription> subscriptionLoader,
               final DatabaseLoader<Item> itemLoader) {
        mLongLoader = longLoader;
        mChannelLoader = channelLoader;
        mSubscriptionLoader = subscriptionLoader;
        mItemLoader = itemLoader;
    }

    public List<Subscription> loadSubscriptions(final String... subscriptionIds) {
        return load(mSubscriptionLoader, "subscription_id", subscriptionIds);
    }

    public List<Channel> loadChannels(final String... channelIds) {
        return load(mChannelLoader, "channel_id", channelIds);
    }

    /**
     * Looks items up by their row _id, with the ids passed as strings.
     */
    public List<Item> loadItemsById(final String... itemIds) {
        return load(mItemLoader, "_id", itemIds);
    }

    /**
     * Filters items by subscription and by area in a single query, sorted in an order QueryUtils
     * derives from the bounding box.
     */
    public List<Item> loadItems(
            final BoundingBox boundingBox,
            final String... subscriptionIds
    ) {
        // This is all the filter data which is needed:
        // 1. Default value for the WHERE clause
        // 2. Subscription subscriptionIds filter
        // 3. Bounding box filter
        final String selection =
                "1=1" + QueryUtils.getSubscriptionIdFilterString(
                        subscriptionIds != null ? subscriptionIds.length : 0)
                        + QueryUtils.createBoundingBoxSelection(boundingBox);

        // Argument order must follow placeholder order in the selection: subscription ids first,
        // then the bounding-box values, matching the order in which the two filter fragments were
        // appended above.
        final String[] selectionArgs = QueryUtils.joinStringArrays(
                subscriptionIds,
                QueryUtils.createBoundingBoxSelectionArgs(boundingBox)
        );

        final String sortOrder = QueryUtils.createBoundingBoxSortOrder(boundingBox);

        // Integer.MAX_VALUE is passed as the last argument, where the id lookups pass none.
        return mItemLoader.load(selection, selectionArgs,
                sortOrder, Integer.MAX_VALUE);
    }

    /**
     * A null or empty value list sends a null selection and null args, so no row filter is
     * applied, rather than a filter that matches nothing. Otherwise the selection is the column
     * name followed by the clause QueryUtils builds for values.length entries, and the values
     * become the selection args. For example, two channel ids give channel_id, a two-entry clause
     * and a two-element args array.
     */
    private <T> List<T> load(final DatabaseLoader<T> loader, final String key,
                             final String... values) {
        if (values == null || values.length == 0) {
            return loader.load(null, null);
        } else {
            return loader.load(key + QueryUtils.createInClause(values.length), values);
        }
    }

    /**
     * Returns the _id of an item whose hash column equals itemHash, or 0 when no row matches; if
     * several rows match, the first one returned wins. Callers therefore see 0 as "not found".
     */
    public long getExistingItemId(final String itemHash) {
        final String    selection       = "hash = ?";
        final String[]  selectionArgs   = new String[] { itemHash };
        final List<Long> loadedItems    = mLongLoader.load(selection, selectionArgs);
        long itemId                     = 0L;
        if (loadedItems.size() > 0) {
            itemId = loadedItems.get(0);
        }
        return itemId;
    }

    /**
     * Reads full Item objects, one per row, through ItemCursorHelper.
     */
    private static class ItemLoader extends DatabaseLoader<Item> {

        public ItemLoader(ContentResolver contentResolver, Uri uri) {
            super(contentResolver, uri, new CursorReader<Item>() {

                // One helper per reader, created together with the loader and reused for every
                // row.
                private final ItemCursorHelper mHelper = new ItemCursorHelper();

                @Override
                protected Item fromCursor(Cursor cursor) {
                    return mHelper.readItem(cursor);
                }
            });
        }
    }

    /**
     * Its projection is limited to _id, so column 0 of each row is that id.
     */
    private static class ItemIdLoader extends DatabaseLoader<Long> {

        public ItemIdLoader(ContentResolver contentResolver, Uri uri) {
            super(contentResolver, uri, new CursorReader<Long>() {
                @Override
                protected Long fromCursor(Cursor cursor) {
                    return cursor.getLong(0);
                }
            });
        }

        @Override
        protected String[] getProjection() {
            return new String[] { "_id" };
        }
    }

    private static class SubscriptionLoader extends DatabaseLoader<Subscription> {

        public SubscriptionLoader(ContentResolver contentResolver, Uri uri) {
            super(contentResolver, uri, new CursorReader<Subscription>() {
                @Override
                protected Subscription fromCursor(Cursor cursor) {
                    return Subscription.fromCursor(cursor);
                }
            });
        }
    }

    private static class ChannelLoader extends DatabaseLoader<Channel> {

        public ChannelLoader(ContentResolver contentResolver, Uri uri) {
            super(contentResolver, uri, new CursorReader<Channel>() {
                @Override
                protected Channel fromCursor(Cursor cursor) {
                    return Channel.fromCursor(cursor);
                }
            });
        }
    }
}
