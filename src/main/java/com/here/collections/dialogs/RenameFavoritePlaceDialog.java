/*
 * Shows a text dialog that renames a favorite place, or only collects a name when no place is
 * given. With a place, the accepted name is written to the place's customName under a progress
 * dialog. Once pending collection operations finish, the place is saved via updatePlace on the UI
 * thread. If updatePlace returns false or reports FAILED, the old name is restored. An error is
 * then shown, and dismissing it reopens the dialog prefilled with the old name. On success the
 * listener gets the place and the new name, and any exception it throws is logged.
 */
package com.here.collections.dialogs;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.collections.CollectionManager;
import com.here.components.collections.R;
import com.here.components.core.BaseActivity;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereEditTextDialogBuilder;
import com.here.scbedroid.datamodel.favoritePlace;
import com.here.utils.Preconditions;

/**
 * Show rename favorite place dialog.
 */
public class RenameFavoritePlaceDialog {

    /**
     * Implement the interface method to receive an event
     * when a place has been renamed.
     */
    public interface EventListener {
        /**
         * favoritePlace is null when the dialog was built without a place; then only the entered
         * name is reported and nothing is saved.
         */
        void onPlaceRenamed(favoritePlace favoritePlace, String newName);
    }

    public static final String LOG_TAG = RenameFavoritePlaceDialog.class.getSimpleName();

    @NonNull
    public final BaseActivity m_activity;
    @NonNull
    public final CollectionManager m_collectionManager;
    /**
     * Loaded once in the constructor and reused for every show, including retries.
     */
    @Nullable
    public final String m_title;
    @Nullable
    public final favoritePlace m_favoritePlace;
    @Nullable
    public EventListener m_eventListener;

    public final HereEditTextDialogBuilder.OnAcceptedListener m_renameFavoriteListener =
            new HereEditTextDialogBuilder.OnAcceptedListener() {
        @Override
        public void onAccepted(@NonNull CharSequence text) {
            String name = text.toString().trim();

            if (!TextUtils.isEmpty(name)) {
                // Without a place, the name goes straight to the listener with no progress dialog,
                // save or error handling.
                if (m_favoritePlace != null) {
                    renameFavorite(name);
                } else {
                    // Just return name provided by user
                    if (m_eventListener != null) {
                        m_eventListener.onPlaceRenamed(null, name);
                    }
                }
            }
        }
    };

    public RenameFavoritePlaceDialog(@Nullable favoritePlace favoritePlace,
                                     @NonNull BaseActivity activity) {

        // Uses the shared CollectionManager instance in place of an injected one.
        this(
            Preconditions.checkNotNull(CollectionManager.instance()),
            favoritePlace,
            activity
        );
    }

    public RenameFavoritePlaceDialog(@NonNull CollectionManager collectionManager,
                              @Nullable favoritePlace favoritePlace,
                              @NonNull BaseActivity activity) {

        m_favoritePlace = favoritePlace;
        m_collectionManager = collectionManager;
        m_activity = activity;

        m_title = m_activity.getResources().getString(R.string.col_rename_favorite_title);
    }

    /**
     * newName prefills the text field. A null listener means a successful rename, or a name
     * entered with no place, is not reported.
     */
    public void show(@Nullable EventListener eventListener, @Nullable String newName) {
        showRenameFavoriteDialog(eventListener, newName);
    }

    private void hideProgress() {
        m_activity.getDialogManager().dismissDialogs();
    }

    private void renameFavorite(final String text) {
        if (text == null || text.trim().isEmpty()) {
            showErrorMessage(null);
        } else {
            if (m_favoritePlace == null) {
                return;
            }

            m_activity.getDialogManager().showProgressDialog(
                    m_activity.getResources().getString(R.string.col_rename_favorite_progress),
                    null);
            m_activity.hideSoftKeyboard();
            // customName is changed before saving so the place given to updatePlace carries the
            // new name; previousName is kept so either failure path can revert it.
            final String previousName = m_favoritePlace.customName;
            m_favoritePlace.customName = text;

            // The status of the wait is ignored, so the save is attempted regardless.
            m_collectionManager.waitForPendingOperationsCompletion(
                    responseStatus -> {
                        m_activity.runOnUiThread(() -> {
                            renameFavorite(text, previousName);
                        });
                    });
        }
    }

    private void showRenameFavoriteDialog(@Nullable EventListener eventListener,
                                          @Nullable String newName) {
        // Stored before the dialog is built, so each show, including the retry, replaces the
        // listener.
        m_eventListener = eventListener;
        new HereEditTextDialogBuilder(m_activity)
                .setTitle(m_title)
                .setMaxTextLength(
                        m_activity.getResources().
                                getInteger(R.integer.collection_name_max_length))
                .setPositiveButtonListener(m_renameFavoriteListener)
                .setText(newName)
                .setCapitalizeWords(true)
                .show();
    }

    /**
     * Skips the dialog when either string is empty, which also drops the retry listener.
     */
    private void showErrorMessage(String title, String message, DialogInterface.OnDismissListener listener) {
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
            new HereAlertDialogBuilder(m_activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setNegativeButton(null, null)
                    .setPositiveButton(R.string.col_default_error_button_text, new OnDismissClickListener(listener))
                    .show();
        }
    }

    private void showErrorMessage(DialogInterface.OnDismissListener listener) {
        Resources resources = m_activity.getResources();
        showErrorMessage(resources.getString(R.string.col_default_error_title),
                resources.getString(R.string.col_default_error_message), listener);
    }

    private void renameFavorite(final String text, final String previousName) {
        Preconditions.checkNotNull(m_favoritePlace);

        // Failure can arrive two ways: a false return right away or a FAILED status in the
        // callback. Both close progress, restore previousName and offer a retry.
        boolean result = m_collectionManager.updatePlace(
                m_favoritePlace,
                (CollectionManager.ResponseStatus responseStatus) -> {
                    hideProgress();
                    if (responseStatus == CollectionManager.ResponseStatus.FAILED) {
                        m_favoritePlace.customName = previousName;
                        showErrorMessage((DialogInterface dialog) -> {
                            // The retry is prefilled with the old name, not the rejected one,
                            // since customName was just reverted.
                            showRenameFavoriteDialog(m_eventListener, previousName);
                        });
                    } else {
                        if (m_eventListener != null) {
                            try {
                                // A listener exception is logged and does not undo the rename,
                                // which has already been saved.
                                m_eventListener.onPlaceRenamed(m_favoritePlace, text);
                            } catch (Exception e) {
                                Log.e(LOG_TAG, "onPlaceRenamed failed", e);
                            }
                        }
                    }
                });

        // A false return is treated like a FAILED response.
        if (!result) {
            hideProgress();
            // Revert to previous
            m_favoritePlace.customName = previousName;
            showErrorMessage((DialogInterface dialog) -> {
                showRenameFavoriteDialog(m_eventListener, previousName);
            });
        }
    }
}
