/*
 * Forwards each ResultReceiver callback to a listener that can be swapped at run time.
 */
package com.here.live.core;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.os.ResultReceiver;

public class SyncResultReceiver extends ResultReceiver {

    public interface Receiver {
        public void onReceiveSyncResult(int resultCode, Bundle resultData);
    }

    Receiver mReceiver;

    public SyncResultReceiver(Handler handler) {
        super(handler);
    }

    public void setReceiver(Receiver receiver) {
        mReceiver = receiver;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // A result that arrives while no listener is set, including after setReceiver(null), is
        // dropped.
        if (mReceiver != null) {
            mReceiver.onReceiveSyncResult(resultCode, resultData);
        }
    }
}
