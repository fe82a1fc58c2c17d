package com.here.routeplanner.routeview.presenters;

import android.content.Context;

import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.utils.ThemeUtils;
import com.here.routeplanner.routeview.InPalmRouteCard;
import com.here.routeplanner.routeview.RouteCardListener;

/**
 * Common setup for all in-palm route cards. Subclasses call getView() first and then add their own
 * components.
 */
class InPalmRouteCardPresenter extends RouteCardPresenter<InPalmRouteCard> {

    private final int m_actionBarHeight;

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
}
