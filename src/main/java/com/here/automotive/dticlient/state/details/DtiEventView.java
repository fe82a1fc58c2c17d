package com.here.automotive.dticlient.state.details;

import com.here.components.data.DtiLink;
import com.here.components.mvp.view.MvpDti;
import com.here.components.states.StateIntent;
import com.here.components.widget.DrawerState;
import com.here.mapcanvas.layer.AnimatableMapLayer;

/**
 * View for DTI event details in the map overview.
 */
public interface DtiEventView extends MvpDti.View {

    /**
     * Dismiss this view
     */
    void dismiss();

    /**
     * Sets the presented DTI event information like icon and text.
     *
     * @param title      title of the event
     * @param confidence confidence level label of the event
     * @param distance   formatted distance to the event
     * @param address    address to the event location
     * @param iconId     resource ID of the icon to be displayed
     */
    void setDtiEventInfo(String title, String confidence, String distance, String address, int iconId);

    /**
     * Returns the current DTI Link presented for this view.
     *
     * @return currently presented DTI Link.
     */
    DtiLink getDtiLink();

    /**
     * Sets up the drawer state.
     */
    void setupDrawer(DrawerState state, boolean expanding);

    /**
     * Highlights the marker of the given DTI Link.
     */
    void selectMarker(DtiLink link, AnimatableMapLayer.TransitionOptions transitionOptions);

    /**
     * Restores the marker of the given DTI Link to its original state.
     *
     * @param link DtiLink of which the marker has to be restored.
     */
    void deselectMarker(DtiLink link);

    /**
     * Starts the given state from the view's activity.
     */
    void startStateIntent(StateIntent intent);
}
