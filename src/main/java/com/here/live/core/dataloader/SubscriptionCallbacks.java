/*
 * Loads every row of the subscriptions content URI with a fixed column set and maps each row to a
 * Subscription in the background reader inherited from DataCallbacks.
 */
package com.here.live.core.dataloader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.here.live.core.data.Subscription;
import com.here.live.core.provider.LiveProviderContract;

/**
 * Implementation of DataCallback for loading subscription data and mapping them into Subscription
 * objects.
 */
public class SubscriptionCallbacks extends DataCallbacks<Subscription> {

    /**
     * The cursor handed to Subscription.fromCursor holds only these thirteen columns, so any
     * column that method reads has to be listed here.
     */
    private static final String[] PROJECTION = new String[]{
        "subscription_id",
        "in_range_item_count",
        "color",
        "subscription_name",
        "map_scheme",
        "map_type",
        "latitude",
        "longitude",
        "tilt",
        "radius",
        "_id",
        "user_sort_order",
        "subscription_sort_order"
    };

    public SubscriptionCallbacks(
            final Context context,
            final LoadingListener<Subscription> listener
    ) {
        super(context, listener);
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // No selection, arguments or sort order, so all subscription rows come back in the
        // provider's default order.
        return new CursorLoader(mContext, LiveProviderContract.Subscriptions.CONTENT_URI, PROJECTION,
                null, null, null);
    }

    @Override
    Subscription readSingleRowFromCursor(final Cursor cursor) {
        return Subscription.fromCursor(cursor);
    }
}
