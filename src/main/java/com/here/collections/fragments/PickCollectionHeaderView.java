/*
 * Holds the list header row for creating a new collection. After inflation it keeps the create
 * text view, which gets the click listener that the dialog view passes on.
 */
package com.here.collections.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.here.components.collections.R;

/**
 * A new collection view for use in the picker dialog.
 */
public class PickCollectionHeaderView extends RelativeLayout {
    public PickCollectionHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickCollectionHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setButtonClickListener(@Nullable OnClickListener listener) {
        createTextView.setOnClickListener(listener);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // createTextView stays null until inflation finishes, so setButtonClickListener works only
        // on a view inflated from XML.
        createTextView = (TextView)findViewById(R.id.createCollectionListItemText);
    }

    public TextView createTextView;
}
