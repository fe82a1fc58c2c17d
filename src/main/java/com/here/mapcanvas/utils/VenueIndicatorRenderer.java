/*
 * Builds the venue marker image for the map by joining three drawable slices around a localized
 * text label. The constructor decodes the left, middle and right slices and reads the text sizes,
 * margins and text color from resources. createIndicatorImage sizes the label for the current
 * locale. It then draws the left slice, a stretched middle slice, the right slice and the text,
 * and pads the result with an outer margin before converting it to an MPA Image. The width and
 * text baseline are kept in fields that each build rewrites, and the measurement step feeds the
 * drawing steps that follow it.
 */
package com.here.mapcanvas.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.Image;
import com.here.components.mapcanvas.R;
import com.here.components.utils.MpaGraphicsUtils;
import com.here.components.widget.HereTypefaceCreator;

import java.util.Locale;

public class VenueIndicatorRenderer {
    /**
     * Compared with the default locale's language to choose the Thai text size and bottom margin.
     */
    public static final String THAILAND_LANGUAGE_CODE = "th";

    @NonNull
    public final Bitmap m_leftBitmap;
    @NonNull
    public final Bitmap m_middleBitmap;
    @NonNull
    public final Bitmap m_rightBitmap;
    public final int m_leftBitmapWidth;
    public final int m_rightBitmapWidth;
    /**
     * The whole indicator takes its height from the left slice. The middle slice is scaled to this
     * height, and the right slice is drawn at its own height.
     */
    public final int m_indicatorBitmapHeight;
    public final int m_indicatorOuterMargin;
    /**
     * Set by createIndicatorBitmap from the measured label, then read by drawMiddleBitmap and by
     * the outer-margin step.
     */
    public int m_indicatorBitmapWidth;
    public final Paint m_paintDrawText;
    @NonNull
    public final String m_indicatorText;
    public final int m_indicatorTextFontSizeStandard;
    public final int m_indicatorTextFontSizeThai;
    public final int m_indicatorTextMarginLeft;
    public final int m_indicatorTextMarginRight;
    public final int m_indicatorTextMarginBottomStandard;
    public final int m_indicatorTextMarginBottomThai;
    /**
     * Distance from the top of the indicator to the text baseline. updateTextSize sets it for the
     * current locale.
     */
    public int m_indicatorTextBaseLine;

    public VenueIndicatorRenderer(@NonNull final Resources resources) {
        m_leftBitmap =
                BitmapFactory.decodeResource(resources, R.drawable.enter_venue_map_marker_expanded);

        m_middleBitmap =
                BitmapFactory.decodeResource(resources, R.drawable.enter_venue_map_marker_label_bg);

        m_rightBitmap =
                BitmapFactory.decodeResource(resources, R.drawable.enter_venue_map_marker_label_end);

        m_leftBitmapWidth = m_leftBitmap.getWidth();

        m_rightBitmapWidth = m_rightBitmap.getWidth();

        m_indicatorBitmapHeight = m_leftBitmap.getHeight();

        m_indicatorOuterMargin = resources.getDimensionPixelSize(R.dimen.venue_indicator_outer_margin);

        m_indicatorText = resources.getString(R.string.map_venue_action_enter);

        m_indicatorTextFontSizeStandard =
                resources.getDimensionPixelSize(R.dimen.venue_indicator_label_font_size_standard);

        m_indicatorTextFontSizeThai =
                resources.getDimensionPixelSize(R.dimen.venue_indicator_label_font_size_thai);

        m_indicatorTextMarginLeft =
                resources.getDimensionPixelSize(R.dimen.venue_indicator_label_margin_left);

        m_indicatorTextMarginRight =
                resources.getDimensionPixelSize(R.dimen.venue_indicator_label_margin_right);

        m_indicatorTextMarginBottomStandard =
                resources.getDimensionPixelSize(
                        R.dimen.venue_indicator_label_margin_bottom_standard);

        m_indicatorTextMarginBottomThai =
                resources.getDimensionPixelSize(R.dimen.venue_indicator_label_margin_bottom_thai);

        final Typeface typeface =
                HereTypefaceCreator.createTypeface(HereTypefaceCreator.HereTypeface.REGULAR);

        m_paintDrawText = new Paint();
        m_paintDrawText.setTypeface(typeface);
        m_paintDrawText.setSubpixelText(true);
        m_paintDrawText.setAntiAlias(true);
        m_paintDrawText.setColor(resources.getColor(R.color.venue_indicator_text_color));
    }

    private Bitmap createIndicatorBitmap() {
        // The width is the left slice plus the label area, and the label area already includes
        // both text margins. The right slice overlaps the end of that area instead of adding
        // width. For example, a 40 px left slice, 60 px of text and margins of 8 and 10 give 118
        // px.
        m_indicatorBitmapWidth = m_leftBitmapWidth + getLabelAreaWidth();

        final Bitmap indicatorBitmap =
                Bitmap.createBitmap(m_indicatorBitmapWidth, m_indicatorBitmapHeight,
                        m_leftBitmap.getConfig());

        final Canvas canvas = new Canvas(indicatorBitmap);
        canvas.drawBitmap(m_leftBitmap, 0, 0, null);

        // The middle slice fills exactly the gap between the left and right slices. The text is
        // drawn last, so it sits above all three slices.
        drawMiddleBitmap(canvas);

        canvas.drawBitmap(m_rightBitmap, m_indicatorBitmapWidth - m_rightBitmapWidth, 0,
                null);

        // The text starts after the left slice plus the left text margin. The y value is the
        // baseline, not the top of the text.
        canvas.drawText(
                m_indicatorText,
                m_leftBitmapWidth + m_indicatorTextMarginLeft,
                m_indicatorTextBaseLine,
                m_paintDrawText);

        return createIndicatorBitmapWithOuterMargin(indicatorBitmap);
    }

    private Bitmap createIndicatorBitmapWithOuterMargin(Bitmap indicatorBitmap) {
        // Adds the margin on the left, right and top but not on the bottom, and offsets the
        // indicator by one margin on each axis. For example, a 118x50 indicator with margin 4
        // becomes 126x54.
        final Bitmap indicatorBitmapWithMargin =
                Bitmap.createBitmap(m_indicatorBitmapWidth + 2 * m_indicatorOuterMargin,
                        m_indicatorBitmapHeight + m_indicatorOuterMargin,
                        indicatorBitmap.getConfig());

        final Canvas canvas = new Canvas(indicatorBitmapWithMargin);
        canvas.drawBitmap(indicatorBitmap, m_indicatorOuterMargin, m_indicatorOuterMargin, null);

        return indicatorBitmapWithMargin;
    }


    private void drawMiddleBitmap(final Canvas canvas) {
        // Clamped at zero for the case where the label area is narrower than the right slice.
        final int middleBitmapWidth =
                Math.max(m_indicatorBitmapWidth - m_leftBitmapWidth - m_rightBitmapWidth, 0);

        final Bitmap middleScaledBitmap =
                Bitmap.createScaledBitmap(
                        m_middleBitmap,
                        middleBitmapWidth,
                        m_indicatorBitmapHeight,
                        true);

        canvas.drawBitmap(middleScaledBitmap, m_leftBitmapWidth, 0, null);
    }

    private int getLabelAreaWidth() {
        // This call must come before measuring, because the text size it sets changes the measured
        // bounds. It also sets the baseline that is used later for drawing.
        updateTextSize();

        final Rect textBounds = new Rect();
        m_paintDrawText.getTextBounds(m_indicatorText, 0, m_indicatorText.length(), textBounds);

        return
                textBounds.width()
                        + m_indicatorTextMarginLeft
                        + m_indicatorTextMarginRight;
    }

    private void updateTextSize() {
        final String languageCode = Locale.getDefault().getLanguage();
        // Only the language is compared, so every Thai locale variant gets the Thai size and
        // bottom margin.
        if (languageCode.equals(THAILAND_LANGUAGE_CODE)) {
            m_paintDrawText.setTextSize(m_indicatorTextFontSizeThai);
            m_indicatorTextBaseLine =
                    m_indicatorBitmapHeight - m_indicatorTextMarginBottomThai;
        } else {
            m_paintDrawText.setTextSize(m_indicatorTextFontSizeStandard);
            m_indicatorTextBaseLine =
                    m_indicatorBitmapHeight - m_indicatorTextMarginBottomStandard;
        }
    }

    @NonNull
    public Image createIndicatorImage() {
        // Each call allocates new bitmaps and reads the default locale again, so a language change
        // is picked up on the next call.
        return MpaGraphicsUtils.convertBitmapToImage(createIndicatorBitmap());
    }
}
