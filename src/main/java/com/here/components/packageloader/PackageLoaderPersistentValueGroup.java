package com.here.components.packageloader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.utils.ApplicationContextProvider;
import com.here.maps.components.R;
import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.LongPersistentValue;
import com.here.components.preferences.StringPersistentValue;
import com.here.utils.Preconditions;

import org.json.JSONException;

public class PackageLoaderPersistentValueGroup extends AbstractPersistentValueGroup {
    public static final String LOG_TAG = PackageLoaderPersistentValueGroup.class.getSimpleName();

    /**
     * The key strings are what is stored in the preferences file; renaming one makes its value
     * read back as the default.
     */
    public final StringPersistentValue MapCatalogLocale =
            createStringPersistentValue("MAP_CATALOG_LOCALE", "");
    public final StringPersistentValue CurrentMapVersion =
            createStringPersistentValue("CURRENT_MAP_VERSION", "");

    // Update flow (map and voice)
    public final LongPersistentValue CheckForMapUpdateTimestamp =
            createLongPersistentValue("CHECK_FOR_MAP_UPDATES_TIMESTAMP",0);
    public final LongPersistentValue CheckForVoiceUpdateTimestamp =
            createLongPersistentValue("CHECK_FOR_VOICE_UPDATE_TIMESTAMP",0);
    /**
     * Default 86400000 ms is 24 h (24 × 60 × 60 × 1000).
     */
    public final LongPersistentValue CheckForUpdateIntervalMillis =
            createLongPersistentValue("UPDATE_CHECK_INTERVAL_MILLIS", 86400000L);
    public final BooleanPersistentValue IsMapUpdateAvailable =
            createBooleanPersistentValue("IS_MAP_UPDATE_AVAILABE", false);
    public final BooleanPersistentValue IsVoiceUpdateAvailable =
            createBooleanPersistentValue("IS_VOICE_UPDATE_AVAILABE", false);
    public final BooleanPersistentValue MapUpdateAvailableNotificationShown =
            createBooleanPersistentValue("MAP_UPDATE_NOTIFICATION_SHOWN", false);
    public final BooleanPersistentValue VoiceUpdateAvailableNotificationShown =
            createBooleanPersistentValue("VOICE_UPDATE_NOTIFICATION_SHOWN", false);
    /**
     * Holds the selected voice as JSON; empty means none was stored.
     */
    public final StringPersistentValue SelectedVoice =
            createStringPersistentValue("SELECTED_VOICE", "");
    public final StringPersistentValue UserDiskPathPreference =
            createStringPersistentValue("USER_DISK_PATH_PREFERENCE", "");
    public final BooleanPersistentValue LegacyVoicesInstallationDone =
            createBooleanPersistentValue("LEGACY_VOICES_INSTALLATION_DONE", false);
    /** Set once the download of the default voice has been started, so it starts only once. */
    public final BooleanPersistentValue DefaultVoiceDownloadStarted =
            createBooleanPersistentValue("DEFAULT_VOICE_DOWNLOAD_STARTED", false);
    // IMPORTANT: Do not change the name VOICE_CATALOG_APPLICATION_VERSION
    // Updating it with a different name would make the
    // persistent value take a default value
    // and lead into not initialising the value properly and cause unexpected behaviour
    public final StringPersistentValue VoiceCatalogApplicationVersion =
            createStringPersistentValue("VOICE_CATALOG_APPLICATION_VERSION", "");

    /**
     * General preferences file name
     */
    @NonNull
    public static final String GENERAL_PREFS_FILE = "GeneralPreferences";

    /**
     * Singleton instance of the class.
     */
    public static volatile PackageLoaderPersistentValueGroup s_instance;


    public PackageLoaderPersistentValueGroup(@NonNull final Context context) {
        super(context, GENERAL_PREFS_FILE);
    }

    /**
     * @return The properties instance.
     */
    public static synchronized PackageLoaderPersistentValueGroup getInstance() {
        // Created lazily with the application context; synchronized so concurrent first calls
        // build only one instance.
        if (s_instance == null) {
            s_instance = new PackageLoaderPersistentValueGroup(
                    ApplicationContextProvider.getApplicationContext());
        }

        return s_instance;
    }

    /**
     * The next getInstance call builds a fresh instance; references already handed out keep the
     * old one.
     */
    public synchronized static void resetInstance() {
        s_instance = null;
    }

    /**
     * Get the current voice skin.
     * Can be used to check if the voice is installed, use SdkVoiceCatalogDelegate::isLocalVoiceSkin
     * to check is it valid.
     *
     * @return The currently used VoiceCatalogEntry.
     */
    @NonNull
    public synchronized VoiceCatalogEntry getVoiceSkin(final Context context) {
        // An empty string or JSON that fails to parse both fall back to the no-voice entry instead
        // of throwing.
        final String voiceSkinString = SelectedVoice.get();
        if (!voiceSkinString.isEmpty()) {
            try {
                return VoiceCatalogEntry.fromJson(voiceSkinString);
            } catch (JSONException e) { // Falls back to the "no voice" entry
            }
        }

        return getNoVoiceEntry(context);
    }

    /**
     * Builds a new entry on every call; the title comes from resources and must not be null, or
     * checkNotNull throws.
     */
    @NonNull
    public static VoiceCatalogEntry getNoVoiceEntry(Context context) {
        // Return an INSTALLED VoiceCatalogEntry standing for "no voice"
        VoiceCatalogEntry noVoiceEntry = new VoiceCatalogEntry(
                VoiceCatalogEntry.ID_NONE,
                Preconditions.checkNotNull(context
                        .getString(R.string.comp_none_voice_skin_title)),
                "",
                CatalogEntry.State.INSTALLED,
                null,
                null,
                context.getString(R.string.comp_none_voice_skin_title),
                null);
        noVoiceEntry.setFeatures(new boolean[] {
                true, true, true });
        return noVoiceEntry;
    }

    /**
     * Set the current voice skin.
     */
    public synchronized void setVoiceSkin(@NonNull final VoiceCatalogEntry voiceEntry) {
        // Stored as JSON so getVoiceSkin can parse it back; if serialization fails, the previously
        // stored voice is kept.
        try {
            SelectedVoice.setAsync(voiceEntry.toJson());
        } catch (JSONException e) { // The selected voice stays unchanged
        }
    }
}
