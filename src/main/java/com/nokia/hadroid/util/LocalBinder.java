/*
 * Binder returning a local service object, holding it weakly so getService may return null.
 */
package com.nokia.hadroid.util;

import android.os.Binder;

import java.lang.ref.WeakReference;

public class LocalBinder<S> extends Binder {

	private final WeakReference<S> serviceRef;

	public LocalBinder(S service) {
		serviceRef = new WeakReference<S>(service);
	}

	public S getService() {
		return serviceRef.get();
	}
}
