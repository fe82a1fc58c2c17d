/*
 * Builds the MoPub view binder for a placement, mapping the title, icon, action, description and
 * privacy icon to fixed view IDs inside a layout picked by placement.
 */
package com.here.components.ads;

import com.here.components.backends.MoPubAdPlacement;
import com.here.maps.components.R;
import com.mopub.nativeads.ViewBinder;

/**
 * Instantiates {@link ViewBinder MoPub ViewBinders} for specific ad types.
 */
public class MopubViewBinderFactory {

    public static ViewBinder createViewBinder(String adPlacementId) {
        return new ViewBinder.Builder(getLayout(adPlacementId))
                .titleId(R.id.adTitle)
                .iconImageId(R.id.adIcon)
                .callToActionId(R.id.adAction)
                .textId(R.id.adDescription)
                .privacyInformationIconImageId(R.id.adPrivacyIcon)
                .build();
    }

    static int getLayout(String adPlacementId) {
        // The map loader placement gets its own layout and any other ID gets the search layout; a
        // null ID throws here.
        return adPlacementId.equals(MoPubAdPlacement.MAP_LOADER.getAdPlacementId())
                ? R.layout.ad_view_small_mopub_maploader
                : R.layout.ad_view_small_mopub_search;
    }
}
