/*
 * Queries one content URI through a ContentResolver and hands the resulting cursor to a
 * CursorReader, which converts it and closes it.
 */
package com.here.live.core.database;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

public class DatabaseLoader<T> {

    private final ContentResolver mResolver;
    private final Uri mUri;
    private final CursorReader<T> mReader;

    public DatabaseLoader(ContentResolver resolver, Uri uri, CursorReader<T> reader) {
        mResolver = resolver;
        mUri = uri;
        mReader = reader;
    }

    public List<T> load(String selection, String[] selectionArgs) {
        // Integer.MAX_VALUE lets the reader take every row, and a null sort order leaves the
        // ordering to the provider.
        return load(selection, selectionArgs, null, Integer.MAX_VALUE);
    }

    public List<T> load(String selection, String[] selectionArgs, String sortOrder, int limit) {
        final Cursor cursor = mResolver.query(mUri, getProjection(), selection, selectionArgs, sortOrder);
        return mReader.read(cursor, limit);
    }

    /**
     * A null projection asks for all columns; subclasses override this to narrow them.
     */
    protected String[] getProjection() {
        return null;
    }
}
