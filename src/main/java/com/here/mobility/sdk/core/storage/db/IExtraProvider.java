/*
 * Supplies the current extra's row id for new records, lists all stored extras, and deletes an
 * extra only when it is not the current one.
 */
package com.here.mobility.sdk.core.storage.db;

import androidx.annotation.NonNull;

import java.util.List;

public interface IExtraProvider<Extra> {
    @NonNull
    List<ExtraInfo<Extra>> getAll();

    boolean deleteIfNotNeeded(long rowId);

    @NonNull
    long getCurrentExtraId() throws ExtraInitializationException;
}
