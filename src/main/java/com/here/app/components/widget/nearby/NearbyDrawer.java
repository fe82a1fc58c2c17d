/*
 * Card drawer for the nearby view. It keeps the base snap points but replaces the collapsed and
 * expanded positions with heights taken from theme header-height attributes.
 */
package com.here.app.components.widget.nearby;

import android.content.Context;
import android.util.AttributeSet;

import com.here.app.maps.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerSnapPoint;

public class NearbyDrawer extends CardDrawer {

    public NearbyDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearbyDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyDefaultSnapPoints() {
        // Runs the base defaults first so that states not overridden here, such as fullscreen,
        // keep their default snap points.
        super.applyDefaultSnapPoints();

        setSnapPoint(DrawerState.COLLAPSED, CardDrawer.createCollapsedSnapPoint(getContext(),
                ThemeUtils.getDimensionPixelSize(getContext(), R.attr.drawerHeaderHeightSmall)));
        setSnapPoint(DrawerState.EXPANDED, HereDrawerSnapPoint.makeAbsolute(
                ThemeUtils.getDimensionPixelSize(getContext(), R.attr.drawerHeaderHeightLarge)));
    }

}
