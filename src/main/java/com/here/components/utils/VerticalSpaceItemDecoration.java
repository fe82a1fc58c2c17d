/*
 * Spaces RecyclerView items evenly in the vertical direction by giving each item half of the
 * configured dimension above it and half below it.
 */
package com.here.components.utils;

import android.content.Context;
import android.graphics.Rect;
import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int m_verticalSpaceHeightHalf;

    public VerticalSpaceItemDecoration(final Context context, @DimenRes final int layoutSize) {
        // Integer halving: a 16 px dimension gives 8 px per side, while 15 px gives 7 px, leaving
        // neighbours 14 px apart.
        m_verticalSpaceHeightHalf = context.getResources().getDimensionPixelSize(
                layoutSize) / 2;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
                               final RecyclerView.State state) {
        // The halves of adjacent items add up to the full gap between them, while the first and
        // last items get only half of it at the list edges.
        outRect.top = m_verticalSpaceHeightHalf;
        outRect.bottom = m_verticalSpaceHeightHalf;
    }
}
