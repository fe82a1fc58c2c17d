/*
 * Builds a multi-choice list in a fixed order: the preselected recipients first, then the
 * contacts' e-mail addresses and phone numbers when contacts may be read, then the other apps that
 * accept a plain-text send. New entries are skipped when their address is already listed, so the
 * first source to offer an address keeps it. Only the preselected entries start checked. On OK,
 * the checked entries plus a typed address that passes the e-mail or phone check go to the
 * listener as a new list; cancel reports nothing.
 */
package com.here.app.glympse.dialogs;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.here.app.glympse.RecipientList;
import com.here.app.glympse.model.GlympseRecipient;
import com.here.app.maps.R;
import com.here.components.location.AddressUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick who to share the location with: the recipients chosen before, the phone's
 * contacts (e-mail addresses and phone numbers, when the app may read them), the apps that can
 * send text, and an address typed in.
 */
public class RecipientPickerDialog extends DialogFragment {

    /**
     * Receives the recipients when the user confirms the choice.
     */
    public interface RecipientsChosenListener {
        void onRecipientsChosen(RecipientList<GlympseRecipient> recipients);
    }

    /**
     * Maps a recipient chosen before to the picker's preselected entry.
     */
    public static class RecipientSelectionMapper
            implements RecipientList.Mapper<GlympseRecipient, GlympseRecipient> {
        private final RecipientPickerDialog m_dialog;

        public RecipientSelectionMapper(RecipientPickerDialog dialog) {
            m_dialog = dialog;
        }

        @Override
        public GlympseRecipient apply(GlympseRecipient item) {
            // Builds a fresh entry with the same name and address instead of reusing the item.
            return m_dialog.entry(item.name, item.address);
        }
    }

    /** The recipients preselected when the picker opens. */
    public RecipientList<GlympseRecipient> selectionMapper = new RecipientList<>();
    /**
     * While null, the confirmed choice is dropped.
     */
    public RecipientsChosenListener recipientsChosenListener;

    /**
     * Package-private so the mapper can build entries; name may be null, as for a typed address.
     */
    GlympseRecipient entry(String name, String address) {
        GlympseRecipient recipient = new GlympseRecipient();
        recipient.name = name;
        recipient.address = address;
        return recipient;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = requireContext();
        // A copy, so the contact and app rows added below leave the preselection list unchanged.
        final List<GlympseRecipient> entries = new ArrayList<>(selectionMapper);
        addContacts(context, entries);
        addApps(context, entries);

        // checked and labels follow entries by index; the dialog's toggles write into checked, and
        // the OK handler reads it back.
        final boolean[] checked = new boolean[entries.size()];
        String[] labels = new String[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            GlympseRecipient entry = entries.get(i);
            // Preselected entries are the first selectionMapper.size() indices, since the adders
            // only append: with 2 preselected among 5 entries, indices 0 and 1 start checked.
            checked[i] = i < selectionMapper.size();
            // Shows the address alone for an empty name, else the name followed by the address in
            // parentheses.
            labels[i] = TextUtils.isEmpty(entry.name) ? entry.address
                    : entry.name + " (" + entry.address + ")";
        }
        final EditText typedAddress = new EditText(context);
        typedAddress.setHint(R.string.live_briroto_recipient_picker_hint);

        return new AlertDialog.Builder(context)
                .setTitle(R.string.live_briroto_recipient_picker_title)
                .setMultiChoiceItems(labels, checked, (dialog, which, isChecked) ->
                        checked[which] = isChecked)
                .setView(typedAddress)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    RecipientList<GlympseRecipient> chosen = new RecipientList<>();
                    for (int i = 0; i < entries.size(); i++) {
                        if (checked[i]) {
                            chosen.add(entries.get(i));
                        }
                    }
                    // Trimmed text is added only if it looks like an e-mail address or a phone
                    // number, and empty or other text is ignored. It is not compared with the
                    // ticked entries.
                    String address = typedAddress.getText().toString().trim();
                    if (AddressUtils.isEmailAddress(address)
                            || AddressUtils.isPhoneNumber(address)) {
                        // A typed address has no name, so its label and invite rely on the
                        // address.
                        chosen.add(entry(null, address));
                    }
                    if (recipientsChosenListener != null) {
                        recipientsChosenListener.onRecipientsChosen(chosen);
                    }
                })
                .create();
    }

    private void addContacts(Context context, List<GlympseRecipient> entries) {
        // Without the contacts permission, no query runs and no contact rows are added.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        addRows(context, entries, ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                ContactsContract.CommonDataKinds.Email.ADDRESS);
        addRows(context, entries, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                ContactsContract.CommonDataKinds.Phone.NUMBER);
    }

    private void addRows(Context context, List<GlympseRecipient> entries,
            android.net.Uri uri, String addressColumn) {
        String nameColumn = ContactsContract.Contacts.DISPLAY_NAME;
        // Rows come sorted by display name; try-with-resources closes the cursor, and the loop's
        // null check covers a query that returns no cursor.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{nameColumn, addressColumn}, null, null, nameColumn)) {
            while (cursor != null && cursor.moveToNext()) {
                // Columns 0 and 1 follow the projection order: name, then address.
                addIfNew(entries, entry(cursor.getString(0), cursor.getString(1)));
            }
        }
    }

    private void addApps(Context context, List<GlympseRecipient> entries) {
        // Matches activities that accept a plain-text send.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        PackageManager packageManager = context.getPackageManager();
        for (ResolveInfo info : packageManager.queryIntentActivities(send, 0)) {
            String packageName = info.activityInfo.packageName;
            // The app itself is left out.
            if (!packageName.equals(context.getPackageName())) {
                addIfNew(entries, entry(info.loadLabel(packageManager).toString(),
                        "app::" + packageName));
            }
        }
    }

    /**
     * Scans by address with TextUtils.equals, which also treats two null addresses as equal; the
     * first entry listed wins, so a preselected address keeps its preselected name.
     */
    private static void addIfNew(List<GlympseRecipient> entries, GlympseRecipient candidate) {
        for (GlympseRecipient entry : entries) {
            if (TextUtils.equals(entry.address, candidate.address)) {
                return;
            }
        }
        entries.add(candidate);
    }
}
