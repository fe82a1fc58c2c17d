/*
 * Opens the system dialer prefilled with a place's phone number. canPlaceCall checks that at least
 * one installed activity can handle the dial intent. execute runs that check before starting the
 * activity, so a number no app can handle returns false instead of throwing.
 */
package com.here.placedetails.modules;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.here.components.utils.HereLog;

import java.util.List;

/**
 * Contains phone dial actions.
 */
public class PhoneCallCommand {

    private static final String tag = PhoneCallCommand.class.getSimpleName();

    /**
     * ACTION_DIAL with a tel: URI shows the number in the dialer and leaves the call itself to the
     * user.
     */
    private static Intent buildDialIntent(String phoneNumber) {
        final Intent intent = new Intent(Intent.ACTION_DIAL);
        final Uri uri = Uri.parse("tel:" + phoneNumber);
        intent.setData(uri);
        return intent;
    }

    /**
     * Null or empty numbers return false without querying the package manager. Otherwise the
     * result is true when at least one activity resolves the intent.
     */
    static boolean canPlaceCall(Context context, String phoneNumber) {

        boolean result = false;
        if (!TextUtils.isEmpty(phoneNumber)) {
            final Intent intent = buildDialIntent(phoneNumber);
            final PackageManager pm = context.getPackageManager();
            final List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
            result = !list.isEmpty();
        }
        return result;
    }

    /**
     * Tries to execute actual call.
     *
     * @param phoneNumber to call
     * @return true if could place the call.
     */
    public boolean execute(Context context, String phoneNumber) {
        boolean success = false;
        if (canPlaceCall(context, phoneNumber)) {
            try {
                context.startActivity(buildDialIntent(phoneNumber));
                success = true;
            } catch (ActivityNotFoundException e) {
                HereLog.wtf(tag, "onClick: could not execute intent", e);
            }
        }
        return success;
    }
}
