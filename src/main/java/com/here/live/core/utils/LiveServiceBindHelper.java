/*
 * Binds a Context to LiveService with BIND_AUTO_CREATE, keeps the service instance handed back
 * through its binder, and tells registered listeners when that connection arrives or drops.
 * bindLiveService records whether the framework accepted the bind request. The ServiceConnection
 * callbacks then fill or clear mLiveService and fan out to the listeners. unbindLiveService
 * releases the connection only while that flag is set. getLiveService returns null until
 * onServiceConnected has run, and again after a disconnect.
 */
package com.here.live.core.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.common.collect.ImmutableList;
import com.here.live.core.service.LiveService;

import java.util.ArrayList;
import java.util.List;

public class LiveServiceBindHelper {

    private static final String TAG = LiveServiceBindHelper.class.getCanonicalName();

    private static final boolean DEBUG = false;

    private final List<OnBindListener> mListeners = new ArrayList<>();
    private final Context mContext;

    public interface OnBindListener {
        void onLiveServiceBound();

        void onLiveServiceUnbound();
    }

    private LiveService mLiveService;
    /**
     * Package-visible flag: set from bindService's return value, set again when a connection
     * arrives, and cleared only by unbindLiveService.
     */
    boolean mLiveServiceIsBound;

    public LiveServiceBindHelper(final Context context) {
        this.mContext = context;
    }

    public void addListener(final OnBindListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(final OnBindListener listener) {
        mListeners.remove(listener);
    }

    public void bindLiveService() {
        // bindService returns false when the service cannot be found or bound; no connection is
        // then registered and the flag stays false.
        mLiveServiceIsBound = mContext.bindService(new Intent(mContext, LiveService.class),
                mLiveServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public void unbindLiveService() {
        // The flag is set when bindService accepted the request and cleared only here, so a
        // pending or lost connection is released too, and unbindService is never called for a
        // connection that was never registered; the framework rejects that with
        // IllegalArgumentException.
        if (mLiveServiceIsBound) {
            mContext.unbindService(mLiveServiceConnection);

            mLiveServiceIsBound = false;
        }
    }

    public LiveService getLiveService() {
        return mLiveService;
    }

    final ServiceConnection mLiveServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // A null binder leaves both the service instance and the listeners untouched.
            if (service != null) {
                mLiveServiceIsBound = true;

                // The cast assumes the binder is LiveService's own in-process LiveServiceBinder;
                // any other binder type throws ClassCastException.
                LiveService.LiveServiceBinder serviceBinder = (LiveService.LiveServiceBinder) service;
                mLiveService = serviceBinder.getService();

                onLiveServiceBound();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Only the instance is dropped here: the framework keeps the connection registered and
            // may call onServiceConnected again if the service restarts.
            mLiveService = null;

            onLiveServiceUnbound();
        }
    };

    private void onLiveServiceBound() {
        // Iterating over a copy lets a listener add or remove listeners from inside its callback
        // without a ConcurrentModificationException.
        for (OnBindListener listener : ImmutableList.copyOf(mListeners)) {
            listener.onLiveServiceBound();
        }
    }

    private void onLiveServiceUnbound() {
        for (OnBindListener listener : ImmutableList.copyOf(mListeners)) {
            listener.onLiveServiceUnbound();
        }
    }
}
