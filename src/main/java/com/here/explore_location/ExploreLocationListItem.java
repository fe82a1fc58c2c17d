/*
 * A list row that shows a title, a subtitle and an icon, and carries an integer position set by
 * its owner. The three child views are looked up once in onFinishInflate, so the setters only work
 * on a row inflated from a layout that contains those ids.
 */
package com.here.explore_location;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.here.components.explore.R;

public class ExploreLocationListItem extends FrameLayout {
    private TextView titleView;
    private TextView subTitleView;
    /**
     * Index stored for the caller; the row never reads it itself, it only hands it back through
     * getPosition.
     */
    private int position;
    private ImageView iconView;

    public ExploreLocationListItem (Context context, AttributeSet attributes) {
        super(context, attributes);

    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void onFinishInflate () {
        super.onFinishInflate();
        this.titleView = (TextView) this.findViewById(R.id.exploreLocationTitle);
        this.subTitleView = (TextView) this.findViewById(R.id.exploreLocationSubTitle);
        this.iconView = (ImageView) this.findViewById(R.id.exploreLocationIcon);
    }

    public void setIcon (Bitmap icon) {
        this.iconView.setImageBitmap(icon);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSubText (String text) {
        this.subTitleView.setText(text);
    }

    public void setText (String text) {
        this.titleView.setText(text);
    }
}
