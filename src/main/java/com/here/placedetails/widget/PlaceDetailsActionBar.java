/*
 * A custom action bar view that inflates three text buttons (call, save/manage and share) into
 * itself and tints their top icons with theme colours. Setters switch each button between VISIBLE
 * and GONE and attach click listeners. setIsFavorite swaps the save/manage button between two
 * preloaded icon-and-label pairs.
 */
package com.here.placedetails.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.here.components.placedetails.R;
import com.here.components.utils.ColorUtils;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereActionBarBase;

public class PlaceDetailsActionBar extends HereActionBarBase {

    private final TextView m_callButton;
    private final TextView m_saveManageButton;
    private final TextView m_shareButton;
    private final Drawable m_saveIcon;
    private final Drawable m_manageIcon;
    private final String m_saveString;
    private final String m_manageString;

    public PlaceDetailsActionBar(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceDetailsActionBar(
                final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates the layout with this view as its parent, so the three buttons can be found by
        // id right after.
        LayoutInflater.from(context).inflate(R.layout.place_details_action_bar_contents, this);

        m_saveManageButton = (TextView) findViewById(R.id.saveButton);
        m_shareButton = (TextView) findViewById(R.id.shareButton);
        m_callButton = (TextView) findViewById(R.id.callButton);

        Resources resources = getResources();
        int iconColor = ThemeUtils.getColor(getContext(), R.attr.colorForegroundInverse);

        int secAccent02Color = ThemeUtils.getColor(getContext(), R.attr.colorSecondaryAccent2);

        // Index 1 of getCompoundDrawables is the top drawable (the order is left, top, right,
        // bottom), so the icon above each label is tinted.
        ColorUtils.setDrawableTintColor(m_shareButton.getCompoundDrawables()[1], iconColor);
        ColorUtils.setDrawableTintColor(m_callButton.getCompoundDrawables()[1], iconColor);

        // Both icons are loaded and tinted once here. The manage icon uses the secondary accent
        // colour and the save icon uses the inverse foreground colour, so setIsFavorite only needs
        // to swap them.
        m_saveIcon = resources.getDrawable(R.drawable.action_bar_collect);
        m_manageIcon = resources.getDrawable(R.drawable.collection_manage_item);
        ColorUtils.setDrawableTintColor(m_manageIcon, secAccent02Color);
        ColorUtils.setDrawableTintColor(m_saveIcon, iconColor);

        m_saveString = resources.getString(R.string.pd_details_save);
        m_manageString = resources.getString(R.string.pd_details_manage);
    }

    public void setCallButtonVisible(final boolean visible) {
        m_callButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSaveManageButtonVisible(final boolean visible) {
        m_saveManageButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShareButtonVisible(final boolean visible) {
        m_shareButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * True when at least one button is VISIBLE; the setters in this class only ever set VISIBLE or
     * GONE.
     */
    public boolean isAnyButtonVisible() {
        return m_callButton.getVisibility() == VISIBLE
                || m_saveManageButton.getVisibility() == VISIBLE
                || m_shareButton.getVisibility() == VISIBLE;
    }

    public void setCallButtonClickListener(final View.OnClickListener listener) {
        m_callButton.setOnClickListener(listener);
    }

    public void setSaveManageButtonClickListener(final View.OnClickListener listener) {
        m_saveManageButton.setOnClickListener(listener);
    }

    public void setShareButtonClickListener(final View.OnClickListener listener) {
        m_shareButton.setOnClickListener(listener);
    }

    /**
     * Replaces the button's top drawable and its text together, so the icon and label always match
     * the favorite state.
     */
    public void setIsFavorite(final boolean isFavorite) {
        if (isFavorite) {
            m_saveManageButton.setCompoundDrawablesWithIntrinsicBounds(null, m_manageIcon,
                    null, null);
            m_saveManageButton.setText(m_manageString);
        } else {
            m_saveManageButton.setCompoundDrawablesWithIntrinsicBounds(null, m_saveIcon,
                    null, null);
            m_saveManageButton.setText(m_saveString);
        }
    }
}
