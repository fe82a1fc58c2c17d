/*
 * Makes sure the asset files listed in the assets config are present on disk, and reports the
 * outcome as an Error for the app init step. Assets are copied when the package version code
 * differs from the stored one, or when any listed file is missing; otherwise nothing is written.
 * The config and installer can be replaced through the setters before doCall; if no config was
 * set, one is built lazily from the context.
 */
package com.here.app;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.OnEngineInitListener;
import com.here.app.updater.AssetsConfig;
import com.here.app.updater.AssetsInstaller;
import com.here.components.core.InitGraph;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class InstallAssetsTask extends InitGraph.BaseCallable<InstallAssetsTask.Error> {
    /**
     * Each failure maps to FILE_RW_ERROR and NONE maps to NONE, so InitApplicationTask can pass
     * getMpaError() on as its engine error.
     */
    public enum Error {
        CORRUPT_ASSET_FILE(OnEngineInitListener.Error.FILE_RW_ERROR),
        COPY_ERRORS(OnEngineInitListener.Error.FILE_RW_ERROR),
        OUT_OF_MEMORY(OnEngineInitListener.Error.FILE_RW_ERROR),
        NONE(OnEngineInitListener.Error.NONE);

        public OnEngineInitListener.Error m_mpaError;
        private Error(OnEngineInitListener.Error mpaError) {
            m_mpaError = mpaError;
        }
        public OnEngineInitListener.Error getMpaError() {
            return m_mpaError;
        }
    }

    public static final String LOG_TAG = "InstallAssetsTask";

    public AssetsConfig m_assetsConfig;
    public AssetsInstaller m_assetsInstaller;

    @NonNull
    public final Context m_context;

    public InstallAssetsTask(@NonNull Context context) {
        m_context = context;
        m_assetsInstaller = new AssetsInstaller();
    }

    @Override
    @NonNull
    public InitGraph.DependencyKey<InstallAssetsTask.Error> getDependencyKey() {
        return HereApplication.INSTALL_ASSETS_FUTURE;
    }

    public void setAssetsConfig(AssetsConfig assetsConfig) {
        m_assetsConfig = assetsConfig;
    }

    public void setAssetsInstaller(AssetsInstaller assetsInstaller) {
        m_assetsInstaller = assetsInstaller;
    }

    @NonNull
    public List<AssetsConfig.AssetFile> getAssetFiles() throws IOException, JSONException {
        if (m_assetsConfig == null) {
            m_assetsConfig = new AssetsConfig(m_context);
        }
        return m_assetsConfig.getAssetsFiles();
    }

    @Override
    public Error doCall() throws Exception {
        List<AssetsConfig.AssetFile> assetFiles;
        try {
            assetFiles = getAssetFiles();
        } catch (IOException e) {
            return Error.CORRUPT_ASSET_FILE;
        } catch (JSONException e) {
            return Error.CORRUPT_ASSET_FILE;
        }


        boolean doCopy = false;
        try {
            // Example: a stored version of 41 and a current version of 42 give doCopy true and
            // store 42, so the next start on 42 falls through to the existence check below.
            int currentVersion = m_context.getPackageManager().getPackageInfo(m_context.getPackageName(), 0).versionCode;
            int installedVersion = AppPersistentValueGroup.getInstance().Version.get();
            doCopy = currentVersion != installedVersion;
            if (doCopy) {
                AppPersistentValueGroup.getInstance().Version.setAsync(currentVersion);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Should never happen
        }

        if (!doCopy) {
            // App has not been updated, ensure the installed assets are valid
            doCopy = !m_assetsInstaller.doAssetsExist(assetFiles);
        }

        Error assetInstallError = Error.NONE;

        if (doCopy) {
            // Assets are missing or outdated, copy them again
            try {
                m_assetsInstaller.copyAssets(
                        m_context.getAssets(),
                        assetFiles);
            } catch (IOException e) {
                // Only an IOException during copying becomes COPY_ERRORS; any other exception
                // leaves doCall.
                assetInstallError = Error.COPY_ERRORS;
            }

        }
        return assetInstallError;
    }

}
