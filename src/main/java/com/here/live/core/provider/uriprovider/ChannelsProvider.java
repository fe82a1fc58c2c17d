/*
 * Serves the channels collection URI (channels, matcher code 4) by passing every operation, insert
 * included, to ChannelStorage. Query results are registered on the same collection URI that
 * notifyChange signals. ChannelProvider uses that URI too, so a change announced by either class
 * refreshes cursors opened through both.
 */
package com.here.live.core.provider.uriprovider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.here.live.core.data.Geolocation;
import com.here.live.core.database.ChannelStorage;
import com.here.live.core.provider.LiveProviderContract;

public class ChannelsProvider implements UriProvider {

    private final Context mContext;
    private final ChannelStorage mChannelStorage;

    public ChannelsProvider(Context context) {
        mContext = context;
        mChannelStorage = ChannelStorage.getInstance(mContext);
    }

    /**
     * Package-private constructor that takes a ChannelStorage in place of
     * ChannelStorage.getInstance.
     */
    ChannelsProvider(Context context,
                     ChannelStorage channelStorage) {
        mContext = context;
        mChannelStorage = channelStorage;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mChannelStorage.delete(uri, selection, selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // ChannelProvider refuses inserts on a single-channel URI, but inserts are accepted here
        // and handed to storage; the returned URI comes from ChannelStorage.
        return mChannelStorage.insert(uri, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        final ContentResolver resolver = mContext.getContentResolver();
        // Passes null as the final argument, the slot where ItemsProvider passes its row limit.
        Cursor cursor = mChannelStorage.query(
                uri, projection, selection, selectionArgs, sortOrder, null);
        if (cursor != null) {
            cursor.setNotificationUri(resolver, LiveProviderContract.Channels.CONTENT_URI);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return mChannelStorage.update(uri, values, selection, selectionArgs);
    }

    /**
     * No location is kept, because nothing in this class reads one.
     */
    @Override
    public void setLocation(Geolocation location) {
        // do nothing
    }

    @Override
    public String getType() {
        return LiveProviderContract.Channels.MIME_TYPE;
    }

    @Override
    public int getUriCode() {
        return LiveProviderContract.URI_MATCHER_CODE_CHANNELS;
    }

    @Override
    public void notifyChange() {
        mContext.getContentResolver().notifyChange(LiveProviderContract.Channels.CONTENT_URI, null);
    }
}
