/*
 * A single maneuver row that implements the list item interface by writing text, icons and
 * visibility onto child views. It looks these views up once, after inflation. Every setter and
 * show/hide method uses the stored child references, so each assumes onFinishInflate has already
 * run. A separate text-with-icon view starts hidden and appears only when setTextWithIcon is
 * called.
 */
package com.here.guidance.widget.maneuverlist;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.components.guidance.R;
import com.here.components.utils.ThemeUtils;

public class ManeuverListItem extends FrameLayout implements ManeuverListItemView {

    public TextView instructionView;
    public TextView streetNameView;
    public TextView distanceView;
    public ViewGroup distanceContainer;
    public ImageView iconView;
    public TextView textIconView;

    public ManeuverListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The title and subtitle are looked up inside the text container, so the layout must nest
        // them there. The other views are found anywhere in the item.
        LinearLayout textContainer = (LinearLayout) findViewById(R.id.maneuverTextContainer);
        distanceContainer = findViewById(R.id.maneuverDistanceContainer);
        instructionView = (TextView) textContainer.findViewById(R.id.maneuverTitle);
        streetNameView = (TextView) textContainer.findViewById(R.id.maneuverSubtitle);
        distanceView = (TextView) findViewById(R.id.maneuverDistance);
        iconView = (ImageView) findViewById(R.id.maneuverIcon);
        textIconView = (TextView) findViewById(R.id.maneuverTextIcon);

        // Starts hidden whatever the layout says, so only setTextWithIcon can reveal it.
        textIconView.setVisibility(GONE);
    }

    @Override
    public void setInstruction(String instruction) {
        instructionView.setText(instruction);
    }

    @Override
    public void setStreetName(String streetName) {
        streetNameView.setText(streetName);
    }

    @Override
    public void setDistance(String distance) {
        distanceView.setText(distance);
    }

    @Override
    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    public void setTextWithIcon(String textWithIcon) {
        textIconView.setVisibility(VISIBLE);
        textIconView.setText(textWithIcon);
    }

    @Override
    public void setIconColorFilter(int color) {
        iconView.setColorFilter(color);

        // Loads the drawable and mutates it before tinting, so the color filter does not spread to
        // other drawables that share the same constant state.
        Drawable textIconDrawable = ThemeUtils.getDrawableFromResourceId(getContext(), R.drawable.maneuver_icon_43);
        textIconDrawable.mutate();
        textIconDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        textIconView.setBackground(textIconDrawable);
    }

    @Override
    public void showInstruction() {
        instructionView.setVisibility(VISIBLE);
    }

    @Override
    public void hideInstruction() {
        instructionView.setVisibility(GONE);
    }

    @Override
    public void showStreetName() {
        streetNameView.setVisibility(VISIBLE);
    }

    @Override
    public void hideStreetName() {
        streetNameView.setVisibility(GONE);
    }

    @Override
    public void showDistance() {
        distanceView.setVisibility(VISIBLE);
        distanceContainer.setVisibility(VISIBLE);
    }

    @Override
    public void hideDistance() {
        // The distance text becomes INVISIBLE while its container becomes GONE, which removes the
        // container's space. showDistance restores both.
        distanceView.setVisibility(INVISIBLE);
        distanceContainer.setVisibility(GONE);
    }

    @Override
    public void showIcon() {
        iconView.setVisibility(VISIBLE);
    }

    @Override
    public void hideIcon() {
        // INVISIBLE keeps the icon's space, so the row layout does not shift when the icon is
        // hidden.
        iconView.setVisibility(INVISIBLE);
    }

    @Override
    public void hideTextWithIcon() {
        textIconView.setVisibility(GONE);
    }
}
