/*
 * Collects the settings for a ContextMenuItemData through chained calls. Each with method stores
 * one value and returns this, and build copies the current values into a new data object. The
 * builder can keep being changed and built again, and each build reflects the values at that
 * moment. The action and the view tag are passed on as the same references, not copied. The title
 * and subtitle fields here end up in the data object's top-bar fields.
 */
package com.here.components.contextmenu;

import androidx.annotation.NonNull;

public class ContextMenuItemDataBuilder {

    @NonNull
    public final Runnable m_action;

    /**
     * Not final, unlike the data object's field, so withIcon can set it after construction; it
     * stays 0 if withIcon is never called.
     */
    public int m_iconResourceId;

    public int m_textResourceId;

    public String m_text;

    public int m_activeBackgroundColor;

    public String m_title;

    public String m_subtitle;

    public int m_subtitleResourceId;

    public int m_subtitleTextColor;

    public String m_analyticsName;

    public boolean m_persistCenterActionViewOnClose;

    public Object m_viewTag;

    public ContextMenuItemDataBuilder(@NonNull Runnable action) {
        m_action = action;
    }

    /**
     * setData applies only non-zero colors, so passing 0 (fully transparent) leaves the theme's
     * active color in place.
     */
    @NonNull
    public ContextMenuItemDataBuilder withActiveColor(int color) {
        m_activeBackgroundColor = color;
        return this;
    }

    @NonNull
    public ContextMenuItemDataBuilder withAnalyticsName(String analyticsName) {
        m_analyticsName = analyticsName;
        return this;
    }

    @NonNull
    public ContextMenuItemDataBuilder withIcon(int iconResourceId) {
        m_iconResourceId = iconResourceId;
        return this;
    }

    @NonNull
    public ContextMenuItemDataBuilder withPersistCenterActionView(boolean persistOnClose) {
        m_persistCenterActionViewOnClose = persistOnClose;
        return this;
    }

    /**
     * The string and resource forms can both be set; ContextMenuItemData.getText prefers the
     * string.
     */
    @NonNull
    public ContextMenuItemDataBuilder withText(int textResourceId) {
        m_textResourceId = textResourceId;
        return this;
    }

    @NonNull
    public ContextMenuItemDataBuilder withText(String text) {
        m_text = text;
        return this;
    }

    @NonNull
    public ContextMenuItemDataBuilder withTopBarTitle(String title) {
        m_title = title;
        return this;
    }

    /**
     * Both subtitle forms can be set; getTopBarSubtitle prefers the string over the resource id.
     */
    @NonNull
    public ContextMenuItemDataBuilder withTopBarSubtitle(String subtitle) {
        m_subtitle = subtitle;
        return this;
    }

    @NonNull
    public ContextMenuItemDataBuilder withTopBarSubtitle(int subtitleResourceId) {
        m_subtitleResourceId = subtitleResourceId;
        return this;
    }

    @NonNull
    public ContextMenuItemDataBuilder withTopBarSubtitleTextColor(int subtitleTextColor) {
        m_subtitleTextColor = subtitleTextColor;
        return this;
    }

    @NonNull
    public ContextMenuItemDataBuilder withViewTag(Object tag) {
        m_viewTag = tag;
        return this;
    }

    @NonNull
    public ContextMenuItemData build() {
        // Icon and action go through the constructor because they are final on
        // ContextMenuItemData; every other field is assigned afterwards, and title and subtitle
        // are moved into the top-bar fields.
        ContextMenuItemData data = new ContextMenuItemData(m_iconResourceId, m_action);
        data.m_textResourceId = m_textResourceId;
        data.m_activeBackgroundColor = m_activeBackgroundColor;
        data.m_text = m_text;
        data.m_topBarTitle = m_title;
        data.m_topBarSubtitle = m_subtitle;
        data.m_topBarSubtitleResourceId = m_subtitleResourceId;
        data.m_topBarSubtitleTextColor = m_subtitleTextColor;
        data.m_analyticsName = m_analyticsName;
        data.m_viewTag = m_viewTag;
        data.m_persistCenterActionViewOnClose = m_persistCenterActionViewOnClose;
        return data;
    }
}
