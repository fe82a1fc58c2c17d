/*
 * Forwards every VoiceCatalogDelegate call to a delegate held in one volatile field, so the target
 * of voice catalog calls can be swapped at run time through setDelegate while callers keep a
 * single reference, normally INSTANCE. Each forwarding method reads the field afresh, so a swap
 * takes effect on the next call, while calls already running finish on the old delegate. The two
 * list getters pass the delegate's result through Preconditions.checkNotNull to back their
 * @NonNull contract.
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

/**
 * Proxy for SDK's VoiceCatalog that forwards all calls to a replaceable delegate.
 */
public class VoiceCatalogProxy implements VoiceCatalogDelegate {

    /**
     * Shared instance; the constructor is public as well, so other instances, each with its own
     * delegate, can exist.
     */
    public static final VoiceCatalogProxy INSTANCE = new VoiceCatalogProxy();

    /**
     * Volatile so that a delegate set on one thread is seen by calls on any other thread without
     * locking; it starts as a new SdkVoiceCatalogDelegate.
     */
    @NonNull
    public volatile VoiceCatalogDelegate m_delegate;

    public VoiceCatalogProxy() {
        m_delegate = new SdkVoiceCatalogDelegate();
    }

    @Override
    public void cancel() {
        m_delegate.cancel();
    }

    @Override
    public boolean deleteVoiceSkin(long l) {
        return m_delegate.deleteVoiceSkin(l);
    }

    @Override
    public boolean downloadCatalog(@Nullable VoiceCatalog.OnDownloadDoneListener onDownloadDoneListener) {
        return m_delegate.downloadCatalog(onDownloadDoneListener);
    }

    @Override
    public boolean downloadVoice(long l, @Nullable VoiceCatalog.OnDownloadDoneListener onDownloadDoneListener) {
        return m_delegate.downloadVoice(l, onDownloadDoneListener);
    }

    @NonNull
    @Override
    public List<VoicePackage> getCatalogList() {
        return Preconditions.checkNotNull(m_delegate.getCatalogList());
    }

    @NonNull
    public VoiceCatalogDelegate getDelegate() {
        return m_delegate;
    }

    @Override
    public VoiceSkin getLocalVoiceSkin(long l) {
        return m_delegate.getLocalVoiceSkin(l);
    }

    @NonNull
    @Override
    public List<VoiceSkin> getLocalVoiceSkins() {
        return Preconditions.checkNotNull(m_delegate.getLocalVoiceSkins());
    }

    @Override
    public boolean isLocalCatalogAvailable() {
        return m_delegate.isLocalCatalogAvailable();
    }

    @Override
    public boolean isLocalVoiceSkin(long l) {
        return m_delegate.isLocalVoiceSkin(l);
    }

    @Override
    public void refreshVoiceSkins() {
        m_delegate.refreshVoiceSkins();
    }

    /**
     * Callers must pass a non-null delegate, since every forwarding method dereferences the field
     * directly.
     */
    public void setDelegate(@NonNull VoiceCatalogDelegate delegate) {
        m_delegate = delegate;
    }

    @Override
    public NavigationManager.Error setNavigationVoice(@NonNull VoiceSkin voiceSkin) {
        return m_delegate.setNavigationVoice(voiceSkin);
    }

    @Override
    public void setOnProgressEventListener(@Nullable VoiceCatalog.OnProgressListener onProgressListener) {
        m_delegate.setOnProgressEventListener(onProgressListener);
    }
}
