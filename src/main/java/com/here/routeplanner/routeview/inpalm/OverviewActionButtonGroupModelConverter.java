/*
 * Builds the two-button model for a route overview card. The right button's action comes from
 * RouteCardActionProvider, given the context, the route and an asset provider built from the
 * route's transit operator and type. A visitor turns guidance, web-link, external-app and
 * phone-call actions into icon-plus-text labels. The left button's action comes from the injected
 * Gear converter, and its visitor handles only send-to-Gear. Other action kinds fall to
 * SimpleVisitor's own handling and set no button through these callbacks.
 */
package com.here.routeplanner.routeview.inpalm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.converters.Converter;
import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.routing.TransitOperatorAssetProvider;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.routing.TransportMode;
import com.here.components.transit.TransitOperator;
import com.here.components.transit.TransitType;
import com.here.components.utils.HereTextUtils;
import com.here.components.utils.SpannableBuilder;
import com.here.components.widget.Action;
import com.here.components.widget.ActionButtonGroupModel;
import com.here.components.widget.DrawableSpan;
import com.here.routeplanner.routeview.presenters.RouteCardActionProvider;

public final class OverviewActionButtonGroupModelConverter
        implements Converter<Route, ActionButtonGroupModel> {

    @NonNull
    public final Context m_context;
    @NonNull
    public final RouteCardActionProvider m_actionProvider;
    @NonNull
    public final Converter<Route, Action> m_gearActionConverter;

    public OverviewActionButtonGroupModelConverter(@NonNull Context context,
                                            @NonNull Converter<Route, Action> gearActionConverter) {
        m_context = context;
        m_gearActionConverter = gearActionConverter;
        // The action provider is created here, while the Gear converter is injected, so the left
        // button follows whatever state that converter holds.
        m_actionProvider = new RouteCardActionProvider();
    }

    @NonNull
    @Override public ActionButtonGroupModel convert(@NonNull final Route input) {
        TransitOperatorAssetProvider operatorAssetProvider =
                new TransitOperatorAssetProvider(getTransitOperator(input), getTransitType(input));
        final Action rightButtonAction = m_actionProvider.getAction(m_context, input,
                operatorAssetProvider);
        final ActionButtonGroupModel.Builder builder = ActionButtonGroupModel.getBuilder();
        // The visitor runs the callback matching the action's kind, and each callback writes into
        // the captured builder.
        rightButtonAction.accept(new Action.SimpleVisitor() {
            @Override
            public void visitGuidance(final @NonNull Route route) {

                // The icon follows the transport mode: walk for pedestrian, bike for bicycle, and
                // drive for every other mode.
                builder.withRightButton(SpannableBuilder
                                .create(m_context)
                                .append(getDrawableSpan(
                                        getGuidanceDrawableId(route.getTransportMode())))
                                .append(HereTextUtils.getCapitalizedString(
                                        m_context, R.string.rp_maneuvers_view_start_guidance_text))
                                .build(),
                        rightButtonAction);
            }

            @Override
            public void visitWebLink() {

                // Taxi routes get the taxi-reserve label and all other modes get the car-share
                // label, both behind the third-party icon.
                builder.withRightButton(SpannableBuilder
                                .create(m_context)
                                .append(getDrawableSpan(R.drawable.ic_3rdparty_24))
                                .append(HereTextUtils.getCapitalizedString(
                                        m_context, ((input.getTransportMode() ==
                                                        TransportMode.TAXI) ?
                                                R.string.rp_taxi_reserve_action :
                                                R.string.rp_carshare_reserve_action)))
                                .build(),
                        rightButtonAction);
            }

            @Override
            public void visitExternalApp() {

                // This gives the same labels as the web-link case; only the capitalization calls
                // are arranged differently.
                builder.withRightButton(SpannableBuilder
                                .create(m_context)
                                .append(getDrawableSpan(R.drawable.ic_3rdparty_24))
                                .append(((input.getTransportMode() == TransportMode.TAXI) ?
                                        HereTextUtils.getCapitalizedString(m_context, R.string
                                                .rp_taxi_reserve_action) :
                                        HereTextUtils.getCapitalizedString(m_context, R.string
                                                .rp_carshare_reserve_action)))
                                .build(),
                        rightButtonAction
                );
            }

            @Override
            public void visitPhoneCall() {
                // Taxi routes get the call-taxi label, while other modes get the car-share reserve
                // label behind the call icon.
                builder.withRightButton(SpannableBuilder
                        .create(m_context)
                        .append(getDrawableSpan(R.drawable.ic_call_24))
                        .append(((input.getTransportMode() == TransportMode.TAXI) ?
                                HereTextUtils.getCapitalizedString(m_context, R.string
                                        .rp_action_call_taxi) :
                                HereTextUtils.getCapitalizedString(m_context, R.string
                                        .rp_carshare_reserve_action)))
                        .build(),
                        rightButtonAction);
            }
        });

        // The left button's action comes from the injected converter on every call, so changes in
        // that converter's state appear on the next conversion.
        final Action leftButtonAction = m_gearActionConverter.convert(input);
        leftButtonAction.accept(new Action.SimpleVisitor() {
            @Override
            public void visitSendToGear() {

                builder.withLeftButton(SpannableBuilder
                                .create(m_context)
                                .append(getDrawableSpan(R.drawable.ic_send2gear_24))
                                .append(HereTextUtils.getCapitalizedString(m_context, R.string
                                        .rp_sap_send_to_gd_text))
                                .build(),
                        leftButtonAction);
            }
        });

        return builder.build();
    }

    /**
     * The icon is tinted with the inverse foreground colour attribute, padded on the right from a
     * theme attribute and bottom-aligned with the text.
     */
    private DrawableSpan getDrawableSpan(int resourceId) {

        return DrawableSpan.Builder.create(m_context)
                .withDrawable(resourceId, R.attr.colorForegroundInverse)
                .withPaddingRight(R.attr.contentPaddingMediumHorizontal)
                .withVerticalAlignment(DrawableSpan.VerticalAlignment.ALIGN_BOTTOM)
                .build();
    }

    /**
     * Only pedestrian and bicycle get their own icons; TAXI or CAR_SHARE, for example, get the
     * drive icon.
     */
    private int getGuidanceDrawableId(@NonNull TransportMode transportMode) {

        if (transportMode == TransportMode.PEDESTRIAN) {
            return R.drawable.ic_walk_24;
        }

        if (transportMode == TransportMode.BICYCLE) {
            return R.drawable.ic_bike_24;
        }

        return R.drawable.ic_drive_24;
    }

    @Nullable private TransitOperator getTransitOperator(@NonNull Route route) {
        return (route instanceof TransitRoute) ?
                ((TransitRoute) route).getTransitOperator() : null;
    }

    /**
     * Maps the route's transport mode to the TransitType used for operator assets. For
     * PUBLIC_TRANSPORT the route is cast to TransitRoute, and the type comes from the line of its
     * longest transit section; a route with mostly bus travel yields that bus line's type. When
     * there is no such section the result is UNKNOWN.
     */
    @NonNull private TransitType getTransitType(@NonNull Route route) {
        switch (route.getTransportMode()) {
            case CAR:
                return TransitType.CAR;
            case PEDESTRIAN:
                return TransitType.WALK;
            case PUBLIC_TRANSPORT:
                final TransitRouteSection section = ((TransitRoute) route)
                        .getLongestTransitSection();
                return (section != null) ?
                        section.getLine().getTransitType() : TransitType.UNKNOWN;
            case BICYCLE:
                return TransitType.BIKE;
            case CAR_SHARE:
                return TransitType.CAR_SHARE;
            case TAXI:
                return TransitType.TAXI;
            default:
                return TransitType.UNKNOWN;
        }
    }
}
