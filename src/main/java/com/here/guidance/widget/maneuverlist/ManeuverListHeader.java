/*
 * A drawer header that, once attached, switches its drawer between FULLSCREEN and HIDDEN on each
 * click.
 */
package com.here.guidance.widget.maneuverlist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerHeaderView;

public class ManeuverListHeader extends HereDrawerHeaderView {

    public ManeuverListHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManeuverListHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The click alternates states. Any state other than FULLSCREEN opens to FULLSCREEN. The parent
     * onAttachedToDrawer is not called.
     */
    @Override
    public void onAttachedToDrawer(@NonNull final HereDrawer drawer) {
        // Captures the drawer passed here. Attaching to another drawer replaces this listener,
        // since a view holds only one click listener.
        setOnClickListener(view -> {
            if (drawer.getState() == DrawerState.FULLSCREEN) {
                // Calls setState without a transition style, unlike the drawer's own toggle.
                drawer.setState(DrawerState.HIDDEN);
            }
            else {
                drawer.setState(DrawerState.FULLSCREEN);
            }
        });
    }
}
