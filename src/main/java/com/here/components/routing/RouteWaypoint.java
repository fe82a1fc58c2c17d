/*
 * Describes one routing target as an optional coordinate, an optional place link and a location
 * type, and can be passed between Android components as a Parcelable. Whenever a place link is
 * supplied through a constructor or setPlaceLink, its position overwrites the coordinate, so the
 * link's position wins. The coordinate and type drive the display name, recents recording,
 * equality and hashing. toNativeWaypoint converts to the mapping SDK waypoint and may prefer a
 * mode-specific position from the place link. Parceling writes and reads the fields in one fixed
 * order that both sides must keep.
 */
package com.here.components.routing;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;
import com.here.components.recents.RecentsContext;
import com.here.components.recents.RecentsManager;

import com.here.components.utils.Strings;
import com.here.maps.components.R;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/** Model class for holding routing target data including a coordinate and an optional placeLink. */

public class RouteWaypoint implements Parcelable {

    @Nullable
    public GeoCoordinate coordinate;

    @Nullable
    public LocationPlaceLink placeLink;

    /**
     * Defaults to NORMAL_LOCATION and is never null; isMyLocation, getDisplayName, equals and
     * hashCode all read it.
     */
    @NonNull
    public LocationType type = LocationType.NORMAL_LOCATION;

    /**
     * Leaves coordinate and placeLink null, so hasValidCoordinate is false and getDisplayName
     * returns an empty string until fields are set.
     */
    public RouteWaypoint() {
    }

    public RouteWaypoint(GeoCoordinate coordinate, @Nullable LocationPlaceLink placeLink) {
        this.coordinate = coordinate;
        this.placeLink = placeLink;

        // Always use the coordinate from the place link if set.
        if (this.placeLink != null) {
            this.coordinate = this.placeLink.getPosition();
        }
    }

    /**
     * placeLink must be non-null here, because its position is read before the other constructor
     * runs.
     */
    public RouteWaypoint(LocationPlaceLink placeLink) {
        this(placeLink.getPosition(), placeLink);
    }

    /**
     * Reads in exactly the order writeToParcel writes: a coordinate flag byte, latitude and
     * longitude doubles, a place link flag byte, the place link, then the type ordinal.
     */
    private RouteWaypoint(Parcel in) {
        final boolean hasCoordinate = in.readByte() == 1;
        if (hasCoordinate) {
            double latitude = in.readDouble();
            double longitude = in.readDouble();
            coordinate = new GeoCoordinate(latitude, longitude);
        } else {
            coordinate = null;
        }

        boolean hasPlaceLink = in.readByte() == 1;
        if (hasPlaceLink) {
            // This class's loader is used to locate the LocationPlaceLink class when unparceling.
            placeLink = in.readParcelable(getClass().getClassLoader());
        } else {
            placeLink = null;
        }

        // The type travels as an ordinal, so writer and reader must share the same enum constant
        // order or the type decodes to a different constant.
        type = LocationType.values()[in.readInt()];
    }

    /**
     * Passing null clears the link but keeps the previous coordinate.
     */
    public void setPlaceLink(@Nullable LocationPlaceLink placeLink) {
        this.placeLink = placeLink;

        // Always use the coordinate from the place link if set.
        if (this.placeLink != null) {
            this.coordinate = this.placeLink.getPosition();
        }
    }

    public GeoCoordinate getGeoCoordinate() {
        return coordinate;
    }

    @Nullable
    public LocationPlaceLink getPlaceLink() {
        return placeLink;
    }

    public boolean isMyLocation() {
        return type.equals(LocationType.MY_LOCATION);
    }

    public boolean hasValidCoordinate() {
        return coordinate != null && coordinate.isValid();
    }

    @NonNull
    public String getDisplayName(@NonNull Context context) {
        // An invalid or missing coordinate yields an empty name whatever the type, so even
        // MY_LOCATION gets no label.
        if (!hasValidCoordinate()) {
            return "";
        }

        switch (type) {
            case MY_LOCATION:
                return context.getString(R.string.comp_routing_my_location);
            case MY_HOME:
                return context.getString(R.string.comp_quickaccess_home_defaultname);
            // Any other type falls through to the NORMAL_LOCATION branch; a null place link name
            // becomes an empty string.
            default:
            case NORMAL_LOCATION:
                if (placeLink != null) {
                    return Strings.nullToEmpty(placeLink.getName());
                } else {
                    return "";
                }
        }
    }

    /** @param mode may be null, in which case the waypoint's coordinate is used */
    public com.here.android.mpa.routing.RouteWaypoint toNativeWaypoint(@Nullable TransportMode
            mode) {
        // Example: with a place link and mode given but getPositionForMode returning null, the
        // plain coordinate is used; with mode null the place link is not consulted at all.
        GeoCoordinate navigablePos = coordinate;
        if (placeLink != null && mode != null) {
            GeoCoordinate pos = placeLink.getPositionForMode(mode);
            if (pos != null) {
                navigablePos = pos;
            }
        }

        return new com.here.android.mpa.routing.RouteWaypoint(navigablePos);
    }

    public void addToRecents(@NonNull RecentsManager recentsManager,
            @NonNull RecentsContext recentsContext) {
        // Only named place links with a valid coordinate are recorded, and MY_LOCATION waypoints
        // are skipped; MY_HOME waypoints still qualify.
        if (placeLink != null && !TextUtils.isEmpty(placeLink.getName()) &&
                hasValidCoordinate() && !isMyLocation()) {
            recentsManager.addPlace(placeLink, recentsContext);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final boolean hasCoordinate = coordinate != null;
        // The flag byte tells the reader whether two doubles follow; without it a null coordinate
        // would shift every later read.
        dest.writeByte((byte) (hasCoordinate ? 1 : 0));
        if (hasCoordinate) {
            dest.writeDouble(coordinate.getLatitude());
            dest.writeDouble(coordinate.getLongitude());
        }

        boolean hasPlaceLink = placeLink != null;
        dest.writeByte((byte) (hasPlaceLink ? 1 : 0));
        if (hasPlaceLink) {
            dest.writeParcelable(placeLink, 0);
        }

        dest.writeInt(type.ordinal());
    }

    @Override
    public boolean equals(Object otherObject) {
        // Requires the exact same class, so a subclass instance never equals a base instance; the
        // place link takes no part in equality.
        if (otherObject != null && otherObject.getClass() == this.getClass()) {
            final RouteWaypoint other = (RouteWaypoint) otherObject;
            // must be same type
            if (this.type.equals(other.type)) {
                // must be the same coordinate
                final GeoCoordinate myCoordinate = this.coordinate;
                final GeoCoordinate otherCoordinate = other.coordinate;
                // Two null coordinates count as equal; Double.compare treats NaN as equal to NaN
                // and 0.0 as different from -0.0.
                final boolean equalCoordinates =
                        myCoordinate == otherCoordinate ||
                                myCoordinate != null && otherCoordinate != null &&
                                        Double.compare(myCoordinate.getLatitude(),
                                                otherCoordinate.getLatitude()) == 0 &&
                                        Double.compare(myCoordinate.getLongitude(),
                                                otherCoordinate.getLongitude()) == 0;
                return equalCoordinates;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, type and coordinate, so equal waypoints get
        // equal hashes.
        final HashCodeBuilder hashBuilder = new HashCodeBuilder(1193, 2609);
        hashBuilder.append(type);

        if (coordinate != null) {
            hashBuilder.append(coordinate.getLatitude());
            hashBuilder.append(coordinate.getLongitude());
        }

        return hashBuilder.toHashCode();
    }

    public enum LocationType {
        @NonNull NORMAL_LOCATION,
        @NonNull MY_LOCATION,
        @NonNull MY_HOME
    }

    public static final Creator<RouteWaypoint> CREATOR =
            new Creator<RouteWaypoint>() {
                @Override
                public RouteWaypoint createFromParcel(Parcel in) {
                    return new RouteWaypoint(in);
                }

                @Override
                public RouteWaypoint[] newArray(int size) {
                    return new RouteWaypoint[size];
                }
            };
}
