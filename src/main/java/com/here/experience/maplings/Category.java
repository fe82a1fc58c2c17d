/*
 * Immutable holder for one category: an id string, a drawable resource, a string resource for the
 * label, a color int and an integer sort order, all set once by the constructor.
 */
package com.here.experience.maplings;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/*
 * Immutable container for Maplings Category parameters.
 */
public class Category {
    private final String m_id;
    private final @DrawableRes int m_icon;
    private final @StringRes int    m_label;
    private final @ColorInt int m_color;
    /**
     * Sort key used by CategoryProvider.COMPARATOR; lower values are listed first.
     */
    private final int m_order;

    public Category(String id, @DrawableRes int icon, @StringRes int label, @ColorInt int color, int order) {
        m_id = id;
        m_icon = icon;
        m_label = label;
        m_color = color;
        m_order = order;
    }

    public String getId() {
        return m_id;
    }

    public @DrawableRes int getIcon() {
        return m_icon;
    }

    public @StringRes int getLabel() {
        return m_label;
    }

    public @ColorInt int getColor() {
        return m_color;
    }

    public int getOrder() {
        return m_order;
    }
}
