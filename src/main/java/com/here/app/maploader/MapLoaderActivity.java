/*
 * Lists the installed MAP packages and drives catalog download, package update and per-item
 * actions from them. onResume registers updateListener, then either waits on dialog 266 while the
 * catalog downloads or builds the list through ListRefreshTask; onPause unregisters it. Loader
 * callbacks come back on updateListener and call refreshList or bindStartOverlay, while
 * progressListener feeds the progress overlay through showOverlay. Wifi broadcasts, received
 * between onStart and onStop, pause a running update when mobile-data updates are off and resume
 * it 3 seconds after wifi returns, coordinated by pendingWifiUpdate and handler.
 */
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
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.odml.MapLoader;
import com.here.app.components.widget.UiStubData;
import com.here.app.helper.TopBarHelper;
import com.here.app.maps.R;
import com.here.app.menu.preferences.MapUpdatesActivity;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.packageloader.CatalogEntry;
import com.here.components.packageloader.MapCatalogEntry;
import com.here.components.packageloader.MapPackageAnalyticsHelper;
import com.here.components.packageloader.Operation;
import com.here.components.packageloader.PackageLoader;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.packageloader.PackageUpdateActivity;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.Action;
import com.here.components.widget.ActionButtonGroup;
import com.here.components.widget.AppOfflineDialogBuilder;
import com.here.components.widget.DiskSpaceGauge;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereButton;
import com.here.components.widget.HereCheckBox;
import com.here.components.widget.HerePlaceholderView;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TopBarView;
import com.here.components.widget.WidgetColorScheme;
import com.here.experience.ActionButtonGroupModelFactory;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Shows the installed map packages and lets the user download, update or
 * remove them.
 */
public class MapLoaderActivity extends PackageUpdateActivity implements WifiStateReceiver.Listener {

    /**
     * Supplies a fixed layout, title string and back-button flag through UiStubData; none of the
     * three values depends on the activity's state.
     */
    @NonNull
    public static final UiStubData UI_STUB = new UiStubData() {
        @Override
        public int getLayoutId() {
            return R.layout.fake_light_drawer;
        }

        @Override
        public int getTitleResourceId() {
            return R.string.app_catalog_browser_title_maps;
        }

        @Override
        public boolean isShowingBackButton() {
            return true;
        }
    };

    /**
     * Log tag, used when the initial catalog download fails.
     */
    public static final String TAG = MapLoaderActivity.class.getSimpleName();

    /**
     * Set by onWifiTurnedOff after it aborts an update; while true, bindStartOverlay hides the
     * start overlay, onUpdateResult ignores a cancelled result and onWifiTurnedOn schedules a
     * resume. The cancel button, delayedUpdateRunnable and onWifiTurnedOn (when an update is
     * already running) clear it.
     */
    public boolean pendingWifiUpdate;

    /**
     * Set when the download button is pressed during a catalog download;
     * onDownloadMapCatalogResult then opens the catalog browser on success. Cancelling dialog 266
     * clears it.
     */
    public boolean browseAfterUpdate;

    /**
     * Created on the main looper in doOnCreate; only used to delay delayedUpdateRunnable.
     */
    public Handler handler;

    /**
     * A button to start catalog browser.
     */
    public ActionButtonGroup actionButtonGroup;

    /**
     * Orders entries by state ordinal first, then by id. Example: ordinals 4 and 1 give 3, so the
     * ordinal-1 entry sorts first; equal states fall back to string comparison of the ids.
     * Reordering the state enum reorders the list.
     */
    public final Comparator<CatalogEntry> itemComparator = (lhs, rhs) -> {
        final int comparatorId = lhs.getState().ordinal() - rhs.getState().ordinal();

        if (comparatorId == 0) {
            return lhs.getId().compareTo(rhs.getId());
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

    /**
     * Found in doOnCreate; its back button is wired on every onResume.
     */
    public TopBarView topBarView;

    /**
     * UI items for the updating overlay
     */
    public View updatingOverlay;
    /**
     * Which of these overlay views show is decided by showOverlay's isAutoUpdate argument.
     */
    public ImageView overlayUpdateImage;
    public HereTextView overlayProgressText;
    public HereTextView overlayHeadText;
    public HereTextView overlaySubText;

    /**
     * Opens MapUpdatesActivity through mapUpdateBtnListener; only visible in the paused-update
     * overlay.
     */
    public HereButton overlayUpdateSettingsButton;

    /**
     * Shown by ListRefreshTask when the adapter is empty; doOnCreate gives it an icon only in
     * portrait.
     */
    public HerePlaceholderView emptyRoomView;

    /**
     * Fixes the package type handed to PackageUpdateActivity to MAP.
     */
    public MapLoaderActivity() {
        super(CatalogEntry.PackageType.MAP);
    }

    /**
     * Only receives callbacks between onResume and onPause. Some callbacks post to the UI thread,
     * while onConnectivityStatusChange and onSuggestedMapResult touch the adapter on the calling
     * thread.
     */
    public final PackageLoader.PackageLoaderListener updateListener = new PackageLoader.SimplePackageLoaderListener() {

        @Override
        public void onConnectivityStatusChange(@NonNull PackageLoader.ConnectivityStatus status) {
            // Swaps the adapter's connectivity status and redraws the list.
            catalogAdapter.setConnectivityStatus(status);
            catalogAdapter.notifyDataSetChanged();
        }

        @Override
        public void onSuggestedMapResult() {
            // show the first suggested package while the list is still empty
            if (catalogAdapter.isEmpty()) {
                // Only the first suggested entry is used; an empty suggestion list leaves the
                // adapter untouched.
                List<MapCatalogEntry> entries = getPackageLoader().getMapCatalog().getSuggestedEntries();

                MapCatalogEntry entry = null;

                if (!entries.isEmpty()) {
                    entry = entries.get(0);
                }

                if (entry != null) {
                    // Only downloadList is made visible here; the next ListRefreshTask replaces
                    // this item with the installed entries and recomputes every visibility.
                    catalogAdapter.setItems(Arrays.asList(entry));
                    ViewUtils.updateViewVisibility(downloadList, true);
                }
            }
        }

        @Override
        public void onDownloadProgress(CatalogEntry catalogEntry) {
            // Redraws rows without rebuilding the item list, so progress comes from the entries
            // the adapter already holds.
            runOnUiThread(catalogAdapter::notifyDataSetChanged);
        }

        @Override
        public void onDownloadMapCatalogResult(@NonNull final MapLoader.ResultCode result) {
            runOnUiThread(() -> {
                // Dismissing dialog 266 first means it closes on every result, including the
                // failure path that finishes the activity.
                removeDialog(266);

                if (result != MapLoader.ResultCode.OPERATION_SUCCESSFUL) {
                    // A failure is tolerated when the stored user disk path differs from the
                    // active storage path; then the list is refreshed instead. Otherwise a toast
                    // is shown and the activity closes.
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
                    browseAfterUpdate = false;
                    openCatalogBrowser();
                    refreshList();
                    enableDownloadButtons(MapLoaderActivity.this);
                    return;
                }

                // Reached on a tolerated failure or on success without a pending browse request.
                refreshList();

                enableDownloadButtons(MapLoaderActivity.this);
            });
        }

        @Override
        public void onServiceStateChanged(final Operation operation) {
            // The operation argument is not used; only the start overlay is rebound.
            runOnUiThread(() -> refreshOverlay(MapLoaderActivity.this));
        }

        @Override
        public void onDownloadMapCatalogBegin() {
            // Pairs with removeDialog(266) in onDownloadMapCatalogResult.
            runOnUiThread(() -> showDialog(266));
        }

        @Override
        public void onDownloadChange(CatalogEntry catalogEntry) {
            // refreshList goes through runOnUiThread, so this callback may run on any thread.
            refreshActivityList(MapLoaderActivity.this);
        }
    };

    @Override
    public void onPause() {
        // Removed before super.onPause, mirroring addListener in onResume; ListRefreshTask also
        // returns early unless the activity is RESUMED.
        getPackageLoader().removeListener(updateListener);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // getInstance can yield null, which skips the guidance check; active guidance raises
        // dialog 32769 asking to stop it, otherwise a stale one is removed.
        final NavigationManager navigationManager = NavigationManager.getInstance();

        if (navigationManager != null) {
            if (navigationManager.getNavigationMode() != NavigationManager.NavigationMode.NONE) {
                showDialog(32769);
            } else {
                removeDialog(32769);
            }
        }

        TopBarHelper.setupBackButton(topBarView, this);
        actionButtonGroup.setRightButtonVisible(true);
        Analytics.log(new AnalyticsEvent.MapLoaderPage());

        bindStartOverlay();

        // Added before the catalog checks so a catalog download already in progress still reports
        // its result here.
        getPackageLoader().addListener(updateListener);

        // Both early returns skip the list build and overlay reconciliation;
        // onDownloadMapCatalogResult calls refreshList once the catalog arrives.
        if (getPackageLoader().isDownloadingCatalog(CatalogEntry.PackageType.MAP)) {
            // download of catalog is in progress
            showDialog(266);
            return;
        } else if (getPackageLoader().needsInitialCatalogDownload(CatalogEntry.PackageType.MAP)) {
            // start the initial catalog download
            startInitialDownload();
            return;
        }

        removeDialog(266);

        catalogAdapter.setConnectivityStatus(getPackageLoader().getConnectivityStatus());

        // onResume runs on the UI thread, so runOnUiThread executes the task at once rather than
        // queueing it.
        runOnUiThread(new ListRefreshTask(this));

        if (null != m_packageType) {
            // An overlay still showing while no update is running means an update ended unseen;
            // the overlay is hidden and a result is derived: no update available gives
            // OPERATION_SUCCESSFUL, an update still available gives UNEXPECTED_ERROR, which
            // onUpdateResult reports.
            if (getPackageLoader().getCurrentOperation(m_packageType) != Operation.UPDATE_PACKAGES
                    && (updatingOverlay.getVisibility() == View.VISIBLE)) {
                showOverlay(0, false, false);

                final MapLoader.ResultCode result = !getPackageLoader().isUpdateAvailable(
                        m_packageType)
                        ? MapLoader.ResultCode.OPERATION_SUCCESSFUL
                        : MapLoader.ResultCode.UNEXPECTED_ERROR;
                onUpdateResult(result);
            }
        }

        if (getIntent().getBooleanExtra(PackageUpdateActivity.EXTRA_AUTO_START_UPDATE, false)
            && isPackageIdle()) {
            // The extra is removed before starting so a later resume doesn't start a second
            // update; it only acts when MAP is idle.
            getIntent().removeExtra(PackageUpdateActivity.EXTRA_AUTO_START_UPDATE);
            startUpdating();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Receiver lives from onStart to onStop and listens for the wifi state-change broadcast.
        registerReceiver(wifiStateReceiver, new IntentFilter("android.net.wifi.STATE_CHANGE"));
    }

    @Override
    public void onStop() {
        unregisterReceiver(wifiStateReceiver);
        super.onStop();
    }

    @Override
    public PackageLoader.PackageLoaderListener getUpdateProgressListener() {
        // Returns progressListener, which reports update begin, progress and result.
        return progressListener;
    }

    public final PackageLoader.PackageLoaderListener progressListener = new PackageLoader.SimplePackageLoaderListener() {
        @Override
        public void onUpdateResult(CatalogEntry.PackageType packageType, MapLoader.ResultCode result) {
            // Visibility is read on the calling thread; results are dropped when the progress
            // overlay is hidden.
            if (updatingOverlay.getVisibility() == View.VISIBLE) {
                runOnUiThread(() -> MapLoaderActivity.this.onUpdateResult(result));
            }
        }

        @Override
        public void onUpdateBegin(CatalogEntry.PackageType packageType) {
            // Only MAP updates are shown; a new update resets the user-cancel flag and opens the
            // overlay at 0%.
            if (packageType == CatalogEntry.PackageType.MAP) {
                runOnUiThread(() -> {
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
        // While waiting for wifi, a cancelled result is ignored so the paused overlay from
        // onWifiTurnedOff stays up.
        if (pendingWifiUpdate && (result == MapLoader.ResultCode.OPERATION_CANCELLED)) {
            return;
        }
        // The start overlay is rebound and the progress overlay hidden for every other result;
        // only non-success codes reach handleUpdateResultErrors.
        bindStartOverlay();
        showOverlay(0, false, false);
        if (result == MapLoader.ResultCode.OPERATION_SUCCESSFUL) {
            return;
        }
        handleUpdateResultErrors(result);
    }

    @Override
    public void onWifiTurnedOn() {
        // An update already running needs no resume, so the pending flag is dropped.
        if (isUpdatingPackages()) {
            pendingWifiUpdate = false;
        }

        if (pendingWifiUpdate) {
            // Removing before posting collapses repeated wifi-on broadcasts into one run 3000 ms
            // after the last.
            handler.removeCallbacks(delayedUpdateRunnable);
            handler.postDelayed(delayedUpdateRunnable, 3000L);
        }
    }

    @Override
    public void onWifiTurnedOff() {
        // Aborts only when an update is running and mobile-data updates are disabled, then shows
        // the paused variant of the overlay.
        if (isUpdatingPackages() && !GeneralPersistentValueGroup.getInstance().MapMobileDataUpdateEnable.get()) {
            getPackageLoader().abortUpdatePackages(CatalogEntry.PackageType.MAP);
            pendingWifiUpdate = true;
            showOverlay(0, true, true);
        }
    }

    public Runnable delayedUpdateRunnable = () -> {
        // Connectivity and the user-cancel flag are rechecked when the delay ends; if either
        // fails, pendingWifiUpdate stays set.
        if (isNetworkConnected() && !m_updateCanceledByUser) {
            pendingWifiUpdate = false;
            startUpdating();
            showDownloadProgress(0);
        }
    };

    public final void bindStartOverlay() {
        // The start overlay is visible only when the update feature switch is on, MAP is idle and
        // no wifi resume is pending.
        final boolean isCopyAllowed = MapUpdateFeatureSwitch.isMapUpdateEnabled();
        final boolean isMapPackageIdle = isPackageIdle() && !pendingWifiUpdate;
        final boolean isAvailable = isCopyAllowed && isMapPackageIdle;
        final View startOverlay = findViewById(R.id.ml_start_update_overlay);

        final Action updateBtnListener = new Action() {
            @Override
            public void execute() {
                // Offline mode shows dialog 32776, whose positive button starts the update anyway.
                boolean isNetworkEnabled = isOnlineModeEnabled();

                trackUpdateRequest(MapLoaderActivity.this, isNetworkEnabled);
                if (isNetworkEnabled) {
                    startUpdating();
                } else {
                    // ask for confirmation before updating
                    showDialog(32776);
                }
            }

            // The visitor is ignored.
            @Override
            public void accept(@NonNull Visitor visitor) {
            }
        };

        // different text for start button when no packages installed yet
        final int updateBtnText = catalogAdapter.isEmpty() ? R.string.app_ml_update_button_text_cachedmaps : R.string.app_map_update_download_maps_button_positive;

        final ActionButtonGroup updateBtnGroup = findViewById(R.id.ml_overlay_startUpdate_button);
        // Buttons are rebuilt on every call, so the label follows whether the adapter is empty at
        // that moment.
        updateBtnGroup.setButtons(ActionButtonGroupModelFactory.create(this,
                updateBtnListener,
                updateBtnText,
                R.drawable.ic_update_18));

        // set auto update checkbox in start update overlay
        final HereCheckBox autoCheckbox = findViewById(R.id.ml_overlay_automatic_checkbox);
        // The checkbox reflects and writes back the persisted auto-update setting; on repeated
        // calls the earlier listener writes the same value back during setChecked.
        autoCheckbox.setChecked(GeneralPersistentValueGroup.getInstance().MapAutomaticUpdateEnable.get());
        autoCheckbox.setOnCheckedChangeListener((btnView, btnState) -> GeneralPersistentValueGroup.getInstance().MapAutomaticUpdateEnable.set(btnState));
        ViewUtils.updateViewVisibility(startOverlay, isAvailable);
    }

    @Override
    @Deprecated
    @SuppressLint("SwitchIntDef")
    public Dialog onCreateDialog(final int id) {
        // Built on every call but only used for 32769.
        final HereAlertDialogBuilder builder = new HereAlertDialogBuilder(MapLoaderActivity.this);
        final AppOfflineDialogBuilder confirmDialog;
        final DialogInterface.OnClickListener positiveListener;

        // Handles 32769, 32775 and 32776; every other id, 266 included, is built by super.
        switch (id) {
            case 32769:
                // ask to stop the running guidance
                builder.setMessage(R.string.app_ml_dialog_request_stop_guidance);
                builder.setPositiveButton(R.string.app_STOP, (dialog, which) -> {
                    final NavigationManager navigationManager = NavigationManager.getInstance();

                    if (navigationManager != null) {
                        navigationManager.stop();
                    }

                    removeDialog(32769);
                });
                // Negative closes the activity; cancelling only dismisses, leaving guidance
                // running.
                builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> finish());
                builder.setOnCancelListener(dialog -> removeDialog(32769));
                return builder.createDialog();
            case 32775:
                confirmDialog = new AppOfflineDialogBuilder(this);
                // 32775 comes from the download button while offline, 32776 from the update button
                // while offline.
                positiveListener = (dialog, which) -> openCatalogBrowser();
                break;
            case 32776:
                confirmDialog = new AppOfflineDialogBuilder(this);
                positiveListener = (dialog, which) -> startUpdating();
                break;
            default:
                return super.onCreateDialog(id);
        }

        confirmDialog.setPositiveButtonListener(positiveListener);
        return confirmDialog.createDialog();
    }

    @Override
    public void onPrepareDialog(final int id, final Dialog dialog, final Bundle args) {
        if (id == 266) {
            // Cancelling the catalog dialog drops a pending browse request so a later catalog
            // result won't open the browser.
            dialog.setOnCancelListener(cancelledDialog -> browseAfterUpdate = false);
        }
        super.onPrepareDialog(id, dialog, args);
    }

    @Override
    public void doOnCreate(final Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.map_loader_activity);

        setDiskSpaceGauge((DiskSpaceGauge) findViewById(R.id.ev_diskSpaceGauge));
        setAvailSpaceView((HereTextView) findViewById(R.id.ml_availableSpace));
        setDiskSpaceGaugeTitle((HereTextView) findViewById(R.id.ml_sdcard));

        // Online with a catalog download running sets browseAfterUpdate and shows dialog 266;
        // online otherwise opens the browser; offline asks for confirmation through 32775.
        final Action downloadBtnListener = new Action() {
            @Override
            public void execute() {
                final boolean isNetworkEnabled = isOnlineModeEnabled();

                trackDownloadStart(MapLoaderActivity.this, isNetworkEnabled);
                if (isNetworkEnabled) {
                    if (getPackageLoader().isDownloadingCatalog(CatalogEntry.PackageType.MAP)) {
                        browseAfterUpdate = true;
                        showDialog(266);
                    } else {
                        openCatalogBrowser();
                    }
                } else {
                    showDialog(32775);
                }
            }

            @Override
            public void accept(@NonNull Visitor visitor) {
            }
        };

        final Action
            mapUpdateBtnListener =
                new Action() {
                    @Override
                    public void execute() {
                        startActivity(
                                new Intent(MapLoaderActivity.this,
                                           MapUpdatesActivity.class));
                    }

                    @Override
                    public void accept(@NonNull Visitor visitor) {
                    }
                };

        cancelUpdateButton = findViewById(R.id.ml_cancelUpdate);
        cancelUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag stops delayedUpdateRunnable from resuming; the pending wifi flag is
                // cleared too so the start overlay can reappear on rebind.
                setUpdateCanceledFlag(MapLoaderActivity.this, true);
                getPackageLoader().abortUpdatePackages(CatalogEntry.PackageType.MAP);
                // cancel overlay too + wifi wait flag
                pendingWifiUpdate = false;
                showOverlay(0, false, false);
                refreshOverlay(MapLoaderActivity.this);
            }
        });
        // Stays hidden until showOverlay shows the progress overlay.
        ViewUtils.updateViewVisibility(cancelUpdateButton, false);

        actionButtonGroup = findViewById(R.id.ml_buttonGroup);
        actionButtonGroup.setButtons(ActionButtonGroupModelFactory
                .create(this, downloadBtnListener, R.string.app_ml_download_more_button_text, R.drawable.ic_download_18));

        emptyRoomStartButton = findViewById(R.id.ml_emptyRoomStartButton);
        // Reuses the download action, analytics included.
        emptyRoomStartButton.setOnClickListener(v -> downloadBtnListener.execute());

        downloadList = findViewById(R.id.ml_downloadList);
        downloadList.setAdapter(catalogAdapter);
        downloadList.setOnItemClickListener((parent, view, pos, id) -> {
            final MapCatalogEntry item = catalogAdapter.getItem(pos);
            final String mapname = item.getTitle();
            final String pkgName = item.getId();
            // Analytics positions are 1-based: the first row reports 1.
            final int position = pos + 1;
            final int totalItems = downloadList.getCount();

            // Suggested items start a download; others dispatch on the state's ordinal, so the
            // enum's order decides the action.
            if (item.isSuggested()) {
                // start the download
                startDownload(item);
                MapPackageAnalyticsHelper.logSuggestionAcceptEvent(item,
                        AnalyticsEvent.MapPackageSuggestionAccept.SuggestionScreen.MAPLOADER);
            } else {
                switch (item.getState().ordinal()) {
                    case 1:
                    case 2:
                    case 3:
                        abortInstallation(item);
                        Analytics.log(new AnalyticsEvent.MapLoaderPageItemCancelDownloadClick(mapname, pkgName, position, totalItems));
                        break;
                    case 4:
                        // can uninstall package
                        showDialogToUninstallMapPackage(item);
                        Analytics.log(new AnalyticsEvent.MapLoaderPageItemRemoveClick(mapname, pkgName, position, totalItems));
                        break;
                    case 5:
                    case 6:
                        // can cancel uninstallation
                        abortUninstallation(item);
                        Analytics.log(new AnalyticsEvent.MapLoaderPageItemCancelRemoveClick(mapname, pkgName, position, totalItems));
                        break;
                    case 7:
                        // retry the package
                        retry(item);
                        Analytics.log(new AnalyticsEvent.MapLoaderPageItemRetryClick(mapname, pkgName, position, totalItems));
                        break;
                    default:
                        break;
                }
            }
        });

        emptyRoomView = findViewById(R.id.ml_emptyRoomView);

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
        overlayUpdateSettingsButton.setOnClickListener(v -> mapUpdateBtnListener.execute());
        // Bound to the main looper so delayedUpdateRunnable updates views on the UI thread.
        handler = new Handler(getMainLooper());

        // An update already running at creation shows the overlay at 0% until progress arrives.
        if (isUpdatingPackages()) {
            showDownloadProgress(0);
        }
    }

    /**
     * False hides the overlay and cancel button and ignores the other arguments. True with
     * isAutoUpdate shows the paused variant: image, head and sub text, settings button, no
     * percentage. True without it shows only the percentage and head text.
     */
    public final void showOverlay(final int currentProgress, final boolean showOverlay, final boolean isAutoUpdate) {
        if (showOverlay) {
            ViewUtils.updateViewVisibility(updatingOverlay, true);
            ViewUtils.updateViewVisibility(cancelUpdateButton, true);
        } else {
            ViewUtils.updateViewVisibility(updatingOverlay, false);
            ViewUtils.updateViewVisibility(cancelUpdateButton, false);
            return;
        }

        if (isAutoUpdate) {
            ViewUtils.updateViewVisibility(overlayUpdateImage, true);

            ViewUtils.updateViewVisibility(overlayProgressText, false);

            ViewUtils.updateViewVisibility(overlayHeadText, true);
            ViewUtils.updateViewVisibility(overlaySubText, true);

            ViewUtils.updateViewVisibility(overlayUpdateSettingsButton, true);

            overlayHeadText.setText(R.string.app_map_update_download_maps_update_pause_title);
            overlaySubText.setText(R.string.app_map_update_download_maps_update_pause_description);
        } else {
            ViewUtils.updateViewVisibility(overlayUpdateImage, false);

            ViewUtils.updateViewVisibility(overlayProgressText, true);

            ViewUtils.updateViewVisibility(overlayHeadText, true);
            ViewUtils.updateViewVisibility(overlaySubText, false);

            ViewUtils.updateViewVisibility(overlayUpdateSettingsButton, false);

            // Example: currentProgress 42 is formatted into ml_overlay_percent.
            overlayProgressText.setText(getResources().getString(R.string.ml_overlay_percent, currentProgress));
            overlayHeadText.setText(R.string.app_map_update_download_maps_update_description);
        }
    }

    /**
     * Maps the online flag to the analytics connection value.
     */
    public final AnalyticsEvent.ConnectionAllowed getNetworkMode(final boolean networkEnabled) {
        return networkEnabled ? AnalyticsEvent.ConnectionAllowed.ONLINE : AnalyticsEvent.ConnectionAllowed.OFFLINE;
    }

    public final boolean isPackageIdle() {
        return getPackageLoader().getCurrentOperation(CatalogEntry.PackageType.MAP) == Operation.IDLE;
    }

    /**
     * ListRefreshTask uses this to keep the action buttons hidden under the progress overlay.
     */
    public final boolean isOverlayVisible() {
        return updatingOverlay.getVisibility() == View.VISIBLE;
    }

    public final void showDownloadProgress(final int currentProgress) {
        showOverlay(currentProgress, true, false);
    }

    public final boolean isUpdatingPackages() {
        return getPackageLoader().getCurrentOperation(CatalogEntry.PackageType.MAP) == Operation.UPDATE_PACKAGES;
    }

    /**
     * Refreshes the list and controls.
     */
    public final void refreshList() {
        // Posts through runOnUiThread, so callable from loader threads.
        runOnUiThread(new ListRefreshTask(this));
    }

    public final void openCatalogBrowser() {
        final Intent intent = new Intent(MapLoaderActivity.this, CatalogBrowseActivity.class);
        // Passes the light scheme by ordinal and starts the browser with request code 1.
        intent.putExtra(CatalogBrowseActivity.EXTRA_COLOR_SCHEME,
                WidgetColorScheme.LIGHT.ordinal());
        startActivityForResult(intent, 1);
    }

    public static void trackUpdateRequest(final MapLoaderActivity activity, final boolean isNetworkEnabled) {
        Analytics.log(new AnalyticsEvent.MapLoaderPageUpdateClick(activity.getNetworkMode(isNetworkEnabled)));
    }

    public static void trackDownloadStart(final MapLoaderActivity activity, final boolean isNetworkEnabled) {
        Analytics.log(new AnalyticsEvent.MapLoaderPageDownloadClick(activity.getNetworkMode(isNetworkEnabled)));
    }

    public static void enableDownloadButtons(final MapLoaderActivity activity) {
        activity.actionButtonGroup.setRightButtonVisible(true);
    }

    /**
     * True only when a user disk path is stored and differs from the active storage path; an empty
     * preference always gives false.
     */
    public static boolean isStorageChanged(final MapLoaderActivity activity) {
        final String downloadCatalog =
                PackageLoaderPersistentValueGroup.getInstance().UserDiskPathPreference.get();
        final String downloadPath = activity.getStorageMediaManager().getActiveStorageMediaPath();

        return !TextUtils.isEmpty(downloadCatalog) && !downloadCatalog.equals(downloadPath);
    }

    /**
     * Online mode and a live connection; ListRefreshTask uses this to start a package update when
     * nothing is listed.
     */
    public final boolean isAutoUpdateEnabled() {
        return isOnlineModeEnabled() && isNetworkConnected();
    }

    public static void refreshActivityList(final MapLoaderActivity activity) {
        activity.refreshList();
    }

    /**
     * Sets the user-cancel flag and returns the new value; behaves the same as
     * setUpdateCanceledFlag.
     */
    public static boolean setUpdateCanceled(final MapLoaderActivity activity, final boolean isCanceled) {
        return activity.m_updateCanceledByUser = isCanceled;
    }

    public static void refreshOverlay(final MapLoaderActivity activity) {
        // Rebinds the start overlay from current loader and flag state.
        activity.bindStartOverlay();
    }

    public static boolean setUpdateCanceledFlag(final MapLoaderActivity activity, final boolean value) {
        return activity.m_updateCanceledByUser = value;
    }

    /**
     * A list adapter
     */
    @NonNull
    public final MapLoaderAdapter catalogAdapter = new MapLoaderAdapter(this);
}
