/*
 * Collects extra place details (opening hours, phone numbers, emails, websites, images and image
 * paging info) and serializes them to the JSONObject that PlaceData.toJson nests. Images arrive as
 * ImageMedia and are converted to PlaceDetailImageData by setImages, which appends rather than
 * replaces, so successive batches accumulate. toJson writes each list whenever it is non-null,
 * even if empty, always writes the image count, and skips empty strings.
 */
package com.here.components.sap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.ImageMedia;
import com.here.utils.annotations.SuppressFBWarnings;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceDetailData {
    @NonNull
    public static final String OPENING_HOURS_KEY = "openingHours";
    @NonNull
    public static final String CONTACT_DETAIL_TYPE_PHONE = "phone";
    @NonNull
    public static final String PHONE_NUMBERS_KEY = "phoneNumbers";
    @NonNull
    public static final String CONTACT_DETAIL_TYPE_WWW = "www";
    @NonNull
    public static final String WEBSITES_KEY = "websites";
    @NonNull
    public static final String CONTACT_DETAIL_TYPE_EMAIL = "email";
    @NonNull
    public static final String EMAILS_KEY = "emails";
    @NonNull
    public static final String CONTACT_DETAIL_TYPE_WEBSITE = "website";
    @NonNull
    public static final String IMAGES_KEY = "images";
    @NonNull
    public static final String EXTENDED_ATTR_OPENING_HOURS = "openingHours";
    @NonNull
    public static final String IMAGE_COUNT_KEY = "imageCount";
    @NonNull
    public static final String NEXT_IMAGE_PAGE_KEY = "nextImagePageUrl";

    /**
     * Written as openingHours only when non-empty.
     */
    @Nullable
    public String m_openingHours;

    @Nullable
    public List<String> m_phoneNumbers;
    @Nullable
    public List<String> m_emails;
    @Nullable
    public List<URI> m_websites;

    @Nullable
    public List<PlaceDetailImageData> m_images;

    /**
     * Written as imageCount on every toJson call, even when 0; it is set separately from m_images,
     * so it need not equal the list size.
     */
    public int m_availableImages = 0;
    /**
     * Written only when non-empty.
     */
    @Nullable
    public String m_nextImagePageUrl;

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    @NonNull
    public JSONObject toJson() throws JSONException {
        final JSONObject result = new JSONObject();

        final String openingHours = getOpeningHours();
        if (!TextUtils.isEmpty(openingHours)) {
            result.put(OPENING_HOURS_KEY, openingHours);
        }

        final JSONArray phoneNumbers = new JSONArray();
        if (getPhoneNumbers() != null) {
            for (final String number : getPhoneNumbers()) {
                phoneNumbers.put(number);
            }
            result.put(PHONE_NUMBERS_KEY, phoneNumbers);
        }

        final JSONArray websites = new JSONArray();
        if (getWebsites() != null) {
            for (final URI webAddress : getWebsites()) {
                websites.put(webAddress.toString());
            }
            result.put(WEBSITES_KEY, websites);
        }

        final JSONArray emails = new JSONArray();
        if (getEmails() != null) {
            for (final String address : getEmails()) {
                emails.put(address);
            }
            result.put(EMAILS_KEY, emails);
        }

        final JSONArray images = new JSONArray();
        if (getImages() != null) {
            for (final PlaceDetailImageData image : getImages()) {
                images.put(image.toJson());
            }
            result.put(IMAGES_KEY, images);
        }

        // Unconditional, unlike every other key here.
        result.put(IMAGE_COUNT_KEY, getAvailableImages());

        final String nextImagesUrl = getNextImagePageUrl();
        if (!TextUtils.isEmpty(nextImagesUrl)) {
            result.put(NEXT_IMAGE_PAGE_KEY, nextImagesUrl);
        }

        return result;
    }

    @NonNull
    public int getAvailableImages() {
        return m_availableImages;
    }

    @Nullable
    public List<String> getEmails() {
        return m_emails;
    }

    @Nullable
    public List<PlaceDetailImageData> getImages() {
        return m_images;
    }

    @Nullable
    public String getNextImagePageUrl() {
        return m_nextImagePageUrl;
    }

    @Nullable
    public String getOpeningHours() {
        return m_openingHours;
    }

    @Nullable
    public List<String> getPhoneNumbers() {
        return m_phoneNumbers;
    }

    @Nullable
    public List<URI> getWebsites() {
        return m_websites;
    }

    public void setAvailableImages(@NonNull final int availableImages) {
        this.m_availableImages = availableImages;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * in toJson.
     */
    public void setEmails(@NonNull final List<String> _emails) {
        this.m_emails = _emails;
    }

    // Appends to the images already collected
    public void setImages(@NonNull final List<ImageMedia> _images) {
        // The list is created on the first call only; two calls with 10 and then 5 images leave 15
        // entries.
        if (this.m_images == null) {
            this.m_images = new ArrayList<>();
        }

        // Each ImageMedia is converted immediately, which also resolves its 360 by 360 image URL.
        for (final ImageMedia media : _images) {
            final PlaceDetailImageData image = new PlaceDetailImageData(media);
            this.m_images.add(image);
        }
    }

    public void setNextImagePageUrl(@NonNull final String _url) {
        this.m_nextImagePageUrl = _url;
    }

    public void setOpeningHours(@NonNull final String _openingHours) {
        this.m_openingHours = _openingHours;
    }

    public void setPhoneNumbers(@NonNull final List<String> _phoneNumbers) {
        this.m_phoneNumbers = _phoneNumbers;
    }

    public void setWebsites(@NonNull final List<URI> _websites) {
        this.m_websites = _websites;
    }

}
