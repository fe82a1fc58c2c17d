package com.here.components.appboy;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.appboy.support.StringUtils;
import com.here.utils.Preconditions;
import com.here.components.utils.SysUtils;

import java.util.List;

/**
 * Contains the behavior to handle deeplink resolution for Appboy messages.
 */
public class AppboyDeeplinkBehavior {

    private static final String DOMAIN_SHARE_HERE = "share.here.com";

    private static final String SCHEME_HTTP = "http";

    private final AppboyBehaviorCallback m_callback;

    private final PackageManager m_packageManager;

    public AppboyDeeplinkBehavior(AppboyBehaviorCallback callback, PackageManager packageManager) {
        this.m_callback = callback;
        this.m_packageManager = packageManager;
    }

    /**
     * Handle an Appboy deeplink formatted in scheme:authority:path format.
     *
     * <p>
     * This method assembles a VIEW intent with the URL and handles the following cases:
     *
     * </p>
     *
     * <ul>
     *     <li>
     *         a blank deep-link -- launches the app
     *     </li>
     *     <li>
     *         an http deep-link to share.here.com -- launches a built-in activity
     *     </li>
     *     <li>
     *         any other http deep-link -- opens the link in the in-app browser
     *     </li>
     *     <li>
     *         a deep-link with another scheme -- launches a matching activity; restricted to
     *         this app if one of its activities can handle it
     *     </li>
     *     <li>
     *         others -- do nothing, silently ignore the message
     *     </li>
     * </ul>
     *
     * @param uri full intent uri as formatted in scheme:authority:path
     * @see h#c(String)
     */
    public void handleDeeplink(final String uri) {

        final Intent browserIntent = new Intent(Intent.ACTION_VIEW);

        if (StringUtils.isNullOrBlank(uri)) {
            // getLaunchIntentForPackage may return null, and that null is passed to the callback
            // as is.
            m_callback.onOpenActivity(getLaunchIntent());
        } else {

            browserIntent.setData(Uri.parse(uri));
            // NEW_TASK lets the intent be started from a non-activity context as well.
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Order matters: share links are also http links, so this check must come before
            // isHttpLink.
            if (isShareUrl(uri)) {
                // share links are handled inside this app
                browserIntent.setPackage(SysUtils.getApplicationPackageName());
                m_callback.onOpenActivity(browserIntent);
            } else if (isHttpLink(uri)) {
                // other http links are presented in the in-app browser
                browserIntent.setAction("com.here.intent.action.IN_APP_BROWSER");
                browserIntent.setPackage(SysUtils.getApplicationPackageName());
                m_callback.onOpenInAppBrowser(browserIntent);
            } else {
                // other schemes: look up the activities that can handle the link
                List<ResolveInfo> resolveInfoList = getActivitiesForIntent(browserIntent);
                // If any matching activity belongs to this app, the intent is pinned to the
                // package, so only the app receives the link.
                if (containsInternalActivity(resolveInfoList)) {
                    // if internal target, restrict to the package
                    browserIntent.setPackage(SysUtils.getApplicationPackageName());
                }
                // open only if some activity can handle the link
                if (!resolveInfoList.isEmpty()) {
                    m_callback.onOpenActivity(browserIntent);
                }
            }
        }
    }

    private List<ResolveInfo> getActivitiesForIntent(Intent intent) {
        // Queries with flags 0. A null result fails fast here instead of reaching the isEmpty
        // check.
        return Preconditions.checkNotNull(m_packageManager.queryIntentActivities(intent, 0));
    }

    private static boolean containsInternalActivity(
            final List<ResolveInfo> list) {

        for (final ResolveInfo resolveInfo : list) {
            if (SysUtils.getApplicationPackageName().equals(resolveInfo.activityInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    private Intent getLaunchIntent() {
        return m_packageManager.getLaunchIntentForPackage(SysUtils.getApplicationPackageName());
    }

    /**
     * Host test: the share domain must be the host of an http(s) url.
     */
    private boolean isShareUrl(String url) {
        return isHttpLink(url)
            && DOMAIN_SHARE_HERE.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * Scheme test: http and https urls count.
     */
    private boolean isHttpLink(String url) {
        final String scheme = Uri.parse(url).getScheme();
        return scheme != null && (scheme.equalsIgnoreCase(SCHEME_HTTP)
                || scheme.equalsIgnoreCase(SCHEME_HTTP + "s"));
    }
}
