/*
 * Shares content that embeds a short link once ConnectivityFragment confirms that the app and the
 * device may go online. onConnected sends the long URI to the shortener with a timeout.
 * onUriProcessed then formats the content with the short URI, or with the long URI on any error,
 * opens the share chooser and removes the fragment. The three inputs live in fields set by
 * newInstance and are carried across recreation through the saved-state bundle.
 */
package com.here.experience.share;

import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.VisibleForTesting;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.backends.Servers;
import com.here.components.backends.UriShortenerEnvironment;
import com.here.components.core.HereIntent;
import com.here.components.network.UriProcessor;
import com.here.components.network.UriShortener;
import com.here.utils.Preconditions;
import com.here.components.widget.HereDialogFragment;

public class ShareFragment extends ConnectivityFragment
        implements UriProcessor.Listener {
    static final String KEY_CONTENT = "content";
    static final String KEY_SHARE_URI = "shareUri";
    static final String KEY_TITLE = "title";

    private static final int TIMEOUT_FOR_SHORT_URL_CREATION = 10000;
    private String m_content;
    private Uri m_shareUri;
    private String m_shareTitle;
    private boolean m_waitingForShortener;

    /**
     * The fields are set directly rather than through an arguments bundle, so after recreation
     * they come back only through onSaveInstanceState and onViewStateRestored.
     */
    public static ShareFragment newInstance(Uri shareUri, String shareTitle, String content) {
        ShareFragment shareFragment = new ShareFragment();
        shareFragment.m_shareUri = shareUri;
        shareFragment.m_content = content;
        shareFragment.m_shareTitle = shareTitle;
        return shareFragment;
    }

    @Override
    protected void onConnected() {
        // Throws if no share URI was supplied or restored, before any analytics event is logged.
        Preconditions.checkNotNull(m_shareUri);
        Analytics.log(new AnalyticsEvent.ShareMethodClick(
                AnalyticsEvent.ShareMethodClick.Content.ROUTE,
                AnalyticsEvent.ShareMethodClick.Method.NATIVE));

        // First send the request which takes time, after that show the dialog
        m_waitingForShortener = true;
        UriShortener shortener = createUriShortener();
        shortener.setListener(this);
        UriShortenerEnvironment env = Servers.getUriShortenerEnvironment();
        // TIMEOUT_FOR_SHORT_URL_CREATION, 10000, bounds the request; the result arrives in
        // onUriProcessed because this fragment is the listener.
        shortener.createShortUriWithTimeout(Servers.getUriShortenerEnvironment().getCreateApiUri(),
                m_shareUri, env.getClientSecret(getActivity()), TIMEOUT_FOR_SHORT_URL_CREATION);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString(KEY_CONTENT, m_content);
        savedInstanceState.putParcelable(KEY_SHARE_URI, m_shareUri);
        savedInstanceState.putString(KEY_TITLE, m_shareTitle);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null on a first creation, and then the values from newInstance stay.
        if (savedInstanceState != null) {
            m_content = savedInstanceState.getString(KEY_CONTENT);
            m_shareUri = savedInstanceState.getParcelable(KEY_SHARE_URI);
            m_shareTitle = savedInstanceState.getString(KEY_TITLE);
        }
    }

    @VisibleForTesting
    UriShortener createUriShortener() {
        return new UriShortener();
    }

    @Override
    public void onDismiss(HereDialogFragment f) {
        // Once a shortening request has been sent, dialog dismissals are no longer passed on to
        // the parent handling.
        if (!m_waitingForShortener) {
            super.onDismiss(f);
        }
    }

    @Override
    public void onUriProcessed(Uri shortUri, Uri longUri,
            UriProcessor.UriProcessingError e) {
        // Any error other than NONE falls back to the long URI; m_content is a format string, so
        // content "Route: %s" with short URI "s" yields "Route: s".
        if (e == UriProcessor.UriProcessingError.NONE) {
            HereIntent.showShareChooser(getActivity(),
                    String.format(m_content, shortUri.toString()),
                    null,
                    m_shareTitle);
        } else {
            HereIntent.showShareChooser(getActivity(),
                    String.format(m_content, longUri.toString()),
                    null,
                    m_shareTitle);
        }
        // Removes this fragment once the chooser is requested, whichever URI was used.
        closeFragment();
    }
}
