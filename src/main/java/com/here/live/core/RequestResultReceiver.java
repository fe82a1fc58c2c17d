/*
 * Turns a raw ResultReceiver callback into a typed LiveResponse callback, and delivers
 * LiveResponse.WITH_EXCEPTION when no response can be read.
 */
package com.here.live.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import com.here.live.core.data.LiveResponse;

import org.parceler.Parcels;

public abstract class RequestResultReceiver extends ResultReceiver {

  /**
   * The Bundle key under which the wrapped response Parcelable is looked up.
   */
  public static final String RESULT =
          "com.liveprototype.data.adapter.RESULT";

  public RequestResultReceiver(Handler handler) {
    super(handler);
  }

  @Override
  protected final void onReceiveResult(int resultCode, Bundle resultData) {
    if (resultData != null) {
      Parcelable parcelable = resultData.getParcelable(RESULT);
      LiveResponse response = (LiveResponse) Parcels.unwrap(parcelable);
      if (response != null) {
        onLiveResponse(response);
        return;
      }
    }
    onLiveResponse(LiveResponse.WITH_EXCEPTION);
  }

  public abstract void onLiveResponse(LiveResponse response);
}
