/*
 * Shows a dimmed full-screen overlay with a contextual menu around a position marker: a circle
 * drawn around the marker, up to four action buttons that swing out along an arc, a close button,
 * a keyline and a bottom text. open() and close() record the wanted direction in wantOpen and move
 * the state through CLOSED, OPENING, OPEN and CLOSING, and every setState call is broadcast to the
 * registered listeners. Two linear ValueAnimators run from 0 to 1. Their update listeners turn the
 * fraction into marker scale, button scale and translation, and currentOffset, which onDraw uses
 * as the circle radius. When the animator duration scale is zero, the end pose is applied at once
 * instead of animating.
 */
package com.here.app.components.widget;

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

import com.here.app.maps.R;
import com.here.components.animation.AnimationDistance;
import com.here.components.animation.AnimatorUtils;
import com.here.components.animation.BounceMotionInterpolator;
import com.here.components.animation.BounceStrength;
import com.here.components.animation.EaseMotionInterpolator;
import com.here.components.animation.EasingType;
import com.here.components.animation.EnterInterpolator;
import com.here.components.animation.ExitInterpolator;
import com.here.components.animation.FadeInterpolator;
import com.here.components.animation.MotionInterpolator;
import com.here.utils.Preconditions;
import com.here.components.widget.AnimationMode;
import com.here.components.widget.DimmingOverlay;
import com.here.components.widget.HereBouncyImageButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Touches that no child handles are consumed by dispatchTouchEvent, and a tap there closes the
 * menu; button clicks go to one shared click listener set up in initViews.
 */
public class HereContextualOverlay extends DimmingOverlay {

    /**
     * Only setState broadcasts a state; onCloseFinished sets CLOSED without a broadcast when a
     * reopen is pending, and then goes straight on to OPENING.
     */
    public static enum OverlayState {
        CLOSED, CLOSING, OPENING, OPEN;
    }

    /**
     * Each constant holds the view id of its button; initViews uses these ids to attach the click
     * listener and to fill buttonsById.
     */
    public static enum ContextualButton {
        MAPS(R.id.contextualMenuMapsButton),
        DRIVE(R.id.contextualMenuDriveButton),
        SHARE(R.id.contextualMenuShareButton),
        SAVE(R.id.contextualMenuSaveButton),
        CLOSE(R.id.contextualMenuCloseButton);

        private ContextualButton(int buttonResId) {
            this.buttonResId = buttonResId;
        }
        private int buttonResId;
    }

    /**
     * onStateChanged is called synchronously on every setState, in registration order.
     */
    public interface OverlayListener {
        void onStateChanged(OverlayState state);
        void onButtonClicked(ContextualButton button);
    }

    /**
     * The animator interpolator is null, so the fraction grows linearly; applyOpenProgress applies
     * its own per-phase interpolators.
     */
    private final ValueAnimator.AnimatorUpdateListener openUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            HereContextualOverlay.this.applyOpenProgress(animation.getAnimatedFraction());
        }
    };
    private final ValueAnimator.AnimatorUpdateListener closeUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            HereContextualOverlay.this.applyCloseProgress(animation.getAnimatedFraction());
        }
    };
    private static final TimeInterpolator openInterpolator = new EnterInterpolator();
    private static final TimeInterpolator textFadeInInterpolator = new FadeInterpolator();
    private final Animator.AnimatorListener openListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationCancel(Animator animation) {
        }
        @Override
        public void onAnimationEnd(Animator animation) {
            // Button texts and the bottom text are shown only if the open is still wanted when the
            // animation ends.
            if (wantOpen) {
                HereContextualOverlay.this.resetButtons();
            }
            HereContextualOverlay.this.onOpenFinished();
        }
        @Override
        public void onAnimationRepeat(Animator animation) {
        }
        @Override
        public void onAnimationStart(Animator animation) {
        }
    };
    private static final TimeInterpolator closeInterpolator = new ExitInterpolator();
    private static final TimeInterpolator textFadeInterpolator = new FadeInterpolator();
    private final Animator.AnimatorListener closeListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationCancel(Animator animation) {
        }
        @Override
        public void onAnimationEnd(Animator animation) {
            // onCloseFinished decides whether to hide the overlay or reopen it, depending on
            // wantOpen.
            HereContextualOverlay.this.onCloseFinished();
        }
        @Override
        public void onAnimationRepeat(Animator animation) {
        }
        @Override
        public void onAnimationStart(Animator animation) {
        }
    };

    /**
     * Drives the marker shrinking back from 1.15 to its resting scale in the second opening phase.
     */
    private static final TimeInterpolator bounceInterpolator;
    static {
        bounceInterpolator = new BounceMotionInterpolator.Builder().createWithStrength(BounceStrength.MEDIUM);
    }

    private View closeButton;
    private View contentsView;
    private ContextualCircleDrawable circleView;
    private ImageView positionMarker;
    private View bottomKeyline;
    private TextView bottomText;
    private ButtonHolder driveButton;
    private ButtonHolder mapsButton;
    private ButtonHolder saveButton;
    private ButtonHolder shareButton;
    private ValueAnimator textAlphaAnimator;
    private ValueAnimator textTranslationAnimator;

    private TimeInterpolator offsetInterpolator;
    private TimeInterpolator positionInterpolator;

    /**
     * Read once in the constructor from the open animator's duration scale; when it is false, both
     * animations jump straight to their final pose.
     */
    private final boolean animatorsEnabled;

    private float bottomOffset;
    private float topOffset;
    private int circleRadius;
    /**
     * Radius handed to the circle drawable in onDraw; the progress methods update it before each
     * invalidate.
     */
    private float currentOffset;
    /**
     * Overshoot, in pixels, by which the circle grows past circleRadius before it bounces back.
     */
    private int extraOffset;

    /**
     * Rebuilt by updateActiveButtons only when opening from GONE or in refreshOpenLayout, so
     * visibility changes made in between don't take effect until then.
     */
    private final List<ButtonHolder> activeButtons = new ArrayList<ButtonHolder>();
    private int markerRadius;
    private final ValueAnimator openAnimator = new ValueAnimator();
    private final ValueAnimator closeAnimator = new ValueAnimator();
    private boolean showCloseButton = true;
    private boolean touchDown;
    private final PointF touchDownPoint = new PointF();
    private int touchSlop;
    private OverlayState state = OverlayState.CLOSED;
    /**
     * Last requested direction; the end handlers of both animators read it to decide what to do
     * once an animation finishes.
     */
    private boolean wantOpen;

    /**
     * Filled in initViews with one entry per ContextualButton, keyed by its view id.
     */
    final SparseArray<ContextualButton> buttonsById = new SparseArray<ContextualButton>();
    /**
     * Copy-on-write, so a listener may add or remove listeners while setState is iterating.
     */
    final List<OverlayListener> listeners = new CopyOnWriteArrayList<OverlayListener>();
    private final Rect clipRect = new Rect();

    public HereContextualOverlay(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public HereContextualOverlay(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setWillNotDraw(false);
        setClickBehavior(DimmingOverlay.ClickBehavior.DO_NOT_DISMISS);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Both animators run linearly from 0 to 1: 666 ms to open and 400 ms to close.
        openAnimator.setFloatValues(0.0f, 1.0f);
        openAnimator.setDuration(666);
        openAnimator.setInterpolator(null);
        openAnimator.addUpdateListener(openUpdateListener);
        openAnimator.addListener(openListener);
        closeAnimator.setFloatValues(0.0f, 1.0f);
        closeAnimator.setDuration(400);
        closeAnimator.setInterpolator(null);
        closeAnimator.addUpdateListener(closeUpdateListener);
        closeAnimator.addListener(closeListener);
        animatorsEnabled = AnimatorUtils.getDurationScale(openAnimator) > 0.0f;

        initViews();
    }

    // The first phase expands the circle and the buttons, the second one settles the marker bounce
    private void applyOpenProgress(float waveProgress) {
        // Below about 0.6 of the fraction the circle expands; for example waveProgress 0.3 feeds
        // 0.3 / 0.6006006 ≈ 0.4995 to openInterpolator. With markerRadius 6, circleRadius 100 and
        // extraOffset 10, an expandProgress of 1 gives an offset of 6 + 104 = 110 and a marker
        // scale of 1.15.
        if (waveProgress <= 0.6006006f) {
            float expandProgress = openInterpolator.getInterpolation(waveProgress / 0.6006006f);
            float markerScale = 0.9f + expandProgress * 0.25f;
            positionMarker.setScaleX(markerScale);
            positionMarker.setScaleY(markerScale);
            currentOffset = (float) markerRadius + (float) (circleRadius - markerRadius + extraOffset) * expandProgress;
            applyButtonsProgress(waveProgress, expandProgress);
        }
        else {
            // Maps the rest of the fraction onto 0..1: 0.6006006 gives 0 and 1.0 gives 1. The
            // offset then goes from circleRadius + extraOffset at 0 to circleRadius at 1.
            float bounceProgress = (waveProgress - 0.6006006f) / 0.3993994f;
            float markerScale = 1.15f - bounceInterpolator.getInterpolation(bounceProgress) * 0.14999998f;
            positionMarker.setScaleX(markerScale);
            positionMarker.setScaleY(markerScale);
            float markerPositionProgress = positionInterpolator.getInterpolation(bounceProgress);
            currentOffset = (float)(circleRadius + extraOffset) - markerPositionProgress * (float)extraOffset;
        }
        // Requests a redraw so that onDraw draws the circle with the new currentOffset.
        invalidate();
    }

    /**
     * Scales each button from its saved scale up to 1, and rotates its scaled offset by an angle
     * that goes from -π to 0. With offset (0, r) at expandProgress 0.5, the scaled vector (0,
     * 0.5r) is turned by -π/2 to (0.5r, 0), so the button swings sideways before it settles at (0,
     * r).
     */
    private void applyButtonsProgress(float waveProgress, float expandProgress) {
        Iterator<ButtonHolder> iterator = activeButtons.iterator();
        double teta = -3.141592653589793d + ((double)expandProgress * 3.141592653589793d);
        double sinus = Math.sin(teta);
        double cosinus = Math.cos(teta);
        while (iterator.hasNext()) {
            ButtonHolder buttonHolder = iterator.next();
            float buttonScale = buttonHolder.savedScale + (1.0f - buttonHolder.savedScale) * expandProgress;
            buttonHolder.button.setScaleX(buttonScale);
            buttonHolder.button.setScaleY(buttonScale);
            float translationX = buttonHolder.offset.x * expandProgress;
            float translationY = buttonHolder.offset.y * expandProgress;
            buttonHolder.button.setTranslationX((float)((double)translationX * cosinus - (double)translationY * sinus));
            buttonHolder.button.setTranslationY((float)((double)translationX * sinus + (double)translationY * cosinus));
            // Buttons left transparent by a previous close become visible again once the fraction
            // reaches about 0.05.
            if(buttonHolder.isFaded() && waveProgress >= 0.04954955f) {
                buttonHolder.button.setAlpha(1.0f);
            }
        }
    }

    private void applyCloseProgress(float progress) {
        float waveScale;
        // For the first quarter only the marker grows, from 1.0 to 1.1, and the buttons stay where
        // they are; the second branch starts at the same 1.1, so the scale doesn't jump.
        if(progress < 0.25f) {
            float textProgress = textFadeInterpolator.getInterpolation(progress / 0.25f);
            waveScale = 1.0f + 0.1f * textProgress;
        }
        else {
            // The other three quarters shrink the marker from 1.1 to 0.5. The buttons shrink from
            // their saved scale to 0.5 and pull their offsets in while rotating by 0 to π. With
            // saved scale 1 at waveProgress 0.5, the scale is 0.75 and offset (0, r) becomes
            // (-0.5r, 0).
            float waveProgress = closeInterpolator.getInterpolation((progress - 0.25f) / 0.75f);
            waveScale = 1.1f - 0.6f * waveProgress;
            Iterator<ButtonHolder> iterator = activeButtons.iterator();
            double teta = (double)waveProgress * 3.141592653589793d;
            double sinus = Math.sin(teta);
            double cosinus = Math.cos(teta);
            while (iterator.hasNext()) {
                ButtonHolder buttonHolder = iterator.next();
                float scaleRange = buttonHolder.savedScale - 0.5f;
                float buttonScale = buttonHolder.savedScale - scaleRange * waveProgress;
                buttonHolder.button.setScaleX(buttonScale);
                buttonHolder.button.setScaleY(buttonScale);
                float translationX = (1.0f - waveProgress) * buttonHolder.offset.x;
                float translationY = (1.0f - waveProgress) * buttonHolder.offset.y;
                buttonHolder.button.setTranslationX((float)((double)translationX * cosinus - (double)translationY * sinus));
                buttonHolder.button.setTranslationY((float)((double)translationX * sinus + (double)translationY * cosinus));
                // Near the end the buttons are made transparent, so the next open can detect them
                // with isFaded and restore them.
                if(!buttonHolder.isFaded() && progress >= 0.95875f) {
                    buttonHolder.button.setAlpha(0.0f);
                }
            }
        }
        positionMarker.setScaleX(waveScale);
        positionMarker.setScaleY(waveScale);
        float markerPositionProgress = offsetInterpolator.getInterpolation(progress);
        // Uses the whole progress, not just the last three quarters: the radius is circleRadius
        // when the interpolated value is 0 and markerRadius when it is 1.
        currentOffset = (float)circleRadius - (float)(circleRadius - markerRadius) * markerPositionProgress;
        invalidate();
    }

    /**
     * Runs when opening ends, in refreshOpenLayout and on the path without animators, so texts
     * hidden while opening or closing come back.
     */
    final void resetButtons() {
        for (ButtonHolder buttonHolder : activeButtons) {
            buttonHolder.button.showText();
        }
        animateBottomText();
    }

    private void animateBottomText() {
        // Nothing is animated when the text is empty. The start delays are set back to 0 because
        // startCloseAnimation leaves them at 100 ms.
        if (!TextUtils.isEmpty(bottomText.getText())) {
            textAlphaAnimator.setFloatValues(1.0f);
            textAlphaAnimator.setInterpolator(textFadeInInterpolator);
            textAlphaAnimator.setDuration(100);
            textAlphaAnimator.setStartDelay(0);
            textAlphaAnimator.start();

            // Moves the text from its current translation, topOffset after a reset or wherever a
            // close left it, to 0 over 266 ms.
            TimeInterpolator textTranslationInterpolator = new EaseMotionInterpolator.Builder()
                    .create(getContext(), AnimationDistance.MEDIUM,
                            bottomText.getTranslationY(), 0.0f, 266);
            textTranslationAnimator.setInterpolator(textTranslationInterpolator);
            textTranslationAnimator.setDuration(266);
            textTranslationAnimator.setFloatValues(0.0f);
            textTranslationAnimator.setStartDelay(0);
            textTranslationAnimator.start();
        }
    }

    /**
     * Order is maps, drive, save, share, and only VISIBLE buttons are included; the close button
     * is never in the list, so the progress methods don't move it.
     */
    private void updateActiveButtons() {
        activeButtons.clear();
        if(mapsButton.isButtonShown()) {
            activeButtons.add(mapsButton);
        }
        if(driveButton.isButtonShown()) {
            activeButtons.add(driveButton);
        }
        if(saveButton.isButtonShown()) {
            activeButtons.add(saveButton);
        }
        if(shareButton.isButtonShown()) {
            activeButtons.add(shareButton);
        }
    }

    /**
     * If close() was called before the open ended, the state set by close() stays in place.
     */
    final void onOpenFinished() {
        if(wantOpen) {
            setState(OverlayState.OPEN);
        }
    }

    /**
     * A reopen requested during closing sets CLOSED without a broadcast, because open() only
     * proceeds from CLOSED. The overlay stays VISIBLE, so open() skips its reset and expands from
     * the current poses.
     */
    final void onCloseFinished() {
        if(!wantOpen) {
            setVisibility(View.GONE);
            setState(OverlayState.CLOSED);
        }
        else {
            state = OverlayState.CLOSED;
            open();
        }
    }

    private void setState(OverlayState state) {
        this.state = state;
        for (OverlayListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    /**
     * Can be called again: it removes the old contents, clears buttonsById, and re-inflates and
     * rebinds every view and holder.
     */
    public final void initViews() {
        if (contentsView != null) {
            removeView(contentsView);
            contentsView = null;
            buttonsById.clear();
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.here_contextual_overlay_contents, this);
        contentsView = findViewById(R.id.contextualOverlayContents);
        Preconditions.checkNotNull(contentsView);

        setOpacityMaskAlpha(0.95f);
        Resources res = getResources();
        circleView = new ContextualCircleDrawable();
        circleView.setStrokeWidth(res.getDimensionPixelSize(R.dimen.contextual_menu_circle_stroke_width));
        circleRadius = res.getDimensionPixelSize(R.dimen.contextual_menu_circle_radius);
        circleView.setRadius(circleRadius);
        circleView.setGapSize(res.getDimensionPixelSize(R.dimen.contextual_menu_circle_gap_size));

        // The interpolators built here capture circleRadius, extraOffset and markerRadius as they
        // are at this point.
        extraOffset = AnimationDistance.SMALL.toPixels(getContext());
        positionInterpolator = new BounceMotionInterpolator.Builder().createBounce(getContext(), AnimationDistance.SMALL,
                (float)(circleRadius + extraOffset),
                (float)circleRadius, 266);
        // The circle ends up at this 6 dp radius when the close finishes.
        markerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        offsetInterpolator = new MotionInterpolator.Builder().createWithEasing(getContext(), AnimationDistance.SMALL,
                (float)circleRadius, (float)markerRadius, EasingType.SHORT, 400);

        positionMarker = (ImageView) findViewById(R.id.positionMarker);
        bottomKeyline = findViewById(R.id.bottomKeyline);
        bottomText = (TextView) findViewById(R.id.contextualMenuBottomText);
        // Each holder takes the button's layout translation as its initial offset; setButtonOffset
        // can override it.
        driveButton = new ButtonHolder((HereBouncyImageButton) findViewById(R.id.contextualMenuDriveButton));
        mapsButton = new ButtonHolder((HereBouncyImageButton) findViewById(R.id.contextualMenuMapsButton));
        saveButton = new ButtonHolder((HereBouncyImageButton) findViewById(R.id.contextualMenuSaveButton));
        shareButton = new ButtonHolder((HereBouncyImageButton) findViewById(R.id.contextualMenuShareButton));
        closeButton = findViewById(R.id.contextualMenuCloseButton);

        // Negative dp offsets for the bottom text: topOffset is where it starts before opening,
        // and bottomOffset is where closing sends it.
        topOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -20, getResources().getDisplayMetrics());
        bottomOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -59, getResources().getDisplayMetrics());

        // One listener instance is shared by all five buttons.
        TopBarController clickListener = new TopBarController(this);
        for (ContextualButton btn : ContextualButton.values()) {
            findViewById(btn.buttonResId).setOnClickListener(clickListener);
            buttonsById.append(btn.buttonResId, btn);
        }
        textAlphaAnimator = AnimatorUtils.createPropertyAnimator(bottomText, "alpha");
        textTranslationAnimator = AnimatorUtils.createPropertyAnimator(bottomText, "translationY");
        // Stays hidden until setBottomText gets a non-empty text.
        bottomText.setVisibility(GONE);

        // The layout editor shows a sample address instead of an empty text.
        if (isInEditMode()) {
            String initalText = "Sample Street 1" + "\n" + "12345 Sample City";
            setBottomText(initalText);
        }
    }

    /**
     * The offset always points straight along y; the opening rotation makes it swing in along an
     * arc. CLOSE has no holder, so it throws.
     */
    public final void setButtonOffset(ContextualButton button, float radius) {
        ButtonHolder btn;
        switch (button) {
        case DRIVE:
            btn = driveButton;
            break;
        case MAPS:
            btn = mapsButton;
            break;
        case SHARE:
            btn = shareButton;
            break;
        case SAVE:
            btn = saveButton;
            break;
        default:
            throw new IllegalArgumentException("Unsupported case " + button);
        }

        if(btn != null) {
            btn.offset.x = 0f;
            btn.offset.y = radius;
        }
    }

    /**
     * Takes effect on the next open from GONE or on refreshOpenLayout, when activeButtons is
     * rebuilt.
     */
    public final void setButtonVisible(ContextualButton button, boolean visible) {
        findViewById(button.buttonResId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void addListener(OverlayListener listener) {
        // A listener is kept once, however often it is added.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Acts only from CLOSED. During CLOSING, setting wantOpen is enough, because onCloseFinished
     * reopens; during OPENING or OPEN nothing more happens.
     */
    public final void open() {
        wantOpen = true;
        if(state == OverlayState.CLOSED) {
            if (getVisibility() == GONE) {
                // Reset to the collapsed layout while the overlay is hidden
                bottomKeyline.setScaleX(0.0f);
                positionMarker.setScaleX(0.9f);
                positionMarker.setScaleY(0.9f);
                updateActiveButtons();
                for (ButtonHolder buttonHolder : activeButtons) {
                    buttonHolder.button.hideText(AnimationMode.INSTANT);
                    buttonHolder.button.setScaleX(0.5f);
                    buttonHolder.button.setScaleY(0.5f);
                    buttonHolder.button.setTranslationX(0.0f);
                    buttonHolder.button.setTranslationY(0.0f);
                    buttonHolder.button.setAlpha(1.0f);
                }
                bottomText.setAlpha(0.0f);
                bottomText.setTranslationY(topOffset);
                closeButton.setAlpha(0.0f);
            }

            // Records each button's current scale (0.5 after a reset, or the mid-close scale on a
            // reopen) so that the expansion starts from there.
            for (ButtonHolder buttonHolder : activeButtons) {
                buttonHolder.saveScale();
            }
            setBackgroundColor(getDefaultBackgroundColor());
            setVisibility(View.VISIBLE);
            setState(OverlayState.OPENING);
            startOpenAnimation();
        }
    }

    public final void removeListener(OverlayListener listener) {
        listeners.remove(listener);
    }

    /**
     * Jumps to the final open pose without animating, for example after button visibility changed;
     * applyOpenProgress(1.0f) takes the bounce branch with bounceProgress 1.
     */
    public final void refreshOpenLayout() {
        if (state == OverlayState.OPEN) {
            if(getVisibility() != View.GONE) {
                updateActiveButtons();
                resetButtons();
                applyButtonsProgress(1.0f,1.0f);
                applyOpenProgress(1.0f);
            }
        }
    }

    /**
     * From CLOSED or CLOSING only wantOpen is cleared, which also cancels a reopen that was
     * pending at the end of a close.
     */
    public final void close() {
        wantOpen = false;
        if (state == OverlayState.OPEN || state == OverlayState.OPENING) {
            setState(OverlayState.CLOSING);
            startCloseAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // Only touches that no child handled are processed here, and only while visible.
        if (handled || (getVisibility() != View.VISIBLE)) {
            return handled;
        }

        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Keeps ancestors from taking over the gesture once a down lands on the empty overlay.
            requestDisallowInterceptTouchEvent(true);
            touchDown = true;
            touchDownPoint.x = ev.getX();
            touchDownPoint.y = ev.getY();
        }
        else if ((action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) && touchDown) {
            touchDown = false;
            // Closes only if the finger moved less than touchSlop on both axes. With a slop of 24,
            // a down at (100,100) and an up at (110,130) don't close, because the vertical
            // distance is 30.
            if ((Math.abs(touchDownPoint.x - ev.getX()) < touchSlop) && (Math.abs(touchDownPoint.y - ev.getY()) < touchSlop)) {
                close();
            }
        }
        // Consumes the whole gesture so that touches don't fall through to views behind the
        // overlay.
        return true;
    }

    @Override
    protected final void startOpenAnimation() {
        // The fade animator's interpolator and delay are set before super.startOpenAnimation is
        // called.
        ValueAnimator fadeAnimator = getFadeAnimator();
        fadeAnimator.setInterpolator(openInterpolator);
        fadeAnimator.setStartDelay(0L);
        super.startOpenAnimation();
        bottomKeyline.animate().scaleX(1.0f).setInterpolator(openInterpolator).setDuration(400L).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                bottomKeyline.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
            @Override
            public void onAnimationStart(Animator animation) {
            }
        }).start();
        // When the close button is not shown, its alpha stays at the 0 set by the reset in open().
        if (showCloseButton) {
            closeButton.animate().alpha(1.0f).setInterpolator(openInterpolator).setDuration(400L).start();
        }
        // Without animators the final pose and the OPEN state are applied synchronously, before
        // this method returns.
        if (animatorsEnabled) {
            openAnimator.start();
        }
        else {
            resetButtons();
            applyButtonsProgress(1.0f,1.0f);
            applyOpenProgress(1.0f);
            onOpenFinished();
        }
    }

    @Override
    protected final ValueAnimator startCloseAnimation() {
        // Dimming, keyline and close button wait 100 ms, so the marker's first-quarter growth
        // plays first.
        ValueAnimator fadeAnimator = getFadeAnimator();
        fadeAnimator.setStartDelay(100L);
        fadeAnimator.setInterpolator(closeInterpolator);
        fadeAnimator.setDuration(300L);
        // Saving the scale lets closing shrink each button from whatever scale it has now,
        // including a mid-open one.
        for (ButtonHolder buttonHolder : activeButtons) {
            buttonHolder.saveScale();
            buttonHolder.button.hideText(AnimationMode.ANIMATED);
        }
        if (showCloseButton) {
            closeButton.animate().alpha(0.0f).setInterpolator(closeInterpolator).setDuration(300L).setStartDelay(100L).start();
        }
        bottomKeyline.animate().scaleX(0.0f).setInterpolator(closeInterpolator).setDuration(300L).setStartDelay(100L).setListener(null).start();
        if (bottomText.getVisibility() == View.VISIBLE) {
            textAlphaAnimator.setFloatValues(0.0f);
            textAlphaAnimator.setInterpolator(textFadeInterpolator);
            textAlphaAnimator.setDuration(300L);
            textAlphaAnimator.setStartDelay(100L);
            textAlphaAnimator.start();

            // Moves the text from its current translation to bottomOffset over 400 ms, at the same
            // time as it fades out.
            TimeInterpolator textTranslationInterpolator =
                    new MotionInterpolator.Builder().create(getContext(), AnimationDistance.SMALL, bottomText.getTranslationY(), bottomOffset, 400L);
            textTranslationAnimator.setInterpolator(textTranslationInterpolator);
            textTranslationAnimator.setDuration(400L);
            textTranslationAnimator.setFloatValues(bottomOffset);
            textTranslationAnimator.start();
        }
        if (animatorsEnabled) {
            closeAnimator.start();
        }
        else {
            applyCloseProgress(1.0f);
            onCloseFinished();
        }
        return super.startCloseAnimation();
    }

    public CharSequence getBottomText() {
        return bottomText.getText();
    }

    public OverlayState getState() {
        return state;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        c.getClipBounds(clipRect);
        // The circle is centred horizontally on the marker, and vertically on the marker including
        // its translationY.
        circleView.setRadius(currentOffset);
        circleView.setCenter((float)positionMarker.getLeft() + ((float)positionMarker.getWidth()) / 2.0f,
                (float)positionMarker.getTop() + positionMarker.getTranslationY() + ((float)positionMarker.getHeight() / 2.0f));
        circleView.draw(c);
    }

    public void setBottomText(String text) {
        bottomText.setText(text);
        // The text view is hidden for an empty or null text. When the overlay is not OPEN, the
        // text animates at the end of the next open instead.
        bottomText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);

        if(state == OverlayState.OPEN) {
            animateBottomText();
        }
    }

    public void setCircleBottomHalfColor(int color) {
        circleView.setBottomHalfColor(color);
    }

    public void setCircleRadius(int radius) {
        // Used by the next progress update and the next opening pose.
        circleRadius = radius;
    }

    public void setCircleTopHalfColor(int color) {
        circleView.setTopHalfColor(color);
    }

    public void setPositionMarkerDrawable(Drawable drawable) {
        positionMarker.setImageDrawable(drawable);
    }

    /**
     * Read when the open and close animations start, so a change during an animation applies from
     * the next one.
     */
    public void setShowCloseButton(boolean show) {
        showCloseButton = show;
    }

    /**
     * Holds one action button together with its resting offset and the scale it had when the
     * current animation started.
     */
    private static final class ButtonHolder {
        float savedScale;
        HereBouncyImageButton button;
        final PointF offset = new PointF();

        public ButtonHolder(HereBouncyImageButton button) {
            this.button = button;
            offset.x = button.getTranslationX();
            offset.y = button.getTranslationY();
        }

        public final boolean isButtonShown() {
            return button.getVisibility() == VISIBLE;
        }

        final void saveScale() {
            savedScale = button.getScaleX();
        }

        /**
         * Only an alpha of exactly 0 counts as faded, which is the value the close animation sets.
         */
        public final boolean isFaded() {
            return button.getAlpha() == 0.0f;
        }
    }
}
