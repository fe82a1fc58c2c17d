package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Insert;

import java.util.List;

/**
 * Base dao for different extras
 * <p>
 * All Extras Dao will implement this contract to insert different extras
 * </p>
 */
public interface DbExtrasDao<T extends BaseDbExtra> {
    /**
     * Returns the generated row id, or null.
     */
    @Insert
    @Nullable
    Long insert(@NonNull final T entity);

    /**
     * These defaults throw, so each concrete DAO must override them with its own query.
     */
    @Nullable
    default T getLast() {
        throw new IllegalStateException("must be implemented");
    }

    @NonNull
    default List<T> getAll() {
        throw new IllegalStateException("must be implemented");
    }

    /**
     * Returns the number of rows removed; callers treat more than zero as deleted.
     */
    default int delete(final long extraId) {
        throw new IllegalStateException("must be implemented");
    }
}
