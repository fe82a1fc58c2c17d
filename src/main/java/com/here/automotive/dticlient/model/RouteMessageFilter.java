/*
 * Orders the DENM messages of a MessageStorage by their position along a route from a
 * RouteProvider, and answers which messages lie ahead of a vehicle. Positions come from RouteMap;
 * messages farther than the message filter range from the route get no position and are left out.
 * Two index maps are built lazily by ensureIndexMaps and then patched by the storage listener only
 * while they are valid. A new route or a new storage clears them. getMessages caches an immutable
 * snapshot that every change drops, and registered listeners are told after each change.
 */
package com.here.automotive.dticlient.model;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.TreeMultimap;
import com.google.common.primitives.Longs;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.automotive.dticlient.DtiConstants;
import com.here.automotive.dticlient.DtiUtils;
import com.here.automotive.dtisdk.DTIClient;
import com.here.automotive.dtisdk.base.MessageStorage;
import com.here.automotive.dtisdk.base.StorageListener;
import com.here.automotive.dtisdk.model.its.DENM;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class RouteMessageFilter {

    private final Map<DENM, Float> m_messageToPositionMap = new HashMap<>();
    /**
     * A null position sorts as negative infinity, i.e. before every real route position.
     */
    private final Comparator<Float> m_positionComparator = new Comparator<Float>() {

        @Override
        public int compare(Float o1, Float o2) {
            float p1 = MoreObjects.firstNonNull(o1, Float.NEGATIVE_INFINITY);
            float p2 = MoreObjects.firstNonNull(o2, Float.NEGATIVE_INFINITY);
            return Float.compare(p1, p2);
        }

    };
    /**
     * Orders messages at the same position by originating station id, then sequence number; two
     * messages equal under this count as one in the sorted map, so only one is kept.
     */
    private final Comparator<DENM> m_actionIdComparator = new Comparator<DENM>() {

        @Override
        public int compare(DENM o1, DENM o2) {
            int result = Longs.compare(DtiUtils.getOriginatingStationId(o1), DtiUtils.getOriginatingStationId(o2));
            if (result == 0) {
                result = Longs.compare(DtiUtils.getSequenceNumber(o1), DtiUtils.getSequenceNumber(o2));
            }
            return result;
        }

    };
    private final TreeMultimap<Float, DENM> m_positionToMessageMap = TreeMultimap.create(m_positionComparator, m_actionIdComparator);
    private final List<Listener> m_listeners = new ArrayList<>();
    private final RouteProvider.Listener m_routeProviderListener = new RouteProvider.Listener() {
        @Override
        public void onRouteChanged() {
            updateRoute();
        }
    };
    /**
     * A replacement arrives as old plus new and is handled as a removal followed by an addition;
     * listeners are notified even when neither message changes the index.
     */
    private final StorageListener m_storageListener = new StorageListener() {
        @Override
        public void onStorageChanged(DENM oldMessage, DENM newMessage) {
            if (oldMessage != null) {
                removeMessage(oldMessage);
            }
            if (newMessage != null) {
                addMessage(newMessage);
            }
            notifyMessagesChanged();
        }

        @Override
        public void onMessageExpired(DENM denm) {
        }
    };

    private final float m_messageFilterRangeMeters;
    private final float m_vehicleFilterRangeMeters;
    private ImmutableList<DENM> m_messages;
    private RouteProvider m_routeProvider;
    private MessageStorage m_messageStorage;
    /**
     * While false, both maps are empty and incremental updates are skipped; the next query
     * rebuilds everything from storage.
     */
    private boolean m_indexMapsValid;
    private RouteMap m_routeMap;
    private static RouteMessageFilter s_instance;

    static void reset() {
        s_instance = null;
    }

    RouteMessageFilter(float messageFilterRangeMeters, float vehicleFilterRangeMeters, MessageStorage messageStorage) {
        m_messageFilterRangeMeters = messageFilterRangeMeters;
        m_vehicleFilterRangeMeters = vehicleFilterRangeMeters;
        m_messageStorage = messageStorage;
        // Starts with an empty route, so no message has a position until a route is set. The
        // larger of the two ranges keeps both query ranges within RouteMap's limit.
        m_routeMap = new RouteMap(ImmutableList.<GeoCoordinate>of(), Math.max(messageFilterRangeMeters, vehicleFilterRangeMeters));
        m_messageStorage.addStorageListener(m_storageListener);
    }

    public static RouteMessageFilter getInstance() {
        if (s_instance == null) {
            // The first call needs an active DTIClient session to obtain the message storage.
            s_instance = new RouteMessageFilter(DtiConstants.MESSAGE_FILTER_RANGE_METERS, DtiConstants.VEHICLE_FILTER_RANGE_METERS, DTIClient.getSession().getMessageStorage());
        }
        return s_instance;
    }

    ImmutableList<GeoCoordinate> getRoute() {
        return m_routeMap.getRoute();
    }

    private void setRoute(ImmutableList<GeoCoordinate> route) {
        // Rebuilding the map and dropping all positions is skipped when Objects.equal matches the new route
        // to the current one.
        if (!Objects.equal(m_routeMap.getRoute(), route)) {
            m_routeMap = new RouteMap(route, Math.max(m_messageFilterRangeMeters, m_vehicleFilterRangeMeters));
            invalidateIndexMap();
            notifyMessagesChanged();
        }
    }

    public MessageStorage getMessageStorage() {
        return m_messageStorage;
    }

    /**
     * The listener moves from the old storage to the new one, and the index is cleared so it is
     * rebuilt from the new storage's messages.
     */
    public void setMessageStorage(MessageStorage messageStorage) {
        m_messageStorage.removeStorageListener(m_storageListener);
        m_messageStorage = messageStorage;
        invalidateIndexMap();
        notifyMessagesChanged();
        m_messageStorage.addStorageListener(m_storageListener);
    }

    /**
     * Values come out ordered by route position, then by station id and sequence number.
     */
    public ImmutableList<DENM> getMessages() {
        if (m_messages == null) {
            ensureIndexMaps();
            m_messages = ImmutableList.copyOf(m_positionToMessageMap.values());
        }
        return m_messages;
    }

    private void ensureIndexMaps() {
        if (!m_indexMapsValid) {
            for (DENM denm : m_messageStorage.getMessages()) {
                float closestRouteSection = getClosestRoutePosition(denm);
                // Off-route messages get negative infinity; valid positions start at 0, and this
                // tolerance separates the two.
                if (closestRouteSection > -0.0001) {
                    m_messageToPositionMap.put(denm, closestRouteSection);
                    m_positionToMessageMap.put(closestRouteSection, denm);
                }
            }
            m_indexMapsValid = true;
        }
    }

    private float getClosestRoutePosition(DENM denm) {
        GeoCoordinate messagePos = DtiUtils.getPosition(denm);
        return m_routeMap.getClosestRoutePosition(messagePos, m_messageFilterRangeMeters);
    }

    /**
     * A listener already registered is not added again.
     */
    public void addListener(Listener l) {
        if (!m_listeners.contains(l)) {
            m_listeners.add(l);
        }
    }

    public void removeListener(Listener l) {
        m_listeners.remove(l);
    }

    private void notifyMessagesChanged() {
        for (Listener l : m_listeners) {
            l.onMessagesChanged();
        }
    }

    private void invalidateIndexMap() {
        // Nothing to clear when the maps were never built or were already invalidated.
        if (m_indexMapsValid) {
            m_messageToPositionMap.clear();
            m_positionToMessageMap.clear();
            m_indexMapsValid = false;
            invalidateMessages();
        }
    }

    private void invalidateMessages() {
        m_messages = null;
    }

    private void addMessage(DENM denm) {
        // While the maps are invalid, the message is picked up by the next rebuild instead.
        if (m_indexMapsValid) {
            invalidateMessages();
            float closestRouteSection = getClosestRoutePosition(denm);
            if (closestRouteSection > -0.0001) {
                m_messageToPositionMap.put(denm, closestRouteSection);
                m_positionToMessageMap.put(closestRouteSection, denm);
            }
        }
    }

    private void removeMessage(DENM denm) {
        if (m_indexMapsValid) {
            invalidateMessages();
            Float oldPosition = m_messageToPositionMap.remove(denm);
            m_positionToMessageMap.remove(oldPosition, denm);
        }
    }

    public DENM getNextMessageOnTheRoute(GeoCoordinate currentPosition) {
        // The vehicle is matched with its own range, which may differ from the message range.
        float currentClosestRouteSection = m_routeMap.getClosestRoutePosition(currentPosition, m_vehicleFilterRangeMeters);
        if (currentClosestRouteSection < -0.0001) {
            return null;
        }
        ensureIndexMaps();
        // Takes the smallest position at or after the vehicle's, so a message exactly at the
        // vehicle position counts as ahead. With the vehicle at 3.4 and messages at 2.9, 3.4 and
        // 5.1, the group at 3.4 is chosen.
        Map.Entry<Float, Collection<DENM>> entry = m_positionToMessageMap.asMap().ceilingEntry(currentClosestRouteSection);
        if (entry == null) {
            return null;
        }
        // Value collections of a TreeMultimap are sorted sets, so first() is the lowest station
        // id, then sequence number.
        SortedSet<DENM> denms = (SortedSet<DENM>) entry.getValue();
        return denms == null || denms.isEmpty() ? null : denms.first();
    }

    public Iterable<DENM> getNextMessagesOnTheRoute(GeoCoordinate currentPosition) {
        float currentClosestRouteSection = m_routeMap.getClosestRoutePosition(currentPosition, m_vehicleFilterRangeMeters);
        if (currentClosestRouteSection < -0.0001) {
            return ImmutableList.of();
        }
        ensureIndexMaps();
        // Concatenates the message groups at every position from the vehicle's onward, in route
        // order.
        return Iterables.unmodifiableIterable(Iterables.concat(m_positionToMessageMap.asMap().tailMap(currentClosestRouteSection).values()));
    }

    public RouteProvider getRouteProvider() {
        return m_routeProvider;
    }

    /**
     * Moves the route listener to the new provider; a null provider results in an empty route.
     */
    public void setRouteProvider(RouteProvider routeProvider) {
        if (m_routeProvider != null) {
            m_routeProvider.removeRouteProviderListener(m_routeProviderListener);
        }
        m_routeProvider = routeProvider;
        if (m_routeProvider != null) {
            m_routeProvider.addRouteProviderListener(m_routeProviderListener);
        }
        updateRoute();
    }

    private void updateRoute() {
        setRoute(m_routeProvider == null ? ImmutableList.<GeoCoordinate>of() : m_routeProvider.getRoute());
    }

    public interface Listener {
        void onMessagesChanged();
    }

}
