/*
 * Handles button presses and showing for a fixed set of guidance dialog ids, and hands every other
 * id to the traffic dialog handler. Confirming a dialog opens device settings, ends guidance, goes
 * online, or launches the voice skin settings screen, depending on the id. Only OK actions are
 * acted on. Cancelling matters only for dialog 4097, which also ends guidance.
 */
package com.here.guidance.drive.guidance;

import android.content.ComponentName;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.components.core.HereIntent;
import com.here.components.guidance.R;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.DeviceOfflineDialogBuilder;
import com.here.components.widget.HereDialogFragment;
import com.here.guidance.dialogs.SimpleDialogFragmentHandler;
import com.here.guidance.drive.traffic.TrafficDialogFragmentHandler;
import com.here.utils.Preconditions;

/**
 * Handles the guidance dialogs; other dialog ids are passed on to the traffic dialog handler.
 */
public class GuidanceDialogFragmentHandler extends SimpleDialogFragmentHandler {

    /**
     * Receives the finish-guidance and go-online requests that dialog buttons trigger.
     */
    @NonNull
    public final GuidanceStatePresenter m_presenter;
    /**
     * Fallback for every dialog id not listed here, both when showing a dialog and for OK actions.
     */
    @NonNull
    public final TrafficDialogFragmentHandler m_trafficDialogHandler;

    public GuidanceDialogFragmentHandler(@NonNull StatefulActivity activity,
                                         @NonNull GuidanceStatePresenter presenter,
                                         @NonNull TrafficDialogFragmentHandler trafficDialogHandler) {
        super(activity);
        m_presenter = presenter;
        m_trafficDialogHandler = trafficDialogHandler;
    }

    /**
     * Starts the voice skin settings.
     *
     * @param activity known activity
     */
    public static void startVoiceSkinSettings(@NonNull StatefulActivity activity) {
        // The target activity class is looked up by action name and passed through
        // Preconditions.checkNotNull before the explicit component is built.
        Intent intent = new HereIntent();
        intent.setComponent(new ComponentName(activity, Preconditions.checkNotNull(
                HereIntent.getActivityClassForAction("com.here.intent.action.VOICE_SKIN_SETTINGS"))));
        // Marks the launch as started from car mode; FLAG_ACTIVITY_NEW_TASK starts the settings
        // activity in a new task.
        intent.putExtra("com.here.intent.extra.EXTRA_STARTED_BY_CAR_MODE", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void onDialogAction(@NonNull HereDialogFragment dialog, @NonNull HereDialogFragment.DialogAction action) {
        // Non-OK actions are ignored here and never reach the traffic handler, even for traffic
        // dialogs.
        if (action.equals(HereDialogFragment.DialogAction.DIALOG_OK)) {
            switch (getDialogId(dialog)) {
                case 4098:
                    DeviceOfflineDialogBuilder.startSettings(m_activity);
                    break;
                case 4099:
                    m_presenter.finishGuidance();
                    break;
                // Both ids lead to the same voice skin settings screen.
                case 4101:
                case 4103:
                    startVoiceSkinSettings(m_activity);
                    break;
                case 4102:
                    m_presenter.goOnline();
                    break;
                default:
                    m_trafficDialogHandler.onDialogAction(dialog, action);
                    break;
            }
        }
    }

    @Override
    public void onCancel(@NonNull HereDialogFragment dialog) {
        // Compares by identity with the fragment currently found for 4097. Cancelling any other
        // dialog does nothing and is not passed to the traffic handler.
        if (findDialogFragmentById(4097) == dialog) {
            m_presenter.finishGuidance();
        }
    }

    @Override
    public void showDialogFragmentById(int dialogId) {
        switch (dialogId) {
            case 4098:
                buildAndShowDialogFragment(m_activity.getString(R.string.guid_traffic_requires_online),
                        R.string.comp_ev_settings, R.string.guid_ignore, dialogId);
                break;
            case 4099:
                // confirming this dialog finishes guidance
                buildAndShowDialogFragment(m_activity.getString(R.string.guid_walk_stop_navigation_dialog_02z),
                        android.R.string.yes, android.R.string.no, dialogId);
                break;
            case 4101:
                buildAndShowDialogFragment(m_activity.getString(R.string.guid_error_dialog_novoice_071),
                        R.string.comp_YES, R.string.comp_NO, dialogId);
                break;
            case 4103:
                buildAndShowDialogFragment(m_activity.getString(R.string.guid_download_voicepkg),
                        R.string.guid_download_voicepkg_ok, R.string.guid_download_voicepkg_notnow,
                        dialogId);
                break;
            case 4102:
                // The same string is passed as both title and message, while the other cases pass
                // a single text.
                String title = m_activity.getString(R.string.guid_error_dialog_04q);
                buildAndShowDialogFragment(title, title, R.string.guid_error_dialog_04r, android.R.string.cancel, dialogId);
                break;
            default:
                // Unlisted ids, 4097 among them, are shown by the traffic handler.
                m_trafficDialogHandler.showDialogFragmentById(dialogId);
                break;
        }
    }
}
