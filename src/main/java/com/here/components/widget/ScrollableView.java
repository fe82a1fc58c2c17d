/*
 * Gives access to the view whose content scrolls, typed to its concrete class.
 */
package com.here.components.widget;

import android.view.View;

public interface ScrollableView<VIEW extends View> {
    VIEW getScrollableContainer();
}
