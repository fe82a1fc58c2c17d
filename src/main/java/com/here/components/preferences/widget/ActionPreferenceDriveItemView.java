/*
 * Shows an action preference as an in-car menu row with a title, an optional subtitle and an
 * optional left icon. The child views are looked up both in onFinishInflate and in setData, and
 * applyData runs from whichever of the two has the data at hand. The title colour follows the
 * preference's accent mode. The subtitle comes from the preference state or from its fixed
 * subtitle. An empty subtitle or a zero icon id hides its view, and a zero title id leaves the
 * title unchanged.
 */
package com.here.components.preferences.widget;

import com.here.resources.core.R;
import com.here.components.utils.ViewUtils;
import com.here.components.utils.ThemeUtils;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.widget.HereTextView;

import com.here.components.preferences.data.PersistentActionPreference;
import com.here.components.preferences.data.PreferenceStatus;
import com.here.utils.Preconditions;
public class ActionPreferenceDriveItemView extends ActionPreferenceItemViewBase {
    public ImageView iconView;
    public HereTextView titleView;
    public HereTextView subtitleView;

    public ActionPreferenceDriveItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The value from getValue(false) becomes the subtitle only if it is a non-empty String;
     * otherwise preference.getSubtitle() is shown. The title colour depends on highlighted.
     */
    public void applyData(@NonNull final PersistentActionPreference preference) {
        String subtitle = null;
        if (preference.getState(false) instanceof String) {
            subtitle = (String) preference.getState(false);
        }
        if (preference.getAccentMode()) {
            titleView.setTextColor(
                    ThemeUtils.getColor(getContext(), R.attr.colorPrimaryAccent1Inverse));
        } else {
            titleView.setTextColor(
                    ThemeUtils.getColor(getContext(), R.attr.colorTextInCarInverse));
        }
        setItemContent(preference.getTitle(),
                TextUtils.isEmpty(subtitle) ? preference.getSubtitle() : subtitle,
                preference.getIcon()
        );
    }

    /**
     * Does nothing when the subtitle view was not found; an empty or null subtitle sets it to
     * GONE, so the row collapses to the title alone.
     */
    private void setSubtitleBehavior(@Nullable final String subtitle) {
        if (subtitleView != null) {
            if (!TextUtils.isEmpty(subtitle)) {
                subtitleView.setText(subtitle);
                subtitleView.setVisibility(View.VISIBLE);
            } else {
                subtitleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * findViewById returns null for ids that are not in the layout, and the setters below then
     * skip that view.
     */
    public void findViews(final int titleTextId, final int subtitleId, final int iconId) {
        titleView = (HereTextView) findViewById(titleTextId);
        subtitleView = (HereTextView) findViewById(subtitleId);
        iconView = (ImageView) findViewById(iconId);
    }

    public void setItemContent(
            final int titleRes,
            @Nullable final String subtitle,
            final int iconRes) {
        setTitleTextResource(titleRes);
        setSubtitleText(subtitle);
        setIconResource(iconRes);
    }

    /**
     * Shows only String values; unlike setSubtitleText it does not change visibility, and
     * subtitleView must already have been found.
     */
    public void setValue(@Nullable final Object value) {
        if (value instanceof String) {
            subtitleView.setText((String) value);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        findViews(R.id.appsettings_menuitem_content,
                R.id.appsettings_menuitem_content_subtitle,
                R.id.appsettings_menuitem_left_icon);
        // m_setting is set here only if setData ran before inflation finished. The enabled state
        // is applied on this path only.
        if (m_setting != null) {
            applyData(m_setting);
            ViewUtils.setViewGroupEnabledStatus(m_setting.getStatus() != PreferenceStatus.DISABLED, this);
        }
    }

    @Override
    public void setData(@NonNull final PersistentActionPreference data) {
        m_setting = data;
        // The views are looked up here as well, so data set after inflation binds at once; any
        // lookup that returns null makes its setter do nothing.
        findViews(R.id.appsettings_menuitem_content,
                R.id.appsettings_menuitem_content_subtitle,
                R.id.appsettings_menuitem_left_icon);
        applyData(data);
    }

    public void setIconResource(final int resId) {
        if (iconView != null) {
            // A resource id of 0 means there is no icon, so the view is hidden rather than left
            // showing an old image.
            if (resId != 0) {
                iconView.setImageResource(resId);
                iconView.setVisibility(VISIBLE);
            } else {
                iconView.setVisibility(GONE);
            }
        }
    }

    public void setSubtitleText(@Nullable final String title) {
        setSubtitleBehavior(title);
    }

    public void setTitleTextResource(final int resId) {
        // A zero id keeps the current title text.
        if (titleView != null && resId != 0) {
            titleView.setText(resId);
        }
    }
}
