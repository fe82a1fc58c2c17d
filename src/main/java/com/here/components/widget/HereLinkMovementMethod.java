/*
 * Touch handling for text views that colors the link under the finger while it is pressed and
 * fires its click on release. Each event copies the current text into a builder, adds
 * MagicForegroundColorSpan highlights over the URLSpanNoUnderline range, and sets the text back
 * with autolinking paused. removeHighlight clears every such highlight once the touch ends.
 * Touches outside a link, and other action types, fall through to BaseMovementMethod.
 */
package com.here.components.widget;

import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.BaseMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.here.components.utils.GraphicsUtils;
import com.here.utils.Preconditions;

/**
 * MovementMethod allowing to handle pressing or touching a text link.
 */
public class HereLinkMovementMethod extends BaseMovementMethod {

    public static HereLinkMovementMethod sInstance = null;

    /**
     * Marker subclass that lets the highlights added here be found and removed by type without
     * touching other foreground color spans in the text.
     */
    public static class MagicForegroundColorSpan extends ForegroundColorSpan {

        public MagicForegroundColorSpan(int color) {
            super(color);
        }
    }

    public final void removeHighlight(final TextView textView, SpannableStringBuilder mutableSpan, Spannable span) {
        // Spans are queried on the builder, which was copied from the widget's text and so holds
        // highlights left by earlier events.
        MagicForegroundColorSpan[] availableSpans = mutableSpan.getSpans(0, span.length(), MagicForegroundColorSpan.class);

        for (MagicForegroundColorSpan availableSpan : availableSpans) {
            mutableSpan.removeSpan(availableSpan);
        }

        // Disable autolink and set text to force spannable redraw
        final int autoLinkMask = textView.getAutoLinkMask();
        textView.setAutoLinkMask(0);
        textView.setText(mutableSpan);
        // Restoring the mask keeps autolinking active for later setText calls.
        textView.setAutoLinkMask(autoLinkMask);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable spannable, MotionEvent event) {

        int[] state = {android.R.attr.state_pressed};
        final SpannableStringBuilder mutableSpan = new SpannableStringBuilder(widget.getText());

        final int action = event.getAction();

        // The link color comes from the HereTextView link color, then the widget's text colors,
        // then a fixed theme color, taking the first that is not null.
        ColorStateList linkTextColor = null;
        if (widget instanceof HereTextView) {
            HereTextView hereTextView = (HereTextView) widget;
            linkTextColor = hereTextView.getLinkColor();
        }

        if (linkTextColor == null) {
            linkTextColor = widget.getTextColors();
        }

        if (linkTextColor == null) {
            linkTextColor = ColorStateList.valueOf(widget.getResources().getColor(
                    R.color.here_theme_private_light_blue));
        }

        MagicForegroundColorSpan linkColorSpan = new MagicForegroundColorSpan(linkTextColor.getDefaultColor());
        // The pressed color is the state_pressed entry, falling back to the default color when the
        // list has none for that state.
        MagicForegroundColorSpan linkPressedColorSpan = new MagicForegroundColorSpan(linkTextColor.getColorForState(state, linkTextColor.getDefaultColor()));

        if (action == MotionEvent.ACTION_UP ||
            action == MotionEvent.ACTION_CANCEL ||
            action == MotionEvent.ACTION_DOWN ||
            action == MotionEvent.ACTION_MOVE ||
            action == MotionEvent.ACTION_SCROLL) {

            float x = event.getX();
            float y = event.getY();

            // Get coordinates relative to view + padding
            Point point = new Point((int) event.getRawX(), (int) event.getRawY());
            GraphicsUtils.toViewCoordinates(widget, point);

            x = point.x;
            y = point.y;

            // Removing total padding and adding scroll turns view coordinates into layout
            // coordinates, which is the space getLineForVertical and getOffsetForHorizontal
            // expect.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical((int) y);
            int start = layout.getOffsetForHorizontal(line, x);
            // start and end are the same offset, so spans are looked up at that one position and
            // only the first match is used.
            int end = layout.getOffsetForHorizontal(line, x);

            HereTextView.URLSpanNoUnderline[] link = spannable.getSpans(start, end, HereTextView.URLSpanNoUnderline.class);

            if (link.length != 0) {
                int spanStart = spannable.getSpanStart(link[0]);
                int spanEnd = spannable.getSpanEnd(link[0]);

                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    link[0].setPressedState(widget, false);

                    mutableSpan.setSpan(linkColorSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Disable autolink and set text back to force spannable redraw
                    final int autoLinkMask = widget.getAutoLinkMask();
                    widget.setAutoLinkMask(0);
                    widget.setText(mutableSpan);
                    widget.setAutoLinkMask(autoLinkMask);

                    // The click fires only on ACTION_UP. The removeHighlight call that follows
                    // drops the default-color span just added, together with any pressed
                    // highlight.
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                        removeHighlight(widget, mutableSpan, spannable);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    link[0].setPressedState(widget, true);

                    mutableSpan.setSpan(
                            linkPressedColorSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Disable autolink and set text to force spannable redraw
                    final int autoLinkMask = widget.getAutoLinkMask();
                    widget.setAutoLinkMask(0);
                    widget.setText(mutableSpan);
                    widget.setAutoLinkMask(autoLinkMask);
                } else {
                    Rect textViewRect = new Rect();
                    widget.getGlobalVisibleRect(textViewRect);

                    // While the finger stays inside the view's visible rectangle, the pressed
                    // highlight is kept and the event is consumed.
                    if (textViewRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        return true;
                    }

                    // if touch leaves text - treat as cancel
                    mutableSpan.setSpan(
                            linkColorSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Disable autolink and set text to force spannable redraw
                    final int autoLinkMask = widget.getAutoLinkMask();
                    widget.setAutoLinkMask(0);
                    widget.setText(mutableSpan);
                    widget.setAutoLinkMask(autoLinkMask);
                }

                return true;
            } else {
                // Releasing or cancelling away from any link still clears leftover highlights
                // before the event goes to the base class.
                if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                    removeHighlight(widget, mutableSpan, spannable);
                }
            }
        }

        return super.onTouchEvent(widget, spannable, event);
    }

    public static MovementMethod getInstance() {
        // Lazily creates one shared instance. It holds no per-widget state, because onTouchEvent
        // works only on its arguments and locals.
        if (sInstance == null) {
            sInstance = new HereLinkMovementMethod();
        }

        return sInstance;
    }
}
