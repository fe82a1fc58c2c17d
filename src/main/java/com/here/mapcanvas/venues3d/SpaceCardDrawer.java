/*
 * Card drawer for the space card that, once inflated, can rest only in the collapsed position. The
 * collapsed snap point is built from the theme's medium header height, and the expanded and
 * fullscreen snap points are removed.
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
public class SpaceCardDrawer extends CardDrawer {

    private int headerHeight;

    public SpaceCardDrawer(final Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SpaceCardDrawer(final Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Pixel size resolved from the drawerHeaderHeightMedium theme attribute, so the collapsed
        // height follows the current theme.
        headerHeight = ThemeUtils.getDimensionPixelSize(getContext(), R.attr.drawerHeaderHeightMedium);
        HereDrawerSnapPoint positionBehavior =
                CardDrawer.createCollapsedSnapPoint(getContext(), headerHeight);

        setSnapPoint(DrawerState.COLLAPSED, positionBehavior);
        removeSnapPoint(DrawerState.EXPANDED);
        removeSnapPoint(DrawerState.FULLSCREEN);
    }
}
