/*
 * A LinearLayout subclass with no added behavior, giving layouts a distinct container type to
 * name.
 */
package com.here.guidance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

    public class ContextualObjectsContainer extends LinearLayout {
        public ContextualObjectsContainer(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
