/*
 * Holds every setting of an alert dialog as public fields that the builder fills and
 * HereAlertDialogBuilder.createDialog reads. It also writes the plain values into a Bundle and
 * reads them back, so a dialog fragment can rebuild its configuration after being recreated.
 * onSaveInstanceState writes no listener, list adapter or key listener, so a configuration made by
 * fromBundle has those fields null. Both state methods call the superclass first, then handle this
 * class's own keys.
 */
package com.here.components.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class HereAlertDialogConfiguration
        extends DefaultDialogConfiguration {
    /**
     * Defaults to STANDARD and is stored in the bundle by its enum name.
     */
    @NonNull
    public HereAlertDialogBuilder.DialogSize m_dialogSize = HereAlertDialogBuilder.DialogSize.STANDARD;
    public String m_title;
    public String m_positiveButtonText;
    public String m_negativeButtonText;
    public String m_neutralButtonText;
    public CharSequence m_message;
    public HereAlertDialogListAdapter m_itemsAdapter;
    public DialogInterface.OnClickListener m_itemClickListener;
    public DialogInterface.OnClickListener m_positiveButtonListener;
    public DialogInterface.OnClickListener m_negativeButtonListener;
    public DialogInterface.OnClickListener m_neutralButtonListener;
    public DialogInterface.OnKeyListener m_onKeyListener;
    public String m_checkboxText;
    /**
     * Passed unchanged to the dialog view's setHighlightedButton; zero unless set.
     */
    public int m_highlightedButton;
    public int m_iconId;
    public boolean m_checkboxChecked;
    public boolean m_checkboxVisible;
    public boolean m_progressBarVisible;
    /**
     * The positive button is the only button shown by default; the negative and neutral buttons
     * start hidden.
     */
    public boolean m_positiveButtonVisible = true;
    public boolean m_negativeButtonVisible;
    public boolean m_neutralButtonVisible;

    /**
     * Constructs alert dialog configuration from bundle.
     * @param bundle Bundle containing saved state of a dialog
     * @return Constructed HereAlertDialogConfiguration instance
     */
    public static HereAlertDialogConfiguration fromBundle(Bundle bundle) {
        // A fresh instance supplies the field defaults, which the restore then overwrites key by
        // key.
        HereAlertDialogConfiguration data = new HereAlertDialogConfiguration();
        data.onRestoreInstanceState(bundle);
        return data;
    }

    @Override
    public boolean isValid() {
        // Needs a non-empty title or message; for example, a title of "" with a null message gives
        // false, whatever buttons are set.
        return !TextUtils.isEmpty(m_title) || !TextUtils.isEmpty(m_message);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);

        // A missing key falls back to STANDARD's name, while a stored name that matches no
        // constant makes valueOf throw IllegalArgumentException.
        m_dialogSize = HereAlertDialogBuilder.DialogSize.valueOf(
                bundle.getString("dialogSize",
                        HereAlertDialogBuilder.DialogSize.STANDARD.toString()));
        m_title = bundle.getString("title");
        m_message = bundle.getCharSequence("message");
        m_iconId = bundle.getInt("iconId");
        m_positiveButtonText = bundle.getString("positiveButtonText");
        m_negativeButtonText = bundle.getString("negativeButtonText");
        m_neutralButtonText = bundle.getString("neutralButtonText");
        m_checkboxText = bundle.getString("checkboxText");
        m_checkboxChecked = bundle.getBoolean("checkboxChecked");
        m_checkboxVisible = bundle.getBoolean("checkboxVisible");
        m_progressBarVisible = bundle.getBoolean("progressBarVisible");
        // getBoolean yields false for a missing key, so a bundle without this key hides the
        // positive button even though the field default is true.
        m_positiveButtonVisible = bundle.getBoolean("positiveButtonVisible");
        m_negativeButtonVisible = bundle.getBoolean("negativeButtonVisible");
        m_neutralButtonVisible = bundle.getBoolean("neutralButtonVisible");
        m_highlightedButton = bundle.getInt("highlightedButton");
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // Saving the name rather than the ordinal keeps restored values correct if the constants
        // are reordered.
        bundle.putString("dialogSize", m_dialogSize.toString());
        bundle.putString("title", m_title);
        bundle.putCharSequence("message", m_message);
        bundle.putInt("iconId", m_iconId);
        bundle.putString("positiveButtonText", m_positiveButtonText);
        bundle.putString("negativeButtonText", m_negativeButtonText);
        bundle.putString("neutralButtonText", m_neutralButtonText);
        bundle.putString("checkboxText", m_checkboxText);
        bundle.putBoolean("checkboxChecked", m_checkboxChecked);
        bundle.putBoolean("checkboxVisible", m_checkboxVisible);
        bundle.putBoolean("progressBarVisible", m_progressBarVisible);
        bundle.putBoolean("positiveButtonVisible", m_positiveButtonVisible);
        bundle.putBoolean("negativeButtonVisible", m_negativeButtonVisible);
        bundle.putBoolean("neutralButtonVisible", m_neutralButtonVisible);
        bundle.putInt("highlightedButton", m_highlightedButton);
    }

    /**
     * Only text and listener change here; the visibility flag stays as it was, unlike the
     * builder's setNegativeButton, which derives visibility from the text.
     */
    public void setNegativeButtonListener(String buttonText, DialogInterface.OnClickListener listener) {
        m_negativeButtonText = buttonText;
        m_negativeButtonListener = listener;
    }

    public void setPositiveButtonListener(String buttonText, DialogInterface.OnClickListener listener) {
        m_positiveButtonText = buttonText;
        m_positiveButtonListener = listener;
    }
}
