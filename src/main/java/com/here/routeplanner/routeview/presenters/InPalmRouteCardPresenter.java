package com.here.routeplanner.routeview.presenters;

import android.content.Context;
import android.text.TextUtils;

import com.here.components.data.PlaceLinkIfc;
import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.utils.ThemeUtils;
import com.here.routeplanner.routeview.InPalmRouteCard;
import com.here.routeplanner.routeview.RouteCardListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Common setup for all in-palm route cards. Subclasses call getView() first and then add their own
 * components.
 */
class InPalmRouteCardPresenter extends RouteCardPresenter<InPalmRouteCard> {

    private final int m_actionBarHeight;

    /** Set by the factory: whether a Gear is connected. */
    boolean m_gearConnected;

    /** Set by the factory: whether this is the selected card. */
    boolean m_selected;

    InPalmRouteCardPresenter(final Context context,
                             final InPalmRouteCard view,
                             final Route route,
                             final RouteCardListener listener) {
        super(context, view, route, listener);
        // Read once at construction, in pixels from the theme's actionBarHeight attribute.
        m_actionBarHeight = ThemeUtils.getDimensionPixelSize(context, R.attr.actionBarHeight);
    }

    @Override
    public InPalmRouteCard getView() {
        InPalmRouteCard view = super.getView();

        // Listeners are set again on every getView(), so subclass overrides of
        // setActionButtonListeners take effect each time.
        setActionButtonListeners();
        view.setRoute(getRoute());
        view.hideAllTransportModeComponents();
        // The bottom margin equals the theme's action bar height.
        view.setBottomMargin(m_actionBarHeight);
        view.setSendToGearButtonVisible(isSendToGearButtonVisible());
        view.setSendToGearHintEnabled(isSendToGearHintEnabled());
        view.updateDrawerHandle(getRoute());

        // The listener is attached after all view state is set.
        view.setListener(getListener());
        return view;
    }

    /**
     * Only cards of modes that a Gear can follow offer sending the route, and only while one is
     * connected.
     */
    protected boolean isSamsungGearSupported() {
        return false;
    }

    boolean isSendToGearButtonVisible() {
        return isSamsungGearSupported() && m_gearConnected;
    }

    /** The hint bubble goes only to the selected card's button. */
    boolean isSendToGearHintEnabled() {
        return isSendToGearButtonVisible() && m_selected;
    }

    /** The names of the route's intermediate waypoints, comma separated. */
    String getWaypointsString() {
        List<PlaceLinkIfc> waypoints = getRoute().getWaypointPlaceLinks();
        List<String> names = new ArrayList<>();
        for (int i = 1; i < waypoints.size() - 1; i++) {
            if (waypoints.get(i) != null) {
                names.add(waypoints.get(i).getName());
            }
        }
        return TextUtils.join(", ", names);
    }
}
