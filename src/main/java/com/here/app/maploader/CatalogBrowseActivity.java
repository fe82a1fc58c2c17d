/*
 * Shows one level of the map package catalog as a list and lets the user open sub-catalogs or
 * install, cancel, retry or uninstall packages. The entry to show comes from the EXTRA_ID intent
 * extra; if it is absent, onResume uses the map catalog root. doOnCreate builds the adapter, the
 * layout for the color scheme and the click handler. onResume resolves currentPackage, binds it
 * and registers packageLoaderListener, which onPause removes, so download callbacks only refresh
 * the list between those two calls. Opening a sub-catalog starts a new instance of this activity
 * with the child's id and the same color scheme, so the back stack follows the path taken through
 * the tree.
 */
package com.here.app.maploader;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.here.app.helper.TopBarHelper;
import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.packageloader.BasePackageLoaderActivity;
import com.here.components.packageloader.CatalogEntry;
import com.here.components.packageloader.MapCatalogEntry;
import com.here.components.packageloader.MapPackageAnalyticsHelper;
import com.here.components.packageloader.Operation;
import com.here.components.packageloader.PackageLoader;
import com.here.components.packageloader.VoiceCatalogEntry;
import com.here.components.utils.ListViewUtils;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TopBarView;
import com.here.components.widget.WidgetColorScheme;

/**
 * Browses the package catalog, one level of the catalog tree per activity.
 */
public class CatalogBrowseActivity extends BasePackageLoaderActivity {
   /**
     * tag used in log
     */
    public final static String TAG3 = CatalogBrowseActivity.class.getSimpleName();

    public final static String SIMPLE_CLASS_NAME = CatalogBrowseActivity.class.getSimpleName();

    /**
     * Intent extra holding a WidgetColorScheme ordinal; only DARK's ordinal gives DARK, and any
     * other value gives LIGHT.
     */
    public static final String EXTRA_COLOR_SCHEME = SIMPLE_CLASS_NAME + ".ColorScheme";

    /**
     * Intent extra holding the id of the catalog entry to show; when it is missing, packageId
     * stays null and onResume falls back to the map catalog root.
     */
    public static final String EXTRA_ID = SIMPLE_CLASS_NAME + ".ID";

    /**
     * name of the cid (catalog identifier) selected as the root of the tree.
     */
    public String packageId;

    /**
     * adapter to bind data to ListView
     */
    public CatalogBrowseAdapter adapter;

    /**
     * list view in layout file
     */
    public ListView regionListView;

    /**
     * Member variable, stores currently selected catalog.
     */
    public CatalogEntry currentPackage = null;

    public CatalogBrowseActivity() {
        // Passes MAP as the package type to the base class; the listener callbacks compare
        // getPackageType() with MAP and VOICE to choose which catalog lookup rebinds the adapter.
        super(CatalogEntry.PackageType.MAP);
    }
    
    /**
     * Listener to receive notifications when package status changes
     */
    public final PackageLoader.PackageLoaderListener packageLoaderListener = new PackageLoader.SimplePackageLoaderListener() {
        @Override
        public void onServiceStateChanged(Operation operation) {
            super.onServiceStateChanged(operation);
        }

        @Override
        public void onConnectivityStatusChange(@NonNull PackageLoader.ConnectivityStatus status) {
            // Stores the new status in the adapter, then redraws the rows so they reflect it.
            adapter.setConnectivityStatus(status);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onDownloadProgress(final CatalogEntry catalogEntry) {
            Log.w(TAG3, "onDownloadProgress");
            // Adapter changes are posted with runOnUiThread so they run on the UI thread, where
            // list adapters must be changed.
            runOnUiThread(() -> {
                if (packageTypeOf(CatalogBrowseActivity.this) == CatalogEntry.PackageType.MAP) {
                    // The catalogEntry argument is not used: the entry for packageId is looked up
                    // again and rebound, so every row of the shown level is refreshed, not only
                    // the one that changed.
                    adapter.setData(getPackageLoader().getMapCatalogEntry(packageId));
                } else if (getPackageType() == CatalogEntry.PackageType.VOICE) {
                    adapter.setData(getPackageLoader().getVoiceCatalogEntry(packageId));
                }
                adapter.notifyDataSetChanged();
            });
        }

        @Override
        public void onDownloadChange(final CatalogEntry catalogEntry) {
            Log.w(TAG3, "onDownloadChange");
            // Same refresh as onDownloadProgress: rebinds the whole level for packageId on the UI
            // thread.
            runOnUiThread(() -> {
                if (packageTypeOf(CatalogBrowseActivity.this) == CatalogEntry.PackageType.MAP) {
                    adapter.setData(getPackageLoader().getMapCatalogEntry(packageId));
                } else if (getPackageType() == CatalogEntry.PackageType.VOICE) {
                    adapter.setData(getPackageLoader().getVoiceCatalogEntry(packageId));
                }
                adapter.notifyDataSetChanged();
            });
        }
    };

    // list position restored in onResume, -1 if none
    public int savedListPosition = -1;
    
    /**
     * Used when no intent is present; otherwise it is replaced by the scheme read from
     * EXTRA_COLOR_SCHEME.
     */
    @NonNull
    public WidgetColorScheme colorScheme = WidgetColorScheme.DARK;

    @Override
    public void doOnCreate(final Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        // Read from the Intent Extra containing target CID
        Intent intent = getIntent();
        if (null != intent) {
            // May be null when the extra is missing, which makes onResume show the root.
            packageId = intent.getStringExtra(EXTRA_ID);
            //so far we know only DARK and LIGHT color schemes
            int colorSchemeOrdinal = intent.getIntExtra(EXTRA_COLOR_SCHEME, WidgetColorScheme.DARK.ordinal());
            // For example, DARK's ordinal maps to DARK, while an ordinal of 5 or the LIGHT ordinal
            // maps to LIGHT.
            colorScheme = colorSchemeOrdinal == WidgetColorScheme.DARK.ordinal() ? WidgetColorScheme.DARK : WidgetColorScheme.LIGHT;
        }

        // we need an adapter for ListView
        adapter = new CatalogBrowseAdapter(this);
        // The layout and the adapter get the same scheme, so the rows match the screen they sit
        // on.
        setContentView(colorScheme == WidgetColorScheme.LIGHT ? R.layout.catalog_browser_light_activity
                : R.layout.catalog_browser_dark_activity);
        //set up color scheme in the adapter
        adapter.setColorScheme(colorScheme);

        HereTextView availableSpace = findViewById(R.id.ml_availableSpace);
        setAvailSpaceView(availableSpace);
        setDiskSpaceGaugeTitle(findViewById(R.id.ml_sdcard));
        // Unless onResume has already set currentPackage, it is still null here, so the generic
        // maps title shows until onResume calls updateTitle again.
        updateTitle();
        regionListView = findViewById(R.id.rb_regionListView);
        regionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position,
                                    long id) {
                // Position indexes the adapter's entries directly, so list rows must map one-to-one onto
                // entries, with no header rows before them.
                final CatalogEntry catalog = adapter.getItem(position);
                // The state is read once, and only the first matching branch below acts on it.
                final CatalogEntry.State scratch = catalog.getState();
                // A suggested entry is downloaded whatever its state and whether or not it is a
                // leaf, and its acceptance is logged for analytics.
                if (catalog.isSuggested()) {
                    downloadEntry(catalog, position);
                    MapPackageAnalyticsHelper.logSuggestionAcceptEvent(catalog,
                            AnalyticsEvent.MapPackageSuggestionAccept.SuggestionScreen.CATALOGBROWSER);
                } else if (catalog.isLeaf() || catalog.getId().equals(currentPackage.getId())) {
                    // A package or the current catalog: act on its installation state.
                    if (scratch == CatalogEntry.State.NOT_INSTALLED) {
                        downloadEntry(catalog, position);
                    } else if (scratch == CatalogEntry.State.INSTALLED) {
                        if (catalog.getPackageType() == CatalogEntry.PackageType.MAP) {
                            // Logged positions are 1-based: the row at position 0 is reported as
                            // item 1 of getCount() rows.
                            MapLoaderUiInteractionLogger.logMapCatalogItemRemoveClick(catalog.getTitle(),
                                    catalog.getId(), (position + 1), regionListView.getCount());
                            // The cast relies on entries of type MAP being MapCatalogEntry
                            // instances, just as the VOICE branch relies on VoiceCatalogEntry.
                            showDialogToUninstallMapPackage((MapCatalogEntry) catalog);
                        } else if (catalog.getPackageType() == CatalogEntry.PackageType.VOICE) {
                            showDialogToUninstallVoicePackage((VoiceCatalogEntry) catalog);
                        }
                    } else if (scratch == CatalogEntry.State.ENQUEUED_FOR_INSTALLATION ||
                               scratch == CatalogEntry.State.DOWNLOADING ||
                               scratch == CatalogEntry.State.INSTALLING) {
                        MapLoaderUiInteractionLogger.logMapCatalogItemCancelDownloadClick(catalog.getTitle(), catalog.getId(), position + 1, regionListView.getCount());
                        // Download enqueued or in progress, provide way to abort.
                        abortInstallation(catalog);
                    } else if (scratch == CatalogEntry.State.INSTALLATION_FAILED) {
                        MapLoaderUiInteractionLogger.logMapCatalogItemRetryClick(catalog.getTitle(), catalog.getId(), position + 1, regionListView.getCount());
                        // Installation failed, try again.
                        retry(catalog);
                    } else if (scratch == CatalogEntry.State.ENQUEUED_FOR_UNINSTALLATION ||
                               scratch == CatalogEntry.State.UNINSTALLING) {
                        // Let user reverse decision to uninstall.
                        abortUninstallation(catalog);
                    }

                } else {

                    // Open the selected sub-catalog.
                    String catalogName = catalog.getTitle();
                    String catalogId = catalog.getId();
                    // Converted to a 1-based position for the interaction log, as in the other
                    // branches.
                    int itemPos = position + 1;
                    int itemCount = regionListView.getCount();
                    MapLoaderUiInteractionLogger.logMapCatalogItemOpenClick(catalogName, catalogId, itemPos, itemCount);
                    CatalogEntry catalogEntry = adapter.getItem(position);
                    if (!catalogEntry.isLeaf()) {
                        // Create intent to navigate to new location, and start activity.
                        Intent intent = new Intent(CatalogBrowseActivity.this, CatalogBrowseActivity.class);
                        // The child screen gets the same color scheme, so it picks the same layout
                        // variant.
                        intent.putExtra(EXTRA_COLOR_SCHEME, colorScheme.ordinal());
                        intent.putExtra(EXTRA_ID, catalogEntry.getId());
                        startActivity(intent);
                    }
                }
            }        
            
            // Logs the download click with its 1-based position, asks the base class to start the
            // download, then scrolls the clicked row into view.
            public final void downloadEntry(final CatalogEntry catalog, final int position) {
                // Start downloading it, then refresh list to show checkbox in new state.
                String catalogName = catalog.getTitle();
                String catalogId = catalog.getId();
                int itemPos = position + 1;
                int itemCount = regionListView.getCount();
                MapLoaderUiInteractionLogger.logMapCatalogItemDownloadClick(catalogName, catalogId, itemPos, itemCount);
                startDownload(catalog);

                // Ensure click is visible, i.e. onscreen.
                regionListView.post(() -> regionListView.smoothScrollToPosition(position));
            }
        });

        // Setting the adapter last means the list first shows data once onResume calls setData.
        regionListView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        /*
         * Remember to "unregister" the event listener
         */
        getPackageLoader().removeListener(packageLoaderListener);

        // The listener is removed before the base class pauses, so no download callback rebinds
        // the adapter while the screen is not in the foreground.
        super.onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();

        // Apply position of top bar view
        TopBarView topBarView = findViewById(R.id.topBarView);
        if (topBarView != null) {
            // The back button is set up only when the layout contains a top bar.
            TopBarHelper.setupBackButton(topBarView, this);
        }
        Analytics.log(new AnalyticsEvent.CatalogBrowsePage());

        // retrieve current package:
        if (packageId == null) {
            // With no id, the map catalog root is shown, and packageId takes its id so later
            // listener callbacks look up the same entry.
            currentPackage = getPackageLoader().getMapCatalog().getRoot();
            packageId = currentPackage.getId();
        } else {
            // The lookup always goes through getMapCatalogEntry, whatever the package type.
            currentPackage = getPackageLoader().getMapCatalogEntry(packageId);
        }
        updateTitle();
        // no current package: load the map catalog and close
        if (currentPackage == null) {
            // If the entry cannot be found, a map catalog download is requested and the screen
            // closes before the listener is registered.
            getPackageLoader().downloadCatalog(CatalogEntry.PackageType.MAP);
            finish();
            return;
        }
        // bind the adapter
        adapter.setConnectivityStatus(getPackageLoader().getConnectivityStatus());
        // The adapter gets the connectivity status before the data, so the first bind already
        // reflects it.
        adapter.setData(currentPackage);
        // restore saved position within the ListView, if any
        if (ListViewUtils.ScrollPosition.restore(savedListPosition, regionListView)) {
            // Once a saved position has been applied it is reset to -1, so later resumes keep the
            // user's current scroll position.
            savedListPosition = -1;
        }

        /*
         *  Remember to "register" the event listener
         *  in order to be informed about changes in MapPackageLoader
         */
        getPackageLoader().addListener(packageLoaderListener);
    }
    
    public final void updateTitle() {
        TopBarView topBarView = findViewById(R.id.topBarView);
        topBarView.setTitleText(getString(R.string.guid_drive_settings_Voice_NavVoice_05m));
        // A null or root entry shows the generic maps title; any deeper entry shows its own title.
        topBarView.setTitleText(currentPackage == null || currentPackage.isRoot() ? getString(R.string.app_catalog_browser_title_maps) : currentPackage.getTitle());
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The loaded position is applied in the next onResume, after the adapter has data.
        savedListPosition = ListViewUtils.ScrollPosition.load(CatalogBrowseActivity.class, savedInstanceState);
    }
    
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the list's scroll position under this class as key, and onRestoreInstanceState
        // reads it back.
        ListViewUtils.ScrollPosition.save(CatalogBrowseActivity.class, outState, regionListView);
    }

    public static CatalogEntry.PackageType packageTypeOf(final CatalogBrowseActivity activity) {
        // Returns the package type of the given activity, as its getPackageType() reports.
        return activity.getPackageType();
    }
}
