package com.here.components.quickaccess;

import androidx.annotation.NonNull;

/**
 * Used to set/get the home destination from the storage and receive updates when the home destination in
 * the storage changes.
 */
public interface HomeDataAdapter {
    /**
     * The listener is used to receive the updated home destination to the {@link HomeDataAdapter}.
     */
    interface OnHomeUpdatedListener {
        /**
         * On home updated.
         * @param destination The updated home destination.
         */
        void onHomeUpdated(@NonNull QuickAccessDestination destination);
    }

    /**
     * The callback is used to receive the home destination.
     */
    interface ReadHomeCompletedCallback {
        /**
         * On read home completed.
         * @param destination The current home destination.
         */
        void onReadHomeCompleted(@NonNull QuickAccessDestination destination);
    }

    /**
     * Gets the current home destination.
     * @param callback The callback to receive the current home destination.
     */
    void readHome(@NonNull ReadHomeCompletedCallback callback);

    /**
     * Sets the current home destination.
     * @param destination The new home destination.
     */
    void writeHome(@NonNull QuickAccessDestination destination);

    /**
     * Updates when the home destination is updated.
     * @param listener The {@link OnHomeUpdatedListener} to be informed about when the home destination is updated.
     */
    void setListener(@NonNull OnHomeUpdatedListener listener);
}
