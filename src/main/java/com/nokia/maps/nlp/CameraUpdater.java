/*
 * Restores camera following for a navigation session. It recenters the map on the current location
 * using the view saved when following was turned off, then hands map updates back to ROADVIEW.
 */
package com.nokia.maps.nlp;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.Map;
import com.nokia.maps.UIDispatcher;

class CameraUpdater implements Runnable {

	final Navigator navigator;
	
	CameraUpdater(Navigator n) {
		navigator=n;
	}
	
	@Override
	public void run() {
		if (navigator.navigating && navigator.nlpMap.getCurrentLocation()!=null) {
			int camTime = 0;
			// Zero means no view was saved, so ROADVIEW resumes at once without the 2000 ms
			// recentering animation.
			if (navigator.zoomLevel != 0) {
				camTime = 2000;
				navigator.map.setCenter(navigator.nlpMap.getCurrentLocation().getCoordinate() , Map.Animation.BOW, navigator.zoomLevel, navigator.orientation, navigator.tilt);
			}
			UIDispatcher.postDelayed(new Runnable(){
				@Override
				public void run() {
					navigator.navigationManager.setMapUpdateMode(NavigationManager.MapUpdateMode.ROADVIEW);					
				}
			},camTime);
		}
	}
}
