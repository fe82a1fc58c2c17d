/*
 * Contextual object shown as an icon plus a text label, with the two child views looked up once
 * inflation finishes. Until onFinishInflate has run, both fields are null and every setter or
 * getter would throw NullPointerException. Light mode only changes the background color.
 */
package com.here.guidance.widget.contextualobjects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.components.res.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.ColorUtils;

/**
 * Contextual object that is represented by an icon and a text label.
 */
public class IconTextContextualObjectView extends LinearLayout implements ContextualObject {
    private ImageView icon;
    private TextView text;

    public IconTextContextualObjectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the label's current text converted to a String.
     */
    public String getTitle() {
        return text.getText().toString();
    }

    /**
     * The child views are only available after inflation, so binding happens here rather than in
     * the constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        icon = (ImageView) findViewById(R.id.contextual_object_image);
        text = (TextView) findViewById(R.id.contextual_object_text);
    }

    @Override
    public void setIcon(int drawableId) {
        icon.setImageResource(drawableId);
    }

    /**
     * Bitmap overload of setIcon; it replaces whatever resource icon was set before.
     */
    public void setIcon(final Bitmap bitmap) {
        icon.setImageBitmap(bitmap);
    }

    /**
     * Active mode uses a fixed color. Otherwise, the theme's colorForeground3 is passed to
     * ColorUtils.getColorWithAlpha with 0.8f.
     */
    @Override
    public void setLightMode(boolean active) {
        if (active) {
            setBackgroundColor(0xcc737c89);
        } else {
            final Context context = getContext();
            int color = ThemeUtils.getColor(context, R.attr.colorForeground3);
            setBackgroundColor(ColorUtils.getColorWithAlpha(0.8f, color));
        }
    }

    @Override
    public void setTitle(String title) {
        text.setText(title);
    }
}
