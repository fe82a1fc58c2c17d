/*
 * Draws a bar as a rounded section followed by three equal-width dot segments at its right end,
 * both taken from layer drawables loaded in the constructor. draw lays out the section and the
 * dots inside the current bounds on every call. setColor recolors the foreground layer of both, so
 * one color applies to the whole bar.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Draws the truncation part of a section bar.
 */
public final class SectionBarTruncateDrawable extends GradientDrawable {

    /**
     * Number of dot segments; draw reserves this many dot widths at the right end, so changing it
     * moves where the section ends.
     */
    public static final int TRUNCATE_DOT_COUNT = 3;

    @NonNull
    public final Rect m_bounds;

    public final int m_truncateDotWidth;

    @NonNull
    public final LayerDrawable m_section;

    @NonNull
    public final LayerDrawable m_truncateDot;

    public SectionBarTruncateDrawable(@NonNull Context context) {
        // mutate() gives this drawable its own copies, so the setBounds and setColor calls below
        // don't alter other users of the same resource.
        m_section = (LayerDrawable) ContextCompat.getDrawable(
                context,
                R.drawable.section_bar_layer_rounded_no_padding
        ).mutate();

        m_truncateDot = (LayerDrawable) ContextCompat.getDrawable(
                context,
                R.drawable.section_bar_layer_truncate_dot
        ).mutate();

        Resources resources = context.getResources();
        this.m_truncateDotWidth = resources.getDimensionPixelSize(R.dimen.section_bar_truncate_dot_width);
        this.m_bounds = new Rect();
    }

    private void setLayerColor(
            @NonNull GradientDrawable layerDrawable,
            @ColorInt int color) {

        layerDrawable.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        // Reuses m_bounds instead of allocating a Rect on each draw.
        copyBounds(m_bounds);

        // Used as the section's right coordinate: bounds.right minus all dot widths. With right
        // 300 and dot width 10, the section ends at 270 and the dots fill 270–280, 280–290 and
        // 290–300.
        int sectionWidth = m_bounds.right - m_truncateDotWidth * TRUNCATE_DOT_COUNT;
        m_section.setBounds(
                m_bounds.left,
                m_bounds.top,
                sectionWidth,
                m_bounds.bottom
        );
        m_section.draw(canvas);

        int dotLeft = sectionWidth;
        int dotRight = dotLeft + m_truncateDotWidth;
        for (int i = 0; i < TRUNCATE_DOT_COUNT; i++) {
            // One LayerDrawable is given new bounds and drawn once per dot, shifting right by one
            // dot width each pass.
            m_truncateDot.setBounds(dotLeft, m_bounds.top, dotRight, m_bounds.bottom);
            m_truncateDot.draw(canvas);
            dotLeft += m_truncateDotWidth;
            dotRight += m_truncateDotWidth;
        }
    }

    @Override
    public void setColor(@ColorInt int color) {
        // Looks up the layer with id layer_foreground in each layer drawable; the cast requires
        // that layer to be a GradientDrawable.
        setLayerColor(
                (GradientDrawable) m_section.findDrawableByLayerId(R.id.layer_foreground),
                color
        );

        setLayerColor(
                (GradientDrawable) m_truncateDot.findDrawableByLayerId(R.id.layer_foreground),
                color
        );
    }
}
