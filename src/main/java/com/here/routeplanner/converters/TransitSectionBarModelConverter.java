/*
 * Turns a transit route into bar segments whose bounds are fractions of the route's total
 * duration. Each transport section gets its own segment in its line color. All other sections are
 * merged into one segment in a foreground color, which is moved to the front of the list. The
 * inherited setDrawables then assigns drawables before each builder is built into the model, and
 * the scale comes from the injected converter.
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
import com.here.components.utils.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a {@link TransitRoute} to a {@link SectionBarModel} for rendering.
 */
public final class TransitSectionBarModelConverter extends BaseTransitSectionBarModelConverter {

    @NonNull
    public final Converter<Route, Float> m_scaleConverter;

    public TransitSectionBarModelConverter(@NonNull final Context context,
                                           @NonNull final Converter<Route, Float> scaleConverter) {

        super(context);
        m_scaleConverter = scaleConverter;
    }

    @NonNull
    private List<SectionModel.Builder> createBuilders(@NonNull final TransitRoute object) {

        final List<SectionModel.Builder> result = new ArrayList<>();
        // The duration is converted to double so the fractions are not integer-divided. A total of
        // 0 would make every bound NaN or infinite.
        final double duration = (double)object.getDurationInMilliSeconds();

        final List<TransitRouteSection> sections = object.getSections();
        SectionModel.Builder waitBuilder = null;
        // Despite its name, this holds the summed duration of all preceding sections of any kind,
        // which is the start offset of the current section.
        double walkingPart = 0.0;
        for (int i = 0; i < sections.size(); ++i) {
            final TransitRouteSection section = sections.get(i);
            final double sectionDuration = (double)section.getDuration();

            if (TransitManeuverAction.isTransportAction(section.getTransitAction())) {
                // For example, with walk 5, bus 10, walk 5 (total 20), the bus segment spans 0.25
                // to 0.75.
                result.add(SectionModel.createBuilder()
                                   .withLower(walkingPart / duration)
                                   .withUpper((walkingPart + sectionDuration) / duration)
                                   .withColor(section.getLine().getColor()));
            } else {
                // The first non-transport section fixes the merged segment's lower bound. Later
                // ones only move its upper bound, so the merged segment also covers any transport
                // sections between them.
                if (waitBuilder == null) {
                    waitBuilder = SectionModel.createBuilder()
                            .withLower(walkingPart / duration)
                            .withColor(
                                    ThemeUtils.getColor(m_context, R.attr.colorForeground8)
                            );
                }
                waitBuilder.withUpper((walkingPart + sectionDuration) / duration);
            }
            walkingPart += sectionDuration;
        }
        if (waitBuilder != null) {
            // The merged segment is inserted at index 0, ahead of all transport segments.
            result.add(0, waitBuilder);

            // The merged segment is stretched to at least the last segment's end. For walk 5 then
            // bus 15, it grows from 0 to 0.25 into 0 to 1.0. If there are no transport sections,
            // the last element is the merged segment itself and nothing changes.
            final SectionModel.Builder lastElBuilder = result.get(result.size() - 1);
            final double waitingSectionLength = Math.max(
                    lastElBuilder.getUpper(),
                    waitBuilder.getUpper()
            );
            waitBuilder.withUpper(waitingSectionLength);
        }
        return result;
    }

    @NonNull
    @Override
    public SectionBarModel convert(@NonNull final TransitRoute object) {

        final List<SectionModel.Builder> builders = createBuilders(object);
        // Drawables must be set on the builders before build() so that every built SectionModel
        // carries one.
        setDrawables(builders);

        final SectionBarModel model = new SectionBarModel();
        for (final SectionModel.Builder builder : builders) {
            model.add(builder.build());
        }
        // The scale is computed independently of the segment fractions.
        return model.setScale(m_scaleConverter.convert(object));
    }
}
