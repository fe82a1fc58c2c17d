/*
 * Supplies raster tile URLs for indoor floor plans as a transparent area overlay shown from zoom 0
 * to 20. Each URL is built from the tile's quad key and the current floor level, and the resource
 * path of any signed policy is appended to it.
 */
package com.nokia.maps;

import android.annotation.SuppressLint;

import com.here.android.mpa.mapping.MapOverlayType;
import com.here.android.mpa.mapping.MapRasterTileSource;
import com.here.android.mpa.mapping.UrlMapRasterTileSourceBase;
import com.nokia.maps.annotation.HybridPlusNative;

import java.util.Random;

class IndoorTileSource extends UrlMapRasterTileSourceBase {

	private final static String tagPrefix = IndoorTileSource.class.getSimpleName();

	/**
	 * Shared by every instance and read by getUrl each time a URL is built, so the constructor
	 * argument affects only the cache prefix.
	 */
	private static int level;
	
	public IndoorTileSource(int level) {
		super();
		setOverlayType(MapOverlayType.AREA_OVERLAY);
		setTransparency(MapRasterTileSource.Transparency.ON);
		showAtZoomRange(0, 20);
		// The cache prefix is the simple class name plus the level, so tiles for each level are
		// cached apart.
		setCachePrefix(tagPrefix + Integer.toString(level));
	}
	
	static int getLevel() {
		return level;
	}
	
	static void setLevel(int level) {
		IndoorTileSource.level = level;
	}
	
	@Override
	@SuppressLint("DefaultLocale")
	@HybridPlusNative
	public String getUrl(final int tX, final int tY, final int zoom) {

		String url = "";
		String quadKey = MapRasterTileSource.MapTileSystemHelper.tileXYToQuadKey(tX, tY, zoom);
		
		// A quad key has one character per zoom step, so tiles below zoom 4 get the empty URL.
		if(quadKey.toCharArray().length >= 4)
		{
			// Randomize to 1, 2 or 3
			int sNumber = (new Random()).nextInt(3) + 1;
			// Requests are spread over three numbered hosts picked at random; the path uses the
			// shared static level.
			url = String.format("https://static-%d.venue.maps.api.here.com/0/tiles-png/L%d/%s.png", sNumber, level, quadKey);
			url += VenueMaps2DImpl.getInstance().getResourcePath();
		}
		
		return url;
	}
}
