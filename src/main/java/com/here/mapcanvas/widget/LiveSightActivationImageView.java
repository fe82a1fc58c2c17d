package com.here.mapcanvas.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.here.components.res.R;

/**
 * Image view that adds an activatable or activated drawable state on top of the night and
 * satellite states from MapModeImageView.
 */
public class LiveSightActivationImageView extends MapModeImageView {
    private static final int[] activatableStateSet = { R.attr.livesight_activatable };
    private static final int[] activatedStateSet = { R.attr.livesight_activated };

    boolean activatable = false;
    boolean activated = false;

    /**
     * One runnable is made for each action and reused for every post.
     */
    private final Runnable activateRunnable = new LiveSightActivateRunnable(this);
    private final Runnable deactivateRunnable = new LiveSightDeactivateRunnable(this);
    private final Runnable toggleRunnable = new LiveSightToggleRunnable(this);

    public LiveSightActivationImageView(Context context) {
        super(context);
    }

    public LiveSightActivationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Activates this LiveSightActivationImageView on the UI thread.
     */
    public final void activate() {
        if (activatable && !activated) {
            ((Activity) getContext()).runOnUiThread(activateRunnable);
        }
    }

    /**
     * Deactivates this LiveSightActivationImageView on the UI thread.
     */
    public final void deactivate() {
        if (!activatable && activated) {
            ((Activity) getContext()).runOnUiThread(deactivateRunnable);
        }
    }

    /**
     * Toggles the state of this LiveSightActivationImageView on the UI thread.
     */
    public final void toggle() {
        // When the view is neither activatable nor activated, nothing is posted.
        if (activatable || activated) {
            ((Activity) getContext()).runOnUiThread(toggleRunnable);
        } // No else case, disabled
    }

    /**
     * Returns whether this LiveSightActivationImageView is activated or not.
     * @return true, if this LiveSightActivationImageView is activated.
     */
    public final boolean isActivatedState() {
        return activated;
    }

    /**
     * Returns whether this LiveSightActivationImageView is activatable or not.
     * @return true, if this LiveSightActivationImageView is activatable.
     */
    public final boolean isActivatable() {
        return activatable;
    }

    /**
     * Only one of the two states is ever added. When the view is both activatable and activated,
     * activatable wins.
     */
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] currentDrawableState;
        final int[] drawableState;
        if (activatable) {
            // Activateable
            currentDrawableState = super.onCreateDrawableState(extraSpace + 1);
            // The array returned by super already has one free slot, which this single state fills
            // in place.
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
