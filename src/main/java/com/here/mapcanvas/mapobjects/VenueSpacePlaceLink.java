/*
 * Describes one space inside a venue as a place link, adding venue and space ids, an optional
 * content id, the venue name, floor number and synonym, and a stored position to
 * LocationPlaceLink. fromVenueIdAndSpace builds the link from an engine Space. It always sets the
 * position, bounds, floor data and an address text made from the floor and venue name, while the
 * name, address, category, request, content id and icon come only from the space's content. When
 * present, the stored position and icon take the place of the superclass position and rendered
 * icon. The Parcel constructor and writeToParcel share one field order, and equals and hashCode
 * both cover the superclass state plus spaceId, venueId and contentId.
 */
package com.here.mapcanvas.mapobjects;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.venues3d.Content;
import com.here.android.mpa.venues3d.Space;
import com.here.android.mpa.venues3d.Venue;
import com.here.components.data.LocationPlaceLink;

import com.here.components.data.Category;
import com.here.components.data.Location;
import com.here.utils.Preconditions;

import org.apache.commons.lang3.builder.HashCodeBuilder;

import java.util.Objects;

/**
 * VenueSpacePlaceLink includes information of a venue space.
 */
public class VenueSpacePlaceLink extends LocationPlaceLink {

    @NonNull
    public String venueId;

    @NonNull
    public String spaceId;

    @Nullable
    public String contentId;

    /**
     * venueName, floorNumber and floorSynonym are copied from the space by fromVenueIdAndSpace and
     * are not compared by equals.
     */
    public String venueName;

    public int floorNumber;

    public String floorSynonym;

    /**
     * Null unless it was set from the space center or read from a Parcel; getPosition falls back
     * to the superclass position when it is null.
     */
    @Nullable
    public GeoCoordinate position;

    /**
     * Creates an VenueSpacePlaceLink instance from android.os.Parcel.
     * @param source Parcel to deserialize VenueSpacePlaceLink from.
     */
    public VenueSpacePlaceLink(Parcel source) {
        super(source);

        venueId = source.readString();
        spaceId = source.readString();
        contentId = source.readString();
        venueName = source.readString();
        floorNumber = source.readInt();
        floorSynonym = source.readString();
        // A flag of 1 means three doubles follow (latitude, longitude, altitude); any other value
        // leaves position null and nothing more is read.
        boolean hasPosition = source.readInt() == 1;
        if (hasPosition) {
            position = new GeoCoordinate(
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble());
        }
    }

    /**
     * Creates an instance of VenueSpacePlaceLink with venue id, space id and content id.
     *
     * @param venueId Id of venue.
     * @param spaceId Id of the space inside the venue.
     * @param contentId Id of contents of venue.
     */
    public VenueSpacePlaceLink(@NonNull String venueId, @NonNull String spaceId,
                               @Nullable String contentId) {
        this.venueId = venueId;
        this.spaceId = spaceId;
        this.contentId = contentId;
    }

    /**
     * Creates an VenueSpacePlaceLink with context and venue id and space.
     *
     * @param context Context to get resources.
     * @param venueId Id of venue.
     * @param space Space to get information.
     * @return VenueSpacePlaceLink with venue id and space.
     */
    public static VenueSpacePlaceLink fromVenueIdAndSpace(@NonNull Context context,
                                                          @NonNull String venueId,
                                                          @NonNull Space space) {
        Content venueContent = space.getContent();
        // Content on a space is optional; without it the link starts with a null contentId.
        String contentId = venueContent == null ? null : venueContent.getContentId();
        VenueSpacePlaceLink placeLink = new VenueSpacePlaceLink(venueId, space.getId(), contentId);

        GeoCoordinate coordinate = space.getCenter();
        Location placeData = new Location(coordinate);
        Preconditions.checkNotNull(coordinate);
        placeData.setCoordinate(coordinate);
        // The center is also kept in position, so getPosition returns it directly.
        placeLink.position = coordinate;

        placeLink.setPlaceData(placeData);
        GeoBoundingBox boundingBox = space.getBoundingBox();
        placeLink.placeData.setBoundingBox(boundingBox);

        placeLink.venueName = space.getVenueName();
        placeLink.floorNumber = space.getFloorNumber();
        placeLink.floorSynonym = space.getFloorSynonym();

        String floorIdentifier = space.getFloorSynonym();
        String venueName = space.getVenueName();

        // Joins a localized floor label and the venue name with a blank line. For example, synonym
        // 2 and venue Mall give the floor label for 2, then two newlines, then Mall; with only a
        // venue name the text is just Mall, and with neither it is empty.
        StringBuilder addressText = new StringBuilder();
        if (!TextUtils.isEmpty(floorIdentifier)) {
            addressText.append(context.getResources().getString(
                    R.string.map_venue_floor_name, floorIdentifier));
        }

        if (!TextUtils.isEmpty(venueName)) {
            if (addressText.length() > 0) {
                addressText.append("\n\n");
            }
            addressText.append(venueName);
        }

        String text = addressText.toString();
        // The same text is set as both the address and the address text, so a space without
        // content still carries its floor and venue.
        placeLink.setAddress(new Address().setText(text));
        placeLink.setAddressText(text);

        // Without content, the link keeps no name, category, request or icon.
        if (venueContent == null) {
            return placeLink;
        }

        // The icon is fetched only when content exists, and it is kept for renderIcon.
        Bitmap iconImg = space.getIcon(context);

        placeLink.setName(venueContent.getName());

        Address address = venueContent.getAddress();
        // The content address replaces the address object built above, but the floor-and-venue
        // address text set earlier stays.
        if (address != null) {
            placeLink.placeData.setAddress(address);
            placeLink.address = address;
        }

        placeLink.category =
                Category.fromPlaceCategoryId(venueContent.getPlaceCategoryId());
        placeLink.setRequest(Extras.RequestCreator.createVenuesRequest(
                Extras.RequestCreator.VenuesType.CONTENT, venueContent.getContentId()));
        placeLink.contentId = venueContent.getContentId();
        placeLink.icon = iconImg;
        return placeLink;
    }

    /**
     * Creates an VenueSpacePlaceLink with context and venue and space.
     *
     * @param context Context to get resources.
     * @param venue Venue to get information.
     * @param space Space to get information.
     * @return VenueSpacePlaceLink with venue and space.
     */
    public static VenueSpacePlaceLink fromVenueAndSpace(@NonNull Context context,
                                                        @NonNull Venue venue,
                                                        @NonNull Space space) {
        return fromVenueIdAndSpace(context, venue.getId(), space);
    }

    @Override
    public boolean hasCountryCode() {
        // True whenever an address object is set, without looking at what it holds.
        return address != null;
    }

    @Override
    public Bitmap renderIcon(Context context) {
        // Uses the space icon captured by fromVenueIdAndSpace, and otherwise the superclass
        // rendering.
        return icon == null ? super.renderIcon(context) : icon;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }

        if (!(otherObject instanceof VenueSpacePlaceLink)) {
            return false;
        }

        if (!super.equals(otherObject)) {
            return false;
        }

        VenueSpacePlaceLink other = (VenueSpacePlaceLink) otherObject;

        // venueName, floor data and position are ignored here, and two null contentIds count as
        // equal.
        return !(!spaceId.equals(other.spaceId)
                || !Objects.equals(venueId, other.venueId)
                || !Objects.equals(contentId, other.contentId));
    }

    /**
     * Gets place ID for this PlaceLink.
     *
     * @return PlaceLink ID.
     */
    @Override
    @Nullable
    public String getPlaceIdOrForeign() {
        return contentId;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hashBuilder = new HashCodeBuilder(3797, 2203);
        int superHashCode = super.hashCode();
        // Mixes in the superclass hash code before the own fields.
        hashBuilder.appendSuper(superHashCode);
        // Adds exactly the three ids that equals compares on top of the superclass hash, so equal
        // links hash alike.
        hashBuilder.append(spaceId);
        hashBuilder.append(venueId);
        hashBuilder.append(contentId);
        return hashBuilder.toHashCode();
    }

    @Override
    public String toString() {
        // Gives, for example, VenueSpacePlaceLink (venue id v1, space id s1, name Cafe).
        return String.format("%s (venue id %s, space id %s, name %s)",
                VenueSpacePlaceLink.class.getSimpleName(),
                venueId,
                spaceId,
                getName()
        );
    }

    @Override
    public GeoCoordinate getPosition() {
        // The stored space center takes priority, and the superclass position is used only when
        // none was stored.
        return position == null ? super.getPosition() : position;
    }

    public static final Parcelable.Creator<VenueSpacePlaceLink> CREATOR
            = new Parcelable.Creator<VenueSpacePlaceLink>() {
        @Override
        public VenueSpacePlaceLink createFromParcel(Parcel source) {
            return new VenueSpacePlaceLink(source);
        }

        @Override
        public VenueSpacePlaceLink[] newArray(int size) {
            return new VenueSpacePlaceLink[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // After the superclass part, the order must match the Parcel constructor: venueId,
        // spaceId, contentId, venueName, floorNumber, floorSynonym, then the position flag.
        super.writeToParcel(dest, flags);

        dest.writeString(venueId);
        dest.writeString(spaceId);
        dest.writeString(contentId);
        dest.writeString(venueName);
        dest.writeInt(floorNumber);
        dest.writeString(floorSynonym);
        // A 0 flag marks no position, while 1 is followed by latitude, longitude and altitude in
        // that order.
        if (position == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeDouble(position.getLatitude());
            dest.writeDouble(position.getLongitude());
            dest.writeDouble(position.getAltitude());
        }
    }

    public String getVenueId() {
        return venueId;
    }

    public String getSpaceId() {
        return spaceId;
    }
}
