/*
 * Stand-in for the map SDK's voice catalogue (outside code that can't be had): a small list of
 * voices that "download" (install) at once; installed voices are kept in the engine's disk cache
 * folder, one empty file per voice, so that they stay installed across runs.
 */
package com.here.android.mpa.guidance;

import android.os.Handler;
import android.os.Looper;

import com.here.android.mpa.internal.Extras;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VoiceCatalog {
    public enum Error {
        NONE, UNKNOWN, NOT_ENOUGH_DISK_SPACE, INVALID_PARAMETERS, BUSY
    }

    public interface OnDownloadDoneListener {
        void onDownloadDone(Error error);
    }

    public interface OnProgressListener {
        void onProgress(int percent);
    }

    /** The voices of the catalogue. */
    private static final List<VoicePackage> CATALOG = Arrays.asList(
            new VoicePackage(1001, "English (US) - Female", "en-US", "ENG", "English (US)", VoicePackage.Gender.FEMALE, true, 120_000),
            new VoicePackage(1002, "English (UK) - Male", "en-GB", "ENG", "English (UK)", VoicePackage.Gender.MALE, false, 4_500_000),
            new VoicePackage(1003, "Deutsch - Female", "de-DE", "GER", "Deutsch", VoicePackage.Gender.FEMALE, true, 110_000),
            new VoicePackage(1004, "Francais - Male", "fr-FR", "FRE", "Francais", VoicePackage.Gender.MALE, false, 4_200_000));

    private static final VoiceCatalog INSTANCE = new VoiceCatalog();

    private final Handler m_handler = new Handler(Looper.getMainLooper());
    private OnProgressListener m_progressListener;
    private boolean m_catalogDownloaded;

    public static VoiceCatalog getInstance() {
        return INSTANCE;
    }

    private static File folder() {
        return new File(Extras.MapSettings.getVoiceCachePath());
    }

    private static File file(long id) {
        return new File(folder(), id + ".voice");
    }

    public boolean downloadCatalog(OnDownloadDoneListener listener) {
        m_catalogDownloaded = true;
        done(listener, Error.NONE);
        return true;
    }

    public boolean isLocalCatalogAvailable() {
        return m_catalogDownloaded;
    }

    public List<VoicePackage> getCatalogList() {
        return m_catalogDownloaded ? new ArrayList<>(CATALOG) : new ArrayList<>();
    }

    /** Installs a voice of the catalogue; false if the id is not in it. */
    public boolean downloadVoice(long id, OnDownloadDoneListener listener) {
        VoicePackage voice = find(id);
        if (voice == null) {
            return false;
        }
        Error error = Error.NONE;
        try {
            if (!folder().isDirectory() && !folder().mkdirs() || !file(id).exists() && !file(id).createNewFile()) {
                error = Error.UNKNOWN;
            }
        } catch (IOException e) {
            error = Error.UNKNOWN;
        }
        if (m_progressListener != null && error == Error.NONE) {
            OnProgressListener progress = m_progressListener;
            m_handler.post(() -> progress.onProgress(100));
        }
        done(listener, error);
        return true;
    }

    public boolean deleteVoiceSkin(long id) {
        return file(id).delete();
    }

    public boolean isLocalVoiceSkin(long id) {
        return find(id) != null && file(id).exists();
    }

    public VoiceSkin getLocalVoiceSkin(long id) {
        return isLocalVoiceSkin(id) ? new VoiceSkin(find(id)) : null;
    }

    public List<VoiceSkin> getLocalVoiceSkins() {
        List<VoiceSkin> skins = new ArrayList<>();
        for (VoicePackage voice : CATALOG) {
            if (file(voice.getId()).exists()) {
                skins.add(new VoiceSkin(voice));
            }
        }
        return skins;
    }

    /** The installed voices are read from disk on each call: nothing to refresh. */
    public void refreshVoiceSkins() {
    }

    /** Downloads finish at once: nothing to cancel. */
    public void cancel() {
    }

    public void setOnProgressEventListener(OnProgressListener listener) {
        m_progressListener = listener;
    }

    private static VoicePackage find(long id) {
        for (VoicePackage voice : CATALOG) {
            if (voice.getId() == id) {
                return voice;
            }
        }
        return null;
    }

    private void done(OnDownloadDoneListener listener, Error error) {
        if (listener != null) {
            m_handler.post(() -> listener.onDownloadDone(error));
        }
    }
}
