/*
 * Groups rows, in their original order, into consecutive batches whose summed payload sizes stay
 * within a configured byte limit. The limit is read on each call, and a single row larger than the
 * limit is logged and still uploaded in a batch of its own.
 */
package com.here.mobility.sdk.core.storage.db;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.core.CoreConfig;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.configuration.ConfigParam;
import com.here.mobility.sdk.core.log.Logs;

import java.util.ArrayList;
import java.util.List;

/** Divides a list of items into batches whose size is below the data size limit. */
public class DbItemsSplitter<DbEntity extends BaseDataRecord>
        implements IDbItemsSplitter<DbEntity> {

    @NonNull
    public static final Logs.TaggedAndScoped LOG =
            Logs.taggedAndScoped(DbItemsSplitter.class, true);

    /**
     * A configuration parameter rather than a fixed number, so a changed value applies from the
     * next split.
     */
    @NonNull
    public ConfigParam<Integer> maxBatchSize;

    @VisibleForTesting
    public DbItemsSplitter(@NonNull ConfigParam<Integer> maxBatchSize) {
        this.maxBatchSize = maxBatchSize;
    }

    @NonNull
    public static <DbEntity extends BaseDataRecord> IDbItemsSplitter<DbEntity> newInstance() {
        // Reads the limit parameter from the SDK's configuration manager, so the SDK instance must
        // be available.
        final ConfigParam<Integer> maxDbSizeBatchToUpload =
                SdkInternal.getInstance()
                        .getConfigurationManager()
                        .getParam(CoreConfig.MAX_DB_SIZE_BATCH_TO_UPLOAD);
        return new DbItemsSplitter<>(maxDbSizeBatchToUpload);
    }

    @NonNull
    @Override
    public List<List<DbEntity>> splitListToSize(@NonNull List<DbEntity> uploadEventEntities) {

        final List<List<DbEntity>> batches = new ArrayList<>();

        final int maxBatchSizeBytes = maxBatchSize.get().intValue();
        List<DbEntity> batch = new ArrayList<>();

        int size = 0;
        for (DbEntity item : uploadEventEntities) {
            final long itemSize = item.getSize();

            // The oversized item is still added: it closes the current non-empty batch, and the
            // next item closes its batch in turn, so it always travels alone.
            if (itemSize > maxBatchSizeBytes) {
                LOG.e("splitListToSize: a single item is larger then the maxBatchSizeBytes: "
                        + "itemSize: " + itemSize + " maxBatchSizeBytes: " + maxBatchSizeBytes);
            }

            // The isEmpty check keeps empty batches out. Example with a 1000-byte limit and sizes
            // 400, 500 and 200: the running total reaches 900, then 1100 exceeds the limit, so
            // [400, 500] is emitted and [200] starts a new batch.
            if (!batch.isEmpty() && size + itemSize > maxBatchSizeBytes) {
                batches.add(batch);
                batch = new ArrayList<>();
                size = 0;
            }
            size += itemSize;
            batch.add(item);
        }

        // Flushes the last open batch; an empty input yields an empty list.
        if (!batch.isEmpty()) {
            batches.add(batch);
        }
        return batches;
    }
}
