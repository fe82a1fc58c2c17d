/*
 * Shows the plain Android dialog that sends the user to the system location settings, and reacts
 * to how the user answers it. onCreate builds the dialog under a tag derived from the activity and
 * makes this fragment its target, so button presses, cancel and dismiss come back through the
 * DialogListener methods. Each path logs an analytics event carrying the is-FTU flag from the
 * arguments, removes this fragment, and then forwards the same callback to the listener resolved
 * in onAttach, if there is one. The OK and cancel paths set m_settingsOpened so that onDismiss
 * does not log the dismissal again as a cancel.
 */
package com.here.mapcanvas.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent.LocationSettingsOffDialog;
import com.here.components.mapcanvas.R;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.utils.UnrecognizedCaseException;
import com.here.components.widget.FragmentListenerResolver;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;
import com.here.components.widget.HereDialogFragment.DialogAction;
import com.here.components.widget.HereDialogFragment.DialogListener;
import com.here.components.widget.HereFragment;

/**
 * Fragment for the default Android dialog to enter the location settings.
 */
public class DefaultLocationSettingsFragment extends HereFragment implements DialogListener {
    /**
     * Appended to the activity's simple class name to form the dialog's tag; for an activity class
     * named MapActivity the tag is "MapActivity.alertDialogFragment".
     */
    public static final String INNER_FRAGMENT_TAG_POSTFIX = ".alertDialogFragment";
    /**
     * Set when the user picks the settings button or cancels. onDismiss reads it to decide whether
     * the dismissal is logged as a cancel.
     */
    public boolean m_settingsOpened;
    /**
     * Whether the request was of type FTU; copied from the arguments in onCreate and sent with
     * every analytics event this fragment logs.
     */
    public boolean m_isFtu;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // getListener() later returns whatever this resolver finds for DialogListener, and every
        // forwarding call below checks it for null because none may be found.
        FragmentListenerResolver listenerResolver =
                new StateFragmentListenerResolver();
        listenerResolver.setListenerClass(DialogListener.class);
        setListenerResolver(listenerResolver);
    }

    @Override
    public void onCancel(@NonNull HereDialogFragment fragment) {
        cancel(fragment);
    }

    @Override
    public void onCheckedChanged(@NonNull HereDialogFragment fragment, boolean isChecked) {
    }

    @Override
    public boolean onKey(@NonNull HereDialogFragment fragment, int timeout,
                         KeyEvent event) {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing arguments bundle leaves m_isFtu false.
            m_isFtu = arguments.getBoolean(DefaultLocationSettingsRequester.KEY_IS_FTU);
        }
        m_settingsOpened = false;
        final FragmentActivity activity = getActivity();
        HereAlertDialogBuilder builder = new HereAlertDialogBuilder(activity);
        String tag = activity.getClass().getSimpleName() + INNER_FRAGMENT_TAG_POSTFIX;

        // The dialog is shown only if no fragment with this tag is already in the activity's
        // fragment manager, so a second onCreate for the same activity does not stack a second
        // dialog.
        if (activity.getSupportFragmentManager().findFragmentByTag(tag) == null) {
            builder.setTitle(R.string.map_position_location_disabled_dialog_title)
                    .setMessage(R.string.map_position_location_disabled_dialog_message)
                    .setNegativeButtonText(R.string.map_dialog_button_cancel)
                    .setNegativeButtonVisible(true)
                    .setPositiveButtonText(R.string.map_dialog_button_settings)
                    .setTargetFragment(this)
                    .buildFragment(new StateFragmentListenerResolver())
                    .show(activity.getSupportFragmentManager(), tag);
        }
    }

    @Override
    public void onDialogAction(@NonNull HereDialogFragment fragment, @NonNull DialogAction action) {

        switch (action) {
            case DIALOG_CANCEL:
                cancel(fragment);
                break;
            // Marks the settings as opened before dismissing, so an onDismiss that follows logs
            // nothing more.
            case DIALOG_OK:
                Analytics.log(new LocationSettingsOffDialog(
                        LocationSettingsOffDialog.Action.GOTOSETTINGS, m_isFtu));
                m_settingsOpened = true;
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                getContext().startActivity(intent);
                dismissFragment();
                break;
            default:
                throw new UnrecognizedCaseException("Case not supported: " + action);
        }

        // Runs after either case, so on cancel the listener gets onCancel from cancel() first and
        // then this onDialogAction.
        DialogListener dialogListener = (DialogListener) getListener();
        if (null != dialogListener) {
            dialogListener.onDialogAction(fragment, action);
        }
    }

    @Override
    public void onDismiss(@NonNull HereDialogFragment fragment) {
        if (!m_settingsOpened) {
            // dismissed without opening the settings, so it counts as a cancel
            Analytics.log(new LocationSettingsOffDialog(
                    LocationSettingsOffDialog.Action.CANCEL, m_isFtu));
        }
        DialogListener dialogListener = (DialogListener) getListener();
        if (null != dialogListener) {
            dialogListener.onDismiss(fragment);
        }
    }

    private void cancel(HereDialogFragment fragment) {
        Analytics.log(new LocationSettingsOffDialog(
                LocationSettingsOffDialog.Action.CANCEL, m_isFtu));
        // Set here too, although the settings were not opened, because the cancel has just been
        // logged and onDismiss would otherwise log it a second time.
        m_settingsOpened = true;

        dismissFragment();

        DialogListener dialogListener = (DialogListener) getListener();
        if (null != dialogListener) {
            dialogListener.onCancel(fragment);
        }
    }

    private void dismissFragment() {
        FragmentActivity activity = getActivity();
        // Without an attached activity there is no fragment manager to remove from, so nothing
        // happens.
        if (activity != null) {
            final FragmentTransaction transaction = activity.getSupportFragmentManager()
                    .beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }
    }
}
