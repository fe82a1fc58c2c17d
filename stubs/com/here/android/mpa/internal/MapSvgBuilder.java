/*
 * Stand-in for the map SDK's maker of small SVG maps of a maneuver (outside code that can't be
 * had): the route around the maneuver, projected in Web Mercator at the configured zoom level and
 * centred on the maneuver, drawn as a polyline with a dot at the maneuver.
 */
package com.here.android.mpa.internal;

import android.os.Handler;
import android.os.Looper;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Route;

import java.util.Locale;

public class MapSvgBuilder {
    public interface Listener {
        enum ResultCode {
            SUCCESS, INVALID_PARAMETERS, FAILED
        }

        void onResult(ResultCode resultCode, int requestId, String svg);
    }

    private final Handler m_handler = new Handler(Looper.getMainLooper());
    private Listener m_listener;
    private int m_nextRequestId = 1;

    public void setListener(Listener listener) {
        m_listener = listener;
    }

    /** Starts making the SVG; returns the id that the listener's result carries. */
    public synchronized int requestSvg(Route route, Maneuver maneuver, MapSvgBuilderConfig config) {
        int requestId = m_nextRequestId++;
        String svg = route == null || maneuver == null ? null : svg(route, maneuver, config);
        Listener listener = m_listener;
        if (listener != null) {
            m_handler.post(() -> listener.onResult(svg == null ? Listener.ResultCode.INVALID_PARAMETERS
                    : Listener.ResultCode.SUCCESS, requestId, svg));
        }
        return requestId;
    }

    static String svg(Route route, Maneuver maneuver, MapSvgBuilderConfig config) {
        int width = config.m_svgSize.width;
        int height = config.m_svgSize.height;
        double[] center = project(maneuver.getCoordinate(), config.m_zoomLevel);
        StringBuilder points = new StringBuilder();
        for (GeoCoordinate point : route.getRouteGeometry()) {
            double[] p = project(point, config.m_zoomLevel);
            points.append(String.format(Locale.US, "%.1f,%.1f ", width / 2.0 + p[0] - center[0],
                    height / 2.0 + p[1] - center[1]));
        }
        return String.format(Locale.US,
                "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"%d\" height=\"%d\">"
                        + "<rect width=\"%d\" height=\"%d\" fill=\"#%06x\"/>"
                        + "<polyline points=\"%s\" fill=\"none\" stroke=\"#%06x\" stroke-width=\"%d\"/>"
                        + "<circle cx=\"%d\" cy=\"%d\" r=\"%d\" fill=\"#%06x\"/></svg>",
                width, height, width, height, config.m_streetColor & 0xffffff, points.toString().trim(),
                config.m_routeColor & 0xffffff, config.m_routeLineWidth, width / 2, height / 2,
                config.m_routeLineWidth, config.m_arrowColor & 0xffffff);
    }

    private static double[] project(GeoCoordinate coordinate, double zoomLevel) {
        double size = 256 * Math.pow(2, zoomLevel);
        double sin = Math.sin(Math.toRadians(coordinate.getLatitude()));
        return new double[] { (coordinate.getLongitude() + 180) / 360 * size,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size };
    }
}
