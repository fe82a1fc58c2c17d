package com.here.guidance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.components.resources.R;

/**
 * Wide contextual object view with a title, a subtitle and an icon text.
 */
public class WideContextualObjectView extends RelativeLayout {
    private TextView titleView;
    private TextView subtitleView;
    private TextView iconTextView;

    /**
     * Only the XML inflation constructor exists, so the view is built from a layout.
     */
    public WideContextualObjectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Views are resolved only after inflation. Setters called earlier throw
        // NullPointerException.
        titleView = (TextView) findViewById(R.id.wide_contextual_object_title);
        subtitleView = (TextView) findViewById(R.id.wide_contextual_object_subtitle);
        iconTextView = (TextView) findViewById(R.id.wide_contextual_object_icontext);
    }

    /**
     * Sets icon.
     *
     * @param iconResourceId icon resource ID
     */
    public void setIcon(int iconResourceId) {
        // The icon is drawn above the icon text at its intrinsic size. A zero id removes it, and
        // the other sides stay empty.
        iconTextView.setCompoundDrawablesWithIntrinsicBounds(0, iconResourceId, 0, 0);
    }

    /**
     * Sets icon text.
     *
     * @param iconText icon text
     */
    public void setIconText(String iconText) {
        iconTextView.setText(iconText);
    }

    /**
     * Sets subtitle text.
     *
     * @param subtitle subtitle text
     */
    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    /**
     * Sets title text.
     *
     * @param title title text
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
