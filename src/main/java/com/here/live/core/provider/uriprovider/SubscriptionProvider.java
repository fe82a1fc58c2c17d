/*
 * Serves a single subscription URI (subscription/#, matcher code 5) by passing delete, query and
 * update to SubscriptionStorage and refusing insert. Its cursors and its change notices both use
 * the subscriptions collection URI, which ChannelSubscriptionsProvider shares. A notifyChange from
 * either class therefore refreshes cursors opened through both.
 */
package com.here.live.core.provider.uriprovider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.here.live.core.data.Geolocation;
import com.here.live.core.database.SubscriptionStorage;
import com.here.live.core.provider.LiveProviderContract;

public class SubscriptionProvider implements UriProvider {

    private final Context mContext;
    private final SubscriptionStorage mSubscriptionStorage;

    public SubscriptionProvider(Context context) {
        mContext = context;
        mSubscriptionStorage = SubscriptionStorage.getInstance(mContext);
    }

    /**
     * Package-private constructor that uses the given SubscriptionStorage in place of
     * SubscriptionStorage.getInstance.
     */
    SubscriptionProvider(Context context,
                         SubscriptionStorage subscriptionStorage) {
        mContext = context;
        mSubscriptionStorage = subscriptionStorage;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mSubscriptionStorage.delete(uri, selection, selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Insert is refused for a single-subscription URI; ChannelSubscriptionsProvider passes
        // inserts on channel/#/subscriptions to storage.
        throw new UnsupportedOperationException("Unsupported URI " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        final ContentResolver resolver = mContext.getContentResolver();
        // Passes null as the final argument, the slot where the item providers pass a row limit.
        Cursor cursor = mSubscriptionStorage.query(
                uri, projection, selection, selectionArgs, sortOrder, null);
        if (cursor != null) {
            cursor.setNotificationUri(resolver, LiveProviderContract.Subscriptions.CONTENT_URI);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return mSubscriptionStorage.update(uri, values, selection, selectionArgs);
    }

    @Override
    public void setLocation(Geolocation location) {
        // nothing to do
    }

    @Override
    public String getType() {
        // Reports the single-item MIME type, while ChannelSubscriptionsProvider reports the list
        // type for the same table.
        return LiveProviderContract.Subscription.MIME_TYPE;
    }

    @Override
    public int getUriCode() {
        return LiveProviderContract.URI_MATCHER_CODE_SUBSCRIPTION;
    }

    @Override
    public void notifyChange() {
        mContext.getContentResolver()
                .notifyChange(LiveProviderContract.Subscriptions.CONTENT_URI, null);
    }
}
