/*
 * Turns each finished loader cursor into a typed list off the main thread and hands it to a
 * LoadingListener. onLoadFinished starts a DataReader AsyncTask on the configured executor, and
 * the task calls the subclass's readSingleRowFromCursor for each row. onPostExecute then passes
 * the list, on the main thread, to notifyListener. Subclasses supply onCreateLoader and the row
 * reader. Only the latest reader is tracked, and a reset goes straight to the listener.
 */
package com.here.live.core.dataloader;

import android.content.Context;
import android.database.Cursor;
import android.database.StaleDataException;
import android.os.AsyncTask;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.here.live.core.settings.LiveConfig;
import com.here.live.core.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

abstract class DataCallbacks<T> implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final String TAG = DataCallbacks.class.getCanonicalName();

    protected final LoadingListener<T>      mListener;

    /**
     * The reader working on the latest cursor, or null when none is running.
     */
    private DataReader                      mReadingTask;

    protected final Context                 mContext;

    public DataCallbacks(final Context context, final LoadingListener<T> listener) {
        mListener       = listener;
        // Keeps the application context, so the callbacks hold no reference to the context passed
        // in.
        mContext        = context.getApplicationContext();
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
        Preconditions.checkNotNull(cursor);
        // A newer cursor replaces the old one, so the previous reader is cancelled. Its loop stops
        // at the next row check, and because it was cancelled, AsyncTask calls onCancelled instead
        // of onPostExecute, so its partial list never reaches the listener.
        if (mReadingTask != null) {
            mReadingTask.cancel(true);
        }

        mReadingTask = new DataReader(loader.getId());
        mReadingTask.executeOnExecutor(getExecutor(), cursor);
    }

    /**
     * Overridable; by default it is the shared thread pool from LiveConfig.
     */
    protected Executor getExecutor() {
        return LiveConfig.getInstance().getThreadPool();
    }

    /**
     * Called on the main thread with each non-null list; subclasses override it to change how
     * results are delivered.
     */
    protected void notifyListener(final int loaderId, final List<T> list) {
        mListener.dataLoaded(loaderId, list);
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        mListener.dataReset(loader.getId());
    }

    abstract T readSingleRowFromCursor(Cursor cursor);

    private class DataReader extends AsyncTask<Cursor, Void, List<T>> {

        private final int mLoaderId;

        public DataReader(final int loaderId) {
            super();
            mLoaderId = loaderId;
        }

        @Override
        protected List<T> doInBackground(Cursor... params) {
            // A stale or closed cursor yields null, which onPostExecute treats as "deliver
            // nothing", so the listener keeps its previous data.
            try {
                if (params != null && params.length > 0) {
                    return readDataFromCursor(params[0]);
                }
                else {
                    // When no cursor is passed, an empty list is returned, and that list is still
                    // delivered.
                    return new ArrayList<T>(0);
                }

            } catch (final StaleDataException e) {
                // Cursor data became stale while reading
                return null;
            } catch (final IllegalStateException e) {
                // Cursor or database closed while reading
                return null;
            }
        }

        /**
         * Positions the cursor by index for each row; a cancellation midway returns the rows read
         * so far.
         */
        private List<T> readDataFromCursor(final Cursor cursor) {
            final int numberOfRecords = cursor.getCount();

            final List<T> result = new ArrayList<T>(numberOfRecords);
            for (int i = 0; i < numberOfRecords; ++i) {
                // Cancelled
                if (isCancelled()) {
                    break;
                }

                cursor.moveToPosition(i);
                result.add(readSingleRowFromCursor(cursor));
            }
            return result;
        }

        @Override
        protected void onPostExecute(final List<T> list) {
            // This task has finished, so the field is cleared; a later onLoadFinished then has
            // nothing to cancel.
            mReadingTask = null;
            if (list != null) {
                notifyListener(mLoaderId, list);
            }
        }

        @Override
        protected void onCancelled(final List<T> list) {
            // Clears the field only if it still points to this task; after onLoadFinished it
            // already holds the newer reader, which must be kept.
            if (mReadingTask == this) {
                mReadingTask = null;
            }
        }
    }
}
