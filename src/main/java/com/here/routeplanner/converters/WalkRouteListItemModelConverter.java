/*
 * Builds a route-list row model for pedestrian routes. It uses a fixed walking icon, the duration
 * as the title, and a subtitle combining distance, a divider and the via text. The arrival time is
 * derived from the duration and the time RouteTimeProvider reports at conversion. Formatting
 * helpers come from RouteListItemModelConverter, and the section bar comes from the injected
 * converter.
 */
package com.here.routeplanner.converters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.converters.Converter;
import com.here.components.converters.RouteListItemModelConverter;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.models.RouteListItemModel;
import com.here.components.models.SectionBarModel;
import com.here.components.routeplanner.R;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.Route;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.RouteTimeProvider;
import com.here.utils.Preconditions;

/**
 * Converts a {@link MpaRoute} to {@link RouteListItemModel}.
 */
public final class WalkRouteListItemModelConverter extends RouteListItemModelConverter<MpaRoute> {

    /**
     * Receives the MpaRoute directly, so it must accept pedestrian routes.
     */
    @NonNull
    public final Converter<Route, SectionBarModel> m_sectionBarModelConverter;

    public WalkRouteListItemModelConverter(
            @NonNull final Context context,
            @NonNull final Converter<Route, SectionBarModel> sectionBarModelConverter) {
        super(context);
        m_sectionBarModelConverter = sectionBarModelConverter;
    }

    @NonNull
    @Override
    public final RouteListItemModel convert(@NonNull final MpaRoute object) {
        final TransportMode transportMode = object.getTransportMode();
        // Only PEDESTRIAN routes are accepted. Any other mode fails the precondition with the mode
        // in the message.
        Preconditions.checkArgument(
                transportMode == TransportMode.PEDESTRIAN,
                "WalkRouteListItemModelConverter doesn't support: " + transportMode
        );
        // The unit system is read from GeneralPersistentValueGroup on every call, so a changed
        // setting applies to the next conversion. The arrival time uses RouteTimeProvider's
        // current time, so converting the same route later gives a later arrival.
        return RouteListItemModel.getBuilder()
                .withIcon(createIcon(R.drawable.transport_mode_walk))
                .withPrimaryTitle(createDuration(object.getDurationInMilliSeconds()))
                .withPrimarySubtitle(
                        createSpannableBuilder()
                                .append(
                                        createDistance(
                                                object.getLength(),
                                                GeneralPersistentValueGroup.getInstance()
                                                        .UnitSystem
                                                        .get()
                                        )
                                )
                                .append(createDivider())
                                .append(createVia(object.getVia()))
                                .build()
                )
                .withSecondarySubtitle(
                        createArrival(
                                object.getDurationInMilliSeconds(),
                                RouteTimeProvider.getTime()
                        )
                )
                .withSections(m_sectionBarModelConverter.convert(object))
                .build();
    }
}
