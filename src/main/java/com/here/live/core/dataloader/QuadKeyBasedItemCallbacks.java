/*
 * Loads the items of a set of quad keys. onCreateLoader hands the stored keys to a
 * CursorLoaderFactory, whose other filters were fixed when that factory was built. The inherited
 * background reader then maps each row to an Item with ItemCursorHelper before the list reaches
 * the listener.
 */
package com.here.live.core.dataloader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import androidx.loader.content.Loader;

import com.here.live.core.data.Item;
import com.here.live.core.database.CursorLoaderFactory;
import com.here.live.core.utils.ItemCursorHelper;
import com.here.live.core.utils.Preconditions;

import java.util.Collection;

/**
 * Implementation of DataCallback for loading items for a collection of quad keys and mapping
 * them into Item objects.
 */
public class QuadKeyBasedItemCallbacks extends DataCallbacks<Item> {

    private final Collection<String> mQuadKeys;

    private final ItemCursorHelper mItemCursorHelper;

    /**
     * Protected so WideningItemsCallbacks can build loaders for other keys from the same factory.
     */
    protected final CursorLoaderFactory mCursorLoaderFactory;

    public QuadKeyBasedItemCallbacks(
            final Context context,
            final LoadingListener<Item> listener,
            final CursorLoaderFactory cursorLoaderFactory,
            final Collection<String> quadKeys) {
        // Supplies a fresh ItemCursorHelper; the package-private constructor lets one be passed
        // in.
        this(context, listener, cursorLoaderFactory, quadKeys, new ItemCursorHelper());
    }

    QuadKeyBasedItemCallbacks(
            final Context context,
            final LoadingListener<Item> listener,
            final CursorLoaderFactory cursorLoaderFactory,
            final Collection<String> quadKeys,
            final ItemCursorHelper itemCursorHelper) {
        super(context, listener);
        mItemCursorHelper     = Preconditions.checkNotNull(itemCursorHelper);
        mCursorLoaderFactory  = Preconditions.checkNotNull(cursorLoaderFactory);
        mQuadKeys             = Preconditions.checkNotNull(quadKeys);
    }

    @Override
    Item readSingleRowFromCursor(final Cursor cursor) {
        return mItemCursorHelper.readItem(cursor);
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // id and args are ignored; the same key set is queried on every restart, unless a subclass
        // overrides this method.
        return mCursorLoaderFactory.createLoaderForItems(mQuadKeys);
    }
}
