/*
 * Declares the voice catalog operations the voice tasks call: catalog and per-voice downloads
 * reported through listeners, lookup and deletion of local skins, choosing the navigation voice,
 * and one progress listener slot.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.android.mpa.guidance.VoicePackage;
import com.here.android.mpa.guidance.VoiceSkin;

import java.util.List;

public interface VoiceCatalogDelegate {

    void cancel();

    boolean deleteVoiceSkin(final long id);

    /**
     * UpdateVoicePackagesTask treats false as "not started" and calls its own listener with
     * UNKNOWN.
     */
    boolean downloadCatalog(@Nullable final VoiceCatalog.OnDownloadDoneListener listener);

    boolean downloadVoice(final long skinId,
                          @Nullable final VoiceCatalog.OnDownloadDoneListener listener);

    @NonNull
    List<VoicePackage> getCatalogList();

    VoiceSkin getLocalVoiceSkin(final long id);

    @NonNull
    List<VoiceSkin> getLocalVoiceSkins();

    boolean isLocalCatalogAvailable();

    boolean isLocalVoiceSkin(final long id);

    /**
     * Refreshes installed voicePackages list.
     */
    void refreshVoiceSkins();

    NavigationManager.Error setNavigationVoice(@NonNull final VoiceSkin voiceSkin);

    /**
     * Passing null clears the listener, as UpdateVoicePackagesTask does after each package.
     */
    void setOnProgressEventListener(@Nullable final VoiceCatalog.OnProgressListener listener);
}
