/*
 * Writes single items to the items content URI and uses the item hash as their identity. An item
 * whose hash already has a row replaces that row; any other item is inserted. Removal deletes by
 * hash.
 */
package com.here.live.core.service;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.here.live.core.data.Item;
import com.here.live.core.database.SyncLoader;
import com.here.live.core.provider.LiveProviderContract;

public class ItemHandler {

	private final ContentResolver mContentResolver;
	private final SyncLoader mSyncLoader;

	public ItemHandler(final Context context) {
		mContentResolver = context.getApplicationContext().getContentResolver();
		mSyncLoader = new SyncLoader(mContentResolver);
	}
	
	ItemHandler(final ContentResolver contentResolver, final SyncLoader syncLoader) {
		mContentResolver = contentResolver;
		mSyncLoader = syncLoader;
	}
	
	public void postNewItem(final Item item) {
		long existingItemId = mSyncLoader.getExistingItemId(item.hash);
		// Ids above zero are existing rows; zero or a negative result means no match, so the item
		// is inserted.
		if (existingItemId > 0) {
			replaceItem(item, existingItemId);
		} else {
			doInsert(item);
		}
	}
	
	public void postRemoveItemByHash(final Item item) {
		final String selection = "hash = ?";
		final String[] args = {item.hash};
		// Deletes every row with that hash, not just one.
		delete(LiveProviderContract.Items.CONTENT_URI, selection, args);
	}
	
	private Uri doInsert(final Item item) {
		return mContentResolver.insert(LiveProviderContract.Items.CONTENT_URI, item.toContentValues());
	}
	
	private Uri replaceItem(final Item item, final long sqliteId) {
		final Uri itemSQLPartialUri = LiveProviderContract.Item.getContentUri(sqliteId);
		// The row is addressed by its id URI, so no selection is needed.
		mContentResolver.update(itemSQLPartialUri, item.toContentValues(), null, null);
		return itemSQLPartialUri;
	}
	
	private int delete(final Uri uri, final String selection, final String[] selectionArgs) {
		return mContentResolver.delete(uri, selection, selectionArgs);
	}
}
