/*
 * Wraps a service in a Binder that keeps only a weak reference, so getService returns null once
 * the service has been garbage collected.
 */
package com.here.hadroid.util;

import android.os.Binder;

import java.lang.ref.WeakReference;

public class LocalBinder<S> extends Binder {
    public final WeakReference<S> reference;

    public LocalBinder(S service) {
        reference = new WeakReference<S>(service);
    }

    public S getService() {
        return reference.get();
    }
}
