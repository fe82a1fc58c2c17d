/*
 * A card drawer that hosts the place details view, chooses its snap points by screen orientation
 * and reports how much of the map viewport the drawer covers. onFinishInflate looks up the details
 * view and drawer content view and reads the large header height. applyDefaultSnapPoints and
 * onMeasure use that height to place the collapsed and expanded snap points, and the expanded one
 * is recomputed once a real measured height exists. setState turns the compass off before the
 * drawer opens, maps EXPANDED to FULLSCREEN in landscape and blocks touches on a background map
 * canvas while fullscreen. Module calls go to the inner details view, so they need inflation to
 * have finished.
 */
package com.here.placedetails;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.placedetails.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerScrollAdapter;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.CompassHeadingMapRotator;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.placedetails.modules.ModuleType;
import com.here.placedetails.modules.PlaceDetailsModule;

/**
 * PlaceDetailsDrawer for extending functionality of CardDrawer
 */
public class PlaceDetailsDrawer extends CardDrawer {

    /**
     * Zero duration, so resetScroll() with no argument jumps to the top instead of animating.
     */
    public static final int DEFAULT_SCROLL_DURATION = 0;

    public PlaceDetailsView m_view;

    /**
     * Header height in pixels, read from a theme attribute in onFinishInflate; it sets the
     * collapsed snap point and is subtracted from the measured height for the expanded one.
     */
    public int m_headerHeight;

    public MapCanvasView m_backgroundCanvas;

    public PlaceDetailsDrawerContentView m_drawerContentView;

    public PlaceDetailsDrawer(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceDetailsDrawer(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView(R.layout.place_details_view_drawer_contents);
    }

    public void addCustomModule(@NonNull PlaceDetailsModule customModule) {
        m_view.modulesController.addCustomModule(customModule);
    }

    @Override
    public void applyDefaultSnapPoints() {
        super.applyDefaultSnapPoints();
        final HereDrawerSnapPoint collapsedPoint =
                createCollapsedSnapPoint(getContext(), m_headerHeight);
        setSnapPoint(DrawerState.COLLAPSED, collapsedPoint);

        // Before the first measure the height is 0, so EXPANDED gets a relative-0 placeholder that
        // onMeasure later replaces; in landscape the EXPANDED point is removed altogether.
        if (isPortrait()) {
            final int measuredHeight = getMeasuredHeight();
            if (measuredHeight > 0) {
                setSnapPoint(DrawerState.EXPANDED, getExpandedSnapPoint(measuredHeight));
            } else {
                setSnapPoint(DrawerState.EXPANDED, HereDrawerSnapPoint.makeRelative(0));
            }
        } else {
            removeSnapPoint(DrawerState.EXPANDED);
        }
    }

    public int getHeaderHeight() {
        return m_headerHeight;
    }

    @Nullable
    public PlaceDetailsModule getModule(@NonNull final ModuleType type) {
        return m_view.getModule(type);
    }

    @NonNull
    @Override
    public PlaceDetailsDrawerContentView getContentView() {
        return (PlaceDetailsDrawerContentView) super.getContentView();
    }

    @Override
    public int getViewportOffsetHeight() {
        // Offset is the distance from the target snap point down to the bottom of the drawer, e.g.
        // measured height 1000 with the collapsed point at 800 gives 200; states other than
        // collapsed, expanded and fullscreen give 0.
        DrawerState nextState = getNextState();
        int offset;
        if (nextState == DrawerState.COLLAPSED) {
            offset = getCollapsedSnapPointViewportOffset();
        } else if (nextState == DrawerState.EXPANDED || nextState == DrawerState.FULLSCREEN) {
            HereDrawerSnapPoint expandedSnapPoint = getSnapPoint(DrawerState.EXPANDED);
            if (isPortrait() && null != expandedSnapPoint) {
                offset = (int) (getMeasuredHeight()
                                - expandedSnapPoint.getAbsoluteSnapPointFromOrigin());
            } else {
                // Landscape has no EXPANDED snap point, so expanded and fullscreen fall back to
                // the collapsed offset there.
                offset = getCollapsedSnapPointViewportOffset();
            }
        } else {
            offset = 0;
        }

        return offset;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        m_view = getContentView().findViewById(R.id.placeDetailsView);
        m_headerHeight = ThemeUtils.getDimensionPixelSize(getContext(), R.attr.drawerHeaderHeightLarge);
        m_drawerContentView = findViewById(R.id.placeDetailsDrawerContentView);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs after super.onMeasure so getMeasuredHeight already holds the new size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isPortrait()) {
            updateExpandedSnapPointHeight();
        }
    }

    @NonNull
    @Override
    public StateTransition getTransitionStates(DrawerState drawerState) {
        StateTransition nextStates;
        // Neither pair contains EXPANDED: COLLAPSED gives FULLSCREEN and COLLAPSED, and any other
        // state gives COLLAPSED and FULLSCREEN.
        switch (drawerState) {
            case COLLAPSED:
                nextStates = new StateTransition(DrawerState.FULLSCREEN, DrawerState.COLLAPSED);
                break;
            case EXPANDED:
            case FULLSCREEN:
            default:
                nextStates = new StateTransition(DrawerState.COLLAPSED, DrawerState.FULLSCREEN);
                break;

        }
        return nextStates;
    }

    public void removeCustomModule(@NonNull PlaceDetailsModule customModule) {
        m_view.modulesController.removeCustomModule(customModule);
    }

    public void resetScroll() {
        resetScroll(DEFAULT_SCROLL_DURATION);
    }

    public void setBackgroundCanvas(MapCanvasView backgroundCanvas) {
        m_backgroundCanvas = backgroundCanvas;
    }

    @Override
    public boolean setState(@NonNull DrawerState state, @NonNull TransitionStyle transitionStyle) {
        // Opening the drawer over a map state activity turns an active compass off at once, with a
        // context-switch reason.
        if ((state == DrawerState.EXPANDED || state == DrawerState.FULLSCREEN)
                && getContext() instanceof MapStateActivity) {
            CompassHeadingMapRotator mapRotator = ((MapStateActivity) getContext()).
                    getMapCanvasView().getCompassMapRotator();
            if (mapRotator.isCompassOn()) {
                mapRotator.turnCompassOff(TransitionStyle.INSTANT,
                        CompassHeadingMapRotator.ExitReason.CONTEXT_SWITCH);
            }
        }

        // Landscape has no EXPANDED snap point, so a request for EXPANDED there becomes
        // FULLSCREEN; every other state passes through unchanged.
        state = isPortrait() || state != DrawerState.EXPANDED ?
                state :
                DrawerState.FULLSCREEN;

        boolean isUpdated = super.setState(state, transitionStyle);
        // Uses the state held after super.setState rather than the requested one, so map
        // interaction follows the drawer's actual state.
        DrawerState drawerState = getState();
        if (m_backgroundCanvas != null) {
            m_backgroundCanvas.setInteractionEnabled(drawerState != DrawerState.FULLSCREEN);
        }
        return isUpdated;
    }

    /**
     * Calculates offset height in case drawer is in {@link DrawerState#COLLAPSED} state in
     * pixels.
     *
     * @return offset height
     */
    private int getCollapsedSnapPointViewportOffset() {
        return (int) (getMeasuredHeight()
                - getSnapPoint(DrawerState.COLLAPSED).getAbsoluteSnapPointFromOrigin());
    }

    private HereDrawerSnapPoint getExpandedSnapPoint(int measuredHeight) {
        // E.g. measured height 1600, header 200 and a dimension offset of 100 give an absolute
        // snap point of 1300.
        int offset = getResources().getDimensionPixelSize(
                R.dimen.drawer_expanded_snap_point_offset);
        return HereDrawerSnapPoint.makeAbsolute(
                measuredHeight - m_headerHeight - offset);
    }

    private boolean isPortrait() {
        // Orientation comes from a boolean resource, so it follows the resource qualifiers chosen
        // for the current configuration.
        return !getResources().getBoolean(R.bool.isLandscape);
    }

    /**
     * Update expanded snap point height after resizing if needed. Only for portrait mode.
     */
    private void updateExpandedSnapPointHeight() {
        HereDrawerSnapPoint expandedSnapPoint = getSnapPoint(DrawerState.EXPANDED);
        int measuredHeight = getMeasuredHeight();

        // Need to do setSnapPoint call only when actual size of view is known.
        if (null != expandedSnapPoint && 0 != measuredHeight) {
            setSnapPoint(DrawerState.EXPANDED, getExpandedSnapPoint(measuredHeight));
        }
    }

    public void resetScroll(final int duration) {
        // Needs m_drawerContentView from onFinishInflate; when it has no scroll adapter the call
        // does nothing.
        HereDrawerScrollAdapter contentView = m_drawerContentView.getScrollAdapter();
        if (contentView != null) {
            contentView.scrollTo(0, duration);
        }
    }
}
