/*
 * Binds a DTI message detail presenter to a card drawer that holds a notification card. The
 * constructor passes the state intent's map link to the presenter and defers drawer setup until
 * the card's first layout pass. When the presenter reports a new view model, the view either
 * copies its details into the card or, if there are none, pops the owning map state. A pop
 * requested while that state is hidden is recorded in a flag and carried out on the next onDoShow
 * call.
 */
package com.here.experience.dti;

import android.view.ViewTreeObserver;

import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.dti.details.DtiMessageDetailContract;
import com.here.dti.details.DtiMessageDetailStateIntent;
import com.here.dti.details.DtiMessageViewModel;
import com.here.dti.view.DtiNotificationCard;
import com.here.experience.DrawerStateBehavior;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.states.MapStateActivity;

/**
 * A default View that binds a DtiMessageDetailContract.Presenter to a CardDrawer
 * It is responsible for initializing the component and notifying the presenter when app events occur
 */

public class DefaultDtiMessageDetailView implements DtiMessageDetailContract.View {
    private final DtiMessageDetailContract.Presenter m_presenter;
    private final MapActivityState m_state;
    private final DrawerStateBehavior m_drawerBehavior;
    private final DtiNotificationCard m_notificationView;
    private final CardDrawer m_cardDrawer;
    private final MapStateActivity m_activity;
    /**
     * Set by dismiss when the state was not shown; while it is true, onDoShow pops the state.
     */
    private boolean m_invalidState;

    public DefaultDtiMessageDetailView(
            DtiMessageDetailContract.Presenter presenter,
            MapStateActivity activity,
            MapActivityState state,
            DrawerStateBehavior drawerBehavior,
            CardDrawer cardDrawer) {

        m_presenter = presenter;
        m_activity = activity;
        m_state = state;
        m_drawerBehavior = drawerBehavior;
        m_cardDrawer = cardDrawer;
        // The drawer's content view must be a DtiNotificationCard; any other view makes this cast
        // throw ClassCastException.
        m_notificationView = (DtiNotificationCard) m_cardDrawer.getContentView();

        // The owning state must have been entered with a DtiMessageDetailStateIntent, or this cast
        // throws.
        DtiMessageDetailStateIntent matchedIntent = (DtiMessageDetailStateIntent) m_state.getStateIntent();
        m_presenter.setDtiMapLink(matchedIntent.getDtiMapLink());
        // The drawer lands collapsed and cannot be scrolled.
        setupDrawer(DrawerState.COLLAPSED, false);
    }

    public void onDoShow() {
        // Carries out a dismiss that arrived while the state was hidden.
        if (m_invalidState) {
            m_state.popState();
        }
    }

    @Override
    public void onViewModelChanged() {
        DtiMessageViewModel.Details details = m_presenter.getViewModel().getDetails();
        // Without details there is nothing to display, so the drawer's state is dismissed instead
        // of updating the card.
        if (details == null) {
            // Close drawer.
            dismiss();
        } else {
            m_notificationView.setCause(details.getCause());
            m_notificationView.setConfidence(details.getConfidence());
            m_notificationView.setDistance(details.getDistance());
            m_notificationView.setReportedByTheUser(details.isReportedByTheUser());
            m_notificationView.setNearbyStreet(details.getNearbyStreet());
        }
    }

    private void setupDrawer(final DrawerState landingState, final boolean scrollable) {
        // The card's height is only known after layout, so the snap point is computed in a
        // listener that runs once and then removes itself.
        m_notificationView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing a listener from an observer that is no longer alive throws
                        // IllegalStateException, hence the check.
                        if (m_notificationView.getViewTreeObserver().isAlive()) {
                            m_notificationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        // The collapsed snap point is derived from the card's measured height, so
                        // it follows the card's actual content size.
                        HereDrawerSnapPoint collapsedSnapPoint =
                                CardDrawer.createCollapsedSnapPoint(m_activity, m_notificationView.getHeight());

                        m_cardDrawer.setSnapPoint(landingState, collapsedSnapPoint);
                        m_cardDrawer.setScrollable(scrollable);
                        // The drawer behavior starts listening, then receives the drawer, attaches
                        // it to the map overlay and finally gets the landing state.
                        m_drawerBehavior.startListeningState();
                        m_drawerBehavior.setDrawer(m_cardDrawer);
                        m_drawerBehavior.attachDrawerToMapOverlay();
                        m_drawerBehavior.setDrawerLandingState(landingState);
                    }
                });
    }

    private void dismiss() {
        // The state is popped only while it is shown; otherwise the request is stored for
        // onDoShow.
        if (m_state.isShown()) {
            m_state.popState();
        } else {
            m_invalidState = true;
        }
    }
}
