/*
 * Stand-in for the map SDK's extra entry points for this app (outside code that can't be had):
 * cache paths under the app's files, engine service settings, map and positioning settings, and
 * the search helpers, each working on the stand-in's classes.
 */
package com.here.android.mpa.internal;

import android.content.Context;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.guidance.MapMatcherMode;
import com.here.android.mpa.mapping.MapDetailLevel;
import com.here.android.mpa.mapping.TransitDatabase;
import com.here.android.mpa.mapping.ZoomLevelToTiltFunction;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.Category;
import com.here.android.mpa.search.Place;
import com.here.android.mpa.search.PlaceRequest;
import com.here.android.mpa.search.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.WeakHashMap;

public final class Extras {
    private Extras() {
    }

    public static String getSearchJsonResult(PlaceRequest request) {
        return request.getJsonResult();
    }

    public static final class MediaCollectionPage {
        /** The address of the page: pages of the stand-in come from no server, so none. */
        public String getCreateUrl(com.here.android.mpa.search.MediaCollectionPage<?> page) {
            return "";
        }
    }

    public static final class MapSettings {
        /** Root of the caches: the set root, else the app's files folder, else the temp folder. */
        public static String getDiskCachePath() {
            String root = com.here.android.mpa.common.MapSettings.getIsolatedDiskCacheRootPath();
            if (root != null) {
                return root;
            }
            Context context = com.here.android.mpa.common.MapEngine.getContext();
            File files = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
            return new File(files, ".here-maps").getPath();
        }

        public static String getDiskCacheFolder() {
            return getDiskCachePath();
        }

        /** Folder of the map data, ending in a separator. */
        public static String getMapDataCachePath() {
            return getDiskCachePath() + File.separator + "mapdata" + File.separator;
        }

        public static String getVoiceCachePath() {
            return getDiskCachePath() + File.separator + "voices";
        }

        /** There is no renderer to anti-alias. */
        public static void setEglAntiAliasing(boolean enabled) {
        }
    }

    /** There is no engine service: its settings have nothing to act on. */
    public static final class MapEngine {
        public static void setAppIdAppToken(String appId, String appToken) {
        }

        public static void setServiceRestartMode(int mode) {
        }

        public static void shutdownService() {
        }
    }

    public static final class Map {
        private static final WeakHashMap<com.here.android.mpa.mapping.Map, MapDetailLevel> s_detailLevels =
                new WeakHashMap<>();

        /** No renderer: no frame rate to limit. */
        public static void enableMaximumFpsLimit(boolean enable) {
        }

        public static synchronized MapDetailLevel getDetailLevel(com.here.android.mpa.mapping.Map map) {
            MapDetailLevel level = s_detailLevels.get(map);
            return level != null ? level : MapDetailLevel.FULL;
        }

        public static synchronized void setDetailLevel(com.here.android.mpa.mapping.Map map, MapDetailLevel level) {
            s_detailLevels.put(map, level);
        }

        public static boolean getFadingAnimations(com.here.android.mpa.mapping.Map map) {
            return map.getFadingAnimations();
        }

        /** Dots per inch of the screen the map is shown on. */
        public static int getPixelDensity(com.here.android.mpa.mapping.Map map) {
            Context context = com.here.android.mpa.common.MapEngine.getContext();
            return context != null ? context.getResources().getDisplayMetrics().densityDpi : 160;
        }

        /** The change of zoom level that scales the map by the factor. */
        public static float getZoomScaleToZoomLevel(com.here.android.mpa.mapping.Map map, double scaleFactor) {
            return (float) (Math.log(scaleFactor) / Math.log(2));
        }

        public static void setCenterAsync(com.here.android.mpa.mapping.Map map, GeoCoordinate center,
                                          com.here.android.mpa.mapping.Map.Animation animation, double zoomLevel,
                                          float orientation, float tilt) {
            map.setCenter(center, animation, zoomLevel, orientation, tilt);
        }

        /** The plain map draws no tilt, so the largest tilt has nothing to limit. */
        public static void setMaximumTiltFunction(com.here.android.mpa.mapping.Map map,
                                                  ZoomLevelToTiltFunction function) {
        }
    }

    public static final class PositioningManager {
        private static MapMatcherMode s_mapMatcherMode = MapMatcherMode.CAR;

        /** No map matching in the stand-in: the position as it is. */
        public static GeoPosition getMapMatchedPosition() {
            return com.here.android.mpa.common.PositioningManager.getInstance().getPosition();
        }

        public static synchronized MapMatcherMode getMapMatcherMode() {
            return s_mapMatcherMode;
        }

        public static synchronized void setMapMatcherMode(MapMatcherMode mode) {
            s_mapMatcherMode = mode;
        }

        public static boolean getProbeCollectionEnabled() {
            return com.here.android.mpa.common.PositioningManager.getInstance().isProbeDataCollectionEnabled();
        }
    }

    public static final class RequestCreator {
        public enum ConnectivityMode {
            ONLINE, OFFLINE
        }

        public enum VenuesType {
            CONTENT
        }

        public static ConnectivityMode getRequestConnectivityMode(Request<?> request) {
            return request.getConnectivity() == Request.Connectivity.OFFLINE ? ConnectivityMode.OFFLINE
                    : ConnectivityMode.ONLINE;
        }

        public static Category fetchCategory(String id) {
            return Category.find(id);
        }

        /** The place that the last segment of the link names. */
        public static PlaceRequest createPlaceRequestByHref(String href) {
            String id = href == null ? "" : href.substring(href.lastIndexOf('/') + 1);
            return new PlaceRequest("href", id);
        }

        /** The place that a share link's id names (the stand-in's places share their own id); null for no id. */
        public static PlaceRequest createPlaceBySharingId(String sharingId) {
            return sharingId == null || sharingId.isEmpty() ? null : new PlaceRequest("sharing", sharingId);
        }

        /** The stand-in's list holds no venue content: such requests find nothing. */
        public static PlaceRequest createVenuesRequest(VenuesType type, String id) {
            return new PlaceRequest("venues", "venues:" + id);
        }
    }

    public static final class Location {
        public static void setId(com.here.android.mpa.search.Location location, String id) {
            location.setId(id);
        }

        public static void setCoordinate(com.here.android.mpa.search.Location location, GeoCoordinate coordinate) {
            location.setCoordinate(coordinate);
        }

        public static void setAddress(com.here.android.mpa.search.Location location, Address address) {
            location.setAddress(address);
        }

        public static void setBoundingBox(com.here.android.mpa.search.Location location, GeoBoundingBox box) {
            location.setBoundingBox(box);
        }
    }

    public static final class Identifier {
        public static com.here.android.mpa.common.Identifier createSingleIdentifier(String id) {
            return new com.here.android.mpa.common.Identifier(id);
        }
    }

    public static final class JsonSerializer {
        /** A place from its JSON ("placeId" or "id"), as the stand-in's list holds it; null otherwise. */
        public static <T> T fromJson(String json, Class<T> type) {
            if (type != Place.class) {
                return null;
            }
            try {
                JSONObject object = new JSONObject(json);
                return type.cast(Place.byId(object.optString("placeId", object.optString("id"))));
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public static final class Transit {
        /** No transit data in the stand-in: an empty database. */
        public static TransitDatabase createHighPerformanceDB(long size) {
            return new TransitDatabase();
        }
    }

    public static final class UTCDate {
        /** Parses an ISO 8601 date and time, with or without seconds' fraction and zone. */
        public static Date parseISO(String text) throws ParseException {
            if (text == null) {
                throw new ParseException("no date", 0);
            }
            String normalized = text.replaceAll("Z$", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
            String[] patterns = { "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss",
                    "yyyy-MM-dd" };
            for (String pattern : patterns) {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                format.setLenient(false);
                try {
                    return format.parse(normalized);
                } catch (ParseException e) {
                    // try the next pattern
                }
            }
            throw new ParseException("not an ISO 8601 date: " + text, 0);
        }
    }

    /** No renderer: no background to clear. */
    public static final class Utils {
        public static void setBackgroundClearColor(int color) {
        }
    }
}
