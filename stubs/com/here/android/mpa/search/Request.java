/*
 * Stand-in for the map SDK's search request (outside code that can't be had). There is no search
 * server: each request computes its result from the stand-in's list of places (StandInPlaces) and
 * hands it to the listener on the main thread, unless it was cancelled first.
 */
package com.here.android.mpa.search;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class Request<T> {
    public enum Connectivity {
        DEFAULT, ONLINE, OFFLINE
    }

    /** The outcome of a request: its data or an error. */
    static final class Outcome<T> {
        final T data;
        final ErrorCode error;

        Outcome(T data, ErrorCode error) {
            this.data = data;
            this.error = error;
        }
    }

    private static final Handler s_handler = new Handler(Looper.getMainLooper());

    private Runnable m_pending;
    private Connectivity m_connectivity = Connectivity.DEFAULT;
    private final List<String> m_references = new ArrayList<>();
    int m_collectionSize = 20;
    Locale m_locale = Locale.getDefault();

    /** Computes the result of the request. */
    abstract Outcome<T> compute();

    public ErrorCode execute(ResultListener<T> listener) {
        synchronized (this) {
            if (m_pending != null) {
                return ErrorCode.BAD_REQUEST;
            }
            m_pending = new Runnable() {
                @Override
                public void run() {
                    synchronized (Request.this) {
                        if (m_pending != this) {
                            return;
                        }
                        m_pending = null;
                    }
                    Outcome<T> outcome = compute();
                    listener.onCompleted(outcome.data, outcome.error);
                }
            };
        }
        s_handler.post(m_pending);
        return ErrorCode.NONE;
    }

    /** Drops the pending request, whose listener then hears nothing; false if none was pending. */
    public synchronized boolean cancel() {
        if (m_pending == null) {
            return false;
        }
        s_handler.removeCallbacks(m_pending);
        m_pending = null;
        return true;
    }

    public Request<T> setCollectionSize(int size) {
        m_collectionSize = size;
        return this;
    }

    public Request<T> setLocale(Locale locale) {
        m_locale = locale;
        return this;
    }

    public Request<T> setConnectivity(Connectivity connectivity) {
        m_connectivity = connectivity;
        return this;
    }

    public Connectivity getConnectivity() {
        return m_connectivity;
    }

    public Request<T> addReference(String reference) {
        m_references.add(reference);
        return this;
    }

    public List<String> getReferences() {
        return new ArrayList<>(m_references);
    }
}
