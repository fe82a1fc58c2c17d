/*
 * Uploader for probe events with probe metadata. Because uploadBatch returns true,
 * DbUploadableItemManager deletes every batch it passes here and then the extra of those batches.
 */
package com.here.mobility.sdk.core.probes.upload_managers;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.probes.ProbeCollectionEvent;
import com.here.mobility.sdk.core.probes.ProbeEventsMetadata;

import java.util.List;

public class ProbeEventsUploader <T extends ProbeCollectionEvent>
	implements EventItemsUploader<T, ProbeEventsMetadata> {

	@Override
	public boolean uploadBatch(
		@NonNull List<T> itemsToUpload,
		@NonNull ProbeEventsMetadata metadata
	) {
		// Nothing is sent; every batch is reported as uploaded.
		return true;
	}
}
