/*
 * Stand-in for the map SDK's offline transit database (outside code that can't be had). The
 * stand-in holds no transit data: each query ends at once with NOT_FOUND.
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.Identifier;

public class TransitDatabase {
    public enum Error {
        NONE, UNKNOWN, NOT_FOUND, CANCELLED
    }

    public interface OnGetTransitInfoListener {
        void onTransitLineInfo(TransitLineInfo info);

        void onTransitStopInfo(TransitStopInfo info);

        void onTransitAccessInfo(TransitAccessInfo info);

        void onTransitSystemInfo(TransitSystemInfo info);

        void onEnd(Error error);
    }

    public boolean getStopInfo(Identifier id, OnGetTransitInfoListener listener) {
        listener.onEnd(Error.NOT_FOUND);
        return true;
    }

    public boolean getLineInfo(Identifier id, OnGetTransitInfoListener listener) {
        listener.onEnd(Error.NOT_FOUND);
        return true;
    }

    /** Queries end at once: nothing is left to cancel. */
    public void cancel() {
    }
}
