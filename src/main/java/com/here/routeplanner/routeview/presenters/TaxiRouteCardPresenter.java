/*
 * Fills an in-palm route card for a taxi route and wires its call-taxi button. The route must be a
 * TransitRoute, or the casts throw ClassCastException. The RouteCardActionProvider turns the route
 * and the operator's taxi assets into an Action, whose kind picks the button's icon and label
 * while the card is built. Each tap repeats that lookup, logs a CallTaxiButtonClicked event with
 * the kind and operator, and then executes the action. Long clicks on the button are consumed.
 */
package com.here.routeplanner.routeview.presenters;

import android.content.Context;
import android.view.View;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.routing.TransitOperatorAssetProvider;
import com.here.components.routing.TransitRoute;
import com.here.components.transit.TransitType;
import com.here.components.units.RouteTimeFormatters;
import com.here.components.widget.Action;
import com.here.routeplanner.TransitAnalyticsUtils;
import com.here.routeplanner.routeview.InPalmRouteCard;
import com.here.routeplanner.routeview.RouteCardListener;

class TaxiRouteCardPresenter extends InPalmRouteCardPresenter {

    private final RouteCardActionProvider m_actionProvider;

    TaxiRouteCardPresenter(final Context context,
                            final InPalmRouteCard view,
                            final Route route,
                            final RouteCardListener listener) {
        // Creates its own provider; the five-argument constructor takes one from the caller.
        this(context, view, route, listener, new RouteCardActionProvider());
    }

    TaxiRouteCardPresenter(final Context context,
                            final InPalmRouteCard view,
                            final Route route,
                            final RouteCardListener listener,
                            final RouteCardActionProvider actionProvider) {
        super(context, view, route, listener);
        m_actionProvider = actionProvider;
    }

    @Override
    public InPalmRouteCard getView() {
        // The base getView already called setActionButtonListeners, so click handling is in place
        // before the button is shown below.
        final InPalmRouteCard inPalmRouteCard = super.getView();
        TransitRoute transitRoute = (TransitRoute) getRoute();
        final String actionText = getAssetProvider(transitRoute).getName(getContext().getResources());
        // Web links and external apps show the reserve-car icon with the operator name. Phone
        // calls show the call-taxi icon with a fixed string resource instead of the operator name.
        // Other kinds have no override here.
        getRouteCardAction(transitRoute)
                .accept(new Action.SimpleVisitor() {
                    @Override
                    public void visitWebLink() {
                        inPalmRouteCard.showRouteActionButton(R.drawable.routeplanner_action_reserve_car, actionText);
                    }

                    @Override
                    public void visitPhoneCall() {
                        inPalmRouteCard.showRouteActionButton(R.drawable.routeplanner_action_call_taxi, R.string.rp_action_call_taxi);
                    }

                    @Override
                    public void visitExternalApp() {
                        inPalmRouteCard.showRouteActionButton(R.drawable.routeplanner_action_reserve_car, actionText);
                    }
                });

        inPalmRouteCard.setNonTransitRouteInformation(getRoute().getDurationInMilliSeconds(), getRoute().getLength());
        // The second line is a waiting-time instruction built from getInitialWaitTime, in place of
        // the via text that some other modes use.
        inPalmRouteCard.setSecondLineText(RouteTimeFormatters.getWaitingTimeInstruction(
                getContext(), transitRoute.getInitialWaitTime()));
        inPalmRouteCard.setDelay(transitRoute);
        inPalmRouteCard.setFareInfo(transitRoute);
        inPalmRouteCard.setCarDetails(transitRoute);
        inPalmRouteCard.hideDistanceOnBottomLine();
        inPalmRouteCard.updateDividerVisibility();
        return inPalmRouteCard;
    }

    @Override
    public void setActionButtonListeners() {
        // The Action is fetched again on each tap, so a changed route or provider is picked up.
        m_view.setActionButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final TransitRoute route = (TransitRoute) getRoute();
                final String operator = TransitAnalyticsUtils.
                        getTransitProvider(route.getTransitOperator());
                final Action action = getRouteCardAction(route);
                // A web link logs WEBLINK, a phone call CALL and an external app DEEPLINK; the
                // event is logged before execute runs the action.
                action.accept(
                        new Action.SimpleVisitor() {
                            @Override
                            public void visitWebLink() {
                                Analytics.log(new AnalyticsEvent.CallTaxiButtonClicked(
                                        AnalyticsEvent.MethodType.WEBLINK, operator));
                            }
                            @Override
                            public void visitPhoneCall() {
                                Analytics.log(new AnalyticsEvent.CallTaxiButtonClicked(
                                        AnalyticsEvent.MethodType.CALL, operator));
                            }
                            @Override
                            public void visitExternalApp() {
                                Analytics.log(new AnalyticsEvent.CallTaxiButtonClicked(
                                        AnalyticsEvent.MethodType.DEEPLINK, operator));
                            }
                        });
                action.execute();
            }
        });

        // Consumes the long click; nothing else is done for it.
        m_view.setActionButtonOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                return true;
            }
        });
    }

    private TransitOperatorAssetProvider getAssetProvider(final TransitRoute route) {
        // Constructed on each call with the TAXI type, so the label and the action both refer to
        // the operator's taxi assets.
        return new TransitOperatorAssetProvider(route.getTransitOperator(),
                TransitType.TAXI);
    }

    private Action getRouteCardAction(final TransitRoute route) {
        // Shared by getView and the click handler, so the displayed icon and the logged method
        // type are derived the same way.
        return m_actionProvider.getAction(getContext(), route, getAssetProvider(route));
    }
}
