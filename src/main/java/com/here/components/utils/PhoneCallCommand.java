package com.here.components.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * utility class to check and start a phone call.
 */
public class PhoneCallCommand {

    public static final String LOG_TAG = PhoneCallCommand.class.getSimpleName();

    /**
     * Create intent for call.
     * @param phoneNumber phone number to call.
     * @return intent.
     */
    public static Intent createCallIntent(@NonNull String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in. The user still starts the call,
        // and no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + Uris.stripScheme(phoneNumber)));
        return callIntent;
    }

    /**
     * Check to see if contact can be called.
     *
     * @param context activity context
     * @param phoneNumber phone number of contact to call.
     * @return true if contact can be called.
     */
    public boolean canCallContact(@NonNull Context context, @NonNull String phoneNumber) {
        // TextUtils.isEmpty also returns true for null, so execute() can pass an unchecked number.
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }

        Intent callIntent = createCallIntent(phoneNumber);
        PackageManager packageManager = context.getPackageManager();

        // An empty list means no installed activity handles the dial intent.
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(callIntent, 0);
        return !resolveInfoList.isEmpty();
    }

    /**
     * Start call to contact.
     *
     * @param context activity context
     * @param phoneNumber phone number to call.
     * @return true if call was placed.
     */

    public boolean execute(@NonNull Context context, String phoneNumber) {
        // An empty number or a device without a dialer returns false here without starting
        // anything.
        if (!canCallContact(context, phoneNumber)) {
            return false;
        }

        // The activity can still be missing at start time even after the check passed, so the
        // exception is caught and reported as false.
        try {
            context.startActivity(createCallIntent(phoneNumber));
            return true;
        } catch (ActivityNotFoundException e) {
            HereLog.wtf(LOG_TAG, "onClick: could not execute intent", e);
            return false;
        }
    }

}
