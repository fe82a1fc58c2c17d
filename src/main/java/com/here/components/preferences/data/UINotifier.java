/*
 * Callback for telling a UI that its preference data has changed.
 */
package com.here.components.preferences.data;

public interface UINotifier {
    void onDataChanged();
}
