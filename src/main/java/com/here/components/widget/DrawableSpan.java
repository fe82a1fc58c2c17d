package com.here.components.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.here.components.utils.ColorUtils;
import com.here.components.utils.ThemeUtils;
import com.here.utils.Preconditions;

/**
 * A span that draws a {@link Drawable} inside text, with optional left and right padding
 * and a configurable vertical alignment. Instances are created with {@link DrawableSpan.Builder}.
 */
public final class DrawableSpan extends DynamicDrawableSpan {
    /**
     * draw compares mVerticalAlignment with these values. They must equal the ints the enum passes
     * to the superclass.
     */
    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;

    /**
     * Vertical alignment of the {@link Drawable} in the {@link android.text.Spannable}.
     */
    public enum VerticalAlignment {
        /**
         * {@link Drawable}'s bottom will align with the bottom of the text.
         */
        ALIGN_BOTTOM(DynamicDrawableSpan.ALIGN_BOTTOM),
        /**
         * The center of the {@link Drawable} will align with the center of the text.
         */
        ALIGN_CENTER(DynamicDrawableSpan.ALIGN_BASELINE + 1);

        /**
         * ALIGN_CENTER's value is ALIGN_BASELINE + 1, which is 2 and matches ALIGN_CENTER above.
         * The enum offers no baseline entry.
         */
        public final int m_alignment;

        VerticalAlignment(final int alignment) {
            m_alignment = alignment;
        }

        /**
         * Reachable from Builder.build because both are nested in DrawableSpan.
         */
        private int get() {
            return m_alignment;
        }
    }

    @NonNull
    public final Drawable m_drawable;
    public final float m_paddingLeft;
    public final float m_paddingRight;

    /**
     * A class that makes creating {@link DrawableSpan}s easier.
     */
    public static final class Builder {
        @NonNull
        public final Context m_context;
        @NonNull
        public VerticalAlignment m_alignment;
        @Nullable
        public Drawable m_drawable;
        public float m_paddingLeft = 0F;
        public float m_paddingRight = 0F;

        /**
         * Creates a {@link Builder}. The factory {@link Builder#create(Context)} method can be
         * used instead.
         *
         * @param context {@link Context} This parameter won't be used outside of {@link Builder}.
         */
        public Builder(@NonNull final Context context) {
            m_context = context;
            // Centered unless withVerticalAlignment changes it. Paddings default to 0.
            m_alignment = VerticalAlignment.ALIGN_CENTER;
        }

        /**
         * Factory method that creates a {@link Builder}.
         *
         * @param context {@link Context} that will be used by the resulting {@link DrawableSpan}.
         * @return {@link Builder}
         */
        @NonNull
        public static Builder create(@NonNull final Context context) {
            return new Builder(context);
        }

        /**
         * Factory method that creates an immutable {@link DrawableSpan}.
         *
         * @return {@link DrawableSpan}
         * @throws NullPointerException {@link Drawable} is required to instantiate {@link DrawableSpan}.
         */
        @NonNull
        public DrawableSpan build() {
            // Fails unless withDrawable was called. Alignment and paddings always have values.
            Preconditions.checkNotNull(m_drawable, "Can't build DrawableSpan without a Drawable");
            return new DrawableSpan(m_drawable, m_alignment.get(), m_paddingLeft, m_paddingRight);
        }

        /**
         * Sets the {@link DrawableSpan}'s {@link Drawable} to a resource using its color attribute
         * value.
         *
         * @param drawableId {@link DrawableRes}
         * @param colorAttr  {@link AttrRes}
         * @return {@link Builder}
         */
        @NonNull
        public Builder withDrawable(@DrawableRes final int drawableId, @AttrRes final int colorAttr) {
            // mutate gives this drawable its own state, so the tint does not change other
            // drawables loaded from the same resource.
            m_drawable = ContextCompat.getDrawable(m_context, drawableId).mutate();
            ColorUtils.setDrawableTintColor(m_drawable,
                    ThemeUtils.getColor(m_context, colorAttr));
            return this;
        }

        /**
         * Sets the left paddings of the {@link Drawable}. Both left and right paddings are required
         * to provide padding for the {@link Drawable}, because left padding affects how the
         * {@link Drawable} is positioned relative to the assigned {@link Spanned#SPAN_EXCLUSIVE_EXCLUSIVE}
         * zone, and right padding shifts the following characters to the right, similar to a
         * whitespace character.
         *
         * @param dimensionId {@link AttrRes}
         * @return {@link Builder}
         */
        @NonNull
        public Builder withPaddingLeft(@AttrRes final int dimensionId) {
            m_paddingLeft = ThemeUtils.getDimension(m_context, dimensionId);
            // Padding comes from a theme attribute, not a raw pixel value, and must not be
            // negative.
            Preconditions.checkState(m_paddingLeft >= 0,
                    "Negative left padding is not supported");
            return this;
        }

        /**
         * Sets the right padding of the {@link Drawable}. Both left and right paddings are required
         * to provide padding for the {@link Drawable}, because left padding affects how the
         * {@link Drawable} is positioned relative to the assigned {@link Spanned#SPAN_EXCLUSIVE_EXCLUSIVE}
         * zone, and right padding shifts the following characters to the right, similar to a
         * whitespace character.
         *
         * @param dimensionId {@link AttrRes}
         * @return {@link Builder}
         */
        @NonNull
        public Builder withPaddingRight(@AttrRes final int dimensionId) {
            m_paddingRight = ThemeUtils.getDimension(m_context, dimensionId);
            Preconditions.checkState(m_paddingRight >= 0,
                    "Negative right padding is not supported");
            return this;
        }

        /**
         * Sets the {@link Drawable}'s vertical alignment in the {@link android.text.Spannable}.
         *
         * @param alignment {@link VerticalAlignment}
         * @return {@link Builder}
         */
        @NonNull
        public Builder withVerticalAlignment(@NonNull final VerticalAlignment alignment) {
            m_alignment = alignment;
            return this;
        }
    }

    /**
     * Constructor taking the {@link Drawable} {@code drawable} to show and the vertical alignment
     * {@code verticalAlignment} in the text.
     */
    private DrawableSpan(@NonNull final Drawable drawable,
                         final int verticalAlignment,
                         final float paddingLeft,
                         final float paddingRight) {
        super(verticalAlignment);
        m_drawable = drawable;
        // Bounds are fixed once at intrinsic size. draw positions the drawable from these bounds.
        m_drawable.setBounds(0, 0,
                m_drawable.getIntrinsicWidth(), m_drawable.getIntrinsicHeight());
        m_paddingLeft = paddingLeft;
        m_paddingRight = paddingRight;
    }


    /**
     * See more details about arguments here
     * {@link DynamicDrawableSpan#draw(Canvas, CharSequence, int, int, float, int, int, int, Paint)}
     */
    @Override
    public void draw(final Canvas canvas, final CharSequence text, final int start, final int end,
                     final float x, final int top, final int y, final int bottom, final Paint paint) {
        canvas.save();
        // Puts the drawable's bottom on the line bottom. Example: bottom 60, top 20, height 24
        // gives 36. Centered is (36 + 20) / 2 = 28, spanning 28 to 52, with midpoint 40 between 20
        // and 60.
        int transY = bottom - m_drawable.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            // Lifts the drawable by the font descent so its bottom sits on the baseline.
            transY -= paint.getFontMetricsInt().descent;
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            transY = (transY + top) / 2;
        }
        // Left padding only moves the drawing; right padding only widens the span in getSize.
        canvas.translate(x + m_paddingLeft, transY);
        m_drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        // Always returns the same tinted instance.
        return m_drawable;
    }

    /**
     * See more details about arguments here
     * {@link DynamicDrawableSpan#getSize(Paint, CharSequence, int, int, Paint.FontMetricsInt)}
     */
    @Override
    public int getSize(final Paint paint, final CharSequence text, final int start, final int end,
                       final Paint.FontMetricsInt metricsInt) {
        // Example: width 24 with paddings 4.5 and 6 gives 34.5, truncated to 34 by the cast.
        final float size = super.getSize(paint, text, start, end, metricsInt);
        return (int) (m_paddingLeft + m_paddingRight + size);
    }
}
