/*
 * Lets SwipeHintView read and move a target view's horizontal offset, width and rotation, hook its
 * touches and ask whether a hint applies.
 */
package com.here.components.widget;

import android.view.View;

import androidx.annotation.Nullable;

public interface SwipeHintViewAdapter {
    float getRotation();

    int getViewOffsetX();

    void setOnTouchListener(@Nullable View.OnTouchListener listener);

    void setViewOffsetX(int offset);

    boolean shouldShowHint();

    int getViewWidth();
}
