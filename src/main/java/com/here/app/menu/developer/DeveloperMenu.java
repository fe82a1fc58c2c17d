/*
 * A developer screen with one button that, after the user confirms, asks the shared MapLoader for
 * its map packages and reports the outcome in dialogs. Dialogs go through the activity's id-based
 * showDialog and onCreateDialog pair, which builds each id's dialog on its first showing and
 * reuses it afterwards. A MapPackagesLoadListener is registered for the request and removed again
 * if the request cannot start, in which case the failure dialog appears. The success dialog
 * reports the catalog path.
 */
package com.here.app.menu.developer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.odml.MapLoader;
import com.here.app.maps.R;

import com.here.components.core.BaseActivity;
import com.here.components.widget.HereAlertDialogBuilder;

/**
 * Contains a menu from which developers can run developer-specific tasks.
 */
public class DeveloperMenu extends BaseActivity {
    public static final String TAG = DeveloperMenu.class.getSimpleName();
    /**
     * Plain string concatenation, so any separator between the cache directory and the file name
     * must already end the string returned by getMapDataCachePath().
     */
    @NonNull
    public static final String MAP_CATALOG_PATH =
            Extras.MapSettings.getMapDataCachePath() + "map_package_catalog.json";

    /**
     * Spinner dialog for id 32778; null until that dialog is first shown, and afterwards the same
     * instance is reused.
     */
    public ProgressDialog progressDialog;

    @Override
    public void doOnCreate(Bundle bundle) {
        super.doOnCreate(bundle);
        setContentView(R.layout.developer);

        Button button = findViewById(R.id.button_developer_dump_map_catalog);
        // A click only opens the confirmation dialog; nothing is requested until the user
        // confirms.
        button.setOnClickListener(view -> showDialog(32777));
    }

    // Dialog ids: 32777 confirm dump, 32778 progress, 32779 failure, 32780 success
    @Override
    @Deprecated
    public Dialog onCreateDialog(int id) {
        // A new builder is made for each id, but the spinner case returns its own dialog and never
        // uses it.
        HereAlertDialogBuilder dlgBuilder =
                new HereAlertDialogBuilder(new ContextThemeWrapper(this, R.style.Dialog));
        switch (id) {
            case 32777:
                dlgBuilder.setMessage("Download and Dump map catalog?");
                dlgBuilder.setNegativeButton(android.R.string.cancel, null);
                dlgBuilder.setPositiveButton(
                        android.R.string.yes,
                        (dia, i) -> {
                            MapLoader loader = MapLoader.getInstance();
                            MapPackagesLoadListener listener = new MapPackagesLoadListener(this, loader);
                            // Registered before the request starts, so the listener is already in
                            // place when the loader reports back.
                            loader.addListener(listener);

                            // A false return means the request did not start, so the listener is
                            // removed instead of being left attached to the singleton loader.
                            if (loader.getMapPackages()) {
                                showDialog(32778);
                            } else {
                                loader.removeListener(listener);
                                showDumpFailure();
                            }
                        }
                );
                break;
            case 32778:
                progressDialog = new ProgressDialog(new ContextThemeWrapper(this, R.style.Dialog));
                // Not cancelable, so the spinner stays up until code dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setTitle(getApplicationContext().getResources().getString(R.string.dump_map_catalog_progress));
                progressDialog.setMessage(getApplicationContext().getResources().getString(R.string.dump_map_catalog_progress_loading));
                return progressDialog;
            case 32779:
                dlgBuilder.setMessage(R.string.dump_map_catalog_failure);
                dlgBuilder.setPositiveButton(android.R.string.ok, null);
                dlgBuilder.setCancelable(false);
                break;
            case 32780:
                // Built only once, because the activity keeps each created dialog for reuse.
                String message =
                        getApplicationContext().getResources().getString(R.string.dump_map_catalog_successful)
                                + " " + MAP_CATALOG_PATH;
                dlgBuilder.setMessage(message);
                dlgBuilder.setPositiveButton(android.R.string.ok, null);
                dlgBuilder.setCancelable(false);
                break;
            default:
                // Ids outside 32777 to 32780 go to the base class.
                return super.onCreateDialog(id);
        }
        return dlgBuilder.createDialog();
    }

    /**
     * Public and final, so it can be called from outside this class as well as from the confirm
     * handler. It logs the error and then shows the failure dialog.
     */
    public final void showDumpFailure() {
        Log.e(TAG, "MapLoader.requestMapPackages() returned false");
        showDialog(32779);
    }
}
