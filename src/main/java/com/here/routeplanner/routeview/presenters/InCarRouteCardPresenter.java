package com.here.routeplanner.routeview.presenters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.routeplanner.routeview.RouteCardListener;
import com.here.routeplanner.routeview.incar.InCarRouteCard;

public class InCarRouteCardPresenter extends RouteCardPresenter<InCarRouteCard> {

    /**
     * The constructor.
     * @param context A user interface context to be used to access resources as well as to create
     *                views this class should control.
     * @param view The view this presenter should use for representing the model.
     * @param route The model this class should use for presenting the view.
     * @param listener The listener which should be notified about any user interactions detected
     *                 by the view.
     */
    public InCarRouteCardPresenter(@NonNull Context context, @NonNull InCarRouteCard view,
                                   @NonNull Route route, @NonNull RouteCardListener listener) {
        super(context, view, route, listener);
    }

    /**
     * Each call rebinds the view it returns. Click listeners, route data, texts and traffic status
     * are set again, so repeated calls repeat that work and overwrite any view state changed in
     * between.
     */
    @Override
    @NonNull
    public InCarRouteCard getView() {
        InCarRouteCard view = super.getView();

        setActionButtonListeners();
        view.setRoute(getRoute());
        // Hidden before the drive-specific parts are set below, so that only those remain visible
        // on a view reused from another transport mode.
        view.hideAllTransportModeComponents();
        view.setNonTransitRouteInformation(getRoute().getDurationInMilliSeconds(),
                getRoute().getLength());
        view.setSecondLineText(getContext().getResources().getString(R.string.ui_route_via,
                                                                     getRoute().getVia()));
        customizeRouteCardForDrive();

        view.setListener(getListener());

        return view;
    }

}
