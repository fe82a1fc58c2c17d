/*
 * Two-label 2D/3D toggle that slides a highlight view under the selected label. Label centres are
 * known only after layout, so setMode stores a requested mode as pending until onLayout has
 * computed the two target offsets. onMeasure clears the laid-out flag, which forces that wait
 * again after each measure. Clicks and toggleMode move the highlight with a translationX animator,
 * while instant changes set the translation and currentMode directly.
 */
package com.here.mapcanvas.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.here.components.animation.AnimatorUtils;
import com.here.components.data.Perspective;
import com.here.components.widget.AnimationMode;

/**
 * Custom button that allows toggling 2D/3D perspective mode.
 */
public class MapPerspectiveButton extends FrameLayout {

    private ObjectAnimator translationAnimator;
    private View twoDLabel;
    private View threeDLabel;
    View highlightView;
    int offset2D;
    private int offset3D;
    /**
     * Stays null until the first instant setMode, which onLayout performs for the 3D mode
     * requested in onFinishInflate.
     */
    Perspective currentMode;
    /**
     * True only between onLayout and the next onMeasure.
     */
    private boolean laidOut;
    private Animator.AnimatorListener animatorListener = new ToggleAnimatorListener(this);
    private Perspective pendingMode;
    private AnimationMode pendingAnimation;

    /**
     * Constructor.
     *
     * @param context The context of the view.
     * @param attrs The attributes.
     */
    public MapPerspectiveButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor.
     *
     * @param context The context of the view.
     * @param attrs The attributes.
     * @param defStyle A default style to use.
     */
    public MapPerspectiveButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnClickListener(new ToggleClickListener(this));
        if (!isInEditMode()) {
        }
    }

    /**
     * On the animated path this method leaves currentMode as it is; only the instant path assigns
     * it.
     */
    private void setMode(Perspective mode, AnimationMode animation) {
        if (!laidOut) {
            // positions are known only after layout, so apply the mode later
            pendingMode = mode;
            pendingAnimation = animation;
            return;
        }
        final float selectionOffset;
        if (mode == Perspective.IS_2D) {
            selectionOffset = offset2D;
        } else {
            selectionOffset = offset3D;
        }
        if (animation == AnimationMode.ANIMATED) {
            // Starts from the present translation, so a toggle during a running animation
            // continues from where the highlight is.
            translationAnimator.setFloatValues(highlightView.getTranslationX(), selectionOffset);
            translationAnimator.start();
        } else {
            highlightView.setTranslationX(selectionOffset);
            currentMode = mode;
        }
    }

    public final void toggleMode() {
        // While currentMode is still null, this picks IS_2D.
        final Perspective nextMode = currentMode == Perspective.IS_2D
            ? Perspective.IS_3D
            : Perspective.IS_2D;

        setMode(nextMode, AnimationMode.ANIMATED);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        twoDLabel = (View) findViewById(R.id.routeModeToggle2dText);
        threeDLabel = (View) findViewById(R.id.routeModeToggle3dText);
        highlightView = (View) findViewById(R.id.selectionHighlight);
        translationAnimator = AnimatorUtils.createAnimator(highlightView, "translationX");
        translationAnimator.addListener(animatorListener);

        // Stored as pending, because laidOut is still false at inflation.
        setMode(Perspective.IS_3D, AnimationMode.INSTANT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int centerLeft = twoDLabel.getLeft() + twoDLabel.getMeasuredWidth() / 2;
        int centerRight = threeDLabel.getLeft() + threeDLabel.getMeasuredWidth() / 2;

        // Centres the highlight under each label. For example, a label at left 10 with width 40
        // has its centre at 30, and a highlight 20 wide gives an offset of 20.
        offset2D = centerLeft - highlightView.getMeasuredWidth() / 2;
        offset3D = centerRight - highlightView.getMeasuredWidth() / 2;

        laidOut = true;
        if (pendingMode != null) {
            setMode(pendingMode, pendingAnimation);
            pendingMode = null;
            pendingAnimation = null;
        } else if (currentMode != null && !translationAnimator.isRunning()) {
            setMode(currentMode, AnimationMode.INSTANT);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Any setMode between this measure and the following layout is stored as pending, because
        // the offsets may change.
        laidOut = false;
    }
}
