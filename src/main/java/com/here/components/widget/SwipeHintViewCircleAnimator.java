/*
 * Animates the hint circle in step with the arrow. It grows from 0.75 to 1.1 times its size over
 * the first 666 ms and settles back to 1.0 between 966 ms and 1066 ms. It then slides 95 dp left
 * from 1166 ms to 1832 ms, moves back 3 dp to -92 dp by 2033 ms, and fades out between 2366 ms and
 * 2466 ms. start launches seven ObjectAnimators with start delays together; the other methods
 * apply the same query or action to all of them.
 */
package com.here.components.widget;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.animation.HereAccelerateDecelerateAltInterpolator;
import com.here.components.animation.HereDecelerateAltInterpolator;
import com.here.components.animation.HereDecelerateInterpolator;
import com.here.components.animation.HereWeightedAccelerateDecelerateInterpolator;

public class SwipeHintViewCircleAnimator {
    public static final int START_TIME_SCALE0 = 0;
    /**
     * Same 1166 ms as the arrow's second slide, so the circle and arrow travel left together.
     */
    public static final int START_TIME_POSITION0 = 1166;
    public static final int START_TIME_SCALE1 = 966;
    /**
     * Starts one millisecond after the first slide ends at 1166 + 666 = 1832 ms.
     */
    public static final int START_TIME_POSITION1 = 1833;
    public static final int START_TIME_ALPHA = 2366;
    public static final int DURATION_POSITION0 = 666;
    public static final int DURATION_SCALE1 = 100;
    public static final int DURATION_POSITION1 = 200;
    /**
     * The growth lasts as long as the first slide, and the fade as long as the settle-back.
     */
    public static final int DURATION_SCALE0 = DURATION_POSITION0;
    public static final int DURATION_ALPHA = DURATION_SCALE1;

    public static final float SCALE0_END = 1.1f;
    public static final float SCALE0_START = 0.75f;

    public static final float SCALE1_END = 1.f;

    /**
     * Values are in dp and are converted to pixels in the constructor; the 3 dp gap between them
     * gives the small rebound after the slide.
     */
    public static final float POSITION0_END_DP = -95.0f;
    public static final float POSITION1_END_DP = -92.0f;

    public static final float ALPHA_END = 0.f;
    public static final float ALPHA_START = 1.f;

    // Start
    public final @NonNull ObjectAnimator m_animatorScale0X;
    public final @NonNull ObjectAnimator m_animatorScale0Y;
    public final @NonNull ObjectAnimator m_animatorPosition0;
    // Middle
    public final @NonNull ObjectAnimator m_animatorScale1X;
    public final @NonNull ObjectAnimator m_animatorScale1Y;
    public final @NonNull ObjectAnimator m_animatorPosition1;
    // End
    public final @NonNull ObjectAnimator m_animatorAlpha;

    public final @NonNull View m_targetView;

    public SwipeHintViewCircleAnimator(@NonNull View targetView) {
        m_targetView = targetView;

        final DisplayMetrics metrics = m_targetView.getContext().getResources().getDisplayMetrics();
        // Converted once with the current display density; at density 3.0, -95 dp is -285 px and
        // -92 dp is -276 px.
        float position0EndPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, POSITION0_END_DP,
                metrics);
        float position1EndPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, POSITION1_END_DP,
                metrics);

        // Start
        m_animatorScale0X = ObjectAnimator.ofFloat(m_targetView, "scaleX",
                SCALE0_START, SCALE0_END);
        // Both scale steps carry explicit start values, so the second always begins at 1.1 even
        // though both animate the same scaleX and scaleY properties. For that reason start does
        // not reset the scale.
        m_animatorScale0X.setDuration(DURATION_SCALE0);
        m_animatorScale0X.setInterpolator(new HereDecelerateInterpolator());
        m_animatorScale0X.setStartDelay(START_TIME_SCALE0);

        m_animatorScale0Y = ObjectAnimator.ofFloat(m_targetView, "scaleY",
                SCALE0_START, SCALE0_END);
        m_animatorScale0Y.setDuration(DURATION_SCALE0);
        m_animatorScale0Y.setInterpolator(new HereDecelerateInterpolator());
        m_animatorScale0Y.setStartDelay(START_TIME_SCALE0);

        m_animatorPosition0 = ObjectAnimator.ofFloat(m_targetView, "translationX",
            position0EndPx);
        // The first slide gives only an end value, so it runs from the translation present when it
        // starts, which start resets to 0.
        m_animatorPosition0.setDuration(DURATION_POSITION0);
        m_animatorPosition0.setInterpolator(new HereWeightedAccelerateDecelerateInterpolator());
        m_animatorPosition0.setStartDelay(START_TIME_POSITION0);

        // Middle
        m_animatorScale1X = ObjectAnimator.ofFloat(m_targetView, "scaleX",
                SCALE0_END, SCALE1_END);
        m_animatorScale1X.setDuration(DURATION_SCALE1);
        m_animatorScale1X.setInterpolator(new HereDecelerateAltInterpolator());
        m_animatorScale1X.setStartDelay(START_TIME_SCALE1);

        m_animatorScale1Y = ObjectAnimator.ofFloat(m_targetView, "scaleY",
                SCALE0_END, SCALE1_END);
        m_animatorScale1Y.setDuration(DURATION_SCALE1);
        m_animatorScale1Y.setInterpolator(new HereDecelerateAltInterpolator());
        m_animatorScale1Y.setStartDelay(START_TIME_SCALE1);

        m_animatorPosition1 = ObjectAnimator.ofFloat(m_targetView, "translationX",
            position0EndPx, position1EndPx);
        // Starts explicitly from position0EndPx, so the rebound does not depend on where the first
        // slide actually stopped.
        m_animatorPosition1.setDuration(DURATION_POSITION1);
        m_animatorPosition1.setInterpolator(new HereAccelerateDecelerateAltInterpolator());
        m_animatorPosition1.setStartDelay(START_TIME_POSITION1);

        // End
        m_animatorAlpha = ObjectAnimator.ofFloat(m_targetView, "alpha",
             ALPHA_START, ALPHA_END);
        m_animatorAlpha.setDuration(DURATION_ALPHA);
        m_animatorAlpha.setInterpolator(new HereDecelerateAltInterpolator());
        m_animatorAlpha.setStartDelay(START_TIME_ALPHA);
    }

    public void start() {
        // Alpha and translation are reset so that a restart after a fade or slide begins visible
        // and at the origin.
        m_targetView.setAlpha(1.f);
        m_targetView.setTranslationX(0.f);

        m_animatorScale0X.start();
        m_animatorScale0Y.start();

        m_animatorScale1X.start();
        m_animatorScale1Y.start();

        m_animatorPosition0.start();

        m_animatorPosition1.start();

        m_animatorAlpha.start();
    }

    public boolean isStarted() {
        return m_animatorScale0X.isStarted()
               || m_animatorScale0Y.isStarted()
               || m_animatorScale1X.isStarted()
               || m_animatorScale1Y.isStarted()
               || m_animatorPosition0.isStarted()
               || m_animatorPosition1.isStarted()
               || m_animatorAlpha.isStarted();
    }

    /**
     * Counts only animators past their start delay, so between steps, such as from 666 ms to 966
     * ms, none of the circle's animators is running.
     */
    public boolean isRunning() {
        return m_animatorScale0X.isRunning()
               || m_animatorScale0Y.isRunning()
               || m_animatorScale1X.isRunning()
               || m_animatorScale1Y.isRunning()
               || m_animatorPosition0.isRunning()
               || m_animatorPosition1.isRunning()
               || m_animatorAlpha.isRunning();
    }

    public void cancel() {
        m_animatorScale0X.cancel();
        m_animatorScale0Y.cancel();
        m_animatorScale1X.cancel();
        m_animatorScale1Y.cancel();
        m_animatorPosition0.cancel();
        m_animatorPosition1.cancel();
        m_animatorAlpha.cancel();
    }

    /**
     * cancel freezes the circle mid-step. After start, end sets every animator's final value in
     * order, leaving the circle at -92 dp, scale 1.0 and alpha 0.
     */
    public void end() {
        m_animatorScale0X.end();
        m_animatorScale0Y.end();
        m_animatorScale1X.end();
        m_animatorScale1Y.end();
        m_animatorPosition0.end();
        m_animatorPosition1.end();
        m_animatorAlpha.end();
    }

}
