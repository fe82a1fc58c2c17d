/*
 * Builds a route-list row model for public-transport routes. The icon comes from the transit type
 * of the route's longest transit section. The details line joins the names of all TRANSIT sections
 * in route order, separated by arrow icons. Departure, arrival and delay are shown according to
 * whether the route is scheduled or delayed. Formatting helpers and m_context are inherited from
 * RouteListItemModelConverter, and the section bar comes from the injected converter.
 */
package com.here.routeplanner.converters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;

import com.here.components.converters.Converter;
import com.here.components.converters.RouteListItemModelConverter;
import com.here.components.models.RouteListItemModel;
import com.here.components.models.SectionBarModel;
import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.routing.TransportMode;
import com.here.components.transit.TransitType;
import com.here.components.utils.CollectionUtils;
import com.here.components.widget.DrawableSpan;
import com.here.utils.Preconditions;

import com.google.common.collect.Collections2;

import java.util.Date;

/**
 * Converts a {@link TransitRoute} to {@link RouteListItemModel}.
 */
public final class TransitRouteListItemModelConverter
        extends RouteListItemModelConverter<TransitRoute> {

    @NonNull
    public final Converter<Route, SectionBarModel> m_sectionBarModelConverter;

    public TransitRouteListItemModelConverter(
            @NonNull final Context context,
            @NonNull final Converter<Route, SectionBarModel> sectionBarModelConverter) {

        super(context);
        m_sectionBarModelConverter = sectionBarModelConverter;
    }

    @NonNull
    @Override
    public final RouteListItemModel convert(@NonNull final TransitRoute object) {
        final TransportMode transportMode = object.getTransportMode();
        // Only PUBLIC_TRANSPORT is accepted here; taxi routes have their own row converter.
        Preconditions.checkArgument(
                transportMode == TransportMode.PUBLIC_TRANSPORT,
                "TransitRouteListItemModelConverter doesn't support: " + transportMode
        );
        // Every slot is derived from the same route object.
        return RouteListItemModel.getBuilder()
                .withIcon(createIcon(getTransitType(object).getDrawableResourceId()))
                .withPrimaryTitle(createDuration(object.getDurationInMilliSeconds()))
                .withSecondaryTitle(createDelay(object))
                .withPrimarySubtitle(createDeparture(object))
                .withSecondarySubtitle(
                        createFareAndArrival(object)
                )
                .withSections(m_sectionBarModelConverter.convert(object))
                .withDetails(createDetails(object))
                .build();
    }

    @NonNull
    private TransitType getTransitType(@NonNull final TransitRoute route) {
        // A route with no transit section falls back to the UNKNOWN transit type's icon.
        final TransitRouteSection section = route.getLongestTransitSection();
        return section != null
               ? section.getLine().getTransitType()
               : TransitType.UNKNOWN;
    }

    @NonNull
    private Spannable createDetails(@NonNull final TransitRoute route) {
        // Keeps only sections whose action is TRANSIT, then folds them into one builder. For three
        // transit legs on lines A, B and C the result reads "A → B → C", with each name bold and
        // in its line color. With no transit sections the result is empty.
        return CollectionUtils.reduce(
                Collections2.filter(route.getSections(), section -> section.getTransitAction() == TransitManeuverAction.TRANSIT),
                createSpannableBuilder(),
                (section, result) -> {

                    // The arrow goes in only after text already exists, so it separates names and
                    // never leads the line.
                    if (!result.isEmpty()) {
                        result.append(createArrowDivider());
                    }
                    return result.append(
                            section.getLine().getName(),
                            new ForegroundColorSpan(section.getLine().getColor()),
                            new StyleSpan(Typeface.BOLD)
                    );
                }
        )
                .build();
    }

    @NonNull
    private DrawableSpan createArrowDivider() {
        // The arrow is tinted with the theme's divider color and has no extra padding.
        return DrawableSpan.Builder.create(m_context)
                .withDrawable(R.drawable.subtitle_divider_arrow, R.attr.colorDivider)
                .build();
    }

    @NonNull
    private Spannable createDelay(@NonNull final TransitRoute route) {
        // The route's delayed flag only selects a fixed delay label; no delay amount is passed.
        return route.isDelayed()
               ? createTransitDelay()
               : EMPTY_SPANNABLE;
    }

    @NonNull
    private Spannable createDeparture(@NonNull final TransitRoute route) {
        // Unscheduled routes show no departure time even when one is available.
        final Date departureTime = route.isScheduled()
                                   ? route.getDepartureTime()
                                   : null;
        return departureTime != null
               ? createTransitDeparture(departureTime)
               : EMPTY_SPANNABLE;
    }

    @NonNull
    private Spannable createFareAndArrival(@NonNull final TransitRoute route) {
        // Scheduled routes show fare and arrival; unscheduled routes show the fare only. This
        // overload takes the route, while the inherited one takes money and time.
        return route.isScheduled()
               ? createFareAndArrival(route.getFareMoney(), route.getArrivalTime())
               : createFare(route.getFareMoney());
    }
}
