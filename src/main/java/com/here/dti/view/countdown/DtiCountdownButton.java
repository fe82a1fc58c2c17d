package com.here.dti.view.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.widget.AppCompatImageButton;
import android.util.AttributeSet;

import com.here.automotive.dticlient.R;

import java.util.concurrent.TimeUnit;

/**
 * View to show a countdown at the border of the button itself. It can take the countdown time,
 * stroke width, padding and colors as attributes.
 *
 * The following drawables are required:
 * <ul>
 *     <li>dti_countdown_background.xml</li>
 * </ul>
 *
 * That resource defines the background, the icon itself is set via the src attribute from the XML.
 *
 * @see CircularAnimatedDrawable
 * @see StrokeGradientDrawable
 */
public class DtiCountdownButton extends AppCompatImageButton {
    /**
     * Used when the dti_countdownTime attribute is absent.
     */
    private static final int DEFAULT_COUNTDOWN_TIME_SECONDS = 10;

    private CircularAnimatedDrawable m_animatedDrawable;

    private int m_countdownInSeconds;
    private int m_strokeWidth;
    private int m_paddingProgress;
    private int m_colorBackgroundProgress;
    private int m_colorIndicator;
    private int m_colorIndicatorBackground;

    /**
     * The ring is drawn only while this is true. It starts from dti_autoStart, which defaults to
     * true.
     */
    private boolean m_startProgress;

    /**
     * Default constructor.
     * @param context the android application context.
     * @param attrs attributes associated to the view.
     */
    public DtiCountdownButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Default constructor.
     * @param context the android application context.
     * @param attrs attributes associated to the view.
     * @param defStyleAttr related defStyleRes.
     */
    public DtiCountdownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor preview, attributes and the background are not loaded, so all
        // fields keep their zero defaults.
        if (isInEditMode()) {
            return;
        }

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        initAttributes(context, attrs);

        // createDrawable sets the stroke to the fill color. This line then replaces it with the
        // indicator background color, keeping the width set there.
        final StrokeGradientDrawable drawable = createDrawable(m_colorBackgroundProgress);
        drawable.setStrokeColor(m_colorIndicatorBackground);
        // 360 is used here as a pixel radius, not an angle. A radius of at least half the button
        // size rounds the shape into a circle, or a pill when the sides are unequal.
        drawable.getGradientDrawable().setCornerRadius(CircularAnimatedDrawable.COMPLETE_ANGLE);

        setBackground(drawable.getGradientDrawable());
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
                R.styleable.DtiCountdownButton, 0, 0);

        m_startProgress = styledAttributes.getBoolean(R.styleable.DtiCountdownButton_dti_autoStart,
                true);
        m_countdownInSeconds = styledAttributes.getInteger(
                R.styleable.DtiCountdownButton_dti_countdownTime,
                DEFAULT_COUNTDOWN_TIME_SECONDS);

        // getDimension returns a float that the cast truncates, e.g. 2.75 becomes 2.
        final int defaultStrokeWidth
                = (int) getContext().getResources().getDimension(R.dimen.dti_countdown_stroke_width);
        m_strokeWidth = styledAttributes.getDimensionPixelSize(
                R.styleable.DtiCountdownButton_dti_strokeWidth, defaultStrokeWidth);
        m_paddingProgress = styledAttributes.getDimensionPixelSize(
                R.styleable.DtiCountdownButton_dti_paddingProgress, 0);
        final int defaultBackgroundColor
                = ResourcesCompat.getColor(getResources(), R.color.dti_countdown_button_background, null);
        final int defaultIndicatorColor
                = ResourcesCompat.getColor(getResources(), R.color.dti_countdown_button_indicator, null);
        final int defaultIndicatorBackgroundColor
                = ResourcesCompat.getColor(getResources(), R.color.dti_countdown_button_indicator_background, null);

        m_colorBackgroundProgress
                = styledAttributes.getColor(R.styleable.DtiCountdownButton_dti_colorBackground, defaultBackgroundColor);
        m_colorIndicator
                = styledAttributes.getColor(R.styleable.DtiCountdownButton_dti_colorIndicator, defaultIndicatorColor);
        m_colorIndicatorBackground
                = styledAttributes.getColor(R.styleable.DtiCountdownButton_dti_colorIndicatorBackground, defaultIndicatorBackgroundColor);

        // The typed array must be recycled after use and must not be read afterwards.
        styledAttributes.recycle();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without this, the view would ignore invalidations from the animated drawable, and the
        // ring would not update between frames.
        return m_animatedDrawable == who || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (m_startProgress) {
            drawIndeterminateProgress(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The ring bounds are computed only when the drawable is created. A later size change is
        // not reflected until the next start().
        if (changed) {
            invalidate();
        }
    }

    /**
     * Starts the countdown with the same last set duration.
     */
    public void start() {
        start(m_countdownInSeconds);
    }

    /**
     * Starts the countdown for the given amount of seconds.
     * @param countdownInSeconds the seconds for the countdown animation.
     */
    public void start(int countdownInSeconds) {
        // Dropping the current drawable makes the next onDraw build a new one with this duration
        // and the current size. invalidate() ensures that draw happens.
        this.m_countdownInSeconds = countdownInSeconds;
        reset();
        m_startProgress = true;
        invalidate();
    }

    /**
     * Sets the color used by the indicator. Watch the alpha channel if necessary.
     * @param colorIndicator the color to be used by this progress indicator.
     */
    public void setColorIndicator(int colorIndicator) {
        // Stored for drawables created later, and applied to the current one if there is one.
        this.m_colorIndicator = colorIndicator;
        if (m_animatedDrawable != null) {
            m_animatedDrawable.setColorIndicator(colorIndicator);
        }
    }

    private void reset() {
        if (m_animatedDrawable != null) {
            // Stopped before it is dropped, so the old animator stops driving a drawable that is
            // no longer drawn.
            m_animatedDrawable.stop();
            m_animatedDrawable.setCurrentGlobalAngle(CircularAnimatedDrawable.COMPLETE_ANGLE);
            m_animatedDrawable = null;
        }
    }

    private void drawIndeterminateProgress(Canvas canvas) {
        // Created lazily on the first draw after start(), when the view size is known. That frame
        // draws no ring, and later frames follow from the drawable's invalidations.
        if (m_animatedDrawable == null) {
            // Centres a square ring in a wider button. With width 200, height 100 and padding 4,
            // this gives 50, and the bounds are (54, 4, 146, 96).
            final int horizontalLength = (getWidth() - getHeight()) / 2;
            m_animatedDrawable = new CircularAnimatedDrawable(m_colorIndicator, m_strokeWidth,
                    TimeUnit.SECONDS.toMillis(m_countdownInSeconds));
            final int left = m_paddingProgress + horizontalLength;
            final int right = getWidth() - horizontalLength - m_paddingProgress;
            final int bottom = getHeight() - m_paddingProgress;
            m_animatedDrawable.setBounds(left, m_paddingProgress, right, bottom);
            // Required so the drawable's invalidateSelf redraws this view. See verifyDrawable.
            m_animatedDrawable.setCallback(this);
            m_animatedDrawable.start();
        } else {
            m_animatedDrawable.draw(canvas);
        }
    }

    private StrokeGradientDrawable createDrawable(int color) {
        // mutate() keeps the color changes off other users of the resource. The resource must be a
        // shape drawable, or the cast fails.
        final GradientDrawable gradientDrawable
                = (GradientDrawable) ResourcesCompat.getDrawable(getResources(),
                R.drawable.dti_countdown_background, null).mutate();
        gradientDrawable.setColor(color);

        final StrokeGradientDrawable drawable
                = new StrokeGradientDrawable(gradientDrawable);
        drawable.setStrokeColor(color);
        drawable.setStrokeWidth(m_strokeWidth);

        return drawable;
    }
}
