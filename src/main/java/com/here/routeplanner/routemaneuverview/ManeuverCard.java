/*
 * Extends the maneuver view contract with callbacks for when a card is attached to or detached
 * from a drawer.
 */
package com.here.routeplanner.routemaneuverview;

import com.here.components.widget.HereDrawer;
import com.here.routeplanner.widget.ManeuverView;

public interface ManeuverCard extends ManeuverView {
    void onAttachedToDrawer(HereDrawer hereDrawer);

    void onDetachedFromDrawer(HereDrawer hereDrawer);
}
