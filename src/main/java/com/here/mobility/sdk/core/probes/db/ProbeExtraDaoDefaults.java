package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.Nullable;
import androidx.room.Query;

/** Static form of {@link ProbeExtraDao#getLast()} typed as the base extra. */
public final class ProbeExtraDaoDefaults {

  /**
   * @return the last extra record
   */
  @Nullable
  @Query("SELECT * FROM probe_extras ORDER BY uid DESC LIMIT 1")
  public static BaseDbExtra getLast(ProbeExtraDao dao) {
    // Widens the result to BaseDbExtra and returns null when probe_extras has no rows.
    return dao.getLast();
  }
}
