/*
 * Shows a preference group as a checked text view carrying its title and a left icon tinted with a
 * color from the view's styled attributes. onFinishInflate finds the text view and applies any
 * group the base class already holds in m_setting. applyData writes the title and icon only when
 * their ids are nonzero. It then enables or disables the whole row by the group's status.
 */
package com.here.components.preferences.widget;

import com.here.components.utils.ViewUtils;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.here.components.widget.HereCheckedTextView;

import com.here.utils.Preconditions;
import com.here.components.preferences.data.PreferenceGroup;
import com.here.components.preferences.data.PreferenceStatus;
import com.here.components.utils.ColorUtils;
/**
 * Displays the view element for a preference group item: its title and a tinted icon.
 */
public class PreferenceGroupItemView extends PreferenceGroupItemViewBase {

    public HereCheckedTextView checkedTextView;
    /**
     * Read once in the constructor; it is 0 when the iconTintColor attribute is not given.
     */
    public final int iconTintColor;

    public PreferenceGroupItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public PreferenceGroupItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // defStyle is passed as the default style attribute, and the TypedArray is recycled right
        // after the single read.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.PreferenceGroupItemView, defStyle, 0);
        iconTintColor = a.getColor(R.styleable.PreferenceGroupItemView_iconTintColor, 0);
        a.recycle();
    }

    @Override
    public void applyData(@NonNull PreferenceGroup data) {
        // Without the text view the title and icon are skipped, but the enabled state below is
        // still applied.
        if (checkedTextView != null) {
            if (data.getTitle() != 0) {
                checkedTextView.setText(data.getTitle());
            }
            // A zero icon id leaves any earlier icon in place.
            if (data.getIcon() != 0) {
                Drawable icon = ContextCompat.getDrawable(getContext(),
                        data.getIcon());
                ColorUtils.setDrawableTintColor(icon, iconTintColor);
                // The tinted icon goes in the left slot, and the other three compound drawables
                // are cleared.
                checkedTextView.setCompoundDrawablesWithIntrinsicBounds(
                        icon,
                        null,
                        null,
                        null
                );
            }
        }

        // A disabled preference shows a disabled menu item
        ViewUtils.setViewGroupEnabledStatus(data.getStatus() != PreferenceStatus.DISABLED, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        checkedTextView = (HereCheckedTextView) findViewById(R.id.appsettings_menuitem_content);
        if (m_setting != null) {
            applyData(m_setting);
        }
    }

    @Override
    public boolean getInCarMode() {
        // Returns false for this phone variant, while PreferenceGroupDriveItemView returns true.
        return false;
    }
}
