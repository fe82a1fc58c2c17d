/*
 * Connects favorites (collections) syncing with the SCBE backend to account changes and to the app
 * coming to the foreground. initAccountObserver and initOnAppActivatedSyncListener each register a
 * listener kept in a static field, and reset unregisters both and nulls the fields. When the
 * account changes, the observer waits for pending SCBE operations and copies the account id and
 * bearer token into ScbeConnectionManager. It then reloads and syncs if the user changed, or only
 * syncs if the token changed to a non-empty value. syncScbeData stamps the request time that the
 * foreground listener uses to allow at most one sync per ten minutes.
 */
package com.here.components.favorites;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.here.android.mpa.internal.Extras;
import com.here.components.account.HereAccountManager;
import com.here.components.account.HereAccountObservable;
import com.here.components.collections.CollectionManager;
import com.here.components.collections.CollectionPersistentValueGroup;
import com.here.components.collections.LocationPlaceLinkCollectionHelper;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.SimpleApplicationLifecycleListener;
import com.here.components.data.LocationPlaceLink;
import com.here.components.network.NetworkManager;
import com.here.components.recents.RecentsManager;
import com.here.components.scbe.ScbeConnectionManager;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.Date;
import java.util.Observer;

/**
 * Helper methods for favorites (collections).
 */
public class FavoritesUtils {
    /**
     * Shared by the static methods here: initLocationPlaceLinkCollectionHelper gives it the
     * CollectionManager, and registerForCollectionUpdates adds links to it.
     */
    public static final LocationPlaceLinkCollectionHelper HELPER = new LocationPlaceLinkCollectionHelper();
    public static final String LOG_TAG = FavoritesUtils.class.getSimpleName();

    // Favorites synchronization time interval
    public static final int ACTIVATION_SYNC_INTERVAL = 10 * 60 * 1000;    // 10 minutes

    /**
     * Kept in static fields for later reference. reset removes them from the observable and the
     * lifecycle manager and nulls them.
     */
    public static Observer s_accountObserver;
    public static ApplicationLifecycleManager.Listener s_onAppActivatedSyncListener;

    /**
     * Each notification from HereAccountObservable runs the lambda below, until reset removes it.
     */
    public static void initAccountObserver() {
        s_accountObserver = (observable, data) -> {
            final ScbeConnectionManager scbeConnectionManager = ScbeConnectionManager.instance();
            if (scbeConnectionManager == null) {
                // The lambda throws here when no ScbeConnectionManager exists, so account
                // notifications need that manager to be created first.
                throw new UnsupportedOperationException("ScbeConnectionManager.instance() is null");
            }
            final ScbeConnectionManager pendingOperationsManager = ScbeConnectionManager.instance();
            if (pendingOperationsManager != null) {
                // The user id and token are swapped inside this callback, so they change only
                // after the manager reports its pending operations complete.
                pendingOperationsManager.waitForPendingOperationsCompletion(status -> {
                    final String previousUserId = scbeConnectionManager.getUserId();
                    // Null-aware comparison: a previous id "a" with no current account gives true,
                    // both null gives false, and equal non-null ids give false.
                    final boolean hasUserChanged =
                            HereAccountManager.getAccountId() == null ? previousUserId != null :
                                    !HereAccountManager.getAccountId().equals(previousUserId);

                    // The previous id must be read before this overwrite, or the comparison above
                    // would see the new value.
                    scbeConnectionManager.setUserId(HereAccountManager.getAccountId());

                    // This is read before the setters below; a signed-out account stores the empty
                    // string rather than null.
                    final String previousBearerToken = scbeConnectionManager.getBearerToken();
                    if (HereAccountManager.isSignedIn()) {
                        scbeConnectionManager.setBearerToken(HereAccountManager.getBearerToken());
                    } else {
                        scbeConnectionManager.setBearerToken("");
                    }
                    // Worked case: previous token null and signed out, so the stored token becomes
                    // "" and this is true, but the non-empty test below still skips the sync.
                    final boolean hasBearerTokenChanged =
                            (previousBearerToken == null &&
                                    scbeConnectionManager.getBearerToken() != null) ||
                            (previousBearerToken != null &&
                                    !previousBearerToken.equals(scbeConnectionManager.getBearerToken()));

                    // A user change wins over a token change and reloads the data before syncing,
                    // because the loaded collections belong to the previous user.
                    if (hasUserChanged) {
                        loadAndSyncScbeData();
                    } else if (hasBearerTokenChanged && !TextUtils.isEmpty(scbeConnectionManager.getBearerToken())) {
                        syncScbeData();
                    }
                });
            }
        };
        HereAccountObservable.getInstance().addObserver(s_accountObserver);
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public static void initLocationPlaceLinkCollectionHelper() {
        // The CollectionManager instance is checked for null before the helper receives it, so
        // this must run after that manager is created.
        HELPER.init(Preconditions.checkNotNull(CollectionManager.instance()));
    }

    public static void initOnAppActivatedSyncListener() {
        s_onAppActivatedSyncListener = new SimpleApplicationLifecycleListener() {
            @Override
            public void onForegroundChanged(boolean appInForeground) {
                if (appInForeground) {
                    final CollectionPersistentValueGroup collectionPersistentValueGroup =
                            CollectionPersistentValueGroup.getInstance();

                    final long lastTimeSyncRequestWasMade =
                            collectionPersistentValueGroup.LastScbeSyncRequestTime.get();

                    // Wall-clock milliseconds; if the clock moves back before the stored time, the
                    // difference is negative and no sync is made.
                    final long currentTimeInMs = new Date().getTime();

                    // Example: a last request 599,000 ms ago is below 600,000, so no sync; at
                    // 600,000 ms or more a sync starts.
                    if ((currentTimeInMs - lastTimeSyncRequestWasMade) >= ACTIVATION_SYNC_INTERVAL) {
                        syncScbeData();
                    }
                }
            }
        };

        ApplicationLifecycleManager.getInstance().addListener(s_onAppActivatedSyncListener);
    }

    /**
     * Does nothing without a CollectionManager; otherwise collections load first, then recents,
     * then an overriding sync runs in the load callback.
     */
    public static void loadAndSyncScbeData() {
        final CollectionManager collectionManager = CollectionManager.instance();
        if (collectionManager != null) {
            collectionManager.load(responseStatus -> {
                final String loadMessage = "collectionManager.load complete" +
                        ", responseStatus=" + responseStatus;

                final RecentsManager recentsManager = RecentsManager.instance();
                recentsManager.load(new Extras.RequestCreator());
                recentsManager.load();

                // The override flag is true only on this path, which follows a user change.
                syncScbeData(true);
            });
        }
    }

    public static void registerForCollectionUpdates(@NonNull LocationPlaceLink locationPlaceLink) {
        HELPER.register(locationPlaceLink);
    }

    /**
     * Each null check lets reset run even when the matching init was never called.
     */
    public static void reset() {
        if (s_accountObserver != null) {
            HereAccountObservable.getInstance().deleteObserver(s_accountObserver);
        }
        if (s_onAppActivatedSyncListener != null) {
            ApplicationLifecycleManager.getInstance().removeListener(s_onAppActivatedSyncListener);
        }
        s_accountObserver = null;
        s_onAppActivatedSyncListener = null;
    }

    /**
     * The status is resolved against the CollectionManager before the link is registered for later
     * collection updates.
     */
    public static void resolveFavoriteStatus(@NonNull final LocationPlaceLink locationPlaceLink) {
        Preconditions.checkNotNull(locationPlaceLink);
        LocationPlaceLinkCollectionHelper.resolveFavoriteStatus(locationPlaceLink,
                CollectionManager.instance());
        registerForCollectionUpdates(locationPlaceLink);
    }

    /**
     * Refresh collections data from SCBE.
     */
    public static void syncScbeData() {
        // A plain sync passes false for the override flag.
        syncScbeData(false);
    }

    /**
     * Refresh collections data from SCBE.
     */
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public static void syncScbeData(final boolean shouldOverride) {
        // The time is stored before any check, so a sync skipped for being offline, unloaded or
        // signed out still restarts the ten-minute foreground window.
        CollectionPersistentValueGroup.getInstance().LastScbeSyncRequestTime.setAsync(new Date().getTime());

        // Syncing needs both the user setting that allows online connections and a live network.
        if (GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get() &&
            NetworkManager.getInstance().isConnected()) {

            final CollectionManager collectionManager = CollectionManager.instance();
            Preconditions.checkNotNull(collectionManager);

            // Returns silently before data is loaded; loadAndSyncScbeData is the path that loads
            // and then syncs.
            if (!collectionManager.isDataLoaded()) {
                return;
            }

            final RecentsManager recentsManager = RecentsManager.instance();
            Preconditions.checkNotNull(recentsManager);

            String userId = Preconditions.
                    checkNotNull(ScbeConnectionManager.instance()).getUserId();

            // A signed-out state leaves the user id null or empty, and then no sync request is
            // sent.
            if (userId != null && !userId.isEmpty()) {
                final String syncMessage = "Starting collections sync for userID=" + userId;

                collectionManager.synchronize(responseStatus -> {
                    String syncFinishedMessage = "Collections sync complete" +
                            ", nc=" + collectionManager.listCollections().size() +
                            ", responseStatus=" + responseStatus;

                    // Recents sync only after the collections sync reports back, inside its
                    // callback.
                    recentsManager.sync();
                }, shouldOverride);
            }
        }
    }
}
