/*
 * Lets a view be handed the preference it displays.
 */
package com.here.components.preferences.widget;

import androidx.annotation.NonNull;

public interface DataAssignableView<T> {
    void setData(@NonNull T preference);
}
