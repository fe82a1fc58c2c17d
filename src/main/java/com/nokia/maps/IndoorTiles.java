/*
 * Turns an indoor tile overlay on and off for one map and keeps it on the current floor level. One
 * source is built per level and kept in a map for reuse. Enabling and changing level both go
 * through setEnabled, which removes the current source before adding the one for the shared static
 * level.
 */
package com.nokia.maps;

import java.util.HashMap;

public class IndoorTiles {

	private boolean enabled = false;
	private MapImpl map = null;
	private HashMap<Integer, IndoorTileSource> tileSources = new HashMap<Integer, IndoorTileSource>();
	private IndoorTileSource currentSource = null;
	/**
	 * -1 means no range was set; both bounds must be set before setEnabled applies them to a newly
	 * added source.
	 */
	private int minZoom = -1;
	private int maxZoom = -1;

	public IndoorTiles(MapImpl map)
	{
		this.map = map;
	}
	
	public final int getLevel() {
		return IndoorTileSource.getLevel();
	}

	public final void setLevel(int level) {
		// Setting the same level again is ignored, so the source is not re-added and no analytics
		// event is sent.
		if(level != IndoorTileSource.getLevel()) {
			IndoorTileSource.setLevel(level);
			setEnabled(enabled); // re-apply the tile source for the new level
			Analytics.getInstance().onIndoorLevelChanged();
		}
	}
	
	public final void setZoomRange(int minZoom, int maxZoom) {
		// Hides the live source across the range now, and stores the range so setEnabled applies
		// it to sources added later.
		if(currentSource != null) {
			currentSource.hideAtZoomRange(minZoom, maxZoom);
		}
		this.minZoom = minZoom;
		this.maxZoom = maxZoom;
	}

	public final void setEnabled(boolean value) {
		this.enabled = value;
		// Removing first keeps at most one indoor source on the map; when value is false this
		// removal is all that happens.
		if(currentSource != null) {
			map.removeRasterTileSource(currentSource);
			currentSource = null;
		}
		if(this.enabled) {
			int level = IndoorTileSource.getLevel();
			// Switching back to an earlier level reuses its source and its cache prefix.
			currentSource = tileSources.get(level);
			if(currentSource == null) {
				currentSource = new IndoorTileSource(level);
				tileSources.put(level, currentSource);
			}
			map.addRasterTileSource(currentSource);
			
			if (minZoom != -1 && maxZoom != -1)
				currentSource.hideAtZoomRange(minZoom, maxZoom);
		}
	}

	public final boolean isEnabled() {
		return enabled;
	}
}
