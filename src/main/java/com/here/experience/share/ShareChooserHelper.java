/*
 * Shares a link and text through the system share chooser, first trying to swap the link for a
 * shortened one. The constructor asks the ShareContentCreator for the link, the text template and
 * the analytics event once, up front. showShareChooser logs the event, then either shortens the
 * link behind a cancelable progress dialog or, when offline or online connections are not allowed,
 * shares the long link at once. The shortener's callback picks the short or the original link,
 * fills it into the template and dismisses the dialog.
 */
package com.here.experience.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.backends.Servers;
import com.here.components.backends.UriShortenerEnvironment;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.HereIntent;
import com.here.components.network.NetworkManager;
import com.here.components.network.UriProcessor;
import com.here.components.network.UriShortener;
import com.here.experience.R;

/**
 * Shows ShareChooser with a shortened shareable location URI.
 */
public class ShareChooserHelper {
    /**
     * Time out for short url creation: 10 seconds.
     */
    public static final int TIMEOUT_FOR_SHORT_URL_CREATION = 10000;

    @NonNull
    public final Uri m_shareUri;
    @NonNull
    public final Activity m_activity;

    @NonNull
    public final String m_content;

    @NonNull
    public final BaseAnalyticsEvent m_analyticsEvent;

    @NonNull
    public final ProgressDialog m_progressDialog;
    /**
     * Set by the dialog's cancel listener; once true, a later shortener result shares nothing.
     */
    public boolean m_isProgressDialogCancelled;

    @NonNull
    public final UriShortener m_uriShortener;

    public ShareChooserHelper(@NonNull Activity activity, @NonNull ShareContentCreator creator,
                              @NonNull UriShortener shortener) {
        this.m_activity = activity;
        this.m_shareUri = creator.createUri();
        this.m_content = creator.createContent();
        this.m_analyticsEvent = creator.createAnalyticsEvent();
        this.m_uriShortener = shortener;
        m_progressDialog = new ProgressDialog(m_activity);
    }

    /**
     * Shows the default share chooser.
     */
    public void showShareChooser() {
        Analytics.log(m_analyticsEvent);

        // Connectivity is refreshed before it is read so the choice reflects the current network.
        NetworkManager.getInstance().updateConnectivity();
        if (NetworkManager.getInstance().isConnected()
                && GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {

            shortenUri();
        } else {
            showShareChooser(m_shareUri);
        }
    }

    private void shortenUri() {
        showProgressDialog();
        // Registered before the request is started, so it is in place when the result arrives.
        m_uriShortener.setListener((shortenedUri, originalUri, error) -> {
            if (!m_isProgressDialogCancelled) {
                // In case of a failure we still want to send the long uri.
                Uri uri = error == UriProcessor.UriProcessingError.NONE ? shortenedUri : originalUri;
                showShareChooser(uri);
                m_progressDialog.dismiss();
            }
        });

        UriShortenerEnvironment shortenerEnv = Servers.getUriShortenerEnvironment();
        // Sends the long link to the shortener with the environment's client secret and a limit of
        // TIMEOUT_FOR_SHORT_URL_CREATION milliseconds, 10 seconds.
        m_uriShortener.createShortUriWithTimeout(
                Servers.getUriShortenerEnvironment().getCreateApiUri(),
                m_shareUri,
                shortenerEnv.getClientSecret(m_activity),
                TIMEOUT_FOR_SHORT_URL_CREATION
        );
    }

    private void showProgressDialog() {
        m_progressDialog.setMessage(m_activity.getString(R.string.experience_share_loading));
        m_progressDialog.setCancelable(true);
        m_progressDialog.setOnCancelListener(dialog -> m_isProgressDialogCancelled = true);
        m_progressDialog.show();
    }

    private void showShareChooser(@NonNull Uri uri) {
        // m_content must hold exactly one %s and no other unescaped %, as
        // PlaceShareContentCreator's text does; the link replaces the %s.
        String fullContent = String.format(m_content, uri.toString());
        HereIntent.showShareChooser(m_activity, fullContent);
    }
}
