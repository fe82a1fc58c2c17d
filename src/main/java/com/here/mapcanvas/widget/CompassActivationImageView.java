package com.here.mapcanvas.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.here.components.res.R;

/**
 * Image view that adds an activatable or activated drawable state on top of the night and
 * satellite states from MapModeImageView.
 */
public class CompassActivationImageView extends MapModeImageView {
    /**
     * Each array holds exactly one state, which is why the merges below reserve extraSpace + 1.
     */
    private static final int[] activatableStateSet = { R.attr.compass_activatable };
    private static final int[] activatedStateSet = { R.attr.compass_activated };

    boolean activatable = false;
    boolean activated = false;

    private final Runnable activateRunnable = new ActivateRunnable(this);
    private final Runnable deactivateRunnable = new DeactivateRunnable(this);
    /**
     * One runnable is made for each action and reused for every post.
     */
    private final Runnable toggleRunnable = new ToggleRunnable(this);

    public CompassActivationImageView(Context context) {
        super(context);
    }

    public CompassActivationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Activates this CompassActivationImageView on the UI thread.
     */
    public final void activate() {
        ((Activity) getContext()).runOnUiThread(activateRunnable);
    }

    /**
     * Deactivates this CompassActivationImageView on the UI thread.
     */
    public final void deactivate() {
        ((Activity) getContext()).runOnUiThread(deactivateRunnable);
    }

    /**
     * Toggles the state of this CompassActivationImageView on the UI thread.
     */
    public final void toggle() {
        ((Activity) getContext()).runOnUiThread(toggleRunnable);
    }

    /**
     * Returns whether this CompassActivationImageView is activated or not.
     * @return true, if this CompassActivationImageView is activated.
     */
    public final boolean isActivatedState() {
        return activated;
    }

    /**
     * Returns whether this CompassActivationImageView is activatable or not.
     * @return true, if this CompassActivationImageView is activatable.
     */
    public final boolean isActivatable() {
        return activatable;
    }

    /**
     * Only one of the two states is ever added. When the view is both activatable and activated,
     * activatable wins and the activated state does not show.
     */
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] currentDrawableState;
        final int[] drawableState;
        if (activatable) {
            // Activateable
            currentDrawableState = super.onCreateDrawableState(extraSpace + 1);
            // The array returned by super already has one free slot, so the state is written into
            // it in place.
            mergeDrawableStates(currentDrawableState, activatableStateSet);
            drawableState = currentDrawableState;
        } else if (activated) {
            // Activated
            currentDrawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(currentDrawableState, activatedStateSet);
            drawableState = currentDrawableState;
        } else {
            // Deactivated
            drawableState = super.onCreateDrawableState(extraSpace);
        }
        return drawableState;
    }
}
