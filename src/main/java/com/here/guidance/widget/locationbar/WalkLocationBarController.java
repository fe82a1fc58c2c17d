/*
 * Shows only the street part of each address in walk mode, removing the bar from the layout when
 * the street is empty. Geocode errors and unknown addresses both clear the text and remove the
 * bar. The map scheme is used only to pass on its satellite flag for styling.
 */
package com.here.guidance.widget.locationbar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.Address;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.HereTextView;
import com.here.guidance.managers.StreetNameManager;
import com.here.guidance.widget.MapModeTextView;
import com.here.mapcanvas.MapScheme;

/**
 * A class that keeps the state of the location bar specific for walk mode.
 */
public class WalkLocationBarController extends LocationBarController {

    public WalkLocationBarController(@NonNull Context context,
                                     @NonNull MapModeTextView locationBar,
                                     @NonNull StreetNameManager streetNameManager) {
        super(context, locationBar, streetNameManager);
    }

    @Override
    public void onNewAddress(@NonNull Address address) {
        String streetName = address.getStreet();
        onNewStreetName(streetName);
    }

    @Override
    public void onNewStreetName(@Nullable String streetName) {
        // Uses GONE rather than INVISIBLE, so the bar takes no space while it has no text.
        int visibility = TextUtils.isEmpty(streetName)
                         ? View.GONE
                         : View.VISIBLE;
        HereTextView.setTextIfChanged(m_locationBar, streetName);
        ViewUtils.updateViewVisibility(m_locationBar, visibility);
    }

    @Override
    public void onReverseGeocodeError() {
        // Same result as an empty street: text cleared and the bar set to GONE.
        onNewStreetName(null);
    }

    @Override
    public void onUnknownAddress() {
        onNewStreetName(null);
    }

    /**
     * Only the satellite flag is read from the scheme; this controller registers no light mode
     * listener.
     */
    public void setLocationBarScheme(MapScheme mapScheme) {
        m_locationBar.setSatellite(mapScheme.isSatellite());
    }
}
