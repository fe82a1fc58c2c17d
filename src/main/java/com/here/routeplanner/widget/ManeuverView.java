package com.here.routeplanner.widget;

import com.here.routeplanner.ManeuverItemData;

/**
 * Views showing one maneuver; getData returns whatever setData last stored.
 */
public interface ManeuverView {

    void setData(ManeuverItemData data);
    ManeuverItemData getData();
}
