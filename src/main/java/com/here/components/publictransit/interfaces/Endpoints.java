/*
 * Builds the versioned path strings that the service interfaces pass to Retrofit's @GET
 * annotations, grouped by service in nested classes.
 */
package com.here.components.publictransit.interfaces;

public class Endpoints {
    /**
     * Every path starts with "/" + VERSION, so changing this one value moves all endpoints
     * together. For example, Coverage.CITY becomes "/v3/coverage/city".
     */
    private static final String VERSION = "v3";

    public class Coverage {
        public static final String CITY = "/" + VERSION + "/coverage/city";
        public static final String NEARBY = "/" + VERSION + "/coverage/nearby";
        public static final String SEARCH = "/" + VERSION + "/coverage/search";
    }

    public class RouteService {
        public static final String ROUTE = "/" + VERSION + "/route";
        public static final String SECTION_UPDATE = "/" + VERSION + "/sectionupdate";
    }

    public class BoardService {
        public static final String BOARD = "/" + VERSION + "/board";
        public static final String MULTIBOARD_BY_GEOCOORD = "/" + VERSION + "/multiboard/by_geocoord";
        public static final String MULTIBOARD_BY_STATIONS_IDS = "/" + VERSION + "/multiboard/by_stn_ids";
    }

    public class StationSearch {
        public static final String BY_NAME = "/" + VERSION + "/stations/by_name";
        public static final String BY_GEOCOORD = "/" + VERSION + "/stations/by_geocoord";
        public static final String BY_STATIONS_IDS = "/" + VERSION + "/stations/by_ids";
    }

    /**
     * Paths for services that have no group of their own sit directly on the outer class.
     */
    public static final String BRANDING_LOGOS = "/" + VERSION + "/branding/logos";

    public static final String NEARBY_ALERTS = "/" + VERSION + "/alerts/nearby";

    public static final String LINES_BY_STATION_ID = "/" + VERSION + "/lines/by_stn_id";
}
