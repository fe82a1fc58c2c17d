/*
 * Derives contact details, a share URL and the place link from a ResultSet. buildContactInfo reads
 * the place's contact entries and its openingHours extended attributes into a ContactInfo, and
 * hasContent reuses it to test for any entry. setResultSet stores all three values even when they
 * are empty. It then notifies a change if any contact entry exists and invalidates otherwise.
 * hasPosition and isCollectible answer from the stored place link.
 */
package com.here.placedetails.modules;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.ExtendedAttribute;
import com.here.components.data.ContactDetailIfc;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.PlaceImpl;
import com.here.components.data.PlaceIfc;
import com.here.components.network.HereShareUri;
import com.here.components.utils.Strings;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;
import com.here.mapcanvas.mapobjects.VenueSpacePlaceLink;
import com.here.placedetails.datalayer.ResultSet;

import java.util.List;

public class ContactInfoModuleData extends AbsModuleData {

    @Nullable
    public LocationPlaceLink placeLink;

    @NonNull
    public ContactInfo contactInfo = ContactInfo.createEmptyContactInfo();

    @NonNull
    public static ContactInfo buildContactInfo(final @Nullable ResultSet resultSet) {
        if (resultSet == null) {
            return ContactInfo.createEmptyContactInfo();
        }
        final PlaceIfc place = resultSet.getPlace();
        if (place == null) {
            return ContactInfo.createEmptyContactInfo();
        }
        ContactInfo.Builder builder = new ContactInfo.Builder();
        // Casts to PlaceImpl, so another PlaceIfc implementation throws ClassCastException.
        final PlaceImpl placeImpl = (PlaceImpl) place;
        for (ContactDetailIfc attribute : placeImpl.getContacts()) {
            final String type = attribute.getType();
            // Types are matched ignoring case, and any type other than email, phone, www or
            // website is skipped.
            if (type.equalsIgnoreCase("email")) {
                builder.addEmailAddress(attribute.getValue());
            } else if (type.equalsIgnoreCase("phone")) {
                builder.addPhoneNumber(attribute.getValue());
            } else if (type.equalsIgnoreCase("www") || type.equalsIgnoreCase("website")) {
                String url = attribute.getValue();
                if (Uri.parse(url).isRelative()) {
                    url = "http://" + url;
                }
                builder.addUrl(url);
            }
        }
        final List<ExtendedAttribute> extendedAttributeList = placeImpl.getExtendedAttributes();
        if (extendedAttributeList != null) {
            for (ExtendedAttribute ext : extendedAttributeList) {
                // Only attributes whose id is exactly openingHours contribute, each as one entry.
                // A null or empty text is dropped by the builder.
                if (ext.getId().equals("openingHours")) {
                    builder.addOpeningHour(ext.getText());
                }
            }
        }
        return builder.build();
    }

    @Override
    public void setResultSet(@Nullable final ResultSet resultSet) {
        // The place link and share URL are stored before notifying, even when there is no contact
        // info, so the getters reflect the latest result after an invalidation too.
        placeLink = resultSet != null ? resultSet.getPlaceLink() : null;
        this.contactInfo = buildContactInfo(resultSet);
        PlaceIfc place = resultSet != null ? resultSet.getPlace() : null;
        // Without a place the share URL is the empty string rather than null.
        this.shareUrl = Strings.nullToEmpty(place != null ? HereShareUri.createSharePlaceUri(place).toString() : null);
        if (!contactInfo.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }
    }

    public static boolean hasContent(@Nullable final ResultSet resultSet) {
        return !buildContactInfo(resultSet).isEmpty();
    }

    @NonNull
    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    @Nullable
    public LocationPlaceLink getPlaceLink() {
        return placeLink;
    }

    @NonNull
    public String shareUrl = "";

    @NonNull
    public String getShareUrl() {
        return shareUrl;
    }

    public boolean hasPosition() {
        // True only when a place link exists and its position is non-null and valid.
        return getPlaceLink() != null && getPlaceLink().getPosition() != null &&
                getPlaceLink().getPosition().isValid();
    }

    /**
     *
     * @return whether or not a place can be added to a collection
     */
    public boolean isCollectible() {
        // With no place link the place counts as collectible, while venue and venue space links
        // are excluded.
        return placeLink == null
            || (!(placeLink instanceof VenueSpacePlaceLink)
            && !(placeLink instanceof VenuePlaceLink));
    }
}
