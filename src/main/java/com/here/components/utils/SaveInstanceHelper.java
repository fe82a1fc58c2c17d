package com.here.components.utils;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SaveInstanceHelper {

    // Key for storing the list position in bundles
    public static final String KEY_LIST_POSITION =
            SaveInstanceHelper.class.getName() + ".ListPos";

    // Key for storing the list state in bundles
    public static final String KEY_LIST_STATE =
            SaveInstanceHelper.class.getName() + ".ListState";

    public static class ListViewState {

        public static final String LOG_TAG = "ListViewState";

        /**
         * Stored in onSaveInstanceState. Will store the position in the list.
         *
         * @param type Implementation used to access the keys
         * @param b is the Bundle in onSaveInstanceState
         * @param l is the ListView
         */
        public static void storeFirstVisiblePosition(final Class<?> type,
                                             final Bundle b, final ListView l) {
            // The key joins the caller's class name with KEY_LIST_POSITION, so several screens can
            // store positions in one bundle without clashing.
            b.putInt(type.getName() + KEY_LIST_POSITION, l.getFirstVisiblePosition());
        }

        /**
         * Read the stored list view position.
         * Will return -1 in case of failure.
         *
         * @param type Implementation used to access the keys
         * @param b is the Bundle in onCreate
         * @return offset position
         */
        public static int getFirstVisiblePosition(final Class<?> type, final Bundle b) {
            int pos = -1;
            try {
                pos = b.getInt(type.getName() + KEY_LIST_POSITION);
            } catch (Exception e) {
                //ignore
            }
            // Bundle.getInt gives 0 for a missing key, so a missing key and a stored position 0
            // both return -1. A null bundle lands in the catch and also returns -1.
            return (pos <= 0) ? -1 : pos;
        }

        /**
         * Update the view with a new position. Will return false if the position cannot be
         * updated.
         *
         * @param pos Position to update the view with
         * @param l is the List View to fix
         * @return true if updated position
         */
        public static boolean updateView(final int pos, final ListView l) {
            try {
                // The selection is applied even when false is returned later.
                l.setSelection(pos);
                ListAdapter adapter = l.getAdapter();
                // Only one wrapper level is removed, for example the one a ListView adds for
                // headers or footers, so the refresh reaches the caller's adapter.
                if (adapter instanceof WrapperListAdapter) {
                    adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
                }

                if (!(adapter instanceof BaseAdapter)) {
                    return false;
                }
                ((BaseAdapter) adapter).notifyDataSetChanged();
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Will store the list view state in the bundle.
         *
         * @param type Implementation used to access the keys
         * @param bundle Bundle in which to store the state.
         * @param listView List view to use.
         */
        public static void storeState(@NonNull final Class<?> type,
                                      @NonNull final Bundle bundle,
                                      @NonNull final ListView listView) {
            // Uses the same type-prefixed key scheme as the position, under its own key, so both
            // can live in one bundle.
            bundle.putParcelable(type.getName() + KEY_LIST_STATE, listView.onSaveInstanceState());
        }

        /**
         * Will get the list view state from the bundle.
         *
         * @param type Implementation used to access the keys
         * @param bundle Bundle from which to get the state.
         */
        @Nullable
        public static Parcelable getState(@NonNull final Class<?> type,
                                          @NonNull final Bundle bundle) {

            // Returns null when nothing was stored for this type.
            return bundle.getParcelable(type.getName() + KEY_LIST_STATE);
        }
    }
}
