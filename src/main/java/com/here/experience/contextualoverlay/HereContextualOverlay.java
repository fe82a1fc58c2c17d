/*
 * Draws and animates an overlay around a position marker: the marker, a ring drawn in onDraw, up
 * to four action buttons that spiral out from the marker, a close button, a bottom keyline and
 * optional bottom text. open() and close() move the state through CLOSED, OPENING, OPEN and
 * CLOSING, and every change is reported to each StateListener. Two linear ValueAnimators feed
 * progress into applyOpeningProgress and applyClosingProgress. These split the progress into
 * phases and set the marker scale, the ring radius read by onDraw, and each visible button's
 * transform through its ButtonAnimator. When the system animation scale is zero, the final
 * progress is applied at once. isOpenRequested holds the latest request, so onOpened and onClosed
 * only commit a state that still matches it.
 */
package com.here.experience.contextualoverlay;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.here.components.animation.Amplitude;
import com.here.components.animation.Animators;
import com.here.components.animation.Distance;
import com.here.components.animation.EaseInterpolator;
import com.here.components.animation.EnterInterpolator;
import com.here.components.animation.ExitInterpolator;
import com.here.components.animation.SlideInterpolator;
import com.here.components.animation.SpringInterpolator;
import com.here.components.animation.StandardInterpolator;
import com.here.components.animation.Timing;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.LabelVisibility;
import com.here.components.widget.OverlayView;
import com.here.experience.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * View class for showing contextually relevant overlay buttons around a position marker.
 * Supports annotating the marker with a text.
 */
public class HereContextualOverlay extends OverlayView {

    /**
     * Split points of the opening progress: the grow phase ends at FRONT, and the bounce phase
     * divides the rest by END. The two add up to 1, so bounceProgress reaches exactly 1 when
     * progress reaches 1.
     */
    private static final float MARKER_BOUNCE_FRONT_TIME = 0.6006006f;
    private static final float MARKER_BOUNCE_END_TIME = 0.3993994f;
    /**
     * Raw opening progress after which transparent buttons are made opaque.
     */
    private static final float MARKER_INITIAL_DELAY_TIME = 0.04954955f;
    private static final TimeInterpolator scaleOpenInterpolator = new EnterInterpolator();
    private static final TimeInterpolator alphaOpenInterpolator = new StandardInterpolator();
    private static final TimeInterpolator alphaCloseInterpolator = new ExitInterpolator();
    private static final TimeInterpolator scaleCloseInterpolator = new StandardInterpolator();
    /**
     * Drives the marker scale back down from 1.15 during the bounce phase of the opening
     * animation.
     */
    private static final TimeInterpolator markerBounceInterpolator
            = new SpringInterpolator.Builder()
                .buildForValues(1.15f,
                        1,
                        Amplitude.MEDIUM,
                        Timing.SHORT_BOUNCE,
                        266);

    private ValueAnimator bottomTextAlphaAnimator;
    private ValueAnimator bottomTextTranslationAnimator;
    /**
     * Latest request from open() or close(). The end handlers check it, so an animation that
     * finishes after the opposite request does not commit its own state.
     */
    private boolean isOpenRequested;
    /**
     * Set on an ACTION_DOWN that no child consumed, so that only a gesture starting on the bare
     * overlay can close it.
     */
    private boolean touchInside;
    private View contentView;
    private float driveButtonStartOffsetX;
    private float driveButtonStartOffsetY;
    private int markerInnerRadius;
    private int circleRadius;
    /**
     * Current ring radius in pixels, animated between markerInnerRadius and circleRadius +
     * circleGapSize and read by onDraw.
     */
    private float circleOffset;
    private int circleGapSize;
    private ImageView positionMarker;
    private View bottomKeyline;
    private TextView bottomText;
    private ContextualCircleDrawable circleDrawable;
    private TimeInterpolator scaleInterpolator;
    private TimeInterpolator offsetInterpolator;
    private ButtonAnimator driveButtonAnimator;
    private ButtonAnimator mapsButtonAnimator;
    private ButtonAnimator saveButtonAnimator;
    private ButtonAnimator shareButtonAnimator;
    private View closeButton;
    private final Rect clipRect = new Rect();
    /**
     * Buttons that take part in the animations, in the order maps, drive, save, share. Rebuilt
     * only by updateVisibleButtons, so visibility changes take effect on the next open from GONE
     * or on refreshButtons.
     */
    private final List<ButtonAnimator> visibleButtonAnimators = new ArrayList<>();
    private final ValueAnimator openAnimator = new ValueAnimator();
    private final ValueAnimator closeAnimator = new ValueAnimator();
    private boolean showCloseButton = true;

    private int touchSlop;
    /**
     * Fixed at construction. When false, the open and close paths jump straight to progress 1
     * instead of starting the animators.
     */
    private final boolean animationsEnabled;
    private final PointF touchDownPoint = new PointF();

    private State state = State.CLOSED;
    /**
     * Maps each MenuButton's view id back to its enum value; filled in initViews.
     */
    final SparseArray<MenuButton> buttonsById = new SparseArray<>();
    /**
     * Copy-on-write, so a listener may add or remove listeners while setState iterates over a
     * snapshot.
     */
    final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();

    private final ValueAnimator.AnimatorUpdateListener openUpdateListener =
            new FadeUpdateListener(this);
    private final ValueAnimator.AnimatorUpdateListener closeUpdateListener =
            new ScaleUpdateListener(this);
    private final Animator.AnimatorListener openListener =
            new OpenAnimatorListener(this);
    private final Animator.AnimatorListener closeListener =
            new CloseAnimatorListener(this);

    public HereContextualOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereContextualOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // ViewGroups skip onDraw by default; without this the ring would never be drawn.
        setWillNotDraw(false);
        setClickBehavior(OverlayView.ClickBehavior.DO_NOT_DISMISS);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // Both animators run linearly from 0 to 1 (a null interpolator means linear), so each
        // phase can apply its own easing to the raw progress.
        openAnimator.setFloatValues(0, 1);
        openAnimator.setDuration(666);
        openAnimator.setInterpolator(null);
        openAnimator.addUpdateListener(openUpdateListener);
        openAnimator.addListener(openListener);

        closeAnimator.setFloatValues(0, 1);
        closeAnimator.setDuration(400);
        closeAnimator.setInterpolator(null);
        closeAnimator.addUpdateListener(closeUpdateListener);
        closeAnimator.addListener(closeListener);

        // Read once: a zero duration scale, as set by the system animation setting, switches every
        // later open and close to the instant path.
        animationsEnabled = Animators.getDurationScale(openAnimator) > 0;
        initViews();
    }

    /**
     * Applies the opening animation: the marker, circle and buttons grow until
     * {@link #MARKER_BOUNCE_FRONT_TIME}, afterwards the marker and circle bounce back.
     */
    private void applyOpeningProgress(float progress) {
        // Example with progress 0.3: buttonProgress = 0.3 / 0.6006 ≈ 0.5. The marker scale runs
        // from 0.9 to 1.15, and the ring grows from markerInnerRadius to circleRadius +
        // circleGapSize as the eased value goes from 0 to 1.
        float progress1 = MARKER_BOUNCE_FRONT_TIME;
        if (progress <= progress1) { // Button and circle speed
            float buttonProgress = progress / progress1;
            float interpolatedButtonProgress = scaleOpenInterpolator.getInterpolation(buttonProgress);
            float scale = 0.9f + 0.25f * interpolatedButtonProgress;
            positionMarker.setScaleX(scale);
            positionMarker.setScaleY(scale);
            circleOffset = markerInnerRadius + (circleRadius - markerInnerRadius + circleGapSize) * interpolatedButtonProgress;
            // Buttons move only in this phase; in the bounce phase they stay where the end of this
            // phase left them.
            updateButtonPositions(progress, interpolatedButtonProgress);
        } else {
            // Marker bounce
            float bounceProgress = (progress - progress1) / MARKER_BOUNCE_END_TIME;
            // At bounceProgress 1 the interpolator gives 1 and the scale settles at about 1.0.
            float scale = 1.15f - markerBounceInterpolator.getInterpolation(bounceProgress) * 0.14999998f;
            positionMarker.setScaleX(scale);
            positionMarker.setScaleY(scale);
            float interpolatedScale = scaleInterpolator.getInterpolation(bounceProgress);
            // Shrinks the ring by the gap, from circleRadius + circleGapSize back to circleRadius,
            // so the ring ends at its resting radius.
            circleOffset = circleRadius + circleGapSize - interpolatedScale * circleGapSize;
        }

        invalidate();
    }

    /**
     * Rotates the visible buttons from their start towards their offset positions
     * and makes them opaque after a short initial delay.
     */
    private void updateButtonPositions(float progress, float interpolatedProgress) {
        // Map {0..1} to {-PI..0}
        double angle = (-Math.PI + Math.PI * (interpolatedProgress));
        // The button offset, scaled by progress, is rotated by this angle. At progress 0 the angle
        // is -PI and the translation is zero. At 0.5 the angle is -PI/2 and an offset (ox, oy)
        // gives (0.5·oy, -0.5·ox). At 1 the angle is 0 and the button sits exactly at its offset,
        // so the buttons spiral outward.
        final double cos = Math.cos(angle);
        final double sin = Math.sin(angle);
        for (ButtonAnimator animator : visibleButtonAnimators) {
            animator.applyOpening(interpolatedProgress, cos, sin);
            // Alpha is compared with the raw progress, not the eased one, so the delay is a fixed
            // share of the opening duration.
            if (animator.isTransparent() && progress >= MARKER_INITIAL_DELAY_TIME) {
                animator.makeOpaque();
            }
        }
    }

    /**
     * Closing has two phases. During the first quarter the marker grows from 1.0 to 1.1. Over the
     * remaining three quarters it shrinks from 1.1 to 0.5 while the buttons spiral back in. The
     * ring shrinks from circleRadius to markerInnerRadius over the whole progress.
     */
    private void applyClosingProgress(float progress) {
        float scale;
        if (progress < 0.25f) {
            // Marker bounce
            float bounceProgress = progress / 0.25f;
            float interpolatedProgress = scaleCloseInterpolator.getInterpolation(bounceProgress);
            scale = 1 + interpolatedProgress * 0.1f;
        } else {
            // Button and circle shrinking
            float buttonProgress = (progress - 0.25f) / 0.75f;
            float interpolatedProgress = alphaCloseInterpolator.getInterpolation(buttonProgress);
            scale = 1.1f - 0.6f * interpolatedProgress;
            updateButtonPositionsClosing(progress, interpolatedProgress);
        }

        positionMarker.setScaleX(scale);
        positionMarker.setScaleY(scale);
        float interpolatedOffset = offsetInterpolator.getInterpolation(progress);
        circleOffset = circleRadius - interpolatedOffset * (circleRadius - markerInnerRadius);
        invalidate();
    }

    /**
     * Reverses the opening spiral: the angle runs from 0 to PI while the offset shrinks by (1 -
     * progress). The button starts at its unrotated offset and ends at zero translation.
     */
    private void updateButtonPositionsClosing(float progress, float interpolatedProgress) {
        // Map {0..1} to {0..PI}
        double angle = Math.PI * interpolatedProgress;
        final double cos = Math.cos(angle);
        final double sin = Math.sin(angle);
        for (ButtonAnimator animator : visibleButtonAnimators) {
            animator.applyClosing(interpolatedProgress, cos, sin);
            // Buttons are hidden only at the very end of the closing progress, after they have
            // nearly reached the marker.
            if (!animator.isTransparent() && progress >= 0.95875f) {
                animator.makeTransparent();
            }
        }
    }

    /**
     * Shows the labels of the visible buttons with animation, then brings in the bottom text.
     */
    final void resetButtons() {
        for (ButtonAnimator animator : visibleButtonAnimators) {
            animator.showLabelAnimated();
        }

        showBottomText();
    }

    private void showBottomText() {
        // Does nothing when the text is empty, so a GONE bottom text is never faded in.
        if (!TextUtils.isEmpty(bottomText.getText())) {
            bottomTextAlphaAnimator.setFloatValues(1);
            bottomTextAlphaAnimator.setInterpolator(alphaOpenInterpolator);
            bottomTextAlphaAnimator.setDuration(100);
            bottomTextAlphaAnimator.setStartDelay(0);
            bottomTextAlphaAnimator.start();

            // The slide interpolator is built from the current translation, so text that is partly
            // moved slides to 0 from where it is.
            TimeInterpolator avatarInterpolator = (TimeInterpolator) new SlideInterpolator.Builder()
                    .build(getContext(),
                            Distance.MEDIUM,
                            bottomText.getTranslationY(),
                            0,
                            266);
            bottomTextTranslationAnimator.setInterpolator(avatarInterpolator);
            bottomTextTranslationAnimator.setDuration(266);
            bottomTextTranslationAnimator.setFloatValues(0);
            bottomTextTranslationAnimator.setStartDelay(0);
            bottomTextTranslationAnimator.start();
        }
    }

    /**
     * Only buttons whose views are VISIBLE at this moment are included; later calls to
     * setButtonVisible are ignored until this runs again.
     */
    private void updateVisibleButtons() {
        visibleButtonAnimators.clear();
        if (mapsButtonAnimator.isVisible()) {
            visibleButtonAnimators.add(mapsButtonAnimator);
        }
        if (driveButtonAnimator.isVisible()) {
            visibleButtonAnimators.add(driveButtonAnimator);
        }
        if (saveButtonAnimator.isVisible()) {
            visibleButtonAnimators.add(saveButtonAnimator);
        }
        if (shareButtonAnimator.isVisible()) {
            visibleButtonAnimators.add(shareButtonAnimator);
        }
    }

    /**
     * Commits OPEN only if close() was not called while opening.
     */
    final void onOpened() {
        if (isOpenRequested) {
            setState(State.OPEN);
        }
    }

    /**
     * Hides the view and commits CLOSED only if open() was not called while closing; otherwise the
     * overlay stays visible for the reopen.
     */
    final void onClosed() {
        if (!isOpenRequested) {
            setVisibility(View.GONE);
            setState(State.CLOSED);
        }
    }

    private void setState(State newState) {
        state = newState;
        for (StateListener listener : stateListeners) {
            listener.onStateChanged(state);
        }
    }

    /**
     * May run more than once: a second call removes the inflated content and clears buttonsById
     * before inflating again, so no stale views or ids remain. All view, animator and size fields
     * are reassigned here.
     */
    public void initViews() {
        if (contentView != null) {
            removeView(contentView);
            contentView = null;
            buttonsById.clear();
        }
        LayoutInflater.from(getContext()).inflate(R.layout.here_contextual_overlay_contents,
                this);
        contentView = findViewById(R.id.contextualOverlayContents);
        ViewUtils.applyDefaults(contentView);
        setOpacityMaskAlpha(0.95f);

        Resources res = getResources();

        circleDrawable = new ContextualCircleDrawable();
        circleDrawable.setStrokeWidth(res.getDimensionPixelSize(R.dimen.contextual_menu_circle_stroke_width));
        circleRadius = res.getDimensionPixelSize(R.dimen.contextual_menu_circle_radius);
        circleDrawable.setRadius(circleRadius);
        circleDrawable.setGapSize(res.getDimensionPixelSize(R.dimen.contextual_menu_circle_gap_size));

        // The gap size follows the animation Distance.SMALL rather than the gap dimension given to
        // the drawable above.
        circleGapSize = Distance.SMALL.toPixels(getContext());

        // Used in the bounce phase of the opening to move the ring from circleRadius +
        // circleGapSize to circleRadius.
        scaleInterpolator = new SpringInterpolator.Builder()
                .build(getContext(),
                        Distance.SMALL,
                        circleRadius + circleGapSize,
                        circleRadius,
                        Timing.SHORT_BOUNCE,
                        266);

        // 6 dp in pixels: the ring radius at rest inside the marker, where both animations start
        // or end.
        markerInnerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f,
                getResources().getDisplayMetrics());

        // Eases the ring radius from circleRadius to markerInnerRadius over the 400 ms close.
        offsetInterpolator = (TimeInterpolator) new EaseInterpolator.Builder()
                .build(getContext(),
                        Distance.SMALL,
                        circleRadius,
                        markerInnerRadius,
                        Timing.SHORT,
                        400);

        positionMarker = (ImageView) findViewById(R.id.positionMarker);
        bottomKeyline = findViewById(R.id.bottomKeyline);
        bottomText = (TextView) findViewById(R.id.contextualMenuBottomText);

        // Each ButtonAnimator takes its button's layout translation as its default offset until
        // setButtonOffset changes it.
        driveButtonAnimator = new ButtonAnimator((HereBouncyImageButton) findViewById(R.id
                .contextualMenuDriveButton));
        mapsButtonAnimator = new ButtonAnimator((HereBouncyImageButton) findViewById(R.id
                .contextualMenuMapsButton));
        saveButtonAnimator = new ButtonAnimator((HereBouncyImageButton) findViewById(R.id
                .contextualMenuSaveButton));
        shareButtonAnimator = new ButtonAnimator((HereBouncyImageButton) findViewById(R.id
                .contextualMenuShareButton));

        closeButton = findViewById(R.id.contextualMenuCloseButton);

        driveButtonStartOffsetX = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, -20f,
                getResources().getDisplayMetrics());
        driveButtonStartOffsetY = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, -59f,
                getResources().getDisplayMetrics());

        // One shared listener for all five buttons, including CLOSE; the same loop fills
        // buttonsById.
        final ButtonClickListener buttonClickListener = new ButtonClickListener(this);
        for (MenuButton b : MenuButton.values()) {
            findViewById(b.buttonId).setOnClickListener(buttonClickListener);
            buttonsById.append(b.buttonId, b);
        }

        // Created once per inflation and reused by showBottomText and the closing path, which only
        // change target, timing and interpolator before each start.
        bottomTextAlphaAnimator = Animators.ofFloat(bottomText, "alpha");
        bottomTextTranslationAnimator = Animators.ofFloat(bottomText, "translationY");

        bottomText.setVisibility(GONE);

        // Sample text so the layout preview shows the bottom text.
        if (isInEditMode()) {
            setBottomText("Example Street 1\n12345 Sample City");
        }
    }

    /**
     * Sets the final translation that the button reaches when fully open. CLOSE has no
     * ButtonAnimator, so passing it throws IllegalArgumentException.
     */
    public void setButtonOffset(MenuButton button, float x, float y) {
        ButtonAnimator animator;
        switch (button) {
        case DRIVE:
            animator = driveButtonAnimator;
            break;
        case MAPS:
            animator = mapsButtonAnimator;
            break;
        case SAVE:
            animator = saveButtonAnimator;
            break;
        case SHARE:
            animator = shareButtonAnimator;
            break;
        default:
            throw new IllegalArgumentException("Unsupported case " + button);
        }
        if (animator != null) {
            animator.setOffsetX(x);
            animator.setOffsetY(y);
        }
    }

    /**
     * Only the view's visibility changes; use refreshButtons while open to relayout the visible
     * set.
     */
    public void setButtonVisible(MenuButton button, boolean visible) {
        findViewById(button.buttonId).setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * A listener that is already registered is not added again, so it is notified only once per
     * change.
     */
    public void addStateListener(StateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    @Override
    protected ValueAnimator startClosingAnimation() {
        // The fade and the other secondary animations start 100 ms after the close.
        ValueAnimator animator = getFadeAnimator();
        animator.setStartDelay(100);
        animator.setInterpolator(alphaCloseInterpolator);
        animator.setDuration(300);

        // Saves the current button scale so that applyClosing eases from it to 0.5, even when
        // closing starts in the middle of an opening.
        for (ButtonAnimator buttonAnimator : visibleButtonAnimators) {
            buttonAnimator.saveInitialScale();
            buttonAnimator.hideLabelAnimated();
        }

        if (showCloseButton) {
            closeButton
                    .animate()
                    .alpha(0)
                    .setInterpolator(alphaCloseInterpolator)
                    .setDuration(300)
                    .setStartDelay(100)
                    .start();

        }
        bottomKeyline
                .animate()
                .scaleX(0)
                .setInterpolator(alphaCloseInterpolator)
                .setDuration(300)
                .setStartDelay(100)
                .setListener(null)
                .start();

        if (bottomText.getVisibility() == View.VISIBLE) {
            bottomTextAlphaAnimator.setFloatValues(0);
            bottomTextAlphaAnimator.setInterpolator(scaleCloseInterpolator);
            bottomTextAlphaAnimator.setDuration(300);
            bottomTextAlphaAnimator.setStartDelay(100);
            bottomTextAlphaAnimator.start();

            // Eases the text from its current translation to driveButtonStartOffsetY over 400 ms.
            TimeInterpolator textInterpolator = (TimeInterpolator) new EaseInterpolator.Builder()
                    .buildForValues(getContext(),
                            bottomText.getTranslationY(),
                            driveButtonStartOffsetY,
                            400);
            bottomTextTranslationAnimator.setInterpolator(textInterpolator);
            bottomTextTranslationAnimator.setDuration(400);
            bottomTextTranslationAnimator.setFloatValues(driveButtonStartOffsetY);
            bottomTextTranslationAnimator.start();

        }

        if (animationsEnabled) {
            closeAnimator.start();
        } else {
            applyClosingProgress(1);
            onClosed();
        }

        return super.startClosingAnimation();
    }

    public void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    /**
     * Starts opening animation immediately without any delay.
     */
    public void open() {
        // Set before the state check so a close that ends during this call sees the request;
        // onClosed then leaves the overlay visible.
        isOpenRequested = true;
        // Ignored when already OPENING or OPEN; reopening from CLOSING continues from the current
        // transforms.
        if (state != State.CLOSED && state != State.CLOSING) {
            return;
        }
        // Stops the close so its updates cannot fight the opening.
        closeAnimator.cancel();

        // Only a fully closed overlay is reset to its starting pose and has its visible-button
        // list rebuilt; a reopen from CLOSING skips this and animates from where the close left
        // off.
        if (getVisibility() == View.GONE) {
            bottomKeyline.setScaleX(0);

            positionMarker.setScaleX(0.9f);
            positionMarker.setScaleY(0.9f);

            updateVisibleButtons();
            for (ButtonAnimator buttonAnimator : visibleButtonAnimators) {
                buttonAnimator.reset();
            }

            bottomText.setAlpha(0);
            bottomText.setTranslationY(driveButtonStartOffsetX);

            closeButton.setAlpha(0);
        }

        // The opening scale runs from this saved value to 1, so buttons reset to 0.5 grow from
        // half size.
        for (ButtonAnimator buttonAnimator : visibleButtonAnimators) {
            buttonAnimator.saveInitialScale();
        }

        setBackgroundColor(getDefaultBackgroundColor());
        setVisibility(View.VISIBLE);

        setState(State.OPENING);

        startOpeningAnimation();
    }

    @Override
    protected void startOpeningAnimation() {
        ValueAnimator animator = getFadeAnimator();
        animator.setInterpolator(scaleOpenInterpolator);
        animator.setStartDelay(0);
        // Fade animator settings are applied before calling the superclass, which starts the fade.
        super.startOpeningAnimation();

        bottomKeyline
                .animate()
                .scaleX(1)
                .setInterpolator(scaleOpenInterpolator)
                .setDuration(400)
                .setListener(new ScaleEndListener(this))
                .start();

        if (showCloseButton) {
            closeButton
                    .animate()
                    .alpha(1)
                    .setInterpolator(scaleOpenInterpolator)
                    .setDuration(400)
                    .start();
        }

        if (animationsEnabled) {
            openAnimator.start();
        } else {
            resetButtons();
            updateButtonPositions(1, 1);

            applyOpeningProgress(1);
            onOpened();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = super.dispatchTouchEvent(ev);
        // Touches handled by a child, or delivered while not VISIBLE, are passed through
        // unchanged.
        if (result || getVisibility() != View.VISIBLE) {
            return result;
        }

        int actionMasked = ev.getAction();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // Keeps parents from taking over the gesture so that the matching UP reaches this
            // view.
            requestDisallowInterceptTouchEvent(true);
            touchInside = true;

            touchDownPoint.x = ev.getX();
            touchDownPoint.y = ev.getY();
        } else if (actionMasked == MotionEvent.ACTION_CANCEL
                || actionMasked == MotionEvent.ACTION_UP) {
            if (touchInside) {
                touchInside = false;

                // Counts as a tap only if the pointer moved less than touchSlop on both axes; a
                // tap on the bare overlay closes it.
                if (Math.abs(touchDownPoint.x - ev.getX()) < touchSlop
                        && Math.abs(touchDownPoint.y - ev.getY()) < touchSlop) {
                    close();
                }
            }
        }

        // Every event not handled by a child is consumed while visible, so touches never reach
        // views below the overlay.
        return true;
    }

    /**
     * Only acts when fully OPEN and not GONE. It rebuilds the visible set and snaps the buttons,
     * marker and ring to their open pose, using the same order as the instant opening path.
     */
    public void refreshButtons() {
        if (state == State.OPEN && getVisibility() != View.GONE) {
            updateVisibleButtons();
            resetButtons();
            updateButtonPositions(1, 1);
            applyOpeningProgress(1);
        }
    }

    /**
     * Starts the closing animation if the overlay is open or opening.
     */
    public void close() {
        isOpenRequested = false;
        // Ignored when CLOSED or CLOSING. The flag is still cleared, so an opening that ends later
        // will not commit OPEN.
        if (state == State.OPEN || state == State.OPENING) {
            setState(State.CLOSING);
            startClosingAnimation();
        }
    }

    public CharSequence getBottomText() {
        return bottomText.getText();
    }

    public State getState() {
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.getClipBounds(clipRect);

        // The ring is centred on the marker. The marker's vertical translation is included but its
        // horizontal translation is not.
        circleDrawable.setRadius(circleOffset);
        circleDrawable.setCenter(positionMarker.getLeft() + positionMarker.getWidth() / 2f,
                positionMarker.getTop() + positionMarker.getTranslationY()
                        + positionMarker.getHeight() / 2f);
        circleDrawable.draw(canvas);
    }

    /**
     * An empty or null text hides the view. While OPEN, new text is animated in at once; in other
     * states it appears through resetButtons or stays as set by open().
     */
    public void setBottomText(String text) {
        bottomText.setText(text);

        bottomText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);

        if (state == State.OPEN) {
            showBottomText();
        }
    }

    public void setCircleBottomHalfColor(int color) {
        circleDrawable.setBottomHalfColor(color);
    }

    public void setCircleRadius(int radius) {
        circleRadius = radius;
    }

    public void setCircleTopHalfColor(int color) {
        circleDrawable.setTopHalfColor(color);
    }

    public void setPositionMarkerDrawable(Drawable drawable) {
        positionMarker.setImageDrawable(drawable);
    }

    public void setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    public interface StateListener {
        void onButtonClicked(MenuButton button);

        void onStateChanged(State state);
    }

    /**
     * Each value carries the id of its button view in the inflated layout, used for visibility,
     * click wiring and the buttonsById lookup.
     */
    public enum MenuButton {
        MAPS(R.id.contextualMenuMapsButton),
        DRIVE(R.id.contextualMenuDriveButton),
        SHARE(R.id.contextualMenuShareButton),
        SAVE(R.id.contextualMenuSaveButton),
        CLOSE(R.id.contextualMenuCloseButton);

        private int buttonId;

        MenuButton(int buttonId) {
            this.buttonId = buttonId;
        }
    }

    public enum State {
        CLOSED,
        CLOSING,
        OPENING,
        OPEN,
    }

    /**
     * Holds one button's target offset and the scale saved at the start of an animation, and
     * applies the opening and closing transforms for a given eased progress and rotation.
     */
    private static final class ButtonAnimator {

        private final PointF offset = new PointF();
        private HereBouncyImageButton button;
        /**
         * Scale saved at the start of an opening or closing animation.
         */
        private float initialScale;

        public ButtonAnimator(HereBouncyImageButton button) {
            this.button = button;
            offset.x = button.getTranslationX();
            offset.y = button.getTranslationY();
        }

        /**
         * Starting pose for an opening from GONE: label hidden at once, half size, no translation
         * and fully opaque.
         */
        public void reset() {
            button.hideLabel(LabelVisibility.INSTANT);
            button.setScaleX(1 / 2f);
            button.setScaleY(1 / 2f);
            button.setTranslationX(0);
            button.setTranslationY(0);
            button.setAlpha(1);
        }

        public void setOffsetX(float offsetX) {
            offset.x = offsetX;
        }

        void applyOpening(float progress, double cos, double sin) {
            // Linear from initialScale at progress 0 to 1 at progress 1.
            float s = initialScale + (1 - initialScale) * progress;
            button.setScaleX(s);
            button.setScaleY(s);

            float x = offset.x * progress;
            float y = offset.y * progress;
            // Standard 2D rotation of the scaled offset by the angle whose cosine and sine are
            // given.
            button.setTranslationX((float) (x * cos - y * sin));
            button.setTranslationY((float) (y * cos + x * sin));
        }

        void hideLabelAnimated() {
            button.hideLabel(LabelVisibility.ANIMATED);
        }

        public void setOffsetY(float offsetY) {
            offset.y = offsetY;
        }

        void applyClosing(float progress, double cos, double sin) {
            float s;
            s = 1 / 2f;
            // Linear from initialScale at progress 0 to 0.5 at progress 1; the assignment above
            // only supplies the 0.5 end value.
            s = initialScale - (initialScale - s) * progress;

            button.setScaleX(s);
            button.setScaleY(s);

            float x = (1 - progress) * offset.x;
            float y = (1 - progress) * offset.y;

            button.setTranslationX((float) (x * cos - y * sin));
            button.setTranslationY((float) (y * cos + x * sin));
        }

        public void showLabelAnimated() {
            button.showLabel(LabelVisibility.ANIMATED);
        }

        public boolean isVisible() {
            return button.getVisibility() == View.VISIBLE;
        }

        void saveInitialScale() {
            initialScale = button.getScaleX();
        }

        public void makeTransparent() {
            button.setAlpha(0);
        }

        public boolean isTransparent() {
            // Exact comparison: only alpha set to 0, as makeTransparent does, counts as
            // transparent.
            return button.getAlpha() == 0;
        }

        public void makeOpaque() {
            button.setAlpha(1);
        }
    }

}
