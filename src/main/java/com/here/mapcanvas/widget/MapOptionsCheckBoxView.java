/*
 * Shows a map options item as a titled check box whose selection mark and text color follow the
 * inherited checked, disabled and inverse flags. The title comes from the styleable title
 * attribute. updateView works out the mark's visibility and the color again each time it runs.
 */
package com.here.mapcanvas.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.here.components.res.R;
import com.here.components.utils.ColorUtils;
import com.here.components.widget.HereTextView;

public class MapOptionsCheckBoxView extends MapOptionItemView {
    private final View selectionView;
    private final HereTextView titleView;

    public MapOptionsCheckBoxView(Context context) {
        this(context, null);
    }

    public MapOptionsCheckBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapOptionsCheckBoxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // These lookups expect the item's child views to exist once the superclass constructor
        // returns.
        selectionView = findViewById(R.id.map_options_item_selection);
        titleView = (HereTextView)findViewById(R.id.map_options_item_title);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MapOptionsCheckBoxView);
        titleView.setText(a.getString(R.styleable.MapOptionsCheckBoxView_title));
        a.recycle();

        // Applies the initial flags once both views are found.
        updateView();
    }

    @Override
    protected final void updateView() {
        super.updateView();

        // INVISIBLE rather than GONE keeps the mark's layout space; a disabled item hides the mark
        // even when checked.
        int visibility = checked && !disabled ? View.VISIBLE : View.INVISIBLE;
        selectionView.setVisibility(visibility);

        int colorAttribute = R.attr.colorText;

        if (disabled) {
            // Disabled takes precedence over inverse: disabled and inverse gives
            // colorForeground8Inverse, enabled and inverse gives colorTextInverse, and otherwise
            // the color stays colorText.
            colorAttribute = inverse ? R.attr.colorForeground8Inverse : R.attr.colorForeground8;
        } else if (inverse) {
            colorAttribute = R.attr.colorTextInverse;
        }

        titleView.setTextColor(ColorUtils.getColor(getContext(), colorAttribute));
    }
}
