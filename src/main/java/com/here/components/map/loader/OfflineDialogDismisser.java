/*
 * OK-button listener for the offline-aborted dialog: dismisses the activity's offlineDialog and
 * clears the reference, doing nothing once it is already cleared.
 */
package com.here.components.map.loader;

import android.content.DialogInterface;

final class OfflineDialogDismisser implements DialogInterface.OnClickListener {

    final BasePackageLoaderActivity activity;

    OfflineDialogDismisser(BasePackageLoaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (activity.offlineDialog != null) {
            activity.offlineDialog.dismiss();
            activity.offlineDialog = null;
        }
    }
}
