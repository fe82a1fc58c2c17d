/*
 * Describes one section by its lower and upper bounds, a color int and a drawable. These are set
 * through a Builder that mutates the model it wraps. build() requires a drawable, and
 * getDrawable() repeats that check, so a model reached without one fails when it is read. Bounds
 * default to 0 and 1 until withLower or withUpper overrides them.
 */
package com.here.components.models;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

/**
 * Base model for generating sections model.
 */
public final class SectionModel {
    /**
     * Created once per model with the range 0 to 1. The field is final, but the Builder changes
     * its values in place, and nothing requires lower to be at most upper.
     */
    @NonNull
    public final Bounds m_bounds = new Bounds(0, 1);
    @ColorInt
    public int m_color;
    public Drawable m_drawable;


    @NonNull
    public static Builder createBuilder() {
        return new Builder(new SectionModel());
    }

    @NonNull
    public Bounds getBounds() {
        return m_bounds;
    }

    @ColorInt
    public int getColor() {
        return m_color;
    }

    @NonNull
    public Drawable getDrawable() {
        // Throws through Preconditions when no drawable was set, rather than returning null.
        return Preconditions.checkNotNull(m_drawable);
    }

    public static final class Bounds {
        public double m_lower;
        public double m_upper;


        public Bounds(final double lower, final double upper) {
            m_lower = lower;
            m_upper = upper;
        }

        public double getLower() {
            return m_lower;
        }

        public double getUpper() {
            return m_upper;
        }
    }

    public static final class Builder {
        @NonNull
        public final SectionModel m_model;


        private Builder(@NonNull final SectionModel model) {
            m_model = model;
        }

        @NonNull
        public SectionModel build() {
            // Only the drawable is required. The color stays 0, the int default, if withColor is
            // never called.
            Preconditions.checkNotNull(m_model.m_drawable, "Can't build SectionModel without Drawable");
            return m_model;
        }

        @ColorInt
        public int getColor() {
            return m_model.m_color;
        }

        /**
         * Lets a caller read the current bound values from the builder before build().
         */
        public double getLower() {
            return m_model.m_bounds.getLower();
        }

        public double getUpper() {
            return m_model.m_bounds.getUpper();
        }

        @NonNull
        public Builder withColor(@ColorInt final int color) {
            m_model.m_color = color;
            return this;
        }

        @NonNull
        public Builder withDrawable(@NonNull final Drawable drawable) {
            m_model.m_drawable = drawable;
            return this;
        }

        @NonNull
        public Builder withLower(final double lower) {
            m_model.m_bounds.m_lower = lower;
            return this;
        }

        @NonNull
        public Builder withUpper(final double upper) {
            m_model.m_bounds.m_upper = upper;
            return this;
        }
    }
}
