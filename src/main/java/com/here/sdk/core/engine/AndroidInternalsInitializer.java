/*
 * Converts an Android Context into the SDK's AndroidContext, running InitProvider setup first; the
 * reverse conversion returns null.
 */
package com.here.sdk.core.engine;

import android.content.Context;

import com.here.sdk.engine.InitProvider;

final class AndroidInternalsInitializer {

    static AndroidContext convertToInternal(Context context) {
        // The setup runs again on every conversion call.
        InitProvider.initialize(context);
        return new AndroidContext(0);
    }

    static Context convertFromInternal(AndroidContext androidContext) {
        return null;
    }
}
