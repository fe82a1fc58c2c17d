/*
 * Stand-in for the map SDK's venue service (outside code that can't be had). There is no venue
 * server: the venues are the ones given in the setting "venues" (a system property), venues
 * separated by '|', each a list separated by ';': first the venue, "ID,NAME,LAT,LON,RADIUS_M"
 * (its area the circle of that radius about the point), then its levels, each "NUMBER,NAME"
 * followed by its spaces, "ID,NAME,CATEGORY,LAT,LON" (CATEGORY a place category id such as
 * shopping or eat-drink; a space's area the circle of SPACE_RADIUS meters about its point). It
 * starts at once (online or offline as set) and returns the venues by id.
 */
package com.here.android.mpa.venues3d;

import android.content.Context;
import android.graphics.Bitmap;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.Address;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VenueService {
    /** The system property that gives the venues. */
    public static final String VENUES_SETTING = "venues";
    /** The radius in meters of a space's area about its point. */
    public static final double SPACE_RADIUS = 10;

    public enum InitStatus {
        NOT_STARTED, IN_PROGRESS, ONLINE_SUCCESS, OFFLINE_SUCCESS, ONLINE_FAILED
    }

    private InitStatus m_initStatus = InitStatus.NOT_STARTED;
    private boolean m_online = true;
    private String m_read;
    private List<Venue> m_venues = new ArrayList<>();

    public synchronized void startAsync() {
        m_initStatus = m_online ? InitStatus.ONLINE_SUCCESS : InitStatus.OFFLINE_SUCCESS;
    }

    public synchronized InitStatus getInitStatus() {
        return m_initStatus;
    }

    public synchronized boolean getIsOnline() {
        return m_online;
    }

    public synchronized void setIsOnline(boolean online) {
        m_online = online;
    }

    /** There is no venue server, test or not, to choose. */
    public void setTestEnv(Boolean testEnvironment) {
    }

    /** The stand-in has no SDK content to switch. */
    public void setSDKContent(boolean enabled) {
    }

    /** The service holds every venue of the setting: a venue returned adds none. */
    public void onVenueReturned(Venue venue) {
    }

    /** The venues of the setting; they stay the same objects while it is unchanged. */
    public synchronized List<Venue> getVenues() {
        String value = System.getProperty(VENUES_SETTING, "");
        if (!value.equals(m_read)) {
            List<Venue> venues = new ArrayList<>();
            for (String entry : value.split("\\|")) {
                try {
                    venues.add(new GivenVenue(entry.split(";")));
                } catch (RuntimeException e) {
                    // an entry that can't be read is no venue
                }
            }
            m_read = value;
            m_venues = venues;
        }
        return m_venues;
    }

    /** The venue of that id, or null. */
    public Venue getVenue(String id) {
        for (Venue venue : getVenues()) {
            if (venue.getId().equals(id)) {
                return venue;
            }
        }
        return null;
    }

    private static GeoCoordinate coordinate(String[] fields, int at) {
        return new GeoCoordinate(Double.parseDouble(fields[at].trim()), Double.parseDouble(fields[at + 1].trim()));
    }

    private static class GivenContent extends Content {
        private final String m_id;
        private final String m_name;
        private final String m_category;
        private final Address m_address;

        GivenContent(String id, String name, String category, Address address) {
            m_id = id;
            m_name = name;
            m_category = category;
            m_address = address;
        }

        @Override
        public String getContentId() {
            return m_id;
        }

        @Override
        public String getName() {
            return m_name;
        }

        /** The setting gives no addresses: a venue's is empty, a space has none. */
        @Override
        public Address getAddress() {
            return m_address;
        }

        @Override
        public String getPlaceCategoryId() {
            return m_category;
        }

        @Override
        public List<String> getSearchTags() {
            return Collections.emptyList();
        }
    }

    private static class GivenVenue extends Venue {
        private final String m_id;
        private final Content m_content;
        private final GeoCoordinate m_center;
        private final float m_diameter;
        private final List<Level> m_levels = new ArrayList<>();

        GivenVenue(String[] entries) {
            String[] fields = entries[0].split(",");
            m_id = fields[0].trim();
            m_content = new GivenContent(m_id, fields[1].trim(), null, new Address());
            m_center = coordinate(fields, 2);
            m_diameter = 2 * Float.parseFloat(fields[4].trim());
            GivenLevel level = null;
            for (int i = 1; i < entries.length; i++) {
                fields = entries[i].split(",");
                if (fields.length == 2) {
                    level = new GivenLevel(Integer.parseInt(fields[0].trim()), fields[1].trim());
                    m_levels.add(level);
                } else {
                    level.m_spaces.add(new GivenSpace(fields, level, m_content.getName()));
                }
            }
            m_levels.sort(Comparator.comparingInt(Level::getFloorNumber));
            for (Level each : m_levels) {
                each.getSortedSpaces().sort(Comparator.comparing(space -> space.getContent().getName()));
            }
        }

        @Override
        public String getId() {
            return m_id;
        }

        @Override
        public GeoCoordinate getCenter() {
            return new GeoCoordinate(m_center);
        }

        @Override
        public GeoBoundingBox getBoundingBox() {
            return new GeoBoundingBox(m_center, m_diameter, m_diameter);
        }

        @Override
        public Content getContent() {
            return m_content;
        }

        @Override
        public List<Level> getLevels() {
            return m_levels;
        }
    }

    private static class GivenLevel extends Level {
        private final int m_number;
        private final String m_name;
        private final List<Space> m_spaces = new ArrayList<>();

        GivenLevel(int number, String name) {
            m_number = number;
            m_name = name;
        }

        @Override
        public int getFloorNumber() {
            return m_number;
        }

        @Override
        public String getFloorSynonym() {
            return m_name;
        }

        @Override
        public List<Space> getSortedSpaces() {
            return m_spaces;
        }
    }

    private static class GivenSpace extends Space {
        private final String m_id;
        private final Content m_content;
        private final GeoCoordinate m_center;
        private final Level m_level;
        private final String m_venueName;

        GivenSpace(String[] fields, Level level, String venueName) {
            m_id = fields[0].trim();
            m_content = new GivenContent(m_id, fields[1].trim(), fields[2].trim(), null);
            m_center = coordinate(fields, 3);
            m_level = level;
            m_venueName = venueName;
        }

        @Override
        public String getId() {
            return m_id;
        }

        @Override
        public Content getContent() {
            return m_content;
        }

        @Override
        public GeoCoordinate getCenter() {
            return new GeoCoordinate(m_center);
        }

        @Override
        public GeoBoundingBox getBoundingBox() {
            return new GeoBoundingBox(m_center, (float) (2 * SPACE_RADIUS), (float) (2 * SPACE_RADIUS));
        }

        @Override
        public int getFloorNumber() {
            return m_level.getFloorNumber();
        }

        @Override
        public String getFloorSynonym() {
            return m_level.getFloorSynonym();
        }

        @Override
        public String getVenueName() {
            return m_venueName;
        }

        /** No space icons: the place's own icon shows. */
        @Override
        public Bitmap getIcon(Context context) {
            return null;
        }
    }
}
