package com.here.experience;

import com.here.utils.Preconditions;
import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.here.components.widget.HereTopBarView;
import com.here.mapcanvas.MapCanvasView;

import com.here.components.animation.AnimationUtils;

import com.here.components.animation.BottomAreaDrawerListener;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.mapcanvas.HereMapOverlayViewDrawerBehavior;
import com.here.mapcanvas.overlay.MapOverlayButtonView;
import com.here.mapcanvas.overlay.MapOverlayView;

/**
 * Overlay over the Map View with custom UI elements.
 */
public class HereMapOverlayView extends MapOverlayButtonView implements HereDrawerListener,
        BottomAreaDrawerListener.BottomArea {
    public HereTopBarView topBarView;
    public View topAreaView;
    public boolean topBarAttached;
    public boolean topAreaAttached = true;
    public View bottomAreaView;
    public ViewGroup bottomAreaCenterContainer;
    public ViewGroup positionDistanceContainer;

    public ValueAnimator compassAnimator;
    public View quickAccessHomeButton;
    public View herePromptView;
    public int attachFlags = 0;
    public HereMapOverlayViewDrawerBehavior layoutController;

    public HereMapOverlayView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereMapOverlayView(final Context context, final AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    @Override
    public View getControl(@NonNull MapOverlayView.OverlayControl id) {
        // Cases are ordinals of MapOverlayView.OverlayControl
        switch (id.ordinal()) {
            // Reordering OverlayControl constants changes which view each case returns. Ids not listed
            // fall through to the base lookup.
            case 5:
                return topBarView;
            case 3:
                return positionDistanceContainer;
            case 8:
                return quickAccessHomeButton;
            case 9:
                return herePromptView;
            case 6:
                return bottomAreaCenterContainer;
            default:
                return super.getControl(id);
        }
    }

    /**
     * Updates the overlays and makes the top bar visible.
     */
    @Override
    public void showDefaultControls() {
        super.showDefaultControls();

        // Called after the base update, so the top bar is left visible whatever that update set.
        setControlVisible(MapOverlayView.OverlayControl.TOP_BAR, true);
    }

    @Override
    public void onDrawerScrollStarted(@NonNull final HereDrawer drawer) {
        // layoutController exists only after onFinishInflate. This and the other delegating
        // methods must not run before inflation.
        layoutController.onDrawerScrollStarted(drawer);
    }

    @Override
    public void onDrawerScrolled(@NonNull final HereDrawer drawer, float slideOffset) {
        layoutController.onDrawerScrolled(drawer, slideOffset);
    }

    @Override
    public void onDrawerStateChanged(@NonNull final HereDrawer drawer,
            @NonNull HereDrawerStateTransition change) {
        layoutController.onDrawerStateChanged(drawer, change);
        DrawerState state = change.getTargetState();
        // Flag 1 controls the bottom area, flag 2 the top area
        if (state == DrawerState.EXPANDED || state == DrawerState.FULLSCREEN) {
            // Expanded or fullscreen drawers detach the flagged areas from the viewport, and every
            // other state reattaches them. Areas whose flag is clear are left alone: flags 3 acts
            // on both areas, flags 2 only on the top.
            if ((attachFlags & 1) != 0) {
                setBottomAreaAttachedToViewport(false);
            }
            if ((attachFlags & 2) != 0) {
                setTopAreaAttachedToViewport(false);
            }
        } else {
            if ((attachFlags & 1) != 0) {
                setBottomAreaAttachedToViewport(true);
            }
            if ((attachFlags & 2) != 0) {
                setTopAreaAttachedToViewport(true);
            }
        }
    }

    /**
     * Slides top and bottom areas out of the screen or back to their previous translation.
     *
     * @param clearScreenEnabled {@code false} slides the areas out of the screen,
     *                           {@code true} restores their previous translation.
     */
    public void setClearScreenEnabled(boolean clearScreenEnabled) {
        layoutController.toggleAllControlsVisible(clearScreenEnabled);
    }

    /**
     * Updates duration of animations triggered by
     * {@link #setClearScreenEnabled} (in milliseconds).
     *
     * @param duration new animation duration in milliseconds.
     */
    public void setClearScreenAnimatorDuration(long duration) {
        layoutController.setClearScreenAnimatorDuration(duration);
    }

    /**
     * Updates interpolator of animations triggered by
     * {@link #setClearScreenEnabled}.
     *
     * @param interpolator new time interpolator for clear screen animations.
     */
    public void setClearScreenAnimatorInterpolator(@NonNull TimeInterpolator interpolator) {
        layoutController.setClearScreenAnimatorInterpolator(interpolator);
    }

    public void setDrawerAttachFlags(int flags) {
        // Kept here as well because onDrawerStateChanged reads it.
        attachFlags = flags;
        layoutController.setDrawerAttachFlags(flags);
    }

    public static MapCanvasView mapCanvasOf(HereMapOverlayView mapOverlayView) {
        return mapOverlayView.getMapCanvasView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattached only if the bar is showing and a map canvas exists. attachTopBarToViewport does
        // nothing while the top area is not attached.
        if (topBarView.isVisible() && getMapCanvasView() != null) {
            attachTopBarToViewport();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // mapCanvasOf is used inside the detach, so it runs only when a map canvas exists.
        if (getMapCanvasView() != null) {
            detachTopBarFromViewport();
        }
    }

    /**
     * Attach top area to top edge of viewable map area.
     *
     * @param attachedToViewport whether top area should be attached to viewport.
     */
    public void setTopAreaAttachedToViewport(boolean attachedToViewport) {
        // The flag is stored even without a map canvas. Attaching waits until resumed; onResume or
        // the end of the top bar animation then picks it up.
        topAreaAttached = attachedToViewport;
        if (getMapCanvasView() != null) {
            if (topAreaAttached) {
                if (isResumed()) {
                    attachTopBarToViewport();
                }
            } else {
                detachTopBarFromViewport();
            }
        }
    }

    public final void attachTopBarToViewport() {
        // topBarAttached records the last attach, so a detach calls the viewport manager only for
        // a view it attached.
        if (topAreaAttached) {
            mapCanvasOf(this).getMapViewportManager().addAttachedTopView(topBarView);
            topBarAttached = true;
        }
    }

    public final void detachTopBarFromViewport() {
        if (topBarAttached) {
            mapCanvasOf(this).getMapViewportManager().removeAttachedTopView(topBarView);
            topBarAttached = false;
        }
    }

    /**
     * Slides the bottom area of the viewport of the screen using animation.
     *
     * @param viewportBottomOffset target translation of the bottom area.
     */
    public void offsetBottomArea(float viewportBottomOffset) {
        layoutController.offsetBottomArea(viewportBottomOffset);
    }

    /**
     * Slides the top area of the viewport of the screen using animation.
     *
     * @param viewportTopOffset target translation of the top area.
     */
    public void offsetTopArea(float viewportTopOffset) {
        layoutController.offsetTopArea(viewportTopOffset);
    }

    /**
     * Gets height of top island area.
     *
     * @return island height in pixels
     */
    public float getTopAreaHeight() {
        // Measured height is available after the measure pass, even before layout. The bottom area
        // uses its laid-out height instead.
        return topAreaView.getMeasuredHeight();
    }

    /**
     * Gets height of the bottom island area.
     *
     * @return island height in pixels
     */
    public float getBottomAreaHeight() {
        return bottomAreaView.getHeight();
    }

    /**
     * Gets bottom area's Y-axis value of translation in pixels.
     *
     * @return Current translation Y coordinate of the Bottom Island.
     */
    @Override
    public float getBottomAreaTranslationY() {
        // Throws with this message when the bottom area was not found during inflation.
        return Preconditions.checkNotNull(bottomAreaView, "Bottom area is not initialized")
                .getTranslationY();
    }

    /**
     * Sets bottom area Y-axis translation value in pixels.
     *
     * @param translationY New translation Y value.
     */
    @Override
    public void setBottomAreaTranslationY(float translationY) {
        layoutController.cancelBottomAreaAnimation(); //cancel other possible animation

        Preconditions.checkNotNull(bottomAreaView, "Bottom area is not initialized")
                .setTranslationY(translationY);
    }

    public HereTopBarView getTopBarView() {
        return topBarView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        topAreaView = findViewById(R.id.mapButtonTopArea);
        bottomAreaView = findViewById(R.id.mapButtonBottomArea);
        topBarView = findViewById(R.id.topBarView);
        bottomAreaCenterContainer = findViewById(R.id.bottomAreaCenterContainer);
        positionDistanceContainer = findViewById(R.id.positionDistanceContainer);
        quickAccessHomeButton = findViewById(R.id.quickAccessHomeButton);
        herePromptView = findViewById(R.id.herePrompt);


        final View sideAreaView = findViewById(R.id.mapButtonSideArea);
        final View compassView = getControl(MapOverlayView.OverlayControl.COMPASS);


        // Init layout controller
        HereMapOverlayViewDrawerBehavior.OverlayViewContents layoutParams =
                new HereMapOverlayViewDrawerBehavior.OverlayViewContents(this);
        layoutParams.topArea = topAreaView;
        layoutParams.bottomArea = bottomAreaView;
        layoutParams.sideArea = sideAreaView;
        layoutParams.mapCompass = compassView;
        layoutController = new HereMapOverlayViewDrawerBehavior(layoutParams);
        layoutController.build();

        // Layout previews get the layout controller but no compass animator or top bar listener.
        if (isInEditMode()) {
            return;
        }

        // One animator is reused for every top bar animation.
        compassAnimator = AnimationUtils.slideAnimator(compassView, "translationY");
        topBarView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                // Animate the compass in parallel with the top bar
                compassAnimator.setDuration(animation.getDuration());
                // The compass uses the bar's duration. It moves to 0 when the bar is showing and
                // up by the bar's height otherwise.
                if (topBarView.isVisible()) {
                    compassAnimator.setFloatValues(0f);
                } else {
                    compassAnimator.setFloatValues(-topBarView.getMeasuredHeight());
                }
                compassAnimator.start();
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                final MapCanvasView mapCanvasView = mapCanvasOf(HereMapOverlayView.this);
                if (mapCanvasView == null) {
                    return; // No map canvas, ignore event
                }
                // Attach only when all three conditions hold. Any other case detaches, which does
                // nothing if the bar was not attached.
                if (topBarView.isVisible() && topAreaAttached && isResumed()) {
                    attachTopBarToViewport();
                } else {
                    detachTopBarFromViewport();
                }
                // The compass translation is reset once the bar's animation ends.
                compassView.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
                // no need for watching cancels
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
                // no need for watching repetitions
            }
        });
    }
}
