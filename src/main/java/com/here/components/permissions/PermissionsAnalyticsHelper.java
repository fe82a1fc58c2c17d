/*
 * Static helpers that turn permission flow steps into analytics events, mapping each user-level
 * Permission to an analytics PermissionType and logging one event per permission wherever a list
 * is given. Constructing the class throws, so it is used only through its static methods. Some
 * events are gated on fromAttach, which tells whether a check ran when the view was attached or
 * after a request result.
 */
package com.here.components.permissions;

import static com.here.components.analytics.AnalyticsEvent.PermissionDialogClick.PermissionAction.ALLOW;
import static com.here.components.analytics.AnalyticsEvent.PermissionDialogClick.PermissionAction.DENY;

import androidx.annotation.NonNull;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent.PermissionDialogClick;
import com.here.components.analytics.AnalyticsEvent.PermissionDialogShow;
import com.here.components.analytics.AnalyticsEvent.PermissionExplanationAllowClick;
import com.here.components.analytics.AnalyticsEvent.PermissionExplanationShow;
import com.here.components.analytics.AnalyticsEvent.PermissionExplanationSummaryAllowClick;
import com.here.components.analytics.AnalyticsEvent.PermissionExplanationSummaryShow;
import com.here.components.analytics.AnalyticsEvent.PermissionGranted;
import com.here.components.analytics.AnalyticsEvent.PermissionPermanentlyDeniedGoToSettingsClick;
import com.here.components.analytics.AnalyticsEvent.PermissionPermanentlyDeniedShow;
import com.here.components.analytics.AnalyticsEvent.PermissionStart;
import com.here.components.analytics.AnalyticsEvent.PermissionType;
import com.here.components.utils.UnrecognizedCaseException;

import java.util.List;

public final class PermissionsAnalyticsHelper {

    /**
     * Always throws AssertionError, so no instance can be created.
     */
    public PermissionsAnalyticsHelper() {
        throw new AssertionError();
    }

    public static PermissionType getPermissionType(final Permission permission) {
        switch (permission) {
            case LOCATION:
                return PermissionType.LOCATION;
            case PHONE:
                return PermissionType.PHONE;
            case RECORD_AUDIO:
                return PermissionType.RECORDAUDIO;
            // UNKNOWN, which Permission.lookup returns for any system permission string outside
            // LOCATION, PHONE and RECORD_AUDIO, ends here and throws, so every logging method that
            // takes permissions must only get those three.
            default:
                throw new UnrecognizedCaseException(
                        "Could not find the matching AnalyticsEvent.PermissionType");
        }
    }

    /** A permission counts as enabled when it is not in the given list of not granted ones. */
    public static boolean isPermissionEnabled(@NonNull final List<Permission> permissions
            , final Permission permission) {
        // An empty list therefore counts every permission as enabled.
        for (final Permission p : permissions) {
            if (p == permission) {
                return false;
            }
        }
        return true;
    }

    public static void logDialogClickEvents(
            final List<String> notGranted
            , final List<String> granted) {
        // Permission.lookup drops duplicates within each list, so denying both location strings
        // logs a single DENY for LOCATION. If one location string is denied and the other allowed,
        // LOCATION gets one DENY and one ALLOW.
        for (final Permission p : Permission.lookup(notGranted)) {
            Analytics.log(new PermissionDialogClick(DENY, getPermissionType(p)));
        }
        for (final Permission p : Permission.lookup(granted)) {
            Analytics.log(new PermissionDialogClick(ALLOW, getPermissionType(p)));
        }
    }

    public static void logDialogShowEvents(@NonNull final List<Permission> permissions) {
        for (final Permission p : permissions) {
            Analytics.log(new PermissionDialogShow(getPermissionType(p)));
        }
    }

    public static void logExplanationClickEvent(@NonNull final Permission permission) {
        Analytics.log(new PermissionExplanationAllowClick(getPermissionType(permission)));
    }

    public static void logExplanationShowEvent(@NonNull final Permission permission) {
        Analytics.log(new PermissionExplanationShow(getPermissionType(permission)));
    }

    public static void logExplanationSummaryClickEvents(
            @NonNull final List<Permission> permissions) {
        for (final Permission p : permissions) {
            Analytics.log(new PermissionExplanationSummaryAllowClick(getPermissionType(p)));
        }
    }

    public static void logExplanationSummaryShowEvent() {
        Analytics.log(new PermissionExplanationSummaryShow());
    }

    public static void logGrantedEvent(final boolean fromAttach) {
        // Skipped on attach, so an already granted state found when the view attaches is not
        // logged; BasePermissionsPresenter passes false after a fully granted request result,
        // which does log it.
        if (!fromAttach) {
            Analytics.log(new PermissionGranted());
        }
    }

    public static void logPermanentlyDeniedShowEvents(
            @NonNull final List<Permission> permissions) {
        for (final Permission p : permissions) {
            Analytics.log(new PermissionPermanentlyDeniedShow(getPermissionType(p)));
        }
    }

    public static void logSettingsClickEvent() {
        Analytics.log(new PermissionPermanentlyDeniedGoToSettingsClick());
    }

    public static void logStartEvent(
            @NonNull final List<Permission> permissions
            , final boolean fromAttach) {
        // Logged only for the check done on attach; the first argument is true when LOCATION is
        // not among the not granted permissions passed in.
        if (fromAttach) {
            final boolean hasLocationPermission = isPermissionEnabled(permissions,
                    Permission.LOCATION);
            Analytics.log(new PermissionStart(hasLocationPermission, false));
        }
    }
}
