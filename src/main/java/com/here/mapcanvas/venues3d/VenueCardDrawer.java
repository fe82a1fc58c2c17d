/*
 * Venue details drawer whose collapsed snap point is set, after inflation, to the theme's medium
 * header height. Only the expanded snap point is removed; unlike the space drawer, the fullscreen
 * one is left in place.
 */
package com.here.mapcanvas.venues3d;

import android.content.Context;
import android.util.AttributeSet;

import com.here.components.resources.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerSnapPoint;

/**
 * Drawer card for Venues3D details.
 */
public class VenueCardDrawer extends CardDrawer {

    private int headerHeight;

    public VenueCardDrawer(final Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VenueCardDrawer(final Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Header height in pixels, taken from the drawerHeaderHeightMedium theme attribute.
        headerHeight = ThemeUtils.getDimensionPixelSize(getContext(), R.attr.drawerHeaderHeightMedium);
        HereDrawerSnapPoint positionBehavior =
                CardDrawer.createCollapsedSnapPoint(getContext(), headerHeight);

        setSnapPoint(DrawerState.COLLAPSED, positionBehavior);
        removeSnapPoint(DrawerState.EXPANDED);
    }
}
