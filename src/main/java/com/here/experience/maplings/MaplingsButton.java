/*
 * Button whose look follows the map scheme. updateMapScheme records whether the scheme is
 * satellite, switches the title color between two theme colors read at construction, and refreshes
 * the drawable state so the custom satellite_mode state reaches drawable selectors.
 * onFinishInflate must run before updateMapScheme, since it looks up the title view. When the
 * category picker feature is on, it also swaps the icon for a dots drawable and sets the icon's
 * right margin from the theme.
 */
package com.here.experience.maplings;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.here.components.HereComponentsFeatures;
import com.here.utils.Preconditions;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereTextView;
import com.here.experience.R;
import com.here.mapcanvas.MapScheme;

public class MaplingsButton extends LinearLayout {

    /**
     * Drawable state appended only while the scheme is satellite.
     */
    private static final int[] STATE_SATELLITE_MODE = {R.attr.satellite_mode};
    private HereTextView m_textView;
    private boolean m_isSatellite;
    private final int m_nonSatelliteTextColor;
    private final int m_satelliteTextColor;

    @SuppressWarnings("unused") // used in xml
    public MaplingsButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaplingsButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both colors are resolved once from the constructing context's theme.
        m_nonSatelliteTextColor = ThemeUtils.getColor(context, R.attr.colorForeground);
        m_satelliteTextColor = ThemeUtils.getColor(context, R.attr.colorForegroundInverse);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot when satellite so that mergeDrawableStates has room for
        // STATE_SATELLITE_MODE.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + (m_isSatellite ? 1 : 0));
        return m_isSatellite ? mergeDrawableStates(drawableState, STATE_SATELLITE_MODE) : drawableState;
    }

    public void updateMapScheme(MapScheme mapScheme) {
        m_isSatellite = mapScheme.isSatellite();
        m_textView.setTextColor(m_isSatellite ? m_satelliteTextColor : m_nonSatelliteTextColor);
        // Makes onCreateDrawableState run again so the new m_isSatellite value takes effect.
        refreshDrawableState();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Throws if the layout has no title view, so a broken layout fails at inflation and not at
        // the first updateMapScheme call.
        m_textView = Preconditions.checkNotNull((HereTextView)findViewById(R.id.maplingsButtonTitle));
        if (HereComponentsFeatures.isMaplingsCategoryPickerEnabled()) {
            ImageView iconView = (ImageView) findViewById(R.id.maplingsButtonIcon);
            iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.maplings_button_dots));
            LayoutParams layoutParams = (LayoutParams) iconView.getLayoutParams();
            layoutParams.rightMargin =  ThemeUtils.getDimensionPixelSize(getContext(), R.attr.contentMarginMediumVertical);
            iconView.setLayoutParams(layoutParams);
        }
    }
}
