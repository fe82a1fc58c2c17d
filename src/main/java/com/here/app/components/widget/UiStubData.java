package com.here.app.components.widget;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

/**
 * Abstract base class which defines common data for UI stub which is displayed instead of special
 * screens.
 */
public abstract class UiStubData {
    @LayoutRes
    public abstract int getLayoutId();

    @StringRes
    public abstract int getTitleResourceId();

    /**
     * The default hides the back button; subclasses override this to show it.
     */
    public boolean isShowingBackButton() {
        return false;
    }
}
