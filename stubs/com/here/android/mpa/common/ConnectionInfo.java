/*
 * Stand-in for the map SDK's network usage counter (outside code that can't be had): the stand-in
 * downloads nothing.
 */
package com.here.android.mpa.common;

public class ConnectionInfo {
    public long getBytesDownloaded() {
        return 0;
    }
}
