/*
 * Gives transit section-bar converters a shared last step: subclasses build SectionModel.Builder
 * objects with lower and upper bounds and a colour, then call setDrawables before building them.
 * setDrawables picks a layer-list background for each builder by checking whether its bounds meet
 * its neighbours' bounds. createDrawable then tints that background's foreground layer with the
 * builder's colour.
 */
package com.here.routeplanner.converters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.here.components.converters.Converter;
import com.here.components.models.SectionBarModel;
import com.here.components.models.SectionModel;
import com.here.components.routing.TransitRoute;

import java.util.List;

public abstract class BaseTransitSectionBarModelConverter implements Converter<TransitRoute, SectionBarModel> {
    @NonNull
    public final Context m_context;

    public BaseTransitSectionBarModelConverter(@NonNull Context context) {
        m_context = context;
    }

    /**
     * mutate() keeps the recolouring from reaching other drawables loaded from the same resource.
     * The resource must have a GradientDrawable layer with the layer_foreground id, or the cast
     * fails.
     */
    private @NonNull
    LayerDrawable createDrawable(@NonNull LayerDrawable drawable, @ColorInt int color) {
        drawable.mutate();
        GradientDrawable gradient = (GradientDrawable) drawable.findDrawableByLayerId(com.here.components.routeplanner.R.id.layer_foreground);
        gradient.setColor(color);
        return drawable;
    }

    public final void setDrawables(@NonNull List<SectionModel.Builder> builders) {
        int total = builders.size();
        // A lone section gets its own no-left-padding variant. An empty list skips the loop below,
        // and nothing is set.
        if (total == 1) {
            LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(m_context, com.here.components.routeplanner.R.drawable.section_bar_layer_rounded_no_left_padding);
            builders.get(0).withDrawable(createDrawable(layerDrawable,
                    builders.get(0).getColor()));
        } else {
            for (int i = 0; i < total; i++) {
                SectionModel.Builder builder = builders.get(i);

                // Double.MIN_VALUE is the smallest positive double, not a negative sentinel. So an
                // outer end is rounded unless its bound equals exactly that value.
                double nextStopOverNumber = Double.MIN_VALUE;
                if ((i + 1) < total) {
                    nextStopOverNumber = builders.get(i + 1).getLower();
                }

                double previousStopOverNumber = Double.MIN_VALUE;
                if ((i - 1) >= 0) {
                    previousStopOverNumber = builders.get(i - 1).getUpper();
                }

                // These are exact double comparisons; upper maps to the right edge and lower to
                // the left. Example: [0, 0.4] then [0.4, 1] gives the first a rounded left and
                // straight right, and the second the reverse.
                boolean drawUpperRoundedCorner = builder.getUpper() != nextStopOverNumber;
                boolean drawLowerRoundedCorner = builder.getLower() != previousStopOverNumber;

                int drawableId;
                if (drawUpperRoundedCorner && drawLowerRoundedCorner) {
                    drawableId = com.here.components.routeplanner.R.drawable.section_bar_layer_rounded;
                } else if (drawUpperRoundedCorner) {
                    drawableId = com.here.components.routeplanner.R.drawable.section_bar_layer_right_rounded_left_straight;
                } else if (drawLowerRoundedCorner) {
                    drawableId = com.here.components.routeplanner.R.drawable.section_bar_layer_left_rounded_right_straight;
                } else {
                    drawableId = com.here.components.routeplanner.R.drawable.section_bar_layer_straight;
                }

                LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(m_context, drawableId);
                builder.withDrawable(createDrawable(layerDrawable, builder.getColor()));
            }
        }
    }
}
