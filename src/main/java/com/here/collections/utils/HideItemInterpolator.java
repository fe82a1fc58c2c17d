package com.here.collections.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

/**
 * Collapses a list row while its hide animation runs: the row's height follows the animation from
 * its measured height down to nothing, so the rows below it move up.
 */
public class HideItemInterpolator implements Interpolator {
    private final View m_row;
    private final int m_rowHeight;

    public HideItemInterpolator(@NonNull View row, int rowHeight) {
        m_row = row;
        m_rowHeight = rowHeight;
    }

    @Override
    public float getInterpolation(float input) {
        final ViewGroup.LayoutParams params = m_row.getLayoutParams();
        if (params != null) {
            params.height = Math.max(1, (int) (m_rowHeight * (1f - input)));
            m_row.requestLayout();
        }
        return input;
    }
}
