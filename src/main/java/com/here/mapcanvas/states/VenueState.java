/*
 * Shows a venue in venue mode together with a details drawer. On resume it clears the map layers
 * and registers a VenueStateLayerListener, which onDestroy removes again. Unless the canvas is
 * already in VENUE state, it enters venue mode with the controller from a VenueStateIntent, and
 * without such an intent it exits venue mode. Back first unselects a selected space and leaves
 * venue mode only when no space is selected.
 */
package com.here.mapcanvas.states;

import com.here.android.mpa.venues3d.VenueController;
import com.here.components.resources.R;
import com.here.components.states.StateMatcher;
import com.here.components.widget.CardDrawer;
import com.here.mapcanvas.mapobjects.MapCanvasObject;
import com.here.mapcanvas.widget.MapCanvasView;

import java.util.List;

public class VenueState extends MapActivityState {

    public static final StateMatcher MATCHER = new VenueStateMatcher(VenueState.class);
    private static final String TAG = VenueState.class.getSimpleName();

    protected CardDrawer m_venueDetailsViewDrawer;
    protected VenueController m_venueController;

    /**
     * Registered in onResume and unregistered in onDestroy.
     */
    private MapCanvasView.StateListener listener = new VenueStateLayerListener(this);

    public VenueState(MapStateActivity activity) {
        super(activity);
    }

    /**
     * Returns true only when the intent is a VenueStateIntent whose controller has a selected
     * space, which is then unselected.
     */
    protected boolean exitSpace() {
        boolean exitSpace = false;
        if (getStateIntent() instanceof VenueStateIntent) {
            VenueStateIntent venueIntent = (VenueStateIntent) getStateIntent();
            VenueController venueCtrlr = venueIntent.getVenueController();
            if (null != venueCtrlr && null != venueCtrlr.getSelectedSpace()) {
                // Resets the space selection
                venueCtrlr.unselectSpace();
                exitSpace = true;
            }
        }
        return exitSpace;
    }

    @Override
    public boolean onBackPressed() {
        // Back works in two steps. With a space selected, one press unselects it; the next press
        // finds no selection and exits venue mode.
        if (!exitSpace()) {
            getMapCanvasView().exitVenueMode();
        }
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        int mapOverlayId = R.layout.map_overlay_buttons;
        getMapCanvasView().prepareForVenueState();
        setMapOverlayId(mapOverlayId);
        m_venueDetailsViewDrawer = (CardDrawer) registerView(R.layout.venue_details_view_drawer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getMapCanvasView().removeStateListener(listener);
    }

    @Override
    public boolean onMapObjectsSelected(List<MapCanvasObject<?>> mapObject) {
        // Any non-empty list counts as handled; null or an empty list gives false.
        return null != mapObject && !mapObject.isEmpty();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMapCanvasView().getLayers().clear();
        getMapCanvasView().addStateListener(listener);
        // Venue mode is entered only when the canvas is not already in VENUE state, so resuming
        // inside venue mode does not enter it a second time.
        if (getMapCanvasView().getMapCanvasViewState() !=
                MapCanvasView.CanvasState.VENUE) {
            if (getStateIntent() instanceof VenueStateIntent) {
                VenueStateIntent venueIntent = (VenueStateIntent) getStateIntent();
                m_venueController = venueIntent.getVenueController();
                getMapCanvasView().enterVenueMode();
            } else {
                // something wrong happened, abort
                getMapCanvasView().exitVenueMode();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
