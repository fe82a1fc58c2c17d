/*
 * Inflates a fixed item layout into itself and finds its title view. It then sets the title from
 * the android:text attribute given in XML. setTitle and getTitle read and write that same text
 * view.
 */
package com.here.guidance.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.components.guidance.R;

public class DashboardSettingItem extends LinearLayout {

    private final TextView title;

    public DashboardSettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardSettingItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.dashboard_settings_item, this);

        title = (TextView) findViewById(R.id.dashboard_item_title);

        // Passing 0 for both default-style arguments means only the XML tag and its style supply
        // values. If no text is given, getString returns null and the title shows empty.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DashboardSettingItem, 0, 0);
        setTitle(attributes.getString(R.styleable.DashboardSettingItem_android_text));
        //Always recycle the items after it's been used.
        attributes.recycle();
    }

    public CharSequence getTitle() {
        return title.getText();
    }

    public void setTitle(CharSequence titleText) {
        title.setText(titleText);
    }

}
