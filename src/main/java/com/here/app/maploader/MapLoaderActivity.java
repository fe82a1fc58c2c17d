package com.here.app.maploader;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.here.android.mpa.odml.MapLoader;
import com.here.app.maps.R;
import com.here.app.menu.preferences.MapUpdatesActivity;
import com.here.components.packageloader.PackageUpdateActivity;
import com.here.components.widget.ActionButtonGroup;
import com.here.components.widget.DiskSpaceGauge;
import com.here.components.widget.HereButton;
import com.here.components.widget.HereCheckBox;
import com.here.components.widget.HerePlaceholderView;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TopBarView;

import e.a.b.b.g.h_2;

import lib.core.app.maploader.MapPackageAdapter;
import lib.core.app.maploader.WifiStateReceiver;
import lib.core.app.ui.stub.UiStub;
import lib.core.components.analytics.AbortInstallEvent;
import lib.core.components.analytics.AbortUninstallEvent;
import lib.core.components.analytics.ConnectivityMode;
import lib.core.components.analytics.DownloadMoreEvent;
import lib.core.components.analytics.DownloadStartEvent;
import lib.core.components.analytics.MapLoaderShownEvent;
import lib.core.components.analytics.RetryDownloadEvent;
import lib.core.components.analytics.UninstallRequestEvent;
import lib.core.components.analytics.UpdateRequestEvent;
import lib.core.components.settings.AppSettings;
import lib.core.components.util.Preconditions;
import lib.core.components.widget.ButtonAction;
import lib.core.components.widget.ColorScheme;
import lib.core.components.widget.ConfirmDialogBuilder;
import lib.core.components.widget.DialogBuilder;
import lib.core.components.network.ConnectionState;
import lib.core.components.packages.SettingsHolder;
import lib.core.components.packages.MapEntry;
import lib.core.components.packages.StorageLocation;
import lib.core.components.packages.DownloadTracker;
import lib.core.components.packages.DialogFactory;
import com.here.components.packageloader.CatalogEntry;
import lib.core.components.packages.PackageTask;
import lib.core.components.packages.MapSettingsService;
import com.here.android.mpa.guidance.NavigationManager;
import lib.core.navigation.guidance.NavigationEngine;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Shows the installed map packages and lets the user download, update or
 * remove them.
 */
public class MapLoaderActivity extends PackageUpdateActivity implements WifiStateReceiver.Listener {

    @NonNull
    public static final UiStub UI_STUB = new UiStub() {
        @Override
        public int getLayoutId() {
            return R.layout.fake_light_drawer;
        }

        @Override
        public int getTitleId() {
            return R.string.app_catalog_browser_title_maps;
        }

        @Override
        public boolean isLightTheme() {
            return true;
        }
    };

    public static final String TAG = MapLoaderActivity.class.getSimpleName();

    public boolean pendingWifiUpdate;

    public boolean browseAfterUpdate;

    public Handler handler;

    /**
     * A button to start catalog browser.
     */
    public ActionButtonGroup actionButtonGroup;

    /**
     * Sorts by state ordinal first, then by package id. States with ordinals 1 and 4 give 1 - 4 =
     * -3, so the ordinal-1 entry comes first. Ordinals are small and non-negative, so the
     * subtraction cannot overflow.
     */
    public final Comparator<CatalogEntry> itemComparator = (lhs, rhs) -> {
        final int comparatorId = lhs.state.ordinal() - rhs.state.ordinal();

        if (comparatorId == 0) {
            return lhs.packageId.compareTo(rhs.packageId);
        } else {
            return comparatorId;
        }
    };

    /**
     * Instance of BroadcastReceiver
     */
    public WifiStateReceiver wifiStateReceiver = new WifiStateReceiver(this);

    /**
     * A button to start catalog browser from empty room view.
     */
    public HereButton emptyRoomStartButton;

    /**
     * A button to cancel ongoing update
     */
    public HereButton cancelUpdateButton;

    /**
     * A list to show downloaded maps.
     */
    public ListView downloadList;

    public TopBarView topBarView;

    /**
     * UI items for the updating overlay
     */
    public View updatingOverlay;
    public ImageView overlayUpdateImage;
    public HereTextView overlayProgressText;
    public HereTextView overlayHeadText;
    public HereTextView overlaySubText;

    public HereButton overlayUpdateSettingsButton;

    public HerePlaceholderView emptyRoomView;

    public MapLoaderActivity() {
        super(CatalogEntry.PackageType.MAP);
    }

    public final MapSettingsService.PackageLoadListener updateListener = new MapSettingsService.PackageLoadListenerAdapter() {

        @Override
        public void onCatalogChanged(@NonNull MapSettingsService.Catalog newCatalog) {
            // Swaps the adapter's catalog and redraws the list.
            catalogAdapter.catalog = newCatalog;
            catalogAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPackagesChanged() {
            // show the first known package while the list is still empty
            if (catalogAdapter.isEmpty()) {
                List<MapEntry> entries = getPackageLoader().packages.getAll();

                MapEntry entry = null;

                if (!entries.isEmpty()) {
                    entry = entries.get(0);
                }

                // Only this one entry is placed here; the next ListRefreshTask run replaces it
                // with the full sorted list.
                if (entry != null) {
                    catalogAdapter.items.clear();
                    catalogAdapter.items.addAll(Arrays.asList(entry));
                    catalogAdapter.notifyDataSetChanged();
                    Preconditions.setVisible((View) downloadList, true);
                }
            }
        }

        @Override
        public void onPackageProgress(CatalogEntry catalogEntry) {
            // The redraw is posted to the UI thread because the adapter drives list views.
            runOnUiThread(catalogAdapter::notifyDataSetChanged);
        }

        @Override
        public void onInitialDownloadResult(@NonNull final MapLoader.ResultCode result) {
            runOnUiThread(() -> {
                // The catalog wait dialog closes whatever the result is.
                removeDialog(266);

                if (result != MapLoader.ResultCode.OPERATION_SUCCESSFUL) {
                    // A failure closes the activity only when the catalog path still matches the
                    // storage location. After a storage change it falls through to a normal
                    // refresh.
                    if (!isStorageChanged(MapLoaderActivity.this)) {
                        Log.e(TAG, "Downloading initial catalog failed!");

                        Toast.makeText(
                                MapLoaderActivity.this,
                                R.string.app_ml_download_catalog_failed_toast,
                                Toast.LENGTH_LONG).show();

                        finish();
                        return;
                    }
                } else if (browseAfterUpdate) {
                    // time to show the catalog
                    openCatalogBrowser();
                    return;
                }

                refreshList();

                enableDownloadButtons(MapLoaderActivity.this);
            });
        }

        @Override
        public void onStateChanged(final PackageTask task) {
            // The task argument is not used; only the start overlay is rebound.
            runOnUiThread(() -> refreshOverlay(MapLoaderActivity.this));
        }

        @Override
        public void onInitialDownloadStarted() {
            runOnUiThread(() -> showDialog(266));
        }

        @Override
        public void onPackageStateChanged(CatalogEntry catalogEntry) {
            refreshActivityList(MapLoaderActivity.this);
        }
    };

    @Override
    public void onPause() {
        // Removed here and added again in onResume, so updateListener only reaches a resumed
        // activity. Keep the add and remove paired.
        getPackageLoader().listeners.remove(updateListener);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        final NavigationEngine navEngine = NavigationManager.instance.engine;

        // Dialog 32769 asks to stop guidance. It is removed when guidance is off, so a dialog left
        // from earlier is not restored.
        if (navEngine != null) {
            if (navEngine.guidanceActive) {
                showDialog(32769);
            } else {
                removeDialog(32769);
            }
        }

        h_2.a(topBarView, this);
        actionButtonGroup.setRightButtonVisible(true);
        h_2.a(new MapLoaderShownEvent());

        bindStartOverlay();

        // Added before the catalog checks, so the early returns below still get
        // onInitialDownloadResult, which then refreshes the list.
        getPackageLoader().listeners.add(updateListener);

        // Both branches return before the list is touched; the list is filled once the catalog
        // result arrives.
        if (getPackageLoader().isCatalogDownloading(CatalogEntry.PackageType.MAP)) {
            // download of catalog is in progress
            showDialog(266);
            return;
        } else if (getPackageLoader().needsCatalogDownload(CatalogEntry.PackageType.MAP)) {
            // start the initial catalog download
            startInitialDownload();
            return;
        }

        // No catalog download is running, so the wait dialog is closed.
        removeDialog(266);

        catalogAdapter.catalog = getPackageLoader().getCatalog();

        // ListRefreshTask does nothing unless the activity is RESUMED, which holds after
        // super.onResume.
        runOnUiThread(new ListRefreshTask(this));

        if (null != m_packageType) {
            // A visible overlay while MAP is not updating means the finish was not seen here. The
            // result is rebuilt from hasFailed and handled like a normal finish.
            if (getPackageLoader().getState(m_packageType) != PackageTask.UPDATE_PACKAGES
                    && (updatingOverlay.getVisibility() == View.VISIBLE)) {
                showOverlay(0, false, false);

                final MapLoader.ResultCode result = !getPackageLoader().hasFailed(
                        m_packageType)
                        ? MapLoader.ResultCode.OPERATION_SUCCESSFUL
                        : MapLoader.ResultCode.UNEXPECTED_ERROR;
                onUpdateResult(result);
            }
        }

        // The extra is removed before starting, so a later onResume with the same intent does not
        // start a second update. It only starts while MAP is idle.
        if (getIntent().getBooleanExtra(PackageUpdateActivity.EXTRA_AUTO_START_UPDATE, false)
            && isPackageIdle()) {
            getIntent().removeExtra(PackageUpdateActivity.EXTRA_AUTO_START_UPDATE);
            startUpdating();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop; the two calls must stay paired.
        registerReceiver(wifiStateReceiver, new IntentFilter("android.net.wifi.STATE_CHANGE"));
    }

    @Override
    public void onStop() {
        unregisterReceiver(wifiStateReceiver);
        super.onStop();
    }

    @Override
    public MapSettingsService.PackageLoadListener getUpdateProgressListener() {
        return progressListener;
    }

    public final MapSettingsService.PackageLoadListener progressListener = new MapSettingsService.PackageLoadListenerAdapter() {
        @Override
        public void onUpdateFinished(CatalogEntry.PackageType packageType, MapLoader.ResultCode result) {
            // Results are only handled while the updating overlay is shown.
            if (updatingOverlay.getVisibility() == View.VISIBLE) {
                runOnUiThread(() -> onUpdateResult(result));
            }
        }

        @Override
        public void onUpdateStarted(CatalogEntry.PackageType packageType) {
            // Other package types are ignored here and in onUpdateProgress.
            if (packageType == CatalogEntry.PackageType.MAP) {
                runOnUiThread(() -> {
                    // A new update clears the user-cancel flag, so delayedUpdateRunnable can
                    // restart it after Wi-Fi returns.
                    setUpdateCanceled(MapLoaderActivity.this, false);
                    showDownloadProgress(0);
                });
            }
        }

        @Override
        public void onUpdateProgress(CatalogEntry.PackageType packageType, final int currentProgress) {
            if (packageType == CatalogEntry.PackageType.MAP) {
                runOnUiThread(() -> showDownloadProgress(currentProgress));
            }
        }
    };

    @Override
    public void onUpdateResult(final MapLoader.ResultCode result) {
        // A cancel while waiting for Wi-Fi keeps the paused overlay set by onWifiTurnedOff instead
        // of hiding it.
        if (pendingWifiUpdate && (result == MapLoader.ResultCode.OPERATION_CANCELLED)) {
            return;
        }
        bindStartOverlay();
        showOverlay(0, false, false);
        // Success only hides the overlay; every other code goes to handleUpdateResultErrors.
        if (result == MapLoader.ResultCode.OPERATION_SUCCESSFUL) {
            return;
        }
        handleUpdateResultErrors(result);
    }

    @Override
    public void onWifiTurnedOn() {
        // An update that is already running has nothing left to resume.
        if (isUpdatingPackages()) {
            pendingWifiUpdate = false;
        }

        if (pendingWifiUpdate) {
            // Removing first means repeated Wi-Fi events schedule a single restart, 3000 ms after
            // the last event.
            handler.removeCallbacks(delayedUpdateRunnable);
            handler.postDelayed(delayedUpdateRunnable, 3000L);
        }
    }

    @Override
    public void onWifiTurnedOff() {
        // The update is stopped only when cellular updates are off. The overlay then switches to
        // the paused variant.
        if (isUpdatingPackages() && !AppSettings.getInstance().cellularUpdates.get()) {
            getPackageLoader().cancel(CatalogEntry.PackageType.MAP);
            pendingWifiUpdate = true;
            showOverlay(0, true, true);
        }
    }

    public Runnable delayedUpdateRunnable = () -> {
        // This runs on the main handler 3 s after Wi-Fi came back. The network is checked again,
        // and a user cancel takes priority.
        if (isNetworkConnected() && !m_updateCanceledByUser) {
            pendingWifiUpdate = false;
            startUpdating();
            showDownloadProgress(0);
        }
    };

    /**
     * The start overlay is shown only when updates are allowed, MAP is idle and no Wi-Fi-paused
     * update is pending. The button and checkbox listeners are set again on every call.
     */
    public final void bindStartOverlay() {
        final boolean isCopyAllowed = SettingsHolder.getInstance().updatesAllowed.get();
        final boolean isMapPackageIdle = isPackageIdle() && !pendingWifiUpdate;
        final boolean isAvailable = isCopyAllowed && isMapPackageIdle;
        final View startOverlay = findViewById(R.id.ml_start_update_overlay);

        final ButtonAction updateBtnListener = new ButtonAction() {
            @Override
            public void onClick() {
                // In offline mode, dialog 32776 asks for confirmation and then calls
                // startUpdating.
                boolean isNetworkEnabled = AppSettings.getInstance().onlineMode.get();

                trackUpdateRequest(MapLoaderActivity.this, isNetworkEnabled);
                if (isNetworkEnabled) {
                    startUpdating();
                } else {
                    // ask for confirmation before updating
                    showDialog(32776);
                }
            }

            @Override
            public void onStateChanged(@NonNull ButtonAction.State state) {
            }
        };

        // different text for start button when no packages installed yet
        final int updateBtnText = catalogAdapter.isEmpty() ? R.string.app_ml_update_button_text_cachedmaps : R.string.app_map_update_download_maps_button_positive;

        final ActionButtonGroup updateBtnGroup = findViewById(R.id.ml_overlay_startUpdate_button);
        updateBtnGroup.setButtons(Preconditions.createButton(this,
                updateBtnListener,
                updateBtnText,
                R.drawable.ic_update_18));

        // set auto update checkbox in start update overlay
        final HereCheckBox autoCheckbox = findViewById(R.id.ml_overlay_automatic_checkbox);
        autoCheckbox.setChecked(AppSettings.getInstance().autoUpdate.get());
        // Each toggle writes autoUpdate immediately; there is no separate save step.
        autoCheckbox.setOnCheckedChangeListener((btnView, btnState) -> AppSettings.getInstance().autoUpdate.set(btnState));
        Preconditions.setVisible(startOverlay, isAvailable);
    }

    @Override
    @Deprecated
    @SuppressLint("SwitchIntDef")
    public Dialog onCreateDialog(final int id) {
        // Dialog 32769 is built here, and 32775 and 32776 become confirm dialogs. Any other id
        // goes to DialogFactory with the current selection.
        final DialogBuilder builder = new DialogBuilder(new ContextThemeWrapper(MapLoaderActivity.this, R.style.Dialog));
        final ConfirmDialogBuilder confirmDialog;
        final DialogInterface.OnClickListener positiveListener;

        switch (id) {
            case 32769:
                // ask to stop the running guidance
                builder.setMessage(R.string.app_ml_dialog_request_stop_guidance);
                builder.setPositiveButton(R.string.app_STOP, (dialog, which) -> {
                    final NavigationEngine navEngine = NavigationManager.instance.engine;

                    if (navEngine != null) {
                        navEngine.stopGuidance();
                    }

                    // removeDialog rather than dismiss, so the dialog is built fresh the next time
                    // it is shown.
                    removeDialog(32769);
                });
                // Declining to stop guidance leaves the screen.
                builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> finish());
                // Cancelling only removes the dialog; onResume shows it again while guidance is
                // still active.
                builder.params.onCancelListener = dialog -> removeDialog(32769);
                return builder.create();
            case 32775:
                confirmDialog = new ConfirmDialogBuilder(this);
                positiveListener = (dialog, which) -> openCatalogBrowser();
                break;
            case 32776:
                confirmDialog = new ConfirmDialogBuilder(this);
                positiveListener = (dialog, which) -> startUpdating();
                break;
            default:
                return DialogFactory.create(id, this, selectedEntry, downloadFlags, packageType);
        }

        confirmDialog.setPositiveListener(positiveListener);
        return confirmDialog.build();
    }

    @Override
    public void onPrepareDialog(final int id, final Dialog dialog, final Bundle args) {
        if (id == 266) {
            // Cancelling the catalog wait drops the pending browse, so a later successful download
            // refreshes the list instead of opening the browser.
            dialog.setOnCancelListener(cancelledDialog -> browseAfterUpdate = false);
        }
        super.onPrepareDialog(id, dialog, args);
    }

    @Override
    public void doOnCreate(final Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        setContentView(R.layout.map_loader_activity);

        setDiskSpaceGauge((DiskSpaceGauge) findViewById(R.id.ev_diskSpaceGauge));
        setAvailSpaceView((HereTextView) findViewById(R.id.ml_availableSpace));
        setDiskSpaceGaugeTitle((HereTextView) findViewById(R.id.ml_sdcard));

        final ButtonAction downloadBtnListener = new ButtonAction() {
            @Override
            public void onClick() {
                final boolean isNetworkEnabled = AppSettings.getInstance().onlineMode.get();

                trackDownloadStart(MapLoaderActivity.this, isNetworkEnabled);
                if (isNetworkEnabled) {
                    // While the catalog is still loading, the wait dialog is shown and the browser
                    // opens once the download succeeds.
                    if (getPackageLoader().isCatalogDownloading(CatalogEntry.PackageType.MAP)) {
                        browseAfterUpdate = true;
                        showDialog(266);
                    } else {
                        openCatalogBrowser();
                    }
                } else {
                    // In offline mode, confirm dialog 32775 opens the browser when accepted.
                    showDialog(32775);
                }
            }

            @Override
            public void onStateChanged(@NonNull ButtonAction.State state) {
            }
        };

        final ButtonAction
            mapUpdateBtnListener =
                new ButtonAction() {
                    @Override
                    public void onClick() {
                        startActivity(
                                new Intent(MapLoaderActivity.this,
                                           MapUpdatesActivity.class));
                    }

                    @Override
                    public void onStateChanged(@NonNull ButtonAction.State state) {
                    }
                };

        cancelUpdateButton = findViewById(R.id.ml_cancelUpdate);
        cancelUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before cancelling, so delayedUpdateRunnable will not restart the
                // update. The Wi-Fi wait flag is cleared as well.
                setUpdateCanceledFlag(MapLoaderActivity.this, true);
                getPackageLoader().cancel(CatalogEntry.PackageType.MAP);
                // cancel overlay too + wifi wait flag
                pendingWifiUpdate = false;
                showOverlay(0, false, false);
                refreshOverlay(MapLoaderActivity.this);
            }
        });
        // The cancel button is shown only together with the updating overlay; showOverlay toggles
        // both.
        Preconditions.setVisible(cancelUpdateButton, false);

        actionButtonGroup = findViewById(R.id.ml_buttonGroup);
        actionButtonGroup.setButtons(Preconditions
                .createButton(this, downloadBtnListener, R.string.app_ml_download_more_button_text, R.drawable.ic_download_18));

        emptyRoomStartButton = findViewById(R.id.ml_emptyRoomStartButton);
        emptyRoomStartButton.setOnClickListener(v -> downloadBtnListener.onClick());

        downloadList = findViewById(R.id.ml_downloadList);
        downloadList.setAdapter(catalogAdapter);
        // pos is zero-based and the events get a one-based position, so the third row reports 3
        // together with the list count.
        downloadList.setOnItemClickListener((parent, view, pos, id) -> {
            final MapEntry item = catalogAdapter.items.get(pos);
            final String mapname = item.name;
            final String pkgName = item.packageId;
            final int position = pos + 1;
            final int totalItems = downloadList.getCount();

            // An available update takes priority over every state action below.
            if (item.updateAvailable) {
                // start the download
                startDownload(item);
                DownloadTracker.track(item, DownloadStartEvent.Source.MAPLOADER);
            } else {
                // The actions depend on the declaration order of the state enum: 1 to 3 abort
                // install, 4 asks to uninstall, 5 and 6 abort uninstall, 7 retries, and 0 and
                // others do nothing. Reordering the constants changes these actions.
                switch (item.state.ordinal()) {
                    case 1:
                    case 2:
                    case 3:
                        abortInstallation(item);
                        h_2.a(new AbortInstallEvent(pkgName, mapname, position, totalItems));
                        break;
                    case 4:
                        // can uninstall package
                        showDialogToUninstallMapPackage(item);
                        h_2.a(new UninstallRequestEvent(pkgName, mapname, position, totalItems));
                        break;
                    case 5:
                    case 6:
                        // can cancel uninstallation
                        abortUninstallation(item);
                        h_2.a(new AbortUninstallEvent(pkgName, mapname, position, totalItems));
                        break;
                    case 7:
                        // retry the package
                        retry(item);
                        h_2.a(new RetryDownloadEvent(pkgName, mapname, position, totalItems));
                        break;
                    default:
                        break;
                }
            }
        });

        emptyRoomView = findViewById(R.id.ml_emptyRoomView);

        // The empty-room icon is shown only in portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            emptyRoomView.setIcon(getDrawable(R.drawable.odml_login_empty_room));
        } else {
            emptyRoomView.setIcon(null);
        }

        topBarView = findViewById(R.id.topBarView);

        // set up updating overlay
        updatingOverlay = findViewById(R.id.ml_updating_overlay);
        overlayUpdateImage = findViewById(R.id.overlay_updateImageView);
        overlayProgressText = findViewById(R.id.overlay_progressText);
        overlayHeadText = findViewById(R.id.overlay_headText);
        overlaySubText = findViewById(R.id.overlay_subText);

        overlayUpdateSettingsButton = findViewById(R.id.overlay_updateSettingsButton);
        overlayUpdateSettingsButton.setOnClickListener(v -> mapUpdateBtnListener.onClick());
        // Bound to the main looper, so delayedUpdateRunnable touches views on the UI thread.
        handler = new Handler(getMainLooper());

        // An activity created during a running update shows the progress overlay at 0 % until the
        // next progress event.
        if (isUpdatingPackages()) {
            showDownloadProgress(0);
        }
    }

    /**
     * With showOverlay false, the overlay and cancel button are hidden and the other arguments are
     * ignored. isAutoUpdate selects the paused variant; otherwise the overlay shows a percentage.
     */
    public final void showOverlay(final int currentProgress, final boolean showOverlay, final boolean isAutoUpdate) {
        if (showOverlay) {
            Preconditions.setVisible(updatingOverlay, true);
            Preconditions.setVisible(cancelUpdateButton, true);
        } else {
            Preconditions.setVisible(updatingOverlay, false);
            Preconditions.setVisible(cancelUpdateButton, false);
            return;
        }

        if (isAutoUpdate) {
            Preconditions.setVisible(overlayUpdateImage, true);

            Preconditions.setVisible(overlayProgressText, false);

            Preconditions.setVisible(overlayHeadText, true);
            Preconditions.setVisible(overlaySubText, true);

            Preconditions.setVisible(overlayUpdateSettingsButton, true);

            overlayHeadText.setText(R.string.app_map_update_download_maps_update_pause_title);
            overlaySubText.setText(R.string.app_map_update_download_maps_update_pause_description);
        } else {
            Preconditions.setVisible(overlayUpdateImage, false);

            Preconditions.setVisible(overlayProgressText, true);

            Preconditions.setVisible(overlayHeadText, true);
            Preconditions.setVisible(overlaySubText, false);

            Preconditions.setVisible(overlayUpdateSettingsButton, false);

            // currentProgress is formatted into ml_overlay_percent; for example, 42 shows 42 %.
            overlayProgressText.setText(getResources().getString(R.string.ml_overlay_percent, currentProgress));
            overlayHeadText.setText(R.string.app_map_update_download_maps_update_description);
        }
    }

    public final ConnectivityMode getNetworkMode(final boolean networkEnabled) {
        return networkEnabled ? ConnectivityMode.ONLINE : ConnectivityMode.OFFLINE;
    }

    public final boolean isPackageIdle() {
        return getPackageLoader().getState(CatalogEntry.PackageType.MAP) == PackageTask.IDLE;
    }

    public final boolean isOverlayVisible() {
        return updatingOverlay.getVisibility() == View.VISIBLE;
    }

    public final void showDownloadProgress(final int currentProgress) {
        showOverlay(currentProgress, true, false);
    }

    public final boolean isUpdatingPackages() {
        return getPackageLoader().getState(CatalogEntry.PackageType.MAP) == PackageTask.UPDATE_PACKAGES;
    }

    /**
     * Refreshes the list and controls.
     */
    public final void refreshList() {
        runOnUiThread(new ListRefreshTask(this));
    }

    public final void openCatalogBrowser() {
        final Intent intent = new Intent(MapLoaderActivity.this, CatalogBrowseActivity.class);
        intent.putExtra(CatalogBrowseActivity.EXTRA_COLOR_SCHEME,
                ColorScheme.LIGHT.ordinal());
        // Request code 1.
        startActivityForResult(intent, 1);
    }

    public static void trackUpdateRequest(final MapLoaderActivity activity, final boolean isNetworkEnabled) {
        h_2.a(new UpdateRequestEvent(activity.getNetworkMode(isNetworkEnabled)));
    }

    public static void trackDownloadStart(final MapLoaderActivity activity, final boolean isNetworkEnabled) {
        h_2.a(new DownloadMoreEvent(activity.getNetworkMode(isNetworkEnabled)));
    }

    public static void enableDownloadButtons(final MapLoaderActivity activity) {
        activity.actionButtonGroup.setRightButtonVisible(true);
    }

    /**
     * An empty catalog path counts as unchanged.
     */
    public static boolean isStorageChanged(final MapLoaderActivity activity) {
        final String downloadCatalog = activity.getPackageLoader().getCatalogPath();
        final String downloadPath = StorageLocation.getPath();

        return !TextUtils.isEmpty(downloadCatalog) && !downloadCatalog.equals(downloadPath);
    }

    /**
     * Both the online-mode setting and a live connection are required.
     */
    public final boolean isAutoUpdateEnabled() {
        return AppSettings.getInstance().onlineMode.get() && ConnectionState.INSTANCE.isConnected();
    }

    public static void refreshActivityList(final MapLoaderActivity activity) {
        activity.refreshList();
    }

    public static boolean setUpdateCanceled(final MapLoaderActivity activity, final boolean isCanceled) {
        return activity.m_updateCanceledByUser = isCanceled;
    }

    public static void refreshOverlay(final MapLoaderActivity activity) {
        activity.bindStartOverlay();
    }

    public static boolean setUpdateCanceledFlag(final MapLoaderActivity activity, final boolean value) {
        return activity.m_updateCanceledByUser = value;
    }

    /**
     * A list adapter
     */
    @NonNull
    public final MapPackageAdapter catalogAdapter = new MapPackageAdapter(this);
}
