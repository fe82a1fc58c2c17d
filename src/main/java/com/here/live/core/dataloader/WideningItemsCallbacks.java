/*
 * Loads items around a quad key and widens the search area until enough items are found. Each
 * instance queries the neighbour set of its own key. When the delivered list is shorter than the
 * minimum and the key is not yet empty, it restarts the same loader id with a new instance for the
 * key two characters shorter, instead of notifying the listener. The chain ends when a level has
 * enough items or the key is empty; only that last result reaches the listener.
 */
package com.here.live.core.dataloader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.common.collect.ImmutableSet;
import com.here.live.core.data.Item;
import com.here.live.core.database.CursorLoaderFactory;
import com.here.live.core.utils.TileHelper;

import java.util.List;
import java.util.Set;

public class WideningItemsCallbacks extends QuadKeyBasedItemCallbacks {
    private static final String TAG = WideningItemsCallbacks.class.getCanonicalName();

    private static final boolean DEBUG = false;

    /**
     * The number of items this level must find before its result is delivered.
     */
    private final int               mMinimumItems;

    private final String            mLocationQuadKey;

    /**
     * Needed by notifyListener to restart the loader with a wider instance.
     */
    private final LoaderManager     mLoaderManager;

    public WideningItemsCallbacks(
            final Context context,
            final LoadingListener<Item> listener,
            final CursorLoaderFactory cursorLoaderFactory,
            final String quadKey,
            final LoaderManager loaderManager,
            final int minimumItems
    ) {
        // The single-key set given to the parent is not queried, because onCreateLoader below uses
        // the neighbour keys instead.
        super(context, listener, cursorLoaderFactory, ImmutableSet.of(quadKey));

        mMinimumItems       = minimumItems;
        mLoaderManager      = loaderManager;
        mLocationQuadKey    = quadKey;
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        final Set<String> quadKeys = TileHelper.getNeighbourKeys(mLocationQuadKey);
        return mCursorLoaderFactory.createLoaderForItems(quadKeys);
    }

    @Override
    protected void notifyListener(final int loaderId, final List<Item> data) {
        final int numberOfItems = data.size();

        if ((numberOfItems < mMinimumItems) && canBroadenTheSearch(mLocationQuadKey)) {
            // Too few items: restart the loader with a wider area
            final String quadKey = getNextQuadKey(mLocationQuadKey);

            final int requestedNumberOfItems = getNumberOfRequestedItems(numberOfItems, quadKey);

            final WideningItemsCallbacks callbacks = new WideningItemsCallbacks(
                    mContext,
                    mListener,
                    mCursorLoaderFactory,
                    quadKey,
                    mLoaderManager,
                    requestedNumberOfItems
            );
            // Reuses loaderId, so the new instance replaces this one and receives all later
            // results for that id.
            mLoaderManager.restartLoader(loaderId, null, callbacks);
        } else {
            mListener.dataLoaded(loaderId, data);
        }
    }

    private int getNumberOfRequestedItems(
            final int numberOfItems,
            final String quadKey
    ) {
        // If nothing was found, the next level keeps the full minimum while it can still widen;
        // any find, or reaching the empty key, lowers it to 1. Example: with minimum 10 and key
        // 0123, finding 0 items gives key 01 and minimum 10. Finding 3 items gives key 01 and
        // minimum 1, so one item there is enough.
        return (numberOfItems <= 0 && canBroadenTheSearch(quadKey) ? mMinimumItems : 1);
    }

    private boolean canBroadenTheSearch(
            final String quadKey
    ) {
        // An empty key cannot be shortened any further.
        return quadKey.length() > 0;
    }

    private static String getNextQuadKey(final String quadKey) {
        final int length = quadKey.length();
        // Keys of two or fewer characters go straight to the empty key; for example, 01234 becomes
        // 012, then 0, then the empty key.
        if (length <= 2) {
            return "";
        } else {
            return quadKey.substring(0, length - 2);
        }
    }
}
