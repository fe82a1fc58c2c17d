/*
 * Saves items into a database table after turning each into an entity tagged with the id of the
 * current extra record, and stops writing once the storage size checker reports its limit
 * exceeded. Every save goes through saveInternal, which reads the extra id and checks the limit,
 * then hands the id to a consumer that converts and inserts. When the limit is reached, nothing is
 * written and no exception is thrown; only a verbose log line is emitted. The nested Builder sets
 * up a default size checker and extra provider from the database and extra storage, and either can
 * be replaced before build().
 */
package com.here.mobility.sdk.core.storage.db;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.common.util.CollectionUtils;
import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.storage.IUploadableItemStorage;

import java.io.IOException;
import java.util.List;

/**
 * This class purpose is to handle the Uploadable Items saving to DB process
 *
 @param <Item>      the item class
 @param <DbEntity>  the DB entity class
 @param <Extra>     the extra class saved together with the item
 */
public class UploadableItemStorage<Item, DbEntity, Extra> implements IUploadableItemStorage<Item> {
    /**
     * One logger shared by every instance; this class writes only verbose messages through it.
     */
    @NonNull
    public static final Logs.TaggedAndScoped LOG = Logs.taggedAndScoped(UploadableItemStorage.class, true);

    @NonNull public final UploadEventDao<DbEntity> dao;
    @NonNull public final IDataConverter<Item, DbEntity> converter;
    @NonNull public final IExtraProvider<Extra> extraProvider;
    @NonNull public final IStorageSizeChecker dbStorageSizeChecker;

    public UploadableItemStorage(
            @NonNull final UploadEventDao<DbEntity> dao,
            @NonNull final IDataConverter<Item, DbEntity> converter,
            @NonNull final IExtraProvider<Extra> extraProvider,
            @NonNull final IStorageSizeChecker dbStorageSizeChecker) {
        this.dao = dao;
        this.converter = converter;
        this.extraProvider = extraProvider;
        this.dbStorageSizeChecker = dbStorageSizeChecker;
    }

    /**
     * Runs the consumer only while the limit is not exceeded. The limit is checked once, before
     * any insert, so a batch that starts below the limit is written in full even if it pushes the
     * size past it.
     */
    private void saveInternal(@NonNull final Functions.Consumer<Long> consumer) throws ExtraInitializationException {
        // The current extra id is resolved on every save
        final Long extraId = extraProvider.getCurrentExtraId();
        // The answer is stored once so both branches agree: a save that crosses the limit during
        // this call does not also log the refusal.
        final boolean storageLimitReached = dbStorageSizeChecker.isStorageLimitExceeded();

        if (!storageLimitReached) {
            consumer.accept(extraId);
        }

        if (storageLimitReached) {
            LOG.v("The Probe Collection state changed. Saving more data is not allowed. current length: " + dbStorageSizeChecker.getLength());
        }
    }

    @Override
    public long length() {
        // Delegates to the size checker, so the unit is whatever the checker measures, not the
        // dao's row count.
        return dbStorageSizeChecker.getLength();
    }

    @Override
    public void saveItem(@NonNull final Item item) throws IOException {
        saveInternal(extraId -> {
            // The boxed extra id is unboxed into the converter's long parameter, so a null id from
            // the provider would throw NullPointerException here.
            final DbEntity entity = converter.toDbEntity(item, extraId);
            dao.insert(entity);

            // Issues an extra COUNT query after every insert, used only for this log line.
            LOG.v("saving One item! NumberOfRows: " + dao.getNumberOfRows());
        });
    }

    @Override
    public void saveItems(@NonNull final List<Item> items) throws IOException {
        saveInternal(extraId -> {
            // Every item in the batch gets the same extra id, read once for the whole call. An
            // empty list produces an empty insert and logs "saving 0 items".
            final List<DbEntity> entities = CollectionUtils.mapToList(items, item -> converter.toDbEntity(item, extraId));
            // With ProbeDataDao_Impl the whole list is inserted in one transaction, so a failing
            // row rolls back the batch.
            dao.insertAll(entities);

            LOG.v("saving " + entities.size() + " items. NumberOfRows: " + dao.getNumberOfRows());
        });
    }

    /**
     * Starts with a size checker and extra provider derived from its constructor arguments; the
     * setters replace them before build().
     */
    public static class Builder<Item, DbEntity, Extra> {
        @NonNull public final UploadEventDao<DbEntity> dao;
        public final IDataConverter<Item, DbEntity> converter;
        @NonNull public IStorageSizeChecker dbStorageSizeChecker;
        @NonNull public IExtraProvider<Extra> extraProvider;

        public Builder(@NonNull final RoomSupportSQLite<?> roomSupportSQLite,
                       @NonNull final UploadEventDao<DbEntity> dao,
                       @NonNull final IDataConverter<Item, DbEntity> converter,
                       @NonNull final IExtraStorage<Extra> extraStorage) {
            this.dao = dao;
            this.converter = converter;

            // The default checker measures the same database that holds the dao's table.
            dbStorageSizeChecker = DbStorageSizeChecker.newInstance(roomSupportSQLite);
            extraProvider = ExtraProvider.newInstance(extraStorage);
        }

        /**
         * Returns the builder so calls can be chained before build().
         */
        public Builder<Item, DbEntity, Extra> setDbStorageChecker(@NonNull IStorageSizeChecker dbStorageSizeChecker) {
            this.dbStorageSizeChecker = dbStorageSizeChecker;
            return this;
        }

        /**
         * Replaces the provider built from the extra storage; it only affects storages built after
         * this call.
         */
        public void setExtraProvider(@NonNull ExtraProvider<Extra> extraProvider) {
            this.extraProvider = extraProvider;
        }

        /**
         * Each call creates a new storage sharing this builder's dao, converter, checker and
         * provider.
         */
        public UploadableItemStorage<Item, DbEntity, Extra> build() {
            return new UploadableItemStorage<>(dao, converter, extraProvider, dbStorageSizeChecker);
        }
    }
}
