// Stand-in for the map SDK's com.here.sdk.core.engine.AndroidContext (outside code that can't be
// had): the native side's handle of the Android context.
package com.here.sdk.core.engine;

final class AndroidContext {
    final long handle;

    AndroidContext(long handle) {
        this.handle = handle;
    }
}
