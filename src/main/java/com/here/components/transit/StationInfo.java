/*
 * Holds one transit station's identity, address, position, flags and five lists (departures,
 * lines, transport links, operators, next-page URLs), and carries them across Android Parcels. An
 * instance starts from a name and coordinate, from a transit stop place link, or from a JSON
 * location object through readFromJson, which builds the address with formatAddress. writeToParcel
 * and the private Parcel constructor must keep the same field order, because CREATOR rebuilds
 * every field by reading them back in sequence. Callers fill the lists after construction.
 */
package com.here.components.transit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.TransitStopPlaceLink;

import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Station data that can be passed as a Parcel. The five lists are never null.
 */
public class StationInfo implements Parcelable {

    /**
     * When the coordinate is null, latitude and longitude stay at their default 0.0; id and
     * address are null and resolved is false.
     */
    @NonNull
    public static StationInfo ofNameAndCoordinate(String text, GeoCoordinate avgCoordinate) {
        StationInfo si = new StationInfo();
        si.id = null;
        si.name = text;
        si.address = null;
        if (null != avgCoordinate) {
            si.latitude = avgCoordinate.getLatitude();
            si.longitude = avgCoordinate.getLongitude();
        }
        si.resolved = false;
        return si;
    }

    public String id;
    public String name;
    public String address;
    public double latitude;
    public double longitude;
    public boolean resolved;
    public boolean online;

    @NonNull
    public final List<TransitStationDeparture> departures;
    @NonNull
    public final List<String> lines;
    @NonNull
    public final List<TransitStationInfo.TransportLink> transportLinks;
    @NonNull
    public final List<TransitOperator> operators;
    @NonNull
    public final List<String> nextPageUrls;

    /**
     * Each list starts empty, so callers can add to it without null checks; the Parcel constructor
     * uses the lists read from the Parcel instead.
     */
    public StationInfo() {
        departures = new LinkedList<>();
        lines = new LinkedList<>();
        transportLinks = new LinkedList<>();
        operators = new LinkedList<>();
        nextPageUrls = new LinkedList<>();
    }


    /**
     * Reads in exactly the order writeToParcel writes: three strings, two doubles, the resolved
     * byte, departures, lines, transport links, operators, the online byte, then next-page URLs; a
     * change on one side must be made on the other. The null checks keep the non-null contract of
     * the lists.
     */
    private StationInfo(Parcel source) {
        id = source.readString();
        name = source.readString();
        address = source.readString();
        latitude = source.readDouble();
        longitude = source.readDouble();
        // Booleans travel as one byte: 1 reads as true, any other value as false.
        resolved = (1 == source.readByte());
        ArrayList<TransitStationDeparture> departureList = source.createTypedArrayList(TransitStationDeparture.CREATOR);
        Preconditions.checkNotNull(departureList);
        departures = departureList;
        ArrayList<String> lineList = source.createStringArrayList();
        Preconditions.checkNotNull(lineList);
        lines = lineList;
        ArrayList<TransitStationInfo.TransportLink> transportLinkList =
                source.createTypedArrayList(TransitStationInfo.TransportLink.CREATOR);
        Preconditions.checkNotNull(transportLinkList);
        transportLinks = transportLinkList;
        ArrayList<TransitOperator> operatorList = source.createTypedArrayList(TransitOperator.CREATOR);
        Preconditions.checkNotNull(operatorList);
        operators = operatorList;
        online = (1 == source.readByte());
        ArrayList<String> nextPageUrlList = source.createStringArrayList();
        Preconditions.checkNotNull(nextPageUrlList);
        nextPageUrls = nextPageUrlList;
    }

    /**
     * Creates a StationInfo from a {@link LocationPlaceLink}
     *
     * @param place the {@link LocationPlaceLink}
     * @return this instance
     */
    @NonNull
    public StationInfo fromPlaceLink(LocationPlaceLink place) {
        // The casts below mean the place must be a TransitStopPlaceLink, or a ClassCastException
        // is thrown. Id and address are cleared and resolved reset, while the lists keep their
        // contents.
        id = null;
        name = place.getName();
        address = null;
        latitude = ((TransitStopPlaceLink)place).getCoordinate().getLatitude();
        longitude = ((TransitStopPlaceLink)place).getCoordinate().getLongitude();
        resolved = false;
        return this;
    }

    /**
     * Joins whichever keys exist: "number" is used only together with "street", and "postal" only
     * together with "city". For example street "Main St", number "5", postal "10115", city
     * "Berlin", country "DE" gives "Main St 5, 10115 Berlin, DE"; an object with none of these
     * keys gives "".
     */
    public String formatAddress(@NonNull JSONObject loc) throws JSONException {
        StringBuilder sb = new StringBuilder(32);
        if (loc.has("street")) {
            sb.append(loc.getString("street"));
            if (loc.has("number")) {
                sb.append(' ').append(loc.getString("number"));
            }
        }
        if (loc.has("city")) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            if (loc.has("postal")) {
                sb.append(loc.getString("postal")).append(' ');
            }
            sb.append(loc.getString("city"));
        }
        if (loc.has("country")) {
            sb.append(", ").append(loc.getString("country"));
        }
        return sb.toString();
    }

    @NonNull
    public StationInfo readFromJson(@NonNull JSONObject loc) throws JSONException {
        // The null fallback leaves id null when the key is absent; a missing "name" keeps the
        // current name.
        id = loc.optString("id", null);
        if (loc.has("name"))
            name = loc.getString("name");
        address = formatAddress(loc);
        // In this JSON "x" is the longitude and "y" the latitude; unless both are present the
        // previous coordinates are kept.
        if (loc.has("x") && loc.has("y")) {
            latitude = loc.getDouble("y");
            longitude = loc.getDouble("x");
        }
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return String.format("StationInfo [id=%s, name=%s, address=%s, lat=%s, lon=%s, departures=%s]", id, name, address, latitude, longitude, departures);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeByte((byte) (resolved ? 1 : 0));
        dest.writeTypedList(departures);
        dest.writeStringList(lines);
        dest.writeTypedList(transportLinks);
        dest.writeTypedList(operators);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeStringList(nextPageUrls);
    }

    /**
     * Required by Parcelable; each parcel entry is rebuilt by the private Parcel constructor.
     */
    public static final Creator<StationInfo> CREATOR = new Creator<StationInfo>() {
        @Override
        public StationInfo createFromParcel(Parcel source) {
            return new StationInfo(source);
        }

        @Override
        public StationInfo[] newArray(int size) {
            return new StationInfo[size];
        }
    };
}
