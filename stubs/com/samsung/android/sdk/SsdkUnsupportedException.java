// Stand-in for the Samsung Accessory SDK (a device link to a watch, not to be had here): the
// exception SA.initialize throws on a device without the accessory framework.
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {
    public SsdkUnsupportedException(String message) {
        super(message);
    }
}
