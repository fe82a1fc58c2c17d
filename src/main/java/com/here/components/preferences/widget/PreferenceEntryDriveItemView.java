/*
 * Renders a preference entry as an in-car row with a title, an optional subtitle and an optional
 * left icon. onFinishInflate binds the three child views by id. applyData writes the title, a
 * String state as the subtitle and the icon, then enables or disables the whole row by status. It
 * then registers the view as the data's state listener and passes the current state once. Each
 * setter does nothing when its view was not found, and zero or empty input hides the icon or
 * subtitle.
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
import com.here.components.preferences.data.PreferenceEntryBase;
import com.here.components.preferences.data.PreferenceStatus;
public class PreferenceEntryDriveItemView extends PreferenceEntryItemViewBase {

    public ImageView iconView;

    public HereTextView titleView;

    public HereTextView subtitleView;

    public PreferenceEntryDriveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Example: "On" is shown and made visible, while null or "" hides the subtitle.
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
    }

    @Override
    public void applyData(@NonNull PreferenceEntryBase option) {
        // Only a String state becomes the subtitle; a Boolean or null state gives null, which
        // hides it.
        final String status = option.getState(false) instanceof String ? (String) option.getState(false) : null;
        setContent(option.getTitle(), status, option.getIcon());
        // A disabled preference shows a disabled menu item
        ViewUtils.setViewGroupEnabledStatus(option.getStatus() != PreferenceStatus.DISABLED, this);

        // The listener is registered after the content is applied, and the state read with true is
        // then passed through onPreferenceStateChanged once.
        final PreferenceEntryBase data = getData();
        data.setStateListener(this);
        onPreferenceStateChanged(data.getState(true));
    }

    public void bindViews(int titleTextResourceId,
                          int statusTextResourceId,
                          int iconResourceId) {
        titleView = findViewById(titleTextResourceId);
        subtitleView = findViewById(statusTextResourceId);
        iconView = findViewById(iconResourceId);
    }

    /**
     * A resource id of 0 means no icon, so the view is hidden rather than cleared.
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
     * An id of 0 leaves the previous title in place instead of clearing it.
     */
    public void setTitleTextResource(int resId) {
        if (titleView != null && resId != 0) {
            titleView.setText(resId);
        }
    }

    /**
     * Returns true for this drive variant, while PreferenceEntryItemView returns false.
     */
    @Override
    public boolean getInCarMode() {
        return true;
    }

    public void setContent(int titleResourceId,
                           @Nullable String status,
                           int iconResourceId) {
        setTitleTextResource(titleResourceId);
        setSubtitleText(status);
        setIconResource(iconResourceId);
    }
}
