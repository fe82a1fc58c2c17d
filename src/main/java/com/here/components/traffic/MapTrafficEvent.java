/*
 * Snapshots a map SDK TrafficEvent into plain fields for display and for passing through a Parcel.
 * The public constructor copies the text, streets, severity, speed limit, area and icon. It also
 * maps the event's short text to a localized type label and measures the distance from the event
 * location to an optional target. writeToParcel and the private Parcel constructor must keep the
 * same field order, and CREATOR is the entry point for rebuilding an instance.
 */
package com.here.components.traffic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.TrafficEvent;

import com.here.components.utils.Strings;
import com.here.maps.components.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MapTrafficEvent implements Parcelable {

    /**
     * Straight-line distance from the location to the target, truncated to a long. It stays 0 when
     * no valid target was given.
     */
    public long distance;

    @NonNull
    public final String text;

    @NonNull
    public final String typeLabel;

    public final int affectedLength;

    @NonNull
    public final TrafficEvent.Severity severity;

    @NonNull
    public final List<String> affectedStreets;

    public final int speedLimit;

    @NonNull
    public final GeoBoundingBox affectedArea;

    @NonNull
    public final GeoCoordinate location;

    @NonNull
    public final List<GeoCoordinate> coordinates;

    @NonNull
    public final Image icon;

    public MapTrafficEvent(@NonNull final TrafficEvent event,
                           @NonNull final GeoCoordinate location,
                           @Nullable GeoCoordinate targetLocation,
                           @NonNull final Context context) {

        if (targetLocation != null && targetLocation.isValid()) {
            distance = (long) location.distanceTo(targetLocation);
        }

        // Null event text becomes an empty string, so text can stay non-null.
        text = Strings.nullToEmpty(event.getEventText());
        affectedLength = event.getAffectedLength();
        affectedStreets = new ArrayList<>();
        // In case affected street names is unavailable act accordingly
        List<String> streets = event.getAffectedStreets();
        if (streets != null) {
            affectedStreets.addAll(streets);
        }
        String typeString = event.getShortText();
        Resources resources = context.getResources();

        TrafficEventType eventType = TrafficEventType.OTHER;

        typeString = typeString.toUpperCase(Locale.US);

        // Short text that equals no TrafficEventType name keeps OTHER.
        for (TrafficEventType type : TrafficEventType.values()) {
            if (type.name().equals(typeString)) {
                eventType = type;
                break;
            }
        }

        // labels follow the declaration order of the event types
        switch (eventType.ordinal()) {
            case 0:
                typeString = resources.getString(R.string.comp_inpalm_traffic_event_type_accident);
                break;
            case 1:
                typeString = resources.getString(R.string.comp_inpalm_traffic_event_type_congestion);
                break;
            case 2:
                typeString = resources.getString(R.string.comp_inpalm_traffic_event_type_flow_slow);
                break;
            case 3:
                typeString = resources.getString(R.string.comp_inpalm_traffic_event_type_blocking);
                break;
            case 4:
                typeString = resources.getString(R.string.comp_inpalm_traffic_event_type_roadworks);
                break;
            // Any ordinal other than 0 to 4 gets the generic label.
            default:
                typeString = resources.getString(R.string.comp_inpalm_traffic_event_type_other);
        }
        typeLabel = typeString;
        severity = event.getSeverity();
        speedLimit = event.getSpeedLimit();
        affectedArea = event.getAffectedArea();
        this.location = location;
        // Starts empty here. Only the Parcel constructor fills it, using the count that
        // writeToParcel writes first.
        coordinates = new ArrayList<>();
        icon = event.getIconOffRoute();
    }

    @NonNull
    public List<String> getAffectedStreets() {
        return affectedStreets;
    }

    public long getDistance() {
        return distance;
    }

    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    public String getTypeLabel() {
        return typeLabel;
    }

    public int getAffectedLength() {
        return affectedLength;
    }

    @NonNull
    public TrafficEvent.Severity getSeverity() {
        return severity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(distance);
        parcel.writeString(text);
        parcel.writeInt(affectedLength);
        parcel.writeStringList(affectedStreets);
        parcel.writeString(typeLabel);
        // Severity travels as its ordinal and is rebuilt by indexing Severity.values(), so both
        // sides need the same enum order.
        parcel.writeInt(severity.ordinal());
        parcel.writeInt(speedLimit);

        // The box is stored as two corners, top-left then bottom-right, each as a latitude and a
        // longitude double.
        writeCoordinate(parcel, affectedArea.getTopLeft());
        writeCoordinate(parcel, affectedArea.getBottomRight());

        writeCoordinate(parcel, location);

        // The count comes first, so the reader knows how many coordinate pairs follow. An empty
        // list writes just 0.
        parcel.writeInt(coordinates.size());
        for (GeoCoordinate gc : coordinates) {
            writeCoordinate(parcel, gc);
        }

        Bitmap bitmap = icon.getBitmap();
        // A 1/0 marker tells the reader whether bitmap bytes follow, since an absent icon writes
        // nothing else.
        parcel.writeInt(bitmap != null ? 1 : 0);

        if (bitmap != null) {
            bitmap.writeToParcel(parcel, flags);
        }
    }

    public final void writeCoordinate(@NonNull final Parcel parcel,
                                 @NonNull final GeoCoordinate coordinate) {
        parcel.writeDouble(coordinate.getLatitude());
        parcel.writeDouble(coordinate.getLongitude());
    }

    private MapTrafficEvent(Parcel parcel) {
        distance = parcel.readLong();
        text = parcel.readString();
        affectedLength = parcel.readInt();

        affectedStreets = new ArrayList<>();
        parcel.readStringList(affectedStreets);

        typeLabel = parcel.readString();
        severity = TrafficEvent.Severity.values()[parcel.readInt()];
        speedLimit = parcel.readInt();

        // Java evaluates arguments from left to right, so the four reads give the top-left
        // latitude and longitude, then the bottom-right pair. This matches the order in
        // writeToParcel.
        affectedArea = new GeoBoundingBox(new GeoCoordinate(parcel.readDouble(), parcel.readDouble()),
                new GeoCoordinate(parcel.readDouble(), parcel.readDouble()));

        location = new GeoCoordinate(parcel.readDouble(), parcel.readDouble());

        coordinates = new ArrayList<>();
        // The count is read once, in the loop initializer, before any pair is read.
        for (int i = 0, coordinatesLength = parcel.readInt();
             i < coordinatesLength; ++i) {
            coordinates.add(new GeoCoordinate(parcel.readDouble(), parcel.readDouble()));
        }

        // A new Image is always created, so icon is non-null even when no bitmap was written.
        icon = new Image();
        boolean isIcon = parcel.readInt() == 1;
        if (isIcon) {
            icon.setBitmap(Bitmap.CREATOR.createFromParcel(parcel));
        }
    }

    // CHECKSTYLE:OFF VisibilityModifier

    @NonNull
    public static final Creator<MapTrafficEvent> CREATOR = new Parcelable.Creator<MapTrafficEvent>() {
        // CHECKSTYLE:ON VisibilityModifier
        public MapTrafficEvent createFromParcel(Parcel in) {
            return new MapTrafficEvent(in);
        }

        public MapTrafficEvent[] newArray(int size) {
            return new MapTrafficEvent[size];
        }
    };
}
