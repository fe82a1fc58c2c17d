package com.here.mapcanvas.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * View that adds an inverted drawable state when it is set to be inverted.
 */
public class MapOptionsOutlineView extends View {

    private static final int[] INVERTED_STATE_SET = {
        R.attr.state_inverted};
    private boolean inverted;

    /**
     * Constructor.
     *
     * @param context The context of the view.
     */
    public MapOptionsOutlineView(Context context) {
        super(context);
    }

    /**
     * Constructor.
     * @param context The context of the view.
     * @param attrs The attributes.
     */
    public MapOptionsOutlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor.
     * @param context The context of the view.
     * @param attrs The attributes.
     * @param defStyle A default style to use.
     */
    public MapOptionsOutlineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState;

        if (!inverted) {
            drawableState = super.onCreateDrawableState(extraSpace);
        } else {
            // One extra slot is reserved because mergeDrawableStates writes state_inverted into
            // free space in the array. Without that slot the array has no room for it.
            drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, INVERTED_STATE_SET);
        }
        return drawableState;
    }

    /**
     * @param inverted is style inverted or not
     */
    public void setInverted(boolean inverted) {
        // The drawable state is rebuilt only on a real change. refreshDrawableState calls
        // onCreateDrawableState again, so drawables pick up the inverted state.
        if (this.inverted != inverted) {
            this.inverted = inverted;

            refreshDrawableState();
        }
    }
}
