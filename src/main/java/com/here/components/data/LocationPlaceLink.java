/*
 * Represents one map place as a mutable, parcelable link that other screens can display, share,
 * save as a favorite or recent entry, and resolve by reverse geocoding. The core data sits in a
 * wrapped Location object: id, coordinate, bounding box and address. Name, address text, category,
 * road access position and favorite state are kept in fields beside it. Setters notify registered
 * listeners of name, address, favorite or position changes. writeToParcel and the Parcel
 * constructor must stay in the same field order. The nested Builder creates links from a
 * coordinate and address, and resolveAddress fills name and address text asynchronously.
 */
package com.here.components.data;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.DiscoveryResult;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.NavigationPosition;
import com.here.android.mpa.search.PlaceRequest;
import com.here.android.mpa.search.ResultListener;
import com.here.components.recents.recentLocation;
import com.nokia.scbe.droid.datamodel.BoundingBox;
import com.here.scbedroid.datamodel.favoritePlace;

import com.here.components.location.AddressFormatter;

import com.here.components.routing.TransportMode;
import com.here.components.favorites.FavoritesUtils;
import com.here.components.location.LocationPlaceLinkResolver;
import com.here.components.utils.MapUtils;
import com.here.components.utils.PlaceIconStorage;
import com.here.components.utils.Strings;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Compares by name but tests equality by foreign id, place id, or position plus name, so sorting
 * and equality can disagree for the same pair of links.
 */
public class LocationPlaceLink implements MapObjectData, Parcelable, Comparable, PlaceLinkIfc {

    /**
     * Rebuilds links through the Parcel constructor, which reads fields in the order writeToParcel
     * writes them.
     */
    public static final Parcelable.Creator<LocationPlaceLink> CREATOR =
            new Parcelable.Creator<LocationPlaceLink>() {
                @Override
                public LocationPlaceLink createFromParcel(Parcel in) {
                    return new LocationPlaceLink(in);
                }

                @Override
                public LocationPlaceLink[] newArray(int size) {
                    return new LocationPlaceLink[size];
                }
            };

    /**
     * Category ids that make isAddress treat a categorised link as an address rather than as a
     * point of interest.
     */
    public static final List<String> placeTypes = Arrays.asList(
            "city-town-village",
            "street-square",
            "administrative-region",
            "building",
            "outdoor-area-complex",
            "administrative-areas-buildings");

    /**
     * Secondary line under the name, and the value returned by getVicinity; setAddressText
     * notifies onAddressChanged only when the text actually changes.
     */
    public String addressText = "";
    @Nullable
    public Bitmap icon;
    /**
     * Sentinel value meaning the standard icon; setIconUri falls back to it when given a null Uri.
     */
    public Uri iconUri = Uri.parse("DEFAULT_ICON");
    /**
     * Stays Uri.EMPTY until setPlaceData receives data with a coordinate.
     */
    public Uri shareUri = Uri.EMPTY;
    public CategoryIfc category = null;
    /**
     * Never null: the no-argument constructor, the Parcel constructor and the Builder all assign a
     * Location before use.
     */
    @NonNull
    public Location placeData;
    public String placeName;
    @Nullable
    public GeoCoordinate roadPosition; // road access position, used for car and bicycle
    /**
     * True only after setIdWithContext; it decides whether toFavoritePlace and toRecentLocation
     * export the id as a places id.
     */
    public boolean hasPlacesId = false;
    public Address address;
    /**
     * Overwritten with the current time on every writeToParcel, so after a round trip it holds the
     * time of the last parcelling.
     */
    public long timestamp = 0;
    public String customName;
    public boolean verified;
    public PlaceRequest placeRequest;
    public String href;

    public PlaceForeignId foreignId;
    /**
     * When set, toFavoritePlace exports this link's data instead of this object's, and
     * setCustomName forwards the custom name to it.
     */
    public LocationPlaceLink linkedPlace;
    @Nullable
    public favoritePlace favorite;

    /**
     * Every added listener lands here; only PlaceLinkListener instances are also added to
     * linkListeners. Copy-on-write lists let a callback add or remove listeners while a
     * notification loop is running.
     */
    public final CopyOnWriteArrayList<MapObjectData.DataChangedListener> positionListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<PlaceLinkListener> linkListeners = new CopyOnWriteArrayList<>();

    /**
     * Set to IN_PROGRESS by resolveAddress and to DONE when the resolver callback runs.
     */
    public RequestState requestState = RequestState.NOT_STARTED;
    /**
     * Kept only in memory; writeToParcel does not write it, so a parcelled copy starts with false.
     */
    private boolean m_isTransient;

    public interface PlaceLinkListener extends MapObjectData.DataChangedListener {
        void onNameChanged();
        void onAddressChanged();
        void onFavoriteChanged();
    }

    /**
     * No-op implementation, so callers can override only the callbacks they need.
     */
    public static class PlaceLinkListenerAdapter implements PlaceLinkListener {
        @Override
        public void onNameChanged() {}

        @Override
        public void onAddressChanged() {}

        @Override
        public void onFavoriteChanged() {}

        @Override
        public void onPositionChanged(GeoCoordinate position) {}
    }

    /**
     * Starts with an empty Location, so placeData is non-null even before any coordinate is known.
     */
    public LocationPlaceLink() {
        placeData = new Location();
    }

    /**
     * Returns whether the location already has enough data to be displayed without resolution.
     */
    public boolean isResolvable(
            @NonNull final Resources resources,
            @NonNull final Extras.RequestCreator.ConnectivityMode connectivityMode) {
        // a name other than the "unknown location" placeholder counts as known
        return isFavorite() || hasPlacesId || foreignId != null
                || !TextUtils.isEmpty(placeName)
                && !resources.getString(R.string.comp_unknown_location).equals(placeName);
    }

    /**
     * A name and address-text pair produced by splitAddress; applyTo writes both through the
     * notifying setters.
     */
    public static class AddressParts {

        @NonNull
        public final String primary;
        @NonNull
        public final String secondary;

        public AddressParts(@NonNull final String primary, @NonNull final String secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }

        public void applyTo(@NonNull final LocationPlaceLink place) {
            place.setName(primary);
            place.setAddressText(secondary);
        }
    }

    /**
     * The same localized placeholder that isResolvable rejects as a real name.
     */
    @NonNull
    public static String getUnknownLocationName(@NonNull final Resources resources) {
        return resources.getString(R.string.comp_unknown_location);
    }

    @Override
    public PlaceRequest getDetailsRequest() {
        return placeRequest;
    }

    @NonNull
    public static AddressParts splitAddress(
            @NonNull final Context context, @Nullable final Address address) {
        // The name starts as null and is always assigned on one of the branches below; the address
        // text stays empty when no separator is found.
        String nameText = null;
        String addressText = "";

        String fullAddress = AddressFormatter.createAddressString(context, address);
        if (fullAddress != null) {
            // the first line (or the part before the first comma) is the name
            int firstEol = fullAddress.indexOf('\n');
            // A comma is used only when there is no line break. For example, "Main St 5, Berlin"
            // gives the name "Main St 5" and the address text "Berlin".
            firstEol = firstEol == -1 ? fullAddress.indexOf(',') : firstEol;

            if (firstEol != -1 && firstEol + 1 <= fullAddress.length()) {
                nameText = fullAddress.substring(0, firstEol).trim();
                addressText = fullAddress.substring(firstEol + 1).trim();
            } else {
                // Text without a newline or comma becomes the whole name, and the address text
                // stays "".
                nameText = fullAddress;
            }
        } else {
            // A null formatted address, such as one built from a null Address, yields the
            // unknown-location placeholder as the name.
            nameText = getUnknownLocationName(context.getResources());
        }

        return new AddressParts(nameText, addressText);
    }

    @Override
    public int compareTo(Object another) {
        LocationPlaceLink anotherPlace = (LocationPlaceLink)another;
        int result = -1;
        if (anotherPlace != null) {

            String thisName = getName();
            String anotherName = anotherPlace.getName();
            if (thisName != null && anotherName != null) {
                result = thisName.compareToIgnoreCase(anotherName);
            } else if (thisName != null) {
                result = 1;
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Object.equals handles identity; the checks below run only for distinct LocationPlaceLink
        // instances.
        boolean result = super.equals(obj);
        if (!result && obj instanceof LocationPlaceLink) {
            LocationPlaceLink rhs = (LocationPlaceLink) obj;

            // Two foreign ids decide the result alone, even when the place ids differ.
            if (foreignId != null && rhs.foreignId != null) {
                result = foreignId.equals(rhs.foreignId);
            } else {
                String id = getId();
                String rhsid = rhs.getId();
                if (TextUtils.isEmpty(id) && TextUtils.isEmpty(rhsid)) {
                    // Without ids on either side, both placeData and names must match; a null own
                    // name is compared as "".
                    result = placeData != null && rhs.placeData != null
                            && placeData.equals(rhs.placeData)
                            && Strings.nullToEmpty(getName()).equals(rhs.getName());
                } else if (!TextUtils.isEmpty(id)) {
                    // If only the other side has an id, result stays false.
                    result = id.equals(rhsid);
                }
            }
        }

        return result;
    }

    @Nullable
    public String getPlaceIdOrForeign() {
        String result = getId();
        if (TextUtils.isEmpty(result) && foreignId != null) {
            result = foreignId.source;
        }
        return result;
    }

    /**
     * A plain id marks the link as having no places id, so exports to favorites and recents leave
     * placesId unset.
     */
    public void setId(String id) {
        hasPlacesId = false;
        Extras.Location.setId(placeData.m_location, id);
    }

    public void setIdWithContext(String id) {
        hasPlacesId = true;
        // drop the ";context" suffix from the id
        if (id != null && id.contains(";context")) {
            int contextPos = id.indexOf(";context");
            id = id.substring(0, contextPos);
        }
        Extras.Location.setId(placeData.m_location, id);
    }

    public void setAddressText(String addressText) {
        if (!TextUtils.equals(this.addressText, addressText)) {
            this.addressText = addressText;
            for (PlaceLinkListener listener : linkListeners) {
                listener.onAddressChanged();
            }
        }
    }

    @Override
    public String getId() {
        return placeData.m_location.getId();
    }

    @Override
    public String getName() {
        final String displayName = getDisplayName();
        if (displayName != null) {
            return displayName;
        }
        return placeName;
    }

    @Override
    public int hashCode() {
        final GeoCoordinate position = placeData.getCoordinate();
        if (position == null) {
            return 0;
        }

        final int lat = (int) (position.getLatitude() * 1E6);
        final int lon = (int) (position.getLongitude() * 1E6);
        HashCodeBuilder hashBuilder = new HashCodeBuilder();
        hashBuilder.append(lat);
        hashBuilder.append(lon);

        return hashBuilder.toHashCode();
    }

    @NonNull
    public favoritePlace toFavoritePlace() {
        LocationPlaceLink source = this.linkedPlace;
        if (source == null) {
            source = this;
        }

        favoritePlace place = new favoritePlace();
        place.name = source.placeName;
        place.customName = source.getDisplayName();

        place.location = new com.nokia.scbe.droid.datamodel.Location();
        place.location.position = new com.nokia.scbe.droid.datamodel.GeoCoordinate();
        GeoCoordinate position = source.getPosition();
        if (position != null) {
            place.location.position.latitude = position.getLatitude();
            place.location.position.longitude = position.getLongitude();
        }

        // toBoundingBox returns null for a missing box, so the favorite then carries no bounding
        // box.
        place.location.boundingBox = source.toBoundingBox(source.getBoundingBox());

        if (source.foreignId != null) {
            // The foreignId field goes to placesForeignIdSource and the source field goes to
            // placesForeignId.
            place.placesForeignIdSource = source.foreignId.foreignId;
            place.placesForeignId = source.foreignId.source;
        }

        if (source.hasPlacesId) {
            place.placesId = source.getId();
        }

        Address address = source.address;
        com.nokia.scbe.droid.datamodel.Address addressDto = new com.nokia.scbe.droid.datamodel.Address();
        if (address != null) {
            addressDto.city = address.getCity();
            addressDto.country = address.getCountryName();
            addressDto.countryCode = address.getCountryCode();
            addressDto.county = address.getCounty();
            addressDto.district = address.getDistrict();
            addressDto.floor = address.getFloorNumber();
            addressDto.house = address.getHouseNumber();
            addressDto.postalCode = address.getPostalCode();
            addressDto.state = address.getState();
            addressDto.street = address.getStreet();
            addressDto.suite = address.getSuiteNumberOrName();
            addressDto.text = address.getText();
        }

        place.location.address = addressDto;

        // When the structured address has no text, the display address text is used with ", "
        // turned into line breaks, for example "Main St 5, Berlin" becomes "Main St 5\nBerlin".
        if (TextUtils.isEmpty(place.location.address.text) && source.addressText != null) {
            place.location.address.text = source.addressText.replace(", ", "\n");
        }

        CategoryIfc category = source.category;
        String categoryId = source.getCategoryId();
        // A category is exported only if it exists with a non-empty id; the list then holds
        // exactly that one id.
        if (categoryId != null && category != null && !category.getId().isEmpty()) {
            place.categories = new ArrayList<>();
            com.nokia.scbe.droid.datamodel.Category cat = new com.nokia.scbe.droid.datamodel.Category();
            cat.categoryId = category.getId();
            place.categories.add(cat);
        }

        return place;
    }

    /**
     * Builds the recents datamodel object from this link alone; unlike toFavoritePlace it does not
     * consult linkedPlace and copies no structured address fields.
     */
    public com.here.components.recents.recentLocation toRecentLocation() {
        recentLocation location = new recentLocation();
        // An empty display name falls back to placeName, not just a null one.
        location.name = !TextUtils.isEmpty(getDisplayName()) ? getDisplayName() : placeName;

        location.location = new com.nokia.scbe.droid.datamodel.Location();
        location.location.position = new com.nokia.scbe.droid.datamodel.GeoCoordinate();
        GeoCoordinate position = getPosition();
        if (position != null) {
            location.location.position.latitude = position.getLatitude();
            location.location.position.longitude = position.getLongitude();
        }

        location.location.address = new com.nokia.scbe.droid.datamodel.Address();
        location.location.boundingBox = toBoundingBox(getBoundingBox());

        location.setHref(href);
        if (hasPlacesId) {
            location.placeId = getId();
        }

        // Address text is always non-null in the result, with ", " separators turned into line
        // breaks.
        if (addressText != null) {
            location.location.address.text = addressText.replace(", ", "\n");
        } else {
            location.location.address.text = "";
        }

        CategoryIfc category = this.category;
        String categoryId = getCategoryId();
        if (categoryId != null && category != null && !category.getId().isEmpty()) {
            location.categories = new ArrayList<>();
            com.nokia.scbe.droid.datamodel.Category cat = new com.nokia.scbe.droid.datamodel.Category();
            cat.categoryId = category.getId();
            location.categories.add(cat);
        }

        return location;
    }

    /**
     * Field listeners are initialized before this body runs and are empty, so the setters called
     * here store values without notifying anyone.
     */
    public LocationPlaceLink(@NonNull final Parcel in) {
        ClassLoader loader = getClass().getClassLoader();

        // WARNING Pay attention to read order! It must be same as write!
        setAddressText(in.readString());
        String shareUri = in.readString();
        this.shareUri = shareUri != null ? Uri.parse(shareUri) : Uri.EMPTY;
        String iconUriString = in.readString();
        // A null string restores iconUri as null, not as the default-icon sentinel.
        iconUri = iconUriString != null ? Uri.parse(iconUriString) : null;
        this.icon = (Bitmap) in.readParcelable(loader);
        this.timestamp = in.readLong();
        // Reads an int flag, then the category id only when the flag is 1.
        this.category = in.readInt() == 1
                ? Category.fromPlaceCategoryId(in.readString())
                : null;
        placeData = new Location();
        final Location data = placeData;
        Extras.Location.setId(data.m_location, in.readString());
        setName(in.readString());
        // Position and road position each use readPosition's byte-flag format written by
        // writeCoordinate.
        final GeoCoordinate center = readPosition(in);
        if (center != null) {
            Extras.Location.setCoordinate(data.m_location, center);
        }
        final GeoCoordinate roadPosition = readPosition(in);
        this.roadPosition = roadPosition;
        // The flag byte is followed by six doubles: top-left and bottom-right, each as latitude,
        // longitude and altitude.
        if (in.readByte() == 1) {
            final double[] coords = new double[6];
            in.readDoubleArray(coords);
            GeoBoundingBox box = null;

            // 6 values for corners with altitude, 4 values for corners without it
            switch (coords.length) {
                case 6:
                    final GeoCoordinate topLeft =
                            new GeoCoordinate(coords[0], coords[1], coords[2]);
                    final GeoCoordinate bottomRight =
                            new GeoCoordinate(coords[3], coords[4], coords[5]);
                    box = new GeoBoundingBox(topLeft, bottomRight);
                    break;
                case 4:
                    final GeoCoordinate topLeft2 = new GeoCoordinate(coords[0], coords[1]);
                    final GeoCoordinate bottomRight2 = new GeoCoordinate(coords[2], coords[3]);
                    box = new GeoBoundingBox(topLeft2, bottomRight2);
                    break;
            }
            data.setBoundingBox(box);
        }

        hasPlacesId = in.readInt() == 1;

        // Reads 12 address strings in the same order as writeToParcel writes them, followed by a
        // count and parallel key and value arrays.
        if (in.readInt() == 1) {
            final Address address = new Address();
            address.setCity(in.readString());
            final String countryCode = in.readString();
            // An empty country code is not applied, so the restored Address keeps its own default
            // country code.
            if (!TextUtils.isEmpty(countryCode)) {
                address.setCountryCode(countryCode);
            }
            address.setCountryName(in.readString());
            address.setCounty(in.readString());
            address.setDistrict(in.readString());
            address.setFloorNumber(in.readString());
            address.setHouseNumber(in.readString());
            address.setPostalCode(in.readString());
            address.setState(in.readString());
            address.setStreet(in.readString());
            address.setSuiteNumberOrName(in.readString());
            address.setText(in.readString());
            final int additionalDataSize = in.readInt();
            if (additionalDataSize > 0) {
                final String[] keys = new String[additionalDataSize];
                final String[] values = new String[additionalDataSize];
                in.readStringArray(keys);
                in.readStringArray(values);
                for (int i = 0; i < additionalDataSize; i++) {
                    address.addAdditionalData(keys[i], values[i]);
                }
            }
            setAddress(address);
        }

        // linkedPlace and favorite are still null here, so the custom name is stored without being
        // forwarded to them.
        setCustomName(in.readString());
        verified = in.readInt() == 1;
        foreignId = in.readParcelable(loader);

        href = null;
        // A byte flag tells whether an href string follows; with the flag 0 href stays null.
        if (in.readByte() == 1) {
            final String tmp = in.readString();
            href = tmp;
        }

        linkedPlace = null;
        if (in.readByte() == 1) {
            // The nested link is read with this same constructor, so it is restored recursively.
            linkedPlace = in.readParcelable(loader);
        }

        FavoritesUtils.registerForCollectionUpdates(this);
    }

    @Nullable
    public final GeoCoordinate readPosition(@NonNull final Parcel in) {
        GeoCoordinate result = null;
        if (in.readByte() == 1) {
            final double[] positionData = new double[3];
            in.readDoubleArray(positionData);
            result = MapUtils.coordinateFromDoubleArray(positionData);
        }
        return result;
    }

    /**
     * Keeps the Address both inside the wrapped location and in the address field, which
     * writeToParcel and toFavoritePlace read.
     */
    public void setAddress(@NonNull final Address address) {
        Extras.Location.setAddress(placeData.m_location, address);
        this.address = address;
    }

    public void setPlaceData(@NonNull final Location placeData) {
        this.placeData = placeData;
        final GeoCoordinate position = this.placeData.getCoordinate();
        if (position != null) {
            // Locale.US keeps a point as the decimal separator. Latitude and longitude are printed
            // with six decimals, followed by a fixed zoom of 16.
            shareUri = Uri.parse(String.format(Locale.US,
                    "http://share.example/%f,%f,%d,0,0,normal.day",
                    position.getLatitude(), position.getLongitude(), 16));
        }
    }

    /**
     * A null list keeps the current road position; so does a list without a valid road access
     * point.
     */
    public final void updateRoadPosition(@Nullable final List<NavigationPosition> positions) {
        if (positions == null) {
            return;
        }

        final GeoCoordinate coordinate = getAccessPointCoordinate("road", positions);
        if (coordinate != null && coordinate.isValid()) {
            roadPosition = coordinate;
        }
    }

    @Nullable
    private static GeoCoordinate getAccessPointCoordinate(
            @NonNull String accessType, @NonNull final List<NavigationPosition> accessPoints) {
        GeoCoordinate result = null;
        for (final NavigationPosition accessPoint : accessPoints) {
            // Returns the first access point whose type matches exactly, even if its coordinate is
            // null or invalid; updateRoadPosition checks validity.
            if (accessPoint.getAccessType().equals(accessType)) {
                result = accessPoint.getCoordinate();
                break;
            }
        }
        return result;
    }

    /**
     * @return Road position for car and bicycle modes, otherwise null.
     */
    @Nullable
    public GeoCoordinate getPositionForMode(@NonNull final TransportMode mode) {
        GeoCoordinate result;
        // Only car and bicycle use the road access point; pedestrians and other modes get null and
        // fall back to the plain position elsewhere.
        if (mode == TransportMode.CAR || mode == TransportMode.BICYCLE) {
            result = roadPosition;
        } else {
            result = null;
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copies both corners, altitude included, into the favorites datamodel type; null in gives
     * null out.
     */
    public final BoundingBox toBoundingBox(@Nullable final GeoBoundingBox boundingBox) {
        BoundingBox bb = null;

        if (boundingBox != null) {
            bb = new BoundingBox();
            bb.topLeft = new com.nokia.scbe.droid.datamodel.GeoCoordinate();
            bb.topLeft.latitude = boundingBox.getTopLeft().getLatitude();
            bb.topLeft.longitude = boundingBox.getTopLeft().getLongitude();
            bb.topLeft.altitude = boundingBox.getTopLeft().getAltitude();

            bb.bottomRight = new com.nokia.scbe.droid.datamodel.GeoCoordinate();
            bb.bottomRight.latitude = boundingBox.getBottomRight().getLatitude();
            bb.bottomRight.longitude = boundingBox.getBottomRight().getLongitude();
            bb.bottomRight.altitude = boundingBox.getBottomRight().getAltitude();
        }
        return bb;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // WARNING Pay attention to write order! It must be same as read!
        dest.writeString(addressText);
        dest.writeString(shareUri.toString());
        dest.writeString(iconUri != null ? iconUri.toString() : null);
        dest.writeParcelable(icon, flags);
        // Parcelling updates this object's timestamp as a side effect, so the written value is
        // always the write time.
        timestamp = System.currentTimeMillis();
        dest.writeLong(timestamp);
        final CategoryIfc category = this.category;
        // Written as an int flag plus the id, and read back through Category.fromPlaceCategoryId.
        dest.writeInt(category == null ? 0 : 1);
        if (category != null) {
            dest.writeString(category.getId());
        }

        final Location data = placeData;
        dest.writeString(data.getId());
        dest.writeString(placeName);
        writeCoordinate(dest, data.getCoordinate());
        writeCoordinate(dest, roadPosition);
        GeoBoundingBox boundingBox = data.getBoundingBox();
        if (boundingBox == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Top-left goes to offsets 0 to 2 and bottom-right to offsets 3 to 5, which is the
            // six-value layout the constructor expects.
            final double[] coords = new double[6];
            MapUtils.coordinateToDoubleArray(boundingBox.getTopLeft(), coords, 0);
            MapUtils.coordinateToDoubleArray(boundingBox.getBottomRight(), coords, 3);
            dest.writeDoubleArray(coords);
        }
        dest.writeInt(hasPlacesId ? 1 : 0);

        final Address address = this.address;
        if (address != null) {
            dest.writeInt(1);
            dest.writeString(address.getCity());
            dest.writeString(address.getCountryCode());
            dest.writeString(address.getCountryName());
            dest.writeString(address.getCounty());
            dest.writeString(address.getDistrict());
            dest.writeString(address.getFloorNumber());
            dest.writeString(address.getHouseNumber());
            dest.writeString(address.getPostalCode());
            dest.writeString(address.getState());
            dest.writeString(address.getStreet());
            dest.writeString(address.getSuiteNumberOrName());
            dest.writeString(address.getText());
            // A null additional-data map is written as count 0, which the reader treats the same
            // as an empty map.
            final Map<String, String> additionalData = address.getAdditionalData();
            if (additionalData != null) {
                final int additionalDataSize = additionalData.size();
                dest.writeInt(additionalDataSize);
                if (additionalDataSize > 0) {
                    final String[] keys = new String[additionalDataSize];
                    final String[] values = new String[additionalDataSize];
                    int i = 0;
                    for (final Map.Entry<String, String> entry : additionalData.entrySet()) {
                        keys[i] = entry.getKey();
                        values[i++] = entry.getValue();
                    }
                    dest.writeStringArray(keys);
                    dest.writeStringArray(values);
                }
            } else {
                dest.writeInt(0);
            }
        } else {
            dest.writeInt(0);
        }

        dest.writeString(customName);
        dest.writeInt(verified ? 1 : 0);
        // Written even when null, so the reader always calls readParcelable at this point.
        dest.writeParcelable(foreignId, flags);

        if (href == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(href);
        }

        if (linkedPlace == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // The linked place is written recursively with the same flags, after its presence
            // byte.
            dest.writeParcelable(linkedPlace, flags);
        }
    }

    public final void writeCoordinate(
            @NonNull final Parcel dest, @Nullable final GeoCoordinate coordinate) {
        // A presence byte precedes the coordinate's double array, so null coordinates can be
        // restored by readPosition.
        if (coordinate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDoubleArray(MapUtils.coordinateToDoubleArray(coordinate));
        }
    }

    public void setRequest(PlaceRequest request) {
        this.placeRequest = request;
    }

    @Override
    public void addListener(final MapObjectData.DataChangedListener listener) {
        // Null listeners are ignored; addIfAbsent keeps each listener from being registered twice.
        if (listener == null) {
            return;
        }

        positionListeners.addIfAbsent(listener);
        if (listener instanceof PlaceLinkListener) {
            linkListeners.addIfAbsent((PlaceLinkListener)listener);
        }
    }

    @Override
    public void removeListener(final MapObjectData.DataChangedListener listener) {
        if (listener == null) {
            return;
        }
        positionListeners.remove(listener);
        if (listener instanceof PlaceLinkListener) {
            linkListeners.remove(listener);
        }
    }

    /**
     * The favorite and the linked place are updated even when the value is unchanged; listeners
     * hear onNameChanged only on an actual change.
     */
    public void setCustomName(final String customName) {
        if (favorite != null) {
            favorite.customName = customName;
        }

        if (linkedPlace != null) {
            linkedPlace.setCustomName(customName);
        }

        if (!TextUtils.equals(this.customName , customName)) {
            this.customName = customName;
            notifyChanged();
        }
    }

    @Nullable
    public String getDisplayName() {
        // A favorite's custom name wins even when it is null, which hides this link's own
        // customName.
        return favorite != null ? favorite.customName : customName;
    }

    /**
     * Notifies onNameChanged only on a real change, but always copies the name into the favorite.
     */
    public void setName(String name) {
        if (!TextUtils.equals(this.placeName, name)) {
            placeName = name;
            notifyChanged();
        }

        if (favorite != null) {
            favorite.name = name;
        }
    }

    public void setHref(final String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }

    public String getCategoryId() {
        CategoryIfc category = this.category;
        return category != null ? category.getId() : null;
    }

    @Override
    public String getIconUrl() {
        return iconUri == null ? null : iconUri.toString();
    }

    /**
     * A null Uri resets the icon to the default-icon sentinel instead of clearing it.
     */
    public void setIconUri(final Uri uri) {
        setIconUriString(uri != null ? uri.toString() : "DEFAULT_ICON");
    }

    public void setIconUriString(final String uri) {
        // Null or empty strings are ignored, so iconUri keeps its previous value.
        if (uri != null && !uri.isEmpty()) {
            iconUri = Uri.parse(uri);
        }
    }

    /**
     * Prefers the bounding-box centre and falls back to the coordinate, the reverse of
     * getPosition.
     */
    public GeoCoordinate getCenterPosition() {
        final GeoBoundingBox box = placeData.getBoundingBox();
        if (box != null) {
            return box.getCenter();
        }
        return placeData.getCoordinate();
    }

    @Override
    @Nullable
    public GeoCoordinate getPosition() {
        // An invalid coordinate is skipped in favour of the bounding-box centre; without a box the
        // result is null.
        GeoCoordinate position = placeData.getCoordinate();
        if (position != null && position.isValid()) {
            return position;
        }
        final GeoBoundingBox box = placeData.getBoundingBox();
        if (box != null) {
            return box.getCenter();
        }
        return null;
    }

    @Override
    public GeoBoundingBox getBoundingBox() {
        return placeData.getBoundingBox();
    }

    @Override
    public void setBoundingBox(GeoBoundingBox boundingBox) {
        placeData.setBoundingBox(boundingBox);
    }

    @Override
    public void setPosition(GeoCoordinate position) {
        // Every position listener is told, including PlaceLinkListener instances, since those are
        // also in positionListeners.
        Extras.Location.setCoordinate(placeData.m_location, position);
        for (MapObjectData.DataChangedListener l : positionListeners) {
            l.onPositionChanged(position);
        }
    }

    @Override
    @Nullable
    public CategoryIfc getCategory() {
        return category;
    }

    @Override
    public String getVicinity() {
        return addressText;
    }

    /**
     * A link made from a location is no search result: it has no distance from a search centre
     * (0), no references to other catalogs, is never sponsored, and is a place.
     */
    @Override
    public double getDistance() {
        return 0;
    }

    @Override
    @Nullable
    public String getReference(String catalogId) {
        return null;
    }

    @Override
    public boolean isSponsored() {
        return false;
    }

    @Override
    public DiscoveryResult.ResultType getResultType() {
        return DiscoveryResult.ResultType.PLACE;
    }

    /**
     * A link counts as an address when it has no category (a reverse geocoded position) or one of
     * the address-like {@link #placeTypes}.
     */
    public boolean isAddress() {
        // A null category id, as on a plain reverse-geocoded position, counts as an address.
        final String categoryId = getCategoryId();
        return categoryId == null || placeTypes.contains(categoryId);
    }

    public boolean hasCountryCode() {
        return address != null && !TextUtils.isEmpty(address.getCountryCode());
    }

    public void setIsTransient(boolean isTransient) {
        m_isTransient = isTransient;
    }

    public boolean isTransient() {
        return m_isTransient;
    }

    public boolean isFavorite() {
        return favorite != null;
    }

    /**
     * Only onNameChanged is fired; address and favorite changes have their own notifications.
     */
    public final void notifyChanged() {
        for (PlaceLinkListener listener : linkListeners) {
            listener.onNameChanged();
        }
    }

    public void setFavorite(@Nullable favoritePlace newValue) {
        // notify only when the favorite actually changes
        if (favorite == null && newValue != null || favorite != null && !favorite.equals(newValue)) {
            favorite = newValue;
            for (PlaceLinkListener listener : linkListeners) {
                listener.onFavoriteChanged();
            }
        }
    }

    /**
     * Builds a link from a coordinate with an optional address, access points and title. Without
     * a title, the name and address text are split from the formatted address.
     */
    public static class Builder {
        @NonNull
        private final Context m_context;
        @Nullable
        private GeoCoordinate m_coordinate;
        @Nullable
        private Address m_address;
        @Nullable
        private List<NavigationPosition> m_accessPoints;
        @Nullable
        private String m_title;
        @Nullable
        private GeoBoundingBox m_boundingBox;

        public Builder(@NonNull final Context context) {
            m_context = context;
        }

        public Builder setCoordinate(@Nullable final GeoCoordinate coordinate) {
            m_coordinate = coordinate;
            return this;
        }

        public Builder setCoordinate(final double latitude, final double longitude) {
            return setCoordinate(new GeoCoordinate(latitude, longitude));
        }

        public Builder setAddress(@Nullable final Address address) {
            m_address = address;
            return this;
        }

        public Builder setAccessPoints(@Nullable final List<NavigationPosition> accessPoints) {
            m_accessPoints = accessPoints;
            return this;
        }

        public Builder setTitle(@Nullable final String title) {
            m_title = title;
            return this;
        }

        public Builder setBoundingBox(@Nullable final GeoBoundingBox boundingBox) {
            m_boundingBox = boundingBox;
            return this;
        }

        @NonNull
        public LocationPlaceLink build() {
            final LocationPlaceLink link = new LocationPlaceLink();
            // Place data is set first, so the share Uri is built from the coordinate before
            // anything else.
            link.setPlaceData(m_coordinate != null ? new Location(m_coordinate) : new Location());
            link.updateRoadPosition(m_accessPoints);
            if (m_boundingBox != null) {
                link.setBoundingBox(m_boundingBox);
            }
            if (m_address != null) {
                link.setAddress(m_address);
            }
            // Without a title, name and address text come from splitAddress. With a title, the
            // full formatted address, or "" when there is none, becomes the address text.
            if (TextUtils.isEmpty(m_title)) {
                splitAddress(m_context, m_address).applyTo(link);
            } else {
                link.setName(m_title);
                link.setAddressText(
                        Strings.nullToEmpty(AddressFormatter.createAddressString(m_context, m_address)));
            }
            return link;
        }
    }

    public enum RequestState {
        NOT_STARTED,
        IN_PROGRESS,
        DONE
    }

    public void setUsePlaceDetailsAttributesForScbeFavorite(@NonNull final PlaceIfc source, @NonNull final Context context) {
        // The details link comes from the factory and receives this link's foreign id object, so
        // toFavoritePlace exports the details together with the same foreign id.
        linkedPlace = new LocationPlaceLinkFactory(context).fromPlace(source);
        linkedPlace.foreignId = foreignId;
    }

    public Bitmap renderIcon(Context context) {
        final PlaceIconStorage sizeProvider = new PlaceIconStorage(context);
        // Looks up the list-size bitmap for the icon URL, passing the favorite state so favorites
        // can be drawn differently.
        return sizeProvider.getBitmap(getIconUrl(), PlaceIconStorage.Usage.LIST, isFavorite());
    }

    public void copyRoadPositionFrom(@NonNull final LocationPlaceLink resultLink) {
        // Without a road position on the other link, one is derived from its access points; an
        // invalid road position there leaves ours untouched.
        if (resultLink.roadPosition == null) {
            updateRoadPosition(resultLink.placeData.getAccessPoints());
        } else if (resultLink.roadPosition.isValid()) {
            roadPosition = resultLink.roadPosition;
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    public void updateAddress(
            @NonNull Context context,
            @NonNull Extras.RequestCreator.ConnectivityMode connectivityModeContainer,
            @NonNull Address address) {
        Extras.Location.setAddress(placeData.m_location, address);
        this.address = address;
        // A resolvable link keeps its name and only gets new address text. Otherwise both name and
        // address text come from splitting the address.
        if (isResolvable(context.getResources(), connectivityModeContainer)) {
            setAddressText(AddressFormatter.createAddressString(context, this.address));
        } else {
            AddressParts addrParts = splitAddress(context, this.address);
            addrParts.applyTo(this);
        }
    }

    public void resolveAddress(
            @NonNull final Context context,
            @NonNull final Extras.RequestCreator.ConnectivityMode connectivityMode,
            @Nullable final ResultListener<Address> listener) {
        requestState = RequestState.IN_PROGRESS;
        // getPosition may be null for a link with no coordinate or box; the resolver receives it
        // as is.
        ErrorCode errorCode = new LocationPlaceLinkResolver(context, connectivityMode).execute(getPosition(),
                (resultLink, resultCode) -> {
                    requestState = RequestState.DONE;
                    // The processor updates this link before the listener runs, so the listener
                    // receives the address field as it stands after processing.
                    new ReverseGeocodeResultProcessor(context, this).processReverseGeocodeResult(resultCode, resultLink, connectivityMode);
                    if (listener != null) {
                        listener.onCompleted(address, resultCode);
                    }
                });
        // An immediate failure from execute is reported with a null address and that error code.
        if (errorCode != ErrorCode.NONE && listener != null) {
            listener.onCompleted(null, errorCode);
        }
    }
}
