/*
 * Adapts a ScbeService to the ScbeDelegate interface. Nearly every method forwards its arguments
 * straight to the wrapped service and returns the service's result, and most future-returning
 * calls pass that result through Preconditions.checkNotNull to meet their @NonNull contract. The
 * one added behaviour is sync notification: synchronize wraps the caller's listener so that every
 * listener registered through addSyncCompletedListener is told first, and the caller's listener
 * then gets the response. The registered listeners live in a copy-on-write list shared by the add
 * and remove methods and that callback, so listeners can be added or removed while a notification
 * is running.
 */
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
import com.here.utils.Preconditions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;

/**
 * SDK implementation of ScbeDelegate.
 */
public class SdkScbeDelegate implements ScbeDelegate {

    /**
     * Registered sync listeners. Copy-on-write means the notification loop walks a snapshot, so a
     * listener that removes itself inside onSyncComplete does not disturb the loop in progress.
     */
    @NonNull
    public final CopyOnWriteArrayList<OnSyncCompletedListener> m_onSyncCompletedListeners =
            new CopyOnWriteArrayList<>();
    /**
     * Every operation of this class goes to this service, which is set once in the constructor and
     * never replaced.
     */
    @NonNull
    public final ScbeService m_service;

    public SdkScbeDelegate(@NonNull ScbeService service) {
        m_service = service;
    }

    @Override
    public void addSyncCompletedListener(@NonNull OnSyncCompletedListener listener) {
        // addIfAbsent skips a listener that is already present, so registering the same listener
        // twice still gives one onSyncComplete call per sync.
        m_onSyncCompletedListeners.addIfAbsent(listener);
    }

    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> register(@NonNull T scbeObject,
            @Nullable final ScbeService.ResponseTListener listener) {
        return Preconditions
                .checkNotNull(m_service.register(scbeObject, listener));
    }

    @Override
    public <T extends ScbeObject> List<collection> retrieveCollections(@NonNull T scbeObject) {
        // Unlike the future-returning calls, this list is returned without any null check.
        return m_service.retrieveCollections(scbeObject);
    }

    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> removeFromCollection(
            @NonNull collection coll, @NonNull T scbeObject,
            @Nullable final ScbeService.ResponseTListener listener) {
        return Preconditions
                .checkNotNull(m_service.removeFromCollection(coll, scbeObject, listener));
    }

    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> addToCollection(
            @NonNull collection coll,
            @NonNull T scbeObject, @Nullable final ScbeService.ResponseTListener listener) {
        return Preconditions
                .checkNotNull(m_service.addToCollection(coll, scbeObject, listener));
    }

    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> update(@NonNull T scbeObject,
            @Nullable ScbeService.ResponseTListener listener) {
        return Preconditions.checkNotNull(m_service.update(scbeObject, listener));
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ScbeObject> FutureTask<ScbeResponse> delete(@NonNull T scbeObject,
            @Nullable ScbeService.ResponseListener listener) {
        return Preconditions.checkNotNull(m_service.delete(scbeObject, listener));
    }

    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeResponse> deleteUserData(
            @NonNull Class<T> scbeClass, @Nullable ScbeService.ResponseListener listener) {
        return Preconditions.checkNotNull(m_service.deleteUserData(scbeClass, listener));
    }

    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> retrieveById(
            @NonNull Class<T> scbeClass,
            @Nullable String id,
            @Nullable final ScbeService.ResponseTListener listener) {
        return Preconditions
                .checkNotNull(m_service.retrieveById(scbeClass, id, listener));
    }

    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeListResponse<T>> retrieveAll(
            @NonNull Class<T> scbeClass,
            @NonNull ScbeClient.FilterOptions filterOptions,
            @Nullable ScbeService.ResponseListListener listener) {
        return Preconditions
                .checkNotNull(m_service.retrieveAll(scbeClass, filterOptions, listener));
    }


    /**
     * Batch overload of register: it hands the whole list to the service in one call, and the
     * future yields an ScbeMultiCreateResponse rather than one response per object.
     */
    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeMultiCreateResponse<T>> register(
            @NonNull List<T> scbeObjects, @Nullable ScbeService.ResponseMCListener listener) {
        return Preconditions.checkNotNull(m_service.register(scbeObjects, listener));
    }


    @Nullable
    @Override
    public <T extends ScbeObject> ScbeResponseT<T> localScbeObject(@NonNull Class<T> scbeClass,
            int hashCode) {
        // Looks the object up through the service by the given hash code, with no future, and
        // returns the result as-is.
        return m_service.localScbeObject(scbeClass, hashCode);
    }

    @Nullable
    @Override
    public <T extends ScbeObject> List<T> retrieveCollectionMembers(
            @NonNull Class<T> scbeClass, @NonNull collection coll) {
        return m_service.retrieveCollectionMembers(scbeClass, coll);
    }

    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeSynchronizeResponse<T>> synchronize(
            @NonNull Class<T> scbeClass,
            @Nullable final ScbeService.ResponseSyncListener listener) {
        // The service always receives a non-null wrapper listener, even when the caller passes
        // null, so registered sync listeners are notified on every completed synchronization.
        return Preconditions.checkNotNull(m_service.synchronize(scbeClass, new ScbeService
                .ResponseSyncListener() {
            @Override
            public <T extends ScbeObject> void onResponse(
                    ScbeSynchronizeResponse<T> synchronizeResponse) {
                // Inside this loop the loop variable hides the outer listener parameter. Sync
                // listeners are notified before the caller's listener sees the response, and they
                // receive no argument, only the fact of completion.
                for (OnSyncCompletedListener listener : m_onSyncCompletedListeners) {
                    listener.onSyncComplete();
                }
                // Here listener again means the caller's parameter, which may be null.
                if (listener != null) {
                    listener.onResponse(synchronizeResponse);
                }
            }
        }));
    }

    @Override
    public void setBearerToken(@Nullable String tokenSSO) {
        m_service.setBearerToken(tokenSSO);
    }

    @Nullable
    @Override
    public String getBearerToken() {
        return m_service.getBearerToken();
    }

    @Override
    public void setScbeEnvironment(@NonNull ScbeClient.ScbeEnvironment environment) {
        m_service.setScbeEnvironment(environment);
    }

    @Override
    public FutureTask<ScbeResponseT<userPreferences>> getSyncedUserPref(
            List<String> syncedPrefs, ScbeService.ResponseTListener listener) {
        // This call and updateUserPref return the service's future without the null check the
        // other future-returning methods apply.
        return m_service.getSyncedUserPref(syncedPrefs, listener);
    }

    @Override
    public FutureTask<ScbeResponse> updateUserPref(userPreferences prefs, List<String> syncedPrefs,
            ScbeService.ResponseListener listener) {
        return m_service.updateUserPref(prefs, syncedPrefs, listener);
    }

    @Override
    public boolean isInSync() {
        return m_service.isInSync();
    }

    @Override
    public void setUserId(@Nullable String userId) {
        m_service.setUserId(userId);
    }

    @Override
    public String getUserId() {
        // Reads the id through the service's getUserId_2 method, not a getter with the same name.
        return m_service.getUserId_2();
    }

    @Override
    public void removeSyncCompletedListener(@NonNull OnSyncCompletedListener listener) {
        // Removing a listener that was never added leaves the list unchanged.
        m_onSyncCompletedListeners.remove(listener);
    }

    @Override
    public boolean isForcedOffline() {
        return m_service.isForcedOffline();
    }

    @Override
    public void setForceOffline(boolean forceOffline) {
        m_service.setForceOffline(forceOffline);
    }

    @Override
    public int getConnectionTimeout() {
        return m_service.getConnectionTimeout();
    }
}
