/*
 * Frame layout that inflates a preference item row into itself and shows a title taken from
 * android:text in XML or set later through setText.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

public class HerePreferenceItemView extends FrameLayout {

    public TextView titleView;

    public HerePreferenceItemView(Context context) {
        super(context);
        // Passing no attribute set makes init skip reading styled attributes.
        init(null);
    }

    public HerePreferenceItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HerePreferenceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.here_preference_item_contents, this);
        titleView = findViewById(R.id.settingsItemTitle);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs,
                    R.styleable.HerePreferenceItemView);
            // An absent attribute gives null here, and TextView shows null as empty text.
            titleView.setText(ta.getText(
                    R.styleable.HerePreferenceItemView_android_text));
            ta.recycle();
        }
    }

    public void setText(CharSequence text) {
        titleView.setText(text);
    }
}
