/*
 * Applies a reverse-geocode result to a source location link held from construction. Errors, a
 * missing link or a missing address leave the source untouched. Otherwise the address and road
 * position are copied, and the name and vicinity are refreshed only when the source still has a
 * placeholder name or no vicinity.
 */
package com.here.components.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.utils.GeoCoordinateUtils;

public class ReverseGeocodeResultProcessor {
    public static final String LOG_TAG = ReverseGeocodeResultProcessor.class.getSimpleName();
    public final Context m_context;
    public final LocationPlaceLink m_sourceLink;

    public ReverseGeocodeResultProcessor(@NonNull Context context, @NonNull LocationPlaceLink sourceLink) {
        m_context = context;
        m_sourceLink = sourceLink;
    }

    public void processReverseGeocodeResult(@NonNull ErrorCode error, @Nullable LocationPlaceLink link,
            @NonNull Extras.RequestCreator.ConnectivityMode mode) {
        // Any error other than NONE returns at once, before the source link is changed.
        if (error != ErrorCode.NONE) {
            final String message = "resolveToAddress: Error executing reverse geocode request: "
                    + error;
            return;
        }

        if (link == null) {
            return;
        }

        final Address address = link.address;
        if (address == null) {
            return;
        }

        // Address and road position are copied first, so they are set even when the name and
        // vicinity are kept.
        m_sourceLink.setAddress(link.address);
        m_sourceLink.copyRoadPositionFrom(link);

        final Resources resources = m_context.getResources();

        final String title = link.getName();
        final String vicinity = link.getVicinity();

        final String originalLinkName = m_sourceLink.placeName;

        // Treats the source name as unresolved when it equals the unknown-location text or parses
        // as a coordinate.
        if (LocationPlaceLink.getUnknownLocationName(resources).equals(originalLinkName) ||
                GeoCoordinateUtils.isGeoCoordinate(originalLinkName)) {
            boolean isTitleOrVicinityUnresolved = TextUtils.isEmpty(title) || TextUtils.isEmpty(vicinity);
            // If either the title or the vicinity is empty, the name and vicinity are built by
            // splitting the address; otherwise updateAddress is used with the given mode.
            if (isTitleOrVicinityUnresolved) {
                LocationPlaceLink.splitAddress(m_context, address).applyTo(m_sourceLink);
            } else {
                m_sourceLink.updateAddress(m_context, mode, address);
            }
        } else if (TextUtils.isEmpty(m_sourceLink.getVicinity())) {
            m_sourceLink.updateAddress(m_context, mode, address);
        } else {
            // Keep name and vicinity as it is (they were already resolved)
        }
    }
}
