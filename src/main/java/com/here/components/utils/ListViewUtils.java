package com.here.components.utils;

import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Helpers for list views.
 */
public final class ListViewUtils {

    private ListViewUtils() {
    }

    /**
     * Keeps a list's scroll position (its first visible row) across activity recreation, under a
     * key per owner class.
     */
    public static final class ScrollPosition {

        private ScrollPosition() {
        }

        private static String key(@NonNull Class<?> owner) {
            return owner.getName() + ".scrollPosition";
        }

        public static void save(@NonNull Class<?> owner, @NonNull Bundle outState,
                @Nullable ListView listView) {
            if (listView != null) {
                outState.putInt(key(owner), listView.getFirstVisiblePosition());
            }
        }

        /**
         * @return the saved position, or ListView.INVALID_POSITION if none was saved.
         */
        public static int load(@NonNull Class<?> owner, @Nullable Bundle savedInstanceState) {
            return savedInstanceState == null ? ListView.INVALID_POSITION
                    : savedInstanceState.getInt(key(owner), ListView.INVALID_POSITION);
        }

        /**
         * Scrolls the list to the position if it is a valid row of the list.
         *
         * @return true if the list was scrolled.
         */
        public static boolean restore(int position, @NonNull ListView listView) {
            if (position == ListView.INVALID_POSITION || listView.getAdapter() == null
                    || position >= listView.getAdapter().getCount()) {
                return false;
            }
            listView.setSelection(position);
            return true;
        }
    }
}
