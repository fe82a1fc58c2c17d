/*
 * Shows one selected space of an indoor venue in a card drawer. onCreate prepares the venue
 * overlay and adds a drawer that starts disabled. onResume takes the card out of the drawer and
 * calls setData only when the current VenueMapLayer's selected space has the id carried by a
 * VenueSpaceStateIntent. setData fills the card, adds the link to the map layers and sets a policy
 * that keeps the viewport. If no link was set, the state leaves through onBackPressed, which posts
 * a VenueSpaceExitRunnable to the UI thread and unselects the space.
 */
package com.here.mapcanvas.states;

import com.here.android.mpa.venues3d.Space;
import com.here.android.mpa.venues3d.VenueController;
import com.here.android.mpa.venues3d.VenueMapLayer;
import com.here.components.resources.R;
import com.here.components.states.StateMatcher;
import com.here.components.widget.CardDrawer;
import com.here.mapcanvas.camera.CameraControl;
import com.here.mapcanvas.mapobjects.VenueSpacePlaceLink;
import com.here.mapcanvas.venues3d.SpaceDetailsCard;

public class VenueSpaceState extends MapActivityState {

    public static final StateMatcher MATCHER = new VenueSpaceStateMatcher(VenueSpaceState.class);

    protected CardDrawer m_spaceViewDrawer;
    public SpaceDetailsCard m_spaceCard;
    public VenueSpacePlaceLink m_spaceLink;

    public VenueSpaceState(MapStateActivity activity) {
        super(activity);
    }

    /**
     * Returns true only when a current layer, a selected venue and a selected space all exist and
     * the space was unselected. In every other case nothing changes.
     */
    protected boolean exitSpace() {
        boolean exitSpace = false;
        VenueMapLayer venueMapLayer = VenueMapLayer.getCurrent();
        if (null != venueMapLayer) {
            VenueController venueController = venueMapLayer.getSelectedVenue();
            if (null != venueController && null != venueController.getSelectedSpace()) {
                venueController.unselectSpace();
                exitSpace = true;
            }
        }
        return exitSpace;
    }

    @Override
    protected boolean onBackPressed() {
        // Always returns true, so the back press counts as handled whether or not a space was
        // actually unselected.
        m_activity.runOnUiThread(new VenueSpaceExitRunnable(this));
        exitSpace();
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        int mapOverlayId = R.layout.map_overlay_buttons;
        getMapCanvasView().prepareForVenueState();
        setMapOverlayId(mapOverlayId);
        m_spaceViewDrawer = (CardDrawer) registerView(R.layout.venue_space_view_drawer);
        m_spaceViewDrawer.setEnabled(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes from the map layers what setData added while the state was showing.
        getMapCanvasView().getLayers().reset();
    }

    @Override
    public void onResume() {
        super.onResume();
        m_spaceCard = (SpaceDetailsCard) m_spaceViewDrawer.getContentView();

        VenueMapLayer venueMapLayer = VenueMapLayer.getCurrent();
        // Reset on every resume, so a link from an earlier visit cannot pass the null check below.
        m_spaceLink = null;
        if (null != venueMapLayer && getStateIntent() instanceof VenueSpaceStateIntent) {
            String spaceId = ((VenueSpaceStateIntent) getStateIntent()).getSpaceId();
            VenueController venueCtrl = venueMapLayer.getSelectedVenue();
            if (null != venueCtrl) {
                Space space = venueCtrl.getSelectedSpace();
                if (null != space) {
                    // A different selected space leaves m_spaceLink null, which makes the state
                    // back out.
                    if (space.getId().equals(spaceId)) {
                        setData(new VenueSpacePlaceLink(getContext(), space));
                    }
                }
            }
        }

        if (null == m_spaceLink) { // something wrong happened, abort
            onBackPressed();
        }
    }

    /**
     * m_spaceCard must already have been taken from the drawer in onResume, otherwise the card
     * call below throws NullPointerException.
     */
    public void setData(final VenueSpacePlaceLink data) {
        m_spaceLink = data;
        m_spaceCard.setData(data);

        getMapCanvasView().getLayers().add(getContext(), data);
        CameraControl.CameraControlPolicy cameraControlPolicy =
                new CameraControl.CameraControlPolicy(CameraControl.ViewportMode.KEEP_VIEWPORT);
        getMapCanvasView().getLayers().setCameraPolicy(getContext(), cameraControlPolicy);
    }
}
