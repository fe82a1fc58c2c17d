/*
 * A map options item that shows a selection marker and a title taken from the hereTitle attribute.
 * Its refreshAppearance shows the marker only when the item is checked and not disabled, and picks
 * the title color from the disabled and inverted-theme states.
 */
package com.here.mapcanvas.mapoptions;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.here.components.widget.HereTextView;

import com.here.mapcanvas.mapoptions.MapOptionsItemView;
import com.here.components.utils.ThemeUtils;

public class MapOptionsCheckBoxView extends MapOptionsItemView {

    public final View selectionView;
    public final HereTextView titleView;

    public MapOptionsCheckBoxView(Context context) {
        this(context, null);
    }

    public MapOptionsCheckBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapOptionsCheckBoxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both children are looked up right after the superclass constructor, so the views with
        // these ids must already exist by then, or the setText call below fails.
        selectionView = findViewById(R.id.map_options_item_selection);
        titleView = (HereTextView)findViewById(R.id.map_options_item_title);

        TypedArray styledAttributes = context.obtainStyledAttributes(
                attrs, R.styleable.MapOptionsCheckBoxView);
        titleView.setText(styledAttributes.getString(
                R.styleable.MapOptionsCheckBoxView_hereTitle));
        styledAttributes.recycle();

        // Runs last so the first appearance uses the title and views set above.
        refreshAppearance();
    }

    @Override
    public void refreshAppearance() {
        super.refreshAppearance();

        selectionView.setVisibility(isChecked() && !isDisabled() ? View.VISIBLE : View.INVISIBLE);

        // Disabled wins over inverted: disabled and inverted gives colorForeground8Inverse,
        // enabled and inverted gives colorTextInverse, and enabled and not inverted keeps
        // colorText.
        int stateColor = R.attr.colorText;
        if (isDisabled()) {
            stateColor = isThemeInverted() ? R.attr.colorForeground8Inverse
                    : R.attr.colorForeground8;
        } else if (isThemeInverted()) {
            stateColor = R.attr.colorTextInverse;
        }
        titleView.setTextColor(ThemeUtils.getColor(getContext(), stateColor));
    }
}
