/*
 * Splits each extra's rows into upload batches of at most a configured number of rows. Each list
 * of batches is kept together with its extra's info, in the input order.
 */
package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.core.CoreConfig;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.configuration.ConfigParam;
import com.here.mobility.sdk.core.utils.EventSizeSplitter;

import java.util.ArrayList;
import java.util.List;

public class DbRowCountEventSplitter implements EventSizeSplitter {

    /**
     * Read once at the start of each split, so a configuration change applies from the next split
     * onward.
     */
    @NonNull
    private ConfigParam<Integer> maxRowsAllowed;

    public static DbRowCountEventSplitter newInstance() {
        final ConfigParam<Integer> maxRowsParam = SdkInternal.getInstance().getConfigurationManager().getParam(
                CoreConfig.MAX_DB_ROWS_TO_UPLOAD);
        return new DbRowCountEventSplitter(maxRowsParam);
    }

    @VisibleForTesting
    DbRowCountEventSplitter(@NonNull ConfigParam<Integer> maxRowsAllowed) {
        this.maxRowsAllowed = maxRowsAllowed;
    }

    @NonNull
    @Override
    public <DbEntity, Extra> List<ExtraUploadBatches<DbEntity, Extra>> splitListToSize(
            @NonNull List<ExtraItems<DbEntity, Extra>> listOfExtraItems) {
        final List<ExtraUploadBatches<DbEntity, Extra>> extraUploadBatches = new ArrayList<>();
        final int maxAllowedRows = maxRowsAllowed.get();
        for (final ExtraItems<DbEntity, Extra> extraItems : listOfExtraItems) {
            final ExtraInfo<Extra> extraInfo = extraItems.extraInfo;
            final List<List<DbEntity>> splitChunks = new ArrayList<>();
            final List<DbEntity> dbEntityList = extraItems.items;
            // With 5 rows and a limit of 2, the start indices are 0, 2 and 4, giving chunks [0,2),
            // [2,4) and [4,5) of sizes 2, 2 and 1.
            for (int listStartIndex = 0; listStartIndex < dbEntityList.size();
                 listStartIndex += maxAllowedRows) {
                // subList returns views backed by the input list, so that list must not be
                // structurally changed while the batches are in use.
                final List<DbEntity> chunk = dbEntityList.subList(listStartIndex,
                        Math.min(dbEntityList.size(), listStartIndex + maxAllowedRows));
                splitChunks.add(chunk);
            }
            // An extra with no rows still gets an entry, holding an empty list of batches.
            extraUploadBatches.add(new ExtraUploadBatches<>(splitChunks, extraInfo));
        }

        return extraUploadBatches;
    }
}
