// Stand-in for Google Play services (outside code, not served): a result that is computed when
// its callback is set and delivered on the main thread.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public class PendingResult<R extends Result> {

  private final Callable<R> computation;

  public PendingResult(Callable<R> computation) {
    this.computation = computation;
  }

  public void setResultCallback(ResultCallback<? super R> callback) {
    new Handler(Looper.getMainLooper()).post(() -> {
      try {
        callback.onResult(computation.call());
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
  }
}
