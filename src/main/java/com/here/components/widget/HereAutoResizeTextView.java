package com.here.components.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.here.components.utils.MathUtils;
import com.here.utils.Preconditions;
import com.here.components.utils.ScreenSizeUtils;

import java.util.ArrayList;

/**
 * A text view that automatically resizes text to be exactly large enough to fit within the width of
 * the view, even if the text is reduced to the minimum.
 */
public class HereAutoResizeTextView extends HereTextView {

    /**
     * Default minimum text size in pixels.
     */
    public static final float MIN_TEXT_SIZE = 20f;

    private static final int UNKNOWN_RES_VALUE = -1;

    /**
     * Expected to run from largest to smallest text size, because setTextResizeModeStateList takes
     * the max size from the first state and the min size from the last.
     */
    private TextResizeModeStateList m_resizeStateList;
    private OnTextResizeListener m_textResizeListener;
    private String m_ellipsis = "...";
    /**
     * Set by text and size changes. onMeasure only resizes while this is true, and resizeText
     * clears it only when it gets past its early return.
     */
    private boolean m_needsResize = false;
    /**
     * Zero means no cap, so resizeText starts from m_textSize alone.
     */
    private float m_maxTextSize = 0f;
    private float m_minTextSize = MIN_TEXT_SIZE;
    private float m_spacingMult = 1.0f;
    private float m_spacingAdd = 0.0f;
    /**
     * Holds the size in pixels as read back from the paint. The setTextSize overrides keep it in
     * step. While it is 0, resizeText returns without measuring.
     */
    private float m_textSize = getTextSize();

    /**
     * Callback listener for resizing events.
     */
    public interface OnTextResizeListener {

        /**
         * Called when text is resized.
         * @param textView The HereAutoResizeTextView object.
         * @param oldSize The old text size.
         * @param newSize The new text size.
         */
        void onTextResize(TextView textView, float oldSize, float newSize);
    }

    /**
     * A container for different modes (layout states) in which the text can be resized.
     */
    public static class TextResizeModeStateList {
        private final ArrayList<ResizeState> m_states = new ArrayList<>();

        /**
         * Adds a new resizing mode/state.
         * @param state The new resize state to be added.
         */
        public void addState(ResizeState state) {
            m_states.add(state);
        }

        /**
         * Gets the nth state.
         * @param index The index of the state to be retrieved.
         * @return The state in the nth position.
         */
        public ResizeState getState(int index) {
            return m_states.get(index);
        }

        /**
         * Gets the number of available states that can be set.
         * @return The number of available states.
         */
        public int getCount() {
            return m_states.size();
        }
    }

    /**
     * Sets the exact settings for a particular resizing mode (or state) of a HereAutoResizeTextView
     * like max number of lines and text size.
     * Note: Based on minimum size and the currently available vertical space, etc. not all modes
     * may be actually used by the view. For instance, if there is not enough vertical space to
     * display 2 lines, then the 2nd ResizeState will not be used. It is responsibility of the
     * client of this class to make sure that the layout is set up to accommodate the number of
     * lines/text size from the largest to the smallest ResizeState in the collection, that may
     * need to be set available in TextResizeModeStateList.
     */
    public static class ResizeState {

        /**
         * Defaults to one line. resizeText moves on to the next state while the text needs more
         * lines than this.
         */
        private int m_lines = 1;

        private int m_textSize;

        private boolean m_addEllipsis;

        /**
         * Constructs a new resize mode.
         * @param textSize The text size to be used in the resize mode.
         * Should be > 0.
         */
        public ResizeState(int textSize) {
            // Rejects zero and negative sizes.
            Preconditions.checkArgument(textSize > 0);
            m_textSize = textSize;
        }

        /**
         * Gets the default text size for the resize mode.
         * @return The default text size for the resize mode.
         */
        public float getTextSize() {
            return m_textSize;
        }

        /**
         * Sets the number of lines that are allowed for text in this ResizeState.
         * @param lines The max number of lines.
         */
        public void setLines(int lines) {
            m_lines = lines;
        }

        /**
         * Instructs whether an ellipsis sign should be added to the text if it matches the given
         * resize criteria.
         * @param addEllipsis True if ellipsis should be added.
         * False otherwise.
         */
        public void setAddEllipsis(boolean addEllipsis) {
            m_addEllipsis = addEllipsis;
        }

        /**
         * Gets the number of lines that are allowed for text in this ResizeState.
         * @return The max number of lines.
         */
        public int getLines() {
            return m_lines;
        }

        /**
         * Gets whether an ellipsis sign should be added to the text so it matches the given
         * resize criteria.
         * @return True if ellipsis should be added.
         * False otherwise.
         */
        public boolean getAddEllipsis() {
            return m_addEllipsis;
        }
    }

    /**
     * Constructs an HereAutoResizeTextView.
     * @param context The ApplicationContext.
     * @param attrs The XML attributes.
     * @param defStyle The default style. Used for inflating styles programmatically.(Not in XML).
     */
    public HereAutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HereAutoResizeTextView);
            // Both bounds default to MIN_TEXT_SIZE, so with neither attribute set min and max are
            // both 20 px.
            setMaxTextSize(array.getDimensionPixelSize(R.styleable.HereAutoResizeTextView_maxTextSize, (int) MIN_TEXT_SIZE));
            setMinTextSize(array.getDimensionPixelSize(R.styleable.HereAutoResizeTextView_minTextSize, (int) MIN_TEXT_SIZE));

            // UNKNOWN_RES_VALUE (-1) marks the attribute as absent. The small-screen size only
            // applies when it is set and the device is a small-screen one.
            int smallScreenTextSize = array.getDimensionPixelSize(R.styleable.HereAutoResizeTextView_smallScreenTextSize, UNKNOWN_RES_VALUE);
            if (smallScreenTextSize != UNKNOWN_RES_VALUE && ScreenSizeUtils.isSmallScreenDevice(context)) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, smallScreenTextSize);
            }

            String ellipsis = array.getString(R.styleable.HereAutoResizeTextView_ellipsis);
            if (ellipsis != null) {
                setEllipsis(ellipsis);
            }

            // The TypedArray has to be recycled, so all reads must happen before this.
            array.recycle();
        }
    }

    /**
     * Constructs an HereAutoResizeTextView.
     * @param context The ApplicationContext.
     */
    public HereAutoResizeTextView(Context context) {
        this(context, null);
    }

    /**
     * Constructs an HereAutoResizeTextView.
     * @param context The ApplicationContext.
     * @param attrs The XML attributes.
     */
    public HereAutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Captured before super.setText so the comparison sees the previous text.
        CharSequence oldText = getText();
        super.setText(text, type);
        // Only a changed string schedules a resize. Null or identical text keeps the current size,
        // and spans are ignored because both sides go through toString(). The setText calls in
        // resizeText also land here, which is why resizeText clears the flag last.
        if (null != text && !text.toString().equals(oldText.toString())) {
            m_needsResize = true;
            // Reset the text size before the next resize
            resetTextSize();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a real change in either dimension schedules a resize.
        if (w != oldw || h != oldh) {
            m_needsResize = true;
        }
    }

    /**
     * Sets a listener for resizing events.
     * @param listener The listener.
     */
    public void setOnResizeListener(OnTextResizeListener listener) {
        m_textResizeListener = listener;
    }

    @Override
    public void setTextSize(float textSize) {
        super.setTextSize(textSize);
        // Read back through getTextSize() so m_textSize is in pixels whatever unit was passed.
        m_textSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        m_textSize = getTextSize();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Cached for the StaticLayouts built in getTextLayout and resizeText.
        m_spacingMult = mult;
        m_spacingAdd = add;
    }

    /**
     * Sets the maximum text size in pixels.
     * @param maxTextSize The maximum text size in pixels
     */
    public void setMaxTextSize(float maxTextSize) {
        m_maxTextSize = maxTextSize;
        // requestLayout leads to onMeasure, but a resize there still depends on m_needsResize.
        requestLayout();
        invalidate();
    }

    /**
     * Gets the max text size in pixels that has been set.
     * @return The max text size in pixels.
     */
    public float getMaxTextSize() {
        return m_maxTextSize;
    }

    /**
     * Sets the minimum text size in pixels.
     * @param minTextSize The minimum text size in pixels.
     */
    public void setMinTextSize(float minTextSize) {
        m_minTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    /**
     * Sets the TextResizeModeStateList.
     * @param value The TextResizeModeStateList.
     * Can be null if no resizing modes need to be managed by the auto-resize algorithm.
     */
    public void setTextResizeModeStateList(TextResizeModeStateList value) {
        m_resizeStateList = value;

        // An empty list is stored, but the min and max sizes stay as they were.
        if (value != null && value.getCount() > 0) {
            ResizeState firstState = value.getState(0);
            setMaxTextSize(firstState.getTextSize());

            ResizeState lastState = value.getState(value.getCount() - 1);
            setMinTextSize(lastState.getTextSize());
        }
    }

    /**
     * Gets the TextResizeModeStateList that has been set.
     * @return The TextResizeModeStateList that has been set.
     */
    public TextResizeModeStateList getTextResizeModeStateList() {
        return m_resizeStateList;
    }

    /**
     * Gets the minimum text size that has been set in pixels.
     * @return The minimum text size in pixels
     */
    public float getMinTextSize() {
        return m_minTextSize;
    }

    /**
     * Sets the ellipsis that will be added in the end of text.
     * @param ellipsis The ellipsis to be used.
     */
    public void setEllipsis(String ellipsis) {
        Preconditions.checkNotNull(ellipsis);
        m_ellipsis = ellipsis;
    }

    /**
     * Returns the ellipsis that will be added in the end of text if it gets resized to
     * minimum and still cannot fit in the layout.
     * @return The ellipsis being used.
     */
    public String getEllipsis() {
        return m_ellipsis;
    }

    /**
     * Resets the text size to the maximum text size.
     */
    private void resetTextSize() {
        // Calls super directly, so m_textSize keeps the previous size. resizeText then starts from
        // min(m_textSize, m_maxTextSize). The max is applied in pixels.
        if (m_textSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_maxTextSize);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass supplies the measured size that the limits below are derived from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (m_needsResize) {

            // Compound padding includes drawables, so this is the width left for the text itself.
            int widthLimit = (getMeasuredWidth() - getCompoundPaddingLeft() -
                    getCompoundPaddingRight());

            // Assume enough space for the "measured" height
            int heightLimit = (getMeasuredHeight() - getCompoundPaddingBottom() -
                    getCompoundPaddingTop());
            boolean exactHeight = false;
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // Let the height grow with the text
                    heightLimit = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    // Use remaining space
                } else {
                    // Enforce strict height
                    exactHeight = true;
                    // A fixed height from the layout params is used as is, without subtracting
                    // padding.
                    heightLimit = params.height;
                }
            }
            int newHeight = resizeText(widthLimit, heightLimit);
            // A fixed height keeps its first measurement. Otherwise a second pass forces the
            // height returned by resizeText.
            if (newHeight >= 0 && newHeight != getMeasuredHeight() && !exactHeight) { // allow override of height
                super.onMeasure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    /**
     * Resizes the text so that it fits inside given size of width and height.
     * Note: Assumes that the whole text has to be made fit. If text has to be limited in the first
     * N lines and then an ellipsis has to be added (for instance), that is expected to be managed
     * by the auto-resizing algorithm.
     * @param width The with in pixels
     * @param height The height or ViewGroup.LayoutParams.WRAP_CONTENT (in pixels)
     *   if it could auto expand the height
     * @return The required height in pixels.
     */
    @SuppressLint("SetTextI18n")
    int resizeText(int width, int height) {
        CharSequence text = getText();
        // Accepts a positive limit or the WRAP_CONTENT marker (-2). Zero and MATCH_PARENT (-1)
        // skip resizing.
        boolean checkHeight = height > 0 ||
                height == ViewGroup.LayoutParams.WRAP_CONTENT;

        // Early returns leave m_needsResize set, so the next measure tries again.
        if (text == null || text.length() == 0 || !checkHeight || width <= 0 || m_textSize == 0) {
            return height;
        }

        // Start with the maximum available size -
        // the min size is explored too but doesn't stuck out in the UI at first.
        // Only care to decrease the size if the next one can fit in the layout.
        TextPaint textPaintCopy = getPaint();
        // Reported to the listener as the old size.
        float oldTextSize = textPaintCopy.getTextSize();
        // Example: with m_textSize 40 px and max 30 px it starts at 30. With max 0 the cap is
        // ignored and 40 is used.
        float targetTextSize = (m_maxTextSize > 0) ? Math.min(m_textSize, m_maxTextSize) : m_textSize;
        ResizeState targetResizeState = null;
        int resizeStateIndex = 0;

        StaticLayout layout;
        int textHeight;

        // The loop stops at the last state even if the text still needs more lines, so that
        // state's size and line count apply.
        do {
            // Without resize states, run once with the current text size.
            // Otherwise try each resize state in order until the text fits
            // in the number of lines of that state.

            if (m_resizeStateList != null && resizeStateIndex < m_resizeStateList.getCount()) {
                targetResizeState = m_resizeStateList.getState(resizeStateIndex);

                // A state smaller than the min size is raised to it. For example, a 12 px state
                // with a 20 px min is measured at 20.
                targetTextSize = Math.max(targetResizeState.getTextSize(), m_minTextSize);
                resizeStateIndex++;
            }

            // Measure the height with the target text size
            layout = getTextLayout(text, textPaintCopy, width, targetTextSize);

            textHeight = layout.getHeight();
        } while (targetResizeState != null && layout != null
                && resizeStateIndex < m_resizeStateList.getCount()
                && layout.getLineCount() > targetResizeState.getLines());

        // Without resize states the ellipsis step is always considered.
        boolean addEllipsis = true;
        if (targetResizeState != null && layout != null) {
            // Configure the max number of lines if a desired resizing mode is found
            setLines(targetResizeState.getLines());
            setMaxLines(targetResizeState.getLines());
            addEllipsis = targetResizeState.getAddEllipsis();
            // From here the returned height is the measured height for the chosen state, not the
            // incoming limit.
            height = layout.getLineTop(Math.min(layout.getLineCount(), targetResizeState.getLines()));
        }

        // If there is a resize state and the text can't fit even in the smallest text size
        // and it has been set to be "ellipsized" then calculate how many characters should be cut.
        // An issue is here that if there are custom spans in the text they may be destroyed in the
        // end once the text is replaced.
        if (addEllipsis && MathUtils.fuzzyEquals(targetTextSize, m_minTextSize) &&
                height != ViewGroup.LayoutParams.WRAP_CONTENT && textHeight > height) {

            // Keep a copy of the text paint with all paint properties
            TextPaint paint = new TextPaint(textPaintCopy);

            // Built with includepad false, unlike getTextLayout.
            StaticLayout tmpLayout =
                    new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, m_spacingMult,
                            m_spacingAdd, false);

            if (tmpLayout.getLineCount() > 0) {

                // One line above the line at the height limit. A result of -1 means not even the
                // first line fits, so the text is cleared.
                int lastLine = tmpLayout.getLineForVertical(height) - 1;

                if (lastLine < 0) {
                    setText("");
                } else {
                    int start = tmpLayout.getLineStart(lastLine);
                    int end = tmpLayout.getLineEnd(lastLine);
                    float lineWidth = tmpLayout.getLineWidth(lastLine);
                    float ellipseWidth = paint.measureText(m_ellipsis);

                    // Drops characters from the end of the last visible line until that line plus
                    // the ellipsis fits the width.
                    while (width < lineWidth + ellipseWidth) {
                        --end;
                        // CHECKSTYLE:OFF MagicNumber
                        lineWidth = paint.measureText(text.subSequence(start, end + 1).toString());
                        // CHECKSTYLE:ON MagicNumber
                    }
                    // Keeps all lines above the cut. The result is a plain String, so spans are
                    // lost.
                    setText(text.subSequence(0, end) + m_ellipsis);
                }
            }
        }

        // Apply the target text size and restore the line spacing
        setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
        setLineSpacing(m_spacingAdd, m_spacingMult);

        if (m_textResizeListener != null) {
            // Fired on every completed resize, even when the old and new sizes are equal.
            m_textResizeListener.onTextResize(this, oldTextSize, targetTextSize);
        }

        // Cleared last, after the setText calls above have set it again.
        m_needsResize = false;
        return height;
    }

    /**
     * Generate a static layout for all the given text and parameters.
     * @param text the text to fit
     * @param paint the paintbox to use
     * @param width the size of the text layout
     * @param textSize the destination text size
     * @return A new StaticLayout of the given text.
     */
    protected StaticLayout getTextLayout(CharSequence text, TextPaint paint, int width,
                                         float textSize) {
        // Keep a copy of the text paint with all paint properties
        TextPaint paintCopy = new TextPaint(paint);
        // Update with the new size

        paintCopy.setTextSize(textSize);
        // Draw using a static layout
        return new StaticLayout(text, paintCopy, width, Layout.Alignment.ALIGN_NORMAL,
                m_spacingMult, m_spacingAdd, true);
    }

    /**
     * Height in pixels of the whole text laid out at textSize. getTextLayout works on a copy, so
     * the passed paint keeps its size.
     */
    int getTextHeight(CharSequence text, TextPaint paint, int width, float textSize) {
        return getTextLayout(text, paint, width, textSize).getHeight();
    }
}
