/*
 * Lets the user choose which read-write storage medium holds map data, offering the media listed
 * by StorageMediaManager as choices and persisting the chosen path as a string.
 * onAboutToShowPreferencesView must run first, because it registers this object as a storage
 * observer and caches the manager, the current disk cache path and the hosting activity;
 * onAboutToHidePreferencesView removes the observer and drops the activity. A choice goes to
 * onSet, which either shows a confirmation dialog or first has PackageDirectoryCreator build the
 * app folder on the medium. On confirmation, switchToMedia saves the package-loader settings,
 * moves the disk cache root, loads or resets settings for the new medium and restarts the
 * application.
 */
package com.here.components.preferences.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.internal.Extras;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.BaseActivity;
import com.here.components.network.NetworkManager;
import com.here.components.packageloader.MapLoaderDiskUtils;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.packageloader.PackageLoaderUpdateNotificationManager;
import com.here.components.preferences.data.BasePreference;
import com.here.components.preferences.data.Configurable;
import com.here.components.preferences.data.ObjectChoicePreference;
import com.here.components.utils.DocumentFiles;
import com.here.components.utils.StorageMediaManager;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.maps.components.R;
import com.here.components.preferences.StringPersistentValue;
import com.here.utils.Preconditions;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

import org.json.JSONException;

/**
 * Defines RW media selection business logic.
 */
@SuppressWarnings("PMD.GodClass")
public class MediaInfoPreference
        extends BasePreference<StorageMediaManager.MediaInfo, StringPersistentValue>
        implements StorageMediaManager.StorageObserver, ObjectChoicePreference {

    public static final String LOG_TAG = "MediaInfoPreference";

    /**
     * Fragment tag under which the SD-card error dialog is shown through the activity's fragment
     * manager.
     */
    public static final String DIALOG_TAG_SDCARD_ERROR = LOG_TAG + ".dialogErrorOnSdCardSwitching";

    /**
     * Set only when the showing context is a BaseActivity, and cleared on hide. onSet,
     * switchToMedia and the error dialog all need it, so a choice made outside a shown view fails
     * the null checks.
     */
    @Nullable
    public BaseActivity m_baseActivity;

    /**
     * Disk cache path read when the view is shown, and read again after a successful switch.
     */
    @Nullable
    public String m_activePath;

    /**
     * Null until the view is first shown, so getChoices returns null before then.
     * onAboutToHidePreferencesView dereferences it without a check, so hide must follow a show.
     */
    @Nullable
    public StorageMediaManager m_mediaManager;

    @Nullable
    public NetworkManager m_networkManager = null;

    public MediaInfoPreference(StringPersistentValue persistentValue) {
        super(persistentValue);
    }

    /**
     * Checks if an SD card can be accessed.
     *
     * @param media media to be checked
     */
    public boolean isMediaAccessible(@NonNull StorageMediaManager.MediaInfo media) {
        // Accessible means the medium's filesDir already exists as a directory. When it is
        // missing, onSet takes the directory-creation path instead of the confirmation dialog.
        return new File(media.filesDir).isDirectory();
    }

    /**
     * Stops observing storage changes and releases the activity.
     */
    @Override
    public void onAboutToHidePreferencesView() {
        // Drops the activity so the preference does not keep a reference to it after the view is
        // hidden.
        m_mediaManager.removeObserver(this);
        if (m_baseActivity != null) {
            m_baseActivity = null;
        }
    }

    /**
     * Starts observing storage changes and refreshes the media list.
     */
    @Override
    public void onAboutToShowPreferencesView(Context context) {
        Context checkedContext = Preconditions.checkNotNull(context);
        m_mediaManager = StorageMediaManager.getInstance(checkedContext);
        m_mediaManager.addObserver(this);
        // The listener is notified once right after registration and again at the end, after the
        // activity and active path fields are filled in.
        updateMedia();
        super.onAboutToShowPreferencesView(checkedContext);
        // Captured after the superclass has handled the show.
        m_activePath = Extras.MapSettings.getDiskCachePath();
        if (checkedContext instanceof BaseActivity) {
            m_baseActivity = (BaseActivity) checkedContext;
            m_networkManager = NetworkManager.getInstance();
        }
        updateMedia();
    }

    @Override
    public void onMounted(@NonNull StorageMediaManager.MediaInfo media) {
        updateMedia();
    }

    @Override
    public void onUnmounted(@NonNull StorageMediaManager.MediaInfo media) {
        updateMedia();
    }

    @Override
    public void onAboutToUnmount(@NonNull StorageMediaManager.MediaInfo media) {
        // we don't need to react on this
    }

    @Override
    public void startListeningOnPreference() {
        // Repairs the persisted path first, then resolves whatever path is stored into a MediaInfo
        // and makes it the current value.
        Context context = Preconditions.checkNotNull(getContext());
        refreshMediaPreference(context);
        StorageMediaManager mediaManager = StorageMediaManager.getInstance(context);
        String memPath = getPersistentValue().get();
        // A null stored path leaves the current value as it is.
        if (memPath != null) {
            setValue(mediaManager.getMediaInfoForPath(memPath));
        }
    }

    @Override
    public void stopListeningOnPreference() {
        // ignore contract method
    }

    @Override
    public void onSet(StorageMediaManager.MediaInfo pending) {
        // The pending choice is stored and the configurable is told about it before any dialog
        // appears.
        Preconditions.checkNotNull(pending);
        m_pending = pending;
        Configurable configurable = getConfigurable();
        if (configurable != null) {
            configurable.onAboutToSetValue(pending, getContext());
        }
        // Substring test against the live cache path: choosing the medium already in use returns
        // with no dialog. For example, a cache path under "/a/files/x" contains a filesDir of
        // "/a/files".
        if (Extras.MapSettings.getDiskCachePath().contains(pending.filesDir)) {
            return;
        }
        // Both branches need a BaseActivity. The creation branch shows the same confirmation
        // dialog, but only after the folder is reported created.
        if (isMediaAccessible(pending)) {
            showInfoDialog(Preconditions.checkNotNull(m_baseActivity), pending);
        } else {
            showCreatePackageDirUi(
                    Preconditions.checkNotNull(m_baseActivity), pending);
        }
    }

    @Override
    @Nullable
    public Collection<StorageMediaManager.MediaInfo> getChoices() {
        // Null before onAboutToShowPreferencesView has cached the manager.
        return m_mediaManager != null ? m_mediaManager.getRWMedia() : null;
    }

    @Override
    public int choicesCount() {
        Collection<StorageMediaManager.MediaInfo> choices = getChoices();
        // Null choices count as zero.
        return choices != null ? choices.size() : 0;
    }

    @Override
    public Object getState(boolean enabled) {
        // The state is the display text for the current value; the enabled flag is ignored.
        return getMemoryText(getValue());
    }

    @Nullable
    public String getMemoryText(StorageMediaManager.MediaInfo info) {
        StorageMediaManager manager = StorageMediaManager.getInstance(
                Preconditions.checkNotNull(getContext()));
        return manager.getMemoryText(info);
    }

    /**
     * Refreshes the list before showing the error, so the UI reflects the medium that is still in
     * use.
     */
    private void handleSdCardError() {
        updateMedia();
        showSwitchToMediaFailedDialog();
    }

    private boolean loadPreferencesFromDisk(@NonNull StorageMediaManager.MediaInfo pending) {
        boolean result;
        try {
            // Read or parse failures become false, and switchToMedia then resets the loader
            // settings instead.
            result = MapLoaderDiskUtils.loadPreferencesFromDisk(pending);
        } catch (IOException | JSONException e) {
            result = false;
        }
        return result;
    }

    private void refreshMediaPreference(@NonNull Context context) {
        StorageMediaManager mediaManager = StorageMediaManager.getInstance(context);
        String activeMedia = mediaManager.getActiveStorageMediaPath();
        String memPath = getPersistentValue().get();
        // An empty stored path, or one where the manager sees no active map data, is replaced by
        // the manager's active path. The settings for that path are saved to disk first.
        if (TextUtils.isEmpty(memPath) || !mediaManager.isMapDataActiveAt(memPath)) {
            // Media info from the disk is not valid, so we update it!
            savePreferencesOnDisk(activeMedia);
            getPersistentValue().setAsync(activeMedia);
        }
    }

    private void savePreferencesOnDisk(String mediaPath) {
        try {
            // Save failures are swallowed. A later load for that medium then returns false, and
            // the settings are reset.
            MapLoaderDiskUtils.savePreferencesToDisk(mediaPath);
        } catch (IOException | JSONException e) {
            // ignored
        }
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    private void showCreatePackageDirUi(@NonNull final BaseActivity baseActivity,
            @NonNull final StorageMediaManager.MediaInfo pending) {
        // Only SUCCESS continues to the confirmation dialog; CANCELED and UNKNOWN_ERROR end the
        // choice without further UI.
        PackageDirectoryCreator.OnPackageDirectoryCreatedListener listener = (resultCode) -> {
            if (resultCode == PackageDirectoryCreator.ResultCode.SUCCESS) {
                showInfoDialog(baseActivity, pending);
            }
        };

        // The creator receives the medium root (mediaPath), not filesDir; it builds the package
        // folder below that root itself.
        PackageDirectoryCreator packageDirectoryCreator = new PackageDirectoryCreator(
                baseActivity, new DocumentFiles(), pending.mediaPath);
        packageDirectoryCreator.createPackageDirectory(listener);
    }

    private void showInfoDialog(@NonNull final Context context,
            @NonNull final StorageMediaManager.MediaInfo pending) {
        HereAlertDialogBuilder builder = new HereAlertDialogBuilder(context);
        builder.setTitle(R.string.comp_appsettings_storage_dialog_sdselected_title);
        builder.setMessage(R.string.comp_appsettings_storage_dialog_sdselected_text);
        // OK performs the switch. Success restarts the application; failure refreshes the list and
        // shows the SD-card error dialog.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            if (switchToMedia(pending)) {
                // restart the application
                ApplicationLifecycleManager.getInstance().restartApplication();
            } else {
                handleSdCardError();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            // Cancel only refreshes, because no storage state has changed yet.
            updateMedia();
        });
        builder.show();
    }

    private void showSwitchToMediaFailedDialog() {
        HereAlertDialogBuilder builder = new HereAlertDialogBuilder(getContext())
                .setTitle(R.string.comp_dialog_sdcard_access_error_title)
                .setMessage(R.string.comp_dialog_sdcard_access_error_message);

        // Shown as a fragment on the stored activity, so it requires m_baseActivity to be
        // non-null.
        builder.buildFragment().show(m_baseActivity.getSupportFragmentManager(),
                DIALOG_TAG_SDCARD_ERROR);
    }

    /**
     * The current medium's settings are saved before the root moves, so they remain on that
     * medium. If setDiskCacheRootPath fails, nothing else is changed and false is returned.
     */
    private boolean switchToMedia(@NonNull StorageMediaManager.MediaInfo pending) {
        savePreferencesOnDisk(Extras.MapSettings.getDiskCachePath());
        if (StorageMediaManager.getInstance(m_baseActivity).setDiskCacheRootPath(pending.filesDir)) {
            PackageLoaderPersistentValueGroup loader = PackageLoaderPersistentValueGroup.getInstance();
            // The new medium's saved settings are loaded if readable; otherwise the loader falls
            // back to a reset.
            if (!loadPreferencesFromDisk(pending)) {
                loader.reset();
            }
            // write to the user disk path explicitly
            loader.UserDiskPathPreference.set(pending.filesDir);
            m_activePath = Extras.MapSettings.getDiskCachePath();
            PackageLoaderUpdateNotificationManager
                    .getInstance()
                    .hideUpdateNotifications();
            // Clears the stored voice catalog version for the new medium.
            loader.VoiceCatalogApplicationVersion.set("");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks the listener to rebuild from the current choices; this does nothing when no listener is
     * attached.
     */
    public void updateMedia() {
        if (getListener() != null) {
            getListener().onPreferenceConfigChanged();
        }
    }

}
