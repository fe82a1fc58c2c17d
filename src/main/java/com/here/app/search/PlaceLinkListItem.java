/*
 * A FrameLayout row that looks up its icon, title, subtitle and distance views once in
 * onFinishInflate; after that, its setters only write to those views. Every setter depends on that
 * lookup, so the row must come from a layout that contains these ids. The favorite flag switches
 * the title between a themed accent color and the title's own default color.
 */
package com.here.app.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.here.app.maps.R;
import com.here.components.data.DisplayablePlaceLink;
import com.here.components.utils.ThemeUtils;

/**
 * A list item which displays the title, subtitle, distance and icon of a place link
 */
public class PlaceLinkListItem extends FrameLayout {
    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView distanceView;
    private int defaultTitleColor;
    private int favoriteColor;

    public PlaceLinkListItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These casts fail at runtime if the layout uses other view types for these ids.
        iconView = (ImageView) findViewById(R.id.searchResultIcon);
        titleView = (TextView) findViewById(R.id.searchResultTitle);
        subtitleView = (TextView) findViewById(R.id.searchResultSubtitle);
        distanceView = (TextView) findViewById(R.id.distanceText);
        // Accent color resolved from the theme attribute colorSecondaryAccent1.
        favoriteColor = ThemeUtils.getColor(getContext(), R.attr.colorSecondaryAccent1);
        // Saved before any setIsFavorite call so the title can go back to its layout color, for
        // example after a favorite row is reused for a non-favorite place.
        defaultTitleColor = titleView.getTextColors().getDefaultColor();
    }

    /**
     * The base version shows the bitmap the place already holds; MaplingsListItem overrides it to
     * load the icon asynchronously.
     */
    public void showPlaceLinkIcon(DisplayablePlaceLink place) {
        setIconBitmap(place.getIconBitmap());
    }

    /**
     * Protected so that subclasses can apply bitmaps that arrive after an asynchronous load.
     */
    protected void setIconBitmap(Bitmap icon) {
        iconView.setImageBitmap(icon);
    }

    public void setTitleForPlaceLink(String title) {
        titleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setDistance(final String distance) {
        distanceView.setText(distance);
    }

    public void setIsFavorite(boolean isFavorite) {
        titleView.setTextColor(isFavorite ? favoriteColor : defaultTitleColor);
    }
}
