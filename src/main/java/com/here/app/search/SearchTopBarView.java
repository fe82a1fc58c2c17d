/*
 * Top bar variant that hides the menu and collections buttons as soon as it is constructed. It
 * sets both buttons to GONE and also passes false to the base class's update methods with an
 * INSTANT transition, so no animation runs while hiding them.
 */
package com.here.app.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.here.app.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;

/**
 * Top bar for the search state.
 */
public class SearchTopBarView extends TopBarView {

    public SearchTopBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTopBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getMenuButton().setVisibility(View.GONE);
        getCollectionsButton().setVisibility(View.GONE);

        TransitionStyle animation = TransitionStyle.INSTANT;
        updateMenuButton(false, animation);
        updateCollectionsButton(false, animation);
    }
}
