/*
 * Contextual object with a title, a subtitle and an icon text whose drawable sits above its text.
 * The three TextViews are bound in onFinishInflate, so every setter needs inflation to have
 * finished first.
 */
package com.here.guidance.widget.contextualobjects;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.components.res.R;

/**
 * Contextual object with a title, a subtitle and an icon with text.
 */
public class WideContextualObjectView extends RelativeLayout implements ContextualObject {
    private TextView iconText;
    private TextView title;
    private TextView subtitle;

    public WideContextualObjectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the title's current text converted to a String.
     */
    public String getTitle() {
        return title.getText().toString();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        title = (TextView) findViewById(R.id.wide_contextual_object_title);
        subtitle = (TextView) findViewById(R.id.wide_contextual_object_subtitle);
        iconText = (TextView) findViewById(R.id.wide_contextual_object_icontext);
    }

    /**
     * Places the drawable as the top compound drawable at its intrinsic size; the zeros leave the
     * other three sides without a drawable.
     */
    @Override
    public void setIcon(int drawableId) {
        iconText.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);
    }

    /**
     * Light mode has no visual effect for this view.
     */
    @Override
    public void setLightMode(boolean active) {
    }

    public void setIconText(String text) {
        iconText.setText(text);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    @Override
    public void setTitle(String text) {
        title.setText(text);
    }
}
