/*
 * Lets the user pick the voice guidance skin from the voice catalog held by the map loader
 * service, in a dark in-car layout or a light handheld layout chosen by an intent extra.
 * doOnCreate builds the list, its footer and the buttons. Once the service connects, the activity
 * registers a listener and then shows a progress dialog, starts the initial download or fills the
 * list. Listener callbacks are moved onto the UI thread before they refresh the list or the update
 * badge. Tapping an entry applies it and finishes, unless a unit check first asks for
 * confirmation; that pending choice is kept in selectedVoiceSkin and survives recreation through
 * the saved instance state.
 */
package com.here.app.menu.preferences;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.app.maps.R;
import com.here.app.ui.TopBarStyler;
import com.here.app.voice.ManageVoiceActivity;
import com.here.app.voice.VoiceSkinListAdapter;
import com.here.components.concurrency.AsyncWorker;
import com.here.components.core.CoreSettings;
import com.here.components.map.loader.AppSettings;
import com.here.components.map.loader.MapLoaderService;
import com.here.components.map.loader.PackageUpdateActivity;
import com.here.components.map.loader.PackageStatus;
import com.here.components.packageloader.VoiceCatalogEntry;
import com.here.components.packageloader.CatalogEntry;
import com.here.components.utils.ContextUtils;
import com.here.components.utils.ActivityHelper;
import com.here.components.utils.ListViewUtils;
import com.here.components.widget.AlertDialogBuilder;
import com.here.components.widget.DiskSpaceGauge;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TopBarView;
import com.here.components.widget.ScrollButtonBinder;
import com.here.components.widget.ColorScheme;
import com.here.components.widget.CellularDialogBuilder;

import java.util.ArrayList;

/**
 * Bound to VOICE content through the superclass constructor. m_service comes from the superclass
 * and is null until the service connects, so each method that uses it checks for null first.
 */
public class VoiceSkinSelectionActivity extends PackageUpdateActivity {
    private static final String TAG = VoiceSkinSelectionActivity.class
            .getSimpleName();
    /**
     * Bundle key built from the simple class name, giving
     * "VoiceSkinSelectionActivity.selectedVoiceSkin".
     */
    private static final String STATE_SELECTED_VOICE_SKIN = VoiceSkinSelectionActivity.class
            .getSimpleName() + ".selectedVoiceSkin";
    /**
     * Keeps only the id and display name of a catalog entry, which is enough to survive activity
     * recreation while the confirmation dialog is open. The full entry is looked up again by id in
     * applySelectedVoiceSkin.
     */
    public static class ParcelableVoiceSkin implements Parcelable {

        /**
         * Reads the strings in the same order writeToParcel writes them, id then name, so changing
         * the order in one requires the same change in the other.
         */
        ParcelableVoiceSkin(Parcel in) {
            skinId = in.readString();
            displayName = in.readString();
        }

        ParcelableVoiceSkin(VoiceCatalogEntry skin) {
            skinId = skin.getId();
            displayName = skin.getName();
        }
        private final String skinId;
        private final String displayName;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(skinId);
            dest.writeString(displayName);
        }

        public static final Parcelable.Creator<ParcelableVoiceSkin> CREATOR = new Parcelable.Creator<ParcelableVoiceSkin>() {

            @Override
            public ParcelableVoiceSkin createFromParcel(Parcel in) {
                return new ParcelableVoiceSkin(in);
            }

            @Override
            public ParcelableVoiceSkin[] newArray(int size) {
                return new ParcelableVoiceSkin[size];
            }
        };
    }
    private View footerView;
    private boolean inCarMode = false;
    /**
     * Scroll position restored from saved state. It goes back to INVALID_POSITION once a restore
     * succeeds, so later list refreshes do not jump back to it.
     */
    private int scrollPosition = ListView.INVALID_POSITION;
    private ListView voiceListView;
    private VoiceSkinListAdapter voiceSkinAdapter;
    private HereTextView updateNotificationView;
    /**
     * Skin waiting for the unsupported-units confirmation, or null when none is pending.
     */
    private ParcelableVoiceSkin selectedVoiceSkin;

    public VoiceSkinSelectionActivity() {
        super(CatalogEntry.ContentType.VOICE);
    }

    /**
     * Chooses the item layout and color scheme from inCarMode, so it must run after doOnCreate has
     * read the intent extra.
     */
    protected VoiceSkinListAdapter createVoiceSelectionListAdapter() {
        int listItemLayoutId;
        ColorScheme colorScheme;

        if (inCarMode) {
            listItemLayoutId = R.layout.voice_skin_selection_list_item_in_car;
            colorScheme = ColorScheme.DARK;
        } else {
            listItemLayoutId = R.layout.voice_skin_selection_list_item_in_palm;
            colorScheme = ColorScheme.LIGHT;
        }
        VoiceSkinListAdapter ret = new VoiceSkinListAdapter(LayoutInflater.from(this),
                listItemLayoutId);
        ret.setColorScheme(colorScheme);
        return ret;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        ActivityHelper.initialize(this);
        final Intent intent = getIntent();

        // A missing intent or a missing extra leaves the activity in handheld mode.
        if (intent != null) {
            inCarMode = intent.getBooleanExtra("com.here.intent.extra.EXTRA_STARTED_BY_CAR_MODE", false);
        }

        if (inCarMode) {
            setContentView(R.layout.voice_skin_selection_in_car);
        } else {
            setContentView(R.layout.voice_skin_selection_in_palm);

            // Only the handheld layout gets the disk space gauge views; in car mode they are never
            // set.
            setDiskSpaceGauge((DiskSpaceGauge) findViewById(R.id.ev_diskSpaceGauge));
            setAvailSpaceView((HereTextView) findViewById(R.id.ml_availableSpace));
            setDiskSpaceGaugeTitle((HereTextView) findViewById(R.id.ml_sdcard));
        }

        updateNotificationView = (HereTextView) findViewById(R.id.updateNotification);

        final int placeholderListFooterLayoutId;

        if (inCarMode) {
            placeholderListFooterLayoutId = R.layout.voice_skin_placeholder_list_footer_in_car;
        } else {
            placeholderListFooterLayoutId = R.layout.voice_skin_placeholder_list_footer;
        }

        // The footer is inflated without a parent and opens voice management, just like the manage
        // button.
        footerView = LayoutInflater.from(this).inflate(placeholderListFooterLayoutId, null);
        footerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showManageVoices();
            }
        });
        voiceListView = (ListView) findViewById(R.id.voiceList);
        // The footer is added before setAdapter, which older Android versions require for ListView
        // footers.
        voiceListView.addFooterView(footerView);
        voiceListView.setFooterDividersEnabled(false);

        voiceSkinAdapter = createVoiceSelectionListAdapter();
        voiceListView.setAdapter(voiceSkinAdapter);

        View btn = findViewById(R.id.manageVoicesButton);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showManageVoices();
            }
        });

        // mark the line to which the user
        // clicked
        voiceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that arrive before the service connects are ignored, because selection goes
                // through the service.
                if (m_service == null) {
                    return;
                }
                VoiceCatalogEntry catalogEntry = voiceSkinAdapter.getEntry(position);
                // Needs confirmation only when the unit system is IMPERIAL_US and the entry's
                // supported-units flag at index 2 is false. Any other unit system, or a true flag,
                // takes the direct path.
                if (CoreSettings.getInstance().unitSystem.get()
                        == NavigationManager.UnitSystem.IMPERIAL_US
                        && !catalogEntry.getSupportedUnits()[2]) {
                    // Stored so that onCreateDialog can read the display name and the positive
                    // button can apply the skin later.
                    selectedVoiceSkin = new ParcelableVoiceSkin(catalogEntry);
                    showDialog(32793);
                } else {
                    voiceSkinAdapter.setSelectedId(catalogEntry.getId());
                    // A failed selection is only logged; the activity finishes either way.
                    if (!m_service.selectVoiceSkin(catalogEntry)) {
                        Log.d(TAG, "could not select voice skin: " + catalogEntry);
                    }
                    finish();
                }
            }

        });

        ScrollButtonBinder.bind(this,
                R.id.voiceList,
                R.id.scrollbuttons);
    }

    @Override
    protected Dialog onCreateDialog(int dialogId) {
        // In car mode every dialog built here uses the large size; otherwise it uses the standard
        // size.
        Dialog dialog = null;
        AlertDialogBuilder.DialogSize dialogSize;
        if (inCarMode) {
            dialogSize = AlertDialogBuilder.DialogSize.LARGE;
        } else {
            dialogSize = AlertDialogBuilder.DialogSize.STANDARD;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(new ContextThemeWrapper(this, R.style.Dialog));
        builder.setDialogSize(dialogSize);
        switch (dialogId) {
        // Cellular-data dialog: on confirm it permits cellular data and then starts updating.
        case 32796:
            dialog = new CellularDialogBuilder(this)
            .setDialogSize(dialogSize)
            .setOnConfirmListener(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    CoreSettings.getInstance().cellularDataAllowed.set(true);
                    startUpdating();
                }
            })
            .create();
            break;

        // Same cellular dialog, but on confirm it opens voice management; showManageVoices shows
        // it when cellular data is not allowed.
        case 32795:
            dialog = new CellularDialogBuilder(this)
            .setDialogSize(dialogSize)
            .setOnConfirmListener(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    CoreSettings.getInstance().cellularDataAllowed.set(true);
                    showManageVoices();
                }
            })
            .create();
            break;
        // The message is formatted with selectedVoiceSkin's display name when the dialog is built.
        // On yes, the unit system switches to IMPERIAL, the skin is applied in the background and
        // the activity finishes.
        case 32793:
            Log.d(TAG, "onCreateDialog(unsupportedUnits)" + (m_service == null));
            dialog = builder
                    .setCancelable(false)
                    .setMessage(String.format(getString(R.string.comp_voice_catalog_dialog_unsupported_unit),
                            selectedVoiceSkin.displayName))
                    .setPositiveButton(R.string.comp_voice_catalog_dialog_unsupported_unit_yes,
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CoreSettings.getInstance()
                                    .unitSystem.set(NavigationManager.UnitSystem.IMPERIAL);
                            applySelectedVoiceSkin();
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.comp_voice_catalog_dialog_unsupported_unit_no,
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // removeDialog drops the cached dialog, so the next unsupported choice
                            // rebuilds the message with the new name instead of reusing the old
                            // one.
                            removeDialog(32793);
                            selectedVoiceSkin = null;
                        }
                    })
                    .create();
            break;

        // Non-cancelable progress shown while the catalog downloads. onVoiceCatalogError removes
        // it.
        case 266:
            ProgressDialog pd = new ProgressDialog(new ContextThemeWrapper(this, R.style.Dialog));
            dialog = pd;
            pd.setCancelable(false);
            pd.setMessage(getString(R.string.guid_drive_settings_Voice_GettingVoices));
            break;

        default:
            dialog = super.onCreateDialog(dialogId);
            break;
        }
        return dialog;
    }

    @Override
    protected void onPause() {
        if (m_service != null) {
            // The listener is added back in onServiceConnected.
            m_service.removeListener(serviceListener2);
        }
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key exists only if a confirmation was pending when the state was saved.
        if (savedInstanceState.containsKey(STATE_SELECTED_VOICE_SKIN)) {
            selectedVoiceSkin = savedInstanceState.getParcelable(STATE_SELECTED_VOICE_SKIN);
        }
        scrollPosition = ListViewUtils.ScrollPosition.load(VoiceSkinSelectionActivity.class,
                savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        TopBarView topBarView = (TopBarView) findViewById(R.id.topBarView);
        if (topBarView != null) {
            TopBarStyler.apply(topBarView, this);
        }
        // Does nothing until the service has connected.
        refreshVoiceList();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (selectedVoiceSkin != null) {
            outState.putParcelable(STATE_SELECTED_VOICE_SKIN, selectedVoiceSkin);
        }
        // Values are put into the bundle before calling super.
        ListViewUtils.ScrollPosition.save(VoiceSkinSelectionActivity.class,
                outState,
                voiceListView);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        m_service.addListener(serviceListener2);
        // When the catalog is still downloading, the progress dialog is shown and the list is
        // still filled from current entries. When an initial download is needed, the method
        // returns early, and the list is filled later by the listener callbacks.
        if (m_service.isDownloadingCatalog(CatalogEntry.ContentType.VOICE)) {
            showDialog(266);
        } else if (m_service.needsInitialDownload(CatalogEntry.ContentType.VOICE)) {
            startInitialDownload();
            return;
        }
        refreshVoiceList();
        updateUpdateNotification();
    }

    /**
     * The service may call these from other threads, so each callback posts its work through
     * runOnUiThread.
     */
    private final MapLoaderService.MapLoaderListener serviceListener2 = new MapLoaderService.ListenerAdapter() {
        @Override
        public void onVoiceCatalogError(final VoiceCatalog.Error error) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    removeDialog(266);
                    // The activity gives up with a toast only for a real error when the service is
                    // gone or still needs its initial download. NONE, or an error after data
                    // exists, just refreshes the list.
                    if (error != VoiceCatalog.Error.NONE
                            && (m_service == null || m_service
                            .needsInitialDownload(CatalogEntry.ContentType.VOICE))) {
                        Log.e(TAG, "Downloading initial catalog failed!");
                        Toast.makeText(VoiceSkinSelectionActivity.this,
                                "Could not download initial data", Toast.LENGTH_LONG)
                                .show();
                        finish();
                    } else {
                        refreshVoiceList();
                    }
                }
            });
        }

        @Override
        public void onItemChanged(CatalogEntry catalogEntry) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshVoiceList();
                }

            });
        }

        @Override
        public void onQueueAction(PackageStatus action) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateUpdateNotification();
                }

            });
        }

        // A voice update shows the same progress dialog that onVoiceCatalogError later removes.
        @Override
        public void onVoiceUpdated() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDialog(266);
                }
            });
        }
    };

    /**
     * Copies the service's entries into a typed list for the adapter. It then marks the skin
     * stored in AppSettings as selected, with its id converted through String.valueOf.
     */
    private void refreshVoiceList() {
        if (m_service != null) {
            ArrayList<CatalogEntry> fromService = m_service.getEntries(CatalogEntry.ContentType.VOICE);
            ArrayList<VoiceCatalogEntry> result = new ArrayList<>(fromService
                    .size());

            // just do a blind cast because voice skins all are of type
            // voiceSkin
            for (CatalogEntry entry : fromService) {
                result.add((VoiceCatalogEntry) entry);
            }
            voiceSkinAdapter.setEntries(result);
            // restore returns true once the saved position has been applied, and only then is it
            // cleared.
            if (ListViewUtils.ScrollPosition.restore(scrollPosition,
                    voiceListView)) {
                scrollPosition = ListView.INVALID_POSITION;
            }

            String currentVoiceSkin = String.valueOf(AppSettings.getInstance()
                    .getVoiceSkin(this).getId());
            voiceSkinAdapter.setSelectedId(currentVoiceSkin);
        }
    }

    /**
     * The badge is visible only when the setting is on, the service is connected, voice status is
     * LAZY and the count is positive. For example, a count of 3 shows "3"; any failed condition
     * hides the badge with GONE.
     */
    private void updateUpdateNotification() {
        int visibility = View.GONE;
        if (AppSettings.getInstance().showUpdateNotification.get()) {
            if (m_service != null) {
                if (m_service.getPackageStatus(CatalogEntry.ContentType.VOICE) == PackageStatus.LAZY) {
                    int updateCount = m_service.getUpdateCount();
                    if (updateCount > 0) {
                        visibility = View.VISIBLE;
                        updateNotificationView.setText(String.valueOf(updateCount));
                    }
                }
            }
        }
        updateNotificationView.setVisibility(visibility);
    }

    /**
     * Clears selectedVoiceSkin before starting work, so a second call does not apply the same skin
     * again.
     */
    private synchronized void applySelectedVoiceSkin() {
        if (selectedVoiceSkin != null) {
            final String skinId = selectedVoiceSkin.skinId;
            selectedVoiceSkin = null;

            // waits up to one second for the service to be connected
            AsyncWorker.execute(new AsyncWorker.Work(TAG) {
                // Captured when the Work object is constructed, on the calling thread, so the
                // one-second window starts at the call.
                private final long startTime = System.currentTimeMillis();

                @Override
                public void doWork() {
                    // Polls every 10 ms, about 100 tries in total. If no service appears within
                    // 1000 ms, the loop ends without selecting anything.
                    while (startTime
                            + 1000 > System.currentTimeMillis()) {
                        MapLoaderService service = m_service;
                        if (service != null) {
                            service
                            .selectVoiceSkin(ContextUtils.checkNotNull((VoiceCatalogEntry) service
                                    .getEntry(CatalogEntry.ContentType.VOICE, skinId)));
                            break;
                        }
                        SystemClock.sleep(10);
                    }
                }
            });
        }
    }

    /**
     * Opens ManageVoiceActivity in a new task, passing the color scheme ordinal that matches the
     * current mode. Without cellular permission it shows the cellular dialog first, and that
     * dialog calls back here after confirmation.
     */
    private void showManageVoices() {
        if (CoreSettings.getInstance().cellularDataAllowed.get()) {
            Intent manageVoices = new Intent(VoiceSkinSelectionActivity.this,
                    ManageVoiceActivity.class);
            ActivityHelper.prepareIntent(this, manageVoices);
            manageVoices.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            manageVoices.putExtra(ManageVoiceActivity.EXTRA_COLOR_SCHEME,
                    inCarMode ? ColorScheme.DARK.ordinal() : ColorScheme.LIGHT
                    .ordinal());
            startActivity(manageVoices);
        } else {
            showDialog(32795);
        }
    }
}
