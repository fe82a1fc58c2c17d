/*
 * Binder holding a service instance, so a client in the same process can reach it directly.
 */
package com.here.mobility.sdk.common.util;

import android.app.Service;
import android.os.Binder;

public class LocalBinder<S extends Service> extends Binder {

  public final S service;

  public LocalBinder(S service) {
    this.service = service;
  }

  public S getService() {
    return service;
  }
}
