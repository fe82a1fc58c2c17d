/*
 * Turns a Cursor into an immutable list of at most limit entities, with subclasses supplying the
 * per-row conversion in fromCursor. read owns the cursor and closes it on every path, including
 * when fromCursor throws.
 */
package com.here.live.core.database;

import android.database.Cursor;

import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class CursorReader<T> {

    public List<T> read(Cursor cursor, int limit) {
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return parseCursor(cursor, limit);
            } else {
                return ImmutableList.<T>of();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private List<T> parseCursor(Cursor cursor, int limit) {
        final ImmutableList.Builder<T> builder = ImmutableList.builder();
        int resultCount = 0;

        // A limit of zero or less yields an empty list; with five rows and a limit of 2, only the
        // first two rows are converted.
        while (!cursor.isAfterLast() && resultCount < limit) {
            builder.add(fromCursor(cursor));
            cursor.moveToNext();
            resultCount++;
        }

        return builder.build();
    }

    /**
     * Creates an entity from a Cursor.
     *
     * @param cursor a Cursor to parse into an entity
     * @return an entity
     */
    protected abstract T fromCursor(Cursor cursor);
}
