/*
 * Provides a checkable list row with a title, an optional subtitle and a radio button. It keeps
 * its own checked flag and mirrors that flag onto the radio button. toggle and setChecked share
 * one path, and only a real change reaches the radio button.
 */
package com.here.components.preferences.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.here.components.widget.HereTextView;

public class BooleanItemView extends LinearLayout implements Checkable {
    public HereTextView titleView;
    public HereTextView subtitleView;
    public RadioButton radioButton;
    public boolean checked = false;

    public BooleanItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean newChecked) {
        // Equal values are skipped, so setChecked(false) on a new view does nothing, because
        // checked starts as false.
        if (checked != newChecked) {
            checked = newChecked;
            radioButton.setChecked(checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = (HereTextView) findViewById(R.id.appsettings_menuitem_content);
        subtitleView = (HereTextView) findViewById(R.id.appsettings_menuitem_content_subtitle);
        radioButton = (RadioButton) findViewById(R.id.appsettings_menuitem_right_radio_button);
    }

    public void setSubtitleText(final CharSequence text) {
        // The subtitle view may be missing from the layout, so it is checked for null;
        // setTitleText relies on the title view being present.
        if (subtitleView != null) {
            subtitleView.setText(text);
        }
    }

    public void setTitleText(final CharSequence text) {
        titleView.setText(text);
    }
}
