package com.here.components.preferences.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.widget.HereTextView;

/**
 * Renders a TextView item for an enum value, showing the label of the value.
 *
 * @param <E> enum type
 * @param <T> custom value type
 */
public class EnumPreferenceItemView<E extends Enum<E>, T> extends EnumPreferenceItemViewBase<E, T> {

    public EnumPreferenceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each enum row uses the plain boolean item layout. The drive variant uses its own layout,
     * which also has a subtitle.
     */
    @Override
    public int getEnumItemLayoutId() {
        return R.layout.preferences_boolean_item;
    }

    /**
     * Binds only the title from the item's labels; any subtitle resource id is ignored here.
     */
    @Override
    public void setViewContent(@NonNull View view, @NonNull EnumItem value) {
        ((HereTextView) view.findViewById(R.id.appsettings_menuitem_content))
                .setText(value.data.m_title);
    }
}
