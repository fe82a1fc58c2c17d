/*
 * Shows the user's own location as a place entry, titled with a fixed string resource and with an
 * address subtitle. The constructor stores the context and then fills the subtitle, either at once
 * or from an asynchronous address lookup. Both distance-update methods do nothing, and the entry
 * never reports a distance.
 */
package com.here.components.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.location.AddressFormatter;
import com.here.components.units.DistanceFormatter;
import com.here.maps.components.R;

public class MyLocationDisplayablePlaceLink extends DisplayablePlaceLink {
    @NonNull
    public final Context m_context;

    public MyLocationDisplayablePlaceLink(@NonNull Context context, @NonNull LocationPlaceLink link) {
        super(context, link);
        // m_context must be set before setupAddress runs, because setupAddress and its callback
        // read it.
        m_context = context;
        setupAddress();
    }

    @Override
    public void updateDistance(@NonNull Context context, @NonNull DistanceFormatter formatter,
                               @NonNull DisplayableMapObject.DistanceUpdateType distanceUpdateType,
                               @Nullable GeoCoordinate geoCoordinate) {
    }

    @Override
    public void updateDistance(@NonNull Context context,
                               @NonNull DisplayableMapObject.DistanceUpdateType distanceUpdateType) {
    }

    @Override
    public boolean isDistanceAvailable() {
        return false;
    }

    private Extras.RequestCreator.ConnectivityMode getConnectivityMode() {
        // Reads the persisted setting on every call, so the lookup uses whatever mode is current
        // when the address is resolved.
        final boolean allowOnline = GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();
        return allowOnline ? Extras.RequestCreator.ConnectivityMode.ONLINE
                : Extras.RequestCreator.ConnectivityMode.OFFLINE;
    }

    private void setupAddress() {
        final LocationPlaceLink placeLink = getLink();
        // With a country code the stored address is formatted straight away; otherwise the
        // subtitle stays unset until resolveAddress calls back.
        if (placeLink.hasCountryCode()) {
            setSubtitle(AddressFormatter.createAddressString(m_context, placeLink.address));
        } else {
            placeLink.resolveAddress(m_context, getConnectivityMode(), (data, error) -> {
                setSubtitle(AddressFormatter.createAddressString(m_context, data));
            });
        }
    }

    @Override
    public String getTitle() {
        // The title ignores the link's own name and always comes from this resource.
        return m_context.getString(R.string.comp_routing_my_location);
    }
}
