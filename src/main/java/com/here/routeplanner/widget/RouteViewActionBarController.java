/*
 * Keeps the route view action bar in step with a card drawer and forwards share clicks to an
 * optional listener. attachListeners wires the share button and registers a drawer listener and a
 * content scroll listener; detachListeners undoes all three, so the two are meant to be called in
 * pairs. A drawer state change to expanded, or to fullscreen from collapsed or hidden, shows the
 * bar, and a change to collapsed or hidden hides it. While the drawer is dragged, the bar follows
 * its offset, and a content scroll that ends outside collapsed or hidden shows the bar with
 * animation.
 */
package com.here.routeplanner.widget;

import android.view.View;

import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.HereDrawerScrollListener;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.components.widget.TransitionStyle;

public class RouteViewActionBarController {
    private final RouteViewActionBar m_actionBar;
    private final CardDrawer m_routeViewContainer;
    private boolean m_drawerInScrolling;
    private OnActionClickListener m_onActionClickListener;

    public interface OnActionClickListener {
        void onShare();
    }

    public RouteViewActionBarController(RouteViewActionBar actionBar,
                                        CardDrawer routeViewContainer) {
        m_actionBar = actionBar;
        m_routeViewContainer = routeViewContainer;
    }

    private void setShareButtonClickListener() {
        m_actionBar.setShareButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set or cleared after attachListeners
                // still takes effect; with none set, a click does nothing.
                OnActionClickListener onActionClickListener = m_onActionClickListener;
                if (onActionClickListener != null) {
                    onActionClickListener.onShare();
                }
            }
        });
        // Attaching also makes the button visible; detachListeners clears the click listener but
        // leaves visibility unchanged.
        m_actionBar.setShareButtonVisible(true);
    }

    private final HereDrawerScrollListener m_drawerContentScrollListener = new HereDrawerScrollListener() {
        @Override
        public void onDrawerContentScrolled(final HereDrawer drawer, final float dY) {
            // Content scrolling alone does not change the action bar.
        }

        @Override
        public void onDrawerContentFlinged(final HereDrawer drawer, final float velocityY) {
            // Flings are ignored; the action bar reacts only when scrolling ends.
        }

        @Override
        public void onScrollEnded(HereDrawer drawer) {

            // The state is read from the container rather than from the drawer argument.
            DrawerState state = m_routeViewContainer.getState();
            // Any state other than collapsed or hidden, such as expanded or fullscreen, shows the
            // bar.
            if (state != DrawerState.COLLAPSED && state != DrawerState.HIDDEN) {
                m_actionBar.showWithAnimation();
            }
        }
    };

    private final HereDrawerListener m_drawerListener = new SimpleHereDrawerListener() {
        @Override
        public void onDrawerStateChanged(final HereDrawer drawer,
                final HereDrawerStateTransition stateTransition) {
            m_drawerInScrolling = false;
            final DrawerState fromState = stateTransition.getFromState();
            final DrawerState targetState = stateTransition.getTargetState();
            // Expanded always shows the bar, but fullscreen shows it only when coming from
            // collapsed or hidden, so moving from expanded to fullscreen leaves the bar as it is.
            if (targetState == DrawerState.EXPANDED) {
                showActionBar(stateTransition.getTransitionStyle());
            } else if (targetState == DrawerState.FULLSCREEN &&
                    (fromState == DrawerState.COLLAPSED || fromState == DrawerState.HIDDEN)) {
                //Fullscreen from collapsed or hidden
                showActionBar(stateTransition.getTransitionStyle());
            } else if (targetState == DrawerState.COLLAPSED ||
                    targetState == DrawerState.HIDDEN) {
                //Collapsed or Hidden
                m_actionBar.hide(stateTransition.getTransitionStyle());
            }
        }

        @Override
        public void onDrawerScrolled(final HereDrawer drawer, final float offsetFromTop) {
            m_drawerInScrolling = true;
            // The bar is positioned relative to the expanded snap point, falling back to the
            // fullscreen one; with neither, the bar is not moved.
            final HereDrawerSnapPoint point = drawer.getSnapPoint(DrawerState.EXPANDED);
            final HereDrawerSnapPoint fsPoint = null == point ?
                    drawer.getSnapPoint(DrawerState.FULLSCREEN) : point;
            if (null != fsPoint) {
                final float absoluteSnapPointFromOrigin = fsPoint.getAbsoluteSnapPointFromOrigin();
                // For example, an offset of 500 with the snap point at 300 gives a scroll position
                // of 200; at the snap point itself the value is 0.
                m_actionBar.setScrollPosition(offsetFromTop - absoluteSnapPointFromOrigin);
            }
        }
    };

    public RouteViewActionBar getView() {
        return m_actionBar;
    }

    public void attachListeners() {

        setShareButtonClickListener();
        m_routeViewContainer.addDrawerListener(m_drawerListener);
        m_routeViewContainer.addContentScrollListener(m_drawerContentScrollListener);
    }

    public void detachListeners() {
        m_actionBar.setShareButtonClickListener(null);
        m_routeViewContainer.removeDrawerListener(m_drawerListener);
        m_routeViewContainer.removeContentScrollListener(m_drawerContentScrollListener);
    }

    private void showActionBar(final TransitionStyle transitionStyle) {
        if (!m_drawerInScrolling) {
            m_actionBar.show(transitionStyle);
        }
    }

    /**
     * The click handler reads this field on each click, so the listener can be set before or after
     * attachListeners.
     */
    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        m_onActionClickListener = onActionClickListener;
    }
}
