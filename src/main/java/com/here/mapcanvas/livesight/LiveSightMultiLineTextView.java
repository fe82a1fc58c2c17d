/*
 * Shrinks a wrapped multi-line TextView to the width of its widest line, so when the width is not
 * fixed, the spare space that wrapping leaves is trimmed.
 */
package com.here.mapcanvas.livesight;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

public class LiveSightMultiLineTextView extends TextView {

    public LiveSightMultiLineTextView(Context context) {
        this(context, null);
    }

    public LiveSightMultiLineTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LiveSightMultiLineTextView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Subpixel text gives fractional line widths, which onMeasure rounds up.
        getPaint().setSubpixelText(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An EXACTLY width is kept as given.
        if (widthMode != MeasureSpec.EXACTLY) {
            Layout layout = getLayout();
            int numLines = layout.getLineCount();
            // A single line is already measured to its own width, so only wrapped text is trimmed.
            if (numLines > 1) {
                float maxWidth = 0;

                for (int i = 0; i < numLines; i++) {
                    maxWidth = Math.max(maxWidth, layout.getLineWidth(i));
                }

                // Lines of 180.4 and 212.6 px give 213 plus the horizontal padding. If that is
                // below the measured width, the view is measured again with at most that width.
                int maxWidthRoundUp = (int)Math.ceil(maxWidth) + getCompoundPaddingLeft()
                        + getCompoundPaddingRight();
                if (maxWidthRoundUp < getMeasuredWidth()) {
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidthRoundUp, MeasureSpec.AT_MOST);
                    // Measuring again under AT_MOST lets the text lay out inside the tighter
                    // width.
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }
}
