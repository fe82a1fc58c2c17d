/*
 * Runs the flow for creating a named collection for a signed-in user. show opens a text-entry
 * dialog and stores the listener. An accepted, trimmed name puts up a progress dialog and waits
 * for the collection manager's pending operations. It then builds a model on the UI thread and
 * syncs it. A failed sync shows an error whose dismissal reopens the entry dialog with the same
 * name. A successful one hands the collection to the listener, and progress closes when the
 * listener calls its completion handler or throws.
 */
package com.here.collections.dialogs;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.here.collections.models.CollectionModel;
import com.here.components.account.HereAccountManager;
import com.here.components.collections.CollectionManager;
import com.here.components.collections.R;
import com.here.components.core.BaseActivity;
import com.here.components.scbe.ScbeConnectionManager;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereEditTextDialogBuilder;
import com.here.scbedroid.datamodel.collection;
import com.here.utils.Preconditions;

public class CreateCollectionDialogHelper {

    public interface EventListener {
        void onCollectionCreated(@NonNull collection newCollection,
                                 @NonNull ScbeConnectionManager.OnCompleteHandler onComplete);
    }

    public static final String LOG_TAG = CreateCollectionDialogHelper.class.getSimpleName();
    @NonNull
    public final CollectionManager m_collectionManager;
    @NonNull
    public final BaseActivity m_baseActivity;
    public EventListener m_eventListener;

    public final String m_collectionTitleText;
    /**
     * Trims the entered text and ignores it when nothing is left, so whitespace-only input creates
     * nothing.
     */
    public final HereEditTextDialogBuilder.OnAcceptedListener m_createCollectionListener =
            new HereEditTextDialogBuilder.OnAcceptedListener() {
                @Override
                public void onAccepted(@NonNull CharSequence text) {
                    String name = text.toString().trim();

                    if (!TextUtils.isEmpty(name)) {
                        createCollection(name);
                    }
                }
            };

    public CreateCollectionDialogHelper(@NonNull CollectionManager collectionManager,
                                        @NonNull BaseActivity activity) {
        m_collectionManager = collectionManager;
        m_baseActivity = activity;
        m_collectionTitleText = m_baseActivity.getString(R.string.col_pick_new);
    }

    private void checkForUniqueAndCreateCollection(@NonNull final String text,
                                                   @NonNull final CollectionModel newCollection) {
        newCollection.sync(m_collectionManager, (
                entity,
                responseStatus,
                messageStringId) -> {

            // The listener is read when the sync finishes, and the retry callback reuses it so the
            // reopened dialog reports to the same listener.
            final EventListener tempEventListener = Preconditions.checkNotNull(m_eventListener);
            if (responseStatus == CollectionManager.ResponseStatus.FAILED) {
                hideProgress();
                String errorMessage;

                // A name-conflict result gets the unavailable-name title, and any other failure
                // gets the default title; the message body is always the string for the returned
                // id.
                if (messageStringId == R.string.col_unavailable_name_error_message) {
                    errorMessage = m_baseActivity.getString(R.string.col_unavailable_name_error_title);
                } else {
                    errorMessage = m_baseActivity.getString(R.string.col_default_error_title);
                }

                // Dismissing the error reopens the entry dialog prefilled with the rejected name,
                // so the user can edit it rather than retype it.
                showErrorMessage(
                        errorMessage,
                        m_baseActivity.getString(messageStringId),
                        (DialogInterface dialog) -> showCreateCollectionDialog(text, tempEventListener));
            } else {
                try {
                    // The progress dialog stays up until the listener invokes the handler. If the
                    // listener throws, progress is closed and the exception goes no further.
                    m_eventListener.onCollectionCreated(newCollection.getCollection(),
                            handlerStatus -> hideProgress());
                } catch (Exception e) {
                    hideProgress();
                }
            }
        });
    }

    private void createCollection(final String name) {
        // The accept listener only passes trimmed, non-empty names, so this branch is a guard for
        // other callers.
        if (name == null || name.trim().isEmpty()) {
            showErrorMessage();
        } else {
            m_baseActivity.getDialogManager().showProgressDialog(
                    m_baseActivity.getString(R.string.col_creating_collection),null);
            m_baseActivity.hideSoftKeyboard();
            // The status of the wait is ignored, so creation goes ahead either way; the model is
            // built and synced on the UI thread, where the dialogs that follow are shown.
            m_collectionManager.waitForPendingOperationsCompletion((
                    responseStatus) -> {

                m_baseActivity.runOnUiThread(() -> {
                    final CollectionModel newCollection = CollectionModel.create(name);
                    checkForUniqueAndCreateCollection(name, newCollection);
                });
            });
        }
    }

    private void hideProgress() {
        m_baseActivity.getDialogManager().dismissDialogs();
    }

    private void showCreateCollectionDialog(
            @NonNull String initialName,
            @NonNull EventListener eventListener) {
        new HereEditTextDialogBuilder(m_baseActivity)
                .setTitle(m_collectionTitleText)
                .setMaxTextLength(m_baseActivity.getResources().
                        getInteger(R.integer.collection_name_max_length))
                .setPositiveButtonListener(m_createCollectionListener)
                .setText(initialName)
                .show();

        // The listener is replaced on every show, including the retry after an error.
        m_eventListener = eventListener;
    }

    private void showErrorMessage(String title, String message,
                                  DialogInterface.OnDismissListener listener) {
        // Nothing is shown if the title or the message is empty, so a blank string suppresses both
        // the error and its retry.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
             new HereAlertDialogBuilder(m_baseActivity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setNegativeButton(null, null)
                    .setPositiveButton(R.string.col_default_error_button_text, new OnDismissClickListener(listener))
                    .show();
        }
    }

    public void show(@NonNull EventListener eventListener) {
        // When signed out, no dialog appears and the listener is neither stored nor called.
        if(!HereAccountManager.isSignedIn()){
            return;
        }

        showCreateCollectionDialog("", eventListener);
    }

    /**
     * Passes no dismiss listener, so this error offers no retry.
     */
    private void showErrorMessage() {
        showErrorMessage(m_baseActivity.getString(R.string.col_default_error_title),
                m_baseActivity.getString(R.string.col_default_error_message), null);
    }
}
