/*
 * Dispatches each route to a converter chosen by its transport mode. That converter is created on
 * first use and cached in a field for later calls. Every per-mode converter receives the same
 * Context and the same section-bar converter, so that converter must handle every mode routed
 * here. Routes are cast to MpaRoute for car, pedestrian and bicycle, and to TransitRoute for taxi,
 * car share and public transport.
 */
package com.here.routeplanner.converters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.converters.Converter;
import com.here.components.models.RouteListItemModel;
import com.here.components.models.SectionBarModel;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.Route;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransportMode;

public final class RouteListItemModelConverterFactory implements Converter<Route, RouteListItemModel> {
    @NonNull
    public final Context m_context;

    /**
     * Passed unchanged to all six per-mode converters.
     */
    @NonNull
    public final Converter<Route, SectionBarModel> m_sectionBarModelConverter;

    /**
     * Each per-mode converter field stays null until the first route of that mode arrives. It is
     * then reused for every later route of that mode.
     */
    @Nullable
    public DriveRouteListItemModelConverter m_driveConverter;

    @Nullable
    public WalkRouteListItemModelConverter m_walkConverter;

    @Nullable
    public TransitRouteListItemModelConverter m_transitConverter;

    @Nullable
    public TaxiRouteListItemModelConverter m_taxiConverter;

    @Nullable
    public BicycleRouteListItemModelConverter m_bicycleConverter;

    @Nullable
    public CarShareRouteListItemModelConverter m_carShareConverter;

    public RouteListItemModelConverterFactory(@NonNull Context context,
                                              @NonNull Converter<Route, SectionBarModel> sectionBarModelConverter) {
        m_context = context;
        m_sectionBarModelConverter = sectionBarModelConverter;
    }

    @NonNull
    @Override
    public final RouteListItemModel convert(@NonNull Route route) {
        TransportMode transportMode = route.getTransportMode();

        // A null mode makes this switch throw NullPointerException. A route whose class does not
        // match the cast for its mode throws ClassCastException.
        switch (transportMode) {
            case CAR:
                if (m_driveConverter == null) {
                    m_driveConverter = new DriveRouteListItemModelConverter(m_context, m_sectionBarModelConverter);
                }
                // Reuses the cached drive converter, which itself checks again that the mode is
                // CAR.
                return m_driveConverter.convert((MpaRoute) route);

            case PEDESTRIAN:
                if (m_walkConverter == null) {
                    m_walkConverter = new WalkRouteListItemModelConverter(m_context, m_sectionBarModelConverter);
                }
                return m_walkConverter.convert((MpaRoute) route);

            case TAXI:
                if (m_taxiConverter == null) {
                    m_taxiConverter = new TaxiRouteListItemModelConverter(m_context, m_sectionBarModelConverter);
                }
                return m_taxiConverter.convert((TransitRoute) route);

            case CAR_SHARE:
                if (m_carShareConverter == null) {
                    m_carShareConverter = new CarShareRouteListItemModelConverter(m_context, m_sectionBarModelConverter);
                }
                return m_carShareConverter.convert((TransitRoute) route);

            case BICYCLE:
                if (m_bicycleConverter == null) {
                    m_bicycleConverter = new BicycleRouteListItemModelConverter(m_context, m_sectionBarModelConverter);
                }
                return m_bicycleConverter.convert((MpaRoute) route);

            case PUBLIC_TRANSPORT:
                if (m_transitConverter == null) {
                    m_transitConverter = new TransitRouteListItemModelConverter(m_context, m_sectionBarModelConverter);
                }
                return m_transitConverter.convert((TransitRoute) route);

            // Any mode without a case here fails with a RuntimeException instead of returning a
            // model.
            default:
                throw new RuntimeException("Can't create model converter for: " + transportMode);
        }
    }
}
