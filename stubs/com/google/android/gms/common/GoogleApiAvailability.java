// Stand-in for Google Play services' availability helper (outside code, not served): reports Play
// services as available, since the stand-ins in stubs/com/google/android/gms serve the calls made
// here, and has nothing to repair, so no notification is shown.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    public void showErrorNotification(Context context, int errorCode) {
    }
}
