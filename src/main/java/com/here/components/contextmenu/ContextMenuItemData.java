/*
 * Describes one context menu item. The click action and icon are fixed at construction, and the
 * display fields are assigned afterwards, normally by ContextMenuItemDataBuilder.build. The
 * getters turn missing values into empty strings and resolve resource ids through the given
 * Context, so callers never receive null text.
 */
package com.here.components.contextmenu;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

/**
 * Data object for {@link ContextMenuItemView} class.
 */
public class ContextMenuItemData {

    @NonNull
    public final Runnable m_action;

    public final int m_iconResourceId;

    /**
     * Zero means no resource; getText then returns the empty string unless m_text is set.
     */
    public int m_textResourceId;

    public String m_text;

    /**
     * Zero counts as unset: ContextMenuItemView.setData then keeps the theme-derived active color.
     */
    public int m_activeBackgroundColor;

    public String m_topBarTitle;

    public String m_topBarSubtitle;

    public int m_topBarSubtitleResourceId;

    public int m_topBarSubtitleTextColor;

    public String m_analyticsName;

    public boolean m_persistCenterActionViewOnClose;

    /**
     * ContextMenuItemView.setData stores this as the view's tag.
     */
    public Object m_viewTag;

    /**
     * Only action and icon are set here; the other fields keep their defaults (null, 0, false)
     * until assigned.
     */
    public ContextMenuItemData(int iconResourceId, @NonNull Runnable action) {
        m_iconResourceId = iconResourceId;
        m_action = action;
    }

    @NonNull
    public static ContextMenuItemDataBuilder create(@NonNull Runnable action) {
        return new ContextMenuItemDataBuilder(action);
    }

    public int getActiveBackgroundColor() {
        return m_activeBackgroundColor;
    }

    @NonNull
    public String getAnalyticsName() {
        return m_analyticsName == null ? "" : m_analyticsName;
    }

    public boolean getPersistCenterActionViewOnClose() {
        return m_persistCenterActionViewOnClose;
    }

    @NonNull
    public String getText(@NonNull Context context) {
        // A literal text wins over a resource id, so with m_text "Go" and a resource id both set
        // the result is "Go".
        if (m_text != null) {
            return m_text;
        } else if (m_textResourceId != 0) {
            return Preconditions.checkNotNull(context.getString(m_textResourceId));
        } else {
            return "";
        }
    }

    @NonNull
    public String getTopBarTitle() {
        return m_topBarTitle == null ? "" : m_topBarTitle;
    }

    @NonNull
    public String getTopBarSubtitle(@NonNull Context context) {
        // Same order as getText: literal subtitle first, then the resource id, then the empty
        // string.
        if (m_topBarSubtitle != null) {
            return m_topBarSubtitle;
        } else if (m_topBarSubtitleResourceId != 0) {
            return Preconditions.checkNotNull(context.getString(m_topBarSubtitleResourceId));
        } else {
            return "";
        }
    }

    public int getTopBarSubtitleTextColor() {
        return m_topBarSubtitleTextColor;
    }

    public Object getViewTag() {
        return m_viewTag;
    }
}
