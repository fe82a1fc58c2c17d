/*
 * Mutable holder for a place's phone numbers, websites, emails, images, next-images link and
 * opening hours, filled through setters. toJson turns the set fields into a JSONObject. A null
 * list or link is left out rather than written as empty. Empty opening hours or an empty link
 * string are also left out.
 */
package com.here.components.sap;

import android.text.TextUtils;

import com.here.android.mpa.search.ImageMedia;

import java.net.URI;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that represents data about a place.
 */
public class PlaceDataDetail {
    /**
     * Key names in the object built by toJson. OPENING_HOURS_KEY has the same text as
     * EXTENDED_ATTR_OPENING_HOURS.
     */
    private static final String PHONE_NUMBERS_KEY = "phoneNumbers";
    private static final String WEBSITES_KEY = "websites";
    private static final String EMAILS_KEY = "emails";
    private static final String IMAGES_KEY = "images";
    private static final String NEXT_IMAGES_KEY = "nextImagesLink";
    private static final String OPENING_HOURS_KEY = "openingHours";

    static final String EXTENDED_ATTR_OPENING_HOURS = "openingHours";

    static final String CONTACT_DETAIL_TYPE_PHONE = "phone";
    static final String CONTACT_DETAIL_TYPE_WEBSITE = "website";
    static final String CONTACT_DETAIL_TYPE_WWW = "www";
    static final String CONTACT_DETAIL_TYPE_EMAIL = "email";

    /**
     * Any of these fields may stay null. toJson then omits the key, while an empty list still
     * produces an empty array.
     */
    private List<String> m_phoneNumbers;
    private List<URI> m_websites;
    private List<String> m_emails;
    private List<ImageMedia> m_images;
    private URI m_nextImagesLink;
    private String m_openingHours;

    public List<String> getPhoneNumbers() {
        return m_phoneNumbers;
    }

    public void setPhoneNumbers(List<String> phoneNumbers) {
        m_phoneNumbers = phoneNumbers;
    }

    public List<URI> getWebsites() {
        return m_websites;
    }

    public void setWebsites(List<URI> websites) {
        m_websites = websites;
    }

    public List<String> getEmails() {
        return m_emails;
    }

    public void setEmails(List<String> emails) {
        m_emails = emails;
    }

    public List<ImageMedia> getImages() {
        return m_images;
    }

    public void setImages(List<ImageMedia> images) {
        m_images = images;
    }

    public URI getNextImagesLink() {
        return m_nextImagesLink;
    }

    public void setNextImagesLink(URI nextImagesLink) {
        m_nextImagesLink = nextImagesLink;
    }

    public String getOpeningHours() {
        return m_openingHours;
    }

    public void setOpeningHours(final String openingHours) {
        m_openingHours = openingHours;
    }

    public JSONObject toJson() throws JSONException {
        JSONArray jsonArray;
        JSONObject result = new JSONObject();

        final String openingHours = this.getOpeningHours();
        // TextUtils.isEmpty is true for both null and "", so neither adds an openingHours key.
        if (!TextUtils.isEmpty(openingHours)) {
            result.put(OPENING_HOURS_KEY, openingHours);
        }

        // A fresh array is made before each list, so no key shares elements with another. With
        // phones ["1","2"] and null websites, the result has phoneNumbers ["1","2"] and no
        // websites key.
        jsonArray = new JSONArray();
        if (this.getPhoneNumbers() != null) {
            for (final String phone : this.getPhoneNumbers()) {
                jsonArray.put(phone);
            }
            result.put(PHONE_NUMBERS_KEY, jsonArray);
        }

        jsonArray = new JSONArray();
        if (this.getWebsites() != null) {
            for (final URI website : this.getWebsites()) {
                // Websites are written as strings from URI.toString, not as nested objects.
                jsonArray.put(website.toString());
            }
            result.put(WEBSITES_KEY, jsonArray);
        }

        jsonArray = new JSONArray();
        if (this.getEmails() != null) {
            for (final String email : this.getEmails()) {
                jsonArray.put(email);
            }
            result.put(EMAILS_KEY, jsonArray);
        }

        jsonArray = new JSONArray();
        if (this.getImages() != null) {
            for (final ImageMedia image : this.getImages()) {
                // Only each image's URL string is kept, and the rest of the ImageMedia data is
                // dropped.
                jsonArray.put(image.getUrl().toString());
            }
            result.put(IMAGES_KEY, jsonArray);
        }

        // The link is written only when the URI is non-null and its string form is non-empty.
        URI nextImagesLink = this.getNextImagesLink();
        if (nextImagesLink != null) {
            String nextImagesLinkString = nextImagesLink.toString();
            if (!TextUtils.isEmpty(nextImagesLinkString)) {
                result.put(NEXT_IMAGES_KEY, nextImagesLinkString);
            }
        }

        return result;
    }
}
