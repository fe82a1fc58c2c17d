/*
 * Builds a sign-out confirmation dialog whose title, message and both button labels come from
 * string resources; both buttons are registered here with null listeners.
 */
package com.here.app.components.widget;

import android.content.Context;

import com.here.app.maps.R;
import com.here.components.widget.HereAlertDialogBuilder;

public class SignOutDialogBuilder extends HereAlertDialogBuilder {

    public SignOutDialogBuilder(Context context) {
        super(context);
        setTitle(R.string.app_account_sign_out_title);
        setMessage(R.string.app_login_required_to_use_app);
        setNegativeButton(R.string.app_account_sign_out_no, null);
        setPositiveButton(R.string.app_account_sign_out_yes, null);
    }
}
