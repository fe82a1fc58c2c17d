/*
 * Builds a section bar for any route as a single segment that covers the whole bar, from 0.0 to
 * 1.0. The segment is drawn with a layered rounded drawable whose foreground layer is tinted with
 * the theme's route color. The bar's scale comes from the injected route-to-float converter. The
 * factory uses this class for modes without a dedicated converter, and the walk converter uses it
 * below its truncation threshold.
 */
package com.here.routeplanner.converters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.here.components.converters.Converter;
import com.here.components.models.SectionBarModel;
import com.here.components.models.SectionModel;
import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.utils.ThemeUtils;

/**
 * Converts a {@link Route} to a {@link SectionBarModel} for rendering.
 */
public final class RouteSectionBarModelConverter implements Converter<Route, SectionBarModel> {

    @NonNull
    public final Context m_context;

    /**
     * Supplies the bar's scale for each route. It is called once per convert.
     */
    @NonNull
    public final Converter<Route, Float> m_scaleConverter;

    public RouteSectionBarModelConverter(@NonNull final Context context,
                                         @NonNull final Converter<Route, Float> scaleConverter) {

        m_context = context;
        m_scaleConverter = scaleConverter;
    }

    @NonNull
    @Override
    public SectionBarModel convert(@NonNull final Route object) {
        // mutate() gives this drawable its own state, so tinting its foreground layer does not
        // recolor other drawables loaded from the same resource.
        final LayerDrawable drawable = (LayerDrawable)
                ContextCompat.getDrawable(
                        m_context,
                        R.drawable.section_bar_layer_rounded_no_left_padding
                )
                .mutate();
        // The layer resource must contain a GradientDrawable under layer_foreground; the cast
        // depends on it.
        final GradientDrawable foregroundLayer = (GradientDrawable)
                drawable.findDrawableByLayerId(R.id.layer_foreground);
        foregroundLayer.setColor(ThemeUtils.getColor(m_context, R.attr.colorRoute));

        // The segment always spans the full width, so the route's internal structure is not shown.
        // Only the scale varies between routes.
        return new SectionBarModel()
                .add(SectionModel.createBuilder()
                                 .withLower(0.0)
                                 .withUpper(1.0)
                                 .withDrawable(drawable)
                                 .build())
                .setScale(m_scaleConverter.convert(object));
    }
}
