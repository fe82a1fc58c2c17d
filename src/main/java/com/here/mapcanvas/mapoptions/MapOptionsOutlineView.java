/*
 * A plain view that adds the custom state_inverted entry to its drawable state while inverted, so
 * a state-aware background can change with the theme.
 */
package com.here.mapcanvas.mapoptions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;


public class MapOptionsOutlineView extends View {

    public static final int[] STATE_INVERTED_SET = new int[] {
            R.attr.state_inverted
    };

    public boolean inverted;

    public MapOptionsOutlineView(Context context) {
        super(context);
    }

    public MapOptionsOutlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapOptionsOutlineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (!inverted) {
            return super.onCreateDrawableState(extraSpace);
        }

        // One extra slot is reserved so the merged inverted state fits in the array the superclass
        // returns.
        int[] drawableState = super.onCreateDrawableState(++extraSpace);
        mergeDrawableStates(drawableState, STATE_INVERTED_SET);
        return drawableState;
    }

    public void setInverted(boolean inverted) {
        // An unchanged value returns early and avoids rebuilding the drawable state.
        if (this.inverted == inverted) {
            return;
        }
        this.inverted = inverted;
        refreshDrawableState();
    }

}
