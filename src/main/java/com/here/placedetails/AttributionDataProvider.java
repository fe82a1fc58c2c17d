/*
 * Builds attribution data for one gallery image and hands it to a photo gallery listener.
 * updateAttributionData is the entry point: it skips images with no supplier and turns the
 * supplier's icon address into a URL. With a URL it loads the icon through the image store and
 * reports from that callback; without one it reports at once with no icon. fireAttributionData
 * fills the attribution from the supplier, the via link and the user, except for images whose
 * supplier id is "here", which get only a fixed localized text.
 */
package com.here.placedetails;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.ImageMedia;
import com.here.android.mpa.search.SupplierLink;
import com.here.android.mpa.search.ViaLink;
import com.here.components.imagestore.ImageStore;
import com.here.components.placedetails.R;
import com.here.placedetails.photogallery.AttributionData;
import com.here.placedetails.photogallery.PhotoGalleryAdapter;

import java.net.MalformedURLException;
import java.net.URL;

public class AttributionDataProvider {
    @NonNull public final Context m_context;
    @NonNull public final ImageStore m_imageStore;

    public static final String LOG_TAG = "AttributionDataProvider";

    public AttributionDataProvider(@NonNull Context context,
            @NonNull ImageStore imageStore) {
        m_context = context;
        m_imageStore = imageStore;
    }

    /**
     * Returns null instead of throwing when the icon string can't be parsed as a URL, so the
     * caller falls back to reporting without an icon.
     */
    @Nullable
    public static URL getIconUrl(@NonNull SupplierLink supplierLink) {
        try {
            return new URL(supplierLink.getIconUrl());
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public void fireAttributionData(int index, @NonNull ImageMedia imageMedia,
            @Nullable BitmapDrawable iconDrawable,
            @NonNull PhotoGalleryAdapter.Listener listener) {
        // supplier is dereferenced without a check; updateAttributionData only calls this after
        // confirming the supplier is non-null.
        final SupplierLink supplier = imageMedia.getSupplier();
        final ViaLink via = imageMedia.getVia();

        AttributionData attribution = new AttributionData();
        attribution.drawable = iconDrawable;

        // Putting the literal first means a null supplier id doesn't throw and takes the
        // non-"here" branch.
        if (!"here".equals(supplier.getId())) {
            attribution.text = supplier.getTitle();
            // The website URL and user name stay null when the image has no via link or no user.
            attribution.websiteUrl = (null != via) ? via.getUrl() : null;
            attribution.userName = (null != imageMedia.getUser()) ? imageMedia.getUser().getName() : null;

        } else {
            // images supplied by HERE get an anonymous attribution
            attribution.text = m_context.getString(R.string.pd_placedetails_anonymousattribution);
        }

        listener.attributionDataUpdated(index, attribution);
    }

    public void updateAttributionData(@NonNull final ImageMedia imageMedia, final int index,
            @NonNull final PhotoGalleryAdapter.Listener listener) {
        final SupplierLink supplierLink = imageMedia.getSupplier();
        // An image without a supplier produces no callback at all, so the listener never hears
        // about that index.
        if (null == supplierLink) {
            return;
        }

        final URL iconUrl = getIconUrl(supplierLink);
        if (null != iconUrl) {
            // The listener is invoked from the image store's completion callback with whatever
            // drawable it delivers, possibly null.
            m_imageStore.loadImage(iconUrl, iconDrawable -> {
                fireAttributionData(index, imageMedia, iconDrawable, listener);
            });
        } else {
            fireAttributionData(index, imageMedia, null, listener);
        }
    }
}
