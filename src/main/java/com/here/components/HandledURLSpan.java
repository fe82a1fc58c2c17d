/*
 * A link span whose click runs the supplied handler and never calls the base onClick; the url is
 * passed only to the superclass constructor.
 */
package com.here.components;

import android.content.Context;
import android.view.View;

import com.here.components.widget.HereTextView;

public class HandledURLSpan extends HereTextView.URLSpanNoUnderline {
    private final Runnable m_clickHandler;

    public HandledURLSpan(Context context,
                          String url,
                          Runnable clickHandler){
        super(context,url);
        m_clickHandler = clickHandler;
    }

    @Override
    public void onClick(View v) {
        m_clickHandler.run();
    }
}
