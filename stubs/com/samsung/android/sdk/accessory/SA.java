// Stand-in for the Samsung Accessory SDK entry point (a device link, not to be had here): the
// framework counts as present, so the services start; no watch is ever connected (see SAAdapter).
package com.samsung.android.sdk.accessory;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class SA {
    private boolean initialized;

    public void initialize(Context context) throws SsdkUnsupportedException {
        if (context == null) {
            throw new SsdkUnsupportedException("no context");
        }
        initialized = true;
    }

    public boolean isFeatureEnabled(int feature) {
        return initialized;
    }
}
