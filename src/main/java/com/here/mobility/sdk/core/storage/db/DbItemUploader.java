/*
 * Uploads every stored record right away, grouped by the extra it was saved with. getAllItems
 * pairs each extra from the extra provider with that extra's rows from the DAO. uploadAll then
 * splits each group into size-limited batches, converts each batch to items and sends it with the
 * group's extra, deleting the rows only after the send returns. When a group is finished, its
 * extra row is offered for deletion, and the provider refuses while that extra is the current one.
 * getAllToUpload builds the same grouping as converted items without changing storage.
 */
package com.here.mobility.sdk.core.storage.db;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.common.util.CollectionUtils;
import com.here.mobility.sdk.common.util.Pair;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.net.ResponseException;
import com.here.mobility.sdk.core.storage.IUploadableItemUploader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link IUploadableItemUploader} to upload all items from the storage
 * area of data recorder to the server immediately and bypassing the scheduler.
 */
public class DbItemUploader<Item, DbEntity extends BaseDataRecord, Extra>
        implements IUploadableItemUploader<Item, Extra> {

    @NonNull
    public static final Logs.TaggedAndScoped LOG =
            Logs.taggedAndScoped(DbItemUploader.class, true);

    @NonNull public final UploadEventDao<DbEntity> dao;
    @NonNull public final IDbItemsSplitter<DbEntity> splitter;
    @NonNull public final IItemsUploader<Item, Extra> uploader;
    @NonNull public final IDataConverter<Item, DbEntity> converter;
    @NonNull public final IExtraProvider<Extra> extraProvider;

    public DbItemUploader(
            @NonNull UploadEventDao<DbEntity> dao,
            @NonNull IDataConverter<Item, DbEntity> converter,
            @NonNull IExtraProvider<Extra> extraProvider,
            @NonNull IItemsUploader<Item, Extra> uploader,
            @NonNull IDbItemsSplitter<DbEntity> splitter) {
        this.dao = dao;
        this.converter = converter;
        this.extraProvider = extraProvider;
        this.uploader = uploader;
        this.splitter = splitter;
    }

    /**
     * Entities that fail conversion are logged and left out, so the result can be shorter than the
     * input or empty; the caller still holds the original entity list.
     */
    private ArrayList<Item> convertEntitiesToItems(List<DbEntity> dbEntities) {
        final ArrayList<Item> list = new ArrayList<>();
        for (DbEntity dbEntity : dbEntities) {
            try {
                Item probePoint = converter.fromDbEntity(dbEntity);
                list.add(probePoint);

            } catch (IOException e) {
                LOG.e("could not create Item from dbEntity ", e);
            }
        }
        return list;
    }

    @NonNull
    private List<ExtraItems<DbEntity, Extra>> getAllItems() {
        // Runs one DAO query per extra. An extra with no rows still yields an entry with an empty
        // list, which uploadAll passes on to the splitter and the extra deletion.
        List<ExtraInfo<Extra>> allExtras = extraProvider.getAll();
        return CollectionUtils.mapToList(allExtras, i -> new ExtraItems<>(dao.getItemsForExtraId(i.rowId), i));
    }

    /** Returns all saved items information */
    @Override
    @NonNull
    public List<Pair<List<Item>, Extra>> getAllToUpload() {
        // Nothing is deleted here, so a later uploadAll sends the same data again. Rows that fail
        // conversion are missing from the returned lists.
        return CollectionUtils.mapToList(getAllItems(), d -> new Pair<>(convertEntitiesToItems(d.items), d.extraInfo.extra));
    }

    /** Tries to upload all items immediately in order they were saved */
    @Override
    public void uploadAll() throws ResponseException {
        final List<ExtraItems<DbEntity, Extra>> allItems = getAllItems();
        // With no extras there is nothing to upload and no extra to delete.
        if (allItems.isEmpty()) return;

        for (ExtraItems<DbEntity, Extra> extraItems : allItems) {
            final ExtraInfo<Extra> extraInfo = extraItems.extraInfo;
            // Example: with a 1000-byte limit and rows of 600, 300 and 500 bytes, the splitter
            // returns [600, 300] and [500], which leads to two uploadBatch calls. A
            // ResponseException stops the whole loop: batches already sent are deleted, while the
            // current batch and every later one stay stored, and this extra is not offered for
            // deletion.
            for (List<DbEntity> dbEntityList : splitter.splitListToSize(extraItems.items)) {
                final ArrayList<Item> items = convertEntitiesToItems(dbEntityList);
                // When every entity in a batch fails conversion, the batch is skipped and its rows
                // stay. In a partly converted batch, the whole entity list is deleted after the
                // upload, including the rows that failed conversion.
                if (items.isEmpty()) continue;
                // waits till the request is done; any error is thrown to the caller
                uploader.uploadBatch(items, extraInfo.extra);
                // delete only in case of success
                dao.delete(dbEntityList);
            }
            // Reached after each extra's batches, whether or not any batch was skipped. The
            // provider returns false and keeps the row while it is the current extra.
            extraProvider.deleteIfNotNeeded(extraInfo.rowId);
        }
    }

    /** Builder for {@link DbItemUploader} */
    public static class Builder<
            Item, DbEntity extends BaseDataRecord, Extra, DbExtra extends BaseExtraRecord> {

        public final IDataConverter<Item, DbEntity> dataConverter;
        @NonNull public final UploadEventDao<DbEntity> dao;
        @NonNull public IDbItemsSplitter<DbEntity> splitter;
        @NonNull public final IItemsUploader<Item, Extra> uploader;
        @NonNull public IExtraProvider<Extra> extraProvider;

        /**
         * Defaults the splitter to the configuration-driven DbItemsSplitter and wraps extraStorage
         * in a new ExtraProvider. Either can be replaced before build.
         */
        public Builder(
                @NonNull UploadEventDao<DbEntity> dao,
                @NonNull IDataConverter<Item, DbEntity> dataConverter,
                @NonNull IItemsUploader<Item, Extra> uploader,
                @NonNull IExtraStorage<Extra> extraStorage) {

            this.dao = dao;
            this.dataConverter = dataConverter;
            this.uploader = uploader;
            this.splitter = DbItemsSplitter.newInstance();

            this.extraProvider = ExtraProvider.newInstance(extraStorage);
        }

        public Builder<Item, DbEntity, Extra, DbExtra> setSplitter(
                @NonNull IDbItemsSplitter<DbEntity> splitter) {
            this.splitter = splitter;
            return this;
        }

        /**
         * Returns void, unlike setSplitter, so it cannot be chained.
         */
        public void setExtraProvider(@NonNull IExtraProvider<Extra> extraProvider) {
            this.extraProvider = extraProvider;
        }

        /**
         * Each call creates a new uploader from the builder's current fields. Uploaders built by
         * the same builder share the same DAO, converter and uploader instances.
         */
        public DbItemUploader<Item, DbEntity, Extra> build() {
            return new DbItemUploader<>(
                    dao, dataConverter, extraProvider, uploader, splitter);
        }
    }
}
