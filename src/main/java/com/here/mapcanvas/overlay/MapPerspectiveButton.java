/*
 * Two-position toggle that slides a highlight view under either the 2D or the 3D label and tracks
 * which perspective is shown. Target offsets come from child geometry in onLayout, so setMode
 * before layout only records a pending mode. onMeasure clears the laid-out flag, which forces that
 * path until the next layout. Clicks toggle the mode; an animated change records the new mode only
 * when the slide ends, while an instant one records it at once.
 */
package com.here.mapcanvas.overlay;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.here.components.animation.AnimationUtils;
import com.here.components.data.PerspectiveMode;
import com.here.components.mapcanvas.R;
import com.here.components.widget.TransitionStyle;

public class MapPerspectiveButton extends FrameLayout {

    private View routeMode2dText;
    private View routeMode3dText;
    private View selectionHighlight;
    private ObjectAnimator translationAnimator;
    private TransitionStyle pendingAnimation;
    private PerspectiveMode pendingMode;
    private int position2d;
    private int position3d;
    private boolean laidOut;
    private PerspectiveMode currentMode;


    private Animator.AnimatorListener animationListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {
            // pass
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // pass
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The mode is decided from where the highlight stopped, by comparing its final
            // translation with the 2D offset; any other position counts as 3D.
            currentMode = (selectionHighlight.getTranslationX() == position2d)
                    ? PerspectiveMode.IS_2D : PerspectiveMode.IS_3D;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // pass
        }
    };

    public MapPerspectiveButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapPerspectiveButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMode();
            }
        });

        if (isInEditMode()) {
            // pass
        }
    }

    public void toggleMode() {
        // A null current mode counts as not 2D, so the first toggle goes to 2D.
        setMode(
                (currentMode == PerspectiveMode.IS_2D) ? PerspectiveMode.IS_3D : PerspectiveMode.IS_2D,
                TransitionStyle.ANIMATED
        );
    }

    public void setMode(PerspectiveMode mode, TransitionStyle animated) {
        // Before layout the offsets are unknown. A later call overwrites an earlier pending one,
        // and onLayout applies the latest.
        if (!laidOut) {
            pendingMode = mode;
            pendingAnimation = animated;
            return;
        }

        float translateX;
        if (mode == PerspectiveMode.IS_2D) {
            translateX = position2d;
        }
        else {
            translateX = position3d;
        }

        if (animated == TransitionStyle.ANIMATED) {
            // The slide starts from the current translation, so a slide interrupted midway
            // continues from where it is.
            translationAnimator.setFloatValues(selectionHighlight.getTranslationX(), translateX);
            translationAnimator.start();
        }
        else {
            selectionHighlight.setTranslationX(translateX);
            currentMode = mode;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        routeMode2dText = findViewById(R.id.routeModeToggle2dText);
        routeMode3dText = findViewById(R.id.routeModeToggle3dText);
        selectionHighlight = findViewById(R.id.selectionHighlight);
        translationAnimator = AnimationUtils.slideAnimator(selectionHighlight, "translationX");
        translationAnimator.addListener(animationListener);
        // The view is not laid out yet, so this only stores 3D as the pending mode, which the
        // first onLayout applies instantly.
        setMode(PerspectiveMode.IS_3D, TransitionStyle.INSTANT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int midpoint2d = routeMode2dText.getLeft() + routeMode2dText.getMeasuredWidth() / 2;
        int midpoint3d = routeMode3dText.getLeft() + routeMode3dText.getMeasuredWidth() / 2;
        // Centres the highlight under each label. Example: a 2D label at left 10 with width 40 has
        // midpoint 30, and a highlight 20 wide gives position2d 30 - 10 = 20.
        position2d = midpoint2d - selectionHighlight.getMeasuredWidth() / 2;
        position3d = midpoint3d - selectionHighlight.getMeasuredWidth() / 2;
        laidOut = true;

        if (pendingMode != null) {
            setMode(pendingMode, pendingAnimation);
            pendingMode = null;
            pendingAnimation = null;
        }
        else if (currentMode != null && !translationAnimator.isRunning()) {
            setMode(currentMode, TransitionStyle.INSTANT);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        laidOut = false;
    }
}
