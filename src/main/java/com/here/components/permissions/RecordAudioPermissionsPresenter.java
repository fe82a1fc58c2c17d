package com.here.components.permissions;

import androidx.annotation.NonNull;

import f.h.c.b.r;

/**
 * Batch presenter that always asks for the record audio permission set.
 */
public class RecordAudioPermissionsPresenter extends BatchPermissionsPresenter {

    public static final r<Permission> RECORD_AUDIO_PERMISSIONS =
            PermissionsHelper.RECORD_AUDIO_PERMISSIONS;

    /**
     * Constructor.
     *
     * @param permissionsHelper permission wrapper.
     */
    public RecordAudioPermissionsPresenter(@NonNull final PermissionsHelper permissionsHelper) {
        super(permissionsHelper);
    }

    @NonNull
    @Override
    public final r<Permission> getRequiredPermissions() {
        return RECORD_AUDIO_PERMISSIONS;
    }
}
