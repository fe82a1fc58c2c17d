/*
 * Groups one extra's stored data rows with that extra's info, the unit that DbItemUploader uploads
 * and then cleans up.
 */
package com.here.mobility.sdk.core.storage.db;

import androidx.annotation.NonNull;

import java.util.List;

public class ExtraItems<DbEntity, Extra> {
    @NonNull
    public List<DbEntity> items;
    @NonNull public ExtraInfo<Extra> extraInfo;

    public ExtraItems(@NonNull List<DbEntity> items, @NonNull ExtraInfo<Extra> extraInfo) {
        this.items = items;
        this.extraInfo = extraInfo;
    }
}
