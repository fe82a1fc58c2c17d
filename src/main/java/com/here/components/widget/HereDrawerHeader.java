/*
 * Callbacks that a drawer header receives when attached to or detached from a drawer.
 */
package com.here.components.widget;

import androidx.annotation.NonNull;

public interface HereDrawerHeader {
    void onAttachedToDrawer(@NonNull HereDrawer drawer);
    void onDetachedFromDrawer(@NonNull HereDrawer drawer);
}
