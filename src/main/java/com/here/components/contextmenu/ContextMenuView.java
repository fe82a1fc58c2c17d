/*
 * Draws a radial menu of item views fanned around a press point and picks an item from the
 * direction and distance of the finger. A long press posted from onTouchEvent, or a call to
 * open(), places the center and starts the state machine in setState. CLOSED goes to OPENING, then
 * OPEN, CLOSING and back to CLOSED; an opening that is interrupted goes through OPENING_REVERSE to
 * CLOSED. setState starts the shared animators and one ValueAnimator per item, and advances
 * through an end listener attached to whichever item animator finishes last. draw() recomputes
 * each frame from the public fields: item angles and focus, the ring stroke, the center action
 * icon's scale and each item's translation and scale. On finger release closeMenu reports to the
 * OnSelectionChangedListener, and the chosen item view's performClick runs once CLOSED is reached.
 */
package com.here.components.contextmenu;

import com.here.components.utils.ThemeUtils;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.Vector2;

import com.here.components.animation.HereAccelerateDecelerateAltInterpolator;
import com.here.components.animation.HereDecelerateInterpolator;
import com.here.components.animation.HereOvershootInterpolator;
import com.here.utils.Preconditions;
import com.here.components.utils.MathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Nearly every public field below is per-frame state that draw() reads and rewrites. Changing one
 * from outside only shows after the next invalidate(), and the next draw() may overwrite it.
 */
@TargetApi(14)
public class ContextMenuView extends FrameLayout {

    /**
     * Used as the log tag when setState rejects a transition.
     */
    public static final String TAG = ContextMenuView.class.getSimpleName();

    // duration of the open and close animations
    private static final long OPEN_TIME_MS = 300L;

    /**
     * Shared by openAnimator, reverseAnimator, collapseAnimator and each item's opening animator,
     * and also shapes the ring radius while opening. These interpolators are static, so every
     * instance of the view shares the same objects.
     */
    public static final TimeInterpolator openInterpolator =
            new HereOvershootInterpolator.Builder().scale(0.0f, 1.1f, OPEN_TIME_MS);

    /**
     * Used only when OPENING_REVERSE replays item animators backwards from their current value to
     * 0.
     */
    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();

    /**
     * Drives closeAnimator, the item closing animators, the ring radius while closing and the item
     * shrink in OPEN and CLOSING.
     */
    public static final TimeInterpolator decelerateInterpolator = new HereDecelerateInterpolator();

    /**
     * Fades the center action icon out in OPENING_REVERSE and in CLOSING when nothing keeps it.
     * draw() also evaluates it at 0.0f to pick the icon arc width.
     */
    public static final TimeInterpolator fadeInterpolator = new HereAccelerateDecelerateAltInterpolator();

    /**
     * Reshapes the 0..0.65 distance ratio that decides how far each item is pulled toward the
     * finger.
     */
    public static final TimeInterpolator fluxInterpolator = new HereDecelerateInterpolator();

    /**
     * Scales the center action icon up while OPENING, and back up while CLOSING when the icon is
     * kept.
     */
    public static final TimeInterpolator translucencyInterpolator =
            new HereOvershootInterpolator.Builder().scale(0.3f, 0.8f, OPEN_TIME_MS);

    /**
     * Paint for the ring around the center whose radius follows the finger. The constructor sets
     * its color from the theme, its alpha and its stroke style.
     */
    @NonNull
    public final Paint strokePaint = new Paint();

    /**
     * Menu center in view coordinates. placeCenter moves it inward near the view edges, so it can
     * differ from pressPoint.
     */
    @NonNull
    public final Vector2 center = new Vector2();
    /**
     * Latest finger position, updated on every touch event and by open(). Focus, flux and ring
     * radius are all derived from it.
     */
    @NonNull
    public final Vector2 touchPoint = new Vector2();
    /**
     * Where the gesture started. The center action icon is anchored here, and the long press only
     * fires if the finger is still within touch slop of this point.
     */
    @NonNull
    public final Vector2 pressPoint = new Vector2();

    /**
     * Last ring width computed in OPEN. CLOSING reuses it so the ring keeps its thickness while it
     * shrinks.
     */
    public float strokeWidth;
    /**
     * Distance from touchPoint to center. Below menuRadius, closeMenu reports the center action
     * and CLOSING takes the collapse branch.
     */
    public double touchDistance;
    /**
     * Scale of the center action icon at the moment CLOSING began. The closing branches of draw()
     * grow or fade the icon starting from this value.
     */
    public float centerActionScale;
    /**
     * Recomputed in draw() from touchDistance on a 1 to 0.1 range, then subtracted inside
     * getItemScale.
     */
    public float centerScale;
    /**
     * Negative half of the angle that all items would cover at minimum icon size; set by
     * setButtons.
     */
    public float startOffset;
    /**
     * Direction the fan faces, in degrees. placeCenter picks it from the screen region of the
     * press: 0 in the open area, 180 along the top, ±45 or ±135 near the sides.
     */
    public float menuAngle;
    /**
     * Sum of the two padding arcs of each item, and below it the margin arcs between neighbours.
     * setButtons recomputes both when the item count changes.
     */
    public float itemsSpan;
    public float gapSpan;
    /**
     * Normalised open amount. draw() sets it from currentAnimator in OPENING, OPENING_REVERSE and
     * CLOSING; setState also writes it on entering OPENING_REVERSE and CLOSING.
     */
    public float progress;
    /**
     * Value of progress when reversing began. OPENING_REVERSE counts down from it to 0 over the
     * reverse animation.
     */
    public float reverseStartFraction;
    /**
     * Opening time still left when closeMenu interrupted OPENING. The reverse then lasts
     * OPEN_TIME_MS minus this value, which is the time already spent opening.
     */
    public long reverseDuration;
    /**
     * Computed each frame from how far the finger is from the outer ring. Items can take focus
     * only while it is (fuzzily) 1.
     */
    public float fluxProgress;
    /**
     * The one of open, reverse or close animators that matches the current state. It stays null
     * until the first open, and draw() then uses a fraction of 0.
     */
    public ValueAnimator currentAnimator;

    @NonNull
    public State state = State.CLOSED;
    public final int iconPadding;
    public final int iconRadiusMin;
    public final int iconRadiusMax;
    public final int menuRadius;
    public final float minStrokeRadius;
    /**
     * Radius just outside the largest icon ring, and below it the radius through the center of
     * minimum-size icons. Example: iconRadiusMax 24, menuRadius 80, iconPadding 8 gives outerBound
     * 112; iconRadiusMin 16 gives innerBound 104.
     */
    public final int outerBound;
    public final int innerBound;
    /**
     * Angular sizes from MathUtils.arc2deg: icon diameters measured on the inner or outer radius,
     * and padding and margin lengths measured on innerBound. The angle layout in draw() and
     * setButtons adds these together.
     */
    public final float minIconRatio;
    public final float maxIconRatio;
    public final float paddingRatio;
    public final float marginRatio;
    /**
     * Item data, kept the same length and order as items by setButtons, so an index into items
     * also indexes here.
     */
    @NonNull
    public final List<ContextMenuItemData> buttons = new ArrayList<>();
    /**
     * Items currently attached as child views, in fan order.
     */
    @NonNull
    public final List<MenuItem> items = new ArrayList<>();
    /**
     * Pool of items that setButtons removed; they are reattached before any new item is created.
     */
    @NonNull
    public final List<MenuItem> recycledItems = new ArrayList<>();

    /**
     * Pivot of the center action icon relative to its size:
     * (0.0f, 0.0f) is the top-left corner, (1.0f, 1.0f) is the bottom-right corner
     * and (0.5f, 0.5f), the default value, is the center point.
     */
    @NonNull
    public final PointF centerActionPivot = new PointF(0.5f, 0.5f);

    /**
     * Created and removed by setCenterActionBitmap; draw() positions and scales it each frame.
     */
    @Nullable
    public ImageView centerActionView;

    /**
     * If {@code true} the context menu items shrink depending on the touch distance
     * from the menu center. Default value is {@code false}.
     */
    public boolean shrinkItemsOnTouchOutside;

    /**
     * Index of the item under the finger, or -1. Recomputed by every draw() call.
     */
    public int focusedIndex = -1;
    /**
     * Item chosen when CLOSING starts, or -1. Entering CLOSED clicks its view and resets it.
     */
    public int selectedIndex = -1;
    public OnSelectionChangedListener selectionChangedListener;
    /**
     * A copy-on-write list, so a listener can add or remove listeners from inside onStateChanged
     * while setState is iterating.
     */
    @NonNull
    public final List<OnStateChangeListener> stateListeners = new CopyOnWriteArrayList<>();
    /**
     * How far an item is pulled toward the finger at full flux, and the radius used for the
     * matching shrink. The constructor multiplies both by scaleFactor.
     */
    public float fluxDistance;
    public float fluxRadius;

    /**
     * Posted on ACTION_DOWN with the system long-press timeout and removed on ACTION_UP or
     * ACTION_CANCEL. If the finger has moved touch slop or more by the time it runs, the menu does
     * not open.
     */
    @NonNull
    public final Runnable longPressRunnable = () -> {
        final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (touchPoint.distanceTo(pressPoint) < touchSlop) {
            setState(State.OPENING);
        }
    };

    /**
     * Played only when opening is interrupted. Its duration is set again each time from
     * reverseDuration.
     */
    @NonNull
    public final ValueAnimator openAnimator;
    @NonNull
    public final ValueAnimator reverseAnimator;
    @NonNull
    public final ValueAnimator closeAnimator;
    /**
     * Started when CLOSING begins with the finger inside menuRadius. It has no update listener.
     */
    @NonNull
    public final ValueAnimator collapseAnimator;

    /**
     * Attached to the last-finishing item animator on OPENING to move to OPEN. It does not remove
     * itself, so OPENING_REVERSE and CLOSING detach it before cancelling or restarting those
     * animators.
     */
    @NonNull
    public final Animator.AnimatorListener openEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(final Animator animation) {
            setState(State.OPEN);
        }
    };

    /**
     * Removes itself first, so a later run of the same item animator cannot move the state again.
     */
    @NonNull
    public final Animator.AnimatorListener closeEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(final Animator animation) {
            animation.removeListener(this);
            setState(State.CLOSED);
        }
    };

    @NonNull
    public TouchMode touchMode = TouchMode.HANDLE_LONGPRESS_AND_TOUCH_EVENTS;

    public ContextMenuView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styled dimensions, sets up the ring paint, derives the bounds and angle ratios,
     * and builds the four shared animators.
     */
    public ContextMenuView(final Context context, final AttributeSet attrs,
                           final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // ViewGroups skip their own draw() by default; without this call the overridden draw()
        // would not run and nothing would be laid out.
        setWillNotDraw(false);

        final TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.ContextMenuView, 0, 0);
        final int iconMargin = ta.getDimensionPixelSize(R.styleable.ContextMenuView_iconMargin, 0);
        iconPadding = ta.getDimensionPixelSize(R.styleable.ContextMenuView_iconPadding, 0);
        iconRadiusMin = ta.getDimensionPixelSize(R.styleable.ContextMenuView_iconRadiusMin, 0);
        iconRadiusMax = ta.getDimensionPixelSize(R.styleable.ContextMenuView_iconRadiusMax, 0);
        menuRadius = ta.getDimensionPixelSize(R.styleable.ContextMenuView_menuRadius, 0);
        // Defaults to 1. Applied only to fluxDistance and fluxRadius at the end of the
        // constructor.
        final float scaleFactor = ta.getFloat(R.styleable.ContextMenuView_scaleFactor, 1);
        fluxDistance = ta.getDimensionPixelSize(R.styleable.ContextMenuView_fluxDistance, 0);
        fluxRadius = ta.getDimensionPixelSize(R.styleable.ContextMenuView_fluxRadius, 0);
        ta.recycle();

        // stroke style
        strokePaint.setColor(ThemeUtils.getColor(context, R.attr.colorForeground));
        // 51 out of 255, about 20% opacity of the theme foreground color.
        strokePaint.setAlpha(51);
        strokePaint.setStyle(Paint.Style.STROKE);

        // 8dp converted to pixels. It is the ring width when the ring is at its smallest radius.
        minStrokeRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());

        outerBound = iconRadiusMax + menuRadius + iconPadding;
        innerBound = menuRadius + iconRadiusMin + iconPadding;
        minIconRatio = (float) MathUtils.arc2deg(iconRadiusMin * 2.0, innerBound);
        maxIconRatio = (float) MathUtils.arc2deg(iconRadiusMax * 2.0, outerBound);
        paddingRatio = (float) MathUtils.arc2deg((float) iconPadding, innerBound);
        marginRatio = (float) MathUtils.arc2deg(iconMargin, innerBound);

        // Redraws on each frame of the shared animators. The item animators have no listener and
        // rely on draw() invalidating while items still move.
        final ValueAnimator.AnimatorUpdateListener updateListener = animation -> invalidate();

        openAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(OPEN_TIME_MS);
        openAnimator.setInterpolator(openInterpolator);
        openAnimator.addUpdateListener(updateListener);

        reverseAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(OPEN_TIME_MS);
        reverseAnimator.setInterpolator(openInterpolator);
        reverseAnimator.addUpdateListener(updateListener);

        closeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(OPEN_TIME_MS);
        closeAnimator.setInterpolator(decelerateInterpolator);
        closeAnimator.addUpdateListener(updateListener);

        collapseAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(OPEN_TIME_MS);
        // Unlike the other three, it gets no update listener.
        collapseAnimator.setInterpolator(openInterpolator);

        // Scaled after recycle, so the raw attribute values are used only here.
        fluxDistance *= scaleFactor;
        fluxRadius *= scaleFactor;
    }

    /**
     * Adds a new state change listener.
     */
    public void addStateListener(@NonNull final OnStateChangeListener listener) {
        // Ignores a listener that is already registered, so each listener is notified once per
        // change.
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    /**
     * Child views start hidden at scale 0 with a top-left pivot. draw() places each one by
     * subtracting half its scaled size from the target point, which matches only with a (0, 0)
     * pivot. Each child gets a square 2 * iconRadiusMax layout.
     */
    public final void addItemView(@NonNull final MenuItem item) {
        final ContextMenuItemView view = item.view;

        view.setScale(0.0f);
        view.setPivotX(0.0f);
        view.setPivotY(0.0f);
        view.setVisibility(GONE);

        final int size = iconRadiusMax * 2;
        addView(view, new ViewGroup.MarginLayoutParams(size, size));
    }

    /**
     * Returns {@code true} if the context menu is either
     * about to open or currently open, {@code false} otherwise.
     */
    public boolean isOpen() {
        // OPENING_REVERSE counts as not open, even though items may still be visible while it
        // runs.
        return state == State.OPEN || state == State.OPENING;
    }

    /**
     * Converts the relative pivot into pixels of the bitmap's intrinsic size. The drawable is
     * checked with Preconditions.checkArgument to be a BitmapDrawable, which setCenterActionBitmap
     * always sets.
     */
    public final void updateCenterActionPivot() {
        if (centerActionView == null) {
            return;
        }

        final Drawable drawable = centerActionView.getDrawable();
        Preconditions.checkArgument(drawable instanceof BitmapDrawable);
        final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;

        centerActionView.setPivotX(bitmapDrawable.getIntrinsicWidth() * centerActionPivot.x);
        centerActionView.setPivotY(bitmapDrawable.getIntrinsicHeight() * centerActionPivot.y);
    }

    /**
     * In HANDLE_ONLY_TOUCH_EVENTS a closed menu returns false without calling super, so neither
     * this view nor its children see the gesture, and a long press cannot start it. Once open()
     * has run, events flow again.
     */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        final boolean handledByYou =
                touchMode == TouchMode.HANDLE_LONGPRESS_AND_TOUCH_EVENTS;
        return (isOpen() || handledByYou) && super.dispatchTouchEvent(event);
    }

    @Override
    public void draw(Canvas canvas) {
        // Uses getAnimatedFraction, the linear 0..1 time fraction of the animator, not its
        // interpolated value.
        final float animatedFraction =
                (currentAnimator != null)
                        ? currentAnimator.getAnimatedFraction()
                        : 0.0f;

        switch (state) {
            case OPENING:
                progress = animatedFraction;
                break;
            // Maps the animator's 0..1 onto 0..reverseStartFraction and subtracts. Example:
            // reverseStartFraction 0.6 at animatedFraction 0.5 gives 0.3, so progress is 0.3; at
            // the end it reaches 0.
            case OPENING_REVERSE:
                progress = (float) MathUtils.fit(
                        animatedFraction, 0.0, reverseStartFraction, 0.0, 1.0);
                progress = reverseStartFraction - progress;
                progress = MathUtils.clamp(progress, 0.0f, 1.0f);
                break;
            case CLOSING:
                progress = 1 - animatedFraction;
                break;
            case CLOSED:
                // nothing is drawn while the menu is closed
                return;
            case OPEN:
            default:
        }

        // Items are laid out from finalAngle - itemsSpan - gapSpan onward, so the fan is offset
        // from menuAngle by startOffset minus the paddings and gaps.
        final float finalAngle = startOffset + menuAngle;

        final Vector2 touchDirection = new Vector2(touchPoint.x, touchPoint.y);
        touchDirection.subtract(center);
        // atan2 gives 0° pointing right; adding 90 makes 0° point straight up and angles grow
        // clockwise on screen. Example: a touch straight above the center gives atan2 = -90, so
        // touchAngle = 0; a touch to the right gives 90.
        final double touchAngle = MathUtils.modulo(
                Math.toDegrees(Math.atan2(touchDirection.y, touchDirection.x)) + 90, 360);

        touchDistance = touchPoint.distanceTo(center);
        // The ring distance is absolute, so the finger can be inside or outside outerBound.
        // Between iconRadiusMax + iconPadding and outerBound away from the ring, the value moves
        // from 1 toward 0.
        fluxProgress = (float) MathUtils.fit(
                Math.abs(touchDistance - outerBound),
                1.0,
                0.0,
                iconRadiusMax + iconPadding,
                outerBound);

        // Kept so the listener is told only when focus moves, including a move to -1.
        final int previousFocused = focusedIndex;
        focusedIndex = -1;

        float currentAngle = finalAngle - itemsSpan - gapSpan + 0.0f;

        for (int i = 0; i < items.size(); i++) {
            final MenuItem item = items.get(i);

            // Evaluated at 0.0f, so iconRatio is the same for every item on every frame.
            final float interpolation = fadeInterpolator.getInterpolation(0.0f);
            final float iconRatio = MathUtils.lerp(minIconRatio, maxIconRatio, interpolation);

            item.startAngle = currentAngle;
            // Each item spans two paddings plus the icon arc, and the next item starts two margins
            // later. Angles may run past 360; the wrapping below handles that.
            item.endAngle = paddingRatio * 2f + iconRatio + item.startAngle;
            currentAngle = item.endAngle + (marginRatio * 2f);

            // even for open state items are inactive until "flux" completed
            final boolean active = MathUtils.fuzzyEquals(fluxProgress, 1.0);
            if (active) {
                // Both differences are wrapped into degrees, so an item crossing 0° still matches.
                // Example: start 350, end 380 and touch 5 give wrappedAngle 15 and
                // wrappedIconAngle 30, so the item gains focus.
                final double wrappedAngle = MathUtils.modulo(touchAngle - item.startAngle, 360);
                final double wrappedIconAngle = MathUtils.modulo(
                        item.endAngle - item.startAngle, 360);

                if (wrappedAngle <= wrappedIconAngle) {
                    focusedIndex = i;
                    item.view.setActivated(true);
                } else {
                    item.view.setActivated(false);
                }
            } else {
                item.view.setActivated(false);
            }
        }

        // Fires during drawing, not during touch handling. It passes null when focus is lost.
        if (focusedIndex != previousFocused && selectionChangedListener != null) {
            selectionChangedListener.onIdleSelectionCandidateChanged(getFocusedItem());
        }

        // Radius of the ring, derived from the finger distance between 0 and menuRadius. It is
        // scaled down by the state's interpolator while opening or closing.
        float touchRatio = (float) MathUtils.fit(touchDistance, iconRadiusMax, menuRadius, 0,
                menuRadius);

        final float strokeMaxWidth;
        switch (state) {
            case OPENING:
            case OPENING_REVERSE:
                touchRatio *= openInterpolator.getInterpolation(
                        MathUtils.clamp(progress, 0.0f, 1.0f));
                strokeMaxWidth = (float) MathUtils.fit(touchRatio,
                        minStrokeRadius, 0, iconRadiusMax, menuRadius);
                break;
            case CLOSING:
            case CLOSED:
                // progress can be negative here after the collapse branch of CLOSING, so it is
                // clamped to 0 before interpolation.
                touchRatio *= decelerateInterpolator.getInterpolation(Math.max(0.0f, progress));
                strokeMaxWidth = strokeWidth;
                break;
            case OPEN:
            default:
                strokeMaxWidth = (float) MathUtils.fit(touchRatio,
                        minStrokeRadius, 0, iconRadiusMax, menuRadius);
                // Only OPEN stores the width, which CLOSING then keeps.
                strokeWidth = strokeMaxWidth;
        }

        strokePaint.setStrokeWidth(strokeMaxWidth);
        // The ring is skipped when it would have no width or would be narrower than its own
        // stroke.
        if (strokeMaxWidth > 0 && touchRatio >= strokeMaxWidth) {
            canvas.drawCircle(center.x, center.y, touchRatio, strokePaint);
        }

        if (centerActionView != null) {
            final int width = centerActionView.getWidth();
            final int height = centerActionView.getHeight();
            // fraction is the icon scale derived from distance alone. It is near 1 / 1.25 when the
            // finger is close to the center and near 0.3 when it is far away, and the state switch
            // below refines it.
            final float actionRatio = (float) MathUtils.fit(touchDistance, 0f, 1f,
                    menuRadius * 2.125f, menuRadius * 5.25f);
            float fraction = (float) MathUtils.fit(actionRatio,
                    1f / 1.25f, 0.3f,
                    0, 1
            );

            final float animationProgress;
            if (currentAnimator != null) {
                // Uses elapsed play time rather than getAnimatedFraction. An animator that is not
                // running counts as finished, giving 1.
                final long currentPlayTime = currentAnimator.isRunning()
                        ? currentAnimator.getCurrentPlayTime()
                        : currentAnimator.getDuration();
                final float animatorProgress =
                        currentPlayTime / (float) currentAnimator.getDuration();
                animationProgress = MathUtils.clamp(animatorProgress, 0.0f, 1.0f);
            } else {
                animationProgress = 0;
            }

            switch (state) {
                case OPENING_REVERSE:
                    final float visibilityRange =
                            fadeInterpolator.getInterpolation(animationProgress);
                    // Shrinks the icon from centerActionScale down to 0 as the fade interpolator
                    // advances.
                    fraction = (float) MathUtils.fit(visibilityRange,
                            centerActionScale,
                            0,
                            0,
                            1);
                    break;
                case OPENING: {
                    final float translucencyRange =
                            translucencyInterpolator.getInterpolation(animationProgress);
                    // Takes the smaller of the opening growth and the distance-based scale, so the
                    // icon can never be larger than the finger distance allows.
                    fraction = Math.min((float) MathUtils.fit(translucencyRange,
                            0.3f, 1f / 1.25f,
                            0, 1
                    ), fraction);
                    break;
                }
                case OPEN:
                    break;
                case CLOSING:
                    // The icon stays and grows back toward 1 when the selected button asks for it
                    // to persist, or when the finger was released over the center; otherwise it
                    // fades to 0.
                    final boolean highlighted = selectedIndex != -1
                            && buttons.get(selectedIndex).getPersistCenterActionViewOnClose();
                    if (highlighted || touchDistance < menuRadius) {
                        final float translucencyRange =
                                translucencyInterpolator.getInterpolation(animationProgress);
                        fraction = MathUtils.lerp(
                                centerActionScale,
                                1,
                                translucencyRange);
                    } else {
                        final float o = fadeInterpolator.getInterpolation(animationProgress);
                        fraction = (float) MathUtils.fit(
                                o,
                                centerActionScale,
                                0,
                                0,
                                1);
                    }
                    break;
                case CLOSED:
                default:
                    fraction = 0;
                    break;
            }

            // Places the icon's pivot on pressPoint rather than center, so it stays under the
            // finger where it went down even after placeCenter shifted the menu.
            centerActionView.setTranslationX(pressPoint.x - centerActionPivot.x * width);
            centerActionView.setTranslationY(pressPoint.y - centerActionPivot.y * height);
            centerActionView.setScaleX(fraction);
            centerActionView.setScaleY(fraction);
        }

        // Derived in two steps from touchDistance, measured between 2.125 and 5.25 menu radii. The
        // result is 1 near the center and 0.1 far away; getItemScale subtracts it.
        centerScale = (float) MathUtils.fit(
                (float) MathUtils.fit(touchDistance,
                        0,
                        0.1f,
                        2.125f * menuRadius,
                        5.25f * menuRadius),
                1,
                (float) 0.1,
                0,
                (float) 0.1);

        // Becomes true if any item moved or rescaled this frame. Item animators have no update
        // listener, so this invalidate keeps frames coming until all items settle.
        boolean actual = false;
        for (int i = 0; i < items.size(); i++) {
            final MenuItem item = items.get(i);

            final float itemHalfSize = item.view.getMeasuredWidth() / 2.0f;
            // The resting radius uses the minimum icon size even though views are sized for
            // iconRadiusMax.
            final float itemRadius = (iconRadiusMin);

            final float itemAngle = MathUtils.lerp(item.startAngle, item.endAngle, 0.5f);
            final Vector2 itemDirection = new Vector2();
            // Rest position: straight up at menuRadius + iconRadiusMin + iconPadding, rotated to
            // the middle of the item's arc, then moved to the menu center.
            itemDirection.set(0.0f, -menuRadius - itemRadius - iconPadding);
            itemDirection.rotate(itemAngle);
            itemDirection.add(center);

            final double distance = itemDirection.distanceTo(touchPoint);
            // Distance ratio from 0 at iconRadiusMax to 0.65 at the larger view side, reshaped by
            // fluxInterpolator.
            final double ratio = MathUtils.fit(distance, 0.0, 0.65f,
                    iconRadiusMax, getMaxFluxDistance());
            float flux = (float) ratio;
            flux = fluxInterpolator.getInterpolation(flux);
            final Vector2 fluxVector = new Vector2();
            fluxVector.set(touchPoint.x, touchPoint.y);
            fluxVector.subtract(itemDirection);
            // Normalises the item-to-finger vector and stretches it to fluxDistance * flux,
            // pulling the item toward the finger. The zero-length check avoids dividing by zero
            // when the finger sits exactly on the rest position.
            final double vectorLength = Math.sqrt(fluxVector.x * fluxVector.x
                    + fluxVector.y * fluxVector.y);
            if (vectorLength != 0) {
                fluxVector.x /= (float) vectorLength;
                fluxVector.y /= (float) vectorLength;
            }
            final float fluxScale = fluxDistance * flux;
            fluxVector.x *= fluxScale;
            fluxVector.y *= fluxScale;
            itemDirection.add(fluxVector);
            // The same flux value shrinks the item by fluxRadius / iconRadiusMax and shifts it by
            // half that amount.
            final float iconDiff = fluxRadius / iconRadiusMax;
            final float iconRatio = (iconDiff * flux);
            itemDirection.x += iconRatio / 2f;
            itemDirection.y += iconRatio / 2f;

            float scale = 1.0f - iconRatio;

            // Focused item at 0.9, others at 0.6, the value OPENING starts them with.
            float alpha = 0.6f;
            if (focusedIndex != -1 && focusedIndex == i) {
                alpha = 0.9f;
            }
            item.view.setTranslucency(alpha);

            switch (state) {
                case OPENING:
                case OPENING_REVERSE: {
                    // The item animator's value runs 0 to 1 with staggered delays. At 1 the 45°
                    // rotation is zero and the scale is untouched.
                    final float animationFraction = (Float) item.animator.getAnimatedValue();
                    itemDirection.interpolate(center, animationFraction);
                    itemDirection.subtract(center);
                    itemDirection.rotate(45.0f * (1.0f - animationFraction));
                    itemDirection.add(center);
                    scale *= animationFraction;
                    break;
                }
                case OPEN: {
                    // Shrinks only when getItemScale returns below 1, which needs
                    // shrinkItemsOnTouchOutside; it swings the item back by up to 45°.
                    final float itemScale = getItemScale(i);
                    if (itemScale < 1.0f) {
                        final float interpolatedScale =
                                decelerateInterpolator.getInterpolation(itemScale);
                        itemDirection.interpolate(center, itemScale);
                        itemDirection.subtract(center);
                        itemDirection.rotate(-45.0f * (1.0f - itemScale));
                        itemDirection.add(center);
                        scale *= interpolatedScale;
                    }
                    break;
                }
                case CLOSING: {
                    final float animationFraction = decelerateInterpolator.getInterpolation(
                            (Float) item.animator.getAnimatedValue());
                    // progressRun starts at 1 and falls as the closing animator runs. It is 1
                    // while the animator is still in its start delay.
                    final float animatorFraction = item.animator.isRunning()
                            ? item.animator.getAnimatedFraction()
                            : 0;
                    final float animatorProgress = 1 - animatorFraction;
                    final float progressRun = decelerateInterpolator.getInterpolation(
                            animatorProgress);
                    // Other items fold onto the selected item's position. That position is from
                    // this frame if the selected index comes earlier in the loop, otherwise from
                    // the previous frame.
                    if (selectedIndex != -1 && selectedIndex != i) {
                        final MenuItem selected = items.get(selectedIndex);

                        final float selectedIconRatio =
                                progressRun;
                        itemDirection.interpolate(selected.position, selectedIconRatio);
                        itemDirection.subtract(selected.position);
                        itemDirection.rotate(-45.0f * (1.0f - selectedIconRatio));
                        itemDirection.add(selected.position);
                    } else {
                        final float scaleItems = Math.min(getItemScale(i), progressRun);
                        itemDirection.interpolate(center, scaleItems);
                        itemDirection.subtract(center);
                        itemDirection.rotate(-45.0f * (1.0f - scaleItems));
                        itemDirection.add(center);
                    }
                    scale *= animationFraction;
                    break;
                }
                case CLOSED:
                default:
            }

            // Translation positions the view's top-left corner, matching the (0, 0) pivot set in
            // addItemView.
            final float scaledHalfSize = itemHalfSize * scale;
            final float translationX = itemDirection.x - scaledHalfSize;
            final float translationY = itemDirection.y - scaledHalfSize;
            final float previousTranslationX = item.view.getTranslationX();
            final float previousTranslationY = item.view.getTranslationY();
            final float previousScale = item.view.getScaleX();

            // Stored for the CLOSING branch, which folds other items onto the selected item's
            // position.
            item.position.set(itemDirection.x, itemDirection.y);

            item.view.setTranslationX(translationX);
            item.view.setTranslationY(translationY);
            // Negative scales from the negative progress of the collapse path are clamped to 0.
            item.view.setScale(Math.max(0.0f, scale));

            actual |= !MathUtils.fuzzyEquals(previousTranslationX, translationX)
                    || !MathUtils.fuzzyEquals(previousTranslationY, translationY)
                    || !MathUtils.fuzzyEquals(previousScale, scale);
        }

        if (actual) {
            invalidate();
        }
        // Runs after the children were repositioned so they draw at this frame's positions.
        super.draw(canvas);
    }

    /**
     * Largest measured side of the view; the flux ratio reaches its 0.65 cap at this distance from
     * an item.
     */
    private double getMaxFluxDistance() {
        return Math.max(getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     *
     * @param idleIndex the index of MenuItem
     * @return scale of MenuItem view
     */
    public final float getItemScale(final int idleIndex) {
        if (!shrinkItemsOnTouchOutside) {
            return 1f;
        }

        final float minScale = 1f - 0.4f;
        final float deltaScale = 1f - minScale;
        final float scaleStep = deltaScale / items.size();
        final float scale = 1f - idleIndex * scaleStep - centerScale;
        return scale > 0
                ? 1f - scale
                : 1f;
    }

    /**
     * Sets how the menu reacts to touch events, see {@link TouchMode}.
     */
    public void setTouchMode(@NonNull final TouchMode mode) {
        touchMode = mode;
    }

    /**
     * Closes the menu if it is open or opening, without reporting a selection.
     */
    public void close() {
        // Passes no listener, so nothing is reported. An OPEN menu goes to CLOSING, an OPENING
        // menu reverses and other states are left alone.
        closeMenu(null, false);
    }

    /**
     * Opens {@link ContextMenuView} immediately at given position if it is closed.
     */
    public void open(final PointF position) {
        // Does nothing unless CLOSED. Setting touchPoint to the press point means the first frame
        // starts with the finger exactly where the menu opened.
        if (state == State.CLOSED) {
            progress = 0.0f;

            pressPoint.set(position.x, position.y);
            placeCenter(position.x, position.y);
            touchPoint.set(position.x, position.y);
            // placeCenter relies on the measured size, so calling this before layout places the
            // center against a zero-sized view.
            touchDistance = touchPoint.distanceTo(center);

            setState(State.OPENING);
        }
    }

    /**
     * Removes listener previously added with {@link #addStateListener(OnStateChangeListener)}
     */
    public void removeStateListener(@NonNull final OnStateChangeListener listener) {
        // Removing a listener that was never added has no effect.
        stateListeners.remove(listener);
    }

    /**
     * Sets contextual action icon.
     */
    public void setCenterActionBitmap(@Nullable final Bitmap bitmap) {
        // A null bitmap removes the view; a non-null one creates the view if needed, sized to the
        // bitmap and visible unless CLOSED, then updates the image and pivot. The image is
        // replaced without resizing an existing view's layout params.
        final ImageView actionView = centerActionView;
        if (bitmap == null && actionView != null) {
            removeView(actionView);
            centerActionView = null;
        } else if (bitmap != null) {
            if (actionView == null) {
                centerActionView = new ImageView(getContext());
                centerActionView.setVisibility(state == State.CLOSED ? GONE : VISIBLE);
                addView(centerActionView, bitmap.getWidth(), bitmap.getHeight());
            }

            centerActionView.setImageBitmap(bitmap);
            updateCenterActionPivot();
        }
    }

    /**
     * Sets contextual action icon pivot.
     *
     * @see #setPivot(float, float)
     */
    public void setCenterActionBitmapPivot(@NonNull final PointF pivot) {
        setPivot(pivot.x, pivot.y);
    }

    /**
     * Configures menu items representing available actions.
     */
    public void setButtons(@NonNull final ContextMenuItemData... buttons) {
        // Copies the varargs into a list and delegates to the list overload.
        final List<ContextMenuItemData> menuButtons = new ArrayList<>();
        Collections.addAll(menuButtons, buttons);

        setButtons(menuButtons);
    }

    /**
     * Configures menu items representing available actions.
     */
    public void setButtons(@NonNull final List<ContextMenuItemData> buttons) {
        // First rebinds existing items to the new data, then reattaches pooled items, then creates
        // new ones, and finally moves surplus items into the pool. Example: 3 items, 1 pooled and
        // 5 buttons leave 3 rebound, 1 reused and 1 created. Going from 5 items to 2 buttons pools
        // the last 3 and removes their views.
        this.buttons.clear();
        this.buttons.addAll(buttons);

        int i = 0;
        int j = 0;

        while (i < Math.min(items.size(), this.buttons.size())) {
            items.get(i++).view.setData(Preconditions.checkNotNull(this.buttons.get(j++)));
        }

        // j equals items.size() here, so each reused item gets the next unbound button.
        while (items.size() < this.buttons.size() && !recycledItems.isEmpty()) {
            final MenuItem item = Preconditions.checkNotNull(recycledItems.remove(0));

            addItemView(item);
            item.view.setData(Preconditions.checkNotNull(this.buttons.get(j++)));
            items.add(item);
        }

        for (int k = items.size(); k < this.buttons.size(); k++) {
            final MenuItem item = new MenuItem();
            item.view = new ContextMenuItemView(getContext());
            item.view.setData(Preconditions.checkNotNull(this.buttons.get(k)));
            items.add(item);
            addItemView(item);
        }

        while (items.size() > this.buttons.size()) {
            final MenuItem item = items.remove(items.size() - 1);
            recycledItems.add(item);
            removeView(item.view);
        }

        // Half of the arc covered by all icons at minimum size, negated. Example: 4 items with
        // iconRadiusMin 16 measure an arc length of 128 on innerBound.
        startOffset = (float) (-MathUtils.arc2deg(iconRadiusMin * 2.0 * items.size(), innerBound) / 2.0);
        itemsSpan = paddingRatio * items.size();
        gapSpan = marginRatio * (items.size() - 1);
    }

    /**
     * Sets the listener notified about the selection candidate while the menu is open
     * and about the selection made when the menu closes on touch.
     */
    public void setSelectionChangedListener(@Nullable final OnSelectionChangedListener listener) {
        // A null listener stops all selection callbacks, including those from touch-driven
        // closing.
        selectionChangedListener = listener;
    }

    /**
     * Sets the pivot for contextual action icon.
     * <p>
     * (0.0f, 0.0f) is the top-left corner of a contextual action,
     * (1.0f, 1.0f) is its bottom-right corner and
     * (0.5f, 0.5f), the default value, is its center point.
     */
    public void setPivot(final float x, final float y) {
        // The pivot only reaches the view if a center action view exists; otherwise it is stored
        // until a bitmap is set.
        centerActionPivot.set(x, y);
        updateCenterActionPivot();
    }

    /**
     * If set to {@code true} the context menu items shrink depending on the touch
     * distance from the menu center.
     * Default value is {@code false}.
     */
    public void setShrinkItemsOnTouchOutsideArea(final boolean shrink) {
        shrinkItemsOnTouchOutside = shrink;
    }

    /**
     * Returns true so the view keeps receiving the rest of the gesture after ACTION_DOWN. Every
     * event, even one that changes no state, updates touchPoint and forces a redraw.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final int actionMasked = event.getActionMasked();
        // In HANDLE_ONLY_TOUCH_EVENTS a down event on a closed menu only updates touchPoint;
        // opening is left to open().
        if (actionMasked == MotionEvent.ACTION_DOWN && state == State.CLOSED) {

            if (touchMode == TouchMode.HANDLE_LONGPRESS_AND_TOUCH_EVENTS) {
                progress = 0.0f;

                pressPoint.set(event.getX(), event.getY());
                placeCenter(event.getX(), event.getY());
                postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
            }
        } else if (actionMasked == MotionEvent.ACTION_UP
                || actionMasked == MotionEvent.ACTION_CANCEL) {

            if (touchMode == TouchMode.HANDLE_LONGPRESS_AND_TOUCH_EVENTS) {
                removeCallbacks(longPressRunnable);
            }

            // ACTION_CANCEL is passed as cancelled, so the listener hears onNoItemSelected even
            // when the finger was over an item or the center.
            closeMenu(selectionChangedListener, actionMasked == MotionEvent.ACTION_CANCEL);
        }

        touchPoint.set(event.getX(), event.getY());
        touchDistance = touchPoint.distanceTo(center);

        invalidate();
        return true;
    }

    @Nullable
    public ContextMenuItemData getFocusedItem() {
        // Indexes buttons with an index computed over items, which works because setButtons keeps
        // both lists the same length.
        return focusedIndex != -1 ? buttons.get(focusedIndex) : null;
    }

    /**
     * Applies only the listed transitions: CLOSED→OPENING, OPENING→OPEN or OPENING_REVERSE,
     * OPEN→CLOSING, and OPENING_REVERSE or CLOSING→CLOSED. Any other request is logged with
     * Log.wtf and ignored, without notifying listeners. Listeners read the field after the switch,
     * so a nested setState call made inside it decides what they receive.
     */
    private void setState(@NonNull final State newState) {
        boolean allowed = false;

        switch (state) {
            case OPENING:
                allowed = newState == State.OPEN || newState == State.OPENING_REVERSE;
                break;

            case OPEN:
                allowed = newState == State.CLOSING;
                break;

            case OPENING_REVERSE:
            case CLOSING:
                allowed = newState == State.CLOSED;
                break;

            case CLOSED:
                allowed = newState == State.OPENING;
                break;

            default:
                // unknown state found
        }

        if (allowed) {
            state = newState;
        } else {
            Log.wtf(TAG, String.format("ignoring state change '%s' -> '%s', not allowed",
                    state, newState));
            return;
        }

        switch (state) {
            case OPENING:
                currentAnimator = openAnimator;

                // Asks ancestors not to intercept the rest of the gesture, so the finger can steer
                // the menu even in scrolling containers.
                requestDisallowInterceptTouchEvent(true);
                openAnimator.start();

                for (int i = 0; i < items.size(); i++) {
                    final MenuItem item = items.get(i);
                    item.view.setVisibility(VISIBLE);
                    item.view.setScale(0.0f);
                    item.view.setTranslucency(0.6f);
                    item.animator.setFloatValues(0.0f, 1.0f);
                    item.animator.setDuration(OPEN_TIME_MS);
                    // Staggers item starts by 60 ms each, starting at 60 ms for the first item.
                    item.animator.setStartDelay(getItemDelay(i + 1));
                    item.animator.setInterpolator(openInterpolator);
                    item.animator.start();
                }

                // With no items nothing is attached, and the state stays OPENING until closeMenu
                // reverses it.
                attachToLongestAnimator(openEndListener);

                if (centerActionView != null) {
                    centerActionView.setVisibility(VISIBLE);
                }
                break;
            case OPENING_REVERSE:
                currentAnimator = reverseAnimator;

                // Example: progress 0.4 when the opening was interrupted becomes 0.6, and this
                // value is saved as reverseStartFraction.
                progress = Math.max(0.0f, 1.0f - progress);

                for (int i = 0; i < items.size(); i++) {
                    final MenuItem item = items.get(i);

                    // Elapsed play time, or 400 ms for an animator that is not running, becomes
                    // the reverse duration. The item then returns to 0 in as long as it took to
                    // get where it is.
                    final long animationTime =
                            item.animator.isRunning()
                                    ? item.animator.getCurrentPlayTime()
                                    : 400;
                    final float value = (float) item.animator.getAnimatedValue();
                    // Started but not running means the animator is still inside its start delay.
                    // Such items are only cancelled and stay at scale 0.
                    final boolean stopping = item.animator.isStarted()
                            && !item.animator.isRunning();

                    // Detaching first stops cancel() from firing openEndListener and switching to
                    // OPEN.
                    item.animator.removeListener(openEndListener);
                    item.animator.cancel();

                    if (!stopping) {
                        item.animator.setFloatValues(value, 0.0f);
                        item.animator.setDuration(animationTime);
                        item.animator.setStartDelay(getItemDelay(i));
                        item.animator.setInterpolator(linearInterpolator);
                        item.animator.start();
                    }
                }

                reverseStartFraction = progress;
                // Example: 300 ms total with 180 ms remaining gives a 120 ms reverse. If
                // reverseDuration is 300 or more, the full 300 ms is used.
                long duration = reverseDuration < OPEN_TIME_MS
                        ? OPEN_TIME_MS - reverseDuration
                        : OPEN_TIME_MS;
                reverseAnimator.setDuration(duration);
                reverseAnimator.start();

                // If no item animator was restarted, the shared reverse animator moves the state
                // to CLOSED instead.
                if (!attachToLongestAnimator(closeEndListener)) {
                    reverseAnimator.addListener(closeEndListener);
                }
                break;
            case CLOSING:
                currentAnimator = closeAnimator;

                closeAnimator.start();

                // Released over the center: progress is set negative (-0.2 per item) and nothing
                // is selected.
                if (touchDistance < menuRadius) {
                    progress = items.size() * -0.2f;

                    selectedIndex = -1;

                    for (int i = 0; i < items.size(); i++) {
                        final MenuItem item = items.get(i);

                        final long delay = getItemDelay(i + 1);
                        item.animator.setStartDelay(delay);
                    }

                    collapseAnimator.start();
                } else if (focusedIndex >= 0
                        && MathUtils.fuzzyEquals(fluxProgress, 1.0)) {
                    progress = 1;

                    selectedIndex = focusedIndex;
                    int max = Math.max(selectedIndex, items.size() - selectedIndex - 1);

                    for (int i = 0; i < items.size(); i++) {
                        final MenuItem item = items.get(i);

                        final int move = Math.abs(selectedIndex - i);
                        final long delay = getItemDelay(max - move);
                        item.animator.setStartDelay(delay);
                    }
                } else {
                    // Released elsewhere: nothing is selected and items leave in index order, 60
                    // ms apart, starting at 0.
                    progress = 1;
                    selectedIndex = -1;

                    for (int i = 0; i < items.size(); i++) {
                        final MenuItem item = items.get(i);

                        final long delay = getItemDelay(i);
                        item.animator.setStartDelay(delay);
                    }
                }

                for (final MenuItem item : items) {
                    final ValueAnimator animator = item.animator;
                    // Each item shrinks from its current scale, so a partly visible item closes
                    // from where it is.
                    animator.setFloatValues(item.view.getScaleX(), 0.0f);
                    animator.setInterpolator(decelerateInterpolator);
                    animator.setDuration(OPEN_TIME_MS);
                    animator.removeListener(openEndListener);
                    animator.start();
                }

                // if there's at lest one animator, use its ending for state switch,
                // otherwise just flip to new state, that's what endListener will do
                if (!attachToLongestAnimator(closeEndListener)) {
                    setState(State.CLOSED);
                }

                if (centerActionView != null) {
                    // Read after the possible switch to CLOSED above, which sets the icon scale to
                    // 0.
                    centerActionScale = centerActionView.getScaleX();
                }
                break;
            case CLOSED:
                // The selected item's click listener runs only now, after the closing animation
                // has finished.
                if (selectedIndex != -1) {
                    items.get(selectedIndex).view.performClick();
                }
                selectedIndex = -1;

                for (final MenuItem item : items) {
                    item.view.setVisibility(GONE);
                    item.view.setScale(0.0f);
                }

                if (centerActionView != null) {
                    centerActionView.setVisibility(GONE);
                    centerActionView.setScaleX(0.0f);
                    centerActionView.setScaleY(0.0f);
                }
                break;
            default:
                // unknown state found
        }

        // Runs only after an accepted transition.
        for (final OnStateChangeListener listener : stateListeners) {
            listener.onStateChanged(state);
        }

        String.format("state changed to '%s'", state);
    }

    /**
     * From OPEN the listener hears exactly one outcome: center action if released inside
     * menuRadius, the focused item, or no selection. A cancelled gesture always reports no
     * selection. From OPENING the menu reverses and reports no selection; in every other state
     * nothing happens.
     */
    public final void closeMenu(@Nullable final OnSelectionChangedListener listener,
                                final boolean cancelled) {
        if (state == State.OPEN) {
            if (listener != null) {
                if ((touchDistance < menuRadius) && !cancelled) {
                    listener.onContextButtonSelected();
                } else if (focusedIndex > -1 && !cancelled) {
                    listener.onItemSelected(getFocusedItem());
                } else {
                    listener.onNoItemSelected();
                }
            }
            setState(State.CLOSING);
        } else if (state == State.OPENING) {
            // The remaining time must be stored before setState, because the OPENING_REVERSE
            // branch reads it to size the reverse animator.
            final long duration = openAnimator.getDuration();
            final long currentPlayTime = openAnimator.getCurrentPlayTime();
            reverseDuration = duration - currentPlayTime;

            setState(State.OPENING_REVERSE);
            // Cancelled after the switch, so currentAnimator already points at reverseAnimator.
            openAnimator.cancel();

            if (listener != null) {
                listener.onNoItemSelected();
            }
        }
    }

    /**
     * Detaches the listener from every item first, so it ends up on at most one animator. It then
     * picks the started animator with the largest start delay plus duration; the first one wins a
     * tie. Returns false when no item animator is started, leaving the caller to advance the
     * state.
     */
    public final boolean attachToLongestAnimator(@NonNull final Animator.AnimatorListener listener) {
        long time = -1;
        ValueAnimator longest = null;

        for (final MenuItem item : items) {
            final ValueAnimator animator = item.animator;

            animator.removeListener(listener);

            if (item.animator.isStarted()) {
                final long delay = animator.getStartDelay();
                final long length = animator.getDuration();
                if (delay + length > time) {
                    time = delay + length;
                    longest = animator;
                }
            }
        }

        if (longest != null) {
            longest.addListener(listener);
            return true;
        }

        return false;
    }

    /**
     * Index times 0.2 of OPEN_TIME_MS. Example: index 3 gives 180 ms.
     */
    public final long getItemDelay(final int index) {
        return (long) (index * 0.2f * OPEN_TIME_MS);
    }

    /**
     * Splits the view into regions: left, right or middle by x, then top, bottom or neither by y,
     * using outerBound as the band width. Near an edge the center is moved to menuRadius from it
     * and the fan is turned away. Example: width 1080, outerBound 112 and menuRadius 80 put a
     * press at (1050, 500) in the right band, so the center becomes (1000, 500) with menuAngle
     * -45.
     */
    public final void placeCenter(final float x, final float y) {
        final int threshold = outerBound;

        final int right = getMeasuredWidth() - threshold;
        final int bottom = getMeasuredHeight() - threshold;

        final int innerRightThreshold = getMeasuredWidth() - menuRadius;
        final int innerBottomThreshold = getMeasuredHeight() - menuRadius;

        if (x <= threshold) {
            if (y <= threshold) {
                menuAngle = 135;
                center.set(menuRadius, menuRadius);
            } else {
                menuAngle = 45;

                if (y >= bottom) {
                    center.set(menuRadius, innerBottomThreshold);
                } else {
                    center.set(menuRadius, y);
                }
            }
        } else if (x >= right) {
            if (y <= threshold) {
                menuAngle = -135;
                center.set(innerRightThreshold, menuRadius);
            } else {
                menuAngle = -45;

                if (y >= bottom) {
                    center.set(innerRightThreshold, innerBottomThreshold);
                } else {
                    center.set(innerRightThreshold, y);
                }
            }
        } else {
            if (y <= threshold) {
                menuAngle = 180;
                center.set(x, menuRadius);
            } else {
                menuAngle = 0;

                if (y >= bottom) {
                    center.set(x, innerBottomThreshold);
                } else {
                    center.set(x, y);
                    return;
                }
            }
        }
    }

    /**
     * Notified after each accepted transition of setState, in registration order.
     */
    public interface OnStateChangeListener {
        /**
         * The context menu state changed.
         */
        void onStateChanged(final State state);
    }

    /**
     * Receives the outcome of touch-driven closing and focus changes during drawing.
     */
    public interface OnSelectionChangedListener {
        /**
         * Signals that the context menu center action item has been selected.
         */
        void onContextButtonSelected();

        /**
         * Signals that a context menu item has been selected.
         *
         * @param button context menu item that was selected.
         */
        void onItemSelected(@Nullable final ContextMenuItemData button);

        /**
         * Signals that no context menu item has been selected.
         */
        void onNoItemSelected();

        /**
         * The selection candidate changed, i.e. another context menu item has come
         * under the cursor. This does not mean the item was actually selected in the end.
         */
        void onIdleSelectionCandidateChanged(final ContextMenuItemData button);
    }

    /**
     * Allowed transitions are listed in setState; CLOSED is the only state in which draw() skips
     * all work.
     */
    public enum State {
        OPENING,
        OPEN,
        /**
         * Entered only from OPENING, when the finger lifts before opening finished; items play
         * back to 0 and the state then goes to CLOSED.
         */
        OPENING_REVERSE,
        CLOSING,
        CLOSED
    }

    /**
     * Read by dispatchTouchEvent and onTouchEvent.
     */
    public enum TouchMode {
        /**
         * The menu opens on long press or via {@link #open(PointF)};
         * touch events are always handled.
         */
        HANDLE_LONGPRESS_AND_TOUCH_EVENTS,
        /**
         * The menu opens only via {@link #open(PointF)};
         * touch events are handled only while the menu is open.
         */
        HANDLE_ONLY_TOUCH_EVENTS
    }

    /**
     * One fan slot: its child view, its own animator for opening and closing, and geometry that
     * draw() refreshes every frame.
     */
    public static class MenuItem {
        @NonNull
        public final Vector2 position = new Vector2();
        /**
         * Arc bounds in degrees computed by draw(); they are not wrapped and may exceed 360.
         */
        public float startAngle;
        public float endAngle;
        public ContextMenuItemView view;
        /**
         * Drives the item's scale in and out. It has no update listener, so draw() keeps
         * invalidating while the item moves.
         */
        public final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    }
}
