/*
 * Moves each subdirectory of a legacy voice location into the voice cache directory, once per
 * installation, as a step of the app's init graph. create() must run before doCall(), because
 * doCall() reads the install-assets future that create() stores. doCall() waits for asset
 * installation to succeed, moves the legacy directories, deletes the legacy root, and persists a
 * done flag. The next run skips the work when the flag reads true.
 */
package com.here.app;

import androidx.annotation.NonNull;

import com.here.android.mpa.internal.Extras;
import com.here.components.core.InitGraph;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.utils.FileUtils;
import com.here.utils.Preconditions;

import java.io.File;
import java.io.FileFilter;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * Moves legacy voice directories into the voice cache directory.
 */
public class LegacyVoicesInstallerTask extends InitGraph.BaseCallable<Void> {
    public static final boolean DEBUG = false;
    public static final String LOG_TAG = LegacyVoicesInstallerTask.class.getSimpleName();
    /**
     * Keeps only directories, so loose files in the legacy location are never moved; they are
     * removed later with the recursive delete.
     */
    public static final FileFilter S_DIRECTORIES_FILTER = File::isDirectory;
    public Future<InstallAssetsTask.Error> m_installAssetsFuture;

    @NonNull
    public static File[] getFilesToMove(@NonNull String voiceCachePath) {

        // Returns an empty array rather than null when the legacy location does not exist or is
        // not a directory, so callers can loop without a check.
        File legacyPath = getLegacyDirectory(voiceCachePath);

        if (!legacyPath.isDirectory()) {
            return new File[0];
        }
        // listFiles returns null on an I/O error, so its result goes through checkNotNull instead
        // of being handed on as is.
        return Preconditions.checkNotNull(legacyPath.listFiles(S_DIRECTORIES_FILTER));
    }

    public static File getLegacyDirectory(
            @NonNull String voiceCachePath) {
        // String.replace removes every occurrence of ".here-maps/" from the path; for example
        // "/sdcard/.here-maps/voices" becomes "/sdcard/voices".
        String subPath = ".here-maps" + File.separator;
        String legacyPath =
                voiceCachePath.replace(subPath, "");
        return new File(legacyPath);
    }

    /**
     * @return True if installation is done. Otherwise, false.
     */
    public static boolean isInstallationDone() {
        return PackageLoaderPersistentValueGroup.getInstance().LegacyVoicesInstallationDone.get();
    }

    @Override
    public void create(Map<InitGraph.DependencyKey<?>, Future<?>> inputDependencies) {
        super.create(inputDependencies);
        // Stored here so doCall() can block on the asset installation result.
        m_installAssetsFuture = HereApplication.INSTALL_ASSETS_FUTURE.getFuture(inputDependencies);
    }

    @NonNull
    @Override
    public InitGraph.DependencyKey<Void> getDependencyKey() {
        return new InitGraph.DependencyKey<>();
    }

    @Override
    public Void doCall() throws Exception {
        String voiceCachePath = Extras.MapSettings.getVoiceCachePath();

        // The done check comes first, so a finished install never waits on the asset future.
        // Otherwise get() blocks until assets are installed, and any error other than NONE skips
        // the move.
        if (!isInstallationDone()
                && m_installAssetsFuture.get() == InstallAssetsTask.Error.NONE
                && voiceCachePath != null) {

            for(File file : getFilesToMove(voiceCachePath)) {
                if (file != null) {
                    FileUtils.moveFileToDirectory(file, voiceCachePath);
                }
            }
            // Runs only after every move, so the legacy root and anything left in it go last. The
            // flag is then written asynchronously.
            FileUtils.deleteFileRecursive(getLegacyDirectory(voiceCachePath));
            PackageLoaderPersistentValueGroup.getInstance().LegacyVoicesInstallationDone.setAsync(true);
        }
        return null;
    }
}
