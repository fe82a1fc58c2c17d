package com.here.app.wego.auto.multiwindow

/**
 * Visibility states used by the multi-window related classes.
 */
enum class MultiWindowState {
    /**
     * Only two states exist; no unknown or transitional value.
     */
    Visible, NotVisible
}
