/*
 * A MapViewConfiguration preset that enables panning, the compass, zoom controls, rotation and
 * traffic, and sets the icon categories to IconCategory.ALL.
 */
package com.here.mapcanvas;

import com.here.android.mpa.common.IconCategory;

public class ActivityStateMapViewConfiguration extends MapViewConfiguration
{
	public ActivityStateMapViewConfiguration() {
		this.panEnabled = true;
		this.compassEnabled = true;
	    this.zoomControlEnabled = true;
	    this.rotateEnabled = true;
	    this.trafficEnabled=true;
	    setIconCategories(new IconCategory[]{IconCategory.ALL});
	}

}
