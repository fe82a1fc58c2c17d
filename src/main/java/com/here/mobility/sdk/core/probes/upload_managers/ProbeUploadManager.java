/*
 * Wires the probe database into two upload managers, one for location events and one for sensor
 * events, and exposes them through getters. Both are built from the same database helper and extra
 * creator, each with its own ProbeEventsUploader and the builder's default splitter, storage
 * checker and extra provider.
 */
package com.here.mobility.sdk.core.probes.upload_managers;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.probes.LocationEvent;
import com.here.mobility.sdk.core.probes.ProbeEventsMetadata;
import com.here.mobility.sdk.core.probes.ProbeSensorEvent;
import com.here.mobility.sdk.core.probes.db.ExtraCreator;
import com.here.mobility.sdk.core.probes.db.ProbeExtraRecord;
import com.here.mobility.sdk.core.probes.db.ProbeMetadataCreator;
import com.here.mobility.sdk.core.probes.db.ProbesDB;
import com.here.mobility.sdk.core.probes.db.RoomSupportSQLite;
import com.here.mobility.sdk.core.utils.UploadableItemManager;

public class ProbeUploadManager {
	@NonNull private UploadableItemManager<LocationEvent, ProbeEventsMetadata> locations;
	@NonNull private UploadableItemManager<ProbeSensorEvent, ProbeEventsMetadata> sensors;

	@NonNull
	public static ProbeUploadManager newInstance() {
		// The database is opened with the application context held by SdkInternal.
		RoomSupportSQLite dbHelper = ProbesDB.newInstance(SdkInternal.getInstance().getAppContext());
		ProbesDB db = (ProbesDB) dbHelper.db;
		// A single metadata creator over the probe extras DAO is shared by both managers that the
		// constructor builds.
		ProbeMetadataCreator probeExtraCreator = new ProbeMetadataCreator(db.probeExtrasDao());
		return new ProbeUploadManager(dbHelper, probeExtraCreator);
	}

	@VisibleForTesting
	ProbeUploadManager(
		@NonNull  RoomSupportSQLite<ProbesDB> dbHelper,
		ExtraCreator<ProbeEventsMetadata, ProbeExtraRecord> extraCreator
	) {

		ProbesDB db = dbHelper.db;
		// Each manager takes its DAO and converter from the matching event item on the database.
		locations = new DbUploadableItemManager.Builder<>(
			dbHelper, db.locationDbEventItem, extraCreator, new ProbeEventsUploader<>()
		).build();

		sensors = new DbUploadableItemManager.Builder<>(
			dbHelper, db.sensorDbEventItem, extraCreator, new ProbeEventsUploader<>()
		).build();
	}

	@NonNull
	public UploadableItemManager<LocationEvent, ProbeEventsMetadata> getLocationManager() {
		return locations;
	}

	@NonNull
	public UploadableItemManager<ProbeSensorEvent, ProbeEventsMetadata> getSensorManager() {
		return sensors;
	}
}
