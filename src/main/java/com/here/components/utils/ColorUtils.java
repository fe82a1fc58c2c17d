package com.here.components.utils;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * Color arithmetic: alpha, luma and contrast against a background. Theme colors are read through
 * {@link ThemeUtils}.
 */
public final class ColorUtils {

    /**
     * Two colors whose luma-709 values differ by less than this are too similar to read one on the
     * other.
     */
    public static final float MIN_LUMA_DIFFERENCE = 0.25f;

    private ColorUtils() {
    }

    /**
     * @return the color with its alpha replaced by {@code alpha} (0 transparent .. 1 opaque).
     */
    @ColorInt
    public static int getColorWithAlpha(float alpha, @ColorInt int color) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return (color & 0x00FFFFFF) | (a << 24);
    }

    /**
     * @return the luma of the color by ITU-R BT.709, from 0 (black) to 1 (white).
     */
    public static float getLuma709(@ColorInt int color) {
        return (0.2126f * Color.red(color) + 0.7152f * Color.green(color)
                + 0.0722f * Color.blue(color)) / 255f;
    }

    /**
     * Tints the drawable with the color; a null drawable is left alone.
     */
    public static void setDrawableTintColor(@Nullable Drawable drawable, @ColorInt int color) {
        if (drawable != null) {
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * @return the color moved in value away from the background, see
     * {@link ConvertibleColor#adjustForBackgroundColor(int)}.
     */
    @ColorInt
    public static int getColorAdjustedForBackground(@ColorInt int color, @ColorInt int background) {
        return new ConvertibleColor(color).adjustForBackgroundColor(background).toColor();
    }

    /**
     * @return the color adjusted for the background when the two are too similar, else the color.
     */
    @ColorInt
    public static int getColorAdjustedForBackgroundIfTooSimilar(@ColorInt int color,
                                                                @ColorInt int background) {
        return isTooSimilar(color, background)
                ? getColorAdjustedForBackground(color, background) : color;
    }

    /**
     * @return for a text color too similar to the transit line's background color, white on a dark
     * background and black on a light one; else the text color.
     */
    @ColorInt
    public static int getTextColorAdjustedForTransitBackgroundIfTooSimilar(@ColorInt int textColor,
                                                                          @ColorInt int background) {
        if (!isTooSimilar(textColor, background)) {
            return textColor;
        }
        return getLuma709(background) < 0.5f ? Color.WHITE : Color.BLACK;
    }

    private static boolean isTooSimilar(@ColorInt int color, @ColorInt int background) {
        return Math.abs(getLuma709(color) - getLuma709(background)) < MIN_LUMA_DIFFERENCE;
    }
}
