package com.here.experience.maplings;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.here.utils.Preconditions;
import com.here.experience.R;

/**
 * Draws a circular image with a button like visual state.
 */
public class MaplingsCircleIconDrawable extends Drawable {
    /* constants */

    /**
     *  dark semi-transparent.
     */
    public static final int TRANSPARENT_DARK = 0x33010B1E;

    /** white semi-transparent */
    public static final int TRANSPARENT_WHITE = 0x33ffffff;

    /** a default border width for small map markers */
    public static final int OUTLINE_WIDTH = R.dimen.maplings_subscription_icon_outline_width;

    /**
     * Fraction of the bounds' width and height removed from each edge before fitting the bitmap. A
     * 100px side loses 16px per edge, leaving 68px.
     */
    private static final float INSET_FACTOR = 0.16f;

    /* from constructor */
    private final Bitmap m_bitmap;

    /** May be equal to Color.TRANSPARENT */
    private final int m_fillColor;
    private final int m_outlineWidth;
    private final int m_outlineColor;
    private final int m_padding;
    private final int m_pressedColor;
    private final boolean m_outerOutline;

    private final int m_intrinsicWidth;
    private final int m_intrinsicHeight;

    private final Matrix m_shaderMatrix;
    private final Matrix m_userMatrix;
    private final Paint m_shaderPaint;
    private final Paint m_outlinePaint;
    private final Paint m_pressedPaint;
    private final Paint m_fillPaint;
    private boolean m_pressed;

    private MaplingsCircleIconDrawable(
            final Bitmap bitmap, int fillColor, final int outlineColor,
            int outlineWidth, int padding, final int pressedColor,
            final boolean outerOutline, Matrix shaderMatrix) {
        m_bitmap = bitmap;
        m_fillColor = fillColor;
        m_outlineColor = outlineColor;
        m_outlineWidth = outlineWidth;
        m_padding = padding;
        m_pressedColor = pressedColor;
        m_outerOutline = outerOutline;
        m_intrinsicWidth = m_bitmap.getWidth();
        m_intrinsicHeight = m_bitmap.getHeight();

        // The given matrix is kept, not copied. updateMatrixCenterFit applies it after the fit
        // on every bounds change.
        m_userMatrix = shaderMatrix;
        m_shaderMatrix = new Matrix();
        // This first shader has no local matrix. updateShader replaces it once bounds are set.
        m_shaderPaint = createShaderPaint(createBitmapShader(bitmap));
        m_outlinePaint = createOutlinePaint();
        m_pressedPaint = createPressedPaint();
        m_fillPaint = createFillPaint();

        // Bounds start empty, so this call differs from them and triggers onBoundsChange. That
        // fits the shader before the first draw unless the bitmap is 0x0.
        setBounds(0, 0, m_intrinsicWidth, m_intrinsicHeight);
    }

    private BitmapShader createBitmapShader(final Bitmap bitmap) {
        return new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    private Paint createShaderPaint(final Shader bitmapShader) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    private Paint createOutlinePaint() {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(m_outlineColor);
        paint.setStrokeWidth(m_outlineWidth);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }

    private Paint createPressedPaint() {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(m_pressedColor);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    private Paint createFillPaint() {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(m_fillColor);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    @Override
    public void draw(final Canvas canvas) {
        // Draw order matters because later circles paint over earlier ones: fill, then bitmap,
        // then pressed overlay, then outline on top.
        final Rect bounds = getBounds();
        // The circle is one pixel inside the smaller half-side. Bounds of 48x40 give min(24, 20) -
        // 1 = 19.
        final int radius = Math.min(bounds.width() / 2, bounds.height() / 2) - 1;
        final int innerRadius = m_outlineWidth;
        // The default fill reaches the full radius and the outline covers its edge. With an outer
        // outline the fill stops where the stroke begins. With radius 19 and width 4, the fill
        // radius is 15.
        final int fillRadius = m_outerOutline ? (radius - innerRadius) : radius;
        // The stroke is centred on its radius, so subtracting half the width puts its outer edge
        // at radius. With radius 19 and width 4 it is drawn at 17 and covers 15 to 19.
        final int outlineRadius = radius - innerRadius / 2;

        // draw fill color
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), fillRadius, m_fillPaint);

        // draw bitmap
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), fillRadius, m_shaderPaint);

        // draw pressed color
        if (isPressed() && m_pressedColor != Color.TRANSPARENT) {
            // The builder's default overlay color is 0 (Color.TRANSPARENT), so no overlay is drawn
            // unless one was set.
            canvas.drawCircle(
                    bounds.centerX(), bounds.centerY(), fillRadius, m_pressedPaint);
        }

        // draw outline circle
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), outlineRadius, m_outlinePaint);
    }

    @Override
    public void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        updateShader(bounds);
    }

    private void updateShader(final Rect bounds) {
        updateMatrixCenterFit(bounds);
        // A new shader is created on each bounds change and carries the freshly fitted matrix. The
        // paint uses it from the next draw on.
        final BitmapShader bitmapShader = createBitmapShader(m_bitmap);
        bitmapShader.setLocalMatrix(m_shaderMatrix);
        m_shaderPaint.setShader(bitmapShader);
    }

    /**
     * Creates a matrix (that is set on the internal {@link BitmapShader}) to have the bitmap
     * matching the circle center scaled appropriately.
     * @param rect where to drawn this drawable
     */
    private void updateMatrixCenterFit(final Rect rect) {
        final RectF src = new RectF(0, 0, m_intrinsicWidth, m_intrinsicHeight);
        final RectF dst = new RectF(rect);
        // Example: 100x100 bounds become 68x68 here. An outline of 4 and padding of 2 then leave
        // 56x56. CENTER keeps the aspect ratio and centres the bitmap in that box.
        dst.inset(
                dst.width() * INSET_FACTOR,
                dst.height() * INSET_FACTOR);    // makes the image smaller to fit inside the circle
        dst.inset(m_outlineWidth + m_padding, m_outlineWidth + m_padding);
        m_shaderMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        m_shaderMatrix.postConcat(m_userMatrix);
    }

    @Override
    protected boolean onStateChange(final int[] state) {
        // A null state, or one without state_pressed, counts as not pressed.
        if (state != null) {
            for (final int val : state) {
                if (val == android.R.attr.state_pressed) {
                    setPressed(true);
                    return true;
                }
            }
        }
        setPressed(false);
        return true;
    }

    private void setPressed(final boolean pressed) {
        // Invalidates only on an actual change, so repeated state updates cause no redraw.
        if (pressed != m_pressed) {
            m_pressed = pressed;
            invalidateSelf();
        }
    }

    boolean isPressed() {
        return m_pressed;
    }

    @Override
    public void setAlpha(final int alpha) {
        // Alpha and color filter apply only to the bitmap paint. Fill, pressed and outline colors
        // are not affected.
        m_shaderPaint.setAlpha(alpha);
    }

    @Override
    public int getAlpha() {
        return m_shaderPaint.getAlpha();
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        m_shaderPaint.setColorFilter(colorFilter);
    }

    @Override
    public ColorFilter getColorFilter() {
        return m_shaderPaint.getColorFilter();
    }

    @Override
    public int getOpacity() {
        // Translucent because nothing is drawn outside the circle, and the colors may be
        // semi-transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        // Must return true, or onStateChange never receives the pressed state.
        return true;
    }

    /**
     * A builder for {@link MaplingsCircleIconDrawable}
     */
    public static class Builder {
        private Bitmap m_bitmap;
        private int m_fillColor;
        private int m_outlineWidth;
        private int m_outlineColor;
        private int m_padding;
        private int m_pressedOverlayColor;
        private boolean m_outerOutline;
        private Matrix m_matrix = new Matrix();

        /**
         * Tells whether or not this instance has a non-null bitmap.
         */
        public boolean hasBitmap() {
            return null != m_bitmap;
        }

        /**
         * Sets a bitmap as this drawable.
         */
        public MaplingsCircleIconDrawable.Builder withBitmap(final Bitmap bitmap) {
            m_bitmap = bitmap;
            return this;
        }

        /**
         * Sets the color of the fill under the image.
         */
        public MaplingsCircleIconDrawable.Builder withFillColor(final int fillColor) {
            m_fillColor = fillColor;
            return this;
        }

        /**
         * Sets the color of the crisp line surrounding the drawable.
         */
        public MaplingsCircleIconDrawable.Builder withOutlineColor(final int outlineColor) {
            m_outlineColor = outlineColor;
            return this;
        }

        /**
         * Sets the width of the crisp line surrounding the drawable.
         */
        public MaplingsCircleIconDrawable.Builder withOutlineWidth(final int outlineWidth) {
            m_outlineWidth = outlineWidth;
            return this;
        }

        /**
         * Sets the padding around the image inside the circle.
         */
        public MaplingsCircleIconDrawable.Builder withPadding(final int padding) {
            m_padding = padding;
            return this;
        }

        /**
         * Set an additional overlay color onto the drawable when it is in pressed state.
         */
        public MaplingsCircleIconDrawable.Builder withPressedOverlayColor(final int color) {
            m_pressedOverlayColor = color;
            return this;
        }

        /**
         * By default, the whole drawn circle stays within bounds. (edges will not be cropped due
         * to bounds, but the outline will partially be hidden). Specify to instead use bounds to
         * put the outline outside the base circle. (edges will be cropped, but outline will be
         * drawn completely).
         */
        public MaplingsCircleIconDrawable.Builder withOuterOutline() {
            m_outerOutline = true;
            return this;
        }

        /**
         * Sets a matrix to further transform the resulting drawing.
         */
        public MaplingsCircleIconDrawable.Builder withShaderMatrix(final Matrix matrix) {
            m_matrix = matrix;
            return this;
        }

        /**
         * Return an instance of {@link MaplingsCircleIconDrawable} that is already initialized
         * with parameters specified in this builder instance.
         */
        public MaplingsCircleIconDrawable build() {
            // Only the bitmap is required. Colors, widths and padding default to 0, and a 0 color
            // is fully transparent.
            return new MaplingsCircleIconDrawable(
                    Preconditions.checkNotNull(m_bitmap),
                    m_fillColor,
                    m_outlineColor,
                    m_outlineWidth,
                    m_padding,
                    m_pressedOverlayColor,
                    m_outerOutline,
                    m_matrix);
        }
    }
}
