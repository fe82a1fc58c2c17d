package com.here.components.transit;

import java.util.ArrayList;

/**
 * This class stores all parameters we need for request.
 */
public class SmartMobilityRouteRequest {
    /**
     * Any value other than "all" names a single routing kind from the list below.
     */
    public String routing = "all";                  //     "all" -> to get walk and public routes.
                                                    //             walk | car | bike | public.
    public /*required*/ double startX;              //. float     Lon
    public /*required*/ double startY;              //. float      Lat
    public /*required*/ double destX;               //.float       Lon
    public /*required*/ double destY;               //.float       Lat
    public int arrival;                             // 1= arrival , 0 = departure
    public /*required*/ String time;                //.Time for which you want to schedule a trip.
    public /*required*/ String lang;                //.devise language 2 letter
    public int details = 1;
    public int graph = 1;
    public int ld = 1;
    public int maneuvers = 1;

    public int forward; //  Minutes walk time from origin to station.
    public int  backward; // Minutes walk time from station to destination.

    /**
     * Empty by default; in each Mode, the mode list starts empty, but operators stays null until
     * assigned.
     */
    public ArrayList<Mode> modes = new ArrayList<>();
    /**
     * This class stores all parameters we need for request specification . mode.
     */
    public static class Mode{   //content of  "modes":[]
        public ArrayList<Integer> mode = new ArrayList<>();
        public ArrayList<String> operators;
        public String apply; // "or" or "and"
    }
}
