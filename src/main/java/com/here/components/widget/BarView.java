/*
 * On each draw it reads the bar's current sections and treats each section's lower and upper
 * bounds as fractions of the view width. Each section gets a rectangle that spans the full height
 * between those two points.
 */
package com.here.components.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.models.SectionModel;

/**
 * Draws the sections of its {@link SectionBar}, each section's drawable over its share of the
 * width.
 */
@SuppressLint("ViewConstructor")
final class BarView extends View {
    @NonNull
    private final SectionBar bar;
    /**
     * Reused by every draw, so onDraw allocates no rectangles.
     */
    private final Rect rect = new Rect();

    BarView(@NonNull SectionBar bar, Context context) {
        super(context);
        this.bar = bar;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bar.currentSection == null) {
            return;
        }
        final int width = getWidth();
        for (SectionModel section : bar.currentSection) {
            // With width 200 and bounds 0.25 to 0.5, left is 50 and right is 100; the int cast
            // truncates any fraction.
            rect.set((int) (section.getBounds().getLower() * width), 0,
                    (int) (section.getBounds().getUpper() * width), getHeight());
            section.getDrawable().setBounds(rect);
            section.getDrawable().draw(canvas);
        }
    }
}
