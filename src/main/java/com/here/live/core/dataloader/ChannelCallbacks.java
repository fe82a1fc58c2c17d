/*
 * Loads channel rows from the channels content URI, ordered by ranking and then by name, and turns
 * each row into a Channel in DataCallbacks' background reader. The query is filtered by
 * getSelection, which returns null here, so no filter applies unless a subclass overrides it.
 */
package com.here.live.core.dataloader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.here.live.core.data.Channel;
import com.here.live.core.provider.LiveProviderContract;

/**
 * Class that defines the loading behavior for channel data.
 */
public class ChannelCallbacks extends DataCallbacks<Channel> {

    /**
     * Ascending ranking first; channels with equal ranking are ordered by name.
     */
    private static final String SORTING = "channel_ranking ASC, channel_name ASC";

    public ChannelCallbacks(
            final Context context,
            final LoadingListener<Channel> listener
    ) {
        super(context, listener);
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // A null projection requests all columns.
        return new CursorLoader(mContext, LiveProviderContract.Channels.CONTENT_URI, null,
                getSelection(), getSelectionArgs(), SORTING);
    }

    @Override
    Channel readSingleRowFromCursor(final Cursor cursor) {
        return Channel.fromCursor(cursor);
    }

    /**
     * A hook for subclasses; null here and in getSelectionArgs means the query has no WHERE
     * filter.
     */
    protected String getSelection() {
        return null;
    }

    protected String[] getSelectionArgs() {
        return null;
    }
}
