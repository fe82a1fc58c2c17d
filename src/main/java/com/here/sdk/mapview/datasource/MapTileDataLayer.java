package com.here.sdk.mapview.datasource;

/**
* The following data layers are available as map tile data sources.
*/
public enum MapTileDataLayer {

    /**
    * Buildings footprints layer.
    */
    BUILDING_FOOTPRINTS(0),
    /**
    * HD Roads layer.
    */
    HD_ROADS(1),
    /**
    * Road lane markings layer.
    */
    HD_ROAD_LANE_MARKINGS(2),
    /**
    * Road surface marking stoplines layer.
    */
    ROAD_SURFACE_MARKING_STOPLINES(3),
    /**
    * Road surface marking crosswalks layer.
    */
    ROAD_SURFACE_MARKING_CROSSWALKS(4),
    /**
    * Road surface marking symbols layer.
    */
    ROAD_SURFACE_MARKING_SYMBOLS(5),
    /**
    * Cartography lines layer.
    */
    CARTOPGRAPHY_LINES(6),
    /**
    * Cartography areas layer.
    */
    CARTOGRAPHY_AREAS(7),
    /**
    * Roads class 0 layer.
    */
    ROADS_CLASS0(8),
    /**
    * Roads class 1 layer.
    */
    ROADS_CLASS1(9),
    /**
    * Roads class 2 layer.
    */
    ROADS_CLASS2(10),
    /**
    * Roads class 3 layer.
    */
    ROADS_CLASS3(11),
    /**
    * Roads class 4 layer.
    */
    ROADS_CLASS4(12),
    /**
    * Truck preferred roads layer.
    */
    TRUCK_PREFERRED_ROADS(13),
    /**
    * Ferry layer.
    */
    FERRY(14),
    /**
    * Pedestrian layer.
    */
    PEDESTRIAN(15),
    /**
    * Walkway layer.
    */
    WALKWAY(16),
    /**
    * Public transit layer.
    */
    PUBLIC_TRANSIT(17),
    /**
    * Road barrier layer.
    */
    ROAD_BARRIER(18);

    /**
     * Each constant carries an explicit code, 0 through 18 in declaration order. The code is
     * separate from ordinal(), so if constants are reordered or inserted, keep each number with
     * its constant.
     */
    public final int value;

    private MapTileDataLayer(int value) {
        this.value = value;
    }
}
