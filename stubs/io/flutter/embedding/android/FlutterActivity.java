// Stand-in for the Flutter engine's io.flutter.embedding.android.FlutterActivity: an Activity that
// gets its engine from provideFlutterEngine (or makes one), lets the subclass configure it, shows a
// plain view where the Flutter UI would draw, and passes the lifecycle on to the engine.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Runs Flutter's FlutterActivity engine steps on create and on each lifecycle call, but shows a
 * blank View, transparent or white by getTransparencyMode, where Flutter's class attaches a
 * FlutterView that renders the Dart UI.
 */
public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;
    private boolean providedEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = provideFlutterEngine(this);
        providedEngine = flutterEngine != null;
        if (!providedEngine) {
            flutterEngine = new FlutterEngine(this);
        }
        configureFlutterEngine(flutterEngine);
        View flutterView = new View(this);
        flutterView.setBackgroundColor(getTransparencyMode() == TransparencyMode.transparent
                ? Color.TRANSPARENT : Color.WHITE);
        setContentView(flutterView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (flutterEngine != null) flutterEngine.getLifecycleChannel().appIsResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (flutterEngine != null) flutterEngine.getLifecycleChannel().appIsInactive();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (flutterEngine != null) flutterEngine.getLifecycleChannel().appIsPaused();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flutterEngine != null) {
            cleanUpFlutterEngine(flutterEngine);
            if (!providedEngine) flutterEngine.destroy();
            flutterEngine = null;
        }
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    public TransparencyMode getTransparencyMode() {
        // Fixed to opaque here, whereas Flutter's class derives it from the background mode in the
        // launch intent.
        return TransparencyMode.opaque;
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }
}
