/*
 * Slider for whole numbers from 0 to max. Touches are turned into a progress value, which sizes a
 * foreground bar over a segmented background drawable, shows a handle, and updates the min, max
 * and current value labels. updateProgress is the central step: it stores the value, and when the
 * bar area or the label has no width yet it sets layoutPending and waits. Global layout callbacks
 * and onLayout then replay it through updateAfterLayout. The bar width changes either directly
 * through layout params or through a three-step animator chain. Listeners hear each applied change
 * and each touch release.
 */
package com.here.components.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Slider for displaying whole numbers.
 */
public class HereSlider extends LinearLayout {

    /**
     * Animates the bar width. Its durations are rescaled on every touch gesture, so a tap animates
     * and a drag follows the finger.
     */
    public ProgressAnimator animations;
    /**
     * -1 means no progress has been applied yet; onLayout checks for it before scheduling a
     * replay.
     */
    public int progress = -1;
    /**
     * Used only in the touch listener, and only when useInterpolator is set; it rounds the raw
     * value to the nearest whole number before clamping.
     */
    public final LengthInterpolator progressRounder = Math::round;
    /**
     * A copy-on-write list lets a listener add or remove itself during a notification loop without
     * a ConcurrentModificationException.
     */
    @NonNull
    public final CopyOnWriteArrayList<ProgressListener> listeners =
            new CopyOnWriteArrayList<>();
    @NonNull
    public ImageView progressHandle;
    /**
     * Drawn on the progress area with max + 1 items, and also the source of the pixel length for
     * each progress value. It is null until a positive max is set, and updateProgress relies on
     * it.
     */
    public HereSliderDrawable backgroundDrawable;
    @NonNull
    public TransitionStyle animationMode = TransitionStyle.INSTANT;
    /**
     * Set when an update cannot be applied for lack of size, or when onLayout reports a change. It
     * forces updateProgress to run even if the value is unchanged, and is cleared once the update
     * is applied.
     */
    public boolean layoutPending;
    @NonNull
    public HereTextView textStart;
    @NonNull
    public View currentTextContainer;
    @NonNull
    public HereTextView currentText;
    public HereTextView currentTextSuffix;
    @NonNull
    public HereTextView textEnd;
    @NonNull
    public View progressArea;
    /**
     * Shown after the current value with a leading space; when empty, nothing is added.
     */
    public String progressSuffix = "";
    /**
     * -1 makes the labels show the raw progress; any other value scales the labels from 0..max to
     * 0..displayMax.
     */
    public int displayMax = -1;
    public HereSliderDrawable foregroundDrawable;
    public View progressBar;
    /**
     * The current label's colors, reused to highlight the start or end label when progress sits at
     * 0 or max.
     */
    public ColorStateList currentTextColors;
    /**
     * Captured in the constructor; the start and end labels switch between inactiveTextSize and
     * activeTextSize in updateTextColors.
     */
    public float inactiveTextSize;
    public float activeTextSize;
    public boolean displayMinMax;
    public boolean displayCurrentValue;

    public HereTextView leftTopText;
    public HereTextView rightTopText;
    /**
     * Width of the label container when its text was last set; a different width after layout
     * triggers a reposition.
     */
    public int lastCurrentWidth;

    /**
     * Offset of the bar end used to position the current text label.
     */
    public int currentBarOffset;
    /**
     * Mode saved with a deferred update, so the replay animates or jumps just as the original call
     * asked.
     */
    public TransitionStyle pendingAnimationMode = TransitionStyle.INSTANT;
    public int defaultTextColor;
    /**
     * Highest selectable value. It stays 0 until setMax runs, and then it also sizes both
     * drawables to max + 1 items.
     */
    public int max;
    /**
     * Enables both the touch rounding and lengthInterpolator in moveHandle.
     */
    public boolean useInterpolator;
    public float touchStartX;

    /**
     * Maps a length in 0..width onto height..width, so a nonzero value never draws a bar shorter
     * than the area's height. For example, with width 400 and height 40, a length of 200 gives
     * round(200 / 400 * 360) + 40 = 220, 0 gives 40 and 400 gives 400.
     */
    public LengthInterpolator lengthInterpolator = new LengthInterpolator() {
        @Override
        public int mapLength(float newLength) {
            int leftToRoundTo = progressArea.getHeight();
            int fullDistance = progressArea.getWidth();
            int res = Math.round(newLength * 1f / fullDistance * (fullDistance - leftToRoundTo))
                    + leftToRoundTo;
            // Caps lengths above the full width, so the bar never grows past the area.
            if (res > fullDistance) {
                res = fullDistance;
            }

            return res;
        }
    };

    @NonNull
    public final OnTouchListener touchListener = new OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            // Splits the area into max + 1 equal segments and subtracts one. For example, with max
            // 10 and width 440, x 220 gives 11 * 220 / 440 - 1 = 4.5, which rounds to 5. x 0 gives
            // -1, clamped to 0, and x 440 gives 10.
            float max = HereSlider.this.max + 1;
            float x = event.getX();
            // Offset the touch coordinate by the progress bar offset
            x -= getProgressBarOffset();
            float bValue = max * 1f * x / progressArea.getWidth();
            bValue--;

            // Rounding happens before clamping; without it, the fraction is kept until the final
            // Math.round calls below.
            if (useInterpolator && progressRounder != null) {
                bValue = progressRounder.mapLength(bValue);
            }

            // Limit the progress to valid values
            bValue = bValue > HereSlider.this.max ? HereSlider.this.max : bValue;
            bValue = bValue < 0 ? 0 : bValue;

            // Stops the parent from intercepting, so a scrolling container does not take over the
            // drag. A scale of 1 restores full durations, so a tap animates the bar.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                animations.setDurationScale(1f);
                touchStartX = event.getX();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // check if it's a scroll or a tap
                if (Math.abs(event.getX() - touchStartX)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // Once the finger passes the touch slop, all durations become 0, so the bar
                    // follows the finger without lag until the next down restores them.
                    animations.setDurationScale(0.0f);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Notify the listeners that the progress was committed
                for (ProgressListener listener : listeners) {
                    // Runs on every release, even when the value did not change, and before
                    // setProgress below, so listeners see the commit before any matching
                    // onProgressChanged.
                    listener.onProgressCommitted(Math.round(bValue));
                }
            }
            // Runs for every event; updateProgress itself skips a value equal to the current one
            // unless an update is pending.
            setProgress(Math.round(bValue));
            return true;
        }
    };

    public HereSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // getInflatedLayout is called from the constructor, so an override runs before the
        // subclass's own fields are initialised. The layout must contain every id looked up below.
        LayoutInflater.from(getContext()).inflate(getInflatedLayout(), this, true);

        progressBar = findViewById(R.id.progressBar);
        progressHandle = Preconditions.checkNotNull((ImageView) findViewById(R.id.progressIcon));
        textStart = Preconditions.checkNotNull((HereTextView) findViewById(R.id.textStart));
        currentTextContainer =
                Preconditions.checkNotNull((View) findViewById(R.id.textCurrentContainer));
        currentText = (HereTextView) findViewById(R.id.textCurrent);
        currentTextSuffix = (HereTextView) findViewById(R.id.textCurrentSuffix);
        currentTextColors = currentText.getTextColors();
        textEnd = Preconditions.checkNotNull((HereTextView) findViewById(R.id.textEnd));
        progressArea = Preconditions.checkNotNull((View) findViewById(R.id.progressArea));
        // Durations and animation values are set later by setDurationScale and animateTo.
        animations = new ProgressAnimator(progressArea);

        // Left padding of a quarter of the progress drawable width for the start label.
        textStart.setPadding(getContext().getResources().getDimensionPixelOffset(
                R.dimen.progressbar_drawable_width) / 4, 0, 0, 0);
        // Captured before the attribute color override below, which replaces it when set.
        defaultTextColor = textStart.getTextColors().getDefaultColor();

        leftTopText = (HereTextView) findViewById(R.id.leftTop);
        rightTopText = (HereTextView) findViewById(R.id.rightTop);

        setOnTouchListener(touchListener);

        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.HereSlider, 0, 0);

        // Only a positive value calls setMax, and with it creates the drawables. Otherwise max
        // stays 0, and the drawables stay null until setMax is called with a positive value.
        int maxTemp = typedArray.getInteger(R.styleable.HereSlider_maxProgress, 0);
        if (maxTemp > 0) {
            setMax(maxTemp);
        }

        // -1 is treated as "attribute not set"; a given color applies to all four side labels and
        // becomes the default for unhighlighted labels.
        int color = typedArray.getColor(R.styleable.HereSlider_sliderTextColor, -1);
        if (color != -1) {
            leftTopText.setTextColor(color);
            rightTopText.setTextColor(color);
            textEnd.setTextColor(color);
            textStart.setTextColor(color);
            defaultTextColor = color;
        }
        int topLeft = typedArray.getResourceId(R.styleable.HereSlider_topLeftText, 0);
        if (topLeft > 0) {
            setTopLeftText(topLeft);
        }
        int topRight = typedArray.getResourceId(R.styleable.HereSlider_topRightText, 0);
        if (topRight > 0) {
            setTopRightText(topRight);
        }

        // Read as a resource id and resolved to a color. The saved colors are refreshed
        // afterwards, so min and max highlighting uses the new color.
        int currentTextColor = typedArray.getResourceId(
                R.styleable.HereSlider_currentValueColor, 0);
        if (currentTextColor > 0) {
            currentText.setTextColor(getResources().getColor(currentTextColor));
            currentTextSuffix.setTextColor(getResources().getColor(currentTextColor));
            currentTextColors = currentText.getTextColors();
        }
        // Read after any color override. The start label's size is the resting size, and the
        // current label's size is the highlight size.
        inactiveTextSize = textStart.getTextSize();
        activeTextSize = currentText.getTextSize();

        boolean animationOnProgressChange = typedArray
                .getBoolean(R.styleable.HereSlider_animationOnProgressChange, true);
        // Defaults to ANIMATED when the attribute is absent; setProgress uses this mode.
        animationMode = animationOnProgressChange
                ? TransitionStyle.ANIMATED : TransitionStyle.INSTANT;

        displayMinMax = typedArray.getBoolean(R.styleable.HereSlider_displayMinMaxValue, true);
        displayCurrentValue =
                typedArray.getBoolean(R.styleable.HereSlider_displayCurrentValue, true);

        // These calls only show the labels; when the flag is false, the layout's own visibility
        // stays.
        if (displayMinMax) {
            textStart.setText("0");
            textStart.setVisibility(VISIBLE);
            textEnd.setVisibility(VISIBLE);
        }

        if (displayCurrentValue) {
            // The label stays hidden until the first applied update positions it.
            currentTextContainer.setVisibility(INVISIBLE);
        }

        // Replaces the drawables that setMax has just created with fresh ones, so the color and
        // padding attributes below apply to them.
        if (max > 0) {
            setForeground(new HereSliderDrawable(getContext(), max + 1));

            int foregroundColor;
            foregroundColor = typedArray.getResourceId(
                    R.styleable.HereSlider_foregroundDrawableColor, 0);
            if (foregroundColor > 0) {
                // Sets the drawable's paint color and invalidates it so the new color is drawn.
                foregroundDrawable.m_paint.setColor(getResources().getColor(foregroundColor));
                foregroundDrawable.invalidateSelf();
            }

            setBackground(new HereSliderDrawable(getContext(), max + 1));
            foregroundColor = typedArray.getResourceId(
                    R.styleable.HereSlider_backgroundDrawableColor, 0);
            if (foregroundColor > 0) {
                backgroundDrawable.m_paint.setColor(getResources().getColor(foregroundColor));
                backgroundDrawable.invalidateSelf();
            }

            // Foreground padding is off unless requested; background padding is on unless
            // disabled.
            foregroundDrawable.m_paddingEnabled = typedArray.getBoolean(
                    R.styleable.HereSlider_paddingInForeground, false);

            backgroundDrawable.m_paddingEnabled = typedArray.getBoolean(
                    R.styleable.HereSlider_paddingInBackground, true);

            // -100 marks an absent value. Both values must be present before either is applied,
            // and the same pair goes to both drawables.
            int specificTopPixels = typedArray.getInteger(
                    R.styleable.HereSlider_topDrawablePadding, -100);
            int specificBottomPixels = typedArray.getInteger(
                    R.styleable.HereSlider_bottomDrawablePadding, -100);
            if (specificTopPixels > -100 && specificBottomPixels > -100) {
                foregroundDrawable.m_topPadding = specificTopPixels;
                foregroundDrawable.m_bottomPadding = specificBottomPixels;
                foregroundDrawable.invalidateSelf();
                backgroundDrawable.m_topPadding = specificTopPixels;
                backgroundDrawable.m_bottomPadding = specificBottomPixels;
                backgroundDrawable.invalidateSelf();
            }
        }

        useInterpolator = typedArray.getBoolean(R.styleable.HereSlider_useInterpolator, false);

        int gripIcon = typedArray.getResourceId(R.styleable.HereSlider_gripIcon, 0);
        if (gripIcon > 0) {
            setGripIcon(gripIcon);
        }

        typedArray.recycle();

        final ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        // Runs after every layout pass in the tree. It replays a deferred update and repositions
        // the label when its width changed.
        viewTreeObserver.addOnGlobalLayoutListener(this::updateAfterLayout);
    }

    public void setProgress(int p) {
        // Uses the mode chosen by the animationOnProgressChange attribute.
        updateProgress(p, animationMode);
    }

    /**
     * Clients can set their own progress label formatting by overriding this method
     */
    public String formatProgress(int bValue) {
        // With a display max, the value is scaled, and the compound assignment truncates to int.
        // For example, displayMax 50, max 3 and value 1 give 1 * 16.67, which becomes 16.
        if (displayMax == -1 || displayMax == -1) {
            return String.valueOf(bValue);
        }
        float scaling = displayMax / (float) max;
        bValue *= scaling;
        return String.valueOf(bValue);
    }

    public void moveHandle(int width, @NonNull TransitionStyle mode) {
        if (mode == TransitionStyle.ANIMATED) {
            // Cancelling first lets the new run start from the bar's current width instead of
            // racing a previous run.
            if (animations.animatorSet.isRunning()) {
                animations.animatorSet.cancel();
            }
            if (useInterpolator && lengthInterpolator != null) {
                // Only the target is mapped through the interpolator; the start is the bar's
                // current width, which is already a drawn length.
                animations.animateTo(progressBar.getWidth(),
                                     lengthInterpolator.mapLength(width));
            } else {
                animations.animateTo(progressBar.getWidth(), width);
            }
            animations.animatorSet.start();
        } else {
            if (useInterpolator && lengthInterpolator != null) {
                width = lengthInterpolator.mapLength(width);
            }
            // The instant path sets the width directly, with no animation.
            setProgressBarWidth(width);
        }
    }

    /**
     * Return a physical length for the given a logical progress value
     */
    public int mapProgressToPixels(int b, int width) {
        // Needs backgroundDrawable to be set, so max must already be positive.
        return backgroundDrawable.getLengthForItems(b, width);
    }

    public void updateProgress(int p, @NonNull TransitionStyle mode) {
        // The same value is ignored unless an update is pending, so a replay runs even though
        // progress is unchanged.
        if (progress != p || layoutPending) {
            progress = p;
            if (displayCurrentValue) {
                // The label text is updated even if the rest of the update is deferred below.
                currentText.setText(formatProgress(progress));
                currentTextSuffix.setText(getProgressSuffix());
            }

            // Without a measured area width the bar length cannot be computed, and without a
            // measured label width the label cannot be centred, so the update waits for
            // updateAfterLayout.
            if (progressArea.getWidth() == 0
                    || (displayCurrentValue && currentTextContainer.getWidth() == 0)) {
                layoutPending = true;
                pendingAnimationMode = mode;
                return;
            }
            layoutPending = false;
            // The raw length is passed to both moveHandle, which maps it when interpolation is on,
            // and updateCurrentPosition, which uses it unmapped.
            int newWidth = backgroundDrawable.getLengthForItems(p, progressArea.getWidth());

            updateTextColors(p);
            // The bar and handle are made visible here, on the first applied update.
            progressBar.setVisibility(VISIBLE);
            progressHandle.setVisibility(VISIBLE);
            moveHandle(newWidth, mode);
            updateCurrentPosition(p, newWidth);
            // Listeners are told only when an update is actually applied; a deferred value is
            // reported when it is replayed.
            for (ProgressListener listener : listeners) {
                listener.onProgressChanged(progress);
            }
        }
    }

    public void setValueLabels(int mx, String suffix) {
        // Stores the display max for formatProgress, shows it as the end label, and reformats the
        // current label at once.
        displayMax = mx;
        progressSuffix = suffix;
        textEnd.setText(String.valueOf(displayMax));
        currentText.setText(formatProgress(progress));
        currentTextSuffix.setText(getProgressSuffix());
    }

    public void addListener(ProgressListener listener) {
        listeners.add(listener);
    }

    public boolean isLayoutPending() {
        return layoutPending;
    }

    /**
     * Callback to be called on after each layout change
     */
    public void updateAfterLayout() {
        // Replays a deferred update first, which also repositions the label and records its width.
        if (layoutPending) {
            updateProgress(progress, pendingAnimationMode);
        }
        // If the label container changed width since its text was set, it is centred again at the
        // last bar offset.
        if (lastCurrentWidth != currentTextContainer.getWidth()) {
            updateCurrentPosition(progress, currentBarOffset);
        }
    }

    public void updateCurrentText(int progress) {
        currentText.setText(formatProgress(progress));
        currentTextSuffix.setText(getProgressSuffix());
        // Records the width from the last layout; the new text is not measured until the next
        // pass. A later layout with a different width then makes updateAfterLayout reposition the
        // label.
        lastCurrentWidth = currentTextContainer.getWidth();
    }

    /**
     * Updates the current text label and sets it at the correct position. The label is hidden
     * at the minimum and maximum values.
     */
    public void updateCurrentPosition(int progress, int barOffset) {
        if (displayCurrentValue) {
            // At 0 or max, the label is hidden, and updateTextColors highlights the start or end
            // label instead.
            if (progress == 0 || progress == max) {
                currentTextContainer.setVisibility(INVISIBLE);
            } else {
                currentTextContainer.setVisibility(VISIBLE);
            }

            updateCurrentText(progress);

            if (progress != max && progress != 0) {
                currentBarOffset = barOffset;
                int height = progressArea.getHeight();
                // Centres the label half an area height before the bar end, with integer division.
                // For example, bar offset 220, height 40 and label width 60 give offset 50, so the
                // margin is 170 and the label's centre sits at 200.
                int offset = (height + currentTextContainer.getWidth()) / 2;

                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) currentTextContainer.getLayoutParams();
                params.setMargins(barOffset - offset, 0, 0, 0);
                currentTextContainer.setLayoutParams(params);
            }
        }
    }

    public boolean removeListener(ProgressListener listener) {
        return listeners.remove(listener);
    }

    /**
     * Update color and textsize of the start and end numbers for the slider: highlight the current
     * value if it is the bottom or top value.
     */
    public void updateTextColors(int progress) {
        // Only one end label is highlighted unless max is 0, when progress 0 matches both.
        if (displayMinMax) {
            if (progress == 0) {
                textStart.setTextColor(currentTextColors);
                textStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, activeTextSize);
            } else {
                textStart.setTextColor(defaultTextColor);
                textStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, inactiveTextSize);
            }

            if (progress == max) {
                textEnd.setTextColor(currentTextColors);
                textEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX, activeTextSize);
            } else {
                textEnd.setTextColor(defaultTextColor);
                textEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX, inactiveTextSize);
            }
        }
    }

    public void setProgressBarWidth(int width) {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        // The height is set to the progress area's height on every call, so the bar always fills
        // the area vertically.
        layoutParams.width = width;
        layoutParams.height = progressArea.getHeight();
        progressBar.setLayoutParams(layoutParams);
    }

    @NonNull
    public TextView getCurrentTextView() {
        return currentText;
    }

    @NonNull
    public View getCurrentTextViewContainer() {
        return currentTextContainer;
    }

    public boolean getDisplayCurrentValue() {
        return displayCurrentValue;
    }

    /**
     * Clients can override this method and return a customized layout to use instead
     */
    public int getInflatedLayout() {
        // Subclasses returning another layout must provide every id the constructor looks up.
        return R.layout.here_slider;
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @NonNull
    public View getProgressArea() {
        return progressArea;
    }

    /**
     * Subclasses can override this method to return custom offset of progress bar
     */
    public int getProgressBarOffset() {
        // Subtracted from the touch x before it is mapped to a value.
        return 0;
    }

    @NonNull
    public ImageView getProgressHandle() {
        return progressHandle;
    }

    public String getProgressSuffix() {
        StringBuilder suffix = new StringBuilder();
        // A suffix such as "km" becomes " km"; an empty or null suffix yields an empty string.
        if (!TextUtils.isEmpty(progressSuffix)) {
            suffix.append(" ").append(progressSuffix);
        }
        return suffix.toString();
    }

    @NonNull
    public TextView getStartTextView() {
        return textStart;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Once a progress has been set, a size change marks the update as pending and replays it
        // once the pass finishes, so the bar is redrawn even when progress is unchanged. Only a
        // change does: the replay resizes the bar, which lays this view out again.
        if (changed && progress != -1) {
            layoutPending = true;
            // Update once the layout has finished
            post(this::updateAfterLayout);
        }
    }

    /**
     * Overloads rather than overrides the View method, and sets the drawable on the progress area,
     * not on this view.
     */
    public void setBackground(HereSliderDrawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
        progressArea.setBackground(this.backgroundDrawable);
    }

    /**
     * Sets the bar offset used to position the current text label.
     */
    public void setBarLength(int barLength) {
        // Takes effect only when the label is next repositioned, for example by updateAfterLayout
        // after a width change.
        currentBarOffset = barLength;
    }

    /**
     * Set as the progress bar's background, so it is stretched to the bar's current width.
     */
    public void setForeground(HereSliderDrawable foregroundDrawable) {
        this.foregroundDrawable = foregroundDrawable;
        progressBar.setBackground(this.foregroundDrawable);
    }

    public void setGripIcon(int iconRes) {
        progressHandle.setImageResource(iconRes);
    }

    public void setLengthInterpolator(LengthInterpolator lengthInterpolator) {
        // Also turns on useInterpolator, which enables the touch rounding as well as this mapping.
        this.lengthInterpolator = lengthInterpolator;
        useInterpolator = true;
    }

    /**
     * Does not reapply the current progress; the bar is redrawn only by a later update or a layout
     * replay.
     */
    public void setMax(int mx) {
        this.max = mx;
        // The end label shows the raw max only when no display max overrides it.
        if (displayMax == -1) {
            textEnd.setText(String.valueOf(max));
        }
        // An existing drawable is resized to max + 1 items; a new one is created only for a
        // positive max, and a new foreground gets padding turned off.
        if (backgroundDrawable != null) {
            backgroundDrawable.setNumberOfItems(max + 1);
        } else if (max > 0) {
            setBackground(new HereSliderDrawable(getContext(), max + 1));
        }
        if (foregroundDrawable != null) {
            foregroundDrawable.setNumberOfItems(max + 1);
        } else if (max > 0) {
            setForeground(new HereSliderDrawable(getContext(), max + 1));
            foregroundDrawable.enablePadding(false);
        }
    }

    public void setTopLeftText(int stringResource) {
        leftTopText.setText(stringResource);
        leftTopText.setVisibility(VISIBLE);
    }

    public void setTopRightText(int stringResource) {
        rightTopText.setText(stringResource);
        rightTopText.setVisibility(VISIBLE);
    }

    /**
     * Callback interface for progress changes.
     */
    public interface ProgressListener {

        /**
         * @param newProgress The new progress value
         */
        void onProgressChanged(int newProgress);

        /**
         * Called when a touch interaction has resulted in a commited progress value,
         * regardless if it is the same as the previous progress value
         */
        void onProgressCommitted(int newProgress);
    }

    /**
     * Used both to map bar lengths in pixels and, through progressRounder, to round touch values.
     */
    public interface LengthInterpolator {
        int mapLength(float newLength);
    }

    /**
     * Three animators run in sequence on the bar width: a main move to the target, a quick step
     * slightly back, and a settle onto the target again.
     */
    public class ProgressAnimator {

        /**
         * Every step writes the animated float, truncated to int, as the bar width.
         */
        public final ValueAnimator.AnimatorUpdateListener updateListener =
                valueAnimator -> setProgressBarWidth(((Float) valueAnimator.getAnimatedValue())
                        .intValue());
        public final ValueAnimator mainAnimator = new ValueAnimator();
        public final ValueAnimator fineAnimator;
        public final ValueAnimator settleAnimator;
        public final AnimatorSet animatorSet;

        public ProgressAnimator(View target) {
            // Full-speed durations of 200, 15 and 50 ms, 265 ms in all; setDurationScale scales
            // the same numbers.
            final float MAIN_ANIMATION_DURATION = 200;
            final float FINE_ANIMATION_DURATION = 15;
            final float SETTLE_ANIMATION_DURATION = 50;

            mainAnimator.setDuration((long) MAIN_ANIMATION_DURATION);
            mainAnimator.setInterpolator(AnimationUtils.loadInterpolator(target.getContext(),
                    android.R.interpolator.accelerate_quad));
            fineAnimator = new ValueAnimator();
            fineAnimator.setDuration((long) FINE_ANIMATION_DURATION);
            fineAnimator.setInterpolator(AnimationUtils.loadInterpolator(target.getContext(),
                    android.R.interpolator.linear));
            settleAnimator = new ValueAnimator();
            settleAnimator.setDuration((long) SETTLE_ANIMATION_DURATION);
            settleAnimator.setInterpolator(AnimationUtils.loadInterpolator(target.getContext(),
                    android.R.interpolator.accelerate_quad));
            animatorSet = new AnimatorSet();
            // Sequential play means each animator starts only after the previous one ends.
            animatorSet.playSequentially(mainAnimator, fineAnimator, settleAnimator);
            animatorSet.setTarget(target);

            mainAnimator.addUpdateListener(updateListener);
            fineAnimator.addUpdateListener(updateListener);
            settleAnimator.addUpdateListener(updateListener);
        }

        /**
         * Scale the durations for the animation
         */
        public void setDurationScale(float durationScale) {
            // A scale of 0 makes every duration 0, so the next start jumps straight to the end
            // values; 1 restores 200, 15 and 50 ms.
            final float MAIN_ANIMATION_DURATION = 200;
            final float FINE_ANIMATION_DURATION = 15;
            final float SETTLE_ANIMATION_DURATION = 50;
            mainAnimator.setDuration((long) (MAIN_ANIMATION_DURATION * durationScale));
            fineAnimator.setDuration((long) (FINE_ANIMATION_DURATION * durationScale));
            settleAnimator.setDuration((long) (SETTLE_ANIMATION_DURATION * durationScale));
        }

        /**
         * Sets the animation values from the start to the target position
         */
        public void animateTo(float start, float target) {
            // The checkpoint lies about 2.4% of the distance back toward the start. For example,
            // start 0 and target 500 give the steps 0 to 500, then 500 to 488, then 488 to 500.
            float fineTranslationFactor = 0.976f;
            float checkpoint = (fineTranslationFactor * target) + (0.023999989f * start);
            mainAnimator.setFloatValues(start, target);
            fineAnimator.setFloatValues(target, checkpoint);
            settleAnimator.setFloatValues(checkpoint, target);
        }
    }
}
