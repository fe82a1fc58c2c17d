/*
 * Defines what a share needs: an analytics event, a text template for the link, and the link
 * itself.
 */
package com.here.experience.share;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.here.components.analytics.BaseAnalyticsEvent;

public interface ShareContentCreator {
    @NonNull
    BaseAnalyticsEvent createAnalyticsEvent();

    @NonNull
    String createContent();

    @NonNull
    Uri createUri();
}
