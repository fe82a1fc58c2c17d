/*
 * A RelativeLayout that inflates the divider module layout into itself; every constructor ends in
 * the three-argument one, which does the inflation.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.here.components.placedetails.R;


public class PlaceDetailsDividerView extends RelativeLayout {
    public PlaceDetailsDividerView(Context context) {
        this(context, null);
    }

    public PlaceDetailsDividerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceDetailsDividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.details_page_divider_module, this);
    }
}
