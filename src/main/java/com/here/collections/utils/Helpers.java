/*
 * Holds shared Collections utilities on a single enum instance: a lazily built pool of fallback
 * default images picked at random, a sign-in prompt dialog factory and a trimmed-text comparison.
 * Only the image methods use instance state; the dialog and text helpers are static.
 */
package com.here.collections.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.here.components.account.HereAccountManager;
import com.here.components.collections.R;
import com.here.components.utils.CheckConnectionUtils;
import com.here.components.widget.HereAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * General helper repository for shared Collections functionality.
 */
public enum Helpers {
    /**
     * Sole instance; its m_defaultImages list is created on first use and shared by all callers.
     */
    INSTANCE;

    /**
     * Nine fixed image URLs form the pool for random default collection images.
     */
    public static final String[] FALLBACK_DEFAULT_COLLECTION_IMAGE_URLS = new String[]{
            "https://images.example/scbe/v20/file/887e461e5ddf9ba087e6a0f6713ff0fd9a810cc8_md.png",
            "https://images.example/scbe/v20/file/8f89003dc04cab5cf6aebe914dbadccaae49c83f_md.png",
            "https://images.example/scbe/v20/file/5ce7ea6426fbf170a02edfd61d04d266cbccedb6_md.png",
            "https://images.example/scbe/v20/file/889ec907642eb79c22e1e2c2707624aacb713099_md.png",
            "https://images.example/scbe/v20/file/9177e934501e768401defafeae362c6f21f85229_md.png",
            "https://images.example/scbe/v20/file/c917763703fabe686f3c9d251e618de9795ac2f9_md.png",
            "https://images.example/scbe/v20/file/4ce0cda6d40cc0c3a53ebccea13c0616e49f19d2_md.png",
            "https://images.example/scbe/v20/file/ca61a1c1c08714b55c2b7ba76511f331fb0545f0_md.png",
            "https://images.example/scbe/v20/file/f5da91ee33a7837e5bd81e9206bb081f238b62fb_md.png"};

    public static final String LOG_TAG = Helpers.class.getSimpleName();

    public List<String> m_defaultImages;

    @NonNull
    private List<String> getDefaultCollectionImages() {
        // Built once from the fallback array on the first call and reused after that. The
        // ArrayList copy leaves the array untouched by any change to the list.
        if (m_defaultImages == null) {
            m_defaultImages = new ArrayList<>(Arrays.asList(FALLBACK_DEFAULT_COLLECTION_IMAGE_URLS));
        }
        return m_defaultImages;
    }

    /**
     * @return Randomised default collection image.
     */
    public String getRandomDefaultCollectionImage() {
        final List<String> defaultImages = getDefaultCollectionImages();
        // Internal generator will suffice, no need to include dependency on Java.Security architecture.
        @SuppressWarnings("squid:S2245")
        int imageIndex = (int) (defaultImages.size() * Math.random());
        return defaultImages.get(imageIndex);
    }

    /**
     * @return non-null dialog.
     */
    @NonNull
    public static Dialog createSignInPrompt(
            @NonNull Activity activity,
            @StringRes int messageId,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        // Passes no dismiss listener, so a completed login path reports nothing to the caller.
        return createSignInPrompt(activity, messageId, null, cancelListener);
    }

    /**
     * Create dialog with button that redirects to login page if clicked.
     *
     * @return non-null dialog.
     */
    @NonNull
    public static Dialog createSignInPrompt(
            @NonNull Activity activity,
            @StringRes int messageId,
            @Nullable DialogInterface.OnDismissListener dismissListener,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        HereAlertDialogBuilder dialogBuilder = new HereAlertDialogBuilder(activity);
        dialogBuilder.setTitle(R.string.col_sign_in_landing_title);

        // Using the provided messageId:
        dialogBuilder.setMessage(messageId);

        // Negative dialog text:
        dialogBuilder.setNegativeButton(
                R.string.col_sign_in_cancel_button_text,
                null);

        // The button gets no listener here; its click handling is attached separately by
        // setPositiveButtonListener.
        dialogBuilder.setPositiveButton(R.string.col_sign_in_default_button_text, null);
        // A click dismisses the dialog first. If the user is already signed in, nothing else
        // happens and neither listener is called.
        dialogBuilder.setPositiveButtonListener((dialogInterface, i) -> {
            dialogInterface.dismiss();

            // let user login, if not already....:
            if (!HereAccountManager.isSignedIn()) {
                // Login is shown only after the connection check passes, and then the dismiss
                // listener runs. If the check fails, the cancel listener runs instead; both
                // receive the already dismissed dialog.
                CheckConnectionUtils.checkConnectionBeforeExecute(activity, () -> {
                    HereAccountManager.showLoginUI(activity);
                    if (dismissListener != null) {
                        dismissListener.onDismiss(dialogInterface);
                    }
                },
                        () -> {
                    if (cancelListener != null) {
                        cancelListener.onCancel(dialogInterface);
                    }
                });
            }
        });

        // Cancelling dismisses the dialog and then forwards the cancel to the caller's listener,
        // if one was given.
        dialogBuilder.setOnCancelListener(dialog -> {
            dialog.dismiss();

            if (cancelListener != null) {
                cancelListener.onCancel(dialog);
            }
        });

        return dialogBuilder.build();
    }

    /**
     * Checks if 2 trimmed Strings are diverse.
     * 
     * @return false, if both of the trimmed Strings are equivalent.
     *         NOTE: if both are {@code null}, it will return false.
     */
    public static boolean isTrimmedTextDiverse(
            @Nullable String original,
            @Nullable String updated) {
        // Null is treated as empty, so null and "  " compare equal and give false, while null and
        // "a" give true.
        if (original == null) {
            original = "";
        }
        if (updated == null) {
            updated = "";
        }
        // Only leading and trailing whitespace is ignored; case and inner spacing still count, so
        // "a b" and "a  b" are diverse.
        return !original.trim().equals(updated.trim());
    }
}
