package com.here.app;

import android.app.Activity;
import android.app.Dialog;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start's Activity.removeDialog dismisses the dialog, as Android does: Robolectric's only
 * forgets it, which leaves it on screen.
 */
@Implements(Activity.class)
public class ShadowRemoveDialog extends ShadowActivity {
    @Implementation
    @Override
    protected void removeDialog(int id) {
        Dialog dialog = getDialogById(id);
        if (dialog != null) {
            dialog.dismiss();
        }
        super.removeDialog(id);
    }
}
