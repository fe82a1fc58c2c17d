package com.here.components.quickaccess;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.scbe.ScbeConnectionManager;
import com.here.components.scbe.ScbeDelegate;
import com.here.scbedroid.ScbeResponse;
import com.here.scbedroid.ScbeResponseBase;
import com.here.scbedroid.ScbeResponseT;
import com.here.scbedroid.ScbeService;
import com.here.scbedroid.ScbeSynchronizeResponse;
import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.here.scbedroid.datamodel.favoritePlace;

/**
 * This utility class is used to create a favorite for home in Scbe.
 */
public class HomeFavoriteCreator {
    public static final String LOG_TAG = HomeFavoriteCreator.class.getSimpleName();

    @NonNull
    public final ScbeDelegate m_scbeDelegate;
    @NonNull
    public ScbeConnectionManager m_scbeConnectionManager;

    /**
     * This callback is used to return the created and synchronized favorite.
     */
    public interface CreateFavoriteCallback {
        /**
         * This method is called when the favorite was generated and synchronized, or when registering it failed.
         *
         * @param favoritePlace the created and synchronized favorite for home, or null if registering failed.
         */
        void onCreate(@Nullable favoritePlace favoritePlace);
    }

    public HomeFavoriteCreator(@NonNull ScbeDelegate scbeDelegate,
                               @NonNull ScbeConnectionManager scbeConnectionManager) {
        m_scbeDelegate = scbeDelegate;
        m_scbeConnectionManager = scbeConnectionManager;
    }

    /**
     * This method is used to create and synchronize the favorite for home.
     *
     * @param locationPlaceLink the {@link LocationPlaceLink} of the POI that the user selected as home.
     * @param callback the callback that will receive the created and synchronized favorite.
     */
    public void createSynchronizedHomeFavorite(@NonNull LocationPlaceLink locationPlaceLink,
                                               @NonNull CreateFavoriteCallback callback) {
        final favoritePlace favoritePlace = locationPlaceLink.toFavoritePlace();
        // The callback is invoked once on every path: with null if registration fails, or with a
        // favorite once the synchronization has finished.
        m_scbeDelegate.register(favoritePlace, new ScbeService.ResponseTListener() {
            @Override
            public <T extends ScbeObject> void onResponse(ScbeResponseT<T> response) {
                if(response.Status == ScbeResponseBase.ScbeResponseStatus.Completed) {
                    // The registered object carries the localId that is used after synchronizing
                    // to reread the stored copy.
                    favoritePlace favoritePlace = (com.here.scbedroid.datamodel.favoritePlace) response.Data;
                    synchronizeHomeFavorite(favoritePlace, callback::onCreate);
                } else {
                    final String message = "Couldn't register home as favorite: "
                            + stringify(response);
                    callback.onCreate(null);
                }
            }
        });
    }

    private void synchronizeHomeFavorite(@NonNull favoritePlace favoritePlace,
                                         @NonNull SynchronizeFavoriteCallback callback) {
        String pendingOpId = LOG_TAG + ".sync";
        // Opened before synchronize starts, and closed with the same id at the end of the response
        // on both branches.
        m_scbeConnectionManager.newPendingOp(pendingOpId);
        m_scbeDelegate.synchronize(favoritePlace.class, new ScbeService.ResponseSyncListener() {
            @Override
            public <T extends ScbeObject> void onResponse(ScbeSynchronizeResponse<T> response) {

                // A failed synchronization still reports the registered favorite, so the caller
                // receives null only when registration itself fails.
                if (response.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                    final String message = "Couldn't synchronize home favorite: "
                            + stringify(response);
                    callback.onSynchronize(favoritePlace);
                } else {
                    // Rereads the local copy by localId to pick up the synchronized state. If that
                    // lookup fails, it falls back to the registered object.
                    ScbeResponseT<favoritePlace> favoritePlaceResponse
                            = m_scbeDelegate.localScbeObject(
                                    favoritePlace.class, favoritePlace.localId);

                    if(favoritePlaceResponse != null
                            && favoritePlaceResponse.Status == ScbeResponseBase.ScbeResponseStatus.Completed) {
                        callback.onSynchronize(favoritePlaceResponse.Data);
                    } else {
                        callback.onSynchronize(favoritePlace);
                    }
                }
                m_scbeConnectionManager.completePendingOp(LOG_TAG + ".sync");
            }
        });
    }

    private String stringify(@NonNull ScbeResponse response) {
        return "status: " + response.Status + ", message: " + response.ErrorMessage;
    }

    private String stringify(@NonNull ScbeResponseT response) {
        return "status: " + response.Status + ", message: " + response.ErrorMessage;
    }

    public interface SynchronizeFavoriteCallback {
        // Done with a synchronized favorite.
        void onSynchronize(@NonNull favoritePlace favoritePlace);
    }
}
