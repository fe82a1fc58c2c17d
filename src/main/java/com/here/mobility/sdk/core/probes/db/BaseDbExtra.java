package com.here.mobility.sdk.core.probes.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Subclasses inherit uid; DbExtraProviderImpl hands it out as the extra's id.
 */
@Entity
public abstract class BaseDbExtra {
    /**
     * Unique row id for each extra item
     * <p>
     * All extras tables must use this column for marking extras
     * </p>
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;
}
