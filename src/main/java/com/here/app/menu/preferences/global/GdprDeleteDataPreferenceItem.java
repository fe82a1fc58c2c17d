package com.here.app.menu.preferences.global;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.components.widget.HereAlertDialogBuilder;

/**
 * GDPR Delete Data item
 */
public class GdprDeleteDataPreferenceItem extends AbstractDialogPreferenceItem {

    /**
     * Adds only a positive button, labelled with col_default_error_button_text, which dismisses
     * the dialog. No negative button is added.
     */
    @NonNull
    @Override
    public HereAlertDialogBuilder addDialogButtons(@NonNull HereAlertDialogBuilder dialogBuilder) {
        return dialogBuilder.setPositiveButton(
                R.string.col_default_error_button_text, null);
    }

    @NonNull
    @Override
    public String getMessage() {
        // The gdpr_email_contact string is passed as the format argument of the message.
        return getContext()
                .getString(R.string.app_appsettings_delete_gdpr_message,
                        getContext().getString(R.string.gdpr_email_contact));
    }

    @Override
    public int getItemTitleRes() {
        return R.string.app_appsettings_delete_gdpr_title;
    }

}
