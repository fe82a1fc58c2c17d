// Stand-in for Google Play services' availability helper (see ProviderInstaller here): there are no
// Play services to repair, so no notification is shown.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public void showErrorNotification(Context context, int errorCode) {
    }
}
