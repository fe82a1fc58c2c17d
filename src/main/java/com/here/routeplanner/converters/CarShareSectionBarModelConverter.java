/*
 * Lays out a car-share route as bar segments whose bounds are fractions of its total duration.
 * Each shared-car drive becomes its own segment in its line colour. All walk sections merge into
 * one segment in the theme's colorForeground8, which is moved to the front of the list. convert
 * then lets the base class pick shapes, builds the models and applies the scale from the injected
 * converter.
 */
package com.here.routeplanner.converters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.converters.Converter;
import com.here.components.models.SectionBarModel;
import com.here.components.models.SectionModel;
import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.routing.TransportMode;
import com.here.components.utils.ThemeUtils;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class CarShareSectionBarModelConverter extends BaseTransitSectionBarModelConverter {
    @NonNull
    public final Converter<Route, Float> m_scaleConverter;

    public CarShareSectionBarModelConverter(@NonNull Context context,
                                            @NonNull Converter<Route, Float> scaleConverter) {
        super(context);
        m_scaleConverter = scaleConverter;
    }

    /**
     * currentDuration advances only on drive and walk sections; a change right before or after a
     * drive is folded into that drive instead. Example with a total of 600: walk 120, change 60,
     * drive 360, walk 60. This gives a drive segment [0.2, 0.9] and a walk segment from 0 to 1.0.
     */
    @NonNull
    private List<SectionModel.Builder> createBuilders(@NonNull TransitRoute route) {
        List<SectionModel.Builder> builders = new ArrayList<>();
        double totalDuration = route.getDurationInMilliSeconds();

        double currentDuration = 0;
        List<TransitRouteSection> sections = route.getSections();
        SectionModel.Builder walkBuilder = null;
        for (int processed = 0; processed < sections.size(); processed++) {
            TransitRouteSection section = sections.get(processed);
            TransitManeuverAction maneuverAction = section.getTransitAction();
            double duration = section.getDuration();

            if (maneuverAction == TransitManeuverAction.DRIVE_SHARED_CAR) {
                // The real-time arrival delay is also added, so a delayed drive takes a longer
                // share of the bar.
                duration += getAdjacentChangeDuration(processed - 1, sections) +
                        getAdjacentChangeDuration(processed + 1, sections) +
                        section.getRealTimeArrivalDelay();

                SectionModel.Builder driveBuilder = SectionModel.createBuilder().withLower(currentDuration / totalDuration);
                currentDuration += duration;
                builders.add(driveBuilder.withUpper(currentDuration / totalDuration).withColor(section.getLine().getColor()));
            } else if (maneuverAction == TransitManeuverAction.WALK) {
                if (walkBuilder == null) {
                    walkBuilder = SectionModel.createBuilder().withLower(currentDuration / totalDuration).withColor(ThemeUtils.getColor(m_context, R.attr.colorForeground8));
                }
                walkBuilder.withUpper((currentDuration + section.getDuration()) / totalDuration);
                currentDuration += duration;
            }
        }

        // The merged walk segment goes first, and its upper bound is raised to at least the last
        // segment's upper bound.
        if (walkBuilder != null) {
            builders.add(0, walkBuilder);
            walkBuilder.withUpper(Math.max(builders.get(builders.size() - 1).getUpper(), walkBuilder.getUpper()));
        }
        return builders;
    }

    /**
     * Gives section i's duration only when i is inside the list and the section is a CHANGE. The i
     * > 0 check excludes index 0, so a leading change is never added.
     */
    public static long getAdjacentChangeDuration(int i, @NonNull List<TransitRouteSection> sections) {
        if (i > 0 && i < sections.size() &&
                sections.get(i).getTransitAction() == TransitManeuverAction.CHANGE) {
            return sections.get(i).getDuration();
        }

        return 0;
    }

    @NonNull
    @Override
    public SectionBarModel convert(@NonNull TransitRoute route) {
        Preconditions.checkArgument(route.getTransportMode() == TransportMode.CAR_SHARE,
                "CarShareSectionBarModelConverter doesn't support: " + route.getTransportMode());

        List<SectionModel.Builder> builders = createBuilders(route);
        // setDrawables must run before build() so that each SectionModel carries its drawable.
        setDrawables(builders);
        SectionBarModel sectionBarModel = new SectionBarModel();
        for (SectionModel.Builder builder : builders) {
            sectionBarModel.add(builder.build());
        }

        sectionBarModel.setScale(m_scaleConverter.convert(route));

        return sectionBarModel;
    }
}
