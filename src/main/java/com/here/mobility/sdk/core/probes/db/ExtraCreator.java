package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Defines methods to create and add extras using {@link DbExtraProviderImpl}
 * <p>
 * Every {@link DbExtraProviderImpl} requires implementation of this interface with corresponding
 * extra and DbExtra class {@link BaseDbExtra}
 * </p>
 */
public interface ExtraCreator<Extra, DbExtra extends BaseDbExtra> {
    /**
     * Create new extra and get added to the corresponding db row
     *
     * @return new extra
     */
    @Nullable
    Extra createNewMetadata();

    /**
     * toExtra and fromExtra must round-trip. Otherwise the comparison with the last row fails and
     * every call inserts a new row.
     */
    Extra toExtra(DbExtra extra);

    DbExtra fromExtra(Extra extra);

    DbExtrasDao<DbExtra> getDao();

    /**
     * @param newExtra Extra currently being added
     * @param oldExtra Last extra added to the database
     * @return {@code true} if both extras are equal and no new extra has to be added
     */
    default boolean equals(@NonNull final Extra newExtra, @Nullable final Extra oldExtra) {
        // Relies on Extra.equals. A type without value equality would add a row on every call.
        return oldExtra != null && oldExtra.equals(newExtra);
    }
}
