/*
 * Turns a bicycle MpaRoute into a RouteListItemModel for the route list. The title is the
 * duration. The subtitle is the distance in the user's unit system plus an optional flat-or-hilly
 * label. The secondary subtitle is an arrival time, and a section bar comes from the injected
 * converter.
 */
package com.here.routeplanner.converters;

import android.content.Context;
import android.graphics.PointF;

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
import com.here.components.utils.SpannableBuilder;
import com.here.routeplanner.RouteTimeProvider;
import com.here.routeplanner.routeview.ElevationUtils;
import com.here.utils.Preconditions;

import java.util.List;

public final class BicycleRouteListItemModelConverter extends RouteListItemModelConverter<MpaRoute> {
    @NonNull
    public final Converter<Route, SectionBarModel> m_sectionBarModelConverter;

    public BicycleRouteListItemModelConverter(@NonNull Context context,
                                       @NonNull Converter<Route, SectionBarModel> sectionBarModelConverter) {
        super(context);
        m_sectionBarModelConverter = sectionBarModelConverter;
    }

    @NonNull
    @Override
    public final RouteListItemModel convert(@NonNull final MpaRoute route) {
        // Fails for any route whose mode is not BICYCLE, so the caller's dispatch and the route's
        // own mode must agree.
        Preconditions.checkArgument(route.getTransportMode() == TransportMode.BICYCLE,
                "BicycleRouteListItemModelConverter doesn't support: " + route.getTransportMode());

        SpannableBuilder detailsBuilder = createSpannableBuilder().append(createDistance(route.getLength(),
                GeneralPersistentValueGroup.getInstance().UnitSystem.get()));

        // The elevation points come from the route geometry, and ElevationUtils.isFlat chooses
        // between the flat and hills strings.
        List<PointF> elevationPoints = ElevationUtils.geoCoordinatesToElevationPoints(route.getRouteGeometry());

        // With no elevation points, neither the divider nor a label is added, so the subtitle
        // holds only the distance with no trailing divider.
        if (!elevationPoints.isEmpty()) {
            detailsBuilder.append(createDivider())
                    .append(ElevationUtils.isFlat(elevationPoints) ? R.string.rp_bicycle_elevation_flat : R.string.rp_bicycle_elevation_hills);
        }

        // Arrival is derived from the route duration and RouteTimeProvider.getTime(), not read
        // from the route.
        return RouteListItemModel.getBuilder()
                .withIcon(createIcon(R.drawable.routeplanner_resultlist_bike))
                .withPrimaryTitle(createDuration(route.getDurationInMilliSeconds()))
                .withPrimarySubtitle(detailsBuilder.build())
                .withSecondarySubtitle(createArrival(route.getDurationInMilliSeconds(), RouteTimeProvider.getTime()))
                .withSections(m_sectionBarModelConverter.convert(route))
                .build();
    }
}
