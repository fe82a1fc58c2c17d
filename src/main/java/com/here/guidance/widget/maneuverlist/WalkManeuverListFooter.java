/*
 * A footer row for the walk maneuver list that shows only a remaining-text line. It implements the
 * same item interface as a regular row, but every interface method has an empty body, so callers
 * can treat it like any row with no effect.
 */
package com.here.guidance.widget.maneuverlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.components.guidance.R;

public class WalkManeuverListFooter extends LinearLayout implements ManeuverListItemView {

    public TextView remainingText;

    public WalkManeuverListFooter(Context context) {
        super(context);
    }

    public WalkManeuverListFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WalkManeuverListFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // setRemainingText depends on this lookup, so it must be called only after inflation, and
        // only with a layout that contains the remaining-text view.
        remainingText = (TextView) findViewById(R.id.walkRemainingText);
    }

    public void setRemainingText(String text) {
        remainingText.setText(text);
    }

    /**
     * Each of the following overrides does nothing, so calls made through the item interface leave
     * the footer unchanged.
     */
    @Override
    public void hideTextWithIcon() {

    }

    @Override
    public void showIcon() {

    }

    @Override
    public void hideIcon() {

    }

    @Override
    public void hideDistance() {

    }

    @Override
    public void showDistance() {

    }

    @Override
    public void setStreetName(String streetName) {

    }

    @Override
    public void hideStreetName() {

    }

    @Override
    public void setIconColorFilter(int color) {

    }

    @Override
    public void showStreetName() {

    }

    @Override
    public void setInstruction(String instruction) {

    }

    @Override
    public void setIcon(Drawable icon) {

    }

    public void setTextWithIcon(String textWithIcon) {

    }

    @Override
    public void setDistance(String distance) {

    }

    @Override
    public void showInstruction() {

    }

    @Override
    public void hideInstruction() {

    }
}
