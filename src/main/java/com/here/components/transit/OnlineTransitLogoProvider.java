package com.here.components.transit;

import android.content.Context;
import android.net.Uri;

/**
 * Service to obtain URI of logo for given transit agency.
 */
public interface OnlineTransitLogoProvider {

    /**
     * @param context Provides access to the system resources
     */
    Uri getTransitPartnerLogosUri(Context context, String agencyId);
}
