package com.here.live.core.dataloader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import androidx.loader.content.Loader;

import com.here.live.core.data.BoundingBox;
import com.here.live.core.data.Item;
import com.here.live.core.database.CursorLoaderFactory;
import com.here.live.core.utils.ItemCursorHelper;
import com.here.live.core.utils.Preconditions;

/**
 * Item loader for a bounding box.
 */
public class BoundingBoxBasedCallbacks extends DataCallbacks<Item> {

    private final BoundingBox mBoundingBox;

    private final ItemCursorHelper mItemCursorHelper;

    /**
     * Protected, so subclasses can build their own loaders from the same factory.
     */
    protected final CursorLoaderFactory mCursorLoaderFactory;

    public BoundingBoxBasedCallbacks(
            final Context context,
            final LoadingListener<Item> listener,
            final CursorLoaderFactory cursorLoaderFactory,
            final BoundingBox boundingBox) {
        // Creates its own ItemCursorHelper; the package-private constructor below accepts one
        // instead.
        this(context, listener, cursorLoaderFactory, boundingBox, new ItemCursorHelper());
    }

    BoundingBoxBasedCallbacks(
            final Context context,
            final LoadingListener<Item> listener,
            final CursorLoaderFactory cursorLoaderFactory,
            final BoundingBox boundingBox,
            final ItemCursorHelper itemCursorHelper) {
        super(context, listener);
        mItemCursorHelper     = Preconditions.checkNotNull(itemCursorHelper);
        mCursorLoaderFactory  = Preconditions.checkNotNull(cursorLoaderFactory);
        mBoundingBox          = boundingBox;
    }

    @Override
    Item readSingleRowFromCursor(final Cursor cursor) {
        return mItemCursorHelper.readItem(cursor);
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        return mCursorLoaderFactory.createLoaderForItems(mBoundingBox);
    }
}
