// Stand-in for the location sharing SDK's event listener (the SDK is not served).
package com.briroto.android.api;

/** Receives the events of a sink (the platform or a ticket) on the main thread. */
public interface GEventListener {
    void eventsOccurred(GEventSink sink, int listener, int events, Object obj);
}
