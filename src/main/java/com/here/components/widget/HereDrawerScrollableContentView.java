/*
 * Gives a drawer content view access to its scroll adapter.
 */
package com.here.components.widget;

public interface HereDrawerScrollableContentView {
    HereDrawerScrollAdapter getDrawerScrollAdapter();
}
