/*
 * Reads and writes the home destination through an SCBE service. The home is stored as a
 * favoritePlace object, and the user preferences hold a pointer (myDestinations.home) to its id. A
 * read fetches the synced preferences, synchronizes favorites, fetches the favorite by the
 * pointer's id and builds a QuickAccessDestination from it; any failure along the way yields an
 * empty home with time 0. A write sets a persisted pending flag, deletes the old favorite and
 * clears the pointer, creates a new favorite, stores its id in the preferences, and then clears
 * the flag. The adapter also watches the account observable and reports connect and logout
 * transitions.
 */
package com.here.components.quickaccess;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.account.HereAccountManager;
import com.here.components.account.HereAccountObservable;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.LocationPlaceLinkFactory;
import com.here.components.scbe.ScbeConnectionManager;
import com.here.components.scbe.ScbeDelegate;
import com.here.maps.components.R;
import com.here.scbedroid.ScbeResponse;
import com.here.scbedroid.ScbeResponseBase;
import com.here.scbedroid.ScbeResponseT;
import com.here.scbedroid.ScbeService;
import com.here.scbedroid.ScbeSynchronizeResponse;
import com.here.scbedroid.datamodel.GlobalPreferences;
import com.here.scbedroid.datamodel.MaplingsPreferences;
import com.here.scbedroid.datamodel.MapsWebPreferences;
import com.here.components.scbe.datamodel.MyDestinations;
import com.here.components.scbe.datamodel.ScbeGenericPointer;
import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.here.scbedroid.datamodel.favoritePlace;
import com.here.scbedroid.datamodel.userPreferences;
import com.here.utils.Preconditions;

import java.util.Arrays;
import java.util.List;

public class ScbeHomeDataAdapter implements RemoteHomeDataAdapter {
    public static final String LOG_TAG = "ScbeHomeDataAdapter";

    /**
     * Passed as the exclusion list to both getSyncedUserPref and updateUserPref.
     */
    public static final List<String> CLASSES_TO_EXCLUDE = Arrays.asList(
            GlobalPreferences.class.getSimpleName(),
            MaplingsPreferences.class.getSimpleName(),
            MapsWebPreferences.class.getSimpleName()
    );

    @Nullable
    public ConnectionListener m_connectionListener;
    @NonNull
    public final Context m_context;
    @NonNull
    public final ScbeDelegate m_scbeDelegate;
    @NonNull
    public final HomeFavoriteCreator m_homeFavoriteCreator;
    /**
     * Last connection state seen, so the observer reports only changes of state.
     */
    public boolean m_wasConnected;

    public ScbeHomeDataAdapter(@NonNull Context context,
                        @NonNull ScbeDelegate scbeDelegate,
                        @NonNull HereAccountObservable accountObservable) {
        m_context = context;
        m_scbeDelegate = scbeDelegate;
        m_homeFavoriteCreator = new HomeFavoriteCreator(
                scbeDelegate,
                Preconditions.checkNotNull(ScbeConnectionManager.instance())
        );

        // Taken at construction, so the first account notification is compared against the real
        // starting state.
        m_wasConnected = isConnected();

        accountObservable.addObserver((accountObservable1, o) -> {
            boolean isConnected = isConnected();
            // Account notifications that leave the connected state unchanged are ignored.
            if (isConnected == m_wasConnected) {
                return;
            }

            if (m_connectionListener != null) {
                // Losing the connection calls onLogout only when the user is no longer signed in.
                // For example, a user who stays signed in while AllowOnlineConnection turns false
                // makes isConnected false but isSignedIn true, so no callback fires, though
                // m_wasConnected is still updated.
                if (isConnected) {
                    m_connectionListener.onConnected();
                } else if (!isSignedIn()) {
                    m_connectionListener.onLogout();
                }
            }

            m_wasConnected = isConnected;
        });
    }

    /**
     *  HomeDataAdapter interface
     */

    @Override
    public void readHome(@NonNull ReadHomeCompletedCallback callback) {
        // While a write is pending, the read returns an empty home with time 0 and does not
        // contact the service.
        if (!writeTransactionFinished()) {
            callback.onReadHomeCompleted(createEmptyOutdatedHome());
            return;
        }

        retrieveHomeFavorite(new HomeFavoriteCallback() {
            @Override
            public void onRetrieve(@Nullable favoritePlace favoritePlace, @Nullable userPreferences userPreferences) {
                LocationPlaceLink placeLink = (favoritePlace == null) ? null : getPlaceLink(favoritePlace);
                // The name is always the default resource string; the remote side stores no name.
                String name = m_context.getString(R.string.comp_quickaccess_home_defaultname);
                // The update time comes from the preferences record and is 0 when there is none.
                long updatedTime = (userPreferences == null) ? 0L : userPreferences.updatedTime;
                QuickAccessDestination quickAccessDestination = new QuickAccessDestination(
                        placeLink,
                        name,
                        updatedTime
                );
                callback.onReadHomeCompleted(quickAccessDestination);
            }

            @Override
            public void onError() {
                // Errors are reported as an ordinary empty home, so callers cannot tell "no home"
                // apart from a failed read.
                callback.onReadHomeCompleted(createEmptyOutdatedHome());
            }
        });
    }

    @Override
    public void writeHome(@NonNull QuickAccessDestination home) {
        // The pending flag is set first, so a read that starts during the write sees it.
        startWriteTransaction();

        // The delete step always calls back, even after a lookup error, so the write goes on in
        // every case.
        deletePreviousHomeFavorite(() -> {
            LocationPlaceLink placeLink = home.getPlaceLink();
            // A home without a place link, as setEmptyHome creates, ends the write right after the
            // old home is cleared.
            if (placeLink == null) {
                finishWriteTransaction();
                return;
            }

            // Only a favorite that was actually created leads to the preferences update that
            // finishes the transaction.
            m_homeFavoriteCreator.createSynchronizedHomeFavorite(placeLink, place -> {
                if (place == null) {
                    return;
                }
                saveHomeToUserPreferences(place);
            });
        });
    }

    @Override
    public void setListener(@NonNull OnHomeUpdatedListener listener) {
        // This adapter does not push updates, and registering a listener on it directly throws.
        throw new UnsupportedOperationException();
    }

    /**
     * RemoteHomeDataAdapter interface
     */

    @Override
    public boolean isConnected() {
        // Connected means both that online connection is allowed in the general settings and that
        // a signed-in account has a non-empty id.
        GeneralPersistentValueGroup generalPersistentValueGroup = GeneralPersistentValueGroup.getInstance();
        return generalPersistentValueGroup.AllowOnlineConnection.get() && isSignedIn();
    }

    @Override
    public void setConnectionListener(ConnectionListener listener) {
        m_connectionListener = listener;
    }

    /**
     * Callback interfaces
     */

    public interface RetrieveUserPreferencesCallback {
        void onRetrieve(@Nullable userPreferences userPreferences);
    }

    public interface UpdateUserPreferencesCallback {
        void onUpdate();
    }

    public interface DeleteHomeCallback {
        void onDelete();
    }

    public interface HomeFavoriteCallback {
        void onRetrieve(@Nullable favoritePlace favoritePlace, @Nullable userPreferences userPreferences);
        void onError();
    }

    /**
     * Private
     */

    @NonNull
    private QuickAccessDestination createEmptyOutdatedHome() {
        return new QuickAccessDestination(null, "", 0L);
    }

    private void deletePreviousHomeFavorite(@NonNull DeleteHomeCallback deleteHomeCallback) {
        retrieveHomeFavorite(new HomeFavoriteCallback() {
            @Override
            public void onRetrieve(@Nullable favoritePlace favoritePlace, @Nullable userPreferences userPreferences) {
                if (favoritePlace == null) {
                    deleteHomeCallback.onDelete();
                    return;
                }

                // The delete is sent with a null listener and its result is not awaited; the
                // pointer is cleared right after, whatever the outcome.
                m_scbeDelegate.delete(favoritePlace, null);
                // A null new favorite makes the update write an empty id and type, which
                // hasValidHomeId reads as "no home".
                updateUserPreferences(userPreferences, null, deleteHomeCallback::onDelete);
            }

            @Override
            public void onError() {
                deleteHomeCallback.onDelete();
            }
        });
    }

    /**
     * Uses the shared group instance, because this adapter is not given the group it writes to.
     */
    private void finishWriteTransaction() {
        QuickAccessDestinationPersistentValueGroup
                .getInstance()
                .IsHomeWriteTransactionPending
                .setAsync(false);
    }

    @NonNull
    private LocationPlaceLink getPlaceLink(@NonNull favoritePlace favoritePlace) {
        LocationPlaceLinkFactory locationPlaceLinkFactory = new LocationPlaceLinkFactory(m_context);
        return locationPlaceLinkFactory.fromScbeFavorite(favoritePlace);
    }

    /**
     * All three levels must be present and the id must be non-empty; anything less is treated as
     * "no home" and reported as an error.
     */
    private boolean hasValidHomeId(@Nullable userPreferences userPreferences) {
        return userPreferences != null &&
                userPreferences.myDestinations != null &&
                userPreferences.myDestinations.home != null &&
                !TextUtils.isEmpty(userPreferences.myDestinations.home.id);
    }

    private boolean isSignedIn() {
        return HereAccountManager.isSignedIn() && !TextUtils.isEmpty(HereAccountManager.getAccountId());
    }

    private void retrieveFavoriteFromPreferences(@NonNull userPreferences userPreferences, @NonNull HomeFavoriteCallback callback) {
        // hasValidHomeId has already passed on this path, so myDestinations.home is non-null here.
        String id = userPreferences.myDestinations.home.id;
        if (TextUtils.isEmpty(id)) {
            callback.onError();
            return;
        }

        // The lookup by id runs only after a completed favoritePlace synchronize; any other status
        // ends in onError.
        synchronizeFavorites(new ScbeService.ResponseSyncListener() {
            @Override
            public <T extends ScbeObject> void onResponse(ScbeSynchronizeResponse<T> response) {
                if (response.Status == ScbeResponseBase.ScbeResponseStatus.Completed) {
                    retrieveSavedFavoritePlace(id, userPreferences, callback);
                } else {
                    String message = "Couldn't synchronize home favorite: " + stringify(response);
                    callback.onError();
                }
            }
        });
    }

    private void retrieveHomeFavorite(@NonNull HomeFavoriteCallback callback) {
        retrieveUserPreferences(userPreferences -> {
            if (!hasValidHomeId(userPreferences)) {
                callback.onError();
                return;
            }
            retrieveFavoriteFromPreferences(userPreferences, callback);
        });
    }

    private void retrieveSavedFavoritePlace(@NonNull String id,
                                            @NonNull userPreferences userPreferences,
                                            @NonNull HomeFavoriteCallback callback) {
        m_scbeDelegate.retrieveById(favoritePlace.class, id, new ScbeService.ResponseTListener() {
            @Override
            public <T extends ScbeObject> void onResponse(ScbeResponseT<T> response) {
                if (response.Status == ScbeResponseBase.ScbeResponseStatus.Completed) {
                    // The response data is cast to favoritePlace and handed on together with the
                    // preferences that supplied the id.
                    callback.onRetrieve((favoritePlace) response.Data, userPreferences);
                } else {
                    String message = "Couldn't retrieve home favorite: " + stringify(response);
                    callback.onError();
                }
            }
        });
    }

    private void retrieveUserPreferences(@NonNull RetrieveUserPreferencesCallback callback) {
        // The response data is passed on even when the status is not Completed. It may then be
        // null, and both hasValidHomeId and updateUserPreferences handle null.
        m_scbeDelegate.getSyncedUserPref(CLASSES_TO_EXCLUDE, new ScbeService.ResponseTListener() {
            @Override
            public <T extends ScbeObject> void onResponse(ScbeResponseT<T> response) {
                if (response.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                    String message = "Error when retrieving user preferences: " + stringify(response);
                }
                callback.onRetrieve((userPreferences) response.Data);
            }
        });
    }

    private void saveHomeToUserPreferences(@Nullable favoritePlace newFavoritePlace) {
        // Preferences are re-read right before the update. The transaction finishes only after a
        // completed update response.
        retrieveUserPreferences(userPreferences ->
                updateUserPreferences(userPreferences, newFavoritePlace, this::finishWriteTransaction));
    }

    private void startWriteTransaction() {
        QuickAccessDestinationPersistentValueGroup
                .getInstance()
                .IsHomeWriteTransactionPending
                .setAsync(true);
    }

    /**
     * Three overloads for the three response types, all producing "status: <Status>, message:
     * <ErrorMessage>".
     */
    private String stringify(@NonNull ScbeResponse response) {
        return "status: " + response.Status + ", message: " + response.ErrorMessage;
    }

    private String stringify(@NonNull ScbeResponseT response) {
        return "status: " + response.Status + ", message: " + response.ErrorMessage;
    }

    private String stringify(@NonNull ScbeSynchronizeResponse response) {
        return "status: " + response.Status + ", message: " + response.ErrorMessage;
    }

    /**
     * Only the favoritePlace class is synchronized.
     */
    private void synchronizeFavorites(@NonNull ScbeService.ResponseSyncListener responseListener) {
        m_scbeDelegate.synchronize(favoritePlace.class, responseListener);
    }

    private void updateUserPreferences(@Nullable userPreferences userPreferences,
                                       @Nullable favoritePlace newFavoritePlace,
                                       @Nullable UpdateUserPreferencesCallback updateUserPreferencesCallback) {
        // Missing preferences are replaced by a new object, so the update writes a record whose
        // only content is the home pointer.
        if (userPreferences == null) {
            userPreferences = new userPreferences();
        }
        updateUserPreferencesObject(userPreferences, newFavoritePlace);

        m_scbeDelegate.updateUserPref(userPreferences, CLASSES_TO_EXCLUDE, response -> {
            if (response.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                String message = "Couldn't update user preferences: " + stringify(response);
                // Only a failed save of the new home pointer keeps the write pending. A failed
                // clear of the old one lets the write go on, as a failed lookup does.
                if (newFavoritePlace != null) {
                    return;
                }
            }
            if (updateUserPreferencesCallback != null) {
                updateUserPreferencesCallback.onUpdate();
            }
        });
    }

    private void updateUserPreferencesObject(@NonNull userPreferences userPreferences,
                                             @Nullable favoritePlace newFavoritePlace) {
        if (userPreferences.myDestinations == null) {
            userPreferences.myDestinations = new MyDestinations();
        }
        // A fresh pointer replaces the old one each time. For example, a new favorite with id
        // "abc" gives a pointer with id "abc" and type "favoritePlace", while clearing gives an
        // empty id and an empty type.
        ScbeGenericPointer pointer = new ScbeGenericPointer();
        if (newFavoritePlace != null) {
            String id = newFavoritePlace.id;
            TextUtils.isEmpty(id);
            pointer.id = id;
            pointer.type = favoritePlace.class.getSimpleName();
        } else {
            pointer.id = "";
            pointer.type = "";
        }
        userPreferences.myDestinations.home = pointer;
    }

    private boolean writeTransactionFinished() {
        // Reads the same shared flag that startWriteTransaction and finishWriteTransaction write.
        return !QuickAccessDestinationPersistentValueGroup
                .getInstance()
                .IsHomeWriteTransactionPending
                .get();
    }
}
