/*
 * Forwards VoiceCatalogDelegate calls to the SDK VoiceCatalog singleton, which is fetched once in
 * the constructor. The one exception is setNavigationVoice, which applies a skin through the voice
 * guidance options of the NavigationManager singleton. The two list getters add a null check so
 * their @NonNull contract holds, and download completion and progress reach callers through the
 * listeners passed in.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.android.mpa.guidance.VoicePackage;
import com.here.android.mpa.guidance.VoiceSkin;
import com.here.utils.Preconditions;

import java.util.List;

public class SdkVoiceCatalogDelegate implements VoiceCatalogDelegate {
    @NonNull
    public final VoiceCatalog m_voiceCatalog;

    public SdkVoiceCatalogDelegate() {
        // A null singleton is rejected when the object is built rather than on first use.
        m_voiceCatalog = Preconditions.checkNotNull(VoiceCatalog.getInstance());
    }

    @Override
    public void cancel() {
        m_voiceCatalog.cancel();
    }

    @Override
    public boolean deleteVoiceSkin(long voiceSkinId) {
        return m_voiceCatalog.deleteVoiceSkin(voiceSkinId);
    }

    @Override
    public boolean downloadCatalog(@Nullable VoiceCatalog.OnDownloadDoneListener listener) {
        return m_voiceCatalog.downloadCatalog(listener);
    }

    @Override
    public boolean downloadVoice(long voiceSkinId,
                                 @Nullable VoiceCatalog.OnDownloadDoneListener listener) {
        return m_voiceCatalog.downloadVoice(voiceSkinId, listener);
    }

    /**
     * The catalog list is passed through unchanged, but a null result is rejected, so callers can
     * iterate it without checking for null.
     */
    @NonNull
    @Override
    public List<VoicePackage> getCatalogList() {
        // Suppress nullness warning
        //noinspection ConstantConditions
        return Preconditions.checkNotNull(m_voiceCatalog.getCatalogList());
    }

    /**
     * The SDK result is returned as it is, with no null check.
     */
    @Override
    public VoiceSkin getLocalVoiceSkin(long skinId) {
        return m_voiceCatalog.getLocalVoiceSkin(skinId);
    }

    @NonNull
    @Override
    public List<VoiceSkin> getLocalVoiceSkins() {
        // Suppress nullness warning
        //noinspection ConstantConditions
        return Preconditions.checkNotNull(m_voiceCatalog.getLocalVoiceSkins());
    }

    @Override
    public boolean isLocalCatalogAvailable() {
        return m_voiceCatalog.isLocalCatalogAvailable();
    }

    @Override
    public boolean isLocalVoiceSkin(long skinId) {
        return m_voiceCatalog.isLocalVoiceSkin(skinId);
    }

    @Override
    public void refreshVoiceSkins() {
        m_voiceCatalog.refreshVoiceSkins();
    }

    @Override
    public NavigationManager.Error setNavigationVoice(@NonNull VoiceSkin voiceSkin) {
        // The voice is set through NavigationManager rather than VoiceCatalog, and the SDK's error
        // result is returned for the caller to inspect.
        return NavigationManager.getInstance().getVoiceGuidanceOptions().setVoiceSkin(voiceSkin);
    }

    @Override
    public void setOnProgressEventListener(@Nullable VoiceCatalog.OnProgressListener listener) {
        m_voiceCatalog.setOnProgressEventListener(listener);
    }
}
