/*
 * Customises the context menu long press for the place details state. After the superclass has
 * shown the press, the state's drawer is collapsed while map movement behavior is switched off
 * around the collapse. A chosen place goes back to the state as a map selection rather than
 * through the generic place details path.
 */
package com.here.app.states.placedetails;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.here.components.data.LocationPlaceLink;
import com.here.components.data.MapObjectData;
import com.here.experience.contextmenu.ContextMenuAnalyticsLogger;
import com.here.experience.contextmenu.ContextMenuLongPressController;
import com.here.experience.contextmenu.HereContextMenuOverlay;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.states.MapStateActivity;

import java.util.List;

/**
 * Controls context menu on the place details state.
 */
public class PlaceDetailsContextMenuLongPressController extends ContextMenuLongPressController {
    @NonNull
    public final PlaceDetailsState m_placeDetailsState;

    public PlaceDetailsContextMenuLongPressController(@NonNull PlaceDetailsState placeDetailsState,
                                                      @NonNull MapStateActivity stateActivity,
                                                      @NonNull HereContextMenuOverlay contextMenu,
                                                      @NonNull ContextMenuAnalyticsLogger logger) {
        super(placeDetailsState, stateActivity, contextMenu, logger);
        m_placeDetailsState = placeDetailsState;
    }

    @Override
    public void onShowPress(@NonNull final MotionEvent event,
                            @NonNull final List<MapObjectView<? extends MapObjectData>> list) {
        // The superclass handling runs first, so the drawer collapse comes after whatever it does
        // for the press.
        super.onShowPress(event, list);
        // Collapse drawer with map movement behavior disabled
        m_placeDetailsState.setMapMovementBehaviorEnabled(false);
        m_placeDetailsState.getDrawer().collapse();
        // Map movement behavior is turned back on right after the collapse call, so it is off only
        // for that call; without this line it would stay disabled for the rest of the state.
        m_placeDetailsState.setMapMovementBehaviorEnabled(true);
    }

    @Override
    public void openPlaceDetails(@NonNull final LocationPlaceLink place) {
        // The place is handed to the state as a map place selection.
        m_placeDetailsState.onMapPlaceLinkSelected(place);
    }
}
