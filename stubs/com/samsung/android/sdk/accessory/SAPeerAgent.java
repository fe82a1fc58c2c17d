// Stand-in for the Samsung Accessory SDK's peer agent: the app on a connected watch.
package com.samsung.android.sdk.accessory;

public class SAPeerAgent {
    private final String peerId;
    private final String appName;
    private final int maxAllowedDataSize;

    public SAPeerAgent(String peerId, String appName, int maxAllowedDataSize) {
        this.peerId = peerId;
        this.appName = appName;
        this.maxAllowedDataSize = maxAllowedDataSize;
    }

    public String getPeerId() {
        return peerId;
    }

    public String getAppName() {
        return appName;
    }

    public int getMaxAllowedDataSize() {
        return maxAllowedDataSize;
    }
}
