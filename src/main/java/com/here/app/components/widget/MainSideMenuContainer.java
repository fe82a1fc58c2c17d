package com.here.app.components.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A {@link SideMenuContainer} that hides the menu handle when created.
 */
public class MainSideMenuContainer extends SideMenuContainer {

    public MainSideMenuContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainSideMenuContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs after the superclass constructor has wired up the handle, so the handle starts
        // hidden.
        setShowMenuHandle(false);
    }

}
