package com.here.app.voice;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.app.helper.TopBarHelper;
import com.here.app.maps.R;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.packageloader.CatalogEntry;
import com.here.components.packageloader.Operation;
import com.here.components.packageloader.PackageLoader;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.packageloader.PackageUpdateActivity;
import com.here.components.packageloader.VoiceCatalogEntry;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.units.UnitSystem;
import com.here.components.utils.ListViewUtils;
import com.here.components.utils.TtsUtils;
import com.here.components.voice.TextToSpeechEngine;
import com.here.components.voice.TextToSpeechEngineFactory;
import com.here.components.widget.AppOfflineDialogBuilder;
import com.here.components.widget.DeviceOfflineDialogBuilder;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TopBarView;
import com.here.components.widget.WidgetColorScheme;
import com.here.utils.Preconditions;


/**
 * Activity to select a voice skin.
 */
public class VoiceSkinSelectionActivity extends PackageUpdateActivity {

    public static final String TAG8 = VoiceSkinSelectionActivity.class.getSimpleName();

    /**
     * Tag of the dialog shown when the TTS language of a selected voice skin
     * is not available on the system.
     */
    public static final String LANGUAGE_NOT_SUPPORTED_DIALOG =
            VoiceSkinSelectionActivity.class.getName() + ".languageNotSupported";

    private static final int DIALOG_NO_NETWORK = 259;
    private static final int DIALOG_CATALOG_LOADING = 266;
    private static final int DIALOG_CHANGE_UNIT = 32774;
    private static final int DIALOG_OFFLINE_MODE = 32775;
    private static final int DIALOG_UPDATE      = 32776;

    /**
     * Bundle key of the pending voice skin.
     */
    public static final String SELECTED_SKIN_KEY =
            VoiceSkinSelectionActivity.class.getName() + ".selectedVoiceSkin";

    @Nullable
    public TextToSpeechEngine textToSpeech;
    public ListView voiceListView;
    public HereTextView updateBadgeView;

    public boolean inCarMode = false;
    public int selectedPosition = AdapterView.INVALID_POSITION;
    /**
     * Voice skin waiting for the answer of the unit system dialog.
     */
    public ParcelableVoiceSkin pendingSkin;
    public VoiceSelectionListAdapter voiceAdapter;

    /**
     * Listens to catalog and package task changes of the package loader.
     */
    public final PackageLoader.PackageLoaderListener packageListener =
            new PackageLoader.SimplePackageLoaderListener() {

        @Override
        public void onDownloadVoiceCatalogBegin() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDialog(DIALOG_CATALOG_LOADING);
                }
            });
        }

        @Override
        public void onDownloadChange(final CatalogEntry entry) {
            // Loader callbacks may arrive off the UI thread, and adapter and view changes must run
            // on it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    populateVoiceList();
                }
            });
        }

        @Override
        public void onDownloadVoiceCatalogResult(@NonNull final VoiceCatalog.Error error) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boolean download = false;
                    // Removed rather than dismissed, so a later onDownloadVoiceCatalogBegin builds a fresh
                    // progress dialog.
                    removeDialog(DIALOG_CATALOG_LOADING);

                    // Only a failed catalog load when no catalog was ever downloaded closes the
                    // screen. Otherwise, including Error.NONE, the list shows whatever the loader
                    // already has.
                    if (error != VoiceCatalog.Error.NONE) {
                        // initial download failed, prevent blocking selecting a voice skin
                        if (getPackageLoader()
                                .needsInitialCatalogDownload(CatalogEntry.PackageType.VOICE)) {
                            Log.e(TAG8, "Downloading initial catalog failed!");
                            Toast.makeText(VoiceSkinSelectionActivity.this,
                                    "Could not download initial data", Toast.LENGTH_LONG).show();
                            download = true;
                        }
                    }
                    if (download) {
                        finish();
                    } else {
                        populateVoiceList();
                    }
                }
            });
        }

        @Override
        public void onServiceStateChanged(final Operation operation) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateBadge();
                }
            });
        }
    };

    /**
     * Constructor. Selects catalog for voices.
     */
    public VoiceSkinSelectionActivity() {
        super(CatalogEntry.PackageType.VOICE);
    }

    /**
     * Create the adapter of this list.
     *
     * @return a selection list adapter
     */
    public VoiceSelectionListAdapter createVoiceSelectionListAdapter() {

        final int layoutId;
        if (inCarMode) {
            layoutId = R.layout.voice_skin_selection_list_item_in_car;
        } else {
            layoutId = R.layout.voice_skin_selection_list_item_in_palm;
        }
        return new VoiceSelectionListAdapter(LayoutInflater.from(this), layoutId);
    }

    /**
     * Second initialization.
     *
     * @param savedInstanceState saved instance defined by the concrete class
     */
    @Override
    public void doOnCreate(final Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        final Intent intent = getIntent();

        if (intent != null) {
            // The car-mode extra chooses every layout and the dialog size. Without the intent or
            // the extra, the in-palm screen is used.
            inCarMode = intent.getBooleanExtra("com.here.intent.extra.EXTRA_STARTED_BY_CAR_MODE", false);
        }

        if (inCarMode) {
            setContentView(R.layout.voice_skin_selection_in_car);
        } else {
            // The disk-space views exist only in the in-palm layout, so they are bound only here.
            setContentView(R.layout.voice_skin_selection_inpalm);
            setDiskSpaceGauge(findViewById(R.id.ev_diskSpaceGauge));
            setAvailSpaceView(findViewById(R.id.ml_availableSpace));
            setDiskSpaceGaugeTitle(findViewById(R.id.ml_sdcard));
        }

        updateBadgeView = findViewById(R.id.updateNotification);
        final int layout;
        if (inCarMode) {
            layout = R.layout.voice_skin_tts_placeholder_list_footer_in_car;
        } else {
            layout = R.layout.voice_skin_tts_placeholder_list_footer;
        }
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View placeholder = inflater.inflate(layout, null);
        placeholder.setOnClickListener(view -> openManageVoices());

        voiceListView = (ListView)findViewById(R.id.voiceList);
        // The footer sits below the voices and opens manage voices itself. Disabling footer
        // dividers hides the line above it.
        voiceListView.addFooterView(placeholder);
        voiceListView.setFooterDividersEnabled(false);

        textToSpeech = createTextToSpeech(this);
        voiceAdapter = createVoiceSelectionListAdapter();
        voiceListView.setAdapter(voiceAdapter);

        findViewById(R.id.manageVoicesButton).setOnClickListener(view -> openManageVoices());

        voiceListView.setOnItemClickListener((adapterView, view, position, id) -> {
            // validate if the selected voice skin is supported

            final VoiceCatalogEntry voice = voiceAdapter.getItem(position);

            // check if verbal imperial distance announcements are supported
            if (GeneralPersistentValueGroup.getInstance().UnitSystem.get() == UnitSystem.IMPERIAL_US
                    && !voice.m_features[VoiceCatalogEntry.FEATURE_IMPERIAL_US]) {

                pendingSkin = new ParcelableVoiceSkin(voice);
                showDialog(DIALOG_CHANGE_UNIT);
            } else if (voice.isTts() && voice.getLocale() != null) {
                // Unsupported when no engine exists, which leads to the language dialog instead
                // of selection.
                final boolean supported = (textToSpeech != null)
                        && TtsUtils.isLanguageAvailable(
                            textToSpeech.isLanguageAvailable(voice.getLocale()));
                if (!supported) {
                    showLanguageNotSupportedDialog(voice);
                } else {
                    selectVoiceSkin(voice);
                }
            } else {
                selectVoiceSkin(voice);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    @SuppressLint("SwitchIntDef")
    public Dialog onCreateDialog(final int id) {
        final HereAlertDialogBuilder.DialogSize dialogSize;
        // Car mode uses large dialogs, the same choice for every id below.
        if (inCarMode) {
            dialogSize = HereAlertDialogBuilder.DialogSize.LARGE;
        } else {
            dialogSize = HereAlertDialogBuilder.DialogSize.STANDARD;
        }

        final Dialog dialog;
        switch (id) {
            case DIALOG_CHANGE_UNIT:
                // the selected voice skin does not support the current unit system,
                // offer switching to imperial units
                final HereAlertDialogBuilder builder = new HereAlertDialogBuilder(this);
                builder.setDialogSize(dialogSize);
                // The user must answer. pendingSkin must be non-null here, because its label goes
                // into the message.
                builder.setCancelable(false);
                builder.setMessage(String.format(
                                getString(R.string.app_voice_catalog_dialog_unsupported_unit),
                                pendingSkin.label));
                builder.setPositiveButton(R.string.app_voice_catalog_dialog_unsupported_unit_yes, (dialog1, i) -> {
                            // Switch unit system to imperial
                            GeneralPersistentValueGroup.getInstance().UnitSystem.set(UnitSystem.IMPERIAL);
                            // Select the pending voice skin
                            applySelectedSkin();
                            finish();
                        });
                // removeDialog, not dismiss: showDialog reuses a created dialog until it is
                // removed. Removing it makes the next unsupported skin rebuild the message with
                // its own label.
                builder.setNegativeButton(R.string.app_voice_catalog_dialog_unsupported_unit_no,
                                (dialog1, i) -> {
                                    removeDialog(DIALOG_CHANGE_UNIT);
                                    pendingSkin = null;
                                });
                dialog = builder.createDialog();
                break;
            case DIALOG_OFFLINE_MODE:
                final AppOfflineDialogBuilder builderNoNet =
                        new AppOfflineDialogBuilder(this);
                builderNoNet.setDialogSize(dialogSize);
                builderNoNet.setPositiveButtonListener((dialog1, which) -> {
                    final PackageLoader dl = getPackageLoader();
                    // After an initial download, manage voices opens only if the download ended
                    // with Error.NONE. Otherwise it opens directly, and openManageVoices checks
                    // online mode and network again itself.
                    if (dl.needsInitialCatalogDownload(CatalogEntry.PackageType.VOICE) && isNetworkConnected()) {
                        startInitialDownload(error -> {
                            if (error == VoiceCatalog.Error.NONE) {
                                openManageVoices();
                            }
                        });
                    } else {
                        openManageVoices();
                    }
                });
                dialog = builderNoNet.createDialog();

                break;
            case DIALOG_CATALOG_LOADING:
                final Context themedContext =
                        new ContextThemeWrapper(this, R.style.Dialog);
                final ProgressDialog catalogLoadingDialog = new ProgressDialog(themedContext);
                catalogLoadingDialog.setCancelable(true);
                // Cancelling the progress dialog leaves the screen, since there is nothing to
                // choose from yet.
                catalogLoadingDialog.setOnCancelListener(
                        dialog1 -> finish()
                        );
                catalogLoadingDialog.setMessage(
                        getString(R.string.guid_drive_settings_Voice_GettingVoices));
                dialog = catalogLoadingDialog;
                break;
            case DIALOG_UPDATE:
                final AppOfflineDialogBuilder updateDialogBuilder =
                        new AppOfflineDialogBuilder(this);
                updateDialogBuilder.setDialogSize(dialogSize);
                updateDialogBuilder.setPositiveButtonListener((dialog1, which) -> {
                    startUpdating();
                });
                dialog = updateDialogBuilder.createDialog();
                break;
            default:
                // Every id not handled above, DIALOG_NO_NETWORK among them, is built by
                // the base activity from the current entry and download flags.
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    /**
     * Create a text-to-speech engine.
     *
     * @param context Context
     * @return the TTS engine
     */
    @NonNull
    public TextToSpeechEngine createTextToSpeech(@NonNull final Context context) {
        return TextToSpeechEngineFactory.createEngine(context, null);
    }

    /**
     * Clean up.
     */
    @Override
    public void doOnDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.doOnDestroy();
    }

    /**
     * Fills the voice list from the package loader and marks the selected voice.
     */
    public final void populateVoiceList() {
        voiceAdapter.setItems(getPackageLoader().getInstalledVoiceEntries());

        // Reset the restored selection position once the list has been scrolled to it
        if (ListViewUtils.ScrollPosition.restore(selectedPosition, voiceListView)) {
            selectedPosition = AdapterView.INVALID_POSITION;
        }
        final VoiceCatalogEntry selected = getPackageLoader().getSelectedVoiceSkin();
        voiceAdapter.setSelectedId(selected != null ? selected.getId() : null);
    }

    /**
     * Shows a voice skin language is not supported on the system.
     * The user has the chance to proceed with the selection or navigate to the system language
     * settings in order to install/update the missing language.
     *
     * @param voice voice skin to show in dialog message
     */
    public void showLanguageNotSupportedDialog(@NonNull final VoiceCatalogEntry voice) {
        String message = getString(R.string.app_voice_selection_dialog_unsupported_TTS,
                voice.getLocalizedLanguage());

        pendingSkin = new ParcelableVoiceSkin(voice);
        HereAlertDialogBuilder dialogBuilder = new HereAlertDialogBuilder(this);
        dialogBuilder.setMessage(message);
        dialogBuilder.setNegativeButton(R.string.comp_CONTINUE, null);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setNeutralButton(
                getString(R.string.app_voice_selection_dialog_unsupported_TTS_settings), null);

        StateFragmentListenerResolver resolver = new StateFragmentListenerResolver();
        HereDialogFragment dialogFragment = dialogBuilder.buildFragment(resolver);

        dialogFragment.show(getSupportFragmentManager(), LANGUAGE_NOT_SUPPORTED_DIALOG);
    }

    /**
     * Shows the number of voices that can be updated.
     */
    public final void updateBadge() {
        final HereTextView view = updateBadgeView;
        if (PackageLoaderPersistentValueGroup.getInstance().IsVoiceUpdateAvailable.get()) {
            final Operation currentState = getPackageLoader().getCurrentOperation(
                    CatalogEntry.PackageType.VOICE);

            // A count is shown only when notifications are on and no voice package task is
            // running. Zero updatable entries hides the badge.
            if (currentState == Operation.IDLE) {
                final int count = getPackageLoader().getNumUpdatableVoicePackages();
                if (count > 0) {
                    view.setText(String.valueOf(count));
                    view.setVisibility(View.VISIBLE);
                }
                else {
                    view.setVisibility(View.GONE);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Selects the pending voice skin, if there is one.
     */
    public final synchronized void applySelectedSkin() {
        if (pendingSkin == null) {
            return;
        }
        // The id is read and pendingSkin cleared before the lookup, so a second call does nothing.
        // checkNotNull fails if the id is no longer in the catalog.
        final String id = pendingSkin.voiceSkinId;
        pendingSkin = null;

        VoiceCatalogEntry selected =
                getPackageLoader().getVoiceCatalogEntry(id);
        final PackageLoader packageLoader = getPackageLoader();
        Preconditions.checkNotNull(selected);
        packageLoader.setSelectedVoiceSkin(selected);
    }

    /**
     * Marks the entry as selected in the adapter, selects it in the package loader
     * and closes the screen.
     * @param entry entry being selected
     */
    public final void selectVoiceSkin(VoiceCatalogEntry entry) {
        // The adapter is updated first, and the screen closes even when the loader refuses the
        // entry.
        voiceAdapter.setSelectedId(entry.getId());

        if (!getPackageLoader().setSelectedVoiceSkin(entry)) {
            final String message = "could not select voice skin: " + entry;
        }
        finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();

        final TopBarView topBar = (TopBarView)findViewById(R.id.topBarView);
        if (topBar != null) {
            TopBarHelper.setupBackButton(topBar, this);
        }

        populateVoiceList();

        // Registered on every resume and removed in onPause, so catalog callbacks only reach a
        // visible screen.
        getPackageLoader().addListener(packageListener);

        if (getPackageLoader().isDownloadingCatalog(CatalogEntry.PackageType.VOICE)) {
            showDialog(DIALOG_CATALOG_LOADING);
        } else {
            // download the voice catalog if it was never downloaded
            if (getPackageLoader().needsInitialCatalogDownload(CatalogEntry.PackageType.VOICE)
                    && isNetworkConnected() && isOnlineModeEnabled()) {
                // Returning here skips the second populate and the badge update. The package
                // listener refreshes the list once the download finishes or fails.
                startInitialDownload();
                return;
            }
        }
        populateVoiceList();
        updateBadge();
    }

    /**
     * Restores the pending selected skin and the list selection.
     *
     * @param savedInstanceState for unpacking the state
     */
    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState.containsKey(SELECTED_SKIN_KEY)) {
            pendingSkin = savedInstanceState.getParcelable(SELECTED_SKIN_KEY);
            final String message = "restored " + pendingSkin;
        }

        selectedPosition = ListViewUtils.ScrollPosition.load(
                VoiceSkinSelectionActivity.class, savedInstanceState);
    }

    /**
     * Saves selected item and pending skin on save instance state call.
     *
     * @param outState Bundle to save
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Written only when a skin is pending. onRestoreInstanceState checks the key, so a missing
        // entry leaves pendingSkin null.
        if (pendingSkin != null) {
            outState.putParcelable(SELECTED_SKIN_KEY, pendingSkin);
        }
        ListViewUtils.ScrollPosition.save(
                VoiceSkinSelectionActivity.class, outState, voiceListView);
        super.onSaveInstanceState(outState);
    }

    /**
     * Handles dialogs from the language not supported dialog.
     * @param dialog dialog
     * @param action action
     */
    @Override
    public void onDialogAction(
            @NonNull final HereDialogFragment dialog,
            @NonNull final HereDialogFragment.DialogAction action) {
        final String tag = dialog.getTag();

        if (LANGUAGE_NOT_SUPPORTED_DIALOG.equals(tag)) {
            // DIALOG_NEUTRAL opens the system language settings and DIALOG_CANCEL proceeds with
            // the pending skin. Dialogs with other tags go to the superclass.
            if (action == HereDialogFragment.DialogAction.DIALOG_NEUTRAL) {
                DeviceOfflineDialogBuilder.startTtsSettings(this);
            } else if (action == HereDialogFragment.DialogAction.DIALOG_CANCEL) {
                applySelectedSkin();
                finish();
            }
        } else {
            super.onDialogAction(dialog, action);
        }
    }

    /**
     * Stops listening to the package loader when pausing.
     */
    @Override
    public void onPause() {
        getPackageLoader().removeListener(packageListener);
        super.onPause();
    }

    /**
     * On navigating to manage voices activity in on-line mode:
     * If we have internet connection opens manage voices and if not displays the "no network"
     * dialog. In offline mode the offline mode dialog is shown.
     */
    @VisibleForTesting
    public void openManageVoices() {
        // Online but without network shows DIALOG_NO_NETWORK. Offline mode shows
        // DIALOG_OFFLINE_MODE whatever the connection state.
        int dialogId = isOnlineModeEnabled() ? DIALOG_NO_NETWORK : DIALOG_OFFLINE_MODE;

        if (!isOnlineModeEnabled() || !isNetworkConnected()) {
            showDialog(dialogId);
        } else {
            final Intent intent = new Intent(VoiceSkinSelectionActivity.this,
                    ManageVoiceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            WidgetColorScheme colorScheme = inCarMode ? WidgetColorScheme.DARK : WidgetColorScheme.LIGHT;
            // Sent as an ordinal, so reordering WidgetColorScheme changes the scheme the receiver sees.
            intent.putExtra(ManageVoiceActivity.EXTRA_COLOR_SCHEME, colorScheme.ordinal());

            startActivity(intent);
        }
    }

    /** A parcelable reference to a voice skin. */
    public static class ParcelableVoiceSkin implements Parcelable {

        /** Inner class used to recreate instances. */
        public static final Creator<ParcelableVoiceSkin> CREATOR =
                new Creator<ParcelableVoiceSkin>() {

            @Override
            public ParcelableVoiceSkin createFromParcel(final Parcel source) {
                return new ParcelableVoiceSkin(source);
            }

            @Override
            public ParcelableVoiceSkin[] newArray(final int size) {
                return new ParcelableVoiceSkin[size];
            }
        };

        /**
         * Used to get the voice skin from the package loader's catalog.
         */
        @NonNull
        public final String voiceSkinId;

        /** Shows the selected skin's name on screen. */
        public final String label;

        /**
         * Constructor.
         *
         * @param source source object
         */
        public ParcelableVoiceSkin(final Parcel source) {
            super();

            // Must read in the same order writeToParcel writes: id first, then label. A missing id
            // fails at once instead of yielding a skin with no id.
            String id = source.readString();
            Preconditions.checkNotNull(id);
            voiceSkinId = id;
            label = source.readString();
        }

        /**
         * Constructor.
         *
         * @param skin voice skin to wrap
         */
        public ParcelableVoiceSkin(final VoiceCatalogEntry skin) {
            super();

            voiceSkinId = skin.getId();
            label = skin.getTitle();
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are needed.
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(voiceSkinId);
            dest.writeString(label);
        }
    }
}
