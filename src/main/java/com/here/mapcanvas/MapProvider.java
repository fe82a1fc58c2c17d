/*
 * Supplies a non-null HereMap to callers.
 */
package com.here.mapcanvas;

import androidx.annotation.NonNull;

public interface MapProvider {
    @NonNull
    HereMap getMap();
}
