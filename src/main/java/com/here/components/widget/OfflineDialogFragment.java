/*
 * A fragment with no view of its own that shows an offline hint alert dialog with a checkbox and
 * stores the checkbox state in DismissOfflineHint. newInstance packs resource IDs and the dialog
 * size into arguments, and onCreate reads them back. show adds the fragment by tag, and
 * onActivityCreated builds and shows the dialog only on first creation, writing true as the
 * initial hint value. The dialog targets this fragment, so its checkbox changes reach
 * onCheckedChanged. onKey returns false, and the other listener callbacks do nothing.
 */
package com.here.components.widget;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.states.StateFragmentListenerResolver;

/**
 * The class used to show offline hint dialog.
 */
public class OfflineDialogFragment extends Fragment implements HereDialogFragment.DialogListener {
    /**
     * Keys of the arguments Bundle that carries the dialog configuration into onCreate.
     */
    private static final String TITLE_ID = "titleId";
    private static final String MESSAGE_ID = "messageId";
    private static final String CHECKBOX_TEXT_ID = "checkboxTextId";
    private static final String CHECKBOX_TEXT_STRING = "checkboxTextString";
    private static final String DIALOG_SIZE = "dialogSize";

    /**
     * Zero marks an absent resource ID. Only values above zero are looked up as strings.
     */
    private static final int NO_ID = 0;

    private int m_titleId;
    private int m_messageId;
    private int m_checkboxTextId;
    private String m_checkboxText;
    private HereAlertDialogBuilder.DialogSize m_size;

    /**
     * The same tag is used both for this fragment and for the dialog it shows.
     */
    static final String FRAGMENT_TAG = OfflineDialogFragment.class.getSimpleName();

    public static OfflineDialogFragment newInstance(
            final int titleId,
            final int messageId,
            final int checkboxTextId,
            final HereAlertDialogBuilder.DialogSize size) {
        OfflineDialogFragment offlineDialogFragment = new OfflineDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(TITLE_ID, titleId);
        arguments.putInt(MESSAGE_ID, messageId);
        arguments.putInt(CHECKBOX_TEXT_ID, checkboxTextId);
        // The size is stored as its toString text and later parsed with Enum.valueOf, so that text
        // must equal the constant's name.
        arguments.putString(DIALOG_SIZE, size.toString());
        offlineDialogFragment.setArguments(arguments);
        return offlineDialogFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each ID defaults to NO_ID when the key is missing.
        m_titleId = getArguments().getInt(TITLE_ID, NO_ID);
        m_messageId = getArguments().getInt(MESSAGE_ID, NO_ID);
        m_checkboxTextId = getArguments().getInt(CHECKBOX_TEXT_ID, NO_ID);
        m_checkboxText = getArguments().getString(CHECKBOX_TEXT_STRING, null);
        // Enum.valueOf throws if the stored text names no DialogSize constant.
        m_size = Enum.valueOf(
                HereAlertDialogBuilder.DialogSize.class,
                getArguments().getString(DIALOG_SIZE));
    }

    /**
     * Calls activities support fragment manager and shows the offline dialog.
     * @param activity the activity where offline dialog will be added
     */
    public void show(final FragmentActivity activity) {
        FragmentTransaction fragmentTransaction =
                activity.getSupportFragmentManager().beginTransaction();
        // Adds the fragment by tag without a container, since it only hosts the dialog.
        fragmentTransaction.add(this, FRAGMENT_TAG);
        // commit is asynchronous, so onCreate and onActivityCreated run after show returns.
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-null savedInstanceState means the fragment is being recreated. Skipping this block
        // avoids showing a second dialog and overwriting the stored choice with true.
        if (savedInstanceState == null) {
            HereAlertDialogFragment dialogFragment = createAlertDialogFragment();
            dialogFragment.show(getActivity().getSupportFragmentManager(), FRAGMENT_TAG);

            // By default dismiss offline hint is set to true.
            GeneralPersistentValueGroup.getInstance().DismissOfflineHint.setAsync(true);
        }
    }

    @Override
    public void onCheckedChanged(
            final HereDialogFragment dialog,
            final boolean isChecked) {
        // Stores every toggle. Because the checkbox starts checked, unchecking it once stores
        // false.
        GeneralPersistentValueGroup.getInstance().DismissOfflineHint.setAsync(isChecked);
    }

    @Override
    public boolean onKey(
            final HereDialogFragment dialog,
            final int keyCode,
            final KeyEvent event) {
        // Returning false leaves key events unconsumed, so the dialog keeps its normal key
        // handling.
        return false;
    }

    @Override
    public void onDialogAction(
            final HereDialogFragment dialog,
            final HereDialogFragment.DialogAction action) {
    }

    @Override
    public void onCancel(final HereDialogFragment dialog) {
    }

    @Override
    public void onDismiss(final HereDialogFragment dialog) {
    }

    HereAlertDialogFragment createAlertDialogFragment() {
        // The checkbox starts visible and checked to match the true written in onActivityCreated.
        // Setting this fragment as target with request code 0 routes dialog callbacks here.
        HereAlertDialogBuilder builder = new HereAlertDialogBuilder(getActivity()
                .getApplicationContext())
                .setCheckboxVisible(true)
                .setCheckboxChecked(true)
                .setTargetFragment(this, 0)
                .setDialogSize(m_size);

        if (m_titleId > NO_ID) {
            builder.setTitle(getActivity().getString(m_titleId));
        }
        // Uses the checkbox text resource when one is given, otherwise the plain checkbox string.
        if (m_checkboxTextId > NO_ID) {
            builder.setCheckboxText(getActivity().getString(m_checkboxTextId));
        } else {
            builder.setCheckboxText(m_checkboxText);
        }
        if (m_messageId > NO_ID) {
            builder.setMessage(getActivity().getString(m_messageId));
        }

        // The cast relies on buildFragment returning a HereAlertDialogFragment.
        return (HereAlertDialogFragment) builder.buildFragment(
                new StateFragmentListenerResolver());
    }
}
