package com.here.routeplanner.routeview.incar;

import android.content.Context;
import android.util.AttributeSet;

import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;

public class InCarRouteCardDrawer extends CardDrawer {
    public InCarRouteCardDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InCarRouteCardDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This is only the starting state; InCarRoutePreviewState collapses the drawer right after
        // registering its view.
        // The first layout applies it (HereDrawer re-applies the set state without animation).
        m_state = DrawerState.EXPANDED;
        m_initialStateSet = true;
    }
}
