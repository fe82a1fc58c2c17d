package com.here.android.mpa.common;

import android.app.Activity;
import android.os.Bundle;

import com.nokia.maps.annotation.HybridPlus;

/**
 * An Activity that initializes the {@link com.here.android.mpa.common.MapEngine}
 * and forwards {@link #onPause()} and {@link #onResume()} to it once
 * initialization has succeeded.
 * 
 * @deprecated This class is no longer recommended for use.
 */
@HybridPlus
@Deprecated
public class MapActivity extends Activity {
    /**
     * Net count of onResume minus onPause calls seen before the engine was ready. For example,
     * resume, pause, resume leaves 1, so one engine resume is replayed. The count can go negative,
     * in which case the loop replays nothing.
     */
    private int pendingResumes = 0;
    private boolean engineReady = false;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MapActivity activity = this;
        OnEngineInitListener initListener = new OnEngineInitListener() {
            @Override
            public void onEngineInitializationCompleted(Error error) {
                if (error == Error.NONE) {
                    activity.engineReady = true;
                    // replay the resumes that arrived before the engine was ready
                    for (int i = 0; i < activity.pendingResumes; ++i) {
                        MapEngine.getInstance().onResume();
                    }
                    activity.pendingResumes = 0;
                }
                // Runs on failure too. On failure engineReady stays false, so later pause and
                // resume calls keep adjusting the counter instead of reaching the engine.
                activity.onInitialized(error);
            }
        };
        MapEngine.getInstance().init(
                new ApplicationContext(this),initListener);
    }
    
    /**
     * This method is invoked with the result of
     * {@link com.here.android.mpa.common.OnEngineInitListener#onEngineInitializationCompleted(OnEngineInitListener.Error)}
     * 
     * @param error
     *            The error code result of
     *            {@code onEngineInitializationCompleted}
     */
    protected void onInitialized(OnEngineInitListener.Error error) {
    }
    
    @Override
    protected void onPause() {
        if (engineReady) {
            MapEngine.getInstance().onPause();
        } else {
            (this.pendingResumes)--;
        }
        // The engine is paused before the superclass call, the reverse of onResume, where the
        // superclass runs first.
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if (engineReady) {
            MapEngine.getInstance().onResume();
        } else {
            (this.pendingResumes)++;
        }
    }
}
