// Stand-in for the map SDK's com.here.sdk.engine.InitProvider (outside code that can't be had): readies
// the SDK's Android side (its application context) before an engine is made.
package com.here.sdk.engine;

import android.content.Context;

public final class InitProvider {
    private static Context applicationContext;

    private InitProvider() {
    }

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
