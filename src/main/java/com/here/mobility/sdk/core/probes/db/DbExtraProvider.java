package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Interface used as a contract between {@link DbExtraProviderImpl} and Data Collectors
 * <p>
 * This interface is used to provide a simple interface to add extras without
 * constraining Data collector implementations to work with specific extra types
 * </p>
 */
public interface DbExtraProvider<Extra> {
    /**
     * Returns the current session extra
     *
     * @param consumer Client who wants to use this extra
     * @return row id of the current extra, or {@code null} if there is none
     */
    @Nullable
    Long getCurrentExtraId(final String consumer);

    /**
     * Delete extra with given id
     * <p>
     * The extra will be deleted if no other client is using it and it's
     * not a part of the current session.
     * </p>
     *
     * @param extraId  id of the extra to be deleted
     * @param consumer name of the data collector which has consumed the extra
     * @return {@code true} if item was deleted
     */
    boolean delete(final long extraId, final String consumer);

    /**
     * Returns every stored extra with its row id. This reads the table directly, so rows still in
     * use are included too. An empty table gives an empty list.
     */
    @NonNull
    List<ExtraInfo<Extra>> getAll();
}
