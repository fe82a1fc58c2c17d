// Stand-in for the map SDK's com.here.sdk.core.engine.SDKNativeEngine (outside code that can't be
// had): the native SDK engine that the SDK's other objects are made from, made with the app's
// options. No native engine runs here; it keeps its context and options, and one engine can be
// the shared one.
package com.here.sdk.core.engine;

import android.content.Context;

public final class SDKNativeEngine {
    private static SDKNativeEngine sharedInstance;

    private final Context context;
    private final SDKOptions options;
    private boolean disposed;

    public SDKNativeEngine(Context context, SDKOptions options) {
        this.context = context;
        this.options = options;
    }

    public static SDKNativeEngine getSharedInstance() {
        return sharedInstance;
    }

    public static void setSharedInstance(SDKNativeEngine engine) {
        sharedInstance = engine;
    }

    public Context getContext() {
        return context;
    }

    public void dispose() {
        disposed = true;
    }
}
