/*
 * Binder that gives a local client its service through a weak reference; getService returns null
 * once the service has been garbage collected.
 */
package com.here.scbedroid;

import android.os.Binder;

import java.lang.ref.WeakReference;

public class LocalBinder<S> extends Binder {
    public WeakReference<S> serviceRef;

    public LocalBinder(S service) {
        serviceRef = new WeakReference<S>(service);
    }

    public S getService() {
        return serviceRef.get();
    }
}
