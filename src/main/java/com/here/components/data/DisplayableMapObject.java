package com.here.components.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.units.DistanceFormatter;

/**
 * Class representing a MapObjectData that knows how to display itself as a string.
 *
 * A DisplayableMapObject contains a MapObjectData object that holds the information and some
 * properties that helps representing this information in the UI.
 */
public class DisplayableMapObject {
    public @NonNull MapObjectData m_data;
    public String m_distance;
    /**
     * Null until a distance has first been computed. A later failed update leaves the old value in
     * place.
     */
    public Double m_absoluteDistance;
    public String m_title;
    public String m_subtitle;
    /**
     * Only setSubtitle notifies the listener; title and distance changes do not.
     */
    public @Nullable DisplayableMapObjectListener m_listener;
    public boolean m_isDistanceAvailable;

    /**
     * The DistanceUpdateType supported values, to be used with updateDistance method.
     */
    public enum DistanceUpdateType {
        USE_CURRENT_POSITION,
        USE_LAST_KNOWN_POSITION
    }

    /**
     * Create a DisplayableMapObject.
     *
     * @param mapObject Raw contents of the object.
     */
    public DisplayableMapObject(@NonNull MapObjectData mapObject) {
        // Goes through setData, which is final, so no subclass override runs before subclass
        // fields are assigned.
        setData(mapObject);
    }

    /**
     * Get the absolute distance (meters) to the object.
     *
     * @return the absolute distance as meters.
     */
    public Double getAbsoluteDistance() {
        return m_absoluteDistance;
    }

    /**
     * Get the distance to the object, as a string.
     *
     * @return the distance as string.
     */
    public String getDistance() {
        return m_distance;
    }

    /**
     * Get the Object data this DisplayableMapObject is displaying.
     *
     * @return data as MapObjectData.
     */
    public @NonNull MapObjectData getMapObjectData() {
        return m_data;
    }

    /**
     * Get the displayable subtitle of this object.
     *
     * @return subtitle as a String.
     */
    public String getSubtitle() {
        return m_subtitle;
    }

    /**
     * Get the displayable title of this object.
     *
     * @return title as a String.
     */
    public String getTitle() {
        return m_title;
    }

    /**
     * Get a boolean representing if the distance is available.
     *
     * @return true if it is, else returns false.
     */
    public boolean isDistanceAvailable() {
        return m_isDistanceAvailable;
    }

    public final void setData(@NonNull MapObjectData data) {
        m_data = data;
    }

    /**
     * Set the distance displaying as string.
     *
     * @param distance to set.
     */
    public void setDistance(@Nullable String distance) {
        m_distance = distance;
    }

    /**
     * Set a listener to update view on subtitle update.
     *
     * @param listener Listener calling the onSubtitleUpdated event.
     */
    public void setListener(@Nullable DisplayableMapObjectListener listener) {
        m_listener = listener;
    }

    /**
     * Set the display subtitle for the object.
     *
     * @param subtitle for display.
     */
    public void setSubtitle(@Nullable String subtitle) {
        m_subtitle = subtitle;
        // Notifies synchronously after the field is set, so the listener already sees the new
        // subtitle.
        if (m_listener != null) {
            m_listener.onSubtitleUpdated();
        }
    }

    /**
     * Set the display title for the object.
     *
     * @param title for display.
     */
    public void setTitle(@Nullable String title) {
        m_title = title;
    }

    /**
     * Update the distance to the object.
     *
     * @param context to get the preferred units from.
     * @param distanceUpdateType to choose between last known or current position.
     */

    public void updateDistance(@NonNull Context context,
                               @NonNull DistanceUpdateType distanceUpdateType) {
        // Builds a new formatter on every call and passes no coordinate, so the position always
        // comes from the positioning adapter.
        updateDistance(context, new DistanceFormatter(context), distanceUpdateType, null);
    }

    /**
     * Update the distance to the object with custom DistanceFormatter and a manual coordinate.
     *
     * @param context to get the preferred units from.
     * @param distanceFormatter DistanceFormatter to use for formatting the distance.
     * @param distanceUpdateType to choose between last known or current position.
     * @param coordinate Coordinate to use instead of the current position.
     */

    public void updateDistance(@NonNull Context context,
                               @NonNull DistanceFormatter distanceFormatter,
                               @NonNull DistanceUpdateType distanceUpdateType,
                               @Nullable GeoCoordinate coordinate) {
        // An explicit coordinate takes precedence, and distanceUpdateType is then ignored.
        if (coordinate == null) {
            if (distanceUpdateType == DistanceUpdateType.USE_LAST_KNOWN_POSITION) {
                coordinate = PositioningManagerAdapter.getPosition(context);
            } else {
                coordinate = PositioningManagerAdapter.getCurrentPosition();
            }
        }

        GeoCoordinate objectPosition = m_data.getPosition();

        // Both ends must be non-null and valid; otherwise the distance is marked unavailable.
        if (coordinate != null
                && coordinate.isValid()
                && objectPosition != null
                && objectPosition.isValid()) {
            m_isDistanceAvailable = true;
            // Meters, as the getter documents.
            m_absoluteDistance = coordinate.distanceTo(m_data.getPosition());
            m_distance = distanceFormatter.formatDistance(
                    m_absoluteDistance,
                    GeneralPersistentValueGroup.getInstance().UnitSystem.get());
        } else {
            m_isDistanceAvailable = false;
            // An empty string rather than null, so callers can display it directly;
            // m_absoluteDistance keeps its previous value.
            m_distance = "";
        }
    }

    /**
     * Interface to update view on subtitle update.
     */
    public interface DisplayableMapObjectListener {
        /**
         * Called when subtitle has been updated.
         */
        void onSubtitleUpdated();
    }
}
