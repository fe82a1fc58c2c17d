/*
 * Presenter whose required permission set is fixed to the record-audio list from
 * PermissionsHelper, with the request flow taken from BatchPermissionsPresenter.
 */
package com.here.components.permissions;

import androidx.annotation.NonNull;

import com.google.common.collect.ImmutableList;

public class RecordAudioPermissionsPresenter extends BatchPermissionsPresenter {

    public static final ImmutableList<Permission> RECORD_AUDIO_PERMISSIONS =
            PermissionsHelper.RECORD_AUDIO_PERMISSIONS;

    /**
     * Constructor.
     *
     * @param permissionsHelper permission wrapper.
     */
    public RecordAudioPermissionsPresenter(@NonNull final PermissionsHelper permissionsHelper) {
        super(permissionsHelper);
    }

    /**
     * Final so that subclasses cannot change the set this presenter requests.
     */
    @NonNull
    @Override
    public final ImmutableList<Permission> getRequiredPermissions() {
        return RECORD_AUDIO_PERMISSIONS;
    }
}
