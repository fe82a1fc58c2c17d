/*
 * Holds the settings for an edit-text dialog and copies them to and from a Bundle so the dialog
 * can be rebuilt after its fragment is recreated. The builder writes the fields, the dialog view
 * is configured from them, and fromBundle rebuilds an instance by starting from the field defaults
 * and overwriting them from saved state. The two listener fields are skipped by this class's save
 * and restore.
 */
package com.here.components.widget;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Details of the dialog's configuration that can be store/restored
 */
public class HereEditTextDialogConfiguration extends DefaultDialogConfiguration {

    public String m_title;
    /**
     * The fragment copies the edit box contents into this field before saving, so a rebuilt dialog
     * shows what the user had typed.
     */
    public String m_text;
    public String m_message;
    public String m_positiveButtonText;
    public String m_negativeButtonText;
    public boolean m_allowEmptyInput;
    public int m_maxTextLength;
    public int m_numLines = 1;
    public HereEditTextDialogBuilder.OnAcceptedListener m_positiveButtonListener;
    public DialogInterface.OnClickListener m_negativeButtonListener;
    @NonNull
    public HereEditTextDialog.SelectionMode m_selectionMode = HereEditTextDialog.SelectionMode.SELECT_ALL_CURSOR_AT_END;
    public boolean m_capitalizeWords;

    /**
     * Constructs a configuration object from the supplied state bundle.
     *
     * @param state
     * previous state of the object that has been saved in and restored
     * from a bundle. Non-null.
     *
     * @return reconstructed object
     */
    @NonNull
    public static HereEditTextDialogConfiguration fromBundle(Bundle state) {
        // The state must be non-null, because onRestoreInstanceState reads from it directly and
        // would throw a NullPointerException.
        HereEditTextDialogConfiguration result =
            new HereEditTextDialogConfiguration();
        result.onRestoreInstanceState(state);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRestoreInstanceState(Bundle state) {
        // Base-class fields are restored before the fields declared here.
        super.onRestoreInstanceState(state);

        m_title = state.getString("title");
        m_message = state.getString("message");
        m_text = state.getString("text");
        m_positiveButtonText = state.getString("positiveButtonText");
        m_negativeButtonText = state.getString("negativeButtonText");
        m_allowEmptyInput = state.getBoolean("allowEmptyInput");
        m_maxTextLength = state.getInt("maxTextLength");
        m_numLines = state.getInt("numLines");
        // The fallback name keeps valueOf working when no mode was saved; valueOf expects the
        // constant's name, which is what the enum's toString returns unless it is overridden.
        String name = state.getString("selectionMode", HereEditTextDialog.SelectionMode.SELECT_ALL_CURSOR_AT_END.toString());
        m_selectionMode = HereEditTextDialog.SelectionMode.valueOf(name);
        m_capitalizeWords = state.getBoolean("capitalizeWords");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("title", m_title);
        outState.putString("message", m_message);
        outState.putString("text", m_text);
        outState.putString("positiveButtonText", m_positiveButtonText);
        outState.putString("negativeButtonText", m_negativeButtonText);
        outState.putBoolean("allowEmptyInput", m_allowEmptyInput);
        outState.putInt("maxTextLength", m_maxTextLength);
        outState.putInt("numLines", m_numLines);
        outState.putString("selectionMode", m_selectionMode.toString());
        outState.putBoolean("capitalizeWords", m_capitalizeWords);
    }

}
