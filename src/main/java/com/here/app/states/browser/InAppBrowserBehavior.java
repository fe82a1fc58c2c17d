package com.here.app.states.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.browser.customtabs.CustomTabsIntent;

import com.here.components.utils.ThemeUtils;
import com.here.ftu.R;

import java.util.List;

/**
 * Provides functionality for opening URLs in-app.
 *
 * The in-app browser is only used when Google Chrome is installed and is the default browser
 * for http-URLs.
 */
public class InAppBrowserBehavior {
    public static final String LOG_TAG = "InAppBrowserBehavior";
    public static final String HTTP_SCHEME = "http://";
    public static final String GOOGLE_CHROME_PACKAGE_NAME = "com.android.chrome";

    public Activity m_activity;
    public Intent m_intent;

    public InAppBrowserBehavior(@NonNull Activity activity) {
        m_activity = activity;
        // Generic http intent used only to ask which app handles http URLs by default.
        // setBrowserIntent can replace it.
        m_intent = createActionViewIntent(HTTP_SCHEME);
    }

    private @NonNull Intent createActionViewIntent(@NonNull String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public boolean canHandleInNativeBrowser(@NonNull String url) {
        PackageManager packageManager = m_activity.getPackageManager();
        Intent intent = createActionViewIntent(url);
        // Flags 0 lists every matching activity, not only default ones, so any installed viewer
        // makes this return true.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        return activities != null && !activities.isEmpty();
    }

    /**
     * Checks if Google Chrome is installed and is the default handler for http-URLs.
     *
     * @return true when Google Chrome is the default browser; false otherwise
     */
    public boolean isNativeInAppBrowserDefault() {
        PackageManager packageManager = m_activity.getPackageManager();
        // getPackageInfo throws NameNotFoundException when Chrome is not installed, which falls
        // through to return false.
        try {
            // Check if Google Chrome is installed.
            packageManager.getPackageInfo(GOOGLE_CHROME_PACKAGE_NAME,
                    PackageManager.GET_ACTIVITIES);
            // Check if Google Chrome is default.
            ResolveInfo resolveInfo = packageManager.resolveActivity(m_intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            // resolveActivity returns null when nothing matches; the resulting
            // NullPointerException is caught below and also yields false.
            return resolveInfo.activityInfo.packageName.equals(GOOGLE_CHROME_PACKAGE_NAME);
        } catch (PackageManager.NameNotFoundException ignore) {
        } catch (NullPointerException ignore) {
        }
        return false;
    }

    /**
     * Open an url in third-party default native browser.
     *
     * @param url address to be opened in third-party default native browser
     */
    public void openInNativeBrowser(@NonNull String url) {
        Intent intent = createActionViewIntent(url);
        // startActivity throws ActivityNotFoundException when no app can view the URL;
        // canHandleInNativeBrowser can be checked first.
        m_activity.startActivity(intent);
    }

    /**
     * Opens an url in third-party native browser within the app.
     *
     * @param url address that should be opened.
     * @throws ActivityNotFoundException when no activity can handle the url
     */
    public void openNativeInAppBrowser(@NonNull String url) throws ActivityNotFoundException {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // Toolbar colour comes from the current theme attribute, and the page title is hidden.
        builder.setToolbarColor(ThemeUtils.getColor(m_activity,
                R.attr.colorBackgroundViewInverse)).setShowTitle(false);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(m_activity, Uri.parse(url));
    }

    /**
     * Lets tests swap the probe intent that isNativeInAppBrowserDefault resolves.
     */
    @VisibleForTesting
    public void setBrowserIntent(@NonNull Intent intent) {
        m_intent = intent;
    }
}
