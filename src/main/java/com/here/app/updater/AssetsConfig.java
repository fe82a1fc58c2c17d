package com.here.app.updater;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.internal.Extras;
import com.here.components.utils.GraphicsUtils;
import com.here.utils.FileUtils;
import com.here.utils.Preconditions;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Class to process json config with assets to copy.
 */

public class AssetsConfig {

    /**
     * Both files are joined to folders by plain concatenation, so source and destination folders
     * in the config should end with "/".
     */
    public static final boolean DEBUG = false;
    public static final String LOG_TAG = "AssetsConfig";

    @NonNull
    public static final String ASSETS_CONFIG_FILE = "preinstall-assets-config.json";

    public static final String RESOLUTION_REPLACEMENT = "<resolution>";

    @NonNull
    public final List<AssetFile> m_assetsFiles;

    @NonNull
    public final String m_voiceCachePath;

    public AssetsConfig(@NonNull Context context, @NonNull String voiceCachePath)
            throws IOException, JSONException {
        Preconditions.checkNotNull(context);
        final String assetsConfig = FileUtils.readAssetFile(context,
                ASSETS_CONFIG_FILE, StandardCharsets.UTF_8.name());
        // Must be assigned before createAssetsFiles runs, because every AssetFile captures
        // m_voiceCachePath; swapping the two lines would pass null.
        m_voiceCachePath = voiceCachePath;

        m_assetsFiles = createAssetsFiles(Preconditions.checkNotNull(assetsConfig), context);
    }

    public AssetsConfig(@NonNull Context context) throws IOException, JSONException {
        // The voice cache path is fixed once here, and a null path fails construction.
        this(context, Preconditions.checkNotNull(Extras.MapSettings.getVoiceCachePath()));
    }

    /**
     * Expects a top-level object with a "files_to_copy" array. getString throws for an item
     * without "name", "src" or "dest". "unzip" and "use_voice_cache_dir" default to false. The
     * result keeps the array order.
     */
    @NonNull
    private List<AssetFile> createAssetsFiles(@NonNull String jsonConfig, @NonNull Context context)
            throws JSONException {
        final JSONArray filesJson = new JSONObject(jsonConfig).getJSONArray("files_to_copy");
        List<AssetFile> resultList = new ArrayList<>(filesJson.length());
        for (int i = 0; i < filesJson.length(); ++i) {
            final JSONObject itemJson = filesJson.getJSONObject(i);
            final String name = replaceScreenResolution(itemJson.getString("name"), context);
            final String source = itemJson.getString("src");
            final String destination = itemJson.getString("dest");
            final boolean unzipOnFly = itemJson.has("unzip") ? itemJson.getBoolean("unzip") : false;
            final boolean useVoiceCachePath =
                    itemJson.has("use_voice_cache_dir") ? itemJson.getBoolean("use_voice_cache_dir") : false;
            // entries missing a required field are skipped
            if (source != null && destination != null && name != null) {
                AssetFile assetFile = new AssetFile(
                        name, source, destination, unzipOnFly, useVoiceCachePath, m_voiceCachePath);
                resultList.add(assetFile);
            }
        }

        return resultList;
    }

    @NonNull
    public List<AssetFile> getAssetsFiles() {
        return m_assetsFiles;
    }

    /**
     * Only the first "<resolution>" is replaced, e.g. "img_<resolution>.zip" becomes "img_" +
     * resolution string + ".zip". The token has no regex metacharacters, so replaceFirst matches
     * it literally. Null is returned unchanged.
     */
    @Nullable
    public String replaceScreenResolution(@Nullable String str, @NonNull Context context) {
        if (str != null && str.contains(RESOLUTION_REPLACEMENT)) {
            str = str.replaceFirst(RESOLUTION_REPLACEMENT,
                    GraphicsUtils.getScreenResolutionString(context));
        }
        return str;
    }

    public static final class AssetFile {

        @NonNull
        public final String m_name;

        @NonNull
        public final String m_source;

        @NonNull
        public final String m_destination;

        public final boolean m_unzip;

        @NonNull
        public final String m_voiceCacheDir;

        public final boolean m_useVoiceCacheDir;

        /**
         * AssetFile ctor.
         * @param name Filename.
         * @param source Relative (to "assets" folder) path inside apk to the asset file, which
         *               should be copied.
         * @param destination Destination inside disk cache folder to copy file to.
         * @param unzip True if the file must be unzipped.
         * @param useVoiceCacheDir True if the file must be copied into voice cache folder.
         * @param voiceCacheDir voice cache folder;
         */
        public AssetFile(@NonNull String name,
                         @NonNull String source,
                         @NonNull String destination,
                         boolean unzip,
                         boolean useVoiceCacheDir,
                         @NonNull String voiceCacheDir) {
            m_name = name;
            m_source = source;
            m_destination = destination;
            m_unzip = unzip;
            m_useVoiceCacheDir = useVoiceCacheDir;
            m_voiceCacheDir = voiceCacheDir;
        }

        /**
          * @return Get filename.
          */
        @NonNull
        public String getFileName() {
            return m_name;
        }

        /**
         * @return Get source.
         */
        @NonNull
        public String getSource() {
            return m_source;
        }

        /**
         * Get destination inside disk cache folder.
         */
        @NonNull
        public String getRelativeDestination() {
            return m_destination;
        }

        /**
         * Get absolute destination, either inside voice cache folder
         * or disk cache folder.
         */
        @NonNull
        public String getAbsoluteDestination() {
            if (m_useVoiceCacheDir) {
                return m_voiceCacheDir + "/" + m_destination;
            } else {
                return Extras.MapSettings.getDiskCachePath() + "/" +
                        Extras.MapSettings.getDiskCacheFolder() + "/" + m_destination;
            }
        }

        /**
          * @return true if the asset must be unzipped on the fly.
          */
        public boolean isUnzip() {
            return m_unzip;
        }

        /**
         * @return true if the asset must be copied inside voice cache folder.
         */
        public boolean isUseVoiceCacheDir() {
            return m_useVoiceCacheDir;
        }

        /**
         * @return filename - source - relative destination - absolute destination [true/false] -
         *         voice cache folder
         */
        @Override
        @NonNull
        public String toString() {
            // Reads MapSettings through getAbsoluteDestination.
            return "file name[" + m_name + "] - source[" + m_source + "] - rel destination[" +
                    m_destination + "] - abs destination[" + getAbsoluteDestination() +
                    "] - unzip on fly: [" + m_unzip + "] - use voice cache folder: [" +
                    m_useVoiceCacheDir + "] - " + "with folder: [" + m_voiceCacheDir + "]";
        }
    }
}
