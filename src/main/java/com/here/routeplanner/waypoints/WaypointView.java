/*
 * One row of the waypoint list: waypoint text, label, drag handle, remove icon and divider. Each
 * getter looks up its child by id on the first call and caches it for later calls. It throws
 * through Preconditions.checkNotNull if the inflated layout has no view with that id.
 */
package com.here.routeplanner.waypoints;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.utils.Preconditions;

/**
 * Shows waypoint text and remove button
 */
public class WaypointView extends LinearLayout {

    private TextView waypointText;
    private TextView labelText;
    private View dragHandle;
    private ImageView removeIcon;
    private View dividerLine;

    public WaypointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaypointView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TextView getWaypointView() {
        if (waypointText == null) {
            waypointText = findViewById(com.here.components.routeplanner.R.id.waypointText);
        }
        // On the first call the lookup runs, and the result is checked so a missing child fails
        // here instead of further on. Later calls reuse the cached view.
        return Preconditions.checkNotNull(waypointText);
    }

    public TextView getLabelView() {
        if (labelText == null) {
            labelText = findViewById(com.here.components.routeplanner.R.id.labelText);
        }
        return Preconditions.checkNotNull(labelText);
    }

    public View getDragHandleView() {
        if (dragHandle == null) {
            // The handle is returned as a plain View, so callers can use any view type for the
            // handle.
            dragHandle = findViewById(com.here.components.routeplanner.R.id.dragHandle);
        }
        return Preconditions.checkNotNull(dragHandle);
    }

    public ImageView getRemoveView() {
        if (removeIcon == null) {
            // Typed as ImageView, so callers can change the icon image directly.
            removeIcon = findViewById(com.here.components.routeplanner.R.id.removeIcon);
        }
        return Preconditions.checkNotNull(removeIcon);
    }

    public View getDividerView() {
        if (dividerLine == null) {
            dividerLine = findViewById(com.here.components.routeplanner.R.id.dividerLine);
        }
        return Preconditions.checkNotNull(dividerLine);
    }
}
