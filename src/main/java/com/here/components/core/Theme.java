/*
 * Lists two themes, each carrying a mutable style resource id that stays 0 until setStyleId is
 * called; because enum constants are single instances, an id once set is shared process-wide.
 */
package com.here.components.core;

import androidx.annotation.StyleRes;

import com.here.utils.annotations.SuppressFBWarnings;

public enum Theme {
    DEFAULT,
    DEVELOPER;

    public int m_styleId;

    public int getStyleId() {
        return m_styleId;
    }

    @SuppressFBWarnings(justification = "Enum singleton pattern", value = "ME_ENUM_FIELD_SETTER")
    public void setStyleId(@StyleRes int styleId) {
        m_styleId = styleId;
    }
}
