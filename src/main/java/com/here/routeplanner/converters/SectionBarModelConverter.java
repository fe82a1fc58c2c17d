/*
 * Picks one of three section-bar converters for a route and provides a helper that stretches the
 * first bar section. convert checks the route's runtime class first and its transport mode second.
 * Transit routes in car-share mode go to the car-share converter, other transit routes go to the
 * transit converter, and every other route goes to the generic route converter. The three
 * converters are created once in the constructor, share the same context, and are reused for every
 * call. extendSection is static and edits a bar-section list that the caller has already built.
 */
package com.here.routeplanner.converters;

import android.content.Context;

import com.here.components.converters.Converter;
import com.here.components.models.SectionBarModel;
import com.here.components.routing.Route;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.routing.TransportMode;
import com.here.components.widget.SectionBar;

import java.util.List;

final class SectionBarModelConverter<T extends Route> implements Converter<T, SectionBarModel> {

    private final Context m_context;
    private final TransitSectionBarModelConverter m_transitConverter;
    private final RouteSectionBarModelConverter m_routeConverter;
    private final CarShareSectionBarModelConverter m_carShareConverter;

    SectionBarModelConverter(Context context) {
        m_context = context;
        m_transitConverter = new TransitSectionBarModelConverter(m_context);
        m_carShareConverter = new CarShareSectionBarModelConverter(m_context);
        m_routeConverter = new RouteSectionBarModelConverter(m_context);
    }

    @Override
    public final SectionBarModel convert(T route) {
        SectionBarModel model;

        // The class check comes before the mode check, so a car-share route that is not a
        // TransitRoute is handled by the generic route converter.
        if (route instanceof TransitRoute) {
            if (route.getTransportMode() == TransportMode.CAR_SHARE) {
                model = m_carShareConverter.convert((TransitRoute) route);
            } else {
                model = m_transitConverter.convert((TransitRoute) route);
            }
        } else {
            model = m_routeConverter.convert(route);
        }

        return model;
    }

    /**
     * Replaces the first bar section when the first source section's action is the same object as
     * the given action and there are at least two bar sections. The new section keeps its lower
     * bound and colour but ends at the midpoint of the last bar section. For example, a last
     * section of 0.6 to 1.0 gives an upper bound of 0.6 + 0.4 / 2 = 0.8.
     */
    static void extendSection(
            List<TransitRouteSection> sourceSections,
            List<SectionBar.Section> barSections,
            TransitManeuverAction lastActionOfInitialWalkSection) {
        boolean firstSectionLength;
        boolean isInitialWalkSection;

        // If sourceSections is empty, this is false and nothing changes.
        firstSectionLength = sourceSections.size() > 0
                && sourceSections.get(0).getTransitAction() == lastActionOfInitialWalkSection;
        // With only one bar section, the first section is also the last, so it is left unchanged.
        isInitialWalkSection = firstSectionLength && barSections.size() > 1;

        if (isInitialWalkSection) {
            SectionBar.Section prevSection = barSections.get(barSections.size()-1);
            SectionBar.Section firstSection = barSections.get(0);

            SectionBar.Section extendedFirstSection = new SectionBar.Section(
                    firstSection.lower,
                    prevSection.lower + (prevSection.upper - prevSection.lower) / 2.0,
                    firstSection.color
            );

            // The caller's list is changed in place, so it must support set.
            barSections.set(0, extendedFirstSection);
        }
    }
}
