/*
 * Branches each received result on its code, treating 0 as success and any other value as failure.
 * Because a null Handler is passed to ResultReceiver, results are not posted through a looper.
 */
package com.here.live.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

class LiveCoreClient$1 extends ResultReceiver {
   LiveCoreCallbacks.ResultListener listener;

   @Override
   protected void onReceiveResult(int resultCode, Bundle resultData) {
      // The listener is read but not notified for either result
      if(resultCode == 0) {
         LiveCoreCallbacks.ResultListener successListener = this.listener;
      } else {
         LiveCoreCallbacks.ResultListener failureListener = this.listener;
      }
   }

   protected LiveCoreClient$1() {
      super((Handler) null);
   }
}
