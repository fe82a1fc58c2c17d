package com.here.mapcanvas.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.here.components.widget.HereTextView;

/**
 * Custom view used to toggle an option in the options drawer.
 */
public class MapOptionsToggleView extends MapOptionItemView {

    private final View selectionView;
    private final HereTextView titleView;
    private final String titleOn;
    private final String titleOff;

    /**
     * Constructor.
     *
     * @param context The context of the view.
     */
    public MapOptionsToggleView(Context context) {
        this(context, null);
    }

    /**
     * Constructor.
     * @param context The context of the view.
     * @param attrs The attributes.
     */
    public MapOptionsToggleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor.
     *
     * @param context The context of the view.
     * @param attrs The attributes.
     * @param defStyle A default style to use.
     */
    public MapOptionsToggleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // These lookups run after the superclass constructor, so the item's child views must
        // already exist by then.
        titleView = (HereTextView) findViewById(R.id.map_options_item_title);
        selectionView = (View) findViewById(R.id.map_options_item_selection);

        // TypedArray.getString returns null for an attribute that is not set, in which case that
        // title is set to null. The array must not be used after recycle.
        TypedArray typedArr = context.obtainStyledAttributes(attrs,
            R.styleable.MapOptionsToggleView);
        titleOn = typedArr.getString(R.styleable.MapOptionsToggleView_titleOn);
        titleOff = typedArr.getString(R.styleable.MapOptionsToggleView_titleOff);
        typedArr.recycle();

        // Runs after both titles are assigned, because updateTitle reads them.
        updateTitle();
    }

    @Override
    protected final void updateTitle() {
        // The superclass runs first, so the title and the hidden selection marker below override
        // whatever it set.
        super.updateTitle();
        titleView.setText(checked ? titleOn : titleOff);
        // a toggle shows no selection marker
        selectionView.setVisibility(View.GONE);
    }
}
