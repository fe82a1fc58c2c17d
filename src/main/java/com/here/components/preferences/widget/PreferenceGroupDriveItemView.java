/*
 * Renders a preference group as an in-car row with a title, a subtitle taken from a String state
 * and a left icon, and disables the row when the group is disabled. Child views are bound by id
 * both in onFinishInflate and in setData. setData rebinds them before handing the data to the base
 * class. onFinishInflate then applies m_setting if the base class already holds one. Unlike the
 * entry variant, it registers no state listener, so the row changes only when applyData runs
 * again.
 */
package com.here.components.preferences.widget;

import com.here.components.utils.ViewUtils;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.widget.HereTextView;

import com.here.utils.Preconditions;
import com.here.components.preferences.data.PreferenceGroup;
import com.here.components.preferences.data.PreferenceStatus;
public final class PreferenceGroupDriveItemView extends PreferenceGroupItemViewBase {

    public HereTextView titleView;

    public HereTextView subtitleView;

    public ImageView iconView;

    public PreferenceGroupDriveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Example: "Offline" is shown and made visible, while null or "" hides the subtitle.
     */
    private void setSubtitleBehavior(@Nullable String value) {
        if (subtitleView != null) {
            if (!TextUtils.isEmpty(value)) {
                subtitleView.setText(value);
                subtitleView.setVisibility(VISIBLE);
            } else {
                subtitleView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindViews(R.id.appsettings_menuitem_content,
                R.id.appsettings_menuitem_content_subtitle,
                R.id.appsettings_menuitem_left_icon);
        // Covers the case where data reached the base class before inflation finished.
        if (m_setting != null) {
            applyData(m_setting);
        }
    }

    @Override
    public void applyData(@NonNull PreferenceGroup option) {
        // Only a String state is shown; a Boolean or null state yields null and hides the
        // subtitle.
        String status = option.getState(false) instanceof String
                ? (String) option.getState(false)
                : null;

        setContent(option.getTitle(), status, option.getIcon());
        // Runs after the content is set, so a disabled group still shows its title, subtitle and
        // icon, only disabled.
        ViewUtils.setViewGroupEnabledStatus(option.getStatus() != PreferenceStatus.DISABLED, this);
    }

    public void bindViews(int titleTextResourceId,
                          int statusTextResourceId,
                          int iconResourceId) {
        titleView = findViewById(titleTextResourceId);
        subtitleView = findViewById(statusTextResourceId);
        iconView = findViewById(iconResourceId);
    }

    /**
     * An id of 0 hides the icon instead of loading it.
     */
    public void setIconResource(int resId) {
        if (iconView != null) {
            if (resId != 0) {
                iconView.setImageResource(resId);
                iconView.setVisibility(VISIBLE);
            } else {
                iconView.setVisibility(GONE);
            }
        }
    }

    public void setSubtitleText(@Nullable String text) {
        setSubtitleBehavior(text);
    }

    /**
     * An id of 0 keeps the previous title rather than clearing it.
     */
    public void setTitleTextResource(int resId) {
        if (titleView != null && resId != 0) {
            titleView.setText(resId);
        }
    }

    @Override
    public boolean getInCarMode() {
        return true;
    }

    @Override
    public void setData(@NonNull PreferenceGroup data) {
        // The child fields are bound before super.setData is called, so they are already in place
        // when the base class receives the data.
        bindViews(R.id.appsettings_menuitem_content,
                R.id.appsettings_menuitem_content_subtitle,
                R.id.appsettings_menuitem_left_icon);
        super.setData(data);
    }

    public void setContent(int titleResourceId,
                           @Nullable String status,
                           int iconResourceId) {
        setTitleTextResource(titleResourceId);
        setSubtitleText(status);
        setIconResource(iconResourceId);
    }
}
