// Stand-in for Firebase JobDispatcher's Google Play driver (see FirebaseJobDispatcher here).
package com.firebase.jobdispatcher;

import android.content.Context;

public class GooglePlayDriver extends Driver {
    public GooglePlayDriver(Context context) {
    }
}
