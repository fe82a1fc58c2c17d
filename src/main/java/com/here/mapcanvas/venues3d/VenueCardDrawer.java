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
public class VenueCardDrawer extends CardDrawer {

    private int headerHeight;

    public VenueCardDrawer(final Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VenueCardDrawer(final Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        headerHeight = ColorUtils.getDimension(getContext(), R.attr.drawerHeaderHeightMedium);
        DrawerPositionBehavior positionBehavior =
                CardDrawer.createPositionBehavior(getContext(), headerHeight);

        setPositionBehavior(DrawerPosition.COLLAPSED, positionBehavior);
        // Only EXPANDED is disabled here, so unlike SpaceCardDrawer this drawer can still reach
        // FULLSCREEN.
        disablePosition(DrawerPosition.EXPANDED);
    }
}
