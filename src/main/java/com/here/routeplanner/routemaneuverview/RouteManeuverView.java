package com.here.routeplanner.routemaneuverview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.utils.Preconditions;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerContentView;
import com.here.components.widget.HereDrawerListViewScrollAdapter;
import com.here.components.widget.HereSwipeHintView;
import com.here.routeplanner.widget.CardListView;

/**
 * A view used to display a list representation of the maneuvers of
 * the {@link Route} in a set of {@link ManeuverCard} objects.
 * Provides {@link CardListView} and the adapter for the list as well as listener functionality
 * forwarding to child views.
 */
public class RouteManeuverView extends HereDrawerContentView {
    protected RouteManeuverCard.RouteManeuverViewListener m_listener;
    protected RouteManeuverCardAdapter m_cardAdapter;
    protected CardListView m_cardListView;
    private HereDrawerListViewScrollAdapter m_drawerScrollAdapter;
    private HereSwipeHintView m_swipeHintView;
    /**
     * Stays -1 until setSelectedIndex is called. No range check is done.
     */
    private int m_selectedIndex = -1;

    /** Creates a new instance of RouteManeuverView. */
    public RouteManeuverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouteManeuverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Utility method introduced to be able to overwrite findViewById
     * behavior in base class onFinishInflate() method.
     *
     * @return The view that matches the given id
     */
    protected View getViewById(int id) {
        // Subclasses can override this to change how onFinishInflate finds the card list.
        return findViewById(id);
    }

    /**
     * Creates the adapter of the card list. Can be overridden by subclasses.
     */
    protected RouteManeuverCardAdapter createRouteManeuverCardAdapter() {
        return new RouteManeuverCardAdapter(getContext());
    }

    /**
     * Creates the drawer scroll adapter of the card list. Can be overridden by subclasses.
     */
    protected HereDrawerListViewScrollAdapter createListViewScrollAdapter() {
        // m_cardListView must already be set. onFinishInflate therefore looks up the list before
        // calling this.
        return new HereDrawerListViewScrollAdapter(Preconditions.checkNotNull(m_cardListView));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        m_cardListView = (CardListView) getViewById(R.id.routingCardListView);
        m_drawerScrollAdapter = createListViewScrollAdapter();

        // In the layout editor only the list and the scroll adapter are set up. The card adapter
        // and child listeners are created only at runtime.
        if (!isInEditMode()) {
            m_cardAdapter = createRouteManeuverCardAdapter();
            m_cardListView.setAdapter(m_cardAdapter);

            m_cardAdapter.setRouteManeuverViewListener(new RouteManeuverCard.RouteManeuverViewListener() {
                @Override
                public void onRouteActionButtonClicked() {
                    if (m_listener != null) {
                        m_listener.onRouteActionButtonClicked();
                    }
                }

                @Override
                public boolean onRouteActionButtonLongClicked() {
                    // With no listener set, a long click is reported as handled.
                    return (m_listener != null)? m_listener.onRouteActionButtonLongClicked() : true;
                }

            });

            m_cardListView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewRemoved(View parent, final View child) {
                    // The scroll adapter refresh is posted so it runs after the removal has
                    // finished. A child that is added is refreshed at once instead.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            m_drawerScrollAdapter.updateCurrentAdapter();
                        }
                    });

                    ((ManeuverCard) child).onDetachedFromDrawer(getDrawer());
                }

                @Override
                public void onChildViewAdded(View parent, View child) {
                    m_drawerScrollAdapter.updateCurrentAdapter();
                    ((ManeuverCard) child).onAttachedToDrawer(getDrawer());
                }
            });
        }
    }

    /**
     * Calls {@link RouteManeuverCardAdapter#setRoute} and {@link CardListView#setAdapter} and sets
     * scrollability to true when there is more than one card.
     *
     * @param route Route that the maneuvers will be inserted into
     */
    public void setRoute(Route route) {
        m_cardAdapter.setRoute(route);
        // Setting the adapter again makes the list rebuild its cards for the new route.
        m_cardListView.setAdapter(m_cardAdapter);
        // Scrolling is enabled only with two or more cards. Zero or one card leaves the list
        // fixed.
        m_cardListView.setScrollingEnabled(m_cardAdapter.getCount() > 1);
    }

    /**
     * Sets the passed selectedCardListener to the inner list
     *
     * @param selectedCardListener listener of the card selection
     */
    public void setCardListener(CardListView.PageSelectionListener selectedCardListener) {
        m_cardListView.setListener(selectedCardListener);
    }

    /**
     * Returns the last selected index in the {@link CardListView}
     *
     * @return the last selected index, -1 if none was set
     */
    public int getSelectedIndex() {
        return m_selectedIndex;
    }

    /**
     * Sets the scroll position of the inner {@link CardListView} to the specified section index
     *
     * @param selectedIndex RouteSection child index
     */
    public void setSelectedIndex(int selectedIndex) {
        // The index is stored before scrolling, so getSelectedIndex reflects the request even
        // while the smooth scroll is still running.
        m_selectedIndex = selectedIndex;
        m_cardListView.scrollToPosition(selectedIndex, 0);
    }

    @Override
    public void attachDrawer(HereDrawer drawer) {
        super.attachDrawer(drawer);
        // The scroll adapter is refreshed before it is handed to the drawer, so the drawer starts
        // from the current list state.
        m_drawerScrollAdapter.updateCurrentAdapter();
        setScrollAdapter(m_drawerScrollAdapter);
    }

    public void setRouteManeuverViewListener(RouteManeuverCard.RouteManeuverViewListener listener) {
        m_listener = listener;
    }

    public void onTimeChanged() {
        // Check if there are any cards
        if (m_cardListView.getChildCount() > 0) {
            // Only the first card is ever updated
            View cardView = m_cardListView.getChildAt(0);
            if (cardView instanceof RouteManeuverCard){
                ((RouteManeuverCard)cardView).onTimeChanged();
            }
        }
    }

    /**
     * Passing null clears the hint view. A non-null hint view targets the card list.
     */
    public void setSwipeHintView(HereSwipeHintView swipeHintView) {
        m_swipeHintView = swipeHintView;

        if (m_swipeHintView != null) {
            m_swipeHintView.setTargetView(m_cardListView);
        }
    }

    /**
     * Does nothing until a hint view is set.
     */
    public void showSwipeHint() {
        if (m_swipeHintView != null) {
            m_swipeHintView.showSwipeHintDelayed();
        }
    }
}
