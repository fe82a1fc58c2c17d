/*
 * Starts a share from an activity: each call builds a fresh ShareChooserHelper with its own new
 * UriShortener and shows the chooser at once. sharePlace wraps a place and an optional ready link
 * in a PlaceShareContentCreator before passing it to share.
 */
package com.here.experience.share;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.here.components.data.LocationPlaceLink;
import com.here.components.network.UriShortener;

/**
 * Static class to show share chooser for place.
 */
public class ShareRequestHelper {

    public static void sharePlace(@NonNull final LocationPlaceLink place, @Nullable String url,
                                  @NonNull FragmentActivity activity) {
        share(activity, new PlaceShareContentCreator(activity, place, url));
    }

    public static void share(@NonNull FragmentActivity activity,
                              @NonNull ShareContentCreator contentCreator) {
        ShareChooserHelper chooserHelper =
                new ShareChooserHelper(activity, contentCreator, new UriShortener());
        chooserHelper.showShareChooser();
    }

}
