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
import com.here.app.maps.R;
import com.here.components.packageloader.PackageUpdateActivity;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TopBarView;

import com.here.components.location.AddressFormatter;

import com.here.app.voice.VoiceSelectionListAdapter;
import lib.nav.components.settings.AppSettings;
import lib.nav.components.checks.Preconditions;
import com.here.components.units.UnitSystem;
import lib.nav.components.helpers.BooleanCallback;
import lib.nav.components.helpers.ListStateUtils;
import lib.nav.components.tts.SystemTtsEngine;
import lib.nav.components.tts.TtsEngine;
import lib.nav.components.dialogs.AppDialogFragment;
import lib.nav.components.dialogs.ColorScheme;
import lib.nav.components.dialogs.ConfirmDialogBuilder;
import lib.nav.components.dialogs.DialogBuilder;
import lib.nav.components.dialogs.VoiceDialogHelper;
import com.here.components.packageloader.CatalogEntry;
import lib.nav.components.packages.DialogFactory;
import com.here.components.packageloader.PackageLoader;
import lib.nav.components.packages.PackageTask;
import lib.nav.components.packages.SettingsHolder;
import lib.nav.components.packages.VoiceEntry;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;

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
    public TtsEngine textToSpeech;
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
    public final PackageLoader.PackageLoadListener packageListener =
            new PackageLoader.PackageLoadListenerAdapter() {

        @Override
        public void onCatalogLoading() {
            showDialog(DIALOG_CATALOG_LOADING);
        }

        @Override
        public void onEntryDone(final CatalogEntry entry) {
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
        public void onCatalogError(@NonNull final VoiceCatalog.Error error) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boolean download = false;
                    // Removed rather than dismissed, so a later onCatalogLoading builds a fresh
                    // progress dialog.
                    removeDialog(DIALOG_CATALOG_LOADING);

                    // Only a failed catalog load when no catalog was ever downloaded closes the
                    // screen. Otherwise, including Error.NONE, the list shows whatever the loader
                    // already has.
                    if (error != VoiceCatalog.Error.NONE) {
                        // initial download failed, prevent blocking selecting a voice skin
                        if (getPackageLoader()
                                .isInitialDownloadNeeded(CatalogEntry.PackageType.VOICE)) {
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
        public void onTaskStateChanged(final PackageTask state) {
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

            final VoiceEntry voice = voiceAdapter.items.get(position);

            // check if verbal imperial distance announcements are supported
            if (AppSettings.get().unitSystemSetting.get() == UnitSystem.IMPERIAL_US
                    && !voice.supportedUnits()[2]) {

                pendingSkin = new ParcelableVoiceSkin(voice);
                showDialog(DIALOG_CHANGE_UNIT);
            } else if (voice.hasTts() && voice.locale != null) {
                BooleanCallback<Boolean> callback = new BooleanCallback<Boolean>() {
                    @Override
                    public void onResult(final Boolean supported) {
                        if (!supported) {
                            showLanguageNotSupportedDialog(voice);
                        } else {
                            selectVoiceSkin(voice);
                        }
                    }
                };
                // The callback runs synchronously. It reports unsupported when no engine exists,
                // which leads to the language dialog instead of selection.
                callback.onResult((textToSpeech != null)
                        && Preconditions.isSupported(
                            ((SystemTtsEngine) textToSpeech).isLocaleAvailable(voice.locale)));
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
        final DialogBuilder.Size dialogSize;
        // Car mode uses large dialogs, the same choice for every id below.
        if (inCarMode) {
            dialogSize = DialogBuilder.Size.LARGE;
        } else {
            dialogSize = DialogBuilder.Size.STANDARD;
        }

        final Dialog dialog;
        switch (id) {
            case DIALOG_CHANGE_UNIT:
                // the selected voice skin does not support the current unit system,
                // offer switching to imperial units
                final DialogBuilder builder = new DialogBuilder(
                                new ContextThemeWrapper(this, R.style.Dialog));
                builder.setSize(dialogSize);
                // The user must answer. pendingSkin must be non-null here, because its label goes
                // into the message.
                builder.params.cancelable = false;
                builder.setMessage((CharSequence) String.format(
                                getString(R.string.app_voice_catalog_dialog_unsupported_unit),
                                pendingSkin.label));
                builder.setPositiveButton(R.string.app_voice_catalog_dialog_unsupported_unit_yes, (dialog1, i) -> {
                            // Switch unit system to imperial
                            AppSettings.get().unitSystemSetting.set(UnitSystem.IMPERIAL);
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
                dialog = builder.build();
                break;
            case DIALOG_OFFLINE_MODE:
                final ConfirmDialogBuilder builderNoNet =
                        new ConfirmDialogBuilder(this);
                builderNoNet.setSize(dialogSize);
                builderNoNet.setPositiveButton((dialog1, which) -> {
                    final PackageLoader dl = getPackageLoader();
                    // After an initial download, manage voices opens only if the download ended
                    // with Error.NONE. Otherwise it opens directly, and openManageVoices checks
                    // online mode and network again itself.
                    if (dl.isInitialDownloadNeeded(CatalogEntry.PackageType.VOICE) && isNetworkConnected()) {
                        startInitialDownload(error -> {
                            if (error == VoiceCatalog.Error.NONE) {
                                openManageVoices();
                            }
                        });
                    } else {
                        openManageVoices();
                    }
                });
                dialog = builderNoNet.build();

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
                final ConfirmDialogBuilder updateDialogBuilder =
                        new ConfirmDialogBuilder(this);
                updateDialogBuilder.setSize(dialogSize);
                updateDialogBuilder.setPositiveButton((dialog1, which) -> {
                    startUpdating();
                });
                dialog = updateDialogBuilder.build();
                break;
            default:
                // Every id not handled above, DIALOG_NO_NETWORK among them, is built by
                // DialogFactory from the current entry and download flags.
                dialog = DialogFactory.create(id, this, selectedEntry,
                        downloadFlags, packageType);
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
    public TtsEngine createTextToSpeech(@NonNull final Context context) {
        return new SystemTtsEngine(context, null);
    }

    /**
     * Clean up.
     */
    @Override
    public void doOnDestroy() {
        if (textToSpeech != null) {
            ((SystemTtsEngine)textToSpeech).engine.shutdown();
        }
        super.doOnDestroy();
    }

    /**
     * Fills the voice list from the package loader, the selected voice first.
     */
    public final void populateVoiceList() {
        final ArrayList<VoiceEntry> items = getPackageLoader().getVoiceEntries();
        // Builds a separate list, so the adapter list can be cleared and edited without touching
        // the loader's list.
        final ArrayList<VoiceEntry> copy = new ArrayList<>(items.size());
        for (VoiceEntry entry : items) {
            copy.add(entry);
        }

        voiceAdapter.items.clear();
        voiceAdapter.items.addAll(copy);
        final Collator coll = Collator.getInstance();

        // PRIMARY strength ignores case and accent differences, so "english" and "English", or "e"
        // and "é", compare as equal when sorting.
        coll.setStrength(Collator.PRIMARY);

        VoiceEntry selected = null;

        // This loop walks the copy, so removing from the adapter's list inside it cannot raise a
        // ConcurrentModificationException. Only the first selected entry is pulled out; any later
        // one is sorted with the rest.
        for (VoiceEntry current : copy) {
            if (current.isSelected()) {
                selected = current;
                // take the selected voice out before sorting
                voiceAdapter.items.remove(selected);
                break;
            }
        }
        // sort the voices with the collator
        Collections.sort(voiceAdapter.items,
                (first, second) -> VoiceSelectionListAdapter.compare(coll, first, second));

        // The selected voice goes back in after sorting, so it always stays at the top whatever
        // its name.
        if (selected != null) {
            // add the selected voice at the first position in the list
            voiceAdapter.items.add(0, selected);
        }

        voiceAdapter.notifyDataSetChanged();

        // Reset the restored selection position when the list state helper reports it
        if (((ListStateUtils.ListStateHelper) null).isSelectionValid(selectedPosition, voiceListView)) {
            selectedPosition = AdapterView.INVALID_POSITION;
        }
        voiceAdapter.selectedVoiceSkinId =
                String.valueOf(SettingsHolder.getInstance().getSelectedVoice(this).id);
        voiceAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a voice skin language is not supported on the system.
     * The user has the chance to proceed with the selection or navigate to the system language
     * settings in order to install/update the missing language.
     *
     * @param voice voice skin to show in dialog message
     */
    public void showLanguageNotSupportedDialog(@NonNull final VoiceEntry voice) {
        String message = getString(R.string.app_voice_selection_dialog_unsupported_TTS,
                voice.languageName);

        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setMessage((CharSequence) message);
        dialogBuilder.setNegativeButtonText(R.string.comp_CONTINUE);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setNeutralButtonText(R.string.app_voice_selection_dialog_unsupported_TTS_settings);

        StateFragmentListenerResolver resolver = new StateFragmentListenerResolver();
        AppDialogFragment dialogFragment = dialogBuilder.build(resolver);

        dialogFragment.show(getSupportFragmentManager(), LANGUAGE_NOT_SUPPORTED_DIALOG);
    }

    /**
     * Shows the number of voices that can be updated.
     */
    public final void updateBadge() {
        final HereTextView view = updateBadgeView;
        if (SettingsHolder.getInstance().updateNotificationsSetting.get()) {
            final PackageTask currentState = getPackageLoader().getState(
                    CatalogEntry.PackageType.VOICE);

            // A count is shown only when notifications are on and no voice package task is
            // running. Zero updatable entries hides the badge.
            if (currentState == PackageTask.IDLE) {
                final int count = getPackageLoader().getUpdatableEntries().size();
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

        VoiceEntry selected =
                getPackageLoader().catalog.findById(id);
        final PackageLoader packageLoader = getPackageLoader();
        Preconditions.checkNotNull(selected);
        packageLoader.selectEntry(selected);
    }

    /**
     * Marks the entry as selected in the adapter, selects it in the package loader
     * and closes the screen.
     * @param entry entry being selected
     */
    public final void selectVoiceSkin(VoiceEntry entry) {
        // The adapter is updated first, and the screen closes even when the loader refuses the
        // entry.
        voiceAdapter.selectedVoiceSkinId = entry.id;
        voiceAdapter.notifyDataSetChanged();

        if (!getPackageLoader().selectEntry(entry)) {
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
            AddressFormatter.applyTheme(topBar, this);
        }

        populateVoiceList();

        // Registered on every resume and removed in onPause, so catalog callbacks only reach a
        // visible screen.
        getPackageLoader().packageListeners.add(packageListener);

        if (getPackageLoader().isCatalogLoading(CatalogEntry.PackageType.VOICE)) {
            showDialog(DIALOG_CATALOG_LOADING);
        } else {
            // download the voice catalog if it was never downloaded
            if (getPackageLoader().isInitialDownloadNeeded(CatalogEntry.PackageType.VOICE)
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

        selectedPosition = ((ListStateUtils.ListStateHelper) null).restoreSelectedPosition(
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
        ((ListStateUtils.ListStateHelper) null).saveListState(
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
            @NonNull final AppDialogFragment dialog,
            @NonNull final AppDialogFragment.DialogAction action) {
        final String tag = dialog.getTag();

        if (LANGUAGE_NOT_SUPPORTED_DIALOG.equals(tag)) {
            // Only DIALOG_CANCEL opens the system language settings. Other actions on this dialog
            // do nothing more here, and dialogs with other tags go to the superclass.
            if (action == AppDialogFragment.DialogAction.DIALOG_CANCEL) {
                VoiceDialogHelper.openLanguageSettings(this);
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
        getPackageLoader().packageListeners.remove(packageListener);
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

            ColorScheme colorScheme = inCarMode ? ColorScheme.DARK : ColorScheme.LIGHT;
            // Sent as an ordinal, so reordering ColorScheme changes the scheme the receiver sees.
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
        public ParcelableVoiceSkin(final VoiceEntry skin) {
            super();

            voiceSkinId = skin.id;
            label = skin.displayName;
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
