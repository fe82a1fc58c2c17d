/*
 * Converts between probe event metadata and its stored row form for a generic extras store, and
 * gives that store the DAO supplied at construction. New metadata is built only from the current
 * SDK user id, while stored rows are mapped field by field back into metadata.
 */
package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.Nullable;

import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.probes.ProbeEventsMetadata;

public class ProbeMetadataCreator implements ExtraCreator<ProbeEventsMetadata, ProbeExtraRecord> {
  private DbExtrasDao<ProbeExtraRecord> dao;

  public ProbeMetadataCreator(DbExtrasDao<ProbeExtraRecord> dao) {
    this.dao = dao;
  }

  @Nullable
  @Override
  public ProbeEventsMetadata createNewMetadata() {
    final String userId = SdkInternal.getInstance().getUserId();
    // With no known user id this returns null, so callers must allow for having no metadata yet.
    if (userId != null) {
      return ProbeEventsMetadata.create(userId);
    }
    return null;
  }

  @Override
  public ProbeEventsMetadata toExtra(ProbeExtraRecord dataExtra) {
    return ProbeEventsMetadata.create(dataExtra.userId, dataExtra.deviceId, dataExtra.sdkVersion,
        dataExtra.deviceManufacturer, dataExtra.deviceModel, dataExtra.osVersion);
  }

  @Override
  public ProbeExtraRecord fromExtra(ProbeEventsMetadata dataExtra) {
    return ProbeExtraRecord.toDbEntity(dataExtra);
  }

  @Override
  public DbExtrasDao<ProbeExtraRecord> getDao() {
    return dao;
  }
}
