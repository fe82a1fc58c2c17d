/*
 * Adapts probe collection events to the generic database storage and uploader. Each event is
 * encoded into a protobuf ProbeEvent before it is saved, while uploading is handed entirely to an
 * uploader. newInstance wires both sides to one ProbesDB, one ProbeDataDao, one converter and one
 * ExtraDbStorage. Because of this, rows written by the storage carry extra ids that the uploader
 * resolves against the same extras table. Length is taken from the storage's size checker.
 */
package com.here.mobility.sdk.core.storage.probe;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.util.CollectionUtils;
import com.here.mobility.sdk.common.util.Pair;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.net.ResponseException;
import com.here.mobility.sdk.core.probes.DlEventV2Protocol;
import com.here.mobility.sdk.core.probes.ProbeCollectionEvent;
import com.here.mobility.sdk.core.probes.ProbeEventsMetadata;
import com.here.mobility.sdk.core.storage.IUploadableItemUploader;
import com.here.mobility.sdk.core.storage.db.DbItemUploader;
import com.here.mobility.sdk.core.storage.db.ExtraDbStorage;
import com.here.mobility.sdk.core.storage.db.RoomSupportSQLite;
import com.here.mobility.sdk.core.storage.db.UploadableItemStorage;
import com.here.mobility.sdk.core.storage.probe.db.ProbeDataConverter;
import com.here.mobility.sdk.core.storage.probe.db.ProbeDataDao;
import com.here.mobility.sdk.core.storage.probe.db.ProbeDataRecord;
import com.here.mobility.sdk.core.storage.probe.db.ProbeExtraDao;
import com.here.mobility.sdk.core.storage.probe.db.ProbeExtraRecord;
import com.here.mobility.sdk.core.storage.probe.db.ProbeItemUploader;
import com.here.mobility.sdk.core.storage.probe.db.ProbeMetadataConvertorAndFactory;
import com.here.mobility.sdk.core.storage.probe.db.ProbesDB;
import com.here.mobility.sdk.core.utils.UploadableItemManager;
import com.here.mobility.sdk.probes.v2.ProbeEvent;

import java.io.IOException;
import java.util.List;

public class ProbeUploadableItemManager implements UploadableItemManager<ProbeCollectionEvent, ProbeEventsMetadata> {
    /**
     * Writes ProbeDataRecord rows whose extraId points at a ProbeEventsMetadata record.
     */
    @NonNull public final UploadableItemStorage<ProbeEvent, ProbeDataRecord, ProbeEventsMetadata> storage;
    /**
     * Reads stored rows back through the same dao and extra storage that newInstance gives the
     * storage.
     */
    @NonNull public final IUploadableItemUploader<ProbeEvent, ProbeEventsMetadata> uploadableItemUploader;

    /**
     * Lets tests inject fakes; production code goes through newInstance.
     */
    @VisibleForTesting
    public ProbeUploadableItemManager(@NonNull final UploadableItemStorage<ProbeEvent, ProbeDataRecord, ProbeEventsMetadata> storage,
                                      @NonNull final IUploadableItemUploader<ProbeEvent, ProbeEventsMetadata> uploadableItemUploader) {
        this.storage = storage;
        this.uploadableItemUploader = uploadableItemUploader;
    }

    @NonNull
    public static ProbeUploadableItemManager newInstance() {
        // The SDK singleton is used only for the application context needed to open the database.
        final SdkInternal sdkInternal = SdkInternal.getInstance();

        // This same wrapper is passed to the storage builder, whose default size checker measures
        // it.
        final RoomSupportSQLite<ProbesDB> roomSupportSQLite = ProbesDB.newInstance(sdkInternal.getAppContext());
        final ProbeMetadataConvertorAndFactory probeMetadataConvertorAndFactory = new ProbeMetadataConvertorAndFactory();

        final ProbeItemUploader probeDataUploader = new ProbeItemUploader();
        final ProbesDB probesDB = roomSupportSQLite.db;
        final ProbeDataDao dao = probesDB.probeDataDao();
        final ProbeDataConverter probeDataConverter = new ProbeDataConverter();
        final ProbeExtraDao probeExtraDao = probesDB.probeExtrasDao();
        // A single extra storage instance is shared by the writer and the uploader, so both see
        // the same current extra id and extras rows.
        final ExtraDbStorage<ProbeEventsMetadata, ProbeEventsMetadata, ProbeExtraRecord, ProbeExtraRecord> extraDbStorage = new ExtraDbStorage<>(
                probeExtraDao,
                probeMetadataConvertorAndFactory);

        // No setter is called, so the storage keeps the builder's default size checker and extra
        // provider.
        final UploadableItemStorage.Builder<ProbeEvent, ProbeDataRecord, ProbeEventsMetadata> builder = new UploadableItemStorage.Builder<>(
                roomSupportSQLite,
                dao,
                probeDataConverter,
                extraDbStorage);

        final DbItemUploader.Builder<ProbeEvent, ProbeDataRecord, ProbeEventsMetadata, ProbeExtraRecord, ProbeExtraRecord> uploaderBuilder = new DbItemUploader.Builder<>(
                dao,
                probeDataConverter,
                probeDataUploader,
                extraDbStorage);

        return new ProbeUploadableItemManager(builder.build(), uploaderBuilder.build());
    }

    @Override
    public long length() {
        return storage.length();
    }

    @Override
    @NonNull
    public List<Pair<List<ProbeCollectionEvent>, ProbeEventsMetadata>> getAllToUpload() throws IOException {
        // unsupported
        return null;
    }

    @Override
    public void saveItem(@NonNull ProbeCollectionEvent probeCollectionEvent) throws IOException {
        // Encoding happens before the storage call, so the storage only ever receives ProbeEvent
        // protobufs.
        final ProbeEvent probeEvent = DlEventV2Protocol.encodeProbeEvent(probeCollectionEvent);
        storage.saveItem(probeEvent);
    }

    @Override
    public void saveItems(@NonNull List<ProbeCollectionEvent> probeCollectionEvents) throws IOException {
        // The whole list is encoded first and then saved as one batch, with one extra id and one
        // limit check.
        final List<ProbeEvent> probeEvents = CollectionUtils.mapToList(probeCollectionEvents, DlEventV2Protocol::encodeProbeEvent);
        storage.saveItems(probeEvents);
    }

    @Override
    public void uploadAll() throws ResponseException {
        // Uploading bypasses storage and reads directly from the dao and extra storage given to
        // the uploader builder.
        uploadableItemUploader.uploadAll();
    }
}
