/*
 * Header for the notifications drawer whose click behaviour follows the drawer's current state.
 */
package com.here.components.live;

import android.content.Context;
import android.util.AttributeSet;

import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerHeaderView;

/**
 * Header view of Notifications Drawer.
 */
public class NotificationsDrawerHeaderView extends HereDrawerHeaderView {

    public NotificationsDrawerHeaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationsDrawerHeaderView(final Context context, final AttributeSet attrs,
                                         final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each state change replaces the click listener with a new HeaderClickListener bound to that
     * state, so a click acts on the most recent state.
     */
    @Override
    public final void onDrawerStateChanged(final DrawerState drawerState) {
        setOnClickListener(new HeaderClickListener(this, drawerState));
    }
}
