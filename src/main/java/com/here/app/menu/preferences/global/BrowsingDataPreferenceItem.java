/*
 * Dialog item that clears browsing history. Yes clears the recents manager, resets the search
 * analytics store and then shows a toast. No passes a null listener and only closes the dialog.
 */
package com.here.app.menu.preferences.global;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.components.core.DataStoreProvider;
import com.here.components.recents.RecentsManager;
import com.here.components.search.SearchAnalyticsDataStore;
import com.here.components.widget.HereAlertDialogBuilder;

public class BrowsingDataPreferenceItem extends AbstractDialogPreferenceItem {

    /**
     * Each store is null-checked, and a missing store is simply skipped. The toast is shown in
     * every case, including when neither store was there to clear.
     */
    private void clearAllData(@NonNull final Context context) {
        final RecentsManager recentsManager = RecentsManager.instance();
        if (recentsManager != null) {
            recentsManager.clearAll();
        }
        final SearchAnalyticsDataStore searchDataStore =
                DataStoreProvider.getStore(SearchAnalyticsDataStore.STORE);
        if (searchDataStore != null) {
            searchDataStore.reset();
        }
        Toast.makeText(context, R.string.app_settings_clear_history_toast,
                Toast.LENGTH_LONG).show();
    }

    @NonNull
    @Override
    public HereAlertDialogBuilder addDialogButtons(@NonNull HereAlertDialogBuilder dialogBuilder) {
        // The context is read from the builder when the click happens, so the action uses the same
        // context that execute was given.
        return dialogBuilder
                .setPositiveButton(R.string.comp_YES, (dialog, which) -> clearAllData(dialogBuilder.getContext()))
                .setNegativeButton(R.string.comp_NO, null);
    }

    @NonNull
    @Override
    public String getMessage() {
        // getMessage is only called when the action runs, not during construction, so getContext
        // is used at tap time.
        return getContext().getString(R.string.app_appsettings_clear_history);
    }

    @Override
    public int getItemTitleRes() {
        return R.string.app_appsettings_map_clear_history;
    }
}
