/*
 * Turns a persistent action preference into an item that opens an alert dialog when tapped.
 * Subclasses supply the message, the title resource and the buttons. The constructor installs an
 * action that builds the dialog from those three pieces and shows it. getItemTitleRes is also
 * called inside the constructor, so it must not rely on state that subclasses set up later.
 */
package com.here.app.menu.preferences.global;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.here.components.preferences.data.PersistentActionPreference;
import com.here.components.widget.HereAlertDialogBuilder;

public abstract class AbstractDialogPreferenceItem extends PersistentActionPreference {

    @NonNull
    public abstract String getMessage();

    @StringRes
    public abstract int getItemTitleRes();

    @NonNull
    public abstract HereAlertDialogBuilder addDialogButtons(@NonNull HereAlertDialogBuilder dialogBuilder);

    public AbstractDialogPreferenceItem() {
        setAction(new PreferenceAction() {
            // Prevents a second dialog from opening while one is already shown. The flag is set
            // once show returns and is cleared only by the dismiss listener, so extra taps while
            // the dialog is open do nothing.
            boolean inProgress = false;

            @Override
            public void execute(@NonNull final Context context) {
                if (inProgress) {
                    return;
                }
                HereAlertDialogBuilder dialogBuilder = new HereAlertDialogBuilder(context);
                dialogBuilder.setTitle(getItemTitleRes())
                        .setMessage(getMessage())
                        .setOnDismissListener(dialog -> inProgress = false);
                addDialogButtons(dialogBuilder).show();

                // The flag is set after show rather than before, so if building the dialog throws,
                // the flag stays false and the next tap can try again.
                inProgress = true;
            }
        }).setTitle(getItemTitleRes());
    }

}
