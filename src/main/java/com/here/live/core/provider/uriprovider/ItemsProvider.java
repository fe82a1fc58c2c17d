/*
 * Serves the items collection URI (items, matcher code 2) over ItemStorage and also accepts
 * inserts. Insert and update pass their values through ItemContentValuesHelper first, using the
 * location last given to setLocation. Both query paths go through queryImpl: query passes the
 * configured row limit, and queryWithoutLimit passes none. Result cursors are registered on the
 * same items URI that notifyChange signals.
 */
package com.here.live.core.provider.uriprovider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.here.live.core.data.Geolocation;
import com.here.live.core.database.ItemStorage;
import com.here.live.core.provider.LiveProviderContract;
import com.here.live.core.settings.LiveConfig;
import com.here.live.core.utils.ItemContentValuesHelper;
import com.here.live.core.utils.Preconditions;

public class ItemsProvider implements UriProvider {

    /**
     * Null until setLocation is first called; insert and update pass it to the in-range helper as
     * it is.
     */
    private Geolocation mLocation;

    private final Context mContext;
    private final ItemStorage mItemStorage;

    public ItemsProvider(Context context) {
        mContext = context;
        mItemStorage = ItemStorage.getInstance(mContext);
    }

    /**
     * This storage-taking constructor is public, unlike those of the other providers, so code
     * outside the package can supply an ItemStorage.
     */
    public ItemsProvider(Context context,
                         ItemStorage itemStorage) {
        mContext = context;
        mItemStorage = itemStorage;
    }

    @Override
    public void setLocation(Geolocation location) {
        mLocation = location;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mItemStorage.delete(uri, selection, selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only this first call checks values for null; the expiration helper then runs on the same
        // values object, and storage inserts the result.
        ItemContentValuesHelper.updateInRangeFlagIfLocationIsKnown(mLocation, Preconditions.checkNotNull(values));
        ItemContentValuesHelper.setExpirationDateIfNotPresent(values);
        return mItemStorage.insert(uri, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // The limit is read from LiveConfig on every call and turned into a string, so a changed
        // limit applies from the next query.
        return queryImpl(uri, projection, selection, selectionArgs, sortOrder,
                String.valueOf(LiveConfig.getInstance().getItemLimitForDatabaseQueries()));
    }

    /**
     * Package-private core of both query paths; a null limit is passed through to ItemStorage
     * unchanged.
     */
    Cursor queryImpl(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder, String limit) {
        final ContentResolver resolver = mContext.getContentResolver();
        Cursor cursor = mItemStorage.query(uri, projection, selection,
                selectionArgs, sortOrder, limit);
        if (cursor != null) {
            cursor.setNotificationUri(resolver, LiveProviderContract.Items.CONTENT_URI);
        }
        return cursor;
    }

    public Cursor queryWithoutLimit(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return queryImpl(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        // Same steps as ItemProvider.update: values are checked for null, given the in-range step
        // with mLocation and then the expiration step, and only then written by storage.
        ItemContentValuesHelper.updateInRangeFlagIfLocationIsKnown(mLocation, Preconditions.checkNotNull(values));
        ItemContentValuesHelper.excludeInvalidExpirationDate(Preconditions.checkNotNull(values));
        return mItemStorage.update(uri, values, selection, selectionArgs);
    }

    @Override
    public void notifyChange() {
        mContext.getContentResolver().notifyChange(LiveProviderContract.Items.CONTENT_URI, null);
    }

    @Override
    public String getType() {
        return LiveProviderContract.Items.MIME_TYPE;
    }

    @Override
    public int getUriCode() {
        return LiveProviderContract.URI_MATCHER_CODE_ITEMS;
    }
}
