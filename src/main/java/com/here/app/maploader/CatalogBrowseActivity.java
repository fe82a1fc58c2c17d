package com.here.app.maploader;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.components.packageloader.BasePackageLoaderActivity;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TopBarView;

import e.a.b.b.g.h_2;

import shared.mapcore.app.maploader.CatalogListAdapter;
import shared.mapcore.components.analytics.AbortInstallEvent;
import shared.mapcore.components.analytics.CatalogBrowserOpenEvent;
import shared.mapcore.components.analytics.OpenCatalogEvent;
import shared.mapcore.components.analytics.PackageUpdateEvent;
import shared.mapcore.components.analytics.RetryInstallEvent;
import shared.mapcore.components.analytics.StartDownloadEvent;
import shared.mapcore.components.analytics.UninstallEvent;
import com.here.components.packageloader.CatalogEntry;
import shared.mapcore.components.packageloader.MapEntry;
import shared.mapcore.components.packageloader.MapSettingsService;
import shared.mapcore.components.packageloader.PackageTask;
import shared.mapcore.components.packageloader.PackageUpdateReporter;
import shared.mapcore.components.packageloader.VoiceEntry;
import shared.mapcore.components.theme.ColorScheme;
import shared.mapcore.components.widget.ListStateHelper;

/**
 * Browses the package catalog, one level of the catalog tree per activity.
 */
public class CatalogBrowseActivity extends BasePackageLoaderActivity {
   /**
     * tag used in log
     */
    public final static String TAG3 = CatalogBrowseActivity.class.getSimpleName();

    public final static String SIMPLE_CLASS_NAME = CatalogBrowseActivity.class.getSimpleName();

    public static final String EXTRA_COLOR_SCHEME = SIMPLE_CLASS_NAME + ".ColorScheme";

    public static final String EXTRA_ID = SIMPLE_CLASS_NAME + ".ID";

    /**
     * name of the cid (catalog identifier) selected as the root of the tree.
     */
    public String packageId;

    /**
     * adapter to bind data to ListView
     */
    public CatalogListAdapter adapter;

    /**
     * list view in layout file
     */
    public ListView regionListView;

    /**
     * Member variable, stores currently selected catalog.
     */
    public CatalogEntry currentPackage = null;

    public CatalogBrowseActivity() {
        // This activity always browses the map package type.
        super(CatalogEntry.PackageType.MAP);
    }
    
    /**
     * Listener to receive notifications when package status changes
     */
    public final MapSettingsService.PackageLoadListener packageLoaderListener = new MapSettingsService.PackageLoadListenerAdapter() {
        @Override
        public void onTaskUpdate(PackageTask packageTask) {
            super.onTaskUpdate(packageTask);
        }

        @Override
        public void onStateChanged(@NonNull MapSettingsService.LoaderState state) {
            adapter.loaderState = state;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onDownloadProgress(final CatalogEntry catalogEntry) {
            Log.w(TAG3, "onDownloadProgress");
            // Adapter updates are posted to the UI thread. The entry is looked up again by
            // packageId rather than taken from the callback argument, so the whole level is
            // rebound.
            runOnUiThread(() -> {
                if (packageTypeOf(CatalogBrowseActivity.this) == CatalogEntry.PackageType.MAP) {
                    adapter.setCatalog(getPackageLoader().findMapEntry(packageId));
                } else if (getPackageType() == CatalogEntry.PackageType.VOICE) {
                    adapter.setCatalog((VoiceEntry) getPackageLoader().voiceCatalog.findEntry(packageId));
                }
                adapter.notifyDataSetChanged();
            });
        }

        @Override
        public void onDownloadChange(final CatalogEntry catalogEntry) {
            Log.w(TAG3, "onDownloadChange");
            runOnUiThread(() -> {
                if (packageTypeOf(CatalogBrowseActivity.this) == CatalogEntry.PackageType.MAP) {
                    adapter.setCatalog(getPackageLoader().findMapEntry(packageId));
                } else if (getPackageType() == CatalogEntry.PackageType.VOICE) {
                    adapter.setCatalog((VoiceEntry) getPackageLoader().voiceCatalog.findEntry(packageId));
                }
                adapter.notifyDataSetChanged();
            });
        }
    };

    // list position restored in onResume, -1 if none
    public int savedListPosition = -1;
    
    /**
     * DARK is kept when the activity is started without an Intent.
     */
    @NonNull
    public ColorScheme colorScheme = ColorScheme.DARK;

    @Override
    public void doOnCreate(final Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        // Read from the Intent Extra containing target CID
        Intent intent = getIntent();
        if (null != intent) {
            packageId = intent.getStringExtra(EXTRA_ID);
            //so far we know only DARK and LIGHT color schemes
            int colorSchemeOrdinal = intent.getIntExtra(EXTRA_COLOR_SCHEME, ColorScheme.DARK.ordinal());
            // A missing extra yields DARK; any ordinal other than DARK's, including unknown ones,
            // falls back to LIGHT.
            colorScheme = colorSchemeOrdinal == ColorScheme.DARK.ordinal() ? ColorScheme.DARK : ColorScheme.LIGHT;
        }

        // we need an adapter for ListView
        adapter = new CatalogListAdapter(this);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(colorScheme == ColorScheme.LIGHT ? R.layout.catalog_browser_light_activity
                : R.layout.catalog_browser_dark_activity);
        //set up color scheme in the adapter
        adapter.colorScheme = colorScheme;

        HereTextView availableSpace = findViewById(R.id.ml_availableSpace);
        setAvailSpaceView(availableSpace);
        setDiskSpaceGaugeTitle(findViewById(R.id.ml_sdcard));
        // currentPackage is still null here, so the title shows the maps catalog title until
        // onResume sets it.
        updateTitle();
        regionListView = findViewById(R.id.rb_regionListView);
        regionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position,
                                    long id) {
                // Position indexes adapter.entries directly, so list rows must map one-to-one onto
                // entries, with no header rows before them.
                final CatalogEntry catalog = adapter.entries.get(position);
                final CatalogEntry.InstallState scratch = catalog.installState;
                // An available update takes precedence over install state, so tapping an installed
                // entry that has an update downloads it rather than offering to uninstall.
                if (catalog.updateAvailable) {
                    downloadEntry(catalog, position);
                    PackageUpdateReporter.report(catalog, PackageUpdateEvent.Origin.CATALOGBROWSER);
                } else if (catalog.isLeaf() || catalog.id.equals(currentPackage.id)) {
                    // A package or the current catalog: act on its installation state.
                    if (scratch == CatalogEntry.InstallState.NOT_INSTALLED) {
                        downloadEntry(catalog, position);
                    } else if (scratch == CatalogEntry.InstallState.INSTALLED) {
                        if (catalog.getType() == CatalogEntry.PackageType.MAP) {
                            // Analytics positions are one-based; the count is the number of rows
                            // in the list.
                            h_2.a(new UninstallEvent(catalog.title, catalog.id,
                                    (position + 1), regionListView.getCount()));
                            showDialogToUninstallMapPackage((MapEntry) catalog);
                        } else if (catalog.getType() == CatalogEntry.PackageType.VOICE) {
                            showDialogToUninstallVoicePackage((VoiceEntry) catalog);
                        }
                    } else if (scratch == CatalogEntry.InstallState.ENQUEUED_FOR_INSTALLATION ||
                               scratch == CatalogEntry.InstallState.DOWNLOADING ||
                               scratch == CatalogEntry.InstallState.INSTALLING) {
                        h_2.a(new AbortInstallEvent(catalog.title, catalog.id, position + 1, regionListView.getCount()));
                        // Download enqueued or in progress, provide way to abort.
                        abortInstallation(catalog);
                    } else if (scratch == CatalogEntry.InstallState.INSTALLATION_FAILED) {
                        h_2.a(new RetryInstallEvent(catalog.title, catalog.id, position + 1, regionListView.getCount()));
                        // Installation failed, try again.
                        retry(catalog);
                    } else if (scratch == CatalogEntry.InstallState.ENQUEUED_FOR_UNINSTALLATION ||
                               scratch == CatalogEntry.InstallState.UNINSTALLING) {
                        // Let user reverse decision to uninstall.
                        abortUninstallation(catalog);
                    }

                } else {

                    // Open the selected sub-catalog.
                    String catalogName = catalog.title;
                    String catalogId = catalog.id;
                    int itemPos = position + 1;
                    int itemCount = regionListView.getCount();
                    h_2.a(new OpenCatalogEvent(catalogName, catalogId, itemPos, itemCount));
                    CatalogEntry catalogEntry = adapter.entries.get(position);
                    if (!catalogEntry.isLeaf()) {
                        // Create intent to navigate to new location, and start activity.
                        Intent intent = new Intent(CatalogBrowseActivity.this, CatalogBrowseActivity.class);
                        // The child activity receives the same scheme ordinal and the sub-catalog
                        // id, so the new activity shows that sub-catalog in the same theme.
                        intent.putExtra(EXTRA_COLOR_SCHEME, colorScheme.ordinal());
                        intent.putExtra(EXTRA_ID, catalogEntry.id);
                        startActivity(intent);
                    }
                }
            }        
            
            public final void downloadEntry(final CatalogEntry catalog, final int position) {
                // Start downloading it, then refresh list to show checkbox in new state.
                String catalogName = catalog.title;
                String catalogId = catalog.id;
                int itemPos = position + 1;
                int itemCount = regionListView.getCount();
                h_2.a(new StartDownloadEvent(catalogName, catalogId, itemPos, itemCount));
                startDownload(catalog);

                // Ensure click is visible, i.e. onscreen.
                regionListView.post(() -> regionListView.smoothScrollToPosition(position));
            }
        });

        regionListView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        /*
         * Remember to "unregister" the event listener
         */
        getPackageLoader().listeners.remove(packageLoaderListener);

        // The listener is removed here and added again in onResume, so callbacks arrive only while
        // the activity is resumed. Keep both calls paired so the listener is never registered
        // twice.
        super.onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();

        // Apply position of top bar view
        TopBarView topBarView = findViewById(R.id.topBarView);
        if (topBarView != null) {
            h_2.a(topBarView, this);
        }
        h_2.a(new CatalogBrowserOpenEvent());

        // retrieve current package:
        if (packageId == null) {
            // With no EXTRA_ID the activity starts at the map catalog root, and packageId is
            // filled in so listener refreshes look up that same root.
            currentPackage = (MapEntry) getPackageLoader().mapCatalog.getRoot();
            packageId = currentPackage.id;
        } else {
            currentPackage = getPackageLoader().findMapEntry(packageId);
        }
        updateTitle();
        // no current package: load the map catalog and close
        if (currentPackage == null) {
            // The entry is not found, so a catalog load is requested and the activity closes. The
            // early return also skips registering the listener, which keeps it balanced with
            // onPause.
            getPackageLoader().loadCatalog(CatalogEntry.PackageType.MAP);
            finish();
            return;
        }
        // bind the adapter
        adapter.loaderState = getPackageLoader().getState();
        adapter.setCatalog(currentPackage);
        // restore saved position within the ListView, if any
        if (ListStateHelper.Positions.restore(savedListPosition, regionListView)) {
            savedListPosition = -1;
        }

        /*
         *  Remember to "register" the event listener
         *  in order to be informed about changes in MapPackageLoader
         */
        getPackageLoader().listeners.add(packageLoaderListener);
    }
    
    public final void updateTitle() {
        TopBarView topBarView = findViewById(R.id.topBarView);
        topBarView.setTitleText(getString(R.string.guid_drive_settings_Voice_NavVoice_05m));
        // A null or root entry shows the generic maps title; any other entry shows its own title.
        topBarView.setTitleText(currentPackage == null || currentPackage.isRoot() ? getString(R.string.app_catalog_browser_title_maps) : currentPackage.title);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs before onResume, which is where the position is applied.
        savedListPosition = ListStateHelper.Positions.read(CatalogBrowseActivity.class, savedInstanceState);
    }
    
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the list scroll position is saved; packageId comes back from the Intent.
        ListStateHelper.Positions.save(CatalogBrowseActivity.class, outState, regionListView);
    }

    public static CatalogEntry.PackageType packageTypeOf(final CatalogBrowseActivity activity) {
        return activity.getPackageType();
    }
}
