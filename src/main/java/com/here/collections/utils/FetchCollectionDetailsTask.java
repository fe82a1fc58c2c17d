/*
 * Loads one collection and its location place links off the UI thread, then tries to fill in
 * missing addresses, and hands the result to an adapter on the main thread. execute either reposts
 * a cached result whose model id matches the current id or starts FetchDetailsTask. That task's
 * doPostExecute caches its result and chains a FetchDetailsAddressesTask, whose listener posts the
 * final result back. m_task and m_addressTask show which stage is running. setAdapter must be
 * called before execute, and the id from setCollectionLocalId is read both for the cache check and
 * in the background stage.
 */
package com.here.collections.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.ResultListener;
import com.here.collections.models.CollectionModel;
import com.here.components.concurrent.AsyncTaskResult;
import com.here.components.concurrent.HereAsyncTask;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LocationPlaceLink;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Fetches collection details with LocationPlacelinks
 *
 * i.e. creates the collection model through the adapter in background,
 * and afterwards runs LinkAddress lookup if needed.
 *
 * Caches the last returned result.
 *
 */
public class FetchCollectionDetailsTask {

    public static final String LOG_TAG = FetchCollectionDetailsTask.class.getSimpleName();
    /**
     * Total time a lookup batch waits for its address callbacks. For example, with three links
     * lacking addresses, the background thread blocks until all three answer or 500 ms pass,
     * whichever comes first.
     */
    public static final long MAX_RESOLVE_ADDRESSES_TIME_MS = 500;

    /**
     * Contains parameters used to run address lookup.
     */
    public static class FetchCollectionDetailsResult {
        /**
         * Null when the adapter could not build a model; in that case locationPlaceLinks stays
         * empty.
         */
        public CollectionModel model;
        @NonNull
        public final List<LocationPlaceLink> locationPlaceLinks = new ArrayList<>();
    }

    /**
     * Adapter that creates fully structured collection object.
     */
    public interface FetchCollectionDetailsTaskAdapter {
        /**
         * Last step in execution of FetchCollectionDetailsTask. Called on UI thread.
         *
         * i.e. after DB is fetched and addresses are resolved.
         */
        void onCollectionDetailsFetched(@Nullable FetchCollectionDetailsResult result);

        /**
         * Create CollectionModel object using collectionLocalId
         */
        @Nullable
        CollectionModel createCollectionModel(
                int collectionLocalId
        );

        /**
         * Using {@link CollectionModel} create {@link LocationPlaceLink} aka
         * location-place links.
         */
        @NonNull
        @WorkerThread
        List<LocationPlaceLink> createLocationPlaceLinks(
                @NonNull CollectionModel collectionModel
        );
    }

    /**
     * Bound to the main looper, so adapter callbacks arrive on the UI thread whichever thread
     * finished the work.
     */
    public final Handler m_handler = new Handler(Looper.getMainLooper());

    public FetchCollectionDetailsTaskAdapter m_adapter;
    public FetchDetailsAddressesTask m_addressTask;
    /**
     * Holds the last background result, which is stored even when that task was cancelled; execute
     * reuses it only when its model id matches m_collectionLocalId.
     */
    public FetchCollectionDetailsResult m_cachedResult;
    public int m_collectionLocalId;
    public FetchDetailsTask m_task;

    /**
     * The adapter is read when the posted runnable runs, not at posting time, so calling
     * setAdapter(null) first suppresses a pending callback.
     */
    private void notifyOnCollectionDetailsFetched(@Nullable FetchCollectionDetailsResult result) {
        m_handler.post(() -> {
            if (m_adapter != null) {
                m_adapter.onCollectionDetailsFetched(result);
            }
        });
    }

    /**
     * m_task is not cleared here; it clears its own field in its callbacks. A cancelled address
     * task never calls its listener, so m_addressTask is cleared here.
     */
    public void cancel(boolean interrupt) {
        // The details task is only asked to cancel, so isFetchInProgress can stay true until that
        // task's own callback clears m_task.
        if (m_task != null) {
            m_task.cancel(interrupt);
        }
        if (m_addressTask != null) {
            m_addressTask.cancel(interrupt);
            m_addressTask = null;
        }
    }

    public void execute(@NonNull Context context) {
        if (m_adapter == null) {
            return;
        }

        // Interrupting the earlier request makes its doPostExecute return early, so only the
        // newest request chains an address lookup and notifies the adapter.
        if (isFetchInProgress()) {
            cancel(true);
        }

        // Cache hit example: a cached model with localId 42 and m_collectionLocalId 42 reposts the
        // cached result with no background work. After setCollectionLocalId(7), the cache is
        // dropped and a new fetch starts.
        if (m_cachedResult != null
                && m_cachedResult.model != null
                && m_cachedResult.model.backingCollection.localId == m_collectionLocalId) {
            notifyOnCollectionDetailsFetched(m_cachedResult);
        } else {
            invalidateCache();
            m_task = new FetchDetailsTask(context);
            m_task.execute();
        }
    }

    /**
     * Zero, which is also the field's initial value, is treated as no collection set.
     */
    public boolean hasValidCollectionId() {
        return m_collectionLocalId != 0;
    }

    public void invalidateCache() {
        m_cachedResult = null;
    }

    /**
     * Stays true from the moment execute starts a fetch until the address listener runs, or until
     * cancel and onCancelled have cleared both fields.
     */
    public boolean isFetchInProgress() {
        return m_task != null || m_addressTask != null;
    }

    public void setAdapter(FetchCollectionDetailsTaskAdapter adapter) {
        m_adapter = adapter;
    }

    public void setCollectionLocalId(int collectionLocalId) {
        m_collectionLocalId = collectionLocalId;
    }

    /**
     * Background task that fetches collection details.
     */
    @SuppressLint("StaticFieldLeak")
    public class FetchDetailsTask
            extends HereAsyncTask<Void, Void, FetchCollectionDetailsResult> {

        @NonNull
        public final Context m_context;

        public FetchDetailsTask(@NonNull Context context) {
            super(FetchCollectionDetailsTask.class.getSimpleName()
                    + ": "
                    + FetchDetailsTask.class.getSimpleName());
            // Keeps the application context, so the task does not hold the caller's own context,
            // such as an activity, while it runs.
            m_context = context.getApplicationContext();
        }

        @Override
        public void doPostExecute(
                @NonNull AsyncTaskResult<FetchCollectionDetailsResult> result) {
            // Cached before the cancel check, so even a cancelled fetch leaves its result here.
            // The address task later receives this same object.
            m_cachedResult = result.result;

            m_task = null;

            // A cancelled fetch stops here: no address task is created and the adapter gets no
            // callback.
            if (isCancelled()) {
                return;
            }

            // The listener clears m_addressTask before posting, so isFetchInProgress turns false
            // as soon as the result is queued for the UI thread.
            m_addressTask = new FetchDetailsAddressesTask(m_context,
                    (result1, errorCode) -> {
                        m_addressTask = null;
                        notifyOnCollectionDetailsFetched(result1);
                    });

            m_addressTask.execute(result.result);
        }

        @Override
        public FetchCollectionDetailsResult executeInBackground(Void... voids) {
            // The adapter may have been cleared after execute started; this stage then produces
            // null instead of a result.
            if (m_adapter == null) {
                return null;
            }

            FetchCollectionDetailsResult fetchCollectionDetailsResult
                    = new FetchCollectionDetailsResult();

            fetchCollectionDetailsResult.model = m_adapter.createCollectionModel(
                    m_collectionLocalId);

            // Place links are requested only when a model exists; otherwise the result carries a
            // null model and no links.
            if (fetchCollectionDetailsResult.model != null) {
                List<LocationPlaceLink> locationPlaceLinks = m_adapter
                        .createLocationPlaceLinks(fetchCollectionDetailsResult.model);

                fetchCollectionDetailsResult.locationPlaceLinks.addAll(locationPlaceLinks);
            }

            return fetchCollectionDetailsResult;
        }

        @Override
        public void onCancelled(
                AsyncTaskResult<FetchCollectionDetailsResult> result) {
            // Clears the field only while it still points to this task, so a newer task that
            // execute started after cancelling is not lost.
            if (m_task == this) {
                m_task = null;
            }
        }
    }

    /**
     * Background task performing Address Lookups.
     * i.e. Given a {@link FetchCollectionDetailsResult}, will perform LinkAddress lookup
     * if {@param FetchCollectionDetailsResult.locationPlaceLinks} don't have an address set.
     *
     * Returns the exact {@param FetchCollectionDetailsResult} it was given.
     */
    @SuppressLint("StaticFieldLeak")
    public static class FetchDetailsAddressesTask
            extends HereAsyncTask<FetchCollectionDetailsResult, Void, FetchCollectionDetailsResult> {

        @NonNull
        public final Context m_context;

        @Nullable
        public final ResultListener<FetchCollectionDetailsResult> m_resultListener;

        /**
         * Without a listener the lookup still runs, but its outcome is reported to no one.
         */
        public FetchDetailsAddressesTask(@NonNull Context context) {
            this(context, null);
        }

        public FetchDetailsAddressesTask(@NonNull Context context,
                                  @Nullable ResultListener<FetchCollectionDetailsResult> listener) {
            super(FetchCollectionDetailsTask.class.getSimpleName()
                    + ": "
                    + FetchDetailsAddressesTask.class.getSimpleName());
            m_context = context.getApplicationContext();
            m_resultListener = listener;
        }

        @Override
        public FetchCollectionDetailsResult executeInBackground(
                FetchCollectionDetailsResult... fetchIntoAdapters) {
            FetchCollectionDetailsResult fetchCollectionDetailsResult = fetchIntoAdapters[0];

            // A cancelled task or an empty link list returns the input unchanged, before any
            // setting is read or any lookup is started.
            if (isCancelled() || fetchCollectionDetailsResult.locationPlaceLinks.size() == 0) {
                return fetchCollectionDetailsResult;
            }

            // The persisted online-connection setting picks ONLINE or OFFLINE lookups for every
            // link in this batch.
            Extras.RequestCreator.ConnectivityMode connectivityMode
                    = GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()
                    ? Extras.RequestCreator.ConnectivityMode.ONLINE
                    : Extras.RequestCreator.ConnectivityMode.OFFLINE;

            // One count per link. Links that already have an address count down at once, and every
            // other link counts down on its callback whatever its errorCode, so a failed lookup
            // does not prolong the wait.
            CountDownLatch lookupLatch = new CountDownLatch(
                    fetchCollectionDetailsResult.locationPlaceLinks.size());

            for (LocationPlaceLink locationPlaceLink
                    : fetchCollectionDetailsResult.locationPlaceLinks) {

                if (locationPlaceLink.address != null) {
                    // already an address, skip lookup.
                    lookupLatch.countDown();
                } else {
                    locationPlaceLink.resolveAddress(m_context,
                            connectivityMode,
                            (data, errorCode) -> lookupLatch.countDown());
                }
            }

            try {
                // Neither a timeout nor an interrupt is reported; the same result object is
                // returned in both cases.
                if (!lookupLatch.await(MAX_RESOLVE_ADDRESSES_TIME_MS, TimeUnit.MILLISECONDS)) {
                    // Timed out: addresses not resolved by now stay unset.
                }
            } catch (InterruptedException ignore) {
            }

            return fetchCollectionDetailsResult;
        }

        @Override
        public void doPostExecute(
                @NonNull AsyncTaskResult<FetchCollectionDetailsResult> result) {
            if (isCancelled()) {
                return;
            }

            if (m_resultListener != null) {
                // Always reports ErrorCode.NONE, because the outcomes of individual lookups are
                // not tracked.
                m_resultListener.onCompleted(result.result, ErrorCode.NONE);
            }
        }
    }
}
