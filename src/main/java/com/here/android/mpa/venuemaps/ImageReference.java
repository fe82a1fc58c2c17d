package com.here.android.mpa.venuemaps;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.HashMap;
import java.util.Map;

/**
 * This class describes a set of image urls at various zoomlevels.
 */
class ImageReference {
    // image id (optional)
    public String id;

    // image center position
    public GeoCoordinate center;

    // default urlByZoomLevel
    public String defaultIconUrl;

    public int priority = 20;

    // url images for different zoomlevels
    private Map<Integer, String> urlByZoomLevel = new HashMap<Integer, String>();

    // min zoom level that has image's url to be filled
    private int minZoomLevel = Integer.MAX_VALUE;

    // max zoom level that has url found
    private int maxZoomLevel = Integer.MIN_VALUE;

    /* package */ImageReference() {
    }

    /**
     * The url map is a new map with the same entries, so later setUrlForZoomLevel calls on either
     * copy do not affect the other. center must be non-null.
     */
    public ImageReference(ImageReference original) {
        this.id = original.id;
        this.center = new GeoCoordinate(original.center);
        this.defaultIconUrl = original.defaultIconUrl;
        this.priority = original.priority;
        this.urlByZoomLevel = new HashMap<Integer, String>(original.urlByZoomLevel);
        this.minZoomLevel = original.minZoomLevel;
        this.maxZoomLevel = original.maxZoomLevel;
    }

    /**
     * @return max zoom level that has image's url
     */
    public int getMaxZoomLevel() {
        return maxZoomLevel;
    }

    /**
     * @return min zoom level that has image's url
     */
    public int getMinZoomLevel() {
        return minZoomLevel;
    }

    /**
     * Get the url from the most detailed zoomlevel at or below the one requested.
     * 
     * @param zoomLevel zoom level
     * @return Url of the image for requested zoomlevel or null if there is not
     */
    public String getUrlAtZoomLevel(int zoomLevel) {
        // Nothing is stored above maxZoomLevel. When no url is set, maxZoomLevel is
        // Integer.MIN_VALUE, so the result is null.
        if (zoomLevel > maxZoomLevel)
            return null;
        String result = null;
        int resultZoomLevel = Integer.MIN_VALUE;
        for (Map.Entry<Integer, String> entry : urlByZoomLevel.entrySet()) {
            String url = entry.getValue();
            int iZL = entry.getKey();
            // For example, with urls at 18 and 20, a request for 19 returns the url at 18, while a
            // request for 17 or 21 returns null.
            if (url != null && iZL <= zoomLevel && iZL >= minZoomLevel
                    && (result == null || iZL > resultZoomLevel)) {
                result = url;
                resultZoomLevel = iZL;
            }
        }
        return result;
    }

    /**
     * Fills each index with an url for the specified zoomlevel
     * 
     * @param iconsUrlByZoomLevel array containing the urlByZoomLevel of the image for each
     *            respective index
     */
    public void setIconUrls(Map<Integer, String> iconsUrlByZoomLevel) {
        // Resets to the empty state, with min at Integer.MAX_VALUE and max at Integer.MIN_VALUE,
        // so the range reflects only the new map.
        urlByZoomLevel.clear();
        minZoomLevel = Integer.MAX_VALUE;
        maxZoomLevel = Integer.MIN_VALUE;
        if (iconsUrlByZoomLevel != null)
            for (Map.Entry<Integer, String> iconUrl : iconsUrlByZoomLevel.entrySet()) {
                setUrlForZoomLevel(iconUrl.getKey(), iconUrl.getValue());
            }
    }

    /**
     * sets the urlByZoomLevel for the zoomlevel specified Dynamically fills the min and max zoom
     * level as urlByZoomLevel are added.
     * 
     * @param zoomLevel zoom level
     * @param url url to set
     */
    public void setUrlForZoomLevel(int zoomLevel, String url) {
        urlByZoomLevel.put(zoomLevel, url);
        // Clearing an end of the range moves that end inward until it reaches a stored non-null
        // url. For example, with urls at 17, 18 and 20, clearing 20 moves the max from 20 past 19
        // to 18. Clearing a level inside the range leaves min and max as they are.
        if (url == null) {
            // fix null url by moving in or out the set min and max zoom levels
            if (zoomLevel <= minZoomLevel) {
                // If every url is cleared, min passes max and the range is empty.
                while (minZoomLevel <= maxZoomLevel && urlByZoomLevel.get(minZoomLevel) == null)
                    minZoomLevel++;
            }
            else if (zoomLevel >= maxZoomLevel) {
                while (minZoomLevel <= maxZoomLevel && urlByZoomLevel.get(maxZoomLevel) == null)
                    maxZoomLevel--;
            }
        }
        else {
            // A non-null url can only widen the range, and the first one sets both ends.
            if (zoomLevel < minZoomLevel)
                minZoomLevel = zoomLevel;
            if (zoomLevel > maxZoomLevel)
                maxZoomLevel = zoomLevel;
        }
    }

}
