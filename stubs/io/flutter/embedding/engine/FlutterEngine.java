// Stand-in for the Flutter engine's io.flutter.embedding.engine.FlutterEngine: no Dart VM or
// renderer; it holds the message link (DartExecutor) and the app lifecycle state.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final LifecycleChannel lifecycleChannel = new LifecycleChannel();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }

    public void destroy() {
        lifecycleChannel.appIsDetached();
    }
}
