/*
 * Contract for a view that holds ManeuverItemData and reports clicks to a listener.
 */
package com.here.routeplanner.widget;

import android.view.View;

import com.here.routeplanner.ManeuverItemData;

public interface ManeuverView {

    void setData(ManeuverItemData data);
    ManeuverItemData getData();
    void setOnClickListener(View.OnClickListener listener);
}
