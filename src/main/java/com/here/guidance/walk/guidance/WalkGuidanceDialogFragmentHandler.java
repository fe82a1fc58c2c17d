/*
 * Builds the walking-guidance dialogs for three ids and routes the user's answers back to the
 * presenter. showDialogFragmentById creates the dialog for a given id, and ids it does not list
 * show nothing. When a dialog is cancelled or confirmed, the handler reads its id back with
 * getDialogId and maps it to endGuidance or goOnline, passing other confirmed ids to the
 * superclass.
 */
package com.here.guidance.walk.guidance;

import androidx.annotation.NonNull;

import com.here.components.guidance.R;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;
import com.here.guidance.dialogs.SimpleDialogFragmentHandler;

public class WalkGuidanceDialogFragmentHandler extends SimpleDialogFragmentHandler {

    /**
     * Receives the decisions taken in these dialogs; only endGuidance and goOnline are called on
     * it.
     */
    @NonNull
    public final WalkGuidancePresenter m_presenter;

    public WalkGuidanceDialogFragmentHandler(@NonNull StatefulActivity activity,
                                      @NonNull WalkGuidancePresenter presenter) {
        super(activity);
        m_presenter = presenter;
    }

    @Override
    public HereAlertDialogBuilder.DialogSize getDialogSize() {
        return HereAlertDialogBuilder.DialogSize.STANDARD;
    }

    @Override
    public final void onCancel(@NonNull HereDialogFragment dialogFragment) {
        // Only cancelling the no-GPS dialog ends guidance; cancelling any other dialog does
        // nothing here.
        switch (getDialogId(dialogFragment)) {
            case 4097: // no GPS position
                m_presenter.endGuidance();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogAction(@NonNull HereDialogFragment dialogFragment,
                               @NonNull HereDialogFragment.DialogAction dialogAction) {
        // Actions other than DIALOG_OK are dropped entirely and are not forwarded to the
        // superclass.
        if (dialogAction.equals(HereDialogFragment.DialogAction.DIALOG_OK)) {
            final int dialogId = getDialogId(dialogFragment);
            switch (dialogId) {
                case 4099: // stop guidance
                    m_presenter.endGuidance();
                    break;
                case 4102: // rerouting failed
                    m_presenter.goOnline();
                    break;
                default:
                    // Confirmed dialogs not handled here, the no-GPS one among them, fall back to
                    // the superclass behaviour.
                    super.onDialogAction(dialogFragment, dialogAction);
                    break;
            }
        }
    }

    @Override
    public void showDialogFragmentById(int dialogId) {
        switch (dialogId) {
            case 4102: { // rerouting failed
                final String title = m_activity.getString(R.string.guid_error_dialog_04q);
                final String message = m_activity.getString(R.string.guid_error_dialog_04r);
                final int positiveButtonTextId = android.R.string.ok;
                final int negativeButtonTextId = android.R.string.cancel;
                // Rerouting failure gets a title, a message and OK/Cancel buttons; OK arrives as
                // DIALOG_OK and leads to goOnline.
                buildAndShowDialogFragment(title, message, positiveButtonTextId,
                        negativeButtonTextId, dialogId);
                break;
            }
            case 4099: { // stop guidance
                final String title =
                        m_activity.getString(R.string.guid_walk_stop_navigation_dialog_02z);
                final int positiveButtonTextId = android.R.string.yes;
                final int negativeButtonTextId = android.R.string.no;
                // Stop confirmation has a title but no message and uses yes/no labels; yes arrives
                // as DIALOG_OK and ends guidance.
                buildAndShowDialogFragment(title, positiveButtonTextId, negativeButtonTextId,
                        dialogId);
                break;
            }
            case 4097: { // no GPS position
                final String message =
                        m_activity.getString(R.string.experience_gd_no_gps_dialog_walk);
                final int positiveButtonTextId = R.string.comp_confirmation_dialog_settings;
                // Built directly with the builder so the negative button can be hidden and outside
                // touches ignored; its single button is labelled for settings.
                HereAlertDialogBuilder builder = new HereAlertDialogBuilder(m_activity)
                        .setDialogSize(getDialogSize())
                        .setMessage(message)
                        .setPositiveButtonText(positiveButtonTextId)
                        .setNegativeButtonVisible(false)
                        .setCancelableOnTouchOutside(false);
                HereDialogFragment dialogFragment =
                        builder.buildFragment(new StateFragmentListenerResolver());
                showDialogFragment(dialogFragment, dialogId);
                break;
            }
            default:
                break;
        }
    }
}
