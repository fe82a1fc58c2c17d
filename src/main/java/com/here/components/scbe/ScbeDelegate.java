package com.here.components.scbe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.scbedroid.ScbeClient;
import com.here.scbedroid.ScbeListResponse;
import com.here.scbedroid.ScbeMultiCreateResponse;
import com.here.scbedroid.ScbeResponse;
import com.here.scbedroid.ScbeResponseT;
import com.here.scbedroid.ScbeService;
import com.here.scbedroid.ScbeSynchronizeResponse;
import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.datamodel.userPreferences;

import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * Contract for talking to SCBE. ScbeProxy implements it by forwarding every call to its current
 * delegate, and SdkScbeDelegate wraps a bound ScbeService. Methods that return a FutureTask report
 * their result through that task and through the optional listener. Every listener parameter is
 * nullable, so a caller may rely on the task alone. ScbeConnectionManager uses isInSync together
 * with the sync-completed listener methods to delay setForceOffline until a running
 * synchronization has finished.
 */
public interface ScbeDelegate {

    /**
     * Set the SCBE Service environment.
     * @param scbeEnvironment The environment to talk to.
     */
    void setScbeEnvironment(@NonNull ScbeClient.ScbeEnvironment scbeEnvironment);

    /**
     * @return Current bearer token.
     */
    @Nullable
    String getBearerToken();

    /**
     * @return Current user ID.
     */
    @Nullable
    String getUserId();

    /**
     * Set the bearer token.
     * <p/>
     * This must be called with a valid token once we have obtained one from HERE or OAUTH.
     * <p/>
     * To clear the bearer token call with null. Typically this will only be for testing
     * with dummy accounts. In general, anonymous user connections are made with no bearer token
     * set.
     *
     * @param bearerToken New bearer token.
     */
    void setBearerToken(@Nullable String bearerToken);

    /**
     * Set the user ID.
     *
     * @param userId User ID.
     */
    void setUserId(@Nullable String userId);

    /**
     * Returns the connection (HTTP response) timeout of ScbeService/ScbeClient.
     */
    int getConnectionTimeout();

    /**
     * Force the library into offline mode
     * In this mode the library works with its internal local data storage
     * Call it with "false" to allow the library to talk to the cloud
     *
     * @param forceOffline true to stay in local-only mode
     */
    void setForceOffline(boolean forceOffline);

    /**
     * Get the offline-mode state of the library
     *
     * @return true if the library is forced to remain in local-only mode
     */
    boolean isForcedOffline();

    /**
     * Checks whether a synchronization with SCBE is currently in progress.
     *
     * @return true while a synchronization is in progress
     */
    boolean isInSync();

    /**
     * Callback for the end of a synchronization. ScbeConnectionManager registers one long-lived
     * instance and removes that same instance once it has applied the offline setting.
     * Implementations must therefore let removeSyncCompletedListener find a listener by the object
     * that was passed to addSyncCompletedListener. Otherwise the callback keeps firing on every
     * later sync.
     */
    interface OnSyncCompletedListener {
        void onSyncComplete();
    }

    /**
     * Adds a listener that is called whenever an synchronization of the user preferences has
     * completed.
     *
     * @param listener the OnSyncCompletedListener object to add
     */
    void addSyncCompletedListener(@NonNull OnSyncCompletedListener listener);

    /**
     * Removes a previously added OnSyncCompletedListener.
     *
     * @param listener the OnSyncCompletedListenerobject to remove
     * @see #addSyncCompletedListener(OnSyncCompletedListener)
     */
    void removeSyncCompletedListener(@NonNull OnSyncCompletedListener listener);

    /**
     *  Get an object from the local data-store, bypassing all REST
     *  queries
     */
    @Nullable
    <T extends ScbeObject> ScbeResponseT<T> localScbeObject(
            @NonNull Class<T> tClass,
            int version);

    //region Object-oriented interfaces of the REST-based CRUD operations
    @NonNull
    <T extends ScbeObject> FutureTask<ScbeSynchronizeResponse<T>> synchronize(
            @NonNull final Class<T> scbeObjectClass,
            @Nullable final ScbeService.ResponseSyncListener responseSyncListener
    );

    //region register
    @NonNull
    <T extends ScbeObject> FutureTask<ScbeResponseT<T>> register(
            @NonNull final T scbeObject,
            @Nullable final ScbeService.ResponseTListener responseTListener
    );

    /**
     * Batch variant of register. It takes a list of objects, reports through a ResponseMCListener
     * instead of a ResponseTListener, and yields a ScbeMultiCreateResponse for the whole list
     * rather than one response per object. Because T extends ScbeObject, passing a List selects
     * this overload and passing a single object selects the one above.
     */
    @NonNull
    <T extends ScbeObject> FutureTask<ScbeMultiCreateResponse<T>> register(
            @NonNull final List<T> scbeObjects,
            @Nullable final ScbeService.ResponseMCListener responseMCListener
    );
    //endregion

    //region delete
    @NonNull
    <T extends ScbeObject> FutureTask<ScbeResponse> delete(
            @NonNull final T scbeObject,
            @Nullable final ScbeService.ResponseListener responseListener
    );

    /**
     * Unlike delete, this takes the object class rather than an instance. The request is
     * identified by type alone, with no particular object given.
     */
    @NonNull
    <T extends ScbeObject> FutureTask<ScbeResponse> deleteUserData(
            @NonNull final Class<T> scbeObjectClass,
            @Nullable final ScbeService.ResponseListener responseListener
    );
    //endregion

    //region update
    @NonNull
    <T extends ScbeObject> FutureTask<ScbeResponseT<T>> update(
            @NonNull final T scbeObject,
            @Nullable final ScbeService.ResponseTListener responseTListener
    );
    //endregion

    //region retrieveById
    @NonNull
    <T extends ScbeObject> FutureTask<ScbeResponseT<T>> retrieveById(
            @NonNull Class<T> scbeObjectClass,
            @Nullable String id,
            @Nullable ScbeService.ResponseTListener responseTListener
    );
    //endregion

    //region retrieveAll
    /**
     * Retrieves all objects of type provided by scbeObjectClass from SCBE.
     * Executes onResponse of responseListListener after all objects have been obtained from SCBE.
     *
     * @param scbeObjectClass      the type of objects to retrieve
     * @param <T>                  the generic type (must be a subclass of ScbeObject)
     * @param responseListListener callback listener invoked with the result
     */
    @NonNull
    <T extends ScbeObject> FutureTask<ScbeListResponse<T>> retrieveAll(
            @NonNull Class<T> scbeObjectClass,
            @NonNull ScbeClient.FilterOptions options,
            @Nullable ScbeService.ResponseListListener responseListListener
    );
    //endregion

    //endregion

    //region Cumbersome (type tricky) interfaces for things like retrieving and updating user preferences

    /**
     * Add an object to a collection on the SCBE Server.
     * @param collection  The collection to add the object to
     * @param scbeObject  The object to save
     * @param listener  The ResponseTListener to pass for the task
     * @param <T>  The generic type (must be a subclass of ScbeObject)
     * @return The FutureTask
     */
    @NonNull
    <T extends ScbeObject>
    FutureTask<ScbeResponseT<T>> addToCollection(
            @NonNull final collection collection,
            @NonNull final T scbeObject,
            @Nullable final ScbeService.ResponseTListener listener
    );

    /**
     * Remove an object from a collection on the SCBE Server.
     * @param collection  The collection to remove the data from
     * @param scbeObject  The object to remove
     * @param listener  The ResponseTListener to pass for the task
     * @param <T>  The generic type (must be a subclass of ScbeObject)
     * @return The FutureTask
     */
    @NonNull
    <T extends ScbeObject>
    FutureTask<ScbeResponseT<T>> removeFromCollection(
            @NonNull final collection collection,
            @NonNull final T scbeObject,
            @Nullable final ScbeService.ResponseTListener listener
    );

    /**
     * Retrieve a list of collections the object is a member of.
     *
     * @param scbeObject The object to search for
     * @param <T> The generic type (must be a subclass of ScbeObject)
     * @return a list of collection
     */
    @Nullable
    <T extends ScbeObject> List<collection> retrieveCollections(
            @NonNull final T scbeObject
    );

    /**
     * Retrieve a list of all objects that are collections members.
     *
     * @param type       The ScbeObject subclass
     * @param collection The collection
     * @return a list of ScbeObjects
     */
    @Nullable
    <T extends ScbeObject> List<T> retrieveCollectionMembers(
            @NonNull final Class<T> type,
            @NonNull final collection collection
    );

    /**
     * Retrieves the user preferences identified by the given paths and syncs them with the cloud.
     * The client can get the User Preferences only after the listener has been called.
     *
     * @param prefernce_paths - search patterns identifying the sub-trees of the user's preference
     *                          model that SDK wishes to retrieve and sync up with the cloud
     * @param listener        - callback listener invoked once the sync is complete
     */
    FutureTask<ScbeResponseT<userPreferences>> getSyncedUserPref(List<String> prefernce_paths,
                                                                 ScbeService.ResponseTListener listener);

    /**
     * Adds user preferences defined by the second parameter (a list of paths identifying sub-trees
     * in the user preferences model)
     *
     * @param user_pref       - user preferences to be added
     * @param preference_paths         - search patterns identifying the sub-trees of user_pref  that
     *                                  SDK wishes to add
     * @param listener        - callback listener invoked when addition happened
     */
    FutureTask<ScbeResponse> updateUserPref(userPreferences user_pref,
                                            List<String> preference_paths,
                                            ScbeService.ResponseListener listener);
    //endregion
}
