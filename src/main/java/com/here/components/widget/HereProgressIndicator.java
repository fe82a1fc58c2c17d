package com.here.components.widget;

import com.here.components.utils.ColorUtils;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import com.here.components.animation.CubicBezierInterpolator;
import com.here.components.animation.StepInterpolator;
/**
 * Custom circular progress indicator.
 *
 * The view will
 *
 * - draw the center box rotating in noise
 * - draw the arc with the color animating
 */
public class HereProgressIndicator extends View {

    /**
     * Start and end run over the same 0 to 360 degrees in the same 1320 ms but with different
     * curves. The gap between them is the arc length, so the arc grows and shrinks each cycle.
     */
    public static final TimeInterpolator arcStartInterpolator =
            CubicBezierInterpolator.create(0.4f, 0.05f, 0.f, 0.86f);

    public static final TimeInterpolator arcEndInterpolator =
            CubicBezierInterpolator.create(0.4f, 0.05f, 0.25f, 0.9f);

    /**
     * Main set of animators. It gets ended when the view gets hidden.
     */
    public final AnimatorSet animatorSet = new AnimatorSet();

    /**
     * Color animator, played together with the other animators of the set.
     */
    public ValueAnimator colorAnimator;

    /**
     * Paint for the outer circle.
     */
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Paint for the inner figure.
     */
    public Paint fillPaint;

    /**
     * Paint for the outer arc.
     */
    public Paint arcPaint;

    /**
     * Center figure noise, exposed as a property via
     * {@link #setNoise(float)} and {@link #getNoise()} for animations.
     */
    public float noise = -41;

    /**
     * Animator to rotate the center figure in a noisy way.
     */
    public ObjectAnimator noiseAnimator;

    /**
     * Path of the center figure.
     */
    public Path path;

    /**
     * RectF instances reused allocation-free usages.
     */
    public final RectF bounds = new RectF();

    /**
     * Matrix reused allocation-free usages.
     */
    public final Matrix matrix = new Matrix();

    /**
     * Cached width of the stroke.
     */
    public float strokeWidth;

    /**
     * Cached offset of the stroke tip relative to the edge.
     */
    public float tipOffset;

    /**
     * Cached size of the inner figure.
     */
    public float innerSize;

    /**
     * Whether the view is initialized.
     *
     * We cannot trust the {@link #onVisibilityChanged(View, int)} method
     * because it's called before the view is created.
     */
    public boolean initialized;

    /**
     * Builds a view in code.
     */
    public HereProgressIndicator(Context context) {
        super(context);
        // With null attrs, every value comes from the theme or from the defaults below.
        readAttributes(null, 0);
    }

    /**
     * Builds a {@link HereProgressIndicator} view using a custom XML style.
     */
    public HereProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds a {@link HereProgressIndicator} view using a custom XML style.
     */
    public HereProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
    }

    /**
     * Runs once per instance. It must finish before attach, because onAttachedToWindow starts
     * animatorSet.
     */
    public final void readAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.HereProgressIndicator, defStyleAttr, 0);

        int compassColor =
                typedArray.getColor(R.styleable.HereProgressIndicator_compassColor, Color.WHITE);

        // The alpha is folded into the compass color, so the outline circle and the center figure
        // share the same translucency. The default is 0.5.
        float circleAlpha =
                typedArray.getFloat(R.styleable.HereProgressIndicator_circleAlpha, 0.5f);

        int arcColor1 =
                typedArray.getColor(R.styleable.HereProgressIndicator_arcColor1, Color.RED);

        int arcColor2 =
                typedArray.getColor(R.styleable.HereProgressIndicator_arcColor2, Color.GREEN);

        int arcColor3 =
                typedArray.getColor(R.styleable.HereProgressIndicator_arcColor3, Color.BLUE);

        typedArray.recycle();

        // create paints according to given color values
        compassColor = ColorUtils.getColorWithAlpha(circleAlpha, compassColor);
        strokePaint.setColor(compassColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint();
        fillPaint.setColor(compassColor);
        fillPaint.setStyle(Paint.Style.FILL);
        // arcPaint copies the anti-alias flag and STROKE style, then gets its own color and round
        // caps. onMeasure sets the stroke width on both paints.
        arcPaint = new Paint(strokePaint);
        arcPaint.setColor(arcColor1);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        // "arcStart", "arcEnd" and "noise" are resolved by name to setArcStart, setArcEnd and
        // setNoise. Those setters carry @Keep, and renaming one breaks its animation.
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(this, "arcStart", 0, 360);
        animatorA.setDuration(1320);
        animatorA.setRepeatCount(ObjectAnimator.INFINITE);
        animatorA.setInterpolator(arcStartInterpolator);

        ObjectAnimator animatorB = ObjectAnimator.ofFloat(this, "arcEnd", 0, 360);
        animatorB.setDuration(1320);
        animatorB.setRepeatCount(ObjectAnimator.INFINITE);
        animatorB.setInterpolator(arcEndInterpolator);

        // 3960 ms is three arc cycles (3 × 1320 ms). The 333 ms delay applies only to the first
        // start.
        colorAnimator = ValueAnimator.ofInt(arcColor1, arcColor2, arcColor3);
        // ArgbEvaluator blends each channel. Without it the packed ints would be interpolated as
        // plain numbers and give wrong colors.
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.setDuration(3960);
        colorAnimator.setStartDelay(333);
        colorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        colorAnimator.setInterpolator(
                new StepInterpolator(3));

        // The first and last keyframes equal the initial field value of -41, so repeats loop
        // without a jump. The rotation stays between -46 and -29 degrees.
        noiseAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofKeyframe("noise",
                        Keyframe.ofFloat(0f, -41f),
                        Keyframe.ofFloat(0.05f, -38f),
                        Keyframe.ofFloat(0.2f, -46f),
                        Keyframe.ofFloat(0.425f, -29f),
                        Keyframe.ofFloat(0.625f, -42f),
                        Keyframe.ofFloat(0.8f, -30f),
                        Keyframe.ofFloat(1f, -41f)));
        noiseAnimator.setDuration(3960);
        noiseAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        path = new Path();

        // All four animators start and end together through this set.
        animatorSet.play(animatorA).with(animatorB).with(colorAnimator).with(noiseAnimator);

        // Set last, so onVisibilityChanged does nothing until the animators exist.
        initialized = true;
    }

    /**
     * The value between 0-360 representing the start of the arc in degrees.
     */
    public float getArcEnd() {
        return arcEnd;
    }

    /**
     * The value between 0-360 representing the end of the arc in degrees.
     */
    public float getArcStart() {
        return arcStart;
    }

    /**
     * A value that represents the noise to rotate the center figure.
     */
    public float getNoise() {
        return noise;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        animatorSet.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // end() jumps each animator to its final value rather than freezing it mid-way.
        animatorSet.end();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // All geometry uses the height, while onMeasure derives sizes from the width, so drawing
        // assumes a square view.
        int size = getMeasuredHeight();

        // reuse RectF instance for allocation-free arc bounds updates
        arcBounds.set(
                strokeWidth / 2f,
                strokeWidth / 2f,
                size - strokeWidth / 2f,
                size - strokeWidth / 2f);

        // reuse Path to create a custom shape
        // (reset here so that the based size can be reused in both path operations)
        path.rewind();
        // Diamond whose top and bottom tips are inset by strokeWidth + tipOffset. At size 100:
        // stroke 7.5, tipOffset ≈ 4.16, top tip at y ≈ 11.66, side points at x 42.5 and 57.5.
        path.moveTo(size / 2f, strokeWidth + tipOffset);
        path.lineTo((size + innerSize) / 2f, size / 2f);
        path.lineTo(size / 2f, size - strokeWidth - tipOffset);
        path.lineTo((size - innerSize) / 2f, size / 2f);
        path.close();

        // add a circle path op so that the path fill type does an "exclusive or"
        path.moveTo(size / 2f, size / 2f);
        // Circle of radius innerSize / 4 (3.75 at size 100). With EVEN_ODD it becomes a hole in
        // the diamond.
        path.addCircle(size / 2f, size / 2f, innerSize / 4f, Path.Direction.CW);
        path.setFillType(Path.FillType.EVEN_ODD);

        // reuse RectF instance for allocation-free bounds computation
        path.computeBounds(bounds, true);

        // reset transformation (to reuse the statically allocated matrix instance)
        matrix.reset();
        // rotate around the center of the path bounds
        matrix.postRotate(getNoise(), (bounds.right + bounds.left) / 2f,
                (bounds.bottom + bounds.top) / 2f);
        // The path itself is transformed. It is rewound and rebuilt every frame, so rotations
        // never accumulate.
        path.transform(matrix);
        canvas.drawPath(path, fillPaint);

        // Radius (size - strokeWidth) / 2 keeps the whole stroke inside the view. arcBounds uses
        // the same inset, so the arc lies on this circle.
        canvas.drawCircle(size / 2f, size / 2f, (size - strokeWidth) / 2, strokePaint);

        arcPaint.setColor((Integer)colorAnimator.getAnimatedValue());
        // The -90 offset puts 0 degrees at 12 o'clock. The sweep is (start - end) % 360 with a
        // minimum of 1 degree, so the arc never vanishes. Example: start 200, end 150 draws a 50
        // degree sweep from 60.
        canvas.drawArc(
                arcBounds,
                getArcEnd() + -90,
                Math.max((getArcStart() - getArcEnd()) % 360, 1f),
                false,
                arcPaint);

        // Invalidate to force redraw.
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Resize everything relative
        float newSize = getMeasuredWidth();

        // All sizes are fractions of the width. At 200 px: stroke 15, innerSize 30, tipOffset
        // 8.325.
        strokeWidth = newSize * 0.075f;
        strokePaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeWidth(strokeWidth);
        innerSize = newSize * 0.15f;
        tipOffset = newSize * 0.041625f;

        // Update animation view
        animatorSet.end();
        // Every measure pass restarts all animators from their first values.
        animatorSet.start();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (!initialized) {
            return;
        }

        // Any visibility change ends the set. Only VISIBLE restarts it, from the beginning.
        animatorSet.end();
        if (visibility == View.VISIBLE) {
            animatorSet.start();
        }
    }

    /**
     * The value that represents the end of the arc, in degrees between 0 and 360.
     */
    @Keep
    public void setArcEnd(float arcEnd) {
        this.arcEnd = arcEnd;
    }

    /**
     * The value that represents the starting position of the arc, in degrees between 0 and 360.
     */
    @Keep
    public void setArcStart(float arcStart) {
        this.arcStart = arcStart;
    }

    /**
     * Rotates the center element in noise.
     */
    @Keep
    public void setNoise(float n) {
        noise = n;
    }

    ///
    // Arcs structure
    // ===============
    //
    // We cannot define arcs with a start and end value alone because we have rotation
    // and different angular velocity for start and end. Therefore, we define above
    // "arcStart" and "arcEnd" values. Then we have an offset at which the arc will be
    // drawn, which will always be -90 degrees. And we have a length, which will be
    // "arcStart" - "arcEnd" (but without less than 1 degree).
    //
    public float arcStart;
    public float arcEnd;
    /**
     * Reused every frame to avoid allocating in onDraw.
     */
    public RectF arcBounds = new RectF();
}
