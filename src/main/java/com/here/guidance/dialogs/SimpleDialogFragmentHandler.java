/*
 * Builds, shows, finds and removes guidance alert dialog fragments, keying each one by a fragment
 * tag made of a fixed prefix plus a numeric dialog id. Dialogs are built with
 * HereAlertDialogBuilder and handed to showDialogFragment, which will not add a second fragment
 * under a tag that is already present. Show and remove calls do nothing while the activity
 * disallows fragment transactions. The DialogListener callbacks map a fragment back to its id by
 * parsing its tag; for the GPS dialog's OK action they open location settings. Subclasses can
 * replace the builder, the dialog size, the id-based show and the callbacks.
 */
package com.here.guidance.dialogs;

import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.here.components.guidance.R;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;

public class SimpleDialogFragmentHandler implements HereDialogFragment.DialogListener {

    public static final String LOG_TAG = SimpleDialogFragmentHandler.class.getSimpleName();
    /**
     * This prefix is shared by every tag. The trailing dot separates it from the id, so id 4097
     * yields this prefix followed by "4097", which getDialogId parses back.
     */
    public static final String GUIDANCE_DIALOG_FRAGMENT =
            SimpleDialogFragmentHandler.class.getName() + ".DIALOG_FRAGMENT.";

    @NonNull
    public final StatefulActivity m_activity;

    public SimpleDialogFragmentHandler(@NonNull StatefulActivity activity) {
        m_activity = activity;
    }

    private FragmentManager getFragmentManager() {
        return m_activity.getSupportFragmentManager();
    }

    public static String getFragmentTag(int dialogId) {
        return GUIDANCE_DIALOG_FRAGMENT + dialogId;
    }

    private boolean isFragmentTransactionsAllowed() {
        return m_activity.isFragmentTransactionsAllowed();
    }

    /**
     * Convenience overload with no title. A null title leaves the builder's title unset.
     */
    public final void buildAndShowDialogFragment(String dialogMessage, int okTextId,
                                                 int cancelTextId, int dialogId) {
        buildAndShowDialogFragment(null, dialogMessage, okTextId, cancelTextId, dialogId);
    }

    public final void buildAndShowDialogFragment(String title, String dialogMessage,
                                                 int okTextId, int cancelTextId, int dialogId) {
        buildAndShowDialogFragment(title, dialogMessage, okTextId, cancelTextId, dialogId, true);
    }

    /**
     * Every public overload passes true for cancelableOnTouchOutside. Only showDialogFragmentById
     * passes false, for the GPS dialog.
     */
    private void buildAndShowDialogFragment(String title, String dialogMessage,
                                            int okTextId, int cancelTextId, int dialogId,
                                            boolean cancelableOnTouchOutside) {
        HereAlertDialogBuilder builder = createDialogBuilder();
        builder.setDialogSize(getDialogSize());
        builder.setMessage(dialogMessage);
        // A zero text id leaves that button's text unset. Only a non-zero cancelTextId also makes
        // the negative button visible.
        if (okTextId != 0) {
            builder.setPositiveButtonText(okTextId);
        }

        if (cancelTextId != 0) {
            builder.setNegativeButtonText(cancelTextId);
            builder.setNegativeButtonVisible(true);
        }

        if (title != null) {
            builder.setTitle(title);
        }
        builder.setCancelableOnTouchOutside(cancelableOnTouchOutside);
        HereDialogFragment hereDialog = builder.buildFragment(
                                                    new StateFragmentListenerResolver());
        showDialogFragment(hereDialog, dialogId);
    }

    public HereAlertDialogBuilder createDialogBuilder() {
        return new HereAlertDialogBuilder(m_activity.getApplicationContext());
    }

    /**
     * Returns null when no fragment uses this id's tag. The cast assumes any fragment under a
     * guidance tag is a HereDialogFragment.
     */
    public final HereDialogFragment findDialogFragmentById(int dialogId) {
        return (HereDialogFragment) getFragmentManager().findFragmentByTag(getFragmentTag(dialogId));
    }

    /**
     * Reverses getFragmentTag. It returns -1 for a null tag, for a tag without the prefix, or for
     * a suffix that is not an integer; the prefix followed by "4107" gives 4107.
     */
    public final int getDialogId(@NonNull HereDialogFragment dialogFragment) {
        int result = -1;
        String tag = dialogFragment.getTag();
        if ((tag != null) && tag.startsWith(GUIDANCE_DIALOG_FRAGMENT)) {
            try {
                String idString = tag.substring(GUIDANCE_DIALOG_FRAGMENT.length());
                result = Integer.parseInt(idString);
            } catch (NumberFormatException e) {
                // tag does not end in a numeric id
            }
        }
        return result;
    }

    public HereAlertDialogBuilder.DialogSize getDialogSize() {
        return HereAlertDialogBuilder.DialogSize.LARGE;
    }

    @Override
    public boolean onKey(@NonNull HereDialogFragment dialogFragment, int keyCode,
                         KeyEvent event) {
        return false;
    }

    @Override
    public void onDismiss(@NonNull HereDialogFragment dialogFragment) {

    }

    @Override
    public void onCancel(@NonNull HereDialogFragment dialogFragment) {

    }

    @Override
    public void onCheckedChanged(@NonNull HereDialogFragment dialogFragment,
            boolean isChecked) {

    }

    @Override
    public void onDialogAction(@NonNull HereDialogFragment dialogFragment,
                               @NonNull HereDialogFragment.DialogAction dialogResult) {
        // An unknown id, including -1 from getDialogId, falls to default and has no effect.
        int clickedDialogId = getDialogId(dialogFragment);

        switch (clickedDialogId) {
            case DialogIds.ACTIVATE_GPS_DIALOG_ID:
                if (dialogResult.equals(HereDialogFragment.DialogAction.DIALOG_OK)) {
                    PositioningManagerAdapter.startLocationSettings(m_activity);
                }
                break;
            default:
                break;
        }
    }

    /**
     * This is skipped entirely while transactions are not allowed, so a dialog can remain shown
     * after this call.
     */
    public final void removeDialogFragmentById(int dialogId) {
        if (!isFragmentTransactionsAllowed()) {
            return;
        }

        // Running pending transactions first lets findFragmentByTag see a dialog whose show() was
        // committed but not yet executed, so a just-requested dialog can still be dismissed.
        getFragmentManager().executePendingTransactions();
        final DialogFragment dl = findDialogFragmentById(dialogId);
        if (dl != null) {
            dl.dismiss();
        }
    }

    public final void showDialogFragment(HereDialogFragment hereDialog, int dialogId) {
        if (!isFragmentTransactionsAllowed()) {
            return;
        }

        // show only if a dialog with this id is not already shown
        if (findDialogFragmentById(dialogId) == null) {
            // The tag written here is the one findDialogFragmentById and getDialogId rely on
            // later.
            hereDialog.show(getFragmentManager(), getFragmentTag(dialogId));
        }
    }

    /**
     * Only ACTIVATE_GPS_DIALOG_ID is built here; any other id does nothing unless a subclass
     * overrides this method.
     */
    public void showDialogFragmentById(int dialogId) {
        if (dialogId == DialogIds.ACTIVATE_GPS_DIALOG_ID) {
            String message = m_activity.getString(R.string.experience_gd_no_gps_dialog);
            // The positive button opens location settings through onDialogAction. Passing false
            // keeps a touch outside from dismissing the dialog.
            buildAndShowDialogFragment(null, message,
                                       R.string.comp_confirmation_dialog_settings,
                                       android.R.string.cancel, dialogId, false);
        }
    }
}
