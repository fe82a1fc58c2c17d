/*
 * A map mode icon with two exclusive extra drawable states, compass activatable and compass
 * activated, which callers set through showActivatable, showActivated and clearState. Each change
 * posts a drawable state refresh to the view's message queue instead of refreshing directly.
 */
package com.here.mapcanvas.overlay;

import android.content.Context;
import android.util.AttributeSet;


public class CompassActivationImageView extends MapModeImageView {

    public static final int[] ACTIVATABLE_STATE_SET =
            new int[]{R.attr.compass_activatable};
    public static final int[] ACTIVATED_STATE_SET =
            new int[]{R.attr.compass_activated};

    /**
     * A single shared runnable lets scheduleRefresh remove a pending post before adding a new one.
     */
    public final Runnable refreshRunnable = this::refreshDrawableState;

    /**
     * Volatile so the refresh posted to the UI thread sees values written from any thread.
     */
    public volatile boolean activatable = false;
    public volatile boolean activated = false;

    public CompassActivationImageView(Context context) {
        super(context);
    }

    public CompassActivationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isActivatable() {
        return activatable;
    }

    public boolean isCompassActivated() {
        return activated;
    }

    public final void scheduleRefresh() {
        // Removing first merges quick successive calls into one pending refresh.
        removeCallbacks(refreshRunnable);
        post(refreshRunnable);
    }

    public void showActivatable() {
        activatable = true;
        activated = false;
        scheduleRefresh();
    }

    public void showActivated() {
        activatable = false;
        activated = true;
        scheduleRefresh();
    }

    public void clearState() {
        activatable = activated = false;
        scheduleRefresh();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Activatable is checked first, so it wins if both flags were ever set; either branch
        // reserves one extra slot for its merged state.
        if (activatable) {
            int[] drawableState = super.onCreateDrawableState(++extraSpace);
            mergeDrawableStates(drawableState, ACTIVATABLE_STATE_SET);
            return drawableState;
        } else if (activated) {
            int[] drawableState = super.onCreateDrawableState(++extraSpace);
            mergeDrawableStates(drawableState, ACTIVATED_STATE_SET);
            return drawableState;
        }
        return super.onCreateDrawableState(extraSpace);
    }
}
