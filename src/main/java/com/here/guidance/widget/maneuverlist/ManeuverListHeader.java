package com.here.guidance.widget.maneuverlist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.here.components.widget.HereDrawerHeaderView;

import app.core.common.drawer.Drawer;
import com.here.components.widget.DrawerState;

public class ManeuverListHeader extends HereDrawerHeaderView {

    public ManeuverListHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManeuverListHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The click alternates states. Any state other than FULLSCREEN opens to FULLSCREEN. The parent
     * attachDrawer is not called.
     */
    @Override
    public void attachDrawer(@NonNull final Drawer drawer) {
        setOnClickListener(view -> {
            if (drawer.getState() == DrawerState.FULLSCREEN) {
                drawer.changeState(DrawerState.HIDDEN);
            }
            else {
                drawer.changeState(DrawerState.FULLSCREEN);
            }
        });
    }
}
