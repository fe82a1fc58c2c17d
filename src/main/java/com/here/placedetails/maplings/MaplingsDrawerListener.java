/*
 * Keeps the map canvas, its overlay and the compass in step with a card drawer. onAttach sets the
 * drawer's collapsed and expanded snap points, offsets the overlay's bottom area, registers an
 * attached bottom view with the viewport manager, works out how far the map should move between
 * collapsed and expanded, and then registers this object as the drawer's listener. While attached,
 * scroll events move the map at once and state changes animate it to the target position; both go
 * through calculateTranslation and the shared m_translation field. onDetach undoes the overlay
 * offset, translation, bottom view, listener and compass changes, and back presses go to the
 * chrome adapter.
 */
package com.here.placedetails.maplings;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.here.components.placedetails.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.AttachedVerticalView;
import com.here.components.widget.AttachedView;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.experience.ChromeBehaviorAdapter;
import com.here.experience.ChromeVisibilityBehavior;
import com.here.experience.HereDrawerMapInteractionListener;
import com.here.experience.HereMapOverlayView;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapViewportManager;
import com.here.mapcanvas.overlay.MapOverlayView;

/**
 * A listener that should be added to {@link CardDrawer} to react to its events and adjust the map
 * accordingly.
 */
public class MaplingsDrawerListener extends SimpleHereDrawerListener {

    private final MapCanvasView m_mapCanvasView;
    private final HereMapOverlayView m_mapOverlayView;
    private final ChromeBehaviorAdapter m_chromeBehaviorAdapter;
    private final MapViewportManager m_mapViewportManager;
    private final float m_topBarHeight;
    /**
     * Bottom view handed to the viewport manager. Both offsets report m_attachedBottomViewHeight
     * as set in onAttach, and update listeners are dropped, so the manager is not told when that
     * height changes.
     */
    private final AttachedVerticalView.AttachedBottomView m_bottomView = new AttachedVerticalView.AttachedBottomView() {
        @Override
        public int getViewOffsetHeight() {
            return m_attachedBottomViewHeight;
        }

        @Override
        public int getViewportOffsetHeight() {
            return getViewOffsetHeight();
        }

        @Override
        public void setAttachedViewUpdateListener(AttachedView.AttachedViewUpdateListener listener) {
        }

        @Override
        public void removeAttachedViewUpdateListener() {
        }
    };
    private final View m_compass;
    /**
     * Translation the map canvas had at construction; every computed translation is an offset from
     * it.
     */
    private float m_startTranslationY;
    /**
     * Last computed translation, written by calculateTranslation and read by the set and animate
     * calls.
     */
    private float m_translation;
    /**
     * Distance the map moves between collapsed (scale 0) and fully expanded (scale 1). It stays 0
     * until onAttach sets it, so earlier events leave the map at its start translation.
     */
    private float m_mapCanvasTranslationChange;
    private int m_attachedBottomViewHeight;

    public MaplingsDrawerListener(MapCanvasView mapCanvasView, HereMapOverlayView mapOverlayView,
            ChromeVisibilityBehavior chromeVisibilityBehavior) {
        m_mapCanvasView = mapCanvasView;
        m_mapOverlayView = mapOverlayView;
        m_chromeBehaviorAdapter = new ChromeBehaviorAdapter(chromeVisibilityBehavior);

        m_mapViewportManager = m_mapCanvasView.getMapViewportManager();
        m_topBarHeight = ThemeUtils.getDimensionPixelSize(m_mapCanvasView.getContext(), R.attr
                .topBarContentHeight);

        m_startTranslationY = m_mapCanvasView.getTranslationY();
        m_translation = m_startTranslationY;

        m_compass = m_mapOverlayView.getControl(MapOverlayView.OverlayControl.COMPASS);
    }

    @Override
    public void onDrawerStateChanged(HereDrawer drawer, HereDrawerStateTransition transition) {
        DrawerState targetState = transition.getTargetState();
        // Fullscreen counts as expanded, so in both states the map goes to the full expanded
        // offset and the compass is hidden; any other target state moves the map back to the start
        // translation.
        boolean drawerExpanded = targetState == DrawerState.EXPANDED
                || targetState == DrawerState.FULLSCREEN;
        calculateTranslation(drawerExpanded ? 1F : 0F);
        // Animates over the transition's own duration so the map lands together with the drawer.
        m_mapCanvasView.animateTranslationY(transition.getDuration(), m_translation);
        m_compass.setVisibility(drawerExpanded ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDrawerScrolled(HereDrawer drawer, float v) {
        // The scroll argument is unused. The position comes from the drawer's progress between
        // COLLAPSED and EXPANDED and is applied at once, without animation.
        calculateTranslation(
                drawer.getTranslationPercentage(DrawerState.COLLAPSED, DrawerState.EXPANDED));
        m_mapCanvasView.setTranslationY(m_translation);
    }

    public void onAttach(CardDrawer drawer) {
        // Must run first, because the collapsed snap point read below is the one set here.
        setSnapPoints(drawer);
        Resources resources = m_mapCanvasView.getResources();
        final int buttonGroupHeight = resources.getDimensionPixelSize(R.dimen.button_group_height);

        // NOTE: Makes the overlay rendering not to overlap with drawer
        m_mapOverlayView.offsetBottomArea(-(drawer.getSnapPoint(DrawerState.COLLAPSED)
                .getAbsoluteSnapPoint() + buttonGroupHeight));

        // On drawer open, make sure that previous translation animation is reset
        m_mapCanvasView.prepareTranslationReset();

        // Apply the current translation so the map slides along with the drawer
        m_mapCanvasView.setTranslationY(m_translation);

        // Height from the collapsed snap point to the drawer's bottom, plus the button group. It
        // is computed before the bottom view is registered, so the view's offsets already hold it.
        m_attachedBottomViewHeight = (int) (drawer.getMeasuredHeight() -
                drawer.getSnapPoint(DrawerState.COLLAPSED).getAbsoluteSnapPointFromOrigin())
                + buttonGroupHeight;
        m_mapViewportManager.addAttachedBottomView(m_bottomView);

        // add the listener used to correct translations that depend on drawer state
        drawer.addDrawerListener(this);

        m_compass.setVisibility(drawer.getState() == DrawerState.FULLSCREEN ||
                drawer.getState() == DrawerState.EXPANDED ? View.GONE : View.VISIBLE);

        float collapsedY = HereDrawerMapInteractionListener
                .calculateCollapsedTransformCenter(m_mapCanvasView, drawer).y;
        float expandedY = HereDrawerMapInteractionListener
                .calculateExpandedTransformCenter(m_mapCanvasView, drawer).y;
        // Example: a collapsed center y of 800, an expanded center y of 400 and a top bar height
        // of 100 give 800 - 400 - 50 = 350, so expanded moves the map to start - 350 and half way
        // open moves it to start - 175.
        m_mapCanvasTranslationChange = collapsedY - expandedY - m_topBarHeight / 2.F;

        m_chromeBehaviorAdapter.setAnimateDrawerParent(true);
        m_chromeBehaviorAdapter.onAttach(drawer);
    }

    public void onDetach(CardDrawer drawer) {
        // NOTE: Reset to its normal state before adjusted for drawer
        m_mapOverlayView.offsetBottomArea(0);
        // Translation goes to 0, not to m_startTranslationY.
        m_mapCanvasView.setTranslationY(0);
        m_mapViewportManager.removeAttachedBottomView(m_bottomView);

        drawer.removeDrawerListener(this);

        m_compass.setVisibility(View.VISIBLE);

        m_chromeBehaviorAdapter.onDetach(drawer);
    }

    /**
     * Callback used to control back button press.
     *
     * @return true when handled
     */
    public boolean onBackPressed() {
        return m_chromeBehaviorAdapter.onBackPressed();
    }

    /**
     * Linear between the start translation at scale 0 and the start minus
     * m_mapCanvasTranslationChange at scale 1, so with a positive change the map moves up as the
     * drawer opens.
     */
    private void calculateTranslation(float scale) {
        m_translation = m_startTranslationY - scale * m_mapCanvasTranslationChange;
    }

    private void setSnapPoints(CardDrawer drawer) {
        // Defaults are applied first, then only COLLAPSED and EXPANDED are replaced; other states
        // keep their defaults.
        drawer.applyDefaultSnapPoints();

        Context context = m_mapCanvasView.getContext();

        int header = ThemeUtils
                .getDimensionPixelSize(context, R.attr.drawerHeaderHeightLarge);
        HereDrawerSnapPoint collapsedSnapPoint = CardDrawer.createCollapsedSnapPoint(context,
                header);
        drawer.setSnapPoint(DrawerState.COLLAPSED, collapsedSnapPoint);

        int viewportPadding = context.getResources().getDimensionPixelOffset(R.dimen
                .drawer_expanded_snap_point_offset);
        // Needs the drawer to be measured already. Example: a height of 1600, a header of 200 and
        // a padding of 40 give an absolute expanded point of 1360.
        int expandPoint = drawer.getMeasuredHeight() - header - viewportPadding;
        HereDrawerSnapPoint expandedSnapPoint = HereDrawerSnapPoint.makeAbsolute(expandPoint);
        drawer.setSnapPoint(DrawerState.EXPANDED, expandedSnapPoint);
    }

}
