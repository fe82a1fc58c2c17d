/*
 * Routes every ScbeDelegate call through a single enum instance to a delegate that is installed
 * once an Android bound ScbeService connects. init binds the service and, on connection, wraps it
 * in an SdkScbeDelegate, keeping any delegate already present; initSync does the same but blocks a
 * worker thread on a latch until the init listener fires. The delegate field is volatile and
 * shared: setters hold the instance lock, while forwarding calls read it once without locking and
 * throw CollectionManagerNotInitializedException when it is null. A service disconnect or reset()
 * clears the delegate, so calls fail again until a new connection installs one.
 */
package com.here.components.scbe;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.widget.CalledFromWrongThreadException;
import com.here.scbedroid.LocalBinder;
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

public enum ScbeProxy implements ScbeDelegate {
    INSTANCE;

    public static final String LOG_TAG = SdkScbeDelegate.class.getSimpleName();

    /**
     * Unchecked, so every forwarding method can throw it without declaring it; it signals that no
     * delegate is installed yet or that the service has disconnected.
     */
    public static class CollectionManagerNotInitializedException extends RuntimeException {
        public static final long serialVersionUID = 8646864622226215525L;

        public CollectionManagerNotInitializedException(@NonNull String detailMessage) {
            super(detailMessage);
        }

    }

    public interface InitListener {
        /**
         * Called to notify about async ScbeProxy initialization completion
         */
        void onInitComplete();
    }

    /**
     * Volatile so the unsynchronized read in getDelegateSafely sees a delegate installed from the
     * service-connection callback; writes go through the synchronized setters.
     */
    public volatile ScbeDelegate m_delegate;
    private ScbeProxy() {}

    @Nullable
    public synchronized ScbeDelegate getDelegate() {
        return m_delegate;
    }

    public synchronized void setDelegate(@Nullable ScbeDelegate delegate) {
        m_delegate = delegate;
    }

    /**
     * Check and set run under one lock, so when two connections race only the first delegate is
     * kept and the later one is dropped.
     */
    public synchronized void setDelegateIfNotSet(@NonNull ScbeDelegate delegate) {
        if (getDelegate() == null) {
            setDelegate(delegate);
        }
    }

    /**
     * When a delegate already exists the listener runs at once on the calling thread; otherwise it
     * runs only from onServiceConnected after a valid binder arrives. Calling again before the
     * first connection completes starts a second bind, and each call's listener is notified by its
     * own connection.
     */
    public synchronized void init(@NonNull final Context context,
                                  @Nullable final InitListener listener) {
        if (null == m_delegate) {
            final ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(final ComponentName name, final IBinder service) {
                    // An invalid binder leaves the delegate unset, and the listener is not
                    // notified.
                    if (!isValidScbeServiceBinder(service)) {
                        // the bound service is not a real ScbeService; stay uninitialized
                    }
                    else {
                        final ScbeService scbeService =
                                (ScbeService) ((LocalBinder) service).getService();
                        // checkNotNull guards the fetched service; setDelegateIfNotSet keeps a
                        // delegate from an earlier connection, yet the listener is still told that
                        // init completed.
                        setDelegateIfNotSet(new SdkScbeDelegate(Preconditions.checkNotNull(scbeService)));
                        notifyInitComplete(listener);
                    }
                }

                @Override
                public void onServiceDisconnected(final ComponentName name) {
                    // After a disconnect, forwarding calls throw until a later onServiceConnected
                    // installs a new delegate.
                    setDelegate(null);
                }
            };

            final Intent intent =
                    new Intent(context, ScbeService.class);
            // The application context outlives any Activity passed in, so the binding is not
            // dropped when that caller is destroyed; BIND_AUTO_CREATE starts the service if it is
            // not running.
            context
                    .getApplicationContext()
                    .bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } else {
            notifyInitComplete(listener);
        }
    }

    /**
     * Blocking (w.r.t. current thread) version of the init()
     * @param context context used to bind the ScbeService
     */
    public void initSync(@NonNull final Context context) {
        // Android delivers ServiceConnection callbacks on the main thread, so awaiting the latch
        // there would block the very callback that counts it down.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new CalledFromWrongThreadException("Must not be called on main thread!");
        }
        final CountDownLatch latch = new CountDownLatch(1);
        // Passing latch::countDown as the InitListener releases the wait either immediately, when
        // a delegate already exists, or once the service connects.
        init(context, latch::countDown);
        try {
            // On interrupt the flag is restored and the method returns, possibly with no delegate
            // installed, so later calls can still throw.
            latch.await();
        } catch (final InterruptedException exp) {
            // await service-bind got interrupted; continue without waiting
            Thread.currentThread().interrupt();
        }
    }

    /// General helpers ///

    public static void notifyInitComplete(@Nullable final InitListener listener) {
        if (listener != null) {
            listener.onInitComplete();
        }
    }

    public static void reset() {
        // Only the delegate is cleared; the bound service connection set up by init is left as it
        // is.
        INSTANCE.setDelegate(null);
    }

    /// ScbeDelegate-specific delegation/proxying ///

    /// Bound-service helpers ///
    private boolean isValidScbeServiceBinder(final IBinder service) {
        // Both checks are needed: the binder must be a LocalBinder before its service can be
        // fetched and tested as an ScbeService.
        return service instanceof LocalBinder &&
                ((LocalBinder) service).getService() instanceof ScbeService
                ;
    }

    @NonNull
    private ScbeDelegate getDelegateSafely() {
        // Reading the volatile field once into a local keeps the null check and the call on the
        // same object even if a disconnect clears the field meanwhile.
        final ScbeDelegate delegate = m_delegate;
        if (null == delegate) {
            throw new CollectionManagerNotInitializedException("SCBE can be used only after app init is done; see InitMapComponentsTask");
        }
        return Preconditions.checkNotNull(delegate);
    }

    /**
     * Each override below forwards its arguments unchanged to the current delegate through
     * getDelegateSafely and returns its result, so each throws
     * CollectionManagerNotInitializedException before a delegate is installed or after a
     * disconnect.
     */
    @Override
    public void setScbeEnvironment(@NonNull ScbeClient.ScbeEnvironment scbeEnvironment) {
        getDelegateSafely().setScbeEnvironment(scbeEnvironment);
    }

    @Override
    @Nullable
    public String getBearerToken() {
        return getDelegateSafely().getBearerToken();
    }

    @Override
    @Nullable
    public String getUserId() {
        return getDelegateSafely().getUserId();
    }

    @Override
    public void setBearerToken(@Nullable String bearerToken) {
        getDelegateSafely().setBearerToken(bearerToken);
    }

    @Override
    public void setUserId(@Nullable String userId) {
        getDelegateSafely().setUserId(userId);
    }

    @Override
    public int getConnectionTimeout() {
        return getDelegateSafely().getConnectionTimeout();
    }

    @Override
    public void setForceOffline(boolean forceOffline) {
        getDelegateSafely().setForceOffline(forceOffline);
    }

    @Override
    public boolean isForcedOffline() {
        return getDelegateSafely().isForcedOffline();
    }

    @Override
    public boolean isInSync() {
        return getDelegateSafely().isInSync();
    }

    @Override
    public void addSyncCompletedListener(@NonNull OnSyncCompletedListener listener) {
        getDelegateSafely().addSyncCompletedListener(listener);
    }

    @Override
    public void removeSyncCompletedListener(@NonNull OnSyncCompletedListener listener) {
        getDelegateSafely().removeSyncCompletedListener(listener);
    }

    /**
     * Although it only reads local storage, this still needs an installed delegate and fails
     * without one.
     */
    @Nullable
    @Override
    public <T extends ScbeObject> ScbeResponseT<T> localScbeObject(@NonNull Class<T> tClass, int version) {
        return getDelegateSafely().localScbeObject(tClass, version);
    }

    /**
     * The FutureTask comes straight from the delegate; the proxy neither runs it nor waits for it.
     */
    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeSynchronizeResponse<T>> synchronize(
            @NonNull Class<T> scbeObjectClass,
            @Nullable ScbeService.ResponseSyncListener responseSyncListener
    ) {
        return getDelegateSafely().synchronize(
                scbeObjectClass,
                responseSyncListener
        );
    }

    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> register(
            @NonNull T scbeObject,
            @Nullable ScbeService.ResponseTListener responseTListener
    ) {
        return getDelegateSafely().register(
                scbeObject,
                responseTListener
        );
    }

    /**
     * Overload resolution picks this form for a List argument; it returns a multi-create response
     * rather than a single-object one.
     */
    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeMultiCreateResponse<T>> register(
            @NonNull List<T> scbeObjects,
            @Nullable ScbeService.ResponseMCListener responseMCListener
    ) {
        return getDelegateSafely().register(
                scbeObjects,
                responseMCListener
        );
    }

    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeResponse> delete(
            @NonNull T scbeObject,
            @Nullable ScbeService.ResponseListener responseListener
    ) {
        return getDelegateSafely().delete(
                scbeObject,
                responseListener
        );
    }

    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeResponse> deleteUserData(
            @NonNull Class<T> scbeObjectClass,
            @Nullable ScbeService.ResponseListener responseListener
    ) {
        return getDelegateSafely().deleteUserData(
                scbeObjectClass,
                responseListener
        );
    }

    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> update(
            @NonNull T scbeObject,
            @Nullable ScbeService.ResponseTListener responseTListener
    ) {
        return getDelegateSafely().update(
                scbeObject,
                responseTListener
        );
    }

    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> retrieveById(
            @NonNull Class<T> scbeObjectClass,
            @Nullable String id,
            @Nullable ScbeService.ResponseTListener responseTListener
    ) {
        return getDelegateSafely().retrieveById(
                scbeObjectClass,
                id,
                responseTListener
        );
    }

    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeListResponse<T>> retrieveAll(
            @NonNull Class<T> scbeObjectClass,
            @NonNull ScbeClient.FilterOptions options,
            @Nullable ScbeService.ResponseListListener responseListListener
    ) {
        return getDelegateSafely().retrieveAll(scbeObjectClass, options, responseListListener);
    }

    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> addToCollection(
            @NonNull collection collection,
            @NonNull T scbeObject,
            @Nullable ScbeService.ResponseTListener listener
    ) {
        return getDelegateSafely().addToCollection(collection, scbeObject, listener);
    }

    @NonNull
    @Override
    public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> removeFromCollection(
            @NonNull collection collection,
            @NonNull T scbeObject,
            @Nullable ScbeService.ResponseTListener listener
    ) {
        return getDelegateSafely().removeFromCollection(collection, scbeObject, listener);
    }

    @Nullable
    @Override
    public <T extends ScbeObject> List<collection> retrieveCollections(
            @NonNull T scbeObject
    ) {
        return getDelegateSafely().retrieveCollections(scbeObject);
    }

    @Nullable
    @Override
    public <T extends ScbeObject> List<T> retrieveCollectionMembers(
            @NonNull final Class<T> type, @NonNull collection collection
    ) {
        return getDelegateSafely().retrieveCollectionMembers(type, collection);
    }

    /**
     * These two carry no nullness annotations, so arguments reach the delegate without any
     * contract stated here.
     */
    @Override
    public FutureTask<ScbeResponseT<userPreferences>> getSyncedUserPref(
            List<String> prefernce_paths,
            ScbeService.ResponseTListener listener
    ) {
        return getDelegateSafely().getSyncedUserPref(
                prefernce_paths,
                listener
        );
    }

    @Override
    public FutureTask<ScbeResponse> updateUserPref(
            userPreferences user_pref,
            List<String> preference_paths,
            ScbeService.ResponseListener listener
    ) {
        return getDelegateSafely().updateUserPref(
                user_pref,
                preference_paths,
                listener
        );
    }
}
