/*
 * Relative endpoint paths, each made of a slash, the shared VERSION segment and a resource path,
 * so changing VERSION moves all of them at once.
 */
package com.here.components.restclient.smartmobility.interfaces;

public class Endpoints {
    public final static String VERSION = "v1";

    public final static String BRANDING_LOGO = "/" + VERSION + "/branding/logos.json";

    public final static String MULTIBOARD_BY_GEOCOORD = "/" + VERSION + "/multiboard/by_geocoord.json";

    public final static String ROUTE = "/" + VERSION + "/route.json";
}
