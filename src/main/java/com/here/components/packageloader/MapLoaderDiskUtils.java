/*
 * Serializes eleven package-loader preference values to and from a JSON file on a storage medium,
 * so that the settings can be stored on the disk and restored from it. preferencesToJson reads
 * each value from the PackageLoaderPersistentValueGroup singleton, and savePreferencesToDisk
 * writes the result as UTF-8. loadPreferencesFromDisk does the reverse: it reads the whole file
 * into a string, parses it, and passes it to jsonToPreferences, which pushes each value back into
 * the same singleton. Both directions use the key constants below, so the written and read field
 * sets must stay in step.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;

import com.here.components.utils.StorageMediaManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class MapLoaderDiskUtils {

    /**
     * Each key names one JSON field. preferencesToJson writes exactly these eleven keys and
     * jsonToPreferences requires all eleven, so renaming a key makes files written under the old
     * name unreadable.
     */
    public static final String CURRENT_MAP_VERSION = "CurrentMapVersion";
    public static final String SELECTED_VOICE = "SelectedVoice";
    public static final String CHECK_FOR_MAP_UPDATE = "CheckMapUpdate";
    public static final String CHECK_FOR_VOICE_UPDATE = "CheckVoiceUpdate";
    public static final String IS_MAP_UPDATE_AVAILABLE = "MapUpdateAvailable";
    public static final String IS_VOICE_UPDATE_AVAILABLE = "VoiceUpdateAvailable";
    public static final String CHECK_FOR_UPDATE_INTERVAL = "UpdateInterval";
    public static final String MAP_UPDATE_NOTIFICATION_SHOWN = "MapUpdateShown";
    public static final String VOICE_UPDATE_NOTIFICATION_SHOWN = "VoiceUpdateShown";
    public static final String MAP_CATALOG_LOCALE = "MapCatalogLocale";
    public static final String LEGACY_VOICES_INSTALLATION_DONE = "LegacyVoicesInstallationDone";
    /**
     * Appended to a directory in both directions. Loading builds the path from
     * info.getDiskCachePath(), while saving uses whatever diskPath it is given, so callers must
     * pass that cache path for a save to be found by a later load.
     */
    public static final String FILE_NAME = "mounted_disk_info.json";

    public static final String LOG_TAG = "MapLoaderDiskUtils";
    public static final boolean DEBUG = false;

    /** Reads data from a disk and sets them to relevant fields.(if Preferences has such).*/
    public static boolean loadPreferencesFromDisk(@NonNull StorageMediaManager.MediaInfo info)
            throws IOException, JSONException {
        String diskPath = info.filesDir;
        // Only filesDir is checked here, although the file is read from the disk-cache path. A bad
        // directory returns false rather than throwing.
        if (!new File(diskPath).isDirectory()) {
            String message = "Path: " + diskPath + " is wrong.";
            return false;
        }
        String filePath = info.getDiskCachePath() + File.separator + FILE_NAME;
        File file = new File(filePath);
        // A missing file returns false, which separates "nothing saved yet" from read or parse
        // problems; those throw IOException or JSONException instead.
        if (!file.exists()) {
            String message = "File: " + diskPath + " not exist.";
            return false;
        }
        InputStream in = null;
        BufferedReader br = null;
        try {
            in = new FileInputStream(file);
            // Decodes as UTF-8, which matches the charset savePreferencesToDisk uses when writing.
            br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8), 8);
            StringBuilder sb = new StringBuilder();
            String line = br.readLine();
            // Line terminators are dropped by readLine and re-added as "\n", so the whole file
            // arrives as one string for the JSON parser.
            while (line != null) {
                sb.append(line);
                sb.append("\n");
                line = br.readLine();
            }
            String JsonString = sb.toString();
            JSONObject json = new JSONObject(JsonString);
            // Parsing must succeed before any value is touched: a malformed file throws at the
            // constructor above and leaves storage unchanged.
            jsonToPreferences(json);
        } finally {
            if (in != null) {
                in.close();
            }
            if (br != null) {
                br.close();
            }
        }
        return true;
    }

    /** Creates json from persistent storage and writes them to external memory.*/
    public static void savePreferencesToDisk(String diskPath) throws JSONException, IOException {
        String filePath = diskPath + File.separator + FILE_NAME;
        JSONObject json = preferencesToJson();
        OutputStreamWriter out = null;
        try {
            File file = new File(filePath);
            // Creates the file or truncates an existing one. It throws FileNotFoundException, an
            // IOException, when the directory does not exist.
            FileOutputStream stream = new FileOutputStream(file);
            out = new OutputStreamWriter(stream, Charset.forName(StandardCharsets.UTF_8.name()));
            // Writes compact single-line JSON. The flush pushes the writer's buffered characters
            // into the stream before it is closed.
            out.write(json.toString());
            out.flush();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /** Creates json object for fields in persistent storage.*/
    @NonNull
    public static JSONObject preferencesToJson() throws JSONException {

        PackageLoaderPersistentValueGroup persistantStorageWrapper = PackageLoaderPersistentValueGroup.getInstance();
        JSONObject json = new JSONObject();

        // Under org.json, putting a null value removes the key, so a preference whose value is
        // null is left out of the file, and a later load then fails at its getString.
        json.put(MAP_CATALOG_LOCALE, persistantStorageWrapper.MapCatalogLocale.get());
        json.put(CURRENT_MAP_VERSION, persistantStorageWrapper.CurrentMapVersion.get());
        json.put(SELECTED_VOICE, persistantStorageWrapper.SelectedVoice.get());
        json.put(CHECK_FOR_MAP_UPDATE, persistantStorageWrapper.CheckForMapUpdateTimestamp.get());
        json.put(CHECK_FOR_VOICE_UPDATE, persistantStorageWrapper.CheckForVoiceUpdateTimestamp.get());
        json.put(CHECK_FOR_UPDATE_INTERVAL, persistantStorageWrapper.CheckForUpdateIntervalMillis.get());
        json.put(IS_MAP_UPDATE_AVAILABLE, persistantStorageWrapper.IsMapUpdateAvailable.get());
        json.put(IS_VOICE_UPDATE_AVAILABLE, persistantStorageWrapper.IsVoiceUpdateAvailable.get());
        json.put(MAP_UPDATE_NOTIFICATION_SHOWN, persistantStorageWrapper.MapUpdateAvailableNotificationShown.get());
        json.put(VOICE_UPDATE_NOTIFICATION_SHOWN, persistantStorageWrapper.VoiceUpdateAvailableNotificationShown.get());
        json.put(LEGACY_VOICES_INSTALLATION_DONE, persistantStorageWrapper.LegacyVoicesInstallationDone.get());

        return json;
    }

    /** Sets fields in persistent storage.*/
    public static void jsonToPreferences(JSONObject json) throws JSONException {
        PackageLoaderPersistentValueGroup persistantStorageWrapper = PackageLoaderPersistentValueGroup.getInstance();

        // getString, getLong and getBoolean throw JSONException on a missing key or an
        // unconvertible value. Because values are set in order, a failure partway leaves the
        // earlier preferences already set and the later ones untouched.
        persistantStorageWrapper.MapCatalogLocale.setAsync(json.getString(MAP_CATALOG_LOCALE));
        persistantStorageWrapper.CurrentMapVersion.setAsync(json.getString(CURRENT_MAP_VERSION));
        persistantStorageWrapper.SelectedVoice.setAsync(json.getString(SELECTED_VOICE));
        persistantStorageWrapper.CheckForMapUpdateTimestamp.setAsync(json.getLong(CHECK_FOR_MAP_UPDATE));
        persistantStorageWrapper.CheckForVoiceUpdateTimestamp.setAsync(json.getLong(CHECK_FOR_VOICE_UPDATE));
        persistantStorageWrapper.CheckForUpdateIntervalMillis.setAsync(json.getLong(CHECK_FOR_UPDATE_INTERVAL));
        persistantStorageWrapper.IsMapUpdateAvailable.setAsync(json.getBoolean(IS_MAP_UPDATE_AVAILABLE));
        persistantStorageWrapper.IsVoiceUpdateAvailable.setAsync(json.getBoolean(IS_VOICE_UPDATE_AVAILABLE));
        persistantStorageWrapper.MapUpdateAvailableNotificationShown.setAsync(json.getBoolean(MAP_UPDATE_NOTIFICATION_SHOWN));
        persistantStorageWrapper.VoiceUpdateAvailableNotificationShown.setAsync(json.getBoolean(VOICE_UPDATE_NOTIFICATION_SHOWN));
        persistantStorageWrapper.LegacyVoicesInstallationDone.setAsync(json.getBoolean(LEGACY_VOICES_INSTALLATION_DONE));
    }
}
