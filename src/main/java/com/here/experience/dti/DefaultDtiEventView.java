/*
 * Implements the DTI event view for a map activity state, showing event details in a card drawer
 * and handling marker selection on the map canvas. The constructor takes the drawer's content view
 * as the notification card, which setupDrawer measures and setDtiEventInfo fills. Dismissal pops
 * the owning state if it is shown; otherwise it sets a flag, and onDoShow pops the state when it
 * is next about to show. getDtiLink reads the link from the owning state's intent.
 */
package com.here.experience.dti;

import android.view.ViewTreeObserver;

import com.here.automotive.dticlient.DtiEventDetailStateIntent;
import com.here.automotive.dticlient.custom.DtiNotificationCard;
import com.here.automotive.dticlient.state.details.DtiEventView;
import com.here.components.data.DtiLink;
import com.here.components.states.StateIntent;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.experience.DrawerStateBehavior;
import com.here.mapcanvas.layer.AnimatableMapLayer;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.states.MapStateActivity;

public class DefaultDtiEventView implements DtiEventView {

    private final MapStateActivity m_activity;

    private final MapActivityState m_state;

    private final DrawerStateBehavior m_drawerBehavior;

    private final CardDrawer m_cardDrawer;

    private final DtiNotificationCard m_notificationView;

    /**
     * Set by dismiss while the state is hidden, so the pop is put off until onDoShow; nothing here
     * clears it again.
     */
    private boolean m_invalidState;

    public DefaultDtiEventView(final MapStateActivity activity,
            final MapActivityState state,
            final DrawerStateBehavior drawerBehavior,
            final CardDrawer cardDrawer) {
        m_activity = activity;
        m_state = state;
        m_drawerBehavior = drawerBehavior;
        m_cardDrawer = cardDrawer;
        // The cast requires the drawer's content view to be a DtiNotificationCard; any other view
        // throws ClassCastException at construction.
        m_notificationView = (DtiNotificationCard) m_cardDrawer.getContentView();
    }

    /**
     * To be called when the state is about to be shown.
     */
    public void onDoShow() {
        // Pops a state that was dismissed while it was hidden, so it does not stay on screen once
        // shown.
        if (m_invalidState) {
            m_state.popState();
        }
    }

    @Override
    public void setupDrawer(final DrawerState landingState, final boolean isScrollable) {
        // Drawer setup waits for the next global layout so the card has a measured height; before
        // layout getHeight is still zero.
        m_notificationView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener removes itself so setup runs once per call; the
                                // isAlive check avoids calling remove on an observer that is no
                                // longer alive, which throws.
                                if (m_notificationView.getViewTreeObserver().isAlive()) {
                                    m_notificationView
                                            .getViewTreeObserver()
                                            .removeOnGlobalLayoutListener(this);
                                }

                                // The collapsed snap point is sized from the card's measured
                                // height and registered for the requested landing state.
                                final HereDrawerSnapPoint snapPoint
                                        = CardDrawer.createCollapsedSnapPoint(m_activity,
                                        m_notificationView.getHeight());
                                m_cardDrawer.setSnapPoint(landingState, snapPoint);
                                m_cardDrawer.setScrollable(isScrollable);
                                m_drawerBehavior.startListeningState();
                                m_drawerBehavior.setDrawer(m_cardDrawer);
                                m_drawerBehavior.attachDrawerToMapOverlay();
                                m_drawerBehavior.setDrawerLandingState(landingState);
                            }
                        }
                );
    }

    @Override
    public void setDtiEventInfo(final String cause, final String confidenceIndicator,
            final String distance, final String nearbyStreet, final int imageResId) {
        m_notificationView.setCause(cause);
        m_notificationView.setConfidence(confidenceIndicator);
        m_notificationView.setDistance(distance);
        m_notificationView.setNearbyStreet(nearbyStreet);
    }

    @Override
    public void selectMarker(final DtiLink dtiLink,
            final AnimatableMapLayer.TransitionOptions transitionOptions) {
        m_activity.getMapCanvasView().getLayers().showInfoBubble(dtiLink);
        m_activity.getMapCanvasView().getLayers().focus(transitionOptions);
    }

    @Override
    public void deselectMarker(final DtiLink dtiLink) {
        m_activity.getMapCanvasView().getLayers().hideInfoBubble(dtiLink);
    }

    @Override
    public void dismiss() {
        // When the state is hidden, popping is put off: the flag makes onDoShow pop it the next
        // time it is shown.
        if (m_state.isShown()) {
            m_state.popState();
        } else {
            m_invalidState = true;
        }
    }

    @Override
    public DtiLink getDtiLink() {
        final StateIntent intent = m_state.getStateIntent();
        // instanceof is false for null too, so both a missing intent and an intent of another type
        // end in IllegalStateException.
        if (intent instanceof DtiEventDetailStateIntent) {
            return ((DtiEventDetailStateIntent) intent).getDtiLink();
        } else {
            throw new IllegalStateException("Intent must not be null");
        }
    }

    @Override
    public void startStateIntent(final StateIntent intent) {
        m_state.start(intent);
    }
}
