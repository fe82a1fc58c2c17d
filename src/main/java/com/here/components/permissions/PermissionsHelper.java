/*
 * Wraps an Activity to check, request and explain runtime permissions at the level of the
 * user-facing Permission groups, expanding each group into its Android system permission strings.
 * A group counts as granted only when all of its system permissions are. On Android versions
 * before M, every group counts as granted without asking the system. Permission requests and the
 * settings screen both use PERMISSION_REQUEST_CODE, and each request logs a dialog show event per
 * permission before asking.
 */
package com.here.components.permissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.here.components.utils.OSVersionUtil;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public class PermissionsHelper {

    /**
     * Shared by the runtime permission request and by the application settings activity started
     * for permanently denied permissions.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;

    public final static ImmutableList<Permission> MANDATORY_PERMISSIONS =
        ImmutableList.of(Permission.LOCATION);

    public final static ImmutableList<Permission> RECORD_AUDIO_PERMISSIONS =
        ImmutableList.of(Permission.RECORD_AUDIO);

    @NonNull
    public Activity m_activity;

    public PermissionsHelper(@NonNull final Activity activity) {
        m_activity = activity;
    }

    /**
     * Unlike isPermissionGranted, this does no Android version check and needs only a Context, so
     * for LOCATION both the coarse and fine strings must pass checkSelfPermission.
     */
    public static boolean areMandatoryPermissionsGranted(@NonNull final Context context) {

        final String[] mandatorySystemPermissions =
            Permission.getSystemPermissions(MANDATORY_PERMISSIONS);
        for (final String permission : mandatorySystemPermissions) {
            if (!isSystemPermissionGranted(context, permission)) {
                return false;
            }
        }
        // all mandatory permissions are granted
        return true;
    }

    /**
     * @return true iff the required permissions are now granted.
     */
    public boolean checkPermissions(List<Permission> requiredPermissions) {
        // An empty list returns true; the first group that is not granted stops the loop.
        for (final Permission permission : requiredPermissions) {
            if (!isPermissionGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    public boolean isPermissionGranted(@NonNull Permission permission) {
        // before Android 6 (Marshmallow) permissions were granted at install
        if (OSVersionUtil.isAtLeastAndroidM()) {
            // Reached only on M or later; a single missing system permission, such as
            // ACCESS_FINE_LOCATION alone, makes the whole group not granted.
            for (String systemPermission : permission.getSystemPermissions()) {
                if (!isSystemPermissionGranted(m_activity, systemPermission)) {
                    return false;
                }
            }
        }
        return true;
    }

    @NonNull
    public final List<Permission> getNotGrantedPermissions(
            @NonNull final List<Permission> permissions) {

        // Keeps the order of the input and adds nothing for an empty list.
        final List<Permission> notGrantedPermissions = new ArrayList<>();

        for (final Permission permission : permissions) {
            if (!isPermissionGranted(permission)) {
                notGrantedPermissions.add(permission);
            }
        }
        return notGrantedPermissions;
    }

    /**
     * Redirects to the package's information page in the system settings, so the user can
     * grant the permanently denied permissions from there.
     */
    public void requestPermanentDeniedPermissions() {
        final Intent settingsIntent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI with this app's package name selects its application details page.
        settingsIntent.setData(Uri.fromParts("package", m_activity.getPackageName(), null));
        m_activity.startActivityForResult(settingsIntent, PERMISSION_REQUEST_CODE);
    }

    /** Requests the given permissions and sends the results in the PERMISSION_REQUEST_CODE callback. */
    @TargetApi(23)
    public void requestPermissions(final List<Permission> permissions) {
        PermissionsAnalyticsHelper.logDialogShowEvents(permissions);
        // Groups are flattened in order, so [LOCATION, PHONE] becomes the coarse location, fine
        // location and phone state strings in one request.
        final String[] systemPermissions = Permission.getSystemPermissions(permissions);
        // Activity.requestPermissions exists only from API 23, as the @TargetApi marks, so callers
        // must not reach this on older versions.
        m_activity.requestPermissions(systemPermissions, PERMISSION_REQUEST_CODE);
    }

    @NonNull
    public final List<Permission> getPermissionsRequiringExplanation(
            @NonNull final List<Permission> notGranted) {
        final List<Permission> permissions = new ArrayList<>();
        for (final Permission permission : notGranted) {
            if (shouldShowExplanation(permission)) {
                permissions.add(permission);
            }
        }
        return permissions;
    }

    /**
     * Checks whether the Activity should show a rationale for any of the system permissions
     * behind the given permission.
     */
    public boolean shouldShowExplanation(Permission permission) {
        // True as soon as any system permission in the group needs a rationale; a group with none
        // needing one returns false.
        for (String systemPermission : permission.getSystemPermissions()) {
            if (ActivityCompat
                    .shouldShowRequestPermissionRationale(m_activity, systemPermission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSystemPermissionGranted(
        @NonNull final Context context,
        @NonNull final String systemPermissionName) {

        // Any result other than PERMISSION_GRANTED, including PERMISSION_DENIED, counts as not
        // granted.
        return (ContextCompat.checkSelfPermission(context, systemPermissionName)
            == PackageManager.PERMISSION_GRANTED);
    }
}
