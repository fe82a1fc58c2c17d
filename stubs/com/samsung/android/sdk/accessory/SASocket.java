// Stand-in for the Samsung Accessory SDK's socket to a watch (a device link, not to be had here):
// it is connected only once SAAgent hands it over; sending without a link fails.
package com.samsung.android.sdk.accessory;

import java.io.IOException;

public abstract class SASocket {
    private final String name;
    boolean connected;

    protected SASocket(String name) {
        this.name = name;
    }

    public boolean isConnected() {
        return connected;
    }

    public void close() {
        connected = false;
    }

    public void secureSend(int channelId, byte[] data) throws IOException {
        if (!connected) {
            throw new IOException(name + ": not connected");
        }
    }

    public abstract void onError(int channelId, String errorMessage, int errorCode);

    public abstract void onReceive(int channelId, byte[] data);

    protected abstract void onServiceConnectionLost(int reason);
}
