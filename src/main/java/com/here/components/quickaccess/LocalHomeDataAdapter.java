/*
 * Persists the home destination as four separate values in a
 * QuickAccessDestinationPersistentValueGroup and rebuilds a QuickAccessDestination from them.
 * writeHome splits the destination into name, place-link name, location and update time. readHome
 * reads them back synchronously, rebuilds the place link only when a location was stored, and
 * calls the callback before returning. resetHome chains the two to clear the stored home and
 * report the result.
 */
package com.here.components.quickaccess;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.Location;
import com.here.components.data.LocationPlaceLink;

/**
 * This class is used to set/get the home destination from the local storage.
 */
public class LocalHomeDataAdapter implements HomeDataAdapter {

    public final Context m_context;
    public final QuickAccessDestinationPersistentValueGroup m_store;

    /**
     * @param context The context.
     * @param store   - store of destination info.
     */
    public LocalHomeDataAdapter(@NonNull Context context,
                                @NonNull QuickAccessDestinationPersistentValueGroup store) {
        m_context = context;
        m_store = store;
    }

    /**
     * A null location yields no place link; the title comes from the stored place-link name, which
     * may be null.
     */
    @Nullable
    private LocationPlaceLink buildLocationPlaceLinkFromLocation(@Nullable Location location, @Nullable String name) {
        if (location == null)
            return null;

        return new LocationPlaceLink.Builder(m_context)
                .setCoordinate(location.getCoordinate())
                .setAddress(location.getAddress())
                .setBoundingBox(location.getBoundingBox())
                .setTitle(name)
                .build();
    }

    /**
     * Not supported by the local adapter.
     *
     * @param listener ignored.
     * @throws UnsupportedOperationException always.
     */
    @Override
    public void setListener(@NonNull OnHomeUpdatedListener listener) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes data the store to be made persistent.
     */
    @Override
    public void writeHome(@NonNull QuickAccessDestination home) {
        String homeName = home.getName();
        long homeUpdatedTime = home.timestamp;
        LocationPlaceLink homePlaceLink = home.getPlaceLink();
        Location homeLocation = null;
        String homePlaceLinkName = null;

        // A destination without a place link stores null for both the link name and the location,
        // which readHome later reads as no place link.
        if (homePlaceLink != null) {
            homePlaceLinkName = homePlaceLink.getName();
            homeLocation = homePlaceLink.placeData;
        }

        // Each value is set by its own setAsync call.
        m_store.HomeName.setAsync(homeName);
        m_store.HomePlaceLinkName.setAsync(homePlaceLinkName);
        m_store.HomeLocation.setAsync(homeLocation);
        m_store.HomeUpdatedTime.setAsync(homeUpdatedTime);
    }

    @Override
    public void readHome(@NonNull ReadHomeCompletedCallback callback) {
        Location homeLocation = m_store.HomeLocation.get();
        LocationPlaceLink homePlaceLink = null;

        if (homeLocation != null) {
            String homePlaceLinkName = m_store.HomePlaceLinkName.get();
            homePlaceLink = buildLocationPlaceLinkFromLocation(homeLocation, homePlaceLinkName);
        }

        String homeName = m_store.HomeName.get();
        long homeUpdatedTime = m_store.HomeUpdatedTime.get();
        callback.onReadHomeCompleted(new QuickAccessDestination(homePlaceLink, homeName, homeUpdatedTime));
    }

    /**
     * The read callback runs synchronously, so the reset destination is handed to writeHome and
     * then passed to the listener before this method returns.
     */
    public void resetHome(@NonNull OnHomeUpdatedListener listener) {
        readHome(destination -> {
            destination.reset();
            writeHome(destination);
            listener.onHomeUpdated(destination);
        });
    }
}
