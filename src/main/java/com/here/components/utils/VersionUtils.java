package com.here.components.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.here.maps.components.BuildConfig;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * Reads the library versions from a BuildConfig file, provided by each library.
 */

public class VersionUtils {
    /**
     * Only BuildConfig fields whose names start with this prefix are read as library revisions.
     */
    public static final String LIB_VALUE_PREFIX = "LIB_";
    public static final CharSequence HERE_SDK_LIB = "hereSdk";

    @NonNull
    public static String getAppVersion(Context context) {
        // Stays empty if the package lookup throws NameNotFoundException.
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // do nothing
        }
        return version;
    }

    /**
     * Read application revision
     */
    public static String readAppRevision(final Context context) {
        final String APP_COMMIT = "e0c5234";
        // Locale.US keeps the upper-casing the same on every device locale.
        return "APP " + getAppVersion(context).toUpperCase(Locale.US) + " (" + APP_COMMIT + ")";
    }

    /**
     * Provides the week of the year of the fixed build date as a two-digit number.
     */
    public static String readBuildWeek() {
        // A fixed millisecond timestamp, so the result is the same on every call; "ww" is week of
        // year under US locale rules.
        Date today = new Date(1576117206222L);
        SimpleDateFormat week = new SimpleDateFormat("ww", Locale.US);
        return week.format(today);
    }

    /*
     * Returns the upper-case revisions of the BuildConfig LIB_ fields whose value
     * contains one of the given revisions.
     */
    public static Set<String> readLibRevisions(String[] libRevisions) {
        Set<String> revisionSet = new TreeSet<>();
        try {
            // Field.get needs an instance for non-static fields; static fields ignore it.
            BuildConfig buildConfig = new BuildConfig();
            for (Field buildConfigField : BuildConfig.class.getDeclaredFields()) {
                String keyName = buildConfigField.getName();
                if (keyName.startsWith(LIB_VALUE_PREFIX)) {
                    // Every LIB_ field must be a String; any other type throws ClassCastException
                    // here.
                    String revisionValue = (String) buildConfigField.get(buildConfig);
                    // Drops everything up to the first colon, or nothing if there is none; e.g.
                    // "grp:lib-1.2-abc123" becomes "LIB-1.2-ABC123".
                    revisionValue = revisionValue.substring(revisionValue.indexOf(":") + 1).toUpperCase(Locale.US);
                    for (String libRevision : libRevisions) {
                        // Both sides are upper-cased, so matching ignores case; only the first
                        // matching revision counts, then the loop breaks.
                        if (revisionValue.contains(libRevision.toUpperCase(Locale.US))
                                // The project contains release and debug versions of hereSdk, don't report both.
                                && (!keyName.contains(HERE_SDK_LIB) || keyName.contains("release".toLowerCase(Locale.US)))) {
                            // if the last word is a commit hash (hex digits) add parentheses
                            String[] oldRevision = revisionValue.split("-");
                            // The last dash-separated part; e.g. "LIB-1.2-ABC123" gives "ABC123"
                            // and turns into "LIB-1.2 (ABC123)".
                            String hashCommit = oldRevision[oldRevision.length - 1];
                            if (oldRevision.length > 1 && hashCommit.matches("[\\dA-F]+")) {
                                revisionValue = revisionValue.substring(0, revisionValue.length() - hashCommit.length() - 1) + " (" + hashCommit + ")";
                            }
                            // Remaining colons become spaces; the TreeSet sorts the entries and
                            // drops duplicates.
                            revisionSet.add(revisionValue.replaceAll(":", " "));
                            break;
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // do nothing
        }
        return revisionSet;
    }
}
