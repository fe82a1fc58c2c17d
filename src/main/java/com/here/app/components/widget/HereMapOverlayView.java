package com.here.app.components.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.here.components.animation.AnimatorUtils;
import com.here.components.core.ComponentsContext;
import com.here.components.preferences.data.Preference;
import com.here.components.widget.AnimationMode;
import com.here.components.widget.Drawer;
import com.here.components.widget.DrawerListener;
import com.here.components.widget.DrawerState;
import com.here.components.widget.DrawerStateChange;
import com.here.components.widget.HereTopBarView;
import com.here.experience.R;
import com.here.mapcanvas.widget.ClearScreenController;
import com.here.mapcanvas.widget.MapCanvasView;
import com.here.mapcanvas.widget.MapOverlay;
import com.here.mapcanvas.overlay.MapOverlayView;

/**
 * Map overlay that forwards drawer events to a ClearScreenController and attaches the top bar to
 * the map viewport only while resumed and allowed by drawerAttachFlags.
 */
public class HereMapOverlayView extends MapOverlayView implements DrawerListener {

    ValueAnimator compassAnimator;
    HereTopBarView topBarView;
    private ViewGroup bottomCenterContainer;
    private ViewGroup positionDistanceContainer;
    /**
     * Keep track of which drawer views should get attached or detached when the drawer changes
     * state.
     */
    private int drawerAttachFlags = 0;
    /**
     * Keep track whether "top area" is attached to viewport or not.
     */
    boolean topAreaAttachedToViewport = true;
    /**
     * Runs once in onResume and is removed in onPause, so a posted copy cannot run after pausing.
     */
    final Runnable attachRunnable = new TopBarAttachRunnable(this);
    /*
     * Listens to preference changes.
     */
    private final Preference<Boolean> preferenceListener =
            new TopBarPreferenceListener(this);
    private View topAreaView;
    private View bottomAreaView;
    private ClearScreenController clearScreenController;

    public HereMapOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereMapOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final View getAreaView(MapOverlay.Area area) {
        View view;
        switch (area) {

            case TOP_BAR:
                view = topBarView;
                break;

            case BOTTOM_CENTER_CONTAINER:
                view = bottomCenterContainer;
                break;

            case POSITION_DISTANCE:
                view = positionDistanceContainer;
                break;

            default:
                view = super.getAreaView(area);
                break;
        }

        return view;
    }

    /**
     * Translates the top drawer area.
     *
     * @param translationY translation offset. TopArea will be hidden by moving it up.
     * @param mode         whether to animate the translation or apply it instantly
     */
    public final void translateTopArea(float translationY, AnimationMode mode) {
        ClearScreenController clearScreenController = this.clearScreenController;
        // Needs clearScreenController, which onFinishInflate creates; called earlier this throws a
        // NullPointerException.
        View topView = clearScreenController.views.topArea;
        if (topView != null) {
            if (!clearScreenController.enabled) {
                // Save the requested translation so it can be restored when the areas are
                // shown again.
                clearScreenController.savedTopTranslationY = translationY;
                // Replace requested translation with the exact height of the top view. By this we
                // are sure to completely hide any visible part or even shadows.
                translationY = -topView.getMeasuredHeight();
            }
            // The animated path starts from the current translation; the instant path leaves
            // topAnimator alone.
            if (mode == AnimationMode.ANIMATED) {
                clearScreenController.topAnimator.setFloatValues(translationY);
                clearScreenController.topAnimator.start();
            } else {
                topView.setTranslationY(translationY);
            }
        }
    }

    @Override
    public final void onDrawerDragStarted(Drawer listener) {
        clearScreenController.onDrawerDragStarted(listener);
    }

    @Override
    public final void onDrawerScrolled(Drawer listener, float progress) {
        clearScreenController.onDrawerScrolled(listener, progress);
    }

    @Override
    public final void onDrawerStateChanged(Drawer listener, DrawerStateChange newState) {
        // 1. Delegate action to a dedicated controller.
        clearScreenController.onDrawerStateChanged(listener, newState);
        // Bit 1 is the bottom area, bit 2 the top area. Expanded and fullscreen detach the flagged
        // areas and every other state reattaches them, so flags 0 change nothing and 3 move both.
        DrawerState state = newState.state;

        // 2. Perform further actions based on new state.
        if (state == DrawerState.EXPANDED || state == DrawerState.FULLSCREEN) {

            // Bit 1: bottom area
            if ((drawerAttachFlags & 1) != 0) {
                setBottomAreaAttachedToViewport(false);
            }

            // Bit 2: top area
            if ((drawerAttachFlags & 2) != 0) {
                setTopAreaAttachedToViewport(false);
            }

        } else {
            // Anchored, hidden, ...

            if ((drawerAttachFlags & 1) != 0) {
                setBottomAreaAttachedToViewport(true);
            }

            if ((drawerAttachFlags & 2) != 0) {
                setTopAreaAttachedToViewport(true);
            }
        }
    }

    @Override
    public final void onStatePerspectiveChanged(MapCanvasView.StatePerspective newState) {
        // The base class handles the perspective first, then the top bar follows it.
        super.onStatePerspectiveChanged(newState);

        switch (newState) {
            case MAP:
            case LIVESIGHT_MAP:
                topBarView.setMapMode();
                break;
            case LIVESIGHT:
                topBarView.setLiveSightMode();
                break;
            // Other perspectives leave the top bar in whatever mode it was.
            default:
                break;
        }
    }

    public final void setClearScreen(boolean clearScreen) {
        ClearScreenController clearScreenController = this.clearScreenController;
        // Repeated calls with the same value do nothing, so they neither restart animations nor
        // overwrite saved translations.
        if (clearScreenController.enabled != clearScreen) {

            // Cancel any on-going animation to change properties' state immediately.
            clearScreenController.topAnimator.cancel();
            clearScreenController.bottomAnimator.cancel();
            clearScreenController.sideAnimator.cancel();

            View topView = clearScreenController.views.topArea;
            View bottomView = clearScreenController.views.bottomArea;

            // Translations are saved only when switching to false, the state in which both areas
            // are moved off-screen; a missing view is saved as 0.
            if (!clearScreen) {
                //Save translationY value(i.e where view is currently sliding to)
                clearScreenController.savedTopTranslationY =
                        (topView == null) ? 0 : topView.getTranslationY();
                clearScreenController.savedBottomTranslationY =
                        (bottomView == null) ? 0 : bottomView.getTranslationY();
            }
            // Set before the animations start, because translateTopArea reads it to decide whether
            // to apply a translation or only remember it.
            clearScreenController.enabled = clearScreen;

            // Switch top and bottom areas with animation.
            if (topView != null) {
                // Switching to true restores the saved translation; switching to false moves each
                // area out by its measured height, for example a 120px top area to -120. An
                // unmeasured view has height 0 and does not move.
                clearScreenController.topClearScreenAnimator.setFloatValues(clearScreen
                        ? clearScreenController.savedTopTranslationY
                        : -topView.getMeasuredHeight());
                clearScreenController.topClearScreenAnimator.start();
            }
            if (bottomView != null) {
                clearScreenController.bottomClearScreenAnimator.setFloatValues(clearScreen
                        ? clearScreenController.savedBottomTranslationY
                        : bottomView.getMeasuredHeight());
                clearScreenController.bottomClearScreenAnimator.start();
            }
        }
    }

    @Override
    public final void resetAreas() {
        super.resetAreas();
        // The top bar is shown again only when the top area is not translated, so a reset does not
        // undo that translation.
        if (!isTopAreaTranslated()) {
            showArea(MapOverlay.Area.TOP_BAR, true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both conditions are needed: a drawer that expanded while paused leaves
        // topAreaAttachedToViewport false. Without a map canvas there is nothing to attach to.
        if (topBarView.isShowing() && topAreaAttachedToViewport && getMapCanvasView() != null) {
            getMapCanvasView().getMapViewportManager().attachView(
                    topBarView);
        }
        ComponentsContext.getInstance().preferences.addListener(preferenceListener);
        // The preference listener is registered before the runnable runs.
        attachRunnable.run();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Remove top bar handling callback & preference listener
        removeCallbacks(attachRunnable);
        ComponentsContext.getInstance().preferences.removeListener(preferenceListener);
        getMapCanvasView().getMapViewportManager().detachView(
                topBarView);

    }

    public final void animateTopBar() {
        if (!isTopAreaTranslated()) {
            // animate the top bar into view
            AnimationMode animationMode = AnimationMode.ANIMATED;
            getTopBarView().show(animationMode);
        } else {
            // otherwise reset the top area's translation instantly
            translateTopArea(0, AnimationMode.INSTANT);
        }
    }

    public float getBottomAreaHeight() {
        // Laid-out height, unlike getTopAreaHeight which uses the measured height; the two can
        // differ before layout.
        return bottomAreaView.getHeight();
    }

    public int getDrawerAttachFlags() {
        return drawerAttachFlags;
    }

    public float getTopAreaHeight() {
        return topAreaView.getMeasuredHeight();
    }

    public HereTopBarView getTopBarView() {
        return topBarView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        topAreaView = findViewById(R.id.mapButtonTopArea);
        bottomAreaView = findViewById(R.id.mapButtonBottomArea);
        topBarView = (HereTopBarView) findViewById(R.id.topBarView);
        bottomCenterContainer = (ViewGroup) findViewById(R.id.bottomAreaCenterContainer);
        positionDistanceContainer = (ViewGroup) findViewById(R.id.positionDistanceContainer);
        View sideArea = findViewById(R.id.mapButtonSideArea);
        // COMPASS is not handled here, so this falls through to the base class.
        View compassView = HereMapOverlayView.this.getAreaView(MapOverlay.Area.COMPASS);

        ClearScreenController.Builder controllerBuilder =
                new ClearScreenController.Builder(HereMapOverlayView.this);
        controllerBuilder.topArea = topAreaView;
        controllerBuilder.bottomArea = bottomAreaView;
        controllerBuilder.sideArea = sideArea;
        controllerBuilder.compass = compassView;
        clearScreenController = new ClearScreenController(controllerBuilder);
        // Every drawer callback, translateTopArea and setClearScreen dereference the controller,
        // so none of them may run before this line.
        clearScreenController.setup();

        // The layout editor gets no compass animator or top bar listener.
        if (!isInEditMode()) {
            compassAnimator = AnimatorUtils.createFloatAnimator(compassView, "translationY");
            topBarView.addListener(new TopBarCompassListener(this, compassView));
        }

    }

    public void setClearScreenAnimatorDuration(long duration) {
        // Only the clear-screen animators change; topAnimator and bottomAnimator keep their own
        // timing.
        clearScreenController.topClearScreenAnimator.setDuration(duration);
        clearScreenController.bottomClearScreenAnimator.setDuration(duration);
    }

    public void setClearScreenAnimatorInterpolator(TimeInterpolator interpolator) {
        clearScreenController.topClearScreenAnimator.setInterpolator(interpolator);
        clearScreenController.bottomClearScreenAnimator.setInterpolator(interpolator);
    }

    /**
     * Sets which sides of the drawer area to detach when the drawer is expanded or fullscreen and
     * to attach again in any other state.
     *
     * @param bitmask combination of 1 (bottom area) and 2 (top area)
     */
    public void setDrawerAttachFlags(int bitmask) {
        // The controller keeps its own copy, so both must be updated together.
        drawerAttachFlags = bitmask;
        clearScreenController.drawerAttachFlags = bitmask;
    }

    /**
     * Set whether the top area (which is {@link HereTopBarView}) is attached to the map viewport
     * or not.
     */
    protected void setTopAreaAttachedToViewport(boolean attached) {
        // The flag is stored even without a map canvas, so onResume can apply it later.
        topAreaAttachedToViewport = attached;
        if (getMapCanvasView() != null) {
            if (topAreaAttachedToViewport) {
                // Attaching happens only while resumed; detaching is allowed at any time.
                if (resumed) {
                    getMapCanvasView().getMapViewportManager().attachView(
                            topBarView);
                }
            } else {
                getMapCanvasView().getMapViewportManager().detachView(
                        topBarView);
            }
        }
    }

}
