/*
 * Drives one LoaderManager loader, identified by its id, with a fixed set of callbacks.
 */
package com.here.live.core.dataloader;

import android.database.Cursor;
import androidx.loader.app.LoaderManager;

public class SimpleDataLoader implements DataLoader {

    private final int mLoaderId;

    private final LoaderManager mLoaderManager;

    private final LoaderManager.LoaderCallbacks<Cursor> mCallbacks;

    public SimpleDataLoader(final int loaderId,
                            final LoaderManager loaderManager,
                            final LoaderManager.LoaderCallbacks<Cursor> callbacks) {
        mLoaderManager = loaderManager;
        mLoaderId = loaderId;
        mCallbacks = callbacks;
    }

    @Override
    public void startLoading() {
        // restartLoader drops any loader already under this id and creates a new one through the
        // callbacks, so every start issues a fresh query, even while an earlier one is still
        // running.
        mLoaderManager.restartLoader(mLoaderId, null, mCallbacks);
    }

    @Override
    public void stopLoading() {
        // Destroying the loader lets LoaderManager call onLoaderReset on the callbacks if the
        // loader had delivered data.
        mLoaderManager.destroyLoader(mLoaderId);
    }
}
