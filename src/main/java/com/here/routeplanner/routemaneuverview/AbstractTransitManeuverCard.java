/*
 * Serves as the base for transit maneuver cards. It resolves the card's background colour once, at
 * construction, and adjusts foreground colours against it for contrast. setData stores the
 * maneuver data and hands it to the subclass's update.
 */
package com.here.routeplanner.routemaneuverview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.here.components.routeplanner.R;
import com.here.components.utils.ColorUtils;
import com.here.components.utils.ThemeUtils;
import com.here.routeplanner.ManeuverItemData;

public abstract class AbstractTransitManeuverCard extends RelativeLayout implements ManeuverCard {
    public final int m_backgroundColor;
    public ManeuverItemData m_data;

    public AbstractTransitManeuverCard(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor preview, a fixed black background is used instead of reading the
        // theme attribute.
        if (isInEditMode()) {
            m_backgroundColor = Color.BLACK;
        } else {
            m_backgroundColor = ThemeUtils.getColor(context, R.attr.colorBackgroundView);
        }

    }

    public int getAdjustedColorForCurrentBackground(final int foregroundColor) {
        return ColorUtils.getColorAdjustedForBackground(foregroundColor, m_backgroundColor);
    }

    public abstract void update(ManeuverItemData maneuverItemData);

    @Override
    public ManeuverItemData getData() {
        return m_data;
    }

    @Override
    public void setData(final ManeuverItemData maneuverItemData) {
        // Stored before update runs, so getData already returns the new item while the subclass
        // renders it.
        m_data = maneuverItemData;
        update(m_data);
    }
}
