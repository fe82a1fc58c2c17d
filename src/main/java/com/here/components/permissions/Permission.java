package com.here.components.permissions;

import android.Manifest;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

/**
 * This class represents the user perspective on the permission usage,
 * abstracting out a group of Android system permissions as one permission
 * group in user's view. At the moment each has either one or two Android permissions
 * behind it.
 */
public enum Permission {

    LOCATION(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    ),

    RECORD_AUDIO(
        Manifest.permission.RECORD_AUDIO
    ),

    PHONE(
        Manifest.permission.READ_PHONE_STATE
    ),

    /**
     * lookup returns this for any string that no other constant holds. It is left out of ALL, so
     * its own string never matches.
     */
    UNKNOWN(
        "unknown"
    );

    /** All permissions in a single EnumSet */
    public static final EnumSet<Permission> ALL = EnumSet.of(LOCATION, PHONE, RECORD_AUDIO);

    @NonNull
    public final String[] m_systemPermissions;

    /**
     * The varargs array is stored as is, and getSystemPermissions returns that same array.
     */
    Permission(@NonNull String... systemPermissions) {
        m_systemPermissions = systemPermissions;
    }

    @NonNull
    public String[] getSystemPermissions() {
        return m_systemPermissions;
    }

    @NonNull
    public static String[] getSystemPermissions(@NonNull List<Permission> permissions) {
        final List<String> result = new ArrayList<>();

        for (Permission permission : permissions) {
            result.addAll(Arrays.asList(permission.getSystemPermissions()));
        }

        // Example: [LOCATION, RECORD_AUDIO] gives three strings in list order. Duplicate entries
        // in the input are kept.
        return result.toArray(new String[result.size()]);
    }

    /**
     * Returns the "canonical" permission which holds the systemPermission argument.
     * e.g. lookup(ACCESS_FINE_LOCATION) will return LOCATION
     *
     * @param systemPermission a permission String such as {@link Manifest.permission#CAMERA}
     *
     * @return the Permission object for the given Android permission, or UNKNOWN
     */
    @NonNull
    public static Permission lookup(String systemPermission) {
        for (Permission permission : ALL) {
            for (String permissionString : permission.m_systemPermissions) {
                // A null argument gives UNKNOWN, since equals(null) is false.
                if (permissionString.equals(systemPermission)) {
                    return permission;
                }
            }
        }

        return UNKNOWN;
    }

    public static List<Permission> lookup(List<String> permissions) {
        final List<Permission> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            final Permission found = lookup(permission);
            // Keeps first-seen order with one entry per constant. For example, both location
            // strings give [LOCATION].
            if (!permissionList.contains(found)) {
                permissionList.add(found);
            }
        }
        return permissionList;
    }
}
