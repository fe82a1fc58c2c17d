package com.nokia.maps.nlp;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Android Contacts Provider support
 */
public class Contacts {

    /**
     * Contact profile storing variations of names and phone numbers
     */
    public static class Profile {
        public ArrayList<String> names = null;
        public ArrayList<String> phoneNumbers = null;

        /**
         * The lists are kept by reference.
         */
        Profile(ArrayList<String> n, ArrayList<String> p) {
            names = n;
            phoneNumbers = p;
        }
    }

    /**
     * Query contacts profiles from local storage
     *
     * @param context Application context for content resolver
     * @return list of profiles of contacts having phone numbers
     */
    static ArrayList<Profile> queryProfiles(final Context context) {
        final ContentResolver rslv = context.getContentResolver();
        // Returns null, not an empty list, when the contacts table has no rows.
        final Cursor cursor = rslv.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        ArrayList<Profile> profiles = null;
        try {
            if (cursor.moveToFirst()) {
                profiles = new ArrayList<>();
                do {
                    // get the contact's information
                    if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                        // The display name is lowercased with the default locale and has CR and LF
                        // removed, as nicknames do. It goes to index 0, so it is the first name
                        // compared.
                        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        // get nicknames as the rest of name variations
                        ArrayList<String> names = queryNicknames(context, id);
                        // and add display name at the top for precendence
                        names.add(0, cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)).toLowerCase(Locale.getDefault()).replaceAll("[\\n\\r]", ""));
                        // get phone numbers
                        ArrayList<String> phoneNumbers = queryPhoneNumbers(context, id);
                        // A contact flagged as having a phone number but with no non-null number
                        // rows is skipped.
                        if (!phoneNumbers.isEmpty()) {
                            profiles.add(new Profile(names, phoneNumbers));
                        }
                    }
                    // move to next contact
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return profiles;
    }

    /**
     * Query nicknames for contact ID
     *
     * @param context Application context for content resolver
     * @param id      of the contact to query
     * @return list of nicknames
     */
    private static ArrayList<String> queryNicknames(final Context context, String id) {
        // Placeholders carry the values. The MIME type filter keeps only nickname rows from the
        // Data table.
        final String nicknameWhere = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE
                + " = ?";
        String[] nicknameParams = new String[]{String.valueOf(id), ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE};
        Cursor nicknameCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, nicknameWhere, nicknameParams, null);
        ArrayList<String> names = new ArrayList<>();
        while (nicknameCursor.moveToNext()) {
            String nickName = nicknameCursor.getString(nicknameCursor.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.NAME));
            if (nickName != null) {
                names.add(nickName.toLowerCase(Locale.getDefault()).replaceAll("[\\n\\r]", ""));
            }
        }
        nicknameCursor.close();
        return names;
    }

    /**
     * Query phone numbers for contact ID
     *
     * @param context Application context for content resolver
     * @param id      of the contact to query
     * @return list of phone numbers
     */
    private static ArrayList<String> queryPhoneNumbers(final Context context, String id) {
        Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
        ArrayList<String> phoneNumbers = new ArrayList<>();
        while (phones.moveToNext()) {
            String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            // Null numbers are skipped. Numbers are stored as written and normalised only when
            // compared in findContactByPhone.
            if (number != null) {
                phoneNumbers.add(number);
            }
        }
        phones.close();
        return phoneNumbers;
    }
}
