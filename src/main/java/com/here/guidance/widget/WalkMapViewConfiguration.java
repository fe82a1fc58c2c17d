/*
 * Map view settings for walking: zoom controls are on, traffic and labels are off, and every icon
 * category is shown.
 */
package com.here.guidance.widget;

import com.here.android.mpa.common.IconCategory;
import com.here.mapcanvas.MapViewConfiguration;

public class WalkMapViewConfiguration extends MapViewConfiguration {

    public WalkMapViewConfiguration() {
        zoomControlEnabled = true;
        trafficEnabled = false;
        labelsEnabled = false;
        setIconCategories(new IconCategory[]{IconCategory.ALL});
    }
}
