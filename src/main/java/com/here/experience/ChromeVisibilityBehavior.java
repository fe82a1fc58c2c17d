/*
 * Keeps the map screen's chrome in step with the map options panel. The listener makes chrome
 * visible exactly when the options are hidden. setChromeVisible then animates several pieces
 * together with one duration and interpolator: the map canvas, an optional drawer, the side-menu
 * handle and the overlay. onAttach registers the listener and onDetach removes it. The map canvas
 * offset is saved on hide and restored on show, so hide and show calls are expected to alternate.
 */
package com.here.experience;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.animation.AnimationUtils;
import com.here.components.animation.HereAccelerateInterpolator;
import com.here.components.animation.HereDecelerateInterpolator;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereSideMenuActivityContainer;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.mapoptions.MapOptionsViewController;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.utils.Preconditions;

/**
 * Controls the visibility of UI chrome, e.g. hides it when the map option buttons are shown.
 */
public class ChromeVisibilityBehavior {

    /**
     * Shared by the handle, overlay, map canvas and drawer animations so they all finish together.
     */
    public static final long MAP_OVERLAY_ANIMATION_DURATION = 250L;

    public static final TimeInterpolator ANIMATION_HIDE_INTERPOLATOR =
            new HereAccelerateInterpolator();
    public static final TimeInterpolator ANIMATION_SHOW_INTERPOLATOR =
            new HereDecelerateInterpolator();

    @NonNull
    public final HereMapActivityState m_state;
    @NonNull
    public ValueAnimator m_mapCanvasAnimator;
    public ValueAnimator m_drawerAnimator;
    /**
     * Holds the canvas translationY captured when chrome hides, used as the target when chrome
     * shows again, and reset to 0 after showing.
     */
    public float m_previousMapCanvasTranslationY;

    @NonNull
    public MapStateActivity m_activity;

    /**
     * Inverts the flag: shown options mean hidden chrome.
     */
    @NonNull
    public final MapOptionsViewController.MapOptionsVisibilityListener m_mapOptionsListener =
            mapOptionsVisible -> setChromeVisible(!mapOptionsVisible);

    public boolean m_enableSideMenu;
    /**
     * Starts true in the constructor, so the first hide is the first change.
     */
    public boolean m_chromeVisible;
    public CardDrawer m_drawer;

    public ChromeVisibilityBehavior(
            @NonNull final MapStateActivity activity,
            @NonNull final HereMapActivityState state) {
        m_previousMapCanvasTranslationY = 0;
        m_chromeVisible = true;

        m_activity = activity;
        m_state = state;

        m_mapCanvasAnimator = AnimationUtils.slideAnimator(
                m_activity.getMapCanvasView(),
                "translationY");
    }

    /**
     * Returns true when the press was used to close the map options, and false when back handling
     * should continue.
     */
    public boolean onAboutToBackPress() {
        MapOptionsViewController mapOptionsViewController =
                m_activity.getMapCanvasView().getMapOptionsViewController();
        if (mapOptionsViewController.isShowing()) {
            mapOptionsViewController.hide();
            return true;
        }
        return false;
    }

    public void onAttach() {
        MapOptionsViewController mapOptionsViewController =
                m_activity.getMapCanvasView().getMapOptionsViewController();
        mapOptionsViewController.addListener(m_mapOptionsListener);

        // On a reload where chrome was left hidden, brings chrome back and animates the options
        // closed so both states agree again.
        if (m_activity.getCurrentState().getStartData().isReload()) {
            if (!m_chromeVisible) {
                setChromeVisible(true);
                hideMapOptions();
            }
        }
    }

    public void onDetach() {
        MapOptionsViewController mapOptionsViewController =
                m_activity.getMapCanvasView().getMapOptionsViewController();
        mapOptionsViewController.removeListener(m_mapOptionsListener);
    }

    /**
     * Sets the visibility of chrome.
     * @param visible Whether is it visible.
     */
    private void setChromeVisible(final boolean visible) {
        // Stored before the rest because the dragging flag and animator targets below read this
        // field.
        m_chromeVisible = visible;

        final TimeInterpolator interpolator = visible ?
                ANIMATION_SHOW_INTERPOLATOR : ANIMATION_HIDE_INTERPOLATOR;

        HereSideMenuActivityContainer activityContainer = Preconditions.checkNotNull(
                m_state.getActivityContainer());
        activityContainer.setHandleAnimatorDuration(MAP_OVERLAY_ANIMATION_DURATION);
        activityContainer.setHandleAnimatorInterpolator(interpolator);

        // Stays 0 unless the overlay is a HereMapOverlayView, whose bottom area height is added to
        // how far the drawer slides away.
        float drawerBottomMargin = 0;
        final MapOverlayView overlayView = m_activity.getMapCanvasView().getMapOverlayView();
        if (overlayView instanceof HereMapOverlayView) {
            HereMapOverlayView hereMapOverlayView = (HereMapOverlayView)overlayView;
            hereMapOverlayView.setClearScreenAnimatorDuration(MAP_OVERLAY_ANIMATION_DURATION);
            hereMapOverlayView.setClearScreenAnimatorInterpolator(interpolator);
            hereMapOverlayView.setClearScreenEnabled(visible);

            // Hide the menu handle together with the top area of the overlay.
            activityContainer.setHandleHiddenTargetY(-hereMapOverlayView.getTopAreaHeight());

            drawerBottomMargin = hereMapOverlayView.getBottomAreaHeight();
        } else {
            // Other overlay types give no top area height, so the container works out the hidden
            // handle position itself.
            activityContainer.captureHandleHiddenTargetY();
        }

        // Side menu dragging is allowed only while chrome is visible and setEnableSideMenuOnShow
        // has enabled it.
        activityContainer.setDraggingEnabledAnimated(m_chromeVisible && m_enableSideMenu);

        // Restore the previous map translation when showing, slide back to 0 when hiding
        m_mapCanvasAnimator.setFloatValues(m_chromeVisible ? m_previousMapCanvasTranslationY : 0);
        // Must run after the target is set, because it overwrites the saved value. For example,
        // hiding with the canvas at 120 animates to 0 and saves 120. The next show animates back
        // to 120 and saves 0.
        m_previousMapCanvasTranslationY = m_chromeVisible ?
                0 : m_activity.getMapCanvasView().getTranslationY();

        if (m_drawer != null) {
            // Distance needed to push the drawer fully off screen. For example, a measured height
            // of 400, content translationY of 100 and bottom margin of 50 give 350.
            final float drawerFloatYOuter = m_drawer.getMeasuredHeight() -
                    m_drawer.getContentView().getTranslationY() + drawerBottomMargin;
            m_drawerAnimator.setFloatValues(m_chromeVisible ? 0 : drawerFloatYOuter);
            // The set's interpolator and duration apply to both animators, so map and drawer move
            // in lockstep.
            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    m_mapCanvasAnimator,
                    m_drawerAnimator);
            animatorSet.setInterpolator(interpolator);
            animatorSet.setDuration(MAP_OVERLAY_ANIMATION_DURATION);
            animatorSet.start();
        } else {
            m_mapCanvasAnimator.setInterpolator(interpolator);
            m_mapCanvasAnimator.setDuration(MAP_OVERLAY_ANIMATION_DURATION);
            m_mapCanvasAnimator.start();
        }
    }

    /**
     * Hides the map options.
     */
    private void hideMapOptions() {
        m_activity.getMapCanvasView().getMapOptionsViewController().hide(TransitionStyle.ANIMATED);
    }

    /**
     * Passing null clears the drawer but leaves the previous drawer animator in place.
     */
    public void setDrawer(@Nullable CardDrawer drawer) {
        m_drawer = drawer;

        if (m_drawer != null) {
            m_drawerAnimator = AnimationUtils.slideAnimator(m_drawer, "translationY");
        }
    }

    /**
     * Replaces the animator that setDrawer builds, so it only lasts if called after setDrawer.
     */
    public void setDrawerAnimator(@NonNull ValueAnimator drawerAnimator) {
        m_drawerAnimator = drawerAnimator;
    }

    public void setEnableSideMenuOnShow(boolean enableSideMenu) {
        m_enableSideMenu = enableSideMenu;
    }

    /**
     * Does nothing while chrome is hidden or no drawer is set. Expanded or fullscreen collapses
     * the drawer, and any other state expands it.
     */
    public void toggleDrawer() {
        if (m_chromeVisible && m_drawer != null) {
            DrawerState drawerState = m_drawer.getState();
            if (drawerState == DrawerState.EXPANDED
                    || drawerState == DrawerState.FULLSCREEN) {
                m_drawer.setState(DrawerState.COLLAPSED);
            } else {
                m_drawer.setState(DrawerState.EXPANDED);
            }
        }
    }

    /**
     * Works only when the side menu is enabled and chrome is visible. A hidden menu opens
     * fullscreen, and any other state hides it.
     */
    public void toggleSideMenu() {
        if (m_enableSideMenu && m_chromeVisible) {
            final HereSideMenuActivityContainer activityContainer = Preconditions.checkNotNull(
                    m_state.getActivityContainer());
            final HereDrawer hereDrawer = activityContainer.getMenu();
            final DrawerState menuState = hereDrawer.getState();
            if (menuState == DrawerState.HIDDEN) {
                hereDrawer.setState(DrawerState.FULLSCREEN);
            } else {
                hereDrawer.setState(DrawerState.HIDDEN);
            }
        }
    }
}
