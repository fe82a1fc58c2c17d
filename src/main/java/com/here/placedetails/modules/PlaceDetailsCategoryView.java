/*
 * Inflates the category layout into this LinearLayout and exposes a setter for its single text
 * view.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.here.components.widget.HereTextView;

import com.here.components.placedetails.R;

public class PlaceDetailsCategoryView extends LinearLayout {

    public final HereTextView categoryTextView;

    public PlaceDetailsCategoryView(final Context context) {
        // The shorter constructors chain to the three-argument one, so inflation happens whichever
        // constructor is used.
        this(context, null);
    }

    public PlaceDetailsCategoryView(final Context context,
                                    final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceDetailsCategoryView(final Context context,
                                    final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Inflating with this as the root attaches the layout's children, so the findViewById call
        // below can find the text view.
        inflate(getContext(), R.layout.details_page_category_module, this);
        categoryTextView = (HereTextView) findViewById(R.id.categoryModuleCategory);
    }

    public void setCategoryText(final String text) {
        categoryTextView.setText(text);
    }
}
