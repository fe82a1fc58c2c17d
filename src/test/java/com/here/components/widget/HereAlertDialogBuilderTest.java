/*
 * Builds dialogs with HereAlertDialogBuilder in a Robolectric activity, shows them and checks
 * views found by id in the shown dialog. Each test sets up a fresh AppCompatActivity and gives it
 * Theme_Here before building. The tests cover the text and check box of the standard size, the
 * title and header divider of the large size, and a non-cancelable dialog surviving a back press.
 */
package com.here.components.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.here.app.maps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A standard alert dialog shows its title and message, and its check box toggles on a tap; the
 * in-car one shows its title above its divider.
 */
@RunWith(RobolectricTestRunner.class)
public class HereAlertDialogBuilderTest {

    @Test
    public void aStandardDialogShowsItsTextAndTogglesItsCheckbox() {
        // setupActivity takes the activity through create, start and resume, so it can host a
        // shown dialog.
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // The theme is set before the builder inflates any layout from this context.
        activity.setTheme(R.style.Theme_Here);
        Dialog dialog = new HereAlertDialogBuilder(activity)
                .setTitle("Units changed")
                .setMessage("Voice guidance uses the new units.")
                .setCheckboxVisible(true)
                .createDialog();
        // Views are looked up only after show(), once the dialog's content is in place.
        dialog.show();

        assertEquals("Units changed",
                ((TextView) dialog.findViewById(R.id.confirm_dialog_title)).getText().toString());
        assertEquals("Voice guidance uses the new units.",
                ((TextView) dialog.findViewById(R.id.confirm_dialog_message)).getText().toString());
        HereCheckedTextView checkbox = dialog.findViewById(R.id.dialogCheckbox);
        // The starting state is read instead of assumed, so the check holds whichever state the
        // check box starts in.
        boolean checked = checkbox.isChecked();
        checkbox.performClick();
        assertTrue(checkbox.isChecked() != checked);
    }

    @Test
    public void anInCarDialogShowsItsTitleAboveItsDivider() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        activity.setTheme(R.style.Theme_Here);
        Dialog dialog = new HereAlertDialogBuilder(activity)
                .setDialogSize(HereAlertDialogBuilder.DialogSize.LARGE)
                .setTitle("Units not supported")
                .createDialog();
        dialog.show();

        assertEquals("Units not supported",
                ((TextView) dialog.findViewById(R.id.confirm_dialog_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.headerDivider).getVisibility());
    }

    @Test
    public void aDialogThatIsNotCancelableStaysOnBack() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        activity.setTheme(R.style.Theme_Here);
        Dialog dialog = new HereAlertDialogBuilder(activity)
                .setMessage("Switch to imperial units?")
                .setCancelable(false)
                .createDialog();
        dialog.show();

        // With cancelable set to false, a back press leaves the dialog showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
