package com.here.mapcanvas;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.animation.AnimationUtils;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.utils.MathUtils;

/**
 * Class handling animations of Map's overlay view when other views
 * are moved above the map.
 */
public class HereMapOverlayViewDrawerBehavior implements HereDrawerListener {

    /**
     * Flags for defining to which drawer the overlay view
     * gets attached. Can be OR'ed together.
     */
    public static class DrawerAttachFlags {
        public static final int NONE = 0;
        public static final int BOTTOM = 1;
        public static final int TOP = 2;
        /**
         * Equals BOTTOM | TOP, so both the TOP and the BOTTOM bit tests in the drawer callbacks
         * pass for it.
         */
        public static final int TOP_AND_BOTTOM = 3;
    }

    /**
     * Structure to store Views (e.g. compass view) belonging
     * to the map overlay.
     */
    public static class OverlayViewContents {
        // Not null, can be moved around and animated
        public final @NonNull
        View mapOverlayView;

        // Optional views
        public @Nullable
        View topArea;
        public @Nullable
        View bottomArea;
        public @Nullable
        View sideArea;
        public @Nullable
        View mapCompass;

        public OverlayViewContents(@NonNull View mapOverlayView) {
            this.mapOverlayView = mapOverlayView;
        }
    }

    public @NonNull
    ValueAnimator m_topAreaAnimator;
    public @NonNull
    ValueAnimator m_bottomAreaAnimator;
    public @NonNull
    ValueAnimator m_sideAreaAnimator;
    public @NonNull
    ValueAnimator m_clearScreenAnimatorTop;
    public @NonNull
    ValueAnimator m_clearScreenAnimatorBottom;

    public OverlayViewContents m_overlayViewContents;

    public float m_prevVisibleYTop;
    public float m_prevVisibleYBottom;

    public boolean m_showAllControls = true;

    public int m_drawerAttachFlags = DrawerAttachFlags.NONE;

    public HereMapOverlayViewDrawerBehavior(@NonNull OverlayViewContents overlayViewContents) {
        m_overlayViewContents = overlayViewContents;
        // Zero-length delay animators keep every animator non-null before build() and for areas
        // that stay null.
        m_topAreaAnimator = AnimationUtils.delayAnimator(0);
        m_clearScreenAnimatorTop = AnimationUtils.delayAnimator(0);
        m_bottomAreaAnimator = AnimationUtils.delayAnimator(0);
        m_clearScreenAnimatorBottom = AnimationUtils.delayAnimator(0);
        m_sideAreaAnimator = AnimationUtils.delayAnimator(0);
    }

    /**
     * Call this after the optional areas are set on OverlayViewContents; an area set later keeps
     * its placeholder animators. Drawer offsets and clear-screen toggles get separate animators on
     * the same translationY property.
     */
    public void build() {
        final View topArea = m_overlayViewContents.topArea;
        if (topArea != null) {
            m_topAreaAnimator = AnimationUtils.slideAnimator(topArea, "translationY");
            m_clearScreenAnimatorTop =
                    AnimationUtils.slideAnimator(m_overlayViewContents.topArea, "translationY");
            // The side area is laid out below the top area, so an offset moves it along.
            final View sideArea = m_overlayViewContents.sideArea;
            if (sideArea != null) {
                m_topAreaAnimator.addUpdateListener(animation ->
                        sideArea.setTranslationY((float) animation.getAnimatedValue()));
            }
        }

        final View bottomArea = m_overlayViewContents.bottomArea;
        if (bottomArea != null) {
            m_bottomAreaAnimator = AnimationUtils.slideAnimator(bottomArea, "translationY");
            m_clearScreenAnimatorBottom =
                    AnimationUtils.slideAnimator(m_overlayViewContents.bottomArea, "translationY");
        }

        if (m_overlayViewContents.sideArea != null) {
            m_sideAreaAnimator =
                    AnimationUtils.slideAnimator(m_overlayViewContents.sideArea, "translationY");
        }
    }

    /**
     * Cancels bottom area animation.
     */
    public void cancelBottomAreaAnimation() {
        m_bottomAreaAnimator.cancel();
    }

    /**
     * Indicates the drawer to which the overlay view is currently attached to.
     *
     * @return a value of DrawerAttachFlags, either NONE, BOTTOM, TOP or TOP_AND_BOTTOM
     */
    public int getDrawerAttachFlags() {
        return m_drawerAttachFlags;
    }

    /**
     * Offsets the bottom area of the overlay by the point given as its translationY property.
     */
    public void offsetBottomArea(float position) {
        final View bottomArea = m_overlayViewContents.bottomArea;
        if (bottomArea == null) {
            return;
        }

        // While controls are hidden, the requested offset is only stored for the later restore,
        // and the area stays pushed down by its full height. Example: height 120 and position 40
        // animate to 120, and 40 is restored when controls come back.
        if (!m_showAllControls) {
            m_prevVisibleYBottom = position;
            position = bottomArea.getMeasuredHeight();
        }

        m_bottomAreaAnimator.setFloatValues(position);
        m_bottomAreaAnimator.start();
    }

    /**
     * Offsets the top area of the overlay by the point given as its translationY property.
     */
    public void offsetTopArea(float position) {
        final View topArea = m_overlayViewContents.topArea;
        if (topArea == null) {
            return;
        }

        // Same rule as for the bottom area, but the area is pushed up. Example: height 80 and
        // position 10 animate to -80, and 10 is restored later.
        if (!m_showAllControls) {
            m_prevVisibleYTop = position;
            position = -topArea.getMeasuredHeight();
        }

        m_topAreaAnimator.setFloatValues(position);
        m_topAreaAnimator.start();
    }

    @Override
    public void onDrawerScrolled(@NonNull HereDrawer drawer, float scrollOffset) {
        // Only TOP attachment reacts to scrolling. The side area shifts by the snap offset minus
        // the clamped scroll. Example: snap 300 and scroll 100 give 200. Scroll 300 or more gives
        // 0, and a negative scroll gives 300.
        if ((m_drawerAttachFlags & DrawerAttachFlags.TOP) != 0) {
            // Area below the top drawer
            float absTopSnapPointOffset =
                    drawer.getSmallestDefinedSnapPoint().getAbsoluteSnapPointFromOrigin();

            // Drawer pixels using which the openness of the drawer is increased
            float pixelOffset = MathUtils.clamp(scrollOffset, 0, absTopSnapPointOffset);

            // Amount of pixels (from the bottom of the top drawer) to accommodate our views
            float overlayControlMargin = absTopSnapPointOffset - pixelOffset;

            View sideArea = m_overlayViewContents.sideArea;
            if (sideArea != null) {
                sideArea.setTranslationX(overlayControlMargin);
            }
        }
    }

    @Override
    public void onDrawerScrollStarted(@NonNull HereDrawer drawer) {
        // Do nothing
    }

    @Override
    public void onDrawerStateChanged(@NonNull HereDrawer drawer, @NonNull
            HereDrawerStateTransition drawerTransition) {
        final DrawerState targetState = drawerTransition.getTargetState();

        if ((m_drawerAttachFlags & DrawerAttachFlags.TOP) != 0) {
            // Move our views inside drawer to initial position
            View sideArea = m_overlayViewContents.sideArea;
            // Collapsed and hidden targets reset the side area's horizontal shift, whatever the
            // last scroll offset left.
            if (targetState == DrawerState.COLLAPSED || targetState == DrawerState.HIDDEN) {
                if (sideArea != null) {
                    sideArea.setTranslationX(0);
                }
            }
        }

        if ((m_drawerAttachFlags & DrawerAttachFlags.BOTTOM) != 0) {
            // Move other views relative to it

            float expectedTranslation = 0;
            float expectedSideTranslation = 0;

            // For a hidden drawer the bottom area returns to 0, or stays off-screen by its height
            // while controls are hidden. The saved bottom position is reset to 0, so showing
            // controls again also returns it to 0.
            if (targetState == DrawerState.HIDDEN) {
                View bottomArea = m_overlayViewContents.bottomArea;
                if (bottomArea != null) {
                    expectedTranslation = m_showAllControls ? 0 : bottomArea.getMeasuredHeight();
                    m_bottomAreaAnimator.setFloatValues(expectedTranslation);
                }
                m_prevVisibleYBottom = 0;
                expectedSideTranslation = 0;
                m_sideAreaAnimator.setFloatValues(expectedSideTranslation);
            } else {
                // Example: snap point 600, overlay height 200 and compass 40 give a bottom target
                // of 400 and a side target of 400 / 2 + 40 = 240.
                expectedTranslation =
                        drawer.getSmallestDefinedSnapPoint().getAbsoluteSnapPointFromOrigin();

                View mapCompass = m_overlayViewContents.mapCompass;
                float compassHeight = 0;
                if (mapCompass != null) {
                    compassHeight = mapCompass.getMeasuredHeight();
                }

                int overlayViewHeight = m_overlayViewContents.mapOverlayView.getMeasuredHeight();

                // Offset by the height of the overlay view
                expectedTranslation -= overlayViewHeight;
                View bottomArea = m_overlayViewContents.bottomArea;
                if (!m_showAllControls && bottomArea != null) {
                    m_prevVisibleYBottom = expectedTranslation;
                    m_bottomAreaAnimator.setFloatValues(bottomArea.getMeasuredHeight());
                } else {
                    m_bottomAreaAnimator.setFloatValues(expectedTranslation);
                }

                // Side area moves by half of that, plus the compass height
                expectedSideTranslation = (expectedTranslation / 2.0f) + compassHeight;
                m_sideAreaAnimator.setFloatValues(expectedSideTranslation);
            }

            // Both animators are handed to the drawer transition on every state change. This
            // includes the hidden case where a null bottom area leaves the bottom animator with
            // its previous values.
            drawerTransition.applyAndStart(m_bottomAreaAnimator);
            drawerTransition.applyAndStart(m_sideAreaAnimator);
        }
    }

    /**
     * @param durationMs how long to take for clear screen animations
     */
    public void setClearScreenAnimatorDuration(long durationMs) {
        // Only the clear-screen animators take this duration. Drawer-driven animators keep their
        // own.
        m_clearScreenAnimatorTop.setDuration(durationMs);
        m_clearScreenAnimatorBottom.setDuration(durationMs);
    }

    /**
     * Sets given interpolator to animations triggered by coping clear screen button
     */
    public void setClearScreenAnimatorInterpolator(@NonNull TimeInterpolator interpolator) {
        m_clearScreenAnimatorTop.setInterpolator(interpolator);
        m_clearScreenAnimatorBottom.setInterpolator(interpolator);
    }

    /**
     * Defines to which drawer the overlay view gets attached to.
     *
     * @param flags a set of DrawerAttachFlags ORed together or NONE.
     */
    public void setDrawerAttachFlags(int flags) {
        m_drawerAttachFlags = flags;
    }

    /**
     * Clears the screen from other elements.
     *
     * @param showAllControls True if should bring top and the bottom back to screen,
     *                        false if should hide everything (push outside of screen).
     */
    public void toggleAllControlsVisible(boolean showAllControls) {
        // Returning early keeps the saved positions from being overwritten with the off-screen
        // translations.
        if (m_showAllControls == showAllControls) {
            // Already in coping mode, nothing to do
            return;
        }

        {
            // Cancel all possible changes and take snapshot of the current translations
            m_topAreaAnimator.cancel();
            // Cancelling first stops drawer-driven animations from moving the areas during the
            // clear-screen animation, and freezes translationY for the snapshot below.
            m_bottomAreaAnimator.cancel();
            m_sideAreaAnimator.cancel();

            final View topArea = m_overlayViewContents.topArea;
            final View bottomArea = m_overlayViewContents.bottomArea;

            // The snapshot is taken only when hiding. When showing, the positions saved here, or
            // by offsetTopArea/offsetBottomArea while hidden, are restored.
            if (!showAllControls) {

                // If top or bottom area was previously gone, remember their translation
                // before hiding all controls.

                m_prevVisibleYTop = topArea != null ? topArea.getTranslationY() : 0;
                m_prevVisibleYBottom = bottomArea != null ? bottomArea.getTranslationY() : 0;
            }

            m_showAllControls = showAllControls;

            // When hiding, the top area moves up by its full height and the bottom area moves down
            // by its full height.
            if (topArea != null) {
                m_clearScreenAnimatorTop.setFloatValues(showAllControls
                        ? m_prevVisibleYTop : -topArea.getMeasuredHeight());
                m_clearScreenAnimatorTop.start();
            }

            if (bottomArea != null) {
                m_clearScreenAnimatorBottom.setFloatValues(showAllControls
                        ? m_prevVisibleYBottom : bottomArea.getMeasuredHeight());
                m_clearScreenAnimatorBottom.start();
            }
        }
    }
}
