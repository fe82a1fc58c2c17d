package com.here.placedetails.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.here.components.placedetails.R;

/**
 * A layout for showing when the data is loading. It is inflating a
 * {@link R.layout#details_page_loader_module}
 */
public class PlaceDetailsLoaderView extends RelativeLayout {

    public PlaceDetailsLoaderView(Context context) {
        this(context, null);
    }

    public PlaceDetailsLoaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only inflates the loader layout; PlaceDetailsLoaderModule controls its visibility.
     */
    public PlaceDetailsLoaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.details_page_loader_module, this);
    }
}
