/*
 * Keeps the device's current position in the shared core state and turns it into SensorData.
 * handlePosition adds the bearing and distance from the stored location to each fix. It then
 * stores the fix when no location was stored yet, or when LocationComparator prefers the new one.
 * getSensorData later reads the stored fix, including the distance kept in its extras.
 */
package com.here.live.core.service;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.here.live.core.data.Geolocation;
import com.here.live.core.data.SensorData;
import com.here.live.core.state.ILiveCoreState;
import com.here.live.core.utils.LocationComparator;
import com.here.live.core.utils.Motion;

/**
 * Handles location and sensor data for the service.
 */
public class ContextMonitoring {

	private static final String TAG = ContextMonitoring.class.getCanonicalName();
	private static final boolean DEBUG = false;
	
	private final ILiveCoreState mLiveCoreState;

	public ContextMonitoring(ILiveCoreState liveCoreState) {
		mLiveCoreState = liveCoreState;
	}

	/**
	 * Handles a position fix.
	 * If the position is better than the one already known, it is set as the current position
	 * and the method returns true; otherwise, the method returns false.
	 */
	public boolean handlePosition(final Location newLocation) {
		if (newLocation == null) {
			return false;
		}
		
		// Bearing and distance are computed before the null check below, so even the first fix
		// carries both values.
		final Location existingLocation = mLiveCoreState.getLocation();
		final double bearing = Motion.bearingInDegrees(existingLocation, newLocation);
		newLocation.setBearing((float)bearing);
		
		// The extras are replaced, not merged: anything the fix already had in its extras is
		// dropped, and only "distance" remains.
		final Bundle existingExtras = new Bundle();
		final double newDistance = Motion.distanceInMetres(existingLocation, newLocation);
		existingExtras.putDouble("distance", newDistance);
		newLocation.setExtras(existingExtras);
		
		if (existingLocation == null) {
			// this is an initial location
			updateLocation(newLocation);
			return true;
		}
		
		if (isTheNewLocationBetter(newLocation, existingLocation)) {
			updateLocation(newLocation);
			return true;
		}
		return false;
	}
	
	boolean isTheNewLocationBetter(final Location newLocation, final Location knownLocation) {
		LocationComparator comparator = new LocationComparator(newLocation, knownLocation);
		return comparator.isTheNewLocationBetter();
	}
	
	void updateLocation(final Location newLocation) {
		mLiveCoreState.setLocation(newLocation);
		// Each accepted fix is saved to the state right away.
		mLiveCoreState.save();
	}

	public SensorData getSensorData() {
		final Location currentLocation = mLiveCoreState.getLocation();
		if ( currentLocation != null ) {
			final Geolocation geolocation = new Geolocation(currentLocation);
			final Bundle extras = currentLocation.getExtras();
			final double distance;
			if ( extras != null ) {
				// The key must match the one written in handlePosition; a stored fix without it
				// yields 0.0.
				distance = extras.getDouble("distance", 0.0);
			} else {
				distance = 0.0;
			}
			
			final SensorData result = SensorData.getDefaultBuilder()
						.withPosition(geolocation)
						.withUserPosition(geolocation)
						.withBearing(currentLocation.getBearing())
						.withDistance(distance)
						.withSpeed(currentLocation.getSpeed())
						.build();
			return result;
		} else {
			Log.w(TAG, "SensorData not (yet) available. Current location unknown");
			// Callers must handle null until a first position has been accepted.
			return null;
		}
	}
	
	public Location getLocation(){
		return mLiveCoreState.getLocation();
	}
}
