/*
 * Supplies the pieces of a place share: an analytics event naming the place's category and id, a
 * text template, and a link built from the place and an optional ready URL. The template keeps one
 * %s, which ShareChooserHelper fills with the final link.
 */
package com.here.experience.share;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.data.LocationPlaceLink;
import com.here.experience.R;

import java.util.Locale;

public class PlaceShareContentCreator implements ShareContentCreator {
    public static final String ANALYTICS_CHANNEL_NOT_IMPLEMENTED = "CHANNEL NOT IMPLEMENTED";

    @NonNull
    public final LocationPlaceLink m_placeLink;

    @NonNull
    public final Activity m_activity;

    @Nullable
    public final String m_url;

    public PlaceShareContentCreator(@NonNull Activity activity, @NonNull LocationPlaceLink placeLink,
                             @Nullable String url) {
        m_placeLink = placeLink;
        m_activity = activity;
        m_url = url;
    }

    @NonNull
    @Override
    public BaseAnalyticsEvent createAnalyticsEvent() {
        return new AnalyticsEvent.PlaceShare(ANALYTICS_CHANNEL_NOT_IMPLEMENTED,
                AnalyticsEvent.PlaceShare.EntryPoint.OTHERS, AnalyticsEvent.PlaceClass.GENERIC,
                m_placeLink.getCategoryId(), m_placeLink.getId());
    }

    @NonNull
    @Override
    public String createContent() {
        StringBuilder stringBuilder = new StringBuilder();
        // Share text and place name are formatted first, then every % is doubled so the later
        // String.format prints it literally; a name like 50% off comes out unchanged. The %s is
        // appended after escaping so it alone stays a placeholder.
        stringBuilder.append(
                String.format(Locale.ROOT, "%s %s ",
                        m_activity.getString(R.string.experience_shareText),
                        m_placeLink.getName()).replace("%", "%%"));

        stringBuilder.append("%s");

        return stringBuilder.toString();
    }

    @NonNull
    @Override
    public Uri createUri() {
        // A null or empty m_url makes makeShareUri build a full link from the place instead.
        String shareUrl = HereShareUriHelper.makeShareUri(m_url, m_placeLink, m_activity);
        return Uri.parse(shareUrl);
    }
}
