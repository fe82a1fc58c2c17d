/*
 * Keeps the user's home destination in memory and hands reading and writing to a HomeDataAdapter.
 * By default that adapter combines a local adapter over the preference group with a remote SCBE
 * adapter. The constructor starts a read at once; its result fills the cache, and only after that
 * is the adapter's update listener registered to keep the cache current. getHome answers from the
 * cache when it is filled, otherwise from a fresh read, and delivers on the main thread in both
 * cases. Any change that yields a set home also raises the persisted HomeSetOnce flag.
 */
package com.here.components.quickaccess;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.account.HereAccountObservable;
import com.here.components.scbe.ScbeConnectionManager;
import com.here.utils.Preconditions;

public class QuickAccessDestinationsDataStore {
    public static final Class<QuickAccessDestinationsDataStore> STORE = QuickAccessDestinationsDataStore.class;

    public final QuickAccessDestinationPersistentValueGroup m_store;
    public final HomeDataAdapter m_dataAdapter;
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread the adapter
     * calls back on.
     */
    public final Handler m_handler = new Handler(Looper.getMainLooper());
    @Nullable
    public QuickAccessDestination m_home;

    /**
     * Public interface
     */

    public void getHome(@NonNull final GetHomeCallback callback) {
        // Even a cache hit is posted rather than called directly, so the callback never runs
        // inside getHome itself.
        if (m_home != null) {
            postHome(callback, m_home);
            return;
        }
        // The result of this read is not cached; only the constructor read, the update listener
        // and setHome fill m_home.
        m_dataAdapter.readHome(home -> postHome(callback, home));
    }

    public void setEmptyHome() {
        // An empty home has a null place link, an empty name and time 0, so markHomeSetOnce leaves
        // the flag alone for it.
        QuickAccessDestination emptyHome = new QuickAccessDestination(null, "", 0L);
        setHome(emptyHome);
    }

    public void setHome(@NonNull QuickAccessDestination home) {
        // The cache is set before the write so that getHome returns the new home immediately,
        // while the adapter's write may still be in progress.
        m_home = home;
        m_dataAdapter.writeHome(m_home);
        markHomeSetOnce();
    }

    public QuickAccessDestinationsDataStore(@NonNull Context context,
                                            @NonNull QuickAccessDestinationPersistentValueGroup store) {
        // ScbeConnectionManager.instance() is checked to be non-null here, before the remote
        // adapter is built from its service.
        this(store,
                new LocalRemoteSyncHomeDataAdapter(
                        new LocalHomeDataAdapter(context, store),
                        new ScbeHomeDataAdapter(
                                context,
                                Preconditions.checkNotNull(ScbeConnectionManager.instance()).getService(),
                                HereAccountObservable.getInstance()
                        )
                )
        );
    }

    public boolean wasHomeSet() {
        // Reads the persisted flag, which this class only ever sets to true. Once a real home has
        // been stored, the flag stays true across restarts, even after setEmptyHome.
        return m_store.HomeSetOnce.get();
    }

    public interface GetHomeCallback {
        void onGetHomeCompleted(@NonNull QuickAccessDestination home);
    }

    @VisibleForTesting
    public QuickAccessDestinationsDataStore(@NonNull QuickAccessDestinationPersistentValueGroup store,
                                     @NonNull HomeDataAdapter dataAdapter) {
        m_store = store;
        m_dataAdapter = dataAdapter;
        // A read equal to the cached home (for example after an earlier setHome) is ignored. The
        // update listener is registered after the first read.
        m_dataAdapter.readHome(home -> {
            if (!home.equals(m_home)) {
                m_home = home;
                markHomeSetOnce();
            }
            m_dataAdapter.setListener(updatedHome -> {
                m_home = updatedHome;
                markHomeSetOnce();
            });
        });
    }

    /**
     * Private
     */

    private void markHomeSetOnce() {
        // Only a non-null home whose isSet() is true raises the flag; an empty home never clears
        // it.
        if (m_home == null || !m_home.isSet()) {
            return;
        }
        m_store.HomeSetOnce.setAsync(true);
    }

    private void postHome(@NonNull GetHomeCallback callback,
                          @NonNull QuickAccessDestination home) {
        m_handler.post(() -> callback.onGetHomeCompleted(home));
    }
}
