package com.here.app.voice;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.app.maps.R;
import com.here.components.packageloader.BasePackageLoaderActivity;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.widget.TopBarView;

import e.a.b.b.g.h_2;

import g.g.c.a.e_2;
import g.g.c.a.g_2;
import g.g.c.a.j_2;
import mobile.maps.app.voice.BackActionHandler;
import mobile.maps.app.voice.VoiceListAdapter;
import mobile.maps.app.voice.filter.BaseSpecification;
import mobile.maps.app.voice.filter.DefaultSpecification;
import mobile.maps.app.voice.filter.ExcludeSpecification;
import mobile.maps.app.voice.filter.LanguageSpecification;
import mobile.maps.app.voice.filter.ManufacturerSpecification;
import mobile.maps.app.voice.filter.SupportSpecification;
import mobile.maps.app.voice.sort.ComparatorChain;
import mobile.maps.app.voice.sort.PrimaryComparator;
import mobile.maps.app.voice.sort.SecondaryComparator;
import mobile.maps.components.analytics.TtsAction;
import mobile.maps.components.analytics.TtsInitEvent;
import mobile.maps.components.analytics.TtsPlaybackEvent;
import mobile.maps.components.common.Preconditions;
import mobile.maps.components.settings.AppSettings;
import com.here.components.units.UnitSystem;
import mobile.maps.components.util.ConnectivityReceiver;
import mobile.maps.components.util.ScrollPositionHelper;
import mobile.maps.components.tts.AndroidTtsEngine;
import mobile.maps.components.tts.TtsEngine;
import mobile.maps.components.widget.AppDialogFragment;
import mobile.maps.components.widget.ColorScheme;
import mobile.maps.components.widget.DialogBuilder;
import mobile.maps.components.widget.SettingsLauncher;
import com.here.components.packageloader.CatalogEntry;
import mobile.maps.components.catalog.CatalogEntry.InstallState;
import mobile.maps.components.catalog.MapSettingsService;
import mobile.maps.components.catalog.VoiceEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

/**
 * Lists the voice packages of the catalog and lets the user download, update, remove and preview
 * them. Previewing or downloading a text-to-speech package first initializes the text-to-speech
 * engine; if that fails, an error dialog is shown instead.
 */
public class ManageVoiceActivity extends BasePackageLoaderActivity {

    /**
     * The key holds a ColorScheme ordinal, not the enum itself.
     */
    public static final String EXTRA_COLOR_SCHEME = ManageVoiceActivity.class.getName() + ".ColorScheme";
    public static final String EXTRA_DOWNLOADED_ID = ManageVoiceActivity.class.getName() + ".downloadedId";
    public static final String EXTRA_DOWNLOADED_ENTRY = ManageVoiceActivity.class.getName() + ".downloadedEntry";
    public static final String EXTRA_ENTRY_TO_DOWNLOAD = ManageVoiceActivity.class.getName() + ".entryToDownload";

    public VoiceEntry downloadedEntry = null;
    public String downloadedId = null;
    public VoiceListAdapter adapter;
    public VoiceEntry currentEntry;
    public ListView voiceListView;

    /**
     * Stays null until a preview or a TTS download first needs the engine, and is set back to null
     * when initialization fails.
     */
    @Nullable public TtsEngine ttsEngine;
    /**
     * The entry whose preview was last requested; the unsupported-TTS dialog shows its language
     * name.
     */
    public VoiceEntry pendingTtsEntry;

    /**
     * This only warns: losing the connection while an entry is current shows a toast naming that
     * entry. No abort is done here.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(connected -> {
        if (!connected && currentEntry != null) {
            Toast.makeText(ManageVoiceActivity.this, getString(R.string.comp_ml_abort_toast, currentEntry.name), Toast.LENGTH_SHORT).show();
        }
    });

    public enum DialogTag {
        TTS_PLAYBACK_FAILED,
        TTS_INITIALIZATION_FAILED,
        ABORT_DOWNLOADS,
        DOWNLOAD_FAILED,
        VOICECATALOG_UNSUPPORTED_UNITS  }

    public ColorScheme colorScheme = ColorScheme.DARK;

    /**
     * These callbacks touch views, so the work is posted with runOnUiThread. Only VOICE entries
     * are handled.
     */
    public final MapSettingsService.PackageLoadListener packageLoaderListener = new MapSettingsService.PackageLoadListenerAdapter() {
        @Override
        public void onEntryUpdated(CatalogEntry entry) {
            if (entry.getType() == CatalogEntry.PackageType.VOICE) {
                runOnUiThread(() -> ManageVoiceActivity.this.updateEntryView((VoiceEntry)entry));
            }
        }
        @Override
        public void onEntryCompleted(CatalogEntry entry) {
            if (entry.getType() == CatalogEntry.PackageType.VOICE) {
                // The list is refreshed before the state is handled, because handleEntryState may
                // finish the activity when the entry is INSTALLED.
                runOnUiThread(() -> {
                    ManageVoiceActivity.this.refreshVoiceList();
                    ManageVoiceActivity.this.handleEntryState(entry);
                });
            }
        }
    };

    /**
     * -1 means there is no saved scroll position waiting to be applied.
     */
    public int scrollPosition = -1;
    /**
     * Stays empty until the engine reports initialization. It is the language passed with the
     * analytics events sent from dialog actions.
     */
    public String ttsLanguage = "";

    /**
     * The dialog's button handling is keyed on the TTS_INITIALIZATION_FAILED tag in
     * onDialogAction.
     */
    public final void showTtsInitFailedDialog() {
        final DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder
            .setMessage(R.string.app_appsettings_managevoice_tts_initialisationprompt)
            .setPositiveButton(R.string.comp_CONTINUE)
            .setCancelable(true)
            .setNegativeButton(R.string.app_voice_selection_dialog_unsupported_TTS_settings);
        AppDialogFragment dialog = dialogBuilder.build(new StateFragmentListenerResolver());
        dialog.show(getSupportFragmentManager(), DialogTag.TTS_INITIALIZATION_FAILED.name());
    }

    /**
     * Can be overridden so tests can inject an engine. The listener is called once initialization
     * finishes.
     */
    @VisibleForTesting
    public TtsEngine createTtsEngine(final TextToSpeech.OnInitListener onInitListener) {
        return new AndroidTtsEngine(getApplicationContext(), onInitListener);
    }

    public final void showTtsUnsupportedDialog(final VoiceEntry pendingVoicePackage) {
        final String message = getString(R.string.app_voice_selection_dialog_unsupported_TTS, pendingVoicePackage.languageName);
        final DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setMessageText(message)
            .setPositiveButton(R.string.comp_CONTINUE)
            .setCancelable(true)
            .setNegativeButton(R.string.app_voice_selection_dialog_unsupported_TTS_settings);
        final AppDialogFragment dialog = dialogBuilder.build(new StateFragmentListenerResolver());
        dialog.show(getSupportFragmentManager(), DialogTag.TTS_PLAYBACK_FAILED.name());
    }

    /**
     * Shared init handling for every engine creation. On failure the engine is dropped to null, so
     * the next preview or download request creates a new one rather than reusing a failed engine.
     */
    public final TextToSpeech.OnInitListener ttsInitListener = (status) -> {
        if (ttsEngine != null) {
            ttsLanguage = ((AndroidTtsEngine) ttsEngine).getLanguage();
        }
        if (status != TextToSpeech.SUCCESS) {
            ttsEngine = null;
            ManageVoiceActivity.this.showTtsInitFailedDialog();
        } else if (ttsEngine != null){
            h_2.a(new TtsInitEvent(TtsAction.INITIALIZATIONSUCCESS, ((AndroidTtsEngine) ttsEngine).getLanguage()));
        }
    };

    /**
     * The adapter shows an entry when the j_2 over ExcludeSpecification and fullSpecification
     * accepts it. fullSpecification is a g_2 over the manufacturer, default and
     * base/language/support specifications. Sorting uses PrimaryComparator first and
     * SecondaryComparator as a tie-breaker.
     */
    @NonNull
    public VoiceListAdapter createVoiceListEntryViewAdapter() {
        final String manufacturer = Build.MANUFACTURER;
        List<e_2<VoiceEntry>> entries;

        // The array size must match the three selectors filled in below.
        e_2<VoiceEntry>[] selectors = new e_2[3];
        selectors[0] = new ManufacturerSpecification(manufacturer);
        selectors[1] = new DefaultSpecification();

        final List<e_2<VoiceEntry>> compositeSpec = new ArrayList<>();
        compositeSpec.add(new BaseSpecification());
        compositeSpec.add(new LanguageSpecification());
        compositeSpec.add(new SupportSpecification());

        entries = h_2.a(compositeSpec);
        selectors[2] = new j_2<>(entries, null);

        e_2<VoiceEntry> fullSpecification =
            new g_2<>(h_2.a(Arrays.asList(selectors)), null);

        final ComparatorChain<VoiceEntry> comparators = new ComparatorChain<>(
                new PrimaryComparator(), new SecondaryComparator()
        );

        final e_2<VoiceEntry> predicate = new j_2<>(Arrays.asList(
                new ExcludeSpecification(), fullSpecification), null);

        return new VoiceListAdapter(this, predicate, comparators);
    }

    @VisibleForTesting
    public void speakVoiceSample(final VoiceEntry pendingEntry) {
        final Locale pendingLocale = pendingEntry.locale;
        String textToSpeech;
        final Resources resources = getApplicationContext().getResources();
        final Configuration configuration = resources.getConfiguration();
        final Locale developerLocale = configuration.locale;
        // A voice entry without a locale throws here, before the configuration is changed, so an
        // exception never leaves the resources in the wrong locale.
        if (pendingLocale == null) {
            throw new NullPointerException();
        }
        // The sample text is read in the entry's locale by switching the shared application
        // Resources to that locale and then restoring the previous one. Any code that reads these
        // resources between the two updateConfiguration calls would see the sample locale, so
        // nothing should be placed between them.
        configuration.locale = pendingLocale;
        resources.updateConfiguration(configuration, null);
        textToSpeech = resources.getString(R.string.app_repositionftu_existinguser_msg);
        configuration.locale = developerLocale;
        resources.updateConfiguration(configuration, null);

        // An empty string means there is no sample for this locale; nothing is spoken and no
        // dialog is shown.
        if (!TextUtils.isEmpty(textToSpeech)) {
            pendingTtsEntry = pendingEntry;
            // On first use the engine is created asynchronously, and the sample is spoken from its
            // init callback only when initialization succeeds. On failure the shared listener
            // shows the init-failed dialog instead.
            if (ttsEngine == null) {
                final TextToSpeech.OnInitListener onInitListener = (status) -> {
                    ttsInitListener.onInit(status);
                    if (status == TextToSpeech.SUCCESS) {
                        speakText(pendingLocale, textToSpeech);
                    }
                };
                // Volume keys on this screen adjust the music stream, which is the stream the
                // preview plays on.
                setVolumeControlStream(AudioManager.STREAM_MUSIC);
                ttsEngine = createTtsEngine(onInitListener);
            } else {
                speakText(pendingLocale, textToSpeech);
            }
        }
    }

    @NonNull
    public final VoiceDownloadListItemView.Listener entryClickListener = new VoiceDownloadListItemView.Listener() {
        public final void onDownloadRequested(final VoiceDownloadListItemView view, final VoiceEntry entry) {
            // A TTS entry needs an initialized engine before downloading, because
            // onAboutToStartDownload checks the entry's locale against it. The download therefore
            // starts from the init callback, and only when initialization succeeds.
            if (entry.usesTts() && ttsEngine == null) {
                final TextToSpeech.OnInitListener onInitListener = (status) -> {
                    ttsInitListener.onInit(status);
                    if (status == TextToSpeech.SUCCESS) {
                        ManageVoiceActivity.this.adapter.notifyDataSetChanged();
                        runOnUiThread(() -> ManageVoiceActivity.this.scrollToView(view));
                        ManageVoiceActivity.this.startDownload(entry);
                    }
                };
                setVolumeControlStream(AudioManager.STREAM_MUSIC);
                ttsEngine = createTtsEngine(onInitListener);
            } else {
                ManageVoiceActivity.this.adapter.notifyDataSetChanged();
                runOnUiThread(() -> ManageVoiceActivity.this.scrollToView(view));
                ManageVoiceActivity.this.startDownload(entry);
            }
        }

        @Override
        public void onSampleRequested(VoiceDownloadListItemView view, final VoiceEntry entry) {
            // Asking for a sample of an entry that is not installed starts its download instead.
            // This happens only when no transfer is active and a view exists to scroll to.
            if (entry.state == InstallState.NOT_INSTALLED && !hasActiveTransfers(ManageVoiceActivity.this) && view != null) {
                onDownloadRequested(view, entry);
            } else if (isInstalledAndSupported(entry)) {
                speakVoiceSample(entry);
            }
        }

        @Override
        public void onStateAction(VoiceDownloadListItemView view, final VoiceEntry entry) {
            if (entry.state == InstallState.NOT_INSTALLED && !hasActiveTransfers(ManageVoiceActivity.this)) {
                if (view != null) {
                    onDownloadRequested(view, entry);
                }
            } else if (entry.state == InstallState.INSTALLED) {
                showDialogToUninstallVoicePackage(entry);
            } else if (entry.state == InstallState.ENQUEUED_FOR_INSTALLATION || entry.state == InstallState.DOWNLOADING ||
                       entry.state == InstallState.INSTALLING) {
                abortInstallation((CatalogEntry)entry, false);
            } else if (entry.state == InstallState.INSTALLATION_FAILED) {
                ManageVoiceActivity.this.retry((CatalogEntry)entry);
            } else if (entry.state == InstallState.ENQUEUED_FOR_UNINSTALLATION ||
                       entry.state == InstallState.UNINSTALLING) {
                ManageVoiceActivity.this.abortUninstallation((CatalogEntry)entry);
            }
        }

        @Override
        public void onUpdateRequested(VoiceDownloadListItemView view, final VoiceEntry entry) {
            if (entry.upgradable && !hasActiveTransfers(ManageVoiceActivity.this) && view != null) {
                onDownloadRequested(view, entry);
            }
        }
    };

    /**
     * Only DOWNLOADING, INSTALLING and UNINSTALLING count here; the enqueued states do not. Only
     * the items currently held by the adapter are scanned.
     */
    public static boolean hasActiveTransfers(ManageVoiceActivity activity) {
        boolean activeTransfers = false;
        for (int i = 0; i < activity.adapter.getCount(); ++i) {
            InstallState state = activity.adapter.getItem(i).state;
            if (state == InstallState.DOWNLOADING ||
                state == InstallState.INSTALLING ||
                state == InstallState.UNINSTALLING) {
                activeTransfers = true;
                break;
            }
        }
        return activeTransfers;
    }

    /**
     * Built-in entries and entries that do not use TTS never get a spoken preview.
     */
    public final boolean isInstalledAndSupported(final VoiceEntry entry) {
        return (entry.state == InstallState.INSTALLED) && entry.usesTts() && !entry.isBuiltIn();
    }

    @NonNull
    public UtteranceProgressListener utteranceListener = new UtteranceProgressListener() {
        @Override
        public void onStart(String utteranceId) {
            // Ignore
        }

        @Override
        public void onDone(String utteranceId) {
            if (ttsEngine != null) {
                h_2.a(new TtsPlaybackEvent(TtsAction.INITIALIZATIONSUCCESS, ((AndroidTtsEngine) ttsEngine).getLanguage()));
            }
        }

        @Override
        public void onError(String utteranceId) {
            showTtsUnsupportedDialog(pendingTtsEntry);
        }
    };

    /**
     * Returns false when the locale is null, when there is no engine, or when the engine has not
     * finished initializing. LANG_AVAILABLE and the higher country and variant codes count as
     * available; the negative missing-data and not-supported codes do not.
     */
    public final boolean isLocaleAvailable(@Nullable final Locale locale) {
        boolean available = false;
        if (locale != null && (ttsEngine != null)) {
            final AndroidTtsEngine engine = (AndroidTtsEngine) ttsEngine;
            final int language = engine.initialized
                    ? engine.textToSpeech.isLanguageAvailable(locale)
                    : TextToSpeech.LANG_NOT_SUPPORTED;
            available = language >= TextToSpeech.LANG_AVAILABLE;
        }
        return available;
    }

    /**
     * QUEUE_FLUSH drops any sample still playing, so repeated taps replace each other instead of
     * queuing.
     */
    public final void speakText(@NonNull final Locale locale, @NonNull final String textToSpeech) {
        if (ttsEngine != null && isLocaleAvailable(locale)) {
            HashMap<String, String> utteranceParameters = new HashMap<>();
            ((AndroidTtsEngine) ttsEngine).textToSpeech.setLanguage(locale);
            ((AndroidTtsEngine) ttsEngine).textToSpeech.setOnUtteranceProgressListener(utteranceListener);
            ((AndroidTtsEngine) ttsEngine).textToSpeech.speak(textToSpeech, TextToSpeech.QUEUE_FLUSH, utteranceParameters);
        } else {
            showTtsUnsupportedDialog(pendingTtsEntry);
        }
    }

    public ManageVoiceActivity() {
        super(CatalogEntry.PackageType.VOICE);
    }

    @Override
    public void doOnCreate(final Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        final Intent intent = getIntent();
        if (intent != null) {
            // Only DARK's ordinal selects DARK, and a missing extra defaults to DARK. Any other
            // value selects LIGHT.
            colorScheme = intent.getIntExtra(EXTRA_COLOR_SCHEME, ColorScheme.DARK.ordinal()) == ColorScheme.DARK.ordinal() ? ColorScheme.DARK : ColorScheme.LIGHT;
        }

        // LIGHT uses the in-palm layout and DARK uses the in-car layout.
        final boolean isInPalm = colorScheme == ColorScheme.LIGHT;
        setContentView(isInPalm ? R.layout.manage_voice_in_palm : R.layout.manage_voice_in_car);
        adapter = createVoiceListEntryViewAdapter();
        adapter.colorScheme = colorScheme;
        adapter.actionListener = entryClickListener;
        voiceListView = findViewById(R.id.voicesListView);
        voiceListView.setAdapter(adapter);
        voiceListView.setDivider(null);

        final TopBarView topBar = findViewById(R.id.topBarView);
        topBar.setTitleText(getString(R.string.guid_drive_settings_Voice_NavVoice_05m));

        topBar.setAction(new BackActionHandler(this));
    }

    @Override
    public void doOnDestroy() {
        // Releases the engine's resources when the screen is destroyed.
        if (ttsEngine != null) {
            ((AndroidTtsEngine) ttsEngine).textToSpeech.shutdown();
        }
        super.doOnDestroy();
    }

    @Override
    public boolean onAboutToStartDownload(final int downloadFlags) {
        if (!super.onAboutToStartDownload(downloadFlags)) {
            return false;
        }

        boolean started = true;
        final AppSettings appSettings = AppSettings.getInstance();
        if (appSettings.unitSystem.get() == UnitSystem.IMPERIAL_US && !currentEntry.supportedUnits()[2]) {
            final String dialogMessage = String.format(
                getString(R.string.app_voice_catalog_dialog_unsupported_unit),
                currentEntry == null ? "" : currentEntry.name
            );

            final DialogBuilder dialogBuilder = new DialogBuilder(this);
            dialogBuilder.params.cancelable = false;
            dialogBuilder
                .setStyle(getAlertStyle())
                .setTitle(R.string.app_voice_catalog_dialog_title_unsupported_units_warning)
                .setMessageText(dialogMessage)
                .setPositiveButton(R.string.app_voice_catalog_dialog_unsupported_unit_yes)
                .setNegativeButton(R.string.app_voice_catalog_dialog_unsupported_unit_no)
                .setCancelable(true);

            final AppDialogFragment dialog = dialogBuilder.build(new StateFragmentListenerResolver());
            dialog.show(getSupportFragmentManager(), DialogTag.VOICECATALOG_UNSUPPORTED_UNITS.name());

            started = false;
        } else if (currentEntry.usesTts() && !isLocaleAvailable(currentEntry.locale)) {
            showTtsUnsupportedDialog(currentEntry);
            started = false;
        }

        return started;
    }

    @Override
    public void onBackPressed() {
        boolean activeTransfers = false;
        Collection<VoiceEntry> entries =
                getPackageLoader().getEntries();
        for (CatalogEntry entry : entries) {
            if (entry.state == InstallState.ENQUEUED_FOR_INSTALLATION || entry.state == InstallState.DOWNLOADING ||
                entry.state == InstallState.INSTALLING || entry.state == InstallState.ENQUEUED_FOR_UNINSTALLATION ||
                entry.state == InstallState.UNINSTALLING) {
                activeTransfers = true;
                break;
            }
        }

        if (activeTransfers && currentEntry != null) {
            DialogBuilder dialogBuilder = new DialogBuilder(this);
            dialogBuilder.setMessage(R.string.app_guid_dialogue_text_download_cancel_06j)
                .setStyle(getAlertStyle())
                .setPositiveButton(R.string.comp_YES)
                .setNegativeButton(R.string.comp_NO)
                .setCancelable(true);
            final AppDialogFragment dialog = dialogBuilder.build(new StateFragmentListenerResolver());
            dialog.show(getSupportFragmentManager(), DialogTag.ABORT_DOWNLOADS.name());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDialogAction(@NonNull AppDialogFragment dialog, @NonNull AppDialogFragment.DialogAction action) {
        final String tag = dialog.getTag();
        if (DialogTag.TTS_PLAYBACK_FAILED.name().equals(tag)) {
            if (action == AppDialogFragment.DialogAction.DIALOG_CANCEL) {
                h_2.a(new TtsPlaybackEvent(TtsAction.ANDROIDTTSOPTIONS, ttsLanguage));
                SettingsLauncher.openTtsSettings(ManageVoiceActivity.this);
            } else {
                h_2.a(new TtsPlaybackEvent(TtsAction.CANCEL, ttsLanguage));
            }
        } else if (DialogTag.TTS_INITIALIZATION_FAILED.name().equals(tag)) {
            if (action == AppDialogFragment.DialogAction.DIALOG_CANCEL) {
                h_2.a(new TtsInitEvent(TtsAction.ANDROIDTTSOPTIONS, ttsLanguage));
                SettingsLauncher.openTtsSettings(ManageVoiceActivity.this);
            } else {
                h_2.a(new TtsInitEvent(TtsAction.CANCEL, ttsLanguage));
            }
        } else if (DialogTag.ABORT_DOWNLOADS.name().equals(tag)) {
            // A confirmed abort cancels currentEntry's installation and closes the screen.
            if (action == AppDialogFragment.DialogAction.DIALOG_OK) {
                abortInstallation(currentEntry, false);
                downloadedEntry = null;
                finish();
            }
        } else if (DialogTag.DOWNLOAD_FAILED.name().equals(tag)) {
            if (action == AppDialogFragment.DialogAction.DIALOG_OK) {
                SettingsLauncher.openStorageSettings(ManageVoiceActivity.this);
            }
        } else if (BasePackageLoaderActivity.DialogType.SD_CARD_FULL.name().equals(tag)) {
            if (action == AppDialogFragment.DialogAction.DIALOG_OK) {
                startActivity(new Intent().setAction(android.provider.Settings.ACTION_APPLICATION_SETTINGS));
            }
        } else if (DialogTag.VOICECATALOG_UNSUPPORTED_UNITS.name().equals(tag)) {
            if (action == AppDialogFragment.DialogAction.DIALOG_OK) {
                // The unit system is switched away from IMPERIAL_US before the retry. The retried
                // onAboutToStartDownload then passes the units check and goes on to the TTS locale
                // check.
                AppSettings.getInstance().unitSystem.set(UnitSystem.IMPERIAL);
                startDownload(getDownloadFlags(), null);
            }
        } else {
            super.onDialogAction(dialog, action);
        }
    }

    @Override
    public void onPause() {
        // This pairs with the registrations in onResume; both the listener and the receiver are
        // active only while the activity is resumed.
        this.getPackageLoader().packageLoadListeners.remove(packageLoaderListener);
        unregisterReceiver(connectivityReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refresh the state of an entry that is still being transferred
        if (currentEntry != null && currentEntry.isInProgress()) {
            handleEntryState(currentEntry);
        }

        refreshVoiceList();

        registerReceiver(connectivityReceiver, ConnectivityReceiver.INTENT_FILTER);

        // A saved position is applied once and then reset to -1. If it could not be applied yet,
        // it is kept so a later resume can try again.
        if (ScrollPositionHelper.State.applyScrollPosition(scrollPosition, voiceListView)) {
            scrollPosition = -1;
        }

        this.getPackageLoader().packageLoadListeners.add(packageLoaderListener);
    }

    @Override
    @MainThread
    public void startDownload(CatalogEntry entry) {
        // currentEntry is set before the download starts so onAboutToStartDownload can read it.
        // The download starts with flags 0.
        currentEntry = (VoiceEntry) entry;
        selectedEntry = entry;
        startDownload(0);
    }

    /**
     * Rebuilds adapter.entries from scratch: filtered catalog entries first, then the transfers,
     * updates and other section items, and finally the whole list is sorted together with the
     * section items. A null or empty catalog leaves the list empty.
     */
    public final void refreshVoiceList() {
        VoiceListAdapter voice2PackagesAdapter = adapter;
        CatalogEntry catalog = (VoiceEntry) getPackageLoader().voiceCatalog.get();
        Preconditions.log("VoiceIssue", "getPackageLoader().getVoicePackageCatalog(): " + catalog);
        voice2PackagesAdapter.entries.clear();
        if (catalog != null && !catalog.isEmpty()) {
            List<VoiceEntry> displayableEntries = (List<VoiceEntry>) (List) catalog.entries;
            List<VoiceEntry> entries = voice2PackagesAdapter.entries;
            List<VoiceEntry> compatibleEntries = new ArrayList<>(displayableEntries.size());
            for (VoiceEntry entry : displayableEntries) {
                if (voice2PackagesAdapter.filter.apply(entry)) {
                    compatibleEntries.add(entry);
                }
            }
            entries.addAll(compatibleEntries);
            boolean hasTransfers = false;
            for (VoiceEntry entry : voice2PackagesAdapter.entries) {
                if (entry.isInProgress()) {
                    hasTransfers = true;
                    break;
                }
            }
            if (hasTransfers) {
                voice2PackagesAdapter.entries.add(voice2PackagesAdapter.transfersItem);
            }
            boolean hasEntriesWithUpdate = false;
            for (VoiceEntry entry : voice2PackagesAdapter.entries) {
                if (entry.isInProgress() && entry.usesTts() && !entry.isBuiltIn()) {
                    hasEntriesWithUpdate = true;
                    break;
                }
            }
            if (hasEntriesWithUpdate) {
                voice2PackagesAdapter.entries.add(voice2PackagesAdapter.updatesItem);
            }
            boolean hasEntryInAvailable = false;
            // Names equal to a Label constant's name are not counted. otherItem is added
            // when at least one entry that is not in progress has any other name.
            for (VoiceEntry entry : voice2PackagesAdapter.entries) {
                if (!entry.isInProgress()) {
                    String firstLetter = entry.name;
                    boolean valueExist = false;
                    for (VoiceDownloadListItemView.Label item : VoiceDownloadListItemView.Label.values()) {
                        if (item.name().equals(firstLetter)) {
                            valueExist = true;
                            break;
                        }
                    }
                    if (!valueExist) {
                        hasEntryInAvailable = true;
                        break;
                    }
                }
            }
            if (hasEntryInAvailable) {
                voice2PackagesAdapter.entries.add(voice2PackagesAdapter.otherItem);
            }
            // The sort runs after the section items are added, so the comparator decides where
            // they appear.
            Collections.sort(voice2PackagesAdapter.entries, voice2PackagesAdapter.comparator);
        }
        voice2PackagesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSdCardFullDialog() {
        final DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setMessage(R.string.guid_error_dialog_phonefull_07b)
                .setStyle(getAlertStyle())
                .setPositiveButton(R.string.comp_ev_settings)
                .setNegativeButton(R.string.comp_ABORT)
                .setCancelable(true);
        final AppDialogFragment dialog = dialogBuilder.build(new StateFragmentListenerResolver());
        dialog.show(getSupportFragmentManager(), BasePackageLoaderActivity.DialogType.SD_CARD_FULL.name());
    }

    /**
     * INSTALLED closes the screen. The in-progress states record the entry id, and NOT_INSTALLED
     * clears both the id and currentEntry.
     */
    public final void handleEntryState(final CatalogEntry entry) {
        if (entry.state == InstallState.INSTALLED) {
            finish();
        } else if (InstallState.INSTALLING == entry.state || entry.state == InstallState.DOWNLOADING ||
                entry.state == InstallState.ENQUEUED_FOR_INSTALLATION) {
            downloadedId = entry.id;
        } else if (entry.state == InstallState.NOT_INSTALLED) {
            downloadedId = null;
            currentEntry = null;
        } else if (InstallState.INSTALLATION_FAILED == entry.state) {
            // The state is reset before the dialog is shown so the row offers a download again.
            // The dialog depends on whether the failure was NOT_ENOUGH_DISK_SPACE.
            entry.state = InstallState.NOT_INSTALLED;
            if (((VoiceEntry) entry).error == VoiceCatalog.Error.NOT_ENOUGH_DISK_SPACE) {
                showSdCardFullDialog();
            } else {
                final DialogBuilder dialogBuilder = new DialogBuilder(this);
                dialogBuilder
                        .setMessage(R.string.guid_error_dialog_07a)
                        .setStyle(getAlertStyle())
                        .setPositiveButton(R.string.comp_ev_settings)
                        .setNegativeButton(R.string.app_guid_dialogue_button_remove_cancel_06n)
                        .setCancelable(true);

                final AppDialogFragment dialog = dialogBuilder.build(new StateFragmentListenerResolver());
                dialog.show(getSupportFragmentManager(), DialogTag.DOWNLOAD_FAILED.name());
            }
        }
    }

    @VisibleForTesting
    public void updateEntryView(@NonNull final VoiceEntry voicePackage) {
        int position = adapter.entries.indexOf(voicePackage);
        View view = voiceListView.getChildAt(position - voiceListView.getFirstVisiblePosition());
        int firstVisisblePosition = voiceListView.getFirstVisiblePosition();
        int lastVisiblePosition = voiceListView.getLastVisiblePosition() - 1;
        boolean isVisible = position >= firstVisisblePosition - 1 && position <= lastVisiblePosition;
        if (isVisible) {
            if (view != null) {
                ((VoiceListAdapter.ViewHolder) view.getTag()).entryView.setModel(voicePackage);
            }
        }
    }

    public void scrollToView(final VoiceDownloadListItemView view) {
        if (voiceListView != null) {
            int position;
            position = voiceListView.getPositionForView(view);
            voiceListView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        scrollPosition = ScrollPositionHelper.State.readScrollPosition(ManageVoiceActivity.class, savedInstanceState);

        if (savedInstanceState.containsKey(EXTRA_DOWNLOADED_ID)) {
            downloadedId = savedInstanceState.getString(EXTRA_DOWNLOADED_ID);
        }

        if (savedInstanceState.containsKey(EXTRA_DOWNLOADED_ENTRY)) {
            try {
                downloadedEntry = VoiceEntry.fromJson(savedInstanceState.getString(EXTRA_DOWNLOADED_ENTRY));
            } catch (JSONException ex) {
                Log.e("VoiceCatalog", Log.getStackTraceString(ex));
            }
        }

        if (savedInstanceState.containsKey(EXTRA_ENTRY_TO_DOWNLOAD)) {
            try {
                currentEntry = VoiceEntry.fromJson(savedInstanceState.getString(EXTRA_ENTRY_TO_DOWNLOAD));
            } catch (JSONException ex) {
                Log.e("VoiceCatalog", Log.getStackTraceString(ex));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (downloadedId != null) {
            outState.putString(EXTRA_DOWNLOADED_ID, downloadedId);
        }

        if (downloadedEntry != null) {
            try {
                String json = downloadedEntry.toJson();
                outState.putString(EXTRA_DOWNLOADED_ENTRY, json);
            } catch (JSONException ex) {
                Log.e("VoiceCatalog", Log.getStackTraceString(ex));
            }
        }

        if (currentEntry != null) {
            try {
                String json = currentEntry.toJson();
                outState.putString(EXTRA_ENTRY_TO_DOWNLOAD, json);
            } catch (JSONException ex) {
                Log.e("VoiceCatalog", Log.getStackTraceString(ex));
            }
        }

        super.onSaveInstanceState(outState);

        // The scroll position is written after super has saved its state.
        ScrollPositionHelper.State.writeScrollPosition(ManageVoiceActivity.class, outState, voiceListView);
    }

    // Large dialogs for the dark (in-car) color scheme, standard ones otherwise
    public final DialogBuilder.Style getAlertStyle() {
        return colorScheme == ColorScheme.DARK ? DialogBuilder.Style.LARGE : DialogBuilder.Style.STANDARD;
    }
}
