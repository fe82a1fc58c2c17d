/*
 * Headless fragment that owns a routing error dialog and forwards its button actions to a
 * RoutingErrorActionListener. show adds the fragment under getFragmentTag. Once its activity
 * exists, onActivityCreated builds the dialog from buildDialogFragment and shows it under
 * getBuilderFragmentTag. Title, message and size travel as arguments made by
 * createFragmentArguments and are read in onCreate, so createDefaultDialogBuilder depends on
 * onCreate having run first.
 */
package com.here.routeplanner.widget;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;

public abstract class RoutingErrorFragment extends Fragment implements HereDialogFragment.DialogListener {

    /**
     * Marker stored in place of a title resource id when the dialog has no title.
     */
    public static final int NO_TITLE = -1;
    public RoutingErrorActionListener m_routingActionListener;
    public int m_titleId;
    public int m_messageId;
    public HereAlertDialogBuilder.DialogSize m_size;

    public static Bundle createFragmentArguments(final int messageId, final HereAlertDialogBuilder.DialogSize dialogSize) {
        return createFragmentArguments(NO_TITLE, messageId, dialogSize);
    }

    /**
     * The size is stored as its string form and read back with valueOf in onCreate, so the stored
     * string must equal the constant's name.
     */
    public static Bundle createFragmentArguments(final int titleId, final int messageId, final HereAlertDialogBuilder.DialogSize dialogSize) {
        Bundle arguments = new Bundle();
        arguments.putInt("titleId", titleId);
        arguments.putInt("messageId", messageId);
        arguments.putString("size", dialogSize.toString());
        return arguments;
    }

    @NonNull
    public abstract DialogFragment buildDialogFragment();

    @NonNull
    public abstract String getFragmentTag();

    @NonNull
    public abstract String getBuilderFragmentTag();

    /**
     * Uses the application context and sets this fragment as the target, so dialog actions come
     * back to the listener methods here; a title is added only when one was given.
     */
    public HereAlertDialogBuilder createDefaultDialogBuilder() {
        HereAlertDialogBuilder builder =
                new HereAlertDialogBuilder(getActivity().getApplicationContext())
                        .setCheckboxVisible(false)
                        .setMessage(m_messageId)
                        .setTargetFragment(this, 0)
                        .setDialogSize(m_size);

        if (m_titleId != NO_TITLE) {
            builder.setTitle(m_titleId);
        }

        return builder;
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        // After recreation the dialog can still be registered under its tag, and this check keeps
        // a second one from being shown.
        if (getActivity().getSupportFragmentManager()
                .findFragmentByTag(getBuilderFragmentTag()) == null) {
            buildDialogFragment()
                    .show(getActivity().getSupportFragmentManager(), getBuilderFragmentTag());
        }
    }

    @Override
    public void onCancel(@NonNull final HereDialogFragment fragment) {
        if (m_routingActionListener != null) {
            m_routingActionListener.onCancelled();
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        m_size = HereAlertDialogBuilder.DialogSize.valueOf(getArguments().getString("size"));
        // LARGE dialogs never get a title, whatever was passed in; a missing titleId also gives
        // NO_TITLE.
        m_titleId = (m_size == HereAlertDialogBuilder.DialogSize.LARGE ? NO_TITLE : getArguments().getInt("titleId", NO_TITLE));
        m_messageId = getArguments().getInt("messageId");
    }

    /**
     * Executes pending transactions so that the fragment is gone when this method returns, not on
     * a later pass.
     */
    public void remove(FragmentActivity fragmentActivity) {
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        fragmentManager.beginTransaction().remove(this).commit();
        fragmentManager.executePendingTransactions();
    }

    public void removeListener() {
        m_routingActionListener = null;
    }

    public void setListener(final RoutingErrorActionListener listener) {
        m_routingActionListener = listener;
    }

    /**
     * Only commits the add, which runs asynchronously; the dialog itself appears later, in
     * onActivityCreated.
     */
    public void show(FragmentActivity fragmentActivity) {
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
        ft.add(this, getFragmentTag());
        ft.commit();
    }

    /**
     * Returns false so key events are not consumed here.
     */
    @Override
    public boolean onKey(@NonNull final HereDialogFragment dialog, final int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onCheckedChanged(@NonNull final HereDialogFragment fragment, final boolean isChecked) {
    }

    @Override
    public void onDismiss(@NonNull final HereDialogFragment fragment) {
    }
}
