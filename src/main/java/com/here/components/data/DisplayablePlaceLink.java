package com.here.components.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.utils.Preconditions;

import java.text.DecimalFormat;

public class DisplayablePlaceLink extends DisplayableMapObject {
    public @NonNull final Context m_context;
    public Bitmap m_iconBitmap;

    /**
     * Create a placeLink that can display itself as a string.
     *
     * @param context Context used for resources loading.
     * @param placeLink Raw contents of the object.
     */
    public DisplayablePlaceLink(@NonNull Context context, @NonNull LocationPlaceLink placeLink) {
        // The superclass stores placeLink as its data. getMapObjectData casts it back, which holds
        // while only LocationPlaceLink objects are passed to setData.
        super(placeLink);

        // Must be assigned before setContents, which uses it for the address fallback.
        m_context = context;

        // Set title and subtitle.
        setContents(placeLink);
    }

    @SuppressWarnings("MagicNumber")
    public static @NonNull String getDisplayableGeoCoordinate(@Nullable GeoCoordinate position) {
        if ((position != null) && (position.isValid())) {
            // keep the position with limit of 5 decimal places
            DecimalFormat formatter = new DecimalFormat("#.#####");
            return Preconditions.checkNotNull(String.format(
                    "%s, %s", formatter.format(position.getLatitude()), formatter.format(
                            position.getLongitude())));
        } else {
            // An empty string, never null, for a missing or invalid position.
            return "";
        }
    }

    private void setContents(@NonNull LocationPlaceLink placeLink) {
        String title = placeLink.getName();

        if (TextUtils.isEmpty(title)) {
            // fall back to a title built from the address
            title = LocationPlaceLink.splitAddress(m_context, placeLink.address).primary;
        }

        setTitle(title);

        // A null vicinity becomes an empty subtitle. No listener is set yet during construction,
        // so nothing is notified.
        if (placeLink.getVicinity() != null) {
            setSubtitle(placeLink.getVicinity());
        } else {
            setSubtitle("");
        }
    }

    public Bitmap getIconBitmap() {
        return m_iconBitmap;
    }

    public @NonNull LocationPlaceLink getLink() {
        return getMapObjectData();
    }

    /**
     * Load the category icon.
     */
    public void loadIcon() {
        LocationPlaceLink placeLink = getMapObjectData();

        // Without a category id nothing is loaded, and any previously set bitmap stays.
        if (placeLink.getCategoryId() != null) {
            Bitmap bitmap = placeLink.renderIcon(m_context);
            setIconBitmap(bitmap);
        }
    }

    public void setIconBitmap(Bitmap icon) {
        m_iconBitmap = icon;
    }

    @Override
    @NonNull
    public LocationPlaceLink getMapObjectData() {
        return (LocationPlaceLink) super.getMapObjectData();
    }

    /**
     * Return a string representation of the GeoCoordinate in this LocationPlaceLink.
     *
     * @return displayable GeoCoordinate.
     */
    public @NonNull String getDisplayableGeoCoordinate() {
        return getDisplayableGeoCoordinate(getLink().getPosition());
    }
}
