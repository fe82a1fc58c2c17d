/*
 * Draws a help bubble: a FrameLayout holding an icon and text inside a container, with a tail
 * drawable and a stroked outline painted around the container in draw(). The anchor area comes
 * from setAttachedView, from setAttachedRect, or from an XML view id resolved in
 * onAttachedToWindow. updateLayout turns the anchor into attachedRect, picks the tail's side and
 * horizontal offset, and shifts or slides the container down to make room for a top tail.
 * onMeasure adds the tail height; in SCREEN mode it then sets the bubble's own translationY, and
 * in WINDOW mode it sizes and places the Window given to setParentWindow, before calling
 * updateLayout. A one-shot global layout listener runs updateLayout again after the next layout
 * pass.
 */
package com.here.components.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;


import com.here.utils.Preconditions;
import com.here.components.utils.ColorUtils;
import com.here.components.animation.AnimationUtils;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.MathUtils;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class HereHelpBubble extends FrameLayout {
    /**
     * Stroke paint for the outline; the constructor sets a 1 pixel, square-capped, mitred stroke,
     * and XML attributes can replace its width and colour.
     */
    @NonNull
    public final Paint borderPaint = new Paint();
    public final TextView textView;
    public final ImageView iconView;
    public final View container;
    /**
     * A drawable rather than a child view: draw() sets its bounds and side on every frame and
     * paints it before the outline.
     */
    public final HereBubbleTail tail;
    /**
     * Copied x and y of the anchor, read by updateAttachedRect; it stays null until
     * setAttachedView runs, and onAttachedToWindow resolves the XML id only while it is null.
     */
    @Nullable
    public int[] attachedViewPosition;
    /**
     * Measured size of attached view
     */
    public int attachedViewWidth;
    public int attachedViewHeight;
    /**
     * Position of attached view in its parent
     */
    public int attachedViewLeft;
    public int attachedViewTop;
    public int attachedViewRight;
    public int attachedViewBottom;
    /**
     * Anchor area in the coordinates of the current mode; while it is null, updateLayout skips
     * placement and uses a bottom-left tail.
     */
    @Nullable
    public Rect attachedRect;

    /**
     * Left edge of the tail, measured from the bubble's own left and set by updateLayout; draw()
     * adds the container's horizontal translation to it.
     */
    public int tailOffset;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * True while a one-shot layout listener is pending, so registerLayoutListener can remove it
     * before adding a new one.
     */
    public boolean layoutListenerRegistered;
    @NonNull
    public HereBubbleTailPosition tailPosition = HereBubbleTailPosition.TOP_LEFT;
    public Window window;
    /**
     * Set by scheduleAnimation and cleared by the next updateLayout, which then slides the
     * container into place instead of setting its translation directly.
     */
    public boolean shouldAnimate;
    @NonNull
    public final ObjectAnimator slideAnimator;
    public final long animationDuration;
    /**
     * This bubble's rectangle in the same coordinates as attachedRect; only its top is compared,
     * to tell whether the anchor lies above the bubble.
     */
    public final Rect bounds = new Rect();
    public final Rect tailBounds = new Rect();
    @NonNull
    public PositionBehavior positionBehavior = PositionBehavior.ABOVE;
    public final int[] location = new int[2];
    @NonNull
    public final Path borderPath = new Path();
    /**
     * Horizontal inset in pixels on each side in WINDOW mode: the width shrinks by twice this
     * value and the window x is set to it.
     */
    public final int margin;
    @NonNull
    public CoordinateMode coordinateMode = CoordinateMode.SCREEN;
    @NonNull
    public final Rect windowRect = new Rect();

    /**
     * Id of the view to attach to, resolved in {@link #onAttachedToWindow()}.
     *
     * @see #setAttachedView(int[], int, int, int, int, int, int)
     */
    public int attachedViewId;

    public HereHelpBubble(Context context) {
        this(context, null);
    }

    public HereHelpBubble(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereHelpBubble(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // A FrameLayout skips drawing by default; the tail and outline are painted in draw(), so
        // drawing must stay enabled.
        setWillNotDraw(false);
        animationDuration = AnimationUtils.getSlideAnimationDuration(getContext());
        margin = ThemeUtils.getDimensionPixelSize(getContext(), R.attr.contentMarginExtraLargeHorizontal);
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.help_bubble_contents, this);

        iconView = findViewById(R.id.helpBubbleIcon);
        textView = findViewById(R.id.helpBubbleText);
        container = findViewById(R.id.helpBubbleContainer);
        tail = new HereBubbleTail(context);
        tailPosition = HereBubbleTailPosition.BOTTOM_LEFT;

        borderPaint.setStrokeWidth(1);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeCap(Paint.Cap.SQUARE);
        borderPaint.setStrokeJoin(Paint.Join.MITER);

        // Views built in code default to SCREEN coordinates, and views inflated from XML default
        // to VIEW.
        coordinateMode = attrs == null ? CoordinateMode.SCREEN : CoordinateMode.VIEW;

        // Applied only when attributes exist; a bubble built in code keeps the Paint's default
        // colour and the container's own background.
        final int defaultBorderColor = ThemeUtils.getColor(context, R.attr.colorForeground7);
        @ColorInt int backgroundColor = ThemeUtils.getColor(context, R.attr.colorPrimaryAccent1);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HereHelpBubble);

            //icon
            final Drawable icon = a.getDrawable(R.styleable.HereHelpBubble_android_drawableLeft);
            setDrawableLeft(icon);

            //text
            final String text = a.getString(R.styleable.HereHelpBubble_android_text);

            //border
            int borderWidth = a.getDimensionPixelSize(R.styleable.HereHelpBubble_hereBorderWidth, 1);
            // A missing width attribute falls back to 1 pixel.
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(
                    a.getColor(R.styleable.HereHelpBubble_borderColor, defaultBorderColor));

            //background
            backgroundColor = a.getColor(R.styleable.HereHelpBubble_backgroundColor, backgroundColor);
            // Replaces the colour's alpha with 0.95, whatever alpha the attribute gave.
            backgroundColor = ColorUtils.getColorWithAlpha(0.95f, backgroundColor);

            container.setBackgroundColor(backgroundColor);

            if (text != null) {
                setText(text);
            }

            // Zero means there is no anchor id; onAttachedToWindow looks up a non-zero id in the
            // parent.
            attachedViewId = a.getResourceId(R.styleable.HereHelpBubble_attachedView, 0);

            a.recycle();
        }

        tail.m_borderPaint = new Paint();
        // The tail gets the computed background colour on both paths; only the XML path also sets
        // that colour on the container.
        tail.setColor(backgroundColor);

        // Each later setFloatValues call replaces this animator's values before it is started
        // again.
        slideAnimator = ObjectAnimator.ofFloat(container, "translationY", 0f);
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                invalidate();
            }
        });

        // No anchor exists yet, so this only sets the bottom-left tail and a zero container
        // translation.
        updateLayout();
    }

    @SuppressWarnings("RedundantCast")
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Half the stroke width, rounded down, insets the outline into the container: a 3 pixel
        // stroke gives 1 and a 1 pixel stroke gives 0.
        final int halfBorderWidth =
                (int) Math.floor(borderPaint.getStrokeWidth() / 2f);

        // The container edges include its current translation, so the outline and tail follow the
        // slide animation.
        int containerLeft =
                (int) (container.getLeft() + container.getTranslationX()
                        + (float) halfBorderWidth);
        int containerRight =
                (int) (container.getRight() + container.getTranslationX()
                        - (float) halfBorderWidth);
        int containerTop =
                (int) (container.getTop() + container.getTranslationY()
                        + (float) halfBorderWidth);
        int containerBottom =
                (int) (container.getBottom() + container.getTranslationY()
                        - (float) halfBorderWidth);

        // Starts from the tail's current bounds; the code below overwrites all four edges.
        tail.copyBounds(tailBounds);

        // A top tail fills the strip of tail.m_size pixels above the container's top; a bottom
        // tail fills the strip below its bottom.
        if (tailPosition == HereBubbleTailPosition.TOP_LEFT
                || tailPosition == HereBubbleTailPosition.TOP_RIGHT) {
            //draw bubble and tail above the content
            tailBounds.top = containerTop - tail.m_size;
            tailBounds.bottom = containerTop;
        } else {
            //draw bubble and tail under the content
            tailBounds.top = containerBottom;
            tailBounds.bottom = containerBottom + tail.m_size;
        }

        // With no horizontal translation, the tail spans exactly tail.m_size pixels starting at
        // tailOffset.
        tailBounds.left = tailOffset + (int) container.getTranslationX();
        tailBounds.right = tailBounds.left + tail.m_size;

        tail.setBounds(tailBounds);
        tail.setTailPosition(tailPosition);
        tail.draw(canvas);

        // A zero stroke width skips the outline, but the tail is still drawn.
        if (borderPaint.getStrokeWidth() > 0) {
            borderPath.reset();

            // The outline starts at the bottom-left corner and runs up the left edge.
            borderPath.moveTo(containerLeft, containerBottom);
            borderPath.lineTo(containerLeft, containerTop);

            // A top tail is entered from its left side along the top edge. A bottom tail is
            // reached after the top and right edges, running leftwards along the bottom to the
            // tail's right side.
            if (tailPosition == HereBubbleTailPosition.TOP_LEFT
                    || tailPosition == HereBubbleTailPosition.TOP_RIGHT) {
                //drawing clockwise
                borderPath.lineTo(tailBounds.left, containerTop);
                HereBubbleTail.applyTailToPath(tailBounds, borderPath, tailPosition);
                borderPath.lineTo(containerRight, containerTop);
                borderPath.lineTo(containerRight, containerBottom);
            } else {
                borderPath.lineTo(containerRight, containerTop);
                borderPath.lineTo(containerRight, containerBottom);
                borderPath.lineTo(tailBounds.right, containerBottom);
                HereBubbleTail.applyTailToPath(tailBounds, borderPath, tailPosition);
            }

            // Joins the final point to the starting point:
            borderPath.lineTo(containerLeft, containerBottom);
            canvas.drawPath(borderPath, borderPaint);
        }
    }

    /**
     * Derives attachedRect and bounds for the coordinate mode, chooses the tail side and offset,
     * then moves the container. It is called from the constructor, onMeasure, setAttachedView,
     * setAttachedRect and the one-shot layout listener.
     */
    public final void updateLayout() {
        if (attachedRect != null) {
            switch (coordinateMode) {
                // In VIEW mode the anchor's edges within the parent and this view's layout edges
                // share the parent's coordinates.
                case VIEW:
                    attachedRect.left = attachedViewLeft;
                    attachedRect.top = attachedViewTop;
                    attachedRect.right = attachedViewRight;
                    attachedRect.bottom = attachedViewBottom;

                    bounds.left = getLeft();
                    bounds.top = getTop();
                    bounds.right = getRight();
                    bounds.bottom = getBottom();
                    break;
                // In SCREEN mode the anchor comes from its stored position and size, and this view
                // from its location in the window plus its measured size.
                case SCREEN:
                    updateAttachedRect();

                    getLocationInWindow(location);
                    bounds.left = location[0];
                    bounds.top = location[1];
                    bounds.right = bounds.left + getMeasuredWidth();
                    bounds.bottom = bounds.top + getMeasuredHeight();
                    break;
                // WINDOW mode needs setParentWindow first; the bubble's top-left is the window's
                // layout x and y.
                case WINDOW:
                    Preconditions.checkNotNull(window);

                    final WindowManager.LayoutParams windowLayoutParams =
                            window.getAttributes();

                    updateAttachedRect();

                    bounds.left = windowLayoutParams.x;
                    bounds.top = windowLayoutParams.y;
                    bounds.right = bounds.left + getMeasuredWidth();
                    bounds.bottom = bounds.top + getMeasuredHeight();
                    break;
                default:
                    throw new RuntimeException("Unsupported mode " + coordinateMode);
            }

            // Horizontal centre of the bubble in parent coordinates; it decides whether the anchor
            // lies left of it, right of it or across it.
            final int centerX = getLeft() + getMeasuredWidth() / 2;

            final boolean drawAbove;
            // The anchor ends at or above the bubble's top, so the bubble sits below it and the
            // tail points up from the top edge.
            drawAbove = attachedRect.bottom <= bounds.top;

            tailPosition = drawAbove
                    ? HereBubbleTailPosition.TOP_LEFT : HereBubbleTailPosition.BOTTOM_LEFT;

            // Strict comparisons send an anchor that touches the centre to the centred case. With
            // the bubble spanning 0 to 300, centre 150 and a 20 pixel tail, an anchor from 40 to
            // 100 gives clamp(100, 0, 280) = 100, so the tail starts at the anchor's right edge.
            if (attachedRect.left < centerX && attachedRect.right < centerX) {
                //whole view is to the left of the center
                tailOffset = MathUtils.clamp(
                        attachedRect.right,
                        getLeft(),
                        getRight() - tail.m_size);

                // Converts from parent coordinates to an offset from this view's left edge.
                tailOffset -= getLeft();
            } else if (attachedRect.left > centerX && attachedRect.right > centerX) {
                //whole view is to the right of the center
                tailPosition = drawAbove
                        ? HereBubbleTailPosition.TOP_RIGHT : HereBubbleTailPosition.BOTTOM_RIGHT;
                // The tail ends at the anchor's left edge; in the same bubble an anchor from 200
                // to 260 gives clamp(180, 0, 280) = 180.
                tailOffset = MathUtils.clamp(
                        attachedRect.left - tail.m_size,
                        getLeft(),
                        getRight() - tail.m_size);

                tailOffset -= getLeft();
            } else {
                //center of the view is roughly at the center of the bubble
                final int attachedRectCenterX = attachedRect.width() / 2;
                // Centres the tail on the anchor: an anchor from 120 to 180 gives 30 + 120 - 10 =
                // 140, so the 20 pixel tail spans 140 to 160.
                tailOffset = attachedRectCenterX + MathUtils.clamp(
                        attachedRect.left,
                        getLeft(),
                        getRight() - tail.m_size) - tail.m_size / 2;
                tailOffset -= getLeft();
            }
        } else {
            // Without an anchor the tail defaults to bottom-left, and tailOffset keeps its
            // previous value.
            tailPosition = HereBubbleTailPosition.BOTTOM_LEFT;
        }

        // A top tail shifts the content down by tail.m_size. onMeasure has already added tail.m_size
        // to the height, so the tail fits inside the bubble.
        final int contentTranslationY;

        if (tailPosition == HereBubbleTailPosition.TOP_LEFT
                || tailPosition == HereBubbleTailPosition.TOP_RIGHT) {
            contentTranslationY = tail.m_size;
        } else {
            contentTranslationY = 0;
        }

        // A scheduled slide runs once, from a full measured height above or below to the resting
        // translation, and decelerates as it ends.
        if (shouldAnimate) {
            shouldAnimate = false;
            slideAnimator.setInterpolator(new DecelerateInterpolator());

            //Animate using fancy translations
            if (tailPosition == HereBubbleTailPosition.TOP_LEFT
                    || tailPosition == HereBubbleTailPosition.TOP_RIGHT) {
                //animate from top
                slideAnimator.setFloatValues(
                        -getMeasuredHeight(), contentTranslationY);
            } else {
                //animate from the bottom
                slideAnimator.setFloatValues(
                        getMeasuredHeight(), contentTranslationY);
            }
            slideAnimator.start();
        } else {
            // While a slide is running, only its end point is replaced; with one value the
            // restarted animator begins at the container's current translation.
            if (!slideAnimator.isRunning()) {
                //Set translation directly
                container.setTranslationY(contentTranslationY);
            } else {
                //Update current animation end point
                slideAnimator.setFloatValues(contentTranslationY);
                slideAnimator.start();
            }
        }

        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The first pass measures the content; this pass re-measures at that height plus
        // tail.m_size, exactly, so the tail strip fits inside the view.
        int unspecifiedH = getMeasuredHeight() + tail.m_size;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(unspecifiedH, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Placement needs a ViewGroup parent; VIEW mode has no case here and relies on normal
        // layout.
        if (getParent() instanceof ViewGroup) {
            final View parent = (View) getParent();
            switch (coordinateMode) {
                case SCREEN:
                    updateAttachedRect();
                    // Without an anchor no translation is applied.
                    if (attachedRect == null) {
                        break;
                    }
                    // Shifts the anchor by the parent's on-screen location to express it in parent
                    // coordinates, then moves the whole bubble vertically.
                    windowRect.set(attachedRect);
                    Preconditions.checkNotNull(parent);
                    int[] windowPos = new int[2];
                    parent.getLocationOnScreen(windowPos);
                    windowRect.offset(-windowPos[0], -windowPos[1]);

                    setTranslationY(computeTranslationY(unspecifiedH));
                    break;
                case WINDOW:
                    // Screen width in pixels from the configuration's dp width: 360 dp at density
                    // 2 gives 720, and with a 16 pixel margin the width passed below is 688.
                    int dw = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            getResources().getConfiguration().screenWidthDp,
                            getResources().getDisplayMetrics());

                    int margin = this.margin * 2;

                    // A third measure pass fixes the width while keeping the height that includes
                    // the tail.
                    super.onMeasure(MeasureSpec.makeMeasureSpec(
                            dw - margin, MeasureSpec.EXACTLY), heightMeasureSpec);
                    updateAttachedRect();
                    windowRect.set(attachedRect);

                    Preconditions.checkNotNull(window);
                    final WindowManager.LayoutParams layoutParams = window.getAttributes();
                    // setParentWindow pins the window to the top-left, so these values become the
                    // window's offsets: the computed y and a left inset of one margin.
                    layoutParams.y = (int) computeTranslationY(unspecifiedH);
                    layoutParams.x = this.margin;

                    window.setAttributes(layoutParams);
                    break;
                default:
                    break;
            }
        }

        // Runs after measuring, so tail placement uses the new measured size.
        updateLayout();
    }

    /**
     * Computes the vertical position of the bubble relative to the attached area.
     * Called from onMeasure(int, int).
     */
    public final float computeTranslationY(int viewHeight) {
        // With the anchor top at 500 and a height of 120, ABOVE returns 380. With the top at 100
        // there is no room above, so it returns the anchor's bottom.
        switch (positionBehavior) {
            case ABOVE:
                if ((windowRect.top - viewHeight > 0)) {
                    return windowRect.top - viewHeight;
                } else {
                    return windowRect.bottom;
                }
            // Compares attachedRect's vertical centre, not windowRect's, with half the parent
            // height; an anchor centred at 600 in a 1000 pixel parent places the bubble above it.
            case BIGGEST_AREA:
                final int parentHeight = getParentHeight();
                final float result;

                final int parentMiddle = parentHeight / 2;
                if (attachedRect.centerY() >= parentMiddle) {
                    result = windowRect.top - viewHeight;
                } else {
                    result = windowRect.bottom;
                }

                return result;
            default:
                //do nothing
                break;
        }

        return 0;
    }

    /**
     * Uses the visible display frame of the parent window when one is set, then the parent's
     * measured height, then zero; with zero, any anchor whose centre is not negative counts as
     * below the middle.
     */
    private int getParentHeight() {
        final int parentHeight;

        if (window != null) {
            final Rect visibleFrame = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
            parentHeight = visibleFrame.height();
        } else if (getParent() instanceof ViewGroup) {
            parentHeight = ((ViewGroup) getParent()).getMeasuredHeight();
        } else {
            parentHeight = 0;
        }

        return parentHeight;
    }

    @SuppressWarnings("unused")
    @NonNull
    public ValueAnimator animateIn() {
        return animateIn(animationDuration);
    }

    @NonNull
    public final ValueAnimator animateIn(long duration) {
        // Reuses the shared slide animator, so any running slide is replaced; the duration set
        // here also stays for later slides that updateLayout starts.
        slideAnimator.setInterpolator(new AccelerateInterpolator());
        slideAnimator.setDuration(duration);

        if (tailPosition == HereBubbleTailPosition.TOP_LEFT
                || tailPosition == HereBubbleTailPosition.TOP_RIGHT) {
            //animate from top
            slideAnimator.setFloatValues(-getMeasuredHeight());
        } else {
            //animate from the bottom
            slideAnimator.setFloatValues(getMeasuredHeight());
        }
        slideAnimator.start();

        // Returned so callers can add listeners or cancel it.
        return slideAnimator;
    }

    @SuppressWarnings("unused")
    @NonNull
    public ValueAnimator animateInFast() {
        return animateIn(animationDuration / 2);
    }

    /**
     * Define view area coordinates to align bubble for it.
     * Multiple calls will replace view properties; coordinates are updated
     * on the next global layout.
     *
     * @param attachedPosition view position as x and y
     * @param width            measured view width
     * @param height           measured view height
     * @param left             left position in parent view
     * @param top              top position in parent view
     * @param right            right position in parent view
     * @param bottom           bottom position in parent view
     * @see #setAttachedRect(Rect) for immediately coordinates updating
     */
    public void setAttachedView(@NonNull int[] attachedPosition, int width, int height,
                                int left, int top, int right, int bottom) {
        // Rejects any array that does not hold exactly x and y, before anything is stored.
        if (attachedPosition.length != 2) {
            throw new IllegalStateException("View position must be an array"
                    + " of two coordinate: x and y");
        }

        // Copies the coordinates, so later changes to the caller's array have no effect.
        this.attachedViewPosition = new int[2];
        attachedViewPosition[0] = attachedPosition[0];
        attachedViewPosition[1] = attachedPosition[1];

        attachedViewWidth = width;
        attachedViewHeight = height;

        attachedViewLeft = left;
        attachedViewTop = top;
        attachedViewRight = right;
        attachedViewBottom = bottom;

        // Builds attachedRect now; the listener repeats updateLayout after the next layout pass,
        // once sizes have settled.
        updateAttachedRect();

        registerLayoutListener();

        updateLayout();
        requestLayout();
    }

    /**
     * Keeps at most one pending listener: an earlier one is removed first, and each one removes
     * itself after its first call.
     */
    public final void registerLayoutListener() {
        final ViewTreeObserver vto = getViewTreeObserver();

        if (layoutListenerRegistered) {
            vto.removeOnGlobalLayoutListener(layoutListener);
        }

        layoutListenerRegistered = true;

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateLayout();
                getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                layoutListenerRegistered = false;
            }
        };

        vto.addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * The flag takes effect when the requested layout reaches onMeasure, which calls updateLayout.
     */
    public void scheduleAnimation() {
        shouldAnimate = true;
        requestLayout();
    }

    /**
     * Rebuilds attachedRect from the stored position and measured size, creating it on first use;
     * with no stored position, attachedRect, including one passed to setAttachedRect, stays as it
     * is.
     */
    public final void updateAttachedRect() {
        if (attachedViewPosition != null) {
            if (attachedRect == null) {
                attachedRect = new Rect();
            }
            attachedRect.left = attachedViewPosition[0];
            attachedRect.top = attachedViewPosition[1];

            attachedRect.right = attachedRect.left + attachedViewWidth;
            attachedRect.bottom = attachedRect.top + attachedViewHeight;
        }
    }

    public int getAttachedViewBottom() {
        return attachedViewBottom;
    }

    public int getAttachedViewLeft() {
        return attachedViewLeft;
    }

    public int getAttachedViewMeasuredHeight() {
        return attachedViewHeight;
    }

    public int getAttachedViewMeasuredWidth() {
        return attachedViewWidth;
    }

    @Nullable
    public int[] getAttachedViewPosition() {
        // Returns a copy, so callers cannot change the stored coordinates.
        return attachedViewPosition == null ? null : attachedViewPosition.clone();
    }

    public int getAttachedViewRight() {
        return attachedViewRight;
    }

    public int getAttachedViewTop() {
        return attachedViewTop;
    }

    @NonNull
    public HereHelpBubble.CoordinateMode getCoordinateMode() {
        return coordinateMode;
    }

    @Nullable
    public Drawable getDrawableLeft() {
        return iconView.getDrawable();
    }

    @NonNull
    public PositionBehavior getPositionBehavior() {
        return positionBehavior;
    }

    @SuppressWarnings("unused")
    public HereBubbleTailPosition getTailPosition() {
        return tailPosition;
    }

    public CharSequence getText() {
        return textView.getText();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Resolves the XML anchor only when no position was set in code and a parent exists to
        // search.
        if (attachedViewId != 0
                && attachedViewPosition == null
                && getParent() != null) {
            final ViewGroup parent = (ViewGroup) getParent();
            final View view = parent.findViewById(attachedViewId);
            // Cleared before the null check, so a missing view fails once and is not searched for
            // again.
            attachedViewId = 0;

            Preconditions.checkNotNull(view);

            final int[] position = new int[2];
            // Passes the view's window location together with its measured size and its edges in
            // the parent, as setAttachedView expects.
            view.getLocationInWindow(position);

            setAttachedView(position,
                    view.getMeasuredWidth(), view.getMeasuredHeight(),
                    view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
    }

    @SuppressWarnings("unused")
    public void setAttachedRect(@NonNull Rect rect) {
        // Stores the given Rect object itself; updateLayout writes into it in VIEW mode, and
        // updateAttachedRect does so whenever a position is stored.
        attachedRect = rect;
        registerLayoutListener();
        updateLayout();
        requestLayout();
    }

    @SuppressWarnings("unused")
    public void setBorderWidth(float width) {
        // Takes effect at the next draw, which reads the stroke width.
        borderPaint.setStrokeWidth(width);
    }

    public void setCoordinateMode(@NonNull CoordinateMode coordinateMode) {
        // Takes effect at the next updateLayout or measure pass.
        this.coordinateMode = coordinateMode;
    }

    public void setDrawableLeft(@Nullable Drawable icon) {
        iconView.setImageDrawable(icon);
        // A null icon hides the view, so it takes no space.
        iconView.setVisibility(icon != null ? VISIBLE : GONE);
    }

    /**
     * Required before WINDOW mode is used, because updateLayout and onMeasure read and write this
     * window's attributes.
     */
    public void setParentWindow(Window window) {
        if (window == null) {
            throw new NullPointerException();
        }

        this.window = window;

        // Wrap-content size, translucent pixels, no focus, and touches outside passed on and
        // reported; top-left gravity makes the x and y set in onMeasure offsets from the top-left
        // corner.
        this.window.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.window.setFormat(PixelFormat.TRANSLUCENT);
        this.window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        this.window.setGravity(Gravity.TOP | Gravity.LEFT);
    }

    public void setPositionBehavior(@NonNull PositionBehavior positionBehavior) {
        this.positionBehavior = positionBehavior;
    }

    @SuppressWarnings("unused")
    public void setText(@StringRes int text) {
        setText(getResources().getString(text));
    }

    public void setText(@NonNull String text) {
        // Rejects null at run time even though the parameter is annotated non-null.
        if (text == null) {
            throw new NullPointerException();
        }

        textView.setText(text);
    }

    /**
     * Defines where the bubble is placed relative to the attached area.
     *
     * @see #computeTranslationY(int)
     */
    public enum PositionBehavior {
        /**
         * Default behaviour - the bubble is positioned above the attached area
         * if there is room, otherwise below it.
         */
        ABOVE,
        /**
         * The bubble is positioned above the attached area if the area's center is
         * at or below the vertical midpoint of the parent, otherwise below it.
         */
        BIGGEST_AREA
    }

    /**
     * VIEW uses the anchor's edges and this view's layout edges within the parent. SCREEN and
     * WINDOW use the stored anchor position, paired with this view's location in the window or
     * with the parent window's layout x and y.
     */
    public enum CoordinateMode {
        VIEW, SCREEN, WINDOW
    }
}
