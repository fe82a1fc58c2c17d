/*
 * Builds the section bar for walking routes. It asks the scale converter for the route's scale. At
 * or above the threshold, it returns a single full-width segment drawn with a truncate-style
 * drawable in the route color. Below the threshold, it hands the route to an embedded
 * RouteSectionBarModelConverter that shares the same context and scale converter.
 */
package com.here.routeplanner.converters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.converters.Converter;
import com.here.components.models.SectionBarModel;
import com.here.components.models.SectionModel;
import com.here.components.routeplanner.R;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.Route;
import com.here.components.routing.TransportMode;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.SectionBarTruncateDrawable;
import com.here.utils.Preconditions;

/**
 * Converts Walk {@link Route}s to {@link SectionBarModel}s.
 */
public final class WalkSectionBarModelConverter implements Converter<MpaRoute, SectionBarModel> {

    /**
     * Routes whose scale is 1.0 or more get the truncated drawing.
     */
    public static final float TRUNCATE_SCALE_THRESHOLD = 1.0f;

    @NonNull
    public final Context m_context;

    @NonNull
    public final Converter<Route, Float> m_scaleConverter;

    @NonNull
    public final RouteSectionBarModelConverter m_defaultConverter;

    public WalkSectionBarModelConverter(
            @NonNull final Context context,
            @NonNull final Converter<Route, Float> scaleConverter) {

        m_context = context;
        m_scaleConverter = scaleConverter;
        // Built eagerly in the constructor, unlike the lazily built converters in the factory.
        m_defaultConverter = new RouteSectionBarModelConverter(context, scaleConverter);
    }

    @NonNull
    @Override
    public SectionBarModel convert(@NonNull final MpaRoute object) {
        final TransportMode transportMode = object.getTransportMode();
        // Only PEDESTRIAN routes pass the precondition, even though the default converter would
        // accept any route.
        Preconditions.checkArgument(transportMode == TransportMode.PEDESTRIAN,
                "WalkSectionBarModelConverter doesn't support: " + transportMode
        );
        // On the truncated path this scale is reused for the bar. The default path calls the scale
        // converter again inside RouteSectionBarModelConverter.
        final float scale = m_scaleConverter.convert(object);
        // For example, a scale of 1.0 takes the truncated branch, while 0.8 falls through to the
        // rounded default bar.
        if (scale >= TRUNCATE_SCALE_THRESHOLD) {
            final SectionBarTruncateDrawable drawable =
                    new SectionBarTruncateDrawable(m_context);
            drawable.setColor(ThemeUtils.getColor(m_context, R.attr.colorRoute));
            return new SectionBarModel()
                    .add(SectionModel.createBuilder()
                                 .withLower(0.0)
                                 .withUpper(1.0)
                                 .withDrawable(drawable)
                                 .build())
                    .setScale(scale);
        }
        return m_defaultConverter.convert(object);
    }
}
