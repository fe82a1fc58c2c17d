/*
 * Measures normally, then compares its own measured width with the space that remains after
 * subtracting twice the next maneuver panel width from the available width. Only when the content
 * is wider does it set its left margin to that panel width.
 */
package com.here.guidance.widget.maneuverpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.here.components.guidance.R;

/**
 * {@link LinearLayout} that shifts itself by the next maneuver panel width whenever its content
 * is wider than the centered space left beside that panel, and stays unshifted otherwise.
 **/
public class LandscapeStreetNameContainer extends LinearLayout {

    public LandscapeStreetNameContainer(Context context) {
        super(context);
    }

    public LandscapeStreetNameContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandscapeStreetNameContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int m_offset =
            getResources().getDimensionPixelSize(R.dimen.guidance_next_maneuver_panel_width);

    @Override public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int fullWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // Example: an available width of 1000 and an offset of 200 give (500 - 200) * 2 = 600.
        // Content 700 wide then gets a left margin of 200, and content 500 wide gets 0.
        final int panelWidth = (int) ((fullWidth / 2f - m_offset) * 2);
        int marginStart = m_offset;

        if (getMeasuredWidth() - panelWidth < 0) {
            marginStart = 0;
        }

        // setMargins takes left, top, right and bottom, so only the left margin changes. The
        // layout params must be LinearLayout.LayoutParams for the cast to succeed.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        params.setMargins(marginStart, params.topMargin, params.rightMargin, params.bottomMargin);
        setLayoutParams(params);
    }
}
