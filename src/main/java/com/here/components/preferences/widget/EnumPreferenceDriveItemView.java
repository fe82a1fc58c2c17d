package com.here.components.preferences.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.components.widget.HereTextView;

/**
 * Renders a TextView item for an enum value.<br/>
 * The item shows a label and an optional subtitle string resource id;
 * the subtitle is hidden when no resource id is set.
 *
 * @param <E> enum type
 * @param <T> custom value type
 */
public class EnumPreferenceDriveItemView<E extends Enum<E>, T> extends EnumPreferenceItemViewBase<E, T> {

    public EnumPreferenceDriveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getEnumItemLayoutId() {
        return R.layout.preferences_drive_boolean_item;
    }

    /**
     * Binds one enum row. The title is always set from the labels; the subtitle is shown only when
     * its resource id is positive.
     */
    @Override
    public void setViewContent(@NonNull View view, @NonNull EnumItem value) {
        ((HereTextView) view.findViewById(R.id.appsettings_menuitem_content))
                .setText(value.data.m_title);
        final TextView subtitle = (HereTextView) view.findViewById(R.id.appsettings_menuitem_content_subtitle);
        final int subtitleResId = value.data.m_subtitle;
        // Visibility is written on every bind. A view bound earlier to an item with a subtitle is
        // hidden again when this item has none.
        int visibility = View.GONE;
        // Ids of 0 or below count as unset and are never passed to setText.
        if (subtitleResId > 0) {
            subtitle.setText(subtitleResId);
            visibility = View.VISIBLE;
        }
        subtitle.setVisibility(visibility);
    }
}
