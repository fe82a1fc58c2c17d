package com.here.live.core.database;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.common.collect.ImmutableSet;
import com.here.live.core.data.BoundingBox;
import com.here.live.core.provider.LiveProviderContract;
import com.here.live.core.utils.Preconditions;

import java.util.Collection;
import java.util.Set;

/**
 * A factory for creating cursor loaders with SQL filters
 */
public class CursorLoaderFactory {
    /**
     * Alias of the computed column in the projection. The sort order refers to it by this name, so
     * both must stay equal.
     */
    private static final String SUBSCRIPTION_PRIORITY = "SUBSCRIPTION_PRIORITY";
    /**
     * Minimum delay between reloads triggered by content changes.
     */
    public static final long DEFAULT_ITEM_LOADING_THROTTLE_MS = 500;

    /**
     * Sort order collections for the database query in descending order
     * <p>Results are sorted by the following fields
     * <li>Priority channel
     * <li>Item id
     */
    private static final String DEFAULT_ITEMS_SORT_ORDER = SUBSCRIPTION_PRIORITY + " DESC, "
            + "_id" + " DESC";

    private final Set<String> mSubscriptionIds;
    private final Context mContext;
    private final String mPrimarySubscription;

    /**
     * The ids are copied into an immutable set, so later changes to the caller's collection do not
     * reach the loaders. Duplicates collapse, and the set size drives the placeholder count.
     */
    public CursorLoaderFactory(Context context, Collection<String> subscriptionIds, String primarySubscription) {
        mSubscriptionIds = ImmutableSet.copyOf(subscriptionIds);
        mPrimarySubscription = primarySubscription;
        mContext = context;
    }

    /**
     * Creates a cursor loaded for active items.
     *
     * @param quadKeys a list of quadKeys to filter database results with
     *
     * @see #createLoaderForItems(java.util.Collection, long)
     */
    public Loader<Cursor> createLoaderForItems(Collection<String> quadKeys) {
        return createLoaderForItems(quadKeys, DEFAULT_ITEM_LOADING_THROTTLE_MS);
    }
    
    /**
     * Creates a cursor loader for active items of the subscribed channels.
     *
     * @param quadKeys a list of quadKeys to filter database results with
     * @param loadingThrottleMs a loading throttle delay
     * @return <code>Loader</code> for active items
     */
    public Loader<Cursor> createLoaderForItems(Collection<String> quadKeys, long loadingThrottleMs) {
        // "1=1" is an always-true base that lets the filter fragments be appended directly. The
        // arguments must follow the fragments' order, with subscription ids first and then quad
        // keys.
        final CursorLoaderBuilder cursorLoaderBuilder = createLoaderBuilder()
                .withSelection("1=1"
                        + QueryUtils.getSubscriptionIdFilterString(mSubscriptionIds.size())
                        + QueryUtils.getQuadKeyFilterString(quadKeys.size()))
                .withSelectionArgs(
                        QueryUtils.createSelectionArgsFromSubscriptionsAndKeys(mSubscriptionIds, quadKeys))
                .withProjection(getProjection());
        final CursorLoader loader = cursorLoaderBuilder.build();
        // Content changes reload the cursor at most once per this interval.
        loader.setUpdateThrottle(loadingThrottleMs);
        return loader;
    }

    /**
     * Creates a cursor loaded for active items.
     * <p/>The boundary box is used to sort entities to make sure the ones that are
     * closer to the given box come earlier than others
     *
     * @see #createLoaderForItems(BoundingBox, long)
     */
    public Loader<Cursor> createLoaderForItems(BoundingBox boundingBox) {
        return createLoaderForItems(boundingBox, DEFAULT_ITEM_LOADING_THROTTLE_MS);
    }
    
    /**
     * Creates a cursor loader for active items.
     * <p/>The boundary box is used to sort entities to make sure the ones that are
     * closer to the given box come earlier than others
     *
     * @param boundingBox a boundary box
     * @param loadingThrottleMs a loading throttle delay
     * @return <code>Loader</code> for active items
     */
    public Loader<Cursor> createLoaderForItems(BoundingBox boundingBox, long loadingThrottleMs) {
        // The array follows the set's iteration order. The same order is used for both the
        // placeholders and the arguments.
        final String[] subscriptionIdsArray = mSubscriptionIds.toArray(new String[mSubscriptionIds.size()]);
        final CursorLoaderBuilder builder = createLoaderBuilder()
                .withSelection("1=1"
                        + QueryUtils.getSubscriptionIdFilterString(mSubscriptionIds.size())
                        + QueryUtils.createBoundingBoxSelection(boundingBox))
                .withSelectionArgs(QueryUtils.joinStringArrays(subscriptionIdsArray,
                        QueryUtils.createBoundingBoxSelectionArgs(boundingBox)))
                .withProjection(getProjection());

        // Without a box the builder keeps the default order from createLoaderBuilder. With one,
        // the box-based order comes first and the default breaks ties.
        if (boundingBox != null) {
            builder.withSortOrder(QueryUtils.createBoundingBoxSortOrder(boundingBox)
                    // Then fall back to the default order
                    + ", "
                    + DEFAULT_ITEMS_SORT_ORDER);
        }

        final CursorLoader loader = builder.build();
        loader.setUpdateThrottle(loadingThrottleMs);
        return loader;
    }
    
    /**
     * Creates a new instance of CursorLoaderBuilder with a default sort order that is good for
     * active items.
     */
    CursorLoaderBuilder createLoaderBuilder() {
        // Every loader starts on the items URI with the default sort order. Callers may replace
        // the sort order afterwards.
        return new CursorLoaderBuilder()
                .withContext(mContext)
                .withContentUri(LiveProviderContract.Items.CONTENT_URI)
                .withSortOrder(DEFAULT_ITEMS_SORT_ORDER);
    }

    /**
     * Gets a list of columns for the database query. The cursor loader queries the database for
     * the item columns + a subscription priority that is 1 for items of the primary subscription
     *
     * @return A list of columns
     */
    private String[] getProjection() {
        // The CASE column is 1 for rows of the primary subscription and 0 otherwise. Sorted DESC,
        // those rows come first.
        return new String[] {
                "_id", "name", "type", "detailed", "marker", "latitude", "longitude", "radius", "expires",
                "score", "hash", "subscription", "in_range", "quad_key", "address_label",
                "CASE WHEN " + "subscription" + " = " + "'" + mPrimarySubscription + "'" + " THEN 1 ELSE 0 END AS " + SUBSCRIPTION_PRIORITY
        };
    }


    /**
     * Utility class for easier building of CursorLoaders.
     */
    static class CursorLoaderBuilder {
        private Context mContext;
        private Uri mUri;
        private String[] mProjection;
        private String mSelection;
        private String[] mSelectionArgs;
        private String mSortOrder;

        public CursorLoaderBuilder withContext(Context context) {
            mContext = context;
            return this;
        }

        public CursorLoaderBuilder withContentUri(Uri uri) {
            mUri = uri;
            return this;
        }

        public CursorLoaderBuilder withProjection(String[] projection) {
            mProjection = projection;
            return this;
        }

        public CursorLoaderBuilder withSelection(String selection) {
            mSelection = selection;
            return this;
        }

        public CursorLoaderBuilder withSelectionArgs(String[] selectionArgs) {
            mSelectionArgs = selectionArgs;
            return this;
        }

        public CursorLoaderBuilder withSortOrder(String sortOrder) {
            mSortOrder = sortOrder;
            return this;
        }

        /**
         * Only the context and URI are required. Projection, selection, arguments and sort order
         * may stay null, and a null projection returns all columns.
         */
        public CursorLoader build() {
            Preconditions.checkNotNull(mContext);
            Preconditions.checkNotNull(mUri);

            return new CursorLoader(mContext, mUri, mProjection, mSelection, mSelectionArgs, mSortOrder);
        }
    }
}
