package com.here.components.widget;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base class for animations that can be applied to a {@link HereDrawer} to affect its content
 * view when drawer position changes.
 *
 * @see #attachToDrawer(HereDrawer)
 */
public abstract class AbstractHereDrawerAnimator extends ValueAnimator {

    public static final long INVALID_DURATION = -1;

    public View m_targetView;

    @CallSuper
    @Override
    public void setTarget(final Object target) {
        super.setTarget(target);
        // Null is accepted and clears m_targetView; any other non-View target throws.
        if ((target != null) && (!(target instanceof View))) {
            throw new IllegalArgumentException("target must be a View");
        }
        m_targetView = (View) target;
    }

    public abstract void prepare(
            @NonNull HereDrawer drawer,
            @NonNull DrawerState fromState,
            @NonNull DrawerState toState,
            float dragProgress,
            @Nullable HereDrawerSnapPointTransition snapPointTransition);

    /**
     * Invoked when the animator has been attached to a drawer. Views can be inflated at this point
     *
     * @param targetView the drawer's content view
     */
    public abstract void onAttachedToDrawer(@NonNull View targetView);

    /**
     * Called to let the animator "attach" to a drawer.
     */
    public final void attachToDrawer(@NonNull final HereDrawer drawer) {
        // The target is set before onAttachedToDrawer so the callback can rely on m_targetView
        // holding the content view.
        final View targetView = drawer.getContentView();
        setTarget(targetView);
        onAttachedToDrawer(targetView);
    }
}
