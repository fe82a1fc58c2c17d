/*
 * Picks a section-bar converter for a route by its transport mode. Each converter is created on
 * first use and then cached in its field, so later routes of the same mode reuse it. Every
 * converter is built with the context and scale converter passed to this factory. Each branch
 * casts the route to the subtype its converter expects, so the route object must match its mode.
 */
package com.here.routeplanner.converters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.converters.Converter;
import com.here.components.models.SectionBarModel;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.Route;
import com.here.components.routing.TransitRoute;

/**
 * Selects proper converter to convert a {@link Route} to a {@link SectionBarModel}
 * based on the route's transport mode.
 */
public final class SectionBarModelConverterFactory implements Converter<Route, SectionBarModel> {

    @NonNull
    public final Context m_context;

    @NonNull
    public final Converter<Route, Float> m_scaleConverter;

    /**
     * The four converter fields stay null until convert first sees a route of their mode. After
     * that they are reused for the life of the factory.
     */
    @Nullable
    public WalkSectionBarModelConverter m_walkConverter;

    @Nullable
    public TransitSectionBarModelConverter m_transitConverter;

    @Nullable
    public CarShareSectionBarModelConverter m_carShareConverter;

    @Nullable
    public RouteSectionBarModelConverter m_routeConverter;

    public SectionBarModelConverterFactory(@NonNull final Context context,
                                           @NonNull final Converter<Route, Float> scaleConverter) {
        m_context = context;
        m_scaleConverter = scaleConverter;
    }

    @NonNull
    @Override
    public SectionBarModel convert(@NonNull final Route object) {
        // The mode also decides the cast. Pedestrian routes must be MpaRoute instances, and
        // public-transport, taxi and car-share routes must be TransitRoute instances.
        switch (object.getTransportMode()) {
            case PEDESTRIAN:
                if (m_walkConverter == null) {
                    m_walkConverter = new WalkSectionBarModelConverter(m_context, m_scaleConverter);
                }
                return m_walkConverter.convert((MpaRoute)object);
            case PUBLIC_TRANSPORT:
            // Taxi falls through to the public-transport branch, so taxi bars use the same
            // per-section transit drawing.
            case TAXI:
                if (m_transitConverter == null) {
                    m_transitConverter = new TransitSectionBarModelConverter(
                            m_context,
                            m_scaleConverter
                    );
                }
                return m_transitConverter.convert((TransitRoute) object);
            case CAR_SHARE:
                if (m_carShareConverter == null) {
                    m_carShareConverter = new CarShareSectionBarModelConverter(
                            m_context,
                            m_scaleConverter
                    );
                }
                return m_carShareConverter.convert((TransitRoute) object);
            // Every other mode, for example a car route, gets the single full-width bar from
            // RouteSectionBarModelConverter.
            default:
                if (m_routeConverter == null) {
                    m_routeConverter = new RouteSectionBarModelConverter(m_context,
                            m_scaleConverter
                    );
                }
                return m_routeConverter.convert(object);
        }
    }
}
