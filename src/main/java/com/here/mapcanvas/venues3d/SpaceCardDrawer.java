package com.here.mapcanvas.venues3d;

import android.content.Context;
import android.util.AttributeSet;

import com.here.components.resources.R;
import com.here.components.utils.ColorUtils;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerPosition;
import com.here.components.widget.DrawerPositionBehavior;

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
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Collapsed height is the theme's medium drawer header height.
        headerHeight = ColorUtils.getDimension(getContext(), R.attr.drawerHeaderHeightMedium);
        DrawerPositionBehavior positionBehavior =
                CardDrawer.createPositionBehavior(getContext(), headerHeight);

        setPositionBehavior(DrawerPosition.COLLAPSED, positionBehavior);
        // With EXPANDED and FULLSCREEN disabled, the space drawer cannot be pulled past its
        // collapsed header.
        disablePosition(DrawerPosition.EXPANDED);
        disablePosition(DrawerPosition.FULLSCREEN);
    }
}
