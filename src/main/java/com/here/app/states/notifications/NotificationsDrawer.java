package com.here.app.states.notifications;

import android.content.Context;
import android.util.AttributeSet;

import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TransitionStyle;

/**
 * Card drawer for notifications. Its state is set to EXPANDED when it is constructed.
 */
public class NotificationsDrawer extends CardDrawer {

    public NotificationsDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationsDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set drawer to EXPANDED
        setState(DrawerState.EXPANDED, TransitionStyle.INSTANT);
    }

}
