package com.here.collections.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.collections.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereTypefaceCreator;

/**
 * {@link AddPhotoDrawable} creates a {@link Drawable} with background customizable with
 * any {@link Drawable} or {@link android.graphics.drawable.ColorDrawable} and text.
 *
 * <p>Default background drawable resource is used from the
 * {@link AddPhotoDrawable#DEFAULT_BG_RESOURCE_ID}.
 * Default text is set from
 * {@link AddPhotoDrawable#DEFAULT_TEXT_RESOURCE_ID} and
 * custom text color using {@link AddPhotoDrawable#DEFAULT_TEXT_COLOR}.</p>
 *
 * <p>{@link AddPhotoDrawable#createBitmap(Context, Drawable, int, String, int, int)}
 * creates a {@link Bitmap} with given {@link Drawable} as background, {@link String} with text
 * with size {@param width} and {@param height}.</p>
 *
 * <p>{@link AddPhotoDrawable#DEFAULT_BG_RESOURCE_ID}'s default bounds are set from the main
 * {@link Drawable}'s border padding provided from
 * {@link R.dimen#collected_place_add_photo_border_padding}.</p>
 *
 * <p>Background color can be set using {@link AddPhotoDrawable#setBackgroundColor(int)} and
 * {@link AddPhotoDrawable#setBackgroundDrawable(Drawable)} can be used for setting custom
 * background drawable.</p>
 *
 * <p>Text color and size can be changed using {@link AddPhotoDrawable#setTextColor} and
 * {@link AddPhotoDrawable#setTextSize}.</p>
 *
 * <p>Text used for {@link AddPhotoDrawable} can be set using {@link AddPhotoDrawable#setText}.</p>
 */
public class AddPhotoDrawable extends Drawable {

    /**
     * Defaults used by the constructor; createBitmap later replaces the background drawable,
     * background color and text.
     */
    public static final int DEFAULT_BG_RESOURCE_ID = R.drawable.add_photo_placeholder;
    public static final int DEFAULT_TEXT_COLOR = Color.parseColor("#ffffff");
    public static final int DEFAULT_TEXT_RESOURCE_ID = R.string.col_add_photo;

    public int m_backgroundColor;
    @Nullable public Drawable m_backgroundDrawable;
    public String m_text;
    public final TextPaint m_textPaint;
    public int m_textColor = DEFAULT_TEXT_COLOR;
    public int m_textSize;

    //Padding used to fit background
    public final int m_borderPadding;
    //Text left and bottom padding
    public final int m_textPadding;

    /**
     * Loads every default from resources once and builds the single TextPaint that the setters
     * update in place.
     */
    public AddPhotoDrawable(final Context context) {
        //Use only regular type face
        final Typeface regularTypeface = HereTypefaceCreator
                .createTypeface(HereTypefaceCreator.HereTypeface.REGULAR);
        m_backgroundDrawable = context.getDrawable(DEFAULT_BG_RESOURCE_ID);
        m_textSize = context.getResources()
                .getDimensionPixelSize(R.dimen.collected_place_add_photo_text_size);
        m_borderPadding = context.getResources()
                .getDimensionPixelOffset(R.dimen.collected_place_add_photo_border_padding);
        m_textPadding = context.getResources()
                .getDimensionPixelOffset(R.dimen.collected_place_add_photo_text_padding);
        m_backgroundColor = ThemeUtils.getColor(context, R.attr.colorTextSubtitle);
        m_text = context.getResources().getString(DEFAULT_TEXT_RESOURCE_ID);
        //Set text paint for drawing the text
        m_textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // The paint keeps its own copy of size and color, so the setters below must update both
        // the field and the paint.
        m_textPaint.setTextSize(m_textSize);
        m_textPaint.setTextAlign(Paint.Align.LEFT);
        m_textPaint.setColor(m_textColor);
        m_textPaint.setTypeface(regularTypeface);
        m_textPaint.setDither(true);
        // SRC_OVER blends the text by its alpha over the background already drawn on the canvas.
        m_textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        //Set metrics densityScaled of the view
        final float density = context.getResources().getDisplayMetrics().density;
        // Gives the paint the display density, matching the pixel sizes read from resources.
        m_textPaint.density = density;

    }

    /**
     * @return {@link Bitmap} created from {@link AddPhotoDrawable}.
     */
    public static Bitmap createBitmap(Context context,
            final Drawable drawable,
            final int color, final String text,
            final int width,
            final int height) {
        // A fresh drawable per call, so settings from one bitmap never carry into the next.
        final AddPhotoDrawable addPhotoDrawable = new AddPhotoDrawable(context);
        //Create the drawable
        addPhotoDrawable.setBackgroundDrawable(drawable);
        //Set background color
        addPhotoDrawable.setBackgroundColor(color);
        addPhotoDrawable.setText(text);
        // draw() derives every position from getBounds(), so bounds must be set before drawing.
        // They match the bitmap size, so the whole bitmap is covered.
        addPhotoDrawable.setBounds(0, 0, width, height);
        // RGB_565 has no alpha channel, so every pixel of the result is opaque, consistent with
        // getOpacity().
        final Bitmap drawableBitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.RGB_565);
        final Canvas drawableCanvas = new Canvas(drawableBitmap);
        //Draw the created drawable
        addPhotoDrawable.draw(drawableCanvas);
        return drawableBitmap;
    }

    public int getBackgroundColor() {
        return m_backgroundColor;
    }

    public String getText() {
        return m_text;
    }

    public int getTextColor() {
        return m_textColor;
    }

    public int getTextSize() {
        return m_textSize;
    }

    /**
     * Set background color of the @{@link AddPhotoDrawable} that shows when background resource
     * is not visible. Like when user changes the default background resource.
     * @param color Background color
     */
    private void setBackgroundColor(int color) {
        // invalidateSelf() only redraws when a callback is attached; inside createBitmap the draw
        // happens explicitly afterwards.
        m_backgroundColor = color;
        invalidateSelf();
    }

    /**
     * Set @{@link Drawable} for {@link AddPhotoDrawable}.
     *
     * Default @{@link Drawable} is set from
     * {@link AddPhotoDrawable#DEFAULT_BG_RESOURCE_ID}.
     * @param drawable
     */
    private void setBackgroundDrawable(@Nullable final Drawable drawable) {
        m_backgroundDrawable = drawable;
        invalidateSelf();
    }

    /**
     * Set text paint alpha.
     * @param alpha Alpha value
     */
    @Override
    public void setAlpha(final int alpha) {
        // Only the text is affected; the background color and background drawable ignore this
        // alpha. A later setTextColor() replaces it with the new color's alpha.
        m_textPaint.setAlpha(alpha);
    }

    /**
     * Set {@link ColorFilter} for the text.
     * @param colorFilter Color filter for setting
     */
    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        // Applies to the text only, not to the background color or drawable.
        m_textPaint.setColorFilter(colorFilter);
    }

    /**
     * @return {@link PixelFormat#OPAQUE}
     */
    @Override
    public int getOpacity() {
        // Reported as opaque because draw() always fills the canvas with m_backgroundColor first.
        return PixelFormat.OPAQUE;
    }

    /**
     * Draw the @{@link AddPhotoDrawable}.
     *
     * <p>
     *     If custom @{@link Drawable} is used, it is resized from the given bounds.
     * </p>
     *
     * @param canvas {@link Canvas} where the @{@link Drawable} is drawn
     */
    @Override
    public void draw(@NonNull final Canvas canvas) {
        //Bounds of whole view
        final Rect bounds = getBounds();
        //Draw the background color
        canvas.drawColor(m_backgroundColor);

        //Importance is to keep-up the view dimensions and ratios
        //Bounds of center drawn view
        final Rect drawableBounds = new Rect(
                bounds.left + m_borderPadding,
                bounds.top + m_borderPadding,
                bounds.right - m_borderPadding,
                bounds.bottom - m_borderPadding);
        // Insets the background drawable by the border padding on every side. For example, bounds
        // 0,0,200,100 with padding 8 give 8,8,192,92.
        if (m_backgroundDrawable != null) {
            m_backgroundDrawable.setBounds(drawableBounds);
            //Draw the drawable with given bounds
            m_backgroundDrawable.draw(canvas);
        }

        // Text is anchored to the inset rectangle, not to the outer bounds. With the rectangle
        // above and text padding 6 it starts at x 14.
        final int textLeft = drawableBounds.left + m_textPadding;
        // drawText takes y as the baseline, so descenders extend below this line. With the
        // rectangle above and padding 6 the baseline is at y 86.
        final int textBottom = drawableBounds.bottom - m_textPadding;

        canvas.drawText(m_text, textLeft,
                textBottom,
                m_textPaint);
    }

    public void setText(final String text) {
        m_text = text;
        invalidateSelf();
    }

    public void setTextColor(final int textColor) {
        m_textColor = textColor;
        // Paint.setColor also sets alpha from the color, overriding any earlier setAlpha().
        m_textPaint.setColor(m_textColor);
        invalidateSelf();
    }

    public void setTextSize(final int textSize) {
        m_textSize = textSize;
        m_textPaint.setTextSize(m_textSize);
        invalidateSelf();
    }
}
