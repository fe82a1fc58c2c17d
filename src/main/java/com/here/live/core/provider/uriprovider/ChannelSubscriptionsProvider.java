/*
 * Serves the subscriptions of one channel (channel/#/subscriptions, matcher code 7) by passing
 * delete, insert, query and update to SubscriptionStorage with the URI unchanged, so any filtering
 * by the channel id in the path happens in storage. Results are typed as a subscription list. They
 * watch the top-level subscriptions URI, the same one notifyChange here and in
 * SubscriptionProvider signals, so a notice from either class refreshes these cursors.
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

public class ChannelSubscriptionsProvider implements UriProvider {

    private final Context mContext;
    private final SubscriptionStorage mSubscriptionStorage;

    public ChannelSubscriptionsProvider(Context context) {
        mContext = context;
        mSubscriptionStorage = SubscriptionStorage.getInstance(mContext);
    }

    /**
     * Package-private constructor that uses the given SubscriptionStorage in place of
     * SubscriptionStorage.getInstance.
     */
    ChannelSubscriptionsProvider(Context context,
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
        return mSubscriptionStorage.insert(uri, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        final ContentResolver resolver = mContext.getContentResolver();
        Cursor cursor = mSubscriptionStorage.query(
                uri, projection, selection, selectionArgs, sortOrder, null);
        if (cursor != null) {
            // The notification URI is the subscriptions collection, not the channel-specific URI
            // the query came in on, so a notice about any subscription marks these cursors.
            cursor.setNotificationUri(resolver, LiveProviderContract.Subscriptions.CONTENT_URI);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return mSubscriptionStorage.update(uri, values, selection, selectionArgs);
    }

    /**
     * Location plays no part in this provider, so the value is dropped.
     */
    @Override
    public void setLocation(Geolocation location) {
        // do nothing
    }

    @Override
    public String getType() {
        return LiveProviderContract.Subscriptions.MIME_TYPE;
    }

    @Override
    public int getUriCode() {
        return LiveProviderContract.URI_MATCHER_CODE_CHANNEL_SUBSCRIPTIONS;
    }

    @Override
    public void notifyChange() {
        mContext.getContentResolver()
                .notifyChange(LiveProviderContract.Subscriptions.CONTENT_URI, null);
    }
}
