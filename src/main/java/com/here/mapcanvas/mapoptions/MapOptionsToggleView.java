/*
 * A map options item whose title switches between the titleOn and titleOff strings from its
 * attributes. It shows titleOn while the theme is inverted and titleOff otherwise, and each
 * refresh hides its selection marker.
 */
package com.here.mapcanvas.mapoptions;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.here.components.widget.HereTextView;

import com.here.mapcanvas.mapoptions.MapOptionsItemView;

public class MapOptionsToggleView extends MapOptionsItemView {

    public final HereTextView titleView;
    public final View selectionView;
    public final String titleOn;
    public final String titleOff;

    public MapOptionsToggleView(Context context) {
        this(context, null);
    }

    public MapOptionsToggleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapOptionsToggleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        titleView = (HereTextView)findViewById(R.id.map_options_item_title);
        selectionView = findViewById(R.id.map_options_item_selection);

        TypedArray styledAttributes = context.obtainStyledAttributes(
                attrs, R.styleable.MapOptionsToggleView);
        // Either string is null when its attribute is absent from the layout.
        titleOn = styledAttributes.getString(R.styleable.MapOptionsToggleView_titleOn);
        titleOff = styledAttributes.getString(R.styleable.MapOptionsToggleView_titleOff);
        styledAttributes.recycle();

        // Runs after both titles are read so the first text already matches the current theme
        // state.
        refreshAppearance();
    }

    @Override
    public void refreshAppearance() {
        super.refreshAppearance();

        titleView.setText(isThemeInverted() ? titleOn : titleOff);
        // GONE rather than INVISIBLE, so the marker also takes no room in the layout.
        selectionView.setVisibility(View.GONE);
    }
}
