/*
 * Declares a LinearLayout used as the privacy page layout; the one- and two-argument constructors
 * chain to the three-argument one, filling in null attributes and a default style attribute of 0.
 */
package com.here.app.menu.about;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Layout of the privacy page.
 */
public class PrivacyPage extends LinearLayout {
    public PrivacyPage(final Context context) {
        this(context, null, 0);
    }

    public PrivacyPage(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrivacyPage(final Context context, final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }
}
