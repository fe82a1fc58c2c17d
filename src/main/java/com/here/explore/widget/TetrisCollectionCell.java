package com.here.explore.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.here.components.data.DisplayablePlaceLink;
import com.here.components.utils.ImageLoader;

/**
 * A view specifically designed to render a collection into a row.
 */
public class TetrisCollectionCell extends TetrisCell {
    /**
     * (Constructor documented in super)
     */
    public TetrisCollectionCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Renders nothing: the cell's inflated layout stays unchanged whatever place link is passed,
     * including null.
     */
    @Override
    public final void populate(DisplayablePlaceLink placeLink, ImageLoader imageLoader) {
        //pass
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
