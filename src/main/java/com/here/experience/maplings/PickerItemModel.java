/*
 * Immutable view model for one picker cell, built only through two factories: one from a live
 * Subscription and one from a Category. Each text and icon is a Union: its left String holds
 * literal text or an icon URL, and its right Integer holds an Android resource id. PickerItemView
 * resolves each side when it binds the model. A null sub icon tells the cell to hide its sub icon.
 */
package com.here.experience.maplings;

import android.text.TextUtils;

import com.here.components.HereComponentsFeatures;
import com.here.components.maplings.MaplingsIconHelper;
import com.here.components.utils.Union;
import com.here.live.core.data.Subscription;

/**
 * View model for PickerItem
 */
public class PickerItemModel {
    private final Union<String, Integer> m_title;
    private final Union<String, Integer> m_subtitle;
    private final Union<String, Integer> m_iconUrl;
    private final Union<String, Integer> m_subIconUrl;
    private final int m_backgroundColor;

    private PickerItemModel(Union<String, Integer> title, Union<String, Integer> subtitle,
            Union<String, Integer> icon, Union<String, Integer> subIcon, int backgroundColor) {
        m_title = title;
        m_subtitle = subtitle;
        m_iconUrl = icon;
        m_subIconUrl = subIcon;
        m_backgroundColor = backgroundColor;
    }

    public static PickerItemModel create(Subscription subscription) {
        final String subIconUrl = MaplingsIconHelper.getSmallIconUrl(subscription);
        // The title falls back to the channel name when the subscription name is null or empty.
        // The small icon becomes the sub icon only if a URL exists and the category picker feature
        // is off; otherwise the sub icon is null and the view hides it.
        return new PickerItemModel(Union.<String, Integer>left(TextUtils.isEmpty(subscription.name) ?
                subscription.channel.name : subscription.name),
                Union.<String, Integer>left(subscription.channel.source),
                Union.<String, Integer>left(MaplingsIconHelper.getBigIconUrl(subscription)),
                (subIconUrl != null && !HereComponentsFeatures.isMaplingsCategoryPickerEnabled())
                        ? Union.<String, Integer>left(subIconUrl) : null,
                subscription.getColor());
    }

    /**
     * Label and icon are resource ids, the subtitle is an empty string, and a category never has a
     * sub icon.
     */
    public static PickerItemModel create(Category category) {
        return new PickerItemModel(Union.<String, Integer>right(category.getLabel()),
                Union.<String, Integer>left(""),
                Union.<String, Integer>right(category.getIcon()),
                null,
                category.getColor());
    }

    public Union<String, Integer> getTitle() {
        return m_title;
    }

    public Union<String, Integer> getSubtitle() {
        return m_subtitle;
    }

    public int getBackgroundColor() {
        return m_backgroundColor;
    }

    public Union<String, Integer> getIcon() {
        return m_iconUrl;
    }

    public Union<String, Integer> getSubIcon() {
        return m_subIconUrl;
    }
}
