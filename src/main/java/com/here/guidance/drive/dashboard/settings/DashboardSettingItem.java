/*
 * A compound view that inflates its own layout into itself and keeps the title TextView from that
 * layout. The first title comes from the android:text XML attribute, and setTitle replaces it
 * later.
 */
package com.here.guidance.drive.dashboard.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.components.guidance.R;

/**
 * Single item to represent a title of item action when clicked. It is used with dashboard settings.
 */
public class DashboardSettingItem extends LinearLayout {

    public final TextView titleView;

    public DashboardSettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardSettingItem(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.dashboard_settings_item, this);
        titleView = (TextView) findViewById(R.id.dashboard_item_title);

        // No default style is applied, and the TypedArray is recycled once it has been read. If
        // android:text is absent, getString gives null and the title shows empty text.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DashboardSettingItem, 0, 0);
        setTitle(attributes.getString(R.styleable.DashboardSettingItem_android_text));
        attributes.recycle();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
