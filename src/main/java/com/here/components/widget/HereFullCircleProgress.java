package com.here.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * View to display full-around progress.
 */
public class HereFullCircleProgress extends View {
    /**
     * Default width of stroke (in dp) if no custom width was set.
     */
    public static final int STROKE_WIDTH_DEFAULT = 5;

    /**
     * Default color of the circle if no custom color was set.
     */
    public static final int COLOR_DEFAULT = Color.BLACK;

    /**
     * Width in pixels of the stroke drawn.
     */
    public int m_strokeWidth;

    /**
     * Width in pixels of the stroke drawn divided by two (pre-calculated).
     */
    public int m_strokeWidthHalf;

    /**
     * Width in pixels of the whole view divided by two (pre-calculated).
     */
    public int m_widthHalf;

    /**
     * Height in pixels of the whole view divided by two (pre-calculated).
     */
    public int m_heightHalf;

    /**
     * Paint object for drawing the circle.
     */
    public final Paint m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Rectangle used for drawing, the actual size of rect is calculated in measure.
     */
    public final RectF m_rectF = new RectF();

    /**
     * Start angle and swept angle of the arc drawn; RotateAnimation grows the sweep.
     */
    private float m_startAngle;
    private float m_sweepAngle;

    public HereFullCircleProgress(Context context) {
        this(context, null);
    }

    public HereFullCircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereFullCircleProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs,
                      int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.HereFullCircleProgress,
                defStyle, 0);

        // At density 2.0, the 5 dp default becomes 10 px.
        int defaultStrokeWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                STROKE_WIDTH_DEFAULT,
                getResources().getDisplayMetrics());
        // The attribute, when set, overrides the dp default and is read as a whole pixel offset.
        m_strokeWidth = a.getDimensionPixelOffset(R.styleable.HereFullCircleProgress_strokeWidth,
                defaultStrokeWidth);

        int color = a.getColor(R.styleable.HereFullCircleProgress_strokeColor,
                COLOR_DEFAULT);
        m_paint.setColor(color);
        m_paint.setStyle(Paint.Style.STROKE);
        m_paint.setStrokeWidth(m_strokeWidth);
        // Half of the stroke is used to inset the drawing rect, since a stroke is centred on its
        // path; for example, 10 px gives 5, and 7 px gives 3 because the shift rounds down.
        m_strokeWidthHalf = m_strokeWidth >> 1;

        // The typed array must be recycled after use, so all attribute reads come before this
        // line.
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The rect is measured around the origin, so moving the origin to the view centre centres
        // the circle.
        canvas.translate(m_widthHalf, m_heightHalf);
        canvas.drawArc(m_rectF, m_startAngle, m_sweepAngle, false, m_paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Half-sizes are computed after super.onMeasure so they use the final measured size; for
        // example, a 100 px width gives 50.
        m_widthHalf = getMeasuredWidth() >> 1;
        m_heightHalf = getMeasuredHeight() >> 1;
        m_rectF.set(-m_widthHalf + m_strokeWidthHalf,
                -m_heightHalf + m_strokeWidthHalf,
                m_widthHalf - m_strokeWidthHalf,
                m_heightHalf - m_strokeWidthHalf);
    }

    /**
     * Draws the circle progressively: starting at startAngle, the arc grows from nothing to
     * sweepAngle degrees over the animation's duration.
     */
    public class RotateAnimation extends Animation {
        private final float m_animStartAngle;
        private final float m_animSweepAngle;

        public RotateAnimation(float startAngle, float sweepAngle) {
            m_animStartAngle = startAngle;
            m_animSweepAngle = sweepAngle;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            m_startAngle = m_animStartAngle;
            m_sweepAngle = m_animSweepAngle * interpolatedTime;
            invalidate();
        }
    }
}
