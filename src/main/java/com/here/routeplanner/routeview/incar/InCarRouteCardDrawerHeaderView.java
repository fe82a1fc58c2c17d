package com.here.routeplanner.routeview.incar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerHeaderView;

public class InCarRouteCardDrawerHeaderView extends HereDrawerHeaderView {

    public InCarRouteCardDrawerHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InCarRouteCardDrawerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToDrawer(@NonNull HereDrawer drawer) {
        super.onAttachedToDrawer(drawer);
        // Replaces the base header's toggle. Tapping the header toggles only between fullscreen and collapsed; from any other state,
        // including expanded, a tap goes straight to fullscreen rather than collapsing.
        setOnClickListener(view -> {
            if (drawer.getState() == DrawerState.FULLSCREEN) {
                drawer.collapse();
            } else {
                drawer.setState(DrawerState.FULLSCREEN);
            }
        });
    }
}
