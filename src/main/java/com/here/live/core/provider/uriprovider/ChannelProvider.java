/*
 * Serves the single-channel URI (channel/#, matcher code 3) by passing delete, query and update to
 * ChannelStorage and refusing insert. Cursors from query are registered on the channels collection
 * URI, not on the per-channel URI. notifyChange signals that same collection URI, and so does
 * ChannelsProvider, so a notice from either class refreshes cursors opened through both.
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

public class ChannelProvider implements UriProvider {

    private final Context mContext;
    private final ChannelStorage mChannelStorage;

    public ChannelProvider(Context context) {
        mContext = context;
        mChannelStorage = ChannelStorage.getInstance(mContext);
    }

    /**
     * Package-private constructor that uses the given ChannelStorage in place of the one from
     * ChannelStorage.getInstance.
     */
    ChannelProvider(Context context, ChannelStorage channelStorage) {
        mContext = context;
        mChannelStorage = channelStorage;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mChannelStorage.delete(uri, selection, selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Insert is refused for a single-channel URI; ChannelsProvider passes inserts on the
        // channels collection URI to storage.
        throw new UnsupportedOperationException("Unsupported URI " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        final ContentResolver resolver = mContext.getContentResolver();
        // Passes null as the final argument, the slot where the item providers pass a row limit.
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
     * The location is ignored here; only the item providers keep it.
     */
    @Override
    public void setLocation(Geolocation location) {
        // do nothing
    }

    @Override
    public String getType() {
        return LiveProviderContract.Channel.MIME_TYPE;
    }

    @Override
    public int getUriCode() {
        return LiveProviderContract.URI_MATCHER_CODE_CHANNEL;
    }

    @Override
    public void notifyChange() {
        mContext.getContentResolver().notifyChange(LiveProviderContract.Channels.CONTENT_URI, null);
    }
}
