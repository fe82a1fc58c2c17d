/*
 * Draws a circular context menu item. A filled content disc is drawn first, then a ring around it,
 * then an inner ring when the view is activated, and finally the icon centred over all of them.
 * onMeasure derives the three radii from the measured width and the two edge widths. The edge
 * widths and active color come from XML attributes, or from dp defaults when no attributes are
 * given. setData takes the icon, click action, tag and active color from a ContextMenuItemData,
 * and setTranslucency sets the alpha that onDraw applies on every pass. onDraw uses m_icon
 * directly, so an icon must be set, through setData or the hereIcon attribute, before the first
 * draw.
 */
package com.here.components.contextmenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.utils.ThemeUtils;
import com.here.components.widget.R;

/**
 * Widget to render context menu item.
 *
 * If view is set as activated it fills the control with an active (translucent) background color and
 * renders a highlighted border.
 */
public class ContextMenuItemView extends View {

    /**
     * Outer ring width used only when the view is built without attributes, for example through
     * create.
     */
    public static final float OUTER_EDGE_WIDTH_DP = 2;

    /**
     * At zero the inner radius equals the content radius, so the activated inner ring has no
     * visible width.
     */
    public static final float INNER_EDGE_WIDTH_DP = 0;

    /**
     * Starting translucency; 0.9 gives alpha (int)(0.9 * 255) = 229.
     */
    public static final float DEFAULT_ALPHA = 0.9f;

    /**
     * Outer ring alpha, 0.2 * 255 = 51, set once in the constructor and not changed by
     * setTranslucency.
     */
    public static final float OUTER_EDGE_ALPHA = 0.2f;

    @NonNull
    public final Paint m_inactiveBackgroundPaint = new Paint();


    @NonNull
    public final Paint m_activeBackgroundPaint = new Paint();

    @NonNull
    public final Paint m_outerEdgePaint = new Paint();

    @NonNull
    public final Paint m_innerEdgePaint = new Paint();

    /**
     * Paths are reset before each draw so circles from earlier passes do not build up.
     */
    public final Path m_contentCircle = new Path();

    public final Path m_outerCircle = new Path();

    public final Path m_innerCircle = new Path();

    public Drawable m_icon;

    /**
     * All three radii are set in onMeasure and stay 0 until the first measure.
     */
    public float m_contentCircleRadius;

    public float m_outerCircleRadius;

    public float m_innerCircleRadius;

    public float m_outerEdgeWidth;

    public float m_innerEdgeWidth;

    public float m_translucency = DEFAULT_ALPHA;

    /**
     * Creates a context menu item view.
     *
     * @param context Application context.
     */
    public ContextMenuItemView(Context context) {
        this(context, null);
    }

    /**
     * Creates a context menu item view.
     *
     * @param context Application context.
     * @param attrs   Attribute set.
     */
    public ContextMenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates a context menu item view.
     *
     * @param context      Application context.
     * @param attrs        Attribute set.
     * @param defStyleAttr Style attribute.
     */
    public ContextMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setWillNotDraw(false);

        // Active background used when attrs is null or lacks activeBackgroundColor.
        int background = ThemeUtils.getColor(getContext(),
                R.attr.colorPrimaryAccent1Inverse);

        // In this branch a missing edge-width attribute gives 0 px, not the dp defaults used in
        // the else branch.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.ContextMenuItemView, 0, 0);
            m_icon = typedArray.getDrawable(R.styleable.ContextMenuItemView_hereIcon);
            background = typedArray.getColor(R.styleable.ContextMenuItemView_activeBackgroundColor,
                    background);
            m_innerEdgeWidth = typedArray.getDimensionPixelSize(
                    R.styleable.ContextMenuItemView_innerEdgeWidth, 0);
            m_outerEdgeWidth = typedArray.getDimensionPixelSize(
                    R.styleable.ContextMenuItemView_outerEdgeWidth, 0);
            // The values are read before recycle, after which the TypedArray must not be used.
            typedArray.recycle();
        } else {
            // Converts dp to pixels with the display density; for example, 2 dp at density 2.0
            // gives 4 px.
            m_innerEdgeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, INNER_EDGE_WIDTH_DP, getResources().
                            getDisplayMetrics());
            m_outerEdgeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, OUTER_EDGE_WIDTH_DP, getResources().
                            getDisplayMetrics());
        }

        m_inactiveBackgroundPaint.setColor(ThemeUtils.getColor(context, R.attr.colorForeground));

        m_activeBackgroundPaint.setColor(background);
        m_activeBackgroundPaint.setAntiAlias(true);

        m_inactiveBackgroundPaint.setAntiAlias(true);

        m_innerEdgePaint.setColor(ThemeUtils.getColor(context, R.attr.colorForeground));
        m_innerEdgePaint.setStyle(Paint.Style.FILL);
        m_innerEdgePaint.setAntiAlias(true);

        m_outerEdgePaint.setColor(ThemeUtils.getColor(context, R.attr.colorForeground6));
        // Called after setColor, so it overrides whatever alpha the theme color had.
        m_outerEdgePaint.setAlpha((int) (OUTER_EDGE_ALPHA * 255));
        m_outerEdgePaint.setStyle(Paint.Style.FILL);
        m_outerEdgePaint.setAntiAlias(true);
    }

    /**
     * Factory method to create the view with the data object.
     */
    public static ContextMenuItemView create(Context context, @NonNull ContextMenuItemData data) {
        // Passes no attributes, so the dp edge defaults apply and the icon comes only from data.
        ContextMenuItemView itemView = new ContextMenuItemView(context);
        itemView.setData(data);
        return itemView;
    }

    private void setAction(final @NonNull Runnable action) {
        // Each call replaces the previous listener, so only the latest action runs on click.
        setOnClickListener(v -> action.run());
    }

    private void setIcon(int iconResource) {
        m_icon = getContext().getDrawable(iconResource);
        invalidate();
    }

    @Override
    @SuppressLint("CanvasSize")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The centre comes from the canvas size, and the icon offsets are half its intrinsic size
        // with integer division, so a 25 px wide icon gets offset 12 and bounds 24 px wide.
        final int x = canvas.getWidth() / 2;
        final int y = canvas.getHeight() / 2;
        final int iconWidthOffset = m_icon.getIntrinsicWidth() / 2;
        final int iconHeightOffset = m_icon.getIntrinsicHeight() / 2;

        Paint backgroundPaint;
        if (isActivated()) {
            backgroundPaint = m_activeBackgroundPaint;
        } else {
            backgroundPaint = m_inactiveBackgroundPaint;
        }

        m_contentCircle.reset();
        m_outerCircle.reset();

        // Written onto shared paints on every pass; for example, translucency 0.5 gives alpha 127
        // for the background and the inner ring.
        int alpha = (int) (m_translucency * 255);
        backgroundPaint.setAlpha(alpha);
        m_innerEdgePaint.setAlpha(alpha);

        m_contentCircle.addCircle(x, y, m_contentCircleRadius, Path.Direction.CW);
        canvas.drawPath(m_contentCircle, backgroundPaint);

        // Two concentric circles with EVEN_ODD fill paint only the area between them: a ring from
        // the content radius out to the outer radius, m_outerEdgeWidth wide.
        m_outerCircle.addCircle(x, y, m_outerCircleRadius, Path.Direction.CW);
        m_outerCircle.addCircle(x, y, m_contentCircleRadius, Path.Direction.CW);
        m_outerCircle.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(m_outerCircle, m_outerEdgePaint);

        // The inner ring spans from the inner radius to the content radius and is drawn over the
        // content disc only while activated.
        if (isActivated()) {
            m_innerCircle.reset();
            m_innerCircle.addCircle(x, y, m_contentCircleRadius, Path.Direction.CW);
            m_innerCircle.addCircle(x, y, m_innerCircleRadius, Path.Direction.CW);
            m_innerCircle.setFillType(Path.FillType.EVEN_ODD);
            canvas.drawPath(m_innerCircle, m_innerEdgePaint);
        }
        m_icon.setBounds(x - iconWidthOffset,
                y - iconHeightOffset, x + iconWidthOffset, y + iconHeightOffset);
        m_icon.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Radii use the width only, so for a non-square view a width of 100 px with a 4 px outer
        // edge gives outer 50, content 46 and inner 46 minus the inner edge width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        m_outerCircleRadius = getMeasuredWidth() / 2f;
        m_contentCircleRadius = getMeasuredWidth() / 2f - m_outerEdgeWidth;
        m_innerCircleRadius = m_contentCircleRadius - m_innerEdgeWidth;
    }

    public void setData(@NonNull ContextMenuItemData itemData) {
        setIcon(itemData.m_iconResourceId);
        setAction(itemData.m_action);
        setTag(itemData.getViewTag());

        // Zero is treated as unset and keeps the color chosen in the constructor.
        if (itemData.m_activeBackgroundColor != 0) {
            m_activeBackgroundPaint.setColor(itemData.m_activeBackgroundColor);
        }
    }

    /**
     * Scales both axes equally around the view's pivot point.
     */
    public void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    public void setTranslucency(float translucency) {
        m_translucency = translucency;
        // Forces a redraw, because the alpha is applied only inside onDraw.
        invalidate();
    }
}
