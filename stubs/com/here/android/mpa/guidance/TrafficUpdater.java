/*
 * Stand-in for the map SDK's traffic updates (outside code that can't be had). There is no traffic
 * service: the traffic events are the ones given in the setting "traffic.events" (a system
 * property), events separated by ';', each "LAT,LON,TYPE,SEVERITY,LENGTH,STREET,TEXT" (TYPE the
 * short text such as ACCIDENT or CONGESTION, SEVERITY one of TrafficEvent.Severity, LENGTH the
 * affected meters, STREET may be empty, TEXT may hold commas). An update or a request reads them;
 * the map shows them while its traffic info is visible.
 */
package com.here.android.mpa.guidance;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.TrafficEvent;
import com.here.android.mpa.mapping.TrafficEventObject;
import com.here.android.mpa.routing.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrafficUpdater {
    /** The system property that gives the traffic events. */
    public static final String EVENTS_SETTING = "traffic.events";

    public enum RequestState {
        DONE, ERROR
    }

    public interface Listener {
        void onStatusChanged(RequestState state);
    }

    private static final TrafficUpdater INSTANCE = new TrafficUpdater();

    private String m_read;
    private List<TrafficEventObject> m_events = new ArrayList<>();

    public static TrafficUpdater getInstance() {
        return INSTANCE;
    }

    public void enableUpdate(boolean enable) {
        if (enable) {
            update();
        }
    }

    public void request(Route route, Listener listener) {
        update();
        listener.onStatusChanged(RequestState.DONE);
    }

    /** The events of the last update, for the map that shows them. */
    public synchronized List<TrafficEventObject> getEventObjects() {
        return m_events;
    }

    /** Reads the setting again; events stay the same objects while it is unchanged. */
    private synchronized void update() {
        String value = System.getProperty(EVENTS_SETTING, "");
        if (value.equals(m_read)) {
            return;
        }
        List<TrafficEventObject> events = new ArrayList<>();
        for (String entry : value.split(";")) {
            String[] fields = entry.split(",", 7);
            try {
                GeoCoordinate coordinate = new GeoCoordinate(Double.parseDouble(fields[0].trim()),
                        Double.parseDouble(fields[1].trim()));
                events.add(new GivenEventObject(coordinate, new GivenEvent(fields, coordinate)));
            } catch (RuntimeException e) {
                // an entry that can't be read is no event
            }
        }
        m_read = value;
        m_events = events;
    }

    private static class GivenEvent extends TrafficEvent {
        private final String m_shortText;
        private final Severity m_severity;
        private final int m_length;
        private final List<String> m_streets;
        private final String m_text;
        private final GeoBoundingBox m_area;

        GivenEvent(String[] fields, GeoCoordinate coordinate) {
            m_shortText = fields[2].trim();
            m_severity = Severity.valueOf(fields[3].trim());
            m_length = Integer.parseInt(fields[4].trim());
            m_streets = fields[5].trim().isEmpty() ? Collections.emptyList()
                    : Collections.singletonList(fields[5].trim());
            m_text = fields[6].trim();
            // the affected length around the event
            m_area = new GeoBoundingBox(coordinate, Math.max(m_length, 1), Math.max(m_length, 1));
        }

        @Override
        public String getEventText() {
            return m_text;
        }

        @Override
        public String getShortText() {
            return m_shortText;
        }

        @Override
        public int getAffectedLength() {
            return m_length;
        }

        @Override
        public List<String> getAffectedStreets() {
            return m_streets;
        }

        @Override
        public GeoBoundingBox getAffectedArea() {
            return m_area;
        }

        @Override
        public Severity getSeverity() {
            return m_severity;
        }

        /** None is given. */
        @Override
        public int getSpeedLimit() {
            return 0;
        }

        /** The map draws the event itself. */
        @Override
        public Image getIconOffRoute() {
            return new Image();
        }
    }

    private static class GivenEventObject extends TrafficEventObject {
        private final GeoCoordinate m_coordinate;
        private final GivenEvent m_event;

        GivenEventObject(GeoCoordinate coordinate, GivenEvent event) {
            m_coordinate = coordinate;
            m_event = event;
        }

        @Override
        public GeoCoordinate getCoordinate() {
            return new GeoCoordinate(m_coordinate);
        }

        @Override
        public TrafficEvent getTrafficEvent() {
            return m_event;
        }
    }
}
