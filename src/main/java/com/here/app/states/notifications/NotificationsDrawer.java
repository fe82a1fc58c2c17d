package com.here.app.states.notifications;

import android.content.Context;
import android.util.AttributeSet;

import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerPosition;

/**
 * Card drawer for notifications. Its position is set to EXPANDED when it is constructed.
 */
public class NotificationsDrawer extends CardDrawer {

    public NotificationsDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationsDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set drawer to EXPANDED
        setPosition(DrawerPosition.EXPANDED);
    }

}
