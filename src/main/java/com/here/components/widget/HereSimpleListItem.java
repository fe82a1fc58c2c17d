package com.here.components.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A helper for rendering a string of text in a list. The item itself is neither focusable nor
 * clickable.
 */
public class HereSimpleListItem extends HereTextView {

    public HereSimpleListItem(Context context) {
        this(context, null);
    }

    public HereSimpleListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereSimpleListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Set after super so they override whatever the style or attributes enabled.
        setFocusable(false);
        setClickable(false);
    }
}
