/*
 * Shows the voice packages of the package loader's catalog as a list and turns each row action
 * into a download, update, abort, retry, uninstall or spoken sample. Text-to-speech work shares
 * one lazily created engine: the first request that needs it creates the engine, and the wrapped
 * init callback finishes the request only when initialization succeeds. Package loader callbacks
 * are moved to the UI thread, where they refresh single rows or the whole list and then react to
 * the entry's new state. The loader listener and the connectivity receiver are attached in
 * onResume and detached in onPause. Every dialog is shown with a tag, and onDialogAction
 * dispatches on that tag.
 */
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
import com.here.app.helper.TopBarHelper;
import com.here.app.maps.R;
import com.here.app.voice.filter.ForbiddenTtsVoicesFilter;
import com.here.app.voice.filter.LegacyVoicesFilter;
import com.here.app.voice.filter.NativeTextToSpeechVoicesFilter;
import com.here.app.voice.filter.PreRecordedVoicesFilter;
import com.here.app.voice.sort.CollatorStringComparator;
import com.here.app.voice.sort.DoubleComparator;
import com.here.app.voice.sort.HeaderedInstallationStateComparator;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.packageloader.BasePackageLoaderActivity;
import com.here.components.packageloader.CatalogEntry;
import com.here.components.packageloader.CatalogEntry.State;
import com.here.components.packageloader.PackageLoader;
import com.here.components.packageloader.VoiceCatalogEntry;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.units.UnitSystem;
import com.here.components.utils.ConnectivityChangedReceiver;
import com.here.components.utils.ListViewUtils;
import com.here.components.voice.TextToSpeechEngine;
import com.here.components.voice.TextToSpeechEngineFactory;
import com.here.components.widget.DeviceOfflineDialogBuilder;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;
import com.here.components.widget.TopBarView;
import com.here.components.widget.WidgetColorScheme;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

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
     * Used as Intent and saved-state keys. The class-name prefix keeps them apart from keys that
     * other components put into the same Bundle. The color scheme extra is read as an int ordinal,
     * not as an enum.
     */
    public static final String EXTRA_COLOR_SCHEME = ManageVoiceActivity.class.getName() + ".ColorScheme";
    public static final String EXTRA_DOWNLOADED_ID = ManageVoiceActivity.class.getName() + ".downloadedId";
    public static final String EXTRA_DOWNLOADED_ENTRY = ManageVoiceActivity.class.getName() + ".downloadedEntry";
    public static final String EXTRA_ENTRY_TO_DOWNLOAD = ManageVoiceActivity.class.getName() + ".entryToDownload";

    /**
     * Written to and read from saved state as JSON. Set to null when the user confirms aborting
     * downloads.
     */
    public VoiceCatalogEntry downloadedEntry = null;
    /**
     * Id of the entry being enqueued, downloaded or installed, as set by handleEntryState. Reset
     * to null once that entry reports NOT_INSTALLED.
     */
    public String downloadedId = null;
    public VoiceListEntryViewAdapter adapter;
    /**
     * Entry most recently passed to startDownload. The unit and locale checks, the abort dialog,
     * the connectivity toast and onResume all read it.
     */
    public VoiceCatalogEntry currentEntry;
    public ListView voiceListView;

    /**
     * Stays null until a sample or a TTS download first needs it. It is set back to null after a
     * failed initialization, so the next request builds a new engine.
     */
    @Nullable public TextToSpeechEngine ttsEngine;
    /**
     * Entry whose sample was requested last. It supplies the language named in the
     * unsupported-voice dialog that speakText and the utterance error callback show.
     */
    public VoiceCatalogEntry pendingTtsEntry;

    /**
     * On loss of connectivity, shows a toast naming currentEntry, but only while such an entry
     * exists. Registered in onResume and unregistered in onPause.
     */
    public final ConnectivityChangedReceiver connectivityReceiver = new ConnectivityChangedReceiver(connected -> {
        if (!connected && currentEntry != null) {
            Toast.makeText(ManageVoiceActivity.this, getString(R.string.comp_ml_abort_toast, currentEntry.getTitle()), Toast.LENGTH_SHORT).show();
        }
    });

    /**
     * The names are used as fragment tags, so onDialogAction can tell which dialog sent an action.
     */
    public enum DialogTag {
        TTS_PLAYBACK_FAILED,
        TTS_INITIALIZATION_FAILED,
        ABORT_DOWNLOADS,
        DOWNLOAD_FAILED,
        VOICECATALOG_UNSUPPORTED_UNITS  }

    /**
     * DARK unless the launching Intent says otherwise. LIGHT selects the in-palm layout and
     * standard-size dialogs.
     */
    public WidgetColorScheme colorScheme = WidgetColorScheme.DARK;

    /**
     * Callbacks for packages that are not voices are ignored. Progress only rebinds the affected
     * row. A state change rebuilds the whole list before handleEntryState, so the list already
     * shows the new state when a dialog appears or the activity finishes.
     */
    public final PackageLoader.PackageLoaderListener packageLoaderListener = new PackageLoader.SimplePackageLoaderListener() {
        @Override
        public void onDownloadProgress(CatalogEntry entry) {
            if (entry.getPackageType() == CatalogEntry.PackageType.VOICE) {
                runOnUiThread(() -> ManageVoiceActivity.this.updateEntryView((VoiceCatalogEntry)entry));
            }
        }
        @Override
        public void onDownloadChange(CatalogEntry entry) {
            if (entry.getPackageType() == CatalogEntry.PackageType.VOICE) {
                runOnUiThread(() -> {
                    ManageVoiceActivity.this.refreshVoiceList();
                    ManageVoiceActivity.this.handleEntryState(entry);
                });
            }
        }
    };

    /**
     * -1 means there is no saved scroll position to apply. onRestoreInstanceState loads it, and
     * onResume consumes it.
     */
    public int scrollPosition = -1;
    /**
     * Holds the value of getDefaultEngine from the last init callback. It is logged as the
     * analytics value when the user acts on a TTS dialog, and it is empty before the first init.
     */
    public String ttsLanguage = "";

    /**
     * Both buttons have null listeners. Their effects come from onDialogAction through the
     * TTS_INITIALIZATION_FAILED tag.
     */
    public final void showTtsInitFailedDialog() {
        final HereAlertDialogBuilder dialogBuilder = new HereAlertDialogBuilder(this);
        dialogBuilder
            .setMessage(R.string.app_appsettings_managevoice_tts_initialisationprompt)
            .setPositiveButton(R.string.comp_CONTINUE, null)
            .setCancelable(true)
            .setNegativeButton(R.string.app_voice_selection_dialog_unsupported_TTS_settings, null);
        HereDialogFragment dialog = dialogBuilder.buildFragment(new StateFragmentListenerResolver());
        dialog.show(getSupportFragmentManager(), DialogTag.TTS_INITIALIZATION_FAILED.name());
    }

    /**
     * A separate method so that tests can supply their own engine. Built with the application
     * context.
     */
    @VisibleForTesting
    public TextToSpeechEngine createTtsEngine(final TextToSpeech.OnInitListener onInitListener) {
        return TextToSpeechEngineFactory.createEngine(getApplicationContext(), onInitListener);
    }

    /**
     * The message inserts the entry's localized language name. The tag routes the button actions
     * to the TTS_PLAYBACK_FAILED branch of onDialogAction.
     */
    public final void showTtsUnsupportedDialog(final VoiceCatalogEntry pendingVoicePackage) {
        final String message = getString(R.string.app_voice_selection_dialog_unsupported_TTS, pendingVoicePackage.getLocalizedLanguage());
        final HereAlertDialogBuilder dialogBuilder = new HereAlertDialogBuilder(this);
        dialogBuilder.setMessage(message)
            .setPositiveButton(R.string.comp_CONTINUE, null)
            .setCancelable(true)
            .setNegativeButton(R.string.app_voice_selection_dialog_unsupported_TTS_settings, null);
        final HereDialogFragment dialog = dialogBuilder.buildFragment(new StateFragmentListenerResolver());
        dialog.show(getSupportFragmentManager(), DialogTag.TTS_PLAYBACK_FAILED.name());
    }

    /**
     * The common first step of every init callback in this class. On failure it shuts down and
     * drops the engine and then shows the failure dialog. On success it only logs analytics. The
     * wrapping callbacks go on with their work only when the status is SUCCESS.
     */
    public final TextToSpeech.OnInitListener ttsInitListener = (status) -> {
        if (ttsEngine != null) {
            ttsLanguage = ttsEngine.getDefaultEngine();
        }
        if (status != TextToSpeech.SUCCESS) {
            if (ttsEngine != null) {
                ttsEngine.shutdown();
            }
            ttsEngine = null;
            ManageVoiceActivity.this.showTtsInitFailedDialog();
        } else if (ttsEngine != null){
            Analytics.log(new AnalyticsEvent.TTSInitError(AnalyticsEvent.Result.INITIALIZATIONSUCCESS, ttsEngine.getDefaultEngine()));
        }
    };

    /**
     * The adapter shows an entry when the forbidden-voices filter and fullSpecification accept
     * it. fullSpecification accepts pre-recorded, legacy and native text-to-speech voices.
     * Sorting uses the installation state first and the title as a tie-breaker.
     */
    @NonNull
    public VoiceListEntryViewAdapter createVoiceListEntryViewAdapter() {
        final Predicate<VoiceCatalogEntry> fullSpecification = Predicates.or(
                new PreRecordedVoicesFilter(), new LegacyVoicesFilter(),
                new NativeTextToSpeechVoicesFilter());

        final DoubleComparator<VoiceCatalogEntry> comparators = new DoubleComparator<>(
                new HeaderedInstallationStateComparator(), new CollatorStringComparator()
        );

        // Predicates.and checks its arguments in order and stops at the first rejection. An entry
        // refused by the forbidden-voices filter never reaches the other filters.
        final Predicate<VoiceCatalogEntry> predicate = Predicates.and(
                new ForbiddenTtsVoicesFilter(), fullSpecification);

        return new VoiceListEntryViewAdapter(this, predicate, comparators);
    }

    /**
     * Fetches the sample text in the voice's own language by switching the resource locale for one
     * string lookup. Example: the device is set to English and the entry is German, so the string
     * resolves from German resources, and then the English locale is restored for the rest of the
     * UI. An empty string does nothing and leaves pendingTtsEntry unchanged. A null entry locale
     * throws before any configuration change.
     */
    @VisibleForTesting
    public void speakVoiceSample(final VoiceCatalogEntry pendingEntry) {
        final Locale pendingLocale = pendingEntry.getLocale();
        String textToSpeech;
        final Resources resources = getApplicationContext().getResources();
        final Configuration configuration = resources.getConfiguration();
        final Locale developerLocale = configuration.locale;
        if (pendingLocale == null) {
            throw new NullPointerException();
        }
        // The configuration object is changed in place, so the old locale must be put back once
        // the string has been read.
        configuration.locale = pendingLocale;
        resources.updateConfiguration(configuration, null);
        textToSpeech = resources.getString(R.string.app_repositionftu_existinguser_msg);
        configuration.locale = developerLocale;
        resources.updateConfiguration(configuration, null);

        if (!TextUtils.isEmpty(textToSpeech)) {
            pendingTtsEntry = pendingEntry;
            // With no engine yet, speaking waits for the init callback and happens only on
            // SUCCESS. A failed init shows the failure dialog instead of a sample.
            if (ttsEngine == null) {
                final TextToSpeech.OnInitListener onInitListener = (status) -> {
                    ttsInitListener.onInit(status);
                    if (status == TextToSpeech.SUCCESS) {
                        speakText(pendingLocale, textToSpeech);
                    }
                };
                // While this activity is in front, the hardware volume keys control the music
                // stream.
                setVolumeControlStream(AudioManager.STREAM_MUSIC);
                ttsEngine = createTtsEngine(onInitListener);
            } else {
                speakText(pendingLocale, textToSpeech);
            }
        }
    }

    @NonNull
    public final VoiceDownloadListItemView.Listener entryClickListener = new VoiceDownloadListItemView.Listener() {
        // TTS entries without an engine defer the download until the engine has initialized. The
        // download check in onAboutToStartDownload needs a live engine to test the locale. If
        // initialization fails, nothing is downloaded. In both paths the list is refreshed, the
        // scroll to the row is posted to the UI thread, and then the download starts.
        public final void onDownloadRequested(final VoiceDownloadListItemView view, final VoiceCatalogEntry entry) {
            if (entry.isTts() && ttsEngine == null) {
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
        public void onSampleRequested(VoiceDownloadListItemView view, final VoiceCatalogEntry entry) {
            // A sample tap on a package that is not installed starts its download, but only when
            // nothing is downloading, installing or uninstalling. Example: a NOT_INSTALLED entry
            // tapped while another entry is DOWNLOADING fails isInstalledAndSupported as well, so
            // nothing happens.
            if (entry.getState() == State.NOT_INSTALLED && !hasActiveTransfers(ManageVoiceActivity.this) && view != null) {
                onDownloadRequested(view, entry);
            } else if (isInstalledAndSupported(entry)) {
                speakVoiceSample(entry);
            }
        }

        @Override
        public void onStateAction(VoiceDownloadListItemView view, final VoiceCatalogEntry entry) {
            // Maps the row's state button to an action: download, uninstall prompt, abort install,
            // retry, or abort uninstall. A NOT_INSTALLED entry tapped during an active transfer
            // matches no branch and is ignored.
            if (entry.getState() == State.NOT_INSTALLED && !hasActiveTransfers(ManageVoiceActivity.this)) {
                if (view != null) {
                    onDownloadRequested(view, entry);
                }
            } else if (entry.getState() == State.INSTALLED) {
                showDialogToUninstallVoicePackage(entry);
            } else if (entry.getState() == State.ENQUEUED_FOR_INSTALLATION || entry.getState() == State.DOWNLOADING ||
                       entry.getState() == State.INSTALLING) {
                abortInstallation((CatalogEntry)entry, false);
            } else if (entry.getState() == State.INSTALLATION_FAILED) {
                ManageVoiceActivity.this.retry((CatalogEntry)entry);
            } else if (entry.getState() == State.ENQUEUED_FOR_UNINSTALLATION ||
                       entry.getState() == State.UNINSTALLING) {
                ManageVoiceActivity.this.abortUninstallation((CatalogEntry)entry);
            }
        }

        @Override
        public void onUpdateRequested(VoiceDownloadListItemView view, final VoiceCatalogEntry entry) {
            // An update reuses the download path, so TTS updates also wait for the engine.
            if (entry.isUpdateAvailable() && !hasActiveTransfers(ManageVoiceActivity.this) && view != null) {
                onDownloadRequested(view, entry);
            }
        }
    };

    /**
     * Scans only the entries currently in the adapter and counts only DOWNLOADING, INSTALLING and
     * UNINSTALLING. Enqueued entries do not block a new request here, unlike in onBackPressed. An
     * empty adapter gives false.
     */
    public static boolean hasActiveTransfers(ManageVoiceActivity activity) {
        boolean activeTransfers = false;
        for (int i = 0; i < activity.adapter.getCount(); ++i) {
            State state = activity.adapter.getItem(i).getState();
            if (state == State.DOWNLOADING ||
                state == State.INSTALLING ||
                state == State.UNINSTALLING) {
                activeTransfers = true;
                break;
            }
        }
        return activeTransfers;
    }

    /**
     * Native TTS voices are left out, so only installed TTS voices that are not native can play a
     * sample. Pre-recorded voices fail the isTts check.
     */
    public final boolean isInstalledAndSupported(final VoiceCatalogEntry entry) {
        return (entry.getState() == State.INSTALLED) && entry.isTts() && !entry.isNative();
    }

    @NonNull
    public UtteranceProgressListener utteranceListener = new UtteranceProgressListener() {
        // Only the outcome of an utterance matters here.
        @Override
        public void onStart(String utteranceId) {
            // Ignore
        }

        @Override
        public void onDone(String utteranceId) {
            if (ttsEngine != null) {
                Analytics.log(new AnalyticsEvent.TTSVoiceTap(AnalyticsEvent.Result.INITIALIZATIONSUCCESS, ttsEngine.getDefaultEngine()));
            }
        }

        @Override
        public void onError(String utteranceId) {
            // Progress callbacks may arrive off the main thread, so the dialog is posted to the UI
            // thread.
            runOnUiThread(() -> showTtsUnsupportedDialog(pendingTtsEntry));
        }
    };

    /**
     * isLanguageAvailable returns LANG_AVAILABLE, LANG_COUNTRY_AVAILABLE or
     * LANG_COUNTRY_VAR_AVAILABLE, all of them zero or more, when it matches, and negative codes
     * for missing data or no support. A language-only match therefore counts as available. A null
     * locale or a missing engine gives false.
     */
    public final boolean isLocaleAvailable(@Nullable final Locale locale) {
        boolean available = false;
        if (locale != null && (ttsEngine != null)) {
            final int language = ttsEngine.isLanguageAvailable(locale);
            available = language >= TextToSpeech.LANG_AVAILABLE;
        }
        return available;
    }

    /**
     * QUEUE_FLUSH drops speech still queued, so a new tap replaces the sample that is playing. The
     * progress listener is set again before each call. With no engine or no usable locale, the
     * unsupported dialog for pendingTtsEntry is shown.
     */
    public final void speakText(@NonNull final Locale locale, @NonNull final String textToSpeech) {
        if (ttsEngine != null && isLocaleAvailable(locale)) {
            HashMap<String, String> utteranceParameters = new HashMap<>();
            ttsEngine.setLanguage(locale);
            ttsEngine.setOnUtteranceProgressListener(utteranceListener);
            ttsEngine.speak(textToSpeech, TextToSpeech.QUEUE_FLUSH, utteranceParameters);
        } else {
            showTtsUnsupportedDialog(pendingTtsEntry);
        }
    }

    /**
     * Makes the base loader activity work on voice packages.
     */
    public ManageVoiceActivity() {
        super(CatalogEntry.PackageType.VOICE);
    }

    /**
     * A missing extra gives DARK, and any ordinal other than DARK's gives LIGHT. The adapter gets
     * its color scheme and click listener before the list view is bound to it.
     */
    @Override
    public void doOnCreate(final Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        final Intent intent = getIntent();
        if (intent != null) {
            colorScheme = intent.getIntExtra(EXTRA_COLOR_SCHEME, WidgetColorScheme.DARK.ordinal()) == WidgetColorScheme.DARK.ordinal() ? WidgetColorScheme.DARK : WidgetColorScheme.LIGHT;
        }

        final boolean isInPalm = colorScheme == WidgetColorScheme.LIGHT;
        setContentView(isInPalm ? R.layout.manage_voice_in_palm : R.layout.manage_voice_in_car);
        adapter = createVoiceListEntryViewAdapter();
        adapter.setColorScheme(colorScheme);
        adapter.setVoiceItemClickListener(entryClickListener);
        voiceListView = findViewById(R.id.voicesListView);
        voiceListView.setAdapter(adapter);
        voiceListView.setDivider(null);

        final TopBarView topBar = findViewById(R.id.topBarView);
        topBar.setTitleText(getString(R.string.guid_drive_settings_Voice_NavVoice_05m));

        TopBarHelper.setupBackButton(topBar, this);
    }

    @Override
    public void doOnDestroy() {
        // The engine is released before the base class tears down the activity.
        if (ttsEngine != null) {
            ttsEngine.shutdown();
        }
        super.doOnDestroy();
    }

    /**
     * The base class gets the first veto. Imperial US units with a voice that does not support
     * them show a warning and refuse the download. Confirming the warning continues the download
     * in onDialogAction. A TTS voice whose locale the engine cannot speak also refuses, and this
     * includes the case where no engine exists.
     */
    @Override
    public boolean onAboutToStartDownload(final int downloadFlags) {
        if (!super.onAboutToStartDownload(downloadFlags)) {
            return false;
        }

        boolean started = true;
        if (GeneralPersistentValueGroup.getInstance().UnitSystem.get() == UnitSystem.IMPERIAL_US
                && !currentEntry.m_features[VoiceCatalogEntry.FEATURE_IMPERIAL_US]) {
            final String dialogMessage = String.format(
                getString(R.string.app_voice_catalog_dialog_unsupported_unit),
                currentEntry == null ? "" : currentEntry.getTitle()
            );

            final HereAlertDialogBuilder dialogBuilder = new HereAlertDialogBuilder(this);
            dialogBuilder.setCancelable(false);
            dialogBuilder
                .setDialogSize(getAlertStyle())
                .setTitle(R.string.app_voice_catalog_dialog_title_unsupported_units_warning)
                .setMessage(dialogMessage)
                .setPositiveButton(R.string.app_voice_catalog_dialog_unsupported_unit_yes, null)
                .setNegativeButton(R.string.app_voice_catalog_dialog_unsupported_unit_no, null)
                .setCancelable(true);

            final HereDialogFragment dialog = dialogBuilder.buildFragment(new StateFragmentListenerResolver());
            dialog.show(getSupportFragmentManager(), DialogTag.VOICECATALOG_UNSUPPORTED_UNITS.name());

            started = false;
        } else if (currentEntry.isTts() && !isLocaleAvailable(currentEntry.getLocale())) {
            showTtsUnsupportedDialog(currentEntry);
            started = false;
        }

        return started;
    }

    /**
     * Unlike hasActiveTransfers, this scans the whole voice catalog and also counts enqueued
     * states. The confirmation dialog appears only while currentEntry is set. Otherwise back
     * behaves normally.
     */
    @Override
    public void onBackPressed() {
        boolean activeTransfers = false;
        Collection<VoiceCatalogEntry> entries =
                getPackageLoader().getVoiceCatalog().m_entryMap.values();
        for (CatalogEntry entry : entries) {
            if (entry.getState() == State.ENQUEUED_FOR_INSTALLATION || entry.getState() == State.DOWNLOADING ||
                entry.getState() == State.INSTALLING || entry.getState() == State.ENQUEUED_FOR_UNINSTALLATION ||
                entry.getState() == State.UNINSTALLING) {
                activeTransfers = true;
                break;
            }
        }

        if (activeTransfers && currentEntry != null) {
            HereAlertDialogBuilder dialogBuilder = new HereAlertDialogBuilder(this);
            dialogBuilder.setMessage(R.string.app_guid_dialogue_text_download_cancel_06j)
                .setDialogSize(getAlertStyle())
                .setPositiveButton(R.string.comp_YES, null)
                .setNegativeButton(R.string.comp_NO, null)
                .setCancelable(true);
            final HereDialogFragment dialog = dialogBuilder.buildFragment(new StateFragmentListenerResolver());
            dialog.show(getSupportFragmentManager(), DialogTag.ABORT_DOWNLOADS.name());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDialogAction(@NonNull HereDialogFragment dialog, @NonNull HereDialogFragment.DialogAction action) {
        // Tags that are not matched here go to the base class.
        final String tag = dialog.getTag();
        if (DialogTag.TTS_PLAYBACK_FAILED.name().equals(tag)) {
            // The negative button carries the TTS-settings label. A DIALOG_CANCEL action opens the
            // system TTS settings and logs that choice; any other action logs a cancel.
            if (action == HereDialogFragment.DialogAction.DIALOG_CANCEL) {
                Analytics.log(new AnalyticsEvent.TTSVoiceTap(AnalyticsEvent.Result.ANDROIDTTSOPTIONS, ttsLanguage));
                DeviceOfflineDialogBuilder.startTtsSettings(ManageVoiceActivity.this);
            } else {
                Analytics.log(new AnalyticsEvent.TTSVoiceTap(AnalyticsEvent.Result.CANCEL, ttsLanguage));
            }
        } else if (DialogTag.TTS_INITIALIZATION_FAILED.name().equals(tag)) {
            if (action == HereDialogFragment.DialogAction.DIALOG_CANCEL) {
                Analytics.log(new AnalyticsEvent.TTSInitError(AnalyticsEvent.Result.ANDROIDTTSOPTIONS, ttsLanguage));
                DeviceOfflineDialogBuilder.startTtsSettings(ManageVoiceActivity.this);
            } else {
                Analytics.log(new AnalyticsEvent.TTSInitError(AnalyticsEvent.Result.CANCEL, ttsLanguage));
            }
        } else if (DialogTag.ABORT_DOWNLOADS.name().equals(tag)) {
            // Aborts only currentEntry, then leaves the screen.
            if (action == HereDialogFragment.DialogAction.DIALOG_OK) {
                abortInstallation(currentEntry, false);
                downloadedEntry = null;
                finish();
            }
        } else if (DialogTag.DOWNLOAD_FAILED.name().equals(tag)) {
            if (action == HereDialogFragment.DialogAction.DIALOG_OK) {
                startActivity(new Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
            }
        } else if (BasePackageLoaderActivity.DialogTag.SD_CARD_FULL.name().equals(tag)) {
            if (action == HereDialogFragment.DialogAction.DIALOG_OK) {
                startActivity(new Intent().setAction(android.provider.Settings.ACTION_APPLICATION_SETTINGS));
            }
        } else if (DialogTag.VOICECATALOG_UNSUPPORTED_UNITS.name().equals(tag)) {
            // Switching to IMPERIAL means the unit check in onAboutToStartDownload no longer
            // matches. The download is then restarted with the current flags.
            if (action == HereDialogFragment.DialogAction.DIALOG_OK) {
                GeneralPersistentValueGroup.getInstance().UnitSystem.set(UnitSystem.IMPERIAL);
                startDownload(getDownloadFlags(), null);
            }
        } else {
            super.onDialogAction(dialog, action);
        }
    }

    @Override
    public void onPause() {
        // Paired with onResume, so neither loader events nor connectivity changes reach a paused
        // activity.
        this.getPackageLoader().removeListener(packageLoaderListener);
        connectivityReceiver.unregisterReceiver(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refresh the state of an entry that is still being transferred
        if (currentEntry != null && currentEntry.isInstalling()) {
            handleEntryState(currentEntry);
        }

        // Rebuilds the list before the scroll position is restored, so that the rows the position
        // refers to exist.
        refreshVoiceList();

        connectivityReceiver.registerReceiver(this);

        // Clearing the position after a successful restore stops later resumes from jumping back
        // to it.
        if (ListViewUtils.ScrollPosition.restore(scrollPosition, voiceListView)) {
            scrollPosition = -1;
        }

        // Added last, so that loader callbacks only arrive once the list has been rebuilt.
        this.getPackageLoader().addListener(packageLoaderListener);
    }

    @Override
    @MainThread
    public void startDownload(CatalogEntry entry) {
        // The cast requires a voice entry. Both currentEntry and the base class's selectedEntry
        // are set before the flag-based start with no flags.
        currentEntry = (VoiceCatalogEntry) entry;
        selectedEntry = entry;
        startDownload(0);
    }

    /**
     * Rebuilds the list from the voice catalog: the adapter filters the entries, adds the section
     * items and sorts them together. A null or leaf catalog leaves the list empty.
     */
    public final void refreshVoiceList() {
        adapter.setData(getPackageLoader().getVoicePackageCatalog());
    }

    /**
     * Uses the base class's SD_CARD_FULL tag, so onDialogAction opens the application settings on
     * OK.
     */
    @Override
    public void showSdCardFullDialog() {
        final HereAlertDialogBuilder dialogBuilder = new HereAlertDialogBuilder(this);
        dialogBuilder.setMessage(R.string.guid_error_dialog_phonefull_07b)
                .setDialogSize(getAlertStyle())
                .setPositiveButton(R.string.comp_ev_settings, null)
                .setNegativeButton(R.string.comp_ABORT, null)
                .setCancelable(true);
        final HereDialogFragment dialog = dialogBuilder.buildFragment(new StateFragmentListenerResolver());
        dialog.show(getSupportFragmentManager(), BasePackageLoaderActivity.DialogTag.SD_CARD_FULL.name());
    }

    /**
     * An INSTALLED report closes the screen. Transfer states record the id, and NOT_INSTALLED
     * forgets both the id and currentEntry. Uninstall states change nothing.
     */
    public final void handleEntryState(final CatalogEntry entry) {
        if (entry.getState() == State.INSTALLED) {
            finish();
        } else if (State.INSTALLING == entry.getState() || entry.getState() == State.DOWNLOADING ||
                entry.getState() == State.ENQUEUED_FOR_INSTALLATION) {
            downloadedId = entry.getId();
        } else if (entry.getState() == State.NOT_INSTALLED) {
            downloadedId = null;
            currentEntry = null;
        } else if (State.INSTALLATION_FAILED == entry.getState()) {
            // A failed entry is reset to NOT_INSTALLED before any dialog, so it can be requested
            // again. A disk-space error shows the storage-full dialog. Any other error shows
            // DOWNLOAD_FAILED, whose OK opens the internal storage settings.
            entry.setState(State.NOT_INSTALLED);
            if (((VoiceCatalogEntry) entry).getError() == VoiceCatalog.Error.NOT_ENOUGH_DISK_SPACE) {
                showSdCardFullDialog();
            } else {
                final HereAlertDialogBuilder dialogBuilder = new HereAlertDialogBuilder(this);
                dialogBuilder
                        .setMessage(R.string.guid_error_dialog_07a)
                        .setDialogSize(getAlertStyle())
                        .setPositiveButton(R.string.comp_ev_settings, null)
                        .setNegativeButton(R.string.app_guid_dialogue_button_remove_cancel_06n, null)
                        .setCancelable(true);

                final HereDialogFragment dialog = dialogBuilder.buildFragment(new StateFragmentListenerResolver());
                dialog.show(getSupportFragmentManager(), DialogTag.DOWNLOAD_FAILED.name());
            }
        }
    }

    @VisibleForTesting
    public void updateEntryView(@NonNull final VoiceCatalogEntry voicePackage) {
        // The child index is the adapter position minus the first visible position. Example:
        // position 12 with 10 first visible gives child 2. Rows outside the visible range produce
        // a null child, which is skipped.
        int position = adapter.getItemIndex(voicePackage);
        View view = voiceListView.getChildAt(position - voiceListView.getFirstVisiblePosition());
        int firstVisisblePosition = voiceListView.getFirstVisiblePosition();
        int lastVisiblePosition = voiceListView.getLastVisiblePosition();
        boolean isVisible = position >= firstVisisblePosition - 1 && position <= lastVisiblePosition;
        if (isVisible) {
            if (view != null) {
                ((VoiceDownloadListItemView) view).setModel(voicePackage);
            }
        }
    }

    public void scrollToView(final VoiceDownloadListItemView view) {
        if (voiceListView != null) {
            int position;
            // The list's position for the row view becomes the target of the smooth scroll.
            position = voiceListView.getPositionForView(view);
            voiceListView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Each value below is optional. A JSON parse failure is logged and the field keeps its
        // previous value.
        scrollPosition = ListViewUtils.ScrollPosition.load(ManageVoiceActivity.class, savedInstanceState);

        if (savedInstanceState.containsKey(EXTRA_DOWNLOADED_ID)) {
            downloadedId = savedInstanceState.getString(EXTRA_DOWNLOADED_ID);
        }

        if (savedInstanceState.containsKey(EXTRA_DOWNLOADED_ENTRY)) {
            try {
                downloadedEntry = VoiceCatalogEntry.fromJson(savedInstanceState.getString(EXTRA_DOWNLOADED_ENTRY));
            } catch (JSONException ex) {
                Log.e("VoiceCatalog", Log.getStackTraceString(ex));
            }
        }

        if (savedInstanceState.containsKey(EXTRA_ENTRY_TO_DOWNLOAD)) {
            try {
                currentEntry = VoiceCatalogEntry.fromJson(savedInstanceState.getString(EXTRA_ENTRY_TO_DOWNLOAD));
            } catch (JSONException ex) {
                Log.e("VoiceCatalog", Log.getStackTraceString(ex));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only non-null values are written, which matches the containsKey checks on restore.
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

        // The scroll position is saved after the base state, under a key tied to this class.
        ListViewUtils.ScrollPosition.save(ManageVoiceActivity.class, outState, voiceListView);
    }

    // Large dialogs for the dark (in-car) color scheme, standard ones otherwise
    public final HereAlertDialogBuilder.DialogSize getAlertStyle() {
        return colorScheme == WidgetColorScheme.DARK ? HereAlertDialogBuilder.DialogSize.LARGE : HereAlertDialogBuilder.DialogSize.STANDARD;
    }
}
