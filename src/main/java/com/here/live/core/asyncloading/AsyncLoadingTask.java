/*
 * Base for background list loaders: each subclass runs its query against the shared SyncLoader in
 * doInBackground on a worker thread, and onPostExecute hands the list to the listener on the main
 * thread.
 */
package com.here.live.core.asyncloading;

import android.os.AsyncTask;

import com.here.live.core.DataListener;
import com.here.live.core.database.SyncLoader;

import java.util.List;

public abstract class AsyncLoadingTask<T> extends AsyncTask<String, Void, List<T>> {
    protected final SyncLoader mLoader;
    private final DataListener<T> mListener;

    public AsyncLoadingTask(SyncLoader loader, DataListener<T> listener) {
        mLoader = loader;
        mListener = listener;
    }

    @Override
    protected abstract List<T> doInBackground(String... params);

    @Override
    protected void onPostExecute(List<T> result) {
        // A null listener is allowed; the loaded list is then discarded.
        if (mListener != null) {
            mListener.onData(result);
        }
    }
}
