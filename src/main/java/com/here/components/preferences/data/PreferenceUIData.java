/*
 * Resource ids for a choice's title, optional subtitle and icon; equality and the cached hash
 * depend only on the title id.
 */
package com.here.components.preferences.data;

public class PreferenceUIData {

    public int m_subtitle;

    public int m_title;

    public int m_icon;

    public int m_hashCode = -1;

    public PreferenceUIData(final int titleLabel) {
        m_title = 0;
        m_icon = 0;
        setTitle(titleLabel);
    }

    public PreferenceUIData(final int titleLabel,
                            final int iconLabel) {
        setTitle(titleLabel);
        setIcon(iconLabel);
    }

    public PreferenceUIData(final int titleLabel,
                            final int subtitleLabel,
                            final int iconLabel) {
        // Title and icon are set first, then the subtitle; note that the middle argument is the
        // subtitle, not the icon.
        this(titleLabel, iconLabel);
        setSubtitle(subtitleLabel);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PreferenceUIData) {
            final PreferenceUIData preferenceUIData = (PreferenceUIData) o;
            // Two items with title 7 are equal even if their subtitles or icons differ.
            return !(preferenceUIData.getTitle() != PreferenceUIData.this.getTitle());
        }
        return false;
    }

    public int getIcon() {
        return m_icon;
    }

    public int getSubtitle() {
        return m_subtitle;
    }

    public int getTitle() {
        return m_title;
    }

    @Override
    public int hashCode() {
        // The hash is computed from the title's decimal text on the first call and kept, so set
        // the title before the object is first hashed.
        if (m_hashCode == -1) {
            m_hashCode = String.valueOf(getTitle()).hashCode();
        }
        return m_hashCode;
    }

    public PreferenceUIData setIcon(int icon) {
        m_icon = icon;
        return this;
    }

    public void setSubtitle(final int label) {
        m_subtitle = label;
    }

    public PreferenceUIData setTitle(int title) {
        m_title = title;
        return this;
    }
}
