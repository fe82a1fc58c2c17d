/*
 * Shares a place as plain text through the system chooser after trying to shorten its share URI.
 * The URI is built from the place link when the listener is created and again whenever the place
 * changes. A native share action logs an analytics event and starts the shortener. A background
 * task then waits on a semaphore for the shortener's callback and launches the chooser with the
 * short URI, or with the long one if shortening gave nothing.
 */
package com.here.experience.share;

import android.content.Intent;
import android.net.Uri;
import androidx.annotation.VisibleForTesting;
import android.util.Log;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.backends.Servers;
import com.here.components.backends.UriShortenerEnvironment;
import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.data.LocationPlaceLink;
import com.here.components.network.UriProcessor;
import com.here.components.network.UriShortener;
import com.here.components.share.ShareListener;
import com.here.components.states.StatefulActivity;
import com.here.utils.Preconditions;
import com.here.experience.R;

import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class DefaultShareListener implements ShareListener {
    private static final String LOG_TAG = DefaultShareListener.class.getSimpleName();

    private LocationPlaceLink m_placeLink;
    private String m_shareUri;
    private final StatefulActivity m_activity;

    public DefaultShareListener(LocationPlaceLink placeLink, String uri,
            StatefulActivity activity) {
        m_placeLink = placeLink;
        m_activity = Preconditions.checkNotNull(activity);
        m_shareUri = HereShareUriHelper.makeShareUri(uri, m_placeLink, activity);
    }

    public void setPlaceLink(LocationPlaceLink placeLink) {
        m_placeLink = placeLink;
        // Rebuilds the URI for the new place, passing "" where the constructor passed its uri
        // argument.
        m_shareUri = HereShareUriHelper.makeShareUri("", m_placeLink, m_activity);
    }

    @Override
    public void onShareThroughSendAction() {
        Analytics.log(new AnalyticsEvent.ShareMethodClick(
                        AnalyticsEvent.ShareMethodClick.Content.PLACE,
                        AnalyticsEvent.ShareMethodClick.Method.NATIVE));
        startSharingIntentWithShortenedLink();
    }

    private void startSharingIntentWithShortenedLink() {
        // A local class with a mutable field lets the anonymous listener replace the URI, since
        // captured local variables must stay effectively final.
        final class Holder {
            String sharedUri;
        }

        final Holder holder = new Holder();
        holder.sharedUri = m_shareUri;
        UriShortener shortener = createUriShortener();
        // Starts with zero permits, so the background wait blocks until the listener releases one;
        // the release and acquire pair also makes the listener's write to holder visible to the
        // waiting thread.
        final Semaphore semaphore = new Semaphore(0);
        shortener.setListener(new UriProcessor.Listener() {
            @Override
            public void onUriProcessed(Uri aShortenedUri, Uri aLongUri,
                                       UriProcessor.UriProcessingError aError) {
                // A null short URI leaves holder with the long share URI; the permit is released
                // either way, so an error reported through this callback does not leave the waiter
                // stuck until the timeout.
                if (aShortenedUri != null) {
                    holder.sharedUri = aShortenedUri.toString();
                }

                semaphore.release();
            }
        });

        UriShortenerEnvironment env = Servers.getUriShortenerEnvironment();
        shortener.createShortUri(Servers.getUriShortenerEnvironment().getCreateApiUri(),
                Uri.parse(m_shareUri), env.getClientSecret(m_activity));

        // Wait for onUriProcessed to be called and then fire the intent from the shared URI
        BackgroundRunnableExecutor.executeInBackground(
                new BackgroundRunnableExecutor.NamedRunnable(LOG_TAG) {
                    @Override
                    public void doWork() {
                        try {
                            // Waits at most 10 seconds; on timeout it logs and returns without
                            // sharing. An interrupt is logged but sharing still goes ahead with
                            // whatever holder has, which is the long URI if the callback has not
                            // run.
                            if (!semaphore.tryAcquire(10, TimeUnit.SECONDS)) {
                                Log.e(LOG_TAG, "Semaphore not released within 10 seconds;" +
                                                        " will not start sharing.");
                                return;
                            }
                        } catch (InterruptedException e) {
                            Log.e(LOG_TAG, "Interrupted while sharing a url", e);
                        }
                        startSharingIntent(holder.sharedUri);
                    }
                });
    }

    @VisibleForTesting
    UriShortener createUriShortener() {
        return new UriShortener();
    }

    private void startSharingIntent(String uri) {
        // Locale.ROOT keeps the formatting independent of the device locale; share text "Check
        // out", name "Cafe" and URI "u" give "Check out Cafe u".
        String text = String.format(Locale.ROOT, "%s %s %s",
                m_activity.getBaseContext().getString(R.string.comp_shareText),
                m_placeLink.getName(),
                uri);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, m_placeLink.getName());
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);

        Intent chooser = Intent.createChooser(sendIntent, null);
        m_activity.startActivity(chooser);
    }

    @VisibleForTesting
    String getShareUri() {
        return m_shareUri;
    }
}
