/*
 * Models a subscription message as public fields that a JSON mapper can fill directly.
 * toSubscription converts the nested data and configuration into a Subscription through its
 * default builder, turning the center string into a Geolocation on the way.
 */
package com.here.live.core.data;

import android.text.TextUtils;

import com.here.live.core.utils.LocationStringParser;

/**
 * JSON data representation of a subscription message.
 */
public class SubscriptionMessage {

    public static class Data {
        public Configuration configuration;

        public String id;
    }

    public static class Configuration {

        public String _name;

        public String _color;

        public String _center;
        /**
         * Map scheme and type start as empty strings rather than null and stay that way unless
         * they are assigned.
         */
        public String _mapScheme = "";
        public String _mapType = "";

        /**
         * Boxed types, so a tilt or radius that is never assigned stays null.
         */
        public Float _tilt;
        public Double _radius;

        public String _markerType;
        public String _markerContent;
    }

    public String context;

    public String channel;

    public Data data;

    /**
     * Returns null when data is null. When configuration is null, only the id is applied to the
     * default builder.
     */
    public Subscription toSubscription() {
        Subscription subscription = null;
        if (data != null) {
            final SubscriptionBuilder builder = Subscription.getDefaultBuilder();

            if (data.configuration != null) {
                builder.withColor(data.configuration._color)
                        .withName(data.configuration._name)
                        .withMapScheme(data.configuration._mapScheme)
                        .withMapType(data.configuration._mapType)
                        .withMapCenter(locationFromString(data.configuration._center))
                        .withMapTilt(data.configuration._tilt)
                        .withMapRadius(data.configuration._radius)
                        .withMarkerType(data.configuration._markerType)
                        .withMarkerContent(data.configuration._markerContent);
            }

            builder.withId(data.id);

            subscription = builder.build();
        }

        return subscription;
    }

    /**
     * Returns null for a null or empty string, or when the parser gives NaN for either coordinate.
     */
    private Geolocation locationFromString(String mapCenter) {
        if (!TextUtils.isEmpty(mapCenter)) {
            final LocationStringParser parser = new LocationStringParser(mapCenter);

            if (!Double.isNaN(parser.latitude) && !Double.isNaN(parser.longitude)) {
                return new Geolocation(parser.latitude, parser.longitude);
            }
        }
        return null;
    }

}
