/*
 * Describes a venue as a place link by adding a venue id, an optional content id and a space count
 * to LocationPlaceLink. fromVenue always fills in the position and bounds from an engine Venue,
 * and adds the name, address, category, request, content id and space count only when the venue
 * has content. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order, after the superclass part, so that CREATOR can rebuild a link. equals and hashCode both
 * cover the superclass state plus venueId and contentId; spaceCount is left out of both.
 */
package com.here.mapcanvas.mapobjects;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.UnintializedMapEngineException;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.Category;
import com.here.android.mpa.venues3d.Content;
import com.here.android.mpa.venues3d.Level;
import com.here.android.mpa.venues3d.Venue;
import com.here.components.data.LocationPlaceLink;


import com.here.components.data.Location;
import android.util.Log;

import org.apache.commons.lang3.builder.HashCodeBuilder;

import java.util.Objects;

/**
 * VenuePlaceLink includes information of a venue.
 */
public class VenuePlaceLink extends LocationPlaceLink {

    public static final String TAG = VenuePlaceLink.class.getSimpleName();

    @NonNull
    public String venueId;

    /**
     * Null when the venue had no content; getPlaceIdOrForeign returns this value.
     */
    @Nullable
    public String contentId;

    /**
     * Sum of sorted spaces over all levels, set by fromVenue; it stays 0 when the venue has no
     * content.
     */
    public int spaceCount;

    /**
     * Creates an VenuePlaceLink instance from android.os.Parcel.
     * @param source Parcel to deserialize VenuePlaceLink from.
     */
    public VenuePlaceLink(Parcel source) {
        // The superclass reads its part first, and the reads below must follow the order
        // writeToParcel uses: venueId, contentId, spaceCount.
        super(source);

        venueId = source.readString();
        contentId = source.readString();
        spaceCount = source.readInt();
    }

    /**
     * Creates an instance of VenuePlaceLink with venue id.
     *
     * @param venueId Id of venue.
     */
    public VenuePlaceLink(@NonNull String venueId) {
        this.venueId = venueId;
    }

    /**
     * Creates an instance from venue.
     *
     * @param context Context to get resources.
     * @param venue Venue to get information.
     * @return The instance of VenuePlaceLink.
     */
    @NonNull
    public static VenuePlaceLink fromVenue(@NonNull Context context, @NonNull Venue venue) {
        VenuePlaceLink link = new VenuePlaceLink(venue.getId());

        Location placeData = new Location(venue.getCenter());
        link.setPlaceData(placeData);
        GeoBoundingBox boundingBox = venue.getBoundingBox();
        link.placeData.setBoundingBox(boundingBox);

        // Without content, the link carries only the venue id, center and bounding box, and every
        // other field keeps its default.
        Content content = venue.getContent();
        if (content == null) {
            return link;
        }

        link.setName(content.getName());

        Address address = content.getAddress();
        if (address != null) {
            link.placeData.setAddress(address);
            link.address = address;
            // The full address goes to placeData and the address field, but only the secondary
            // part of the split address becomes the address text.
            link.setAddressText(LocationPlaceLink.splitAddress(context, address).secondary);
        }

        link.category = com.here.components.data.Category.fromPlaceCategoryId(content.getPlaceCategoryId());
        link.setRequest(Extras.RequestCreator.createVenuesRequest(
                Extras.RequestCreator.VenuesType.CONTENT, content.getContentId()));
        link.contentId = content.getContentId();

        // Sums spaces over every level; for example, levels with 3 and 5 sorted spaces give
        // spaceCount 8.
        int spaceCount = 0;
        for (Level level : venue.getLevels()) {
            spaceCount += level.getSortedSpaces().size();
        }
        link.spaceCount = spaceCount;

        return link;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }

        if (!(otherObject instanceof VenuePlaceLink)) {
            return false;
        }

        if (!super.equals(otherObject)) {
            return false;
        }

        VenuePlaceLink other = (VenuePlaceLink) otherObject;

        // Two null contentIds count as equal through Objects.equals, while venueId is compared
        // directly.
        return !(!venueId.equals(other.venueId)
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
        // Only venueId and contentId are added on top of the superclass hash, matching the fields
        // equals compares, so equal links hash alike.
        hashBuilder.append(venueId);
        hashBuilder.append(contentId);
        return hashBuilder.toHashCode();
    }

    /**
     * Prefers a localized category name from resources, then the engine's
     * category name, and falls back to the category id itself.
     */
    @Nullable
    public static String getCategoryName(@NonNull Context context, @NonNull String categoryId) {
        // Dashes are turned into underscores to form a resource name; for example, id shop-food is
        // looked up as string loc_venue_cat_shop_food.
        String categoryIdWithoutDash = categoryId.replace('-', '_');
        int resourceId = context.getResources().getIdentifier(
                "loc_venue_cat_" + categoryIdWithoutDash,
                "string",
                context.getPackageName());

        String categoryName = null;
        // getIdentifier gives 0 when no such string resource exists, and in that case the resource
        // read is skipped.
        if (resourceId != 0) {
            categoryName = context.getResources().getString(resourceId);
        }

        if (categoryName == null) {
            try {
                Category category = Extras.RequestCreator.fetchCategory(categoryId);
                // An engine category with an empty name is ignored, so the code falls through to
                // the raw id.
                if (category != null && !TextUtils.isEmpty(category.getName())) {
                    return category.getName();
                }

            } catch (UnintializedMapEngineException e) {
                Log.w(TAG, "Engine issue in class 3");
            }
            // The last resort is the id as given, dashes kept, for example shop-food.
            categoryName = categoryId;
        }
        return categoryName;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild links from a Parcel through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<VenuePlaceLink> CREATOR
            = new Parcelable.Creator<VenuePlaceLink>() {
        @Override
        public VenuePlaceLink createFromParcel(Parcel source) {
            return new VenuePlaceLink(source);
        }

        @Override
        public VenuePlaceLink[] newArray(int size) {
            return new VenuePlaceLink[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order mirrors the Parcel constructor's read order; changing one without the other
        // shifts every later field.
        super.writeToParcel(dest, flags);

        dest.writeString(venueId);
        dest.writeString(contentId);

        dest.writeInt(spaceCount);
    }

    public String getVenueId() {
        return venueId;
    }
}
