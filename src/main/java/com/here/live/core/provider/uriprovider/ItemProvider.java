/*
 * Serves a single item URI (item/#, matcher code 1): delete and query go to ItemStorage, insert is
 * refused, and update values are adjusted before storage sees them. The last location given to
 * setLocation feeds the update's in-range step, so it counts only if set before the update.
 * Cursors watch the items collection URI, which notifyChange here and in ItemsProvider both
 * signal.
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

public class ItemProvider implements UriProvider {

    /**
     * Read from LiveConfig once, when the class loads, so a limit changed later is not seen here;
     * ItemsProvider reads it on every query.
     */
    public static final String MAX_ITEMS = String.valueOf(
            LiveConfig.getInstance().getItemLimitForDatabaseQueries());

    private final Context mContext;
    private final ItemStorage mItemStorage;

    /**
     * Null until setLocation is called; only update reads it.
     */
    private Geolocation mLocation;

    public ItemProvider(Context context) {
        mContext = context;
        mItemStorage = ItemStorage.getInstance(mContext);
    }

    ItemProvider(Context context, ItemStorage itemStorage) {
        mContext = context;
        mItemStorage = itemStorage;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mItemStorage.delete(uri, selection, selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Unsupported URI " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        final ContentResolver resolver = mContext.getContentResolver();
        // MAX_ITEMS is passed as the string limit argument of the storage query.
        Cursor cursor = mItemStorage.query(uri, projection, selection, selectionArgs, sortOrder,
                MAX_ITEMS);
        if (cursor != null) {
            cursor.setNotificationUri(resolver, LiveProviderContract.Items.CONTENT_URI);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        // values must be non-null. The in-range step gets mLocation, which may still be null, and
        // both helpers work on the same values object before ItemStorage writes it.
        ItemContentValuesHelper.updateInRangeFlagIfLocationIsKnown(mLocation, Preconditions.checkNotNull(values));
        ItemContentValuesHelper.excludeInvalidExpirationDate(Preconditions.checkNotNull(values));
        return mItemStorage.update(uri, values, selection, selectionArgs);
    }

    @Override
    public void notifyChange() {
        mContext.getContentResolver().notifyChange(LiveProviderContract.Items.CONTENT_URI, null);
    }

    @Override
    public void setLocation(Geolocation location) {
        this.mLocation = location;
    }

    @Override
    public String getType() {
        return LiveProviderContract.Item.MIME_TYPE;
    }

    @Override
    public int getUriCode() {
        return LiveProviderContract.URI_MATCHER_CODE_ITEM;
    }
}
