/*
 * Serves the subscriptions URI of a content provider by passing delete, insert, query and update
 * straight to a SubscriptionStorage, and adds change notification on top. Query results are
 * registered for notifications on the subscriptions content URI, and notifyChange fires that same
 * URI. A cursor returned here is therefore told about changes once notifyChange is called.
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

public class SubscriptionsProvider implements UriProvider {

	private final Context mContext;
	private final SubscriptionStorage mSubscriptionStorage;
	
	/**
	 * The public constructor gets its storage from SubscriptionStorage.getInstance; the
	 * package-private one below accepts any storage instance instead.
	 */
	public SubscriptionsProvider(final Context context) {
		mContext = context;
		mSubscriptionStorage = SubscriptionStorage.getInstance(mContext);
	}
	
	SubscriptionsProvider(final Context context, final SubscriptionStorage storage) {
		mContext = context;
		mSubscriptionStorage = storage;
	}
	
	@Override
	public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
		return mSubscriptionStorage.delete(uri, selection, selectionArgs);
	}

	@Override
	public Uri insert(final Uri uri, final ContentValues values) {
		return mSubscriptionStorage.insert(uri, values);
	}
	
	@Override
	public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs,
			final String sortOrder) {
		final ContentResolver cr = mContext.getContentResolver();
		final Cursor c = mSubscriptionStorage.query(uri, projection, selection, selectionArgs, sortOrder, null);
		if (c != null) {
			// The notification URI is always the subscriptions collection URI, whatever uri was
			// queried, so one notifyChange reaches every cursor returned by this method.
			c.setNotificationUri(cr, LiveProviderContract.Subscriptions.CONTENT_URI);
		}
		return c;
	}

	@Override
	public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
		return mSubscriptionStorage.update(uri, values, selection, selectionArgs);
	}

	@Override
	public void notifyChange() {
		final ContentResolver cr = mContext.getContentResolver();
		cr.notifyChange(LiveProviderContract.Subscriptions.CONTENT_URI, null);
	}

	@Override
	public void setLocation(final Geolocation location) {
	}

	@Override
	public String getType() {
		// The same type string is returned for every request, since getType takes no URI to tell
		// rows apart.
		return "vnd.here.cursor.dir/com.here.live.core.subscription";
	}

	@Override
	public int getUriCode() {
		return LiveProviderContract.URI_MATCHER_CODE_SUBSCRIPTIONS;
	}
}
