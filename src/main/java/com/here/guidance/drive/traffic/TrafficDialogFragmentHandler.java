/*
 * Shows and reacts to four traffic-related dialogs, identified by the ids 4104 to 4107, and hands
 * every other id to the base handler. showDialogFragmentById builds each dialog, and
 * onDialogAction acts when the user confirms one. Accepting the online-connection prompt stores
 * that permission and then opens either the traffic legal notice or the wireless-settings prompt,
 * depending on connectivity at that moment. Confirming the legal notice or the traffic warning
 * turns traffic flow on in the map options.
 */
package com.here.guidance.drive.traffic;

import androidx.annotation.NonNull;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.guidance.R;
import com.here.components.network.NetworkManager;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;
import com.here.guidance.dialogs.SimpleDialogFragmentHandler;
import com.here.mapcanvas.MapOptionsManager;

public class TrafficDialogFragmentHandler extends SimpleDialogFragmentHandler {
    public TrafficDialogFragmentHandler(final StatefulActivity activity) {
        super(activity);
    }

    /**
     * Connectivity is queried at the moment dialog 4104 is confirmed, so the follow-up dialog
     * reflects the connection state at that time.
     */
    public boolean isConnected() {
        return NetworkManager.getInstance().isConnected();
    }

    @Override
    public void onDialogAction(@NonNull final HereDialogFragment dialogFragment,
            @NonNull final HereDialogFragment.DialogAction action) {

        // Only the OK action is handled. Cancel and any other action do nothing here, and they are
        // not passed to the base class either, even for ids the base class shows.
        if (action.equals(HereDialogFragment.DialogAction.DIALOG_OK)) {
            switch (getDialogId(dialogFragment)) {
                case 4104: // ask for allowing the online connection
                    GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.set(true);
                    // For example, if the user allows online use while connected, the legal notice
                    // 4106 follows. If the user is offline, 4105 offers the wireless settings
                    // instead.
                    final int nextDialogId = isConnected()
                            ? 4106
                            : 4105;
                    showDialogFragmentById(nextDialogId);
                    break;
                case 4105: // link to the wireless settings
                    PositioningManagerAdapter.startWirelessSettings(m_activity);
                    break;
                case 4106: // traffic legal notice
                    MapOptionsManager.getInstance().setTrafficFlowEnabled(true);
                    break;
                case 4107: // traffic warning
                    // Records that the warning was acknowledged, in the same step that enables
                    // traffic flow.
                    GeneralPersistentValueGroup.getInstance().TrafficWarningShown.set(true);
                    if (action == HereDialogFragment.DialogAction.DIALOG_OK) {
                        MapOptionsManager.getInstance().setTrafficFlowEnabled(true);
                    }
                    break;
                default:
                    super.onDialogAction(dialogFragment, action);
                    break;
            }
        }
    }

    @Override
    public void showDialogFragmentById(final int id) {
        // The builder is created for every id, but only 4106 and 4107 use it. 4104 and 4105 go
        // through buildAndShowDialogFragment instead.
        final HereAlertDialogBuilder dialogBuilder
                = new HereAlertDialogBuilder(m_activity).setDialogSize(getDialogSize());

        switch (id) {
            case 4104: // ask for allowing the online connection
                // The formatter resource joins a title string and a message string into one text.
                // The positive button is labelled with the given resource, and the negative button
                // is cancel.
                buildAndShowDialogFragment(
                        m_activity.getString(
                                R.string.drive_dialog_title_message_formatter,
                                m_activity.getString(R.string.guid_error_dialog_00o),
                                m_activity.getString(R.string.comp_app_offline_dialog_message)),
                        R.string.comp_app_offline_dialog_option2,
                        android.R.string.cancel,
                        id);
                break;
            case 4105: // link to the wireless settings
                buildAndShowDialogFragment(
                        m_activity.getString(
                                R.string.drive_dialog_title_message_formatter,
                                m_activity.getString(R.string.guid_error_dialog_04s),
                                m_activity.getString(R.string.guid_error_dialog_04t)),
                        R.string.comp_confirmation_dialog_settings,
                        android.R.string.cancel,
                        id);
                break;
            case 4106: // traffic legal notice
                // The legal notice carries a checkbox with its own label text.
                dialogBuilder.setMessage(m_activity.getString(R.string.guid_dialog_traffic_legal_07d))
                        .setCheckboxText(m_activity.getString(R.string.guid_error_dialog_04w));
                showDialogFragment(dialogBuilder.buildFragment(new StateFragmentListenerResolver()),
                        id);
                break;
            case 4107: // traffic warning
                // The negative button is made visible so the warning can be declined. Declining
                // has no effect, because only OK is handled.
                dialogBuilder.setTitle(R.string.map_drive_traffic_warning_dialog_title)
                        .setMessage(R.string.map_drive_traffic_warning_dialog_message)
                        .setNegativeButtonVisible(true);
                showDialogFragment(dialogBuilder.buildFragment(new StateFragmentListenerResolver()),
                        id);
                break;
            default:
                super.showDialogFragmentById(id);
                break;
        }
    }
}
