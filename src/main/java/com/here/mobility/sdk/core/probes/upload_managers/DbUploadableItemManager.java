/*
 * Stores items in a Room table tagged with the current extra id, and later uploads them grouped by
 * extra. Saving asks the extra provider for the current id under this DAO's class name, checks the
 * storage limit, converts the items to entities and inserts them. Uploading loads every extra,
 * fetches its entities through the DAO, has the splitter cut them into batches, converts each
 * batch back to items and hands it to the uploader. A batch is deleted once it is uploaded, and an
 * extra only after all of its batches succeed. Builder supplies a default splitter, storage
 * checker and extra provider.
 */
package com.here.mobility.sdk.core.probes.upload_managers;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.room.RoomDatabase;

import com.here.mobility.sdk.common.util.CollectionUtils;
import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.common.util.Pair;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.probes.db.BaseDbExtra;
import com.here.mobility.sdk.core.probes.db.DbEventItem;
import com.here.mobility.sdk.core.probes.db.DbExtraProvider;
import com.here.mobility.sdk.core.probes.db.DbExtraProviderImpl;
import com.here.mobility.sdk.core.probes.db.DbRowCountEventSplitter;
import com.here.mobility.sdk.core.probes.db.DbStorageSizeChecker;
import com.here.mobility.sdk.core.probes.db.ExtraCreator;
import com.here.mobility.sdk.core.probes.db.ExtraInfo;
import com.here.mobility.sdk.core.probes.db.ExtraItems;
import com.here.mobility.sdk.core.probes.db.ExtraUploadBatches;
import com.here.mobility.sdk.core.probes.db.RoomSupportSQLite;
import com.here.mobility.sdk.core.probes.db.UploadEventDao;
import com.here.mobility.sdk.core.utils.DbEventDataConverter;
import com.here.mobility.sdk.core.utils.EventSizeSplitter;
import com.here.mobility.sdk.core.utils.StorageSizeChecker;
import com.here.mobility.sdk.core.utils.UploadableItemManager;

import java.util.ArrayList;
import java.util.List;

class DbUploadableItemManager<Item, DbEntity, Extra>
	implements UploadableItemManager<Item,Extra> {
	@NonNull private static final Logs.TaggedAndScoped LOG =
		Logs.taggedAndScoped(DbUploadableItemManager.class, true);

	@NonNull private UploadEventDao<DbEntity> dao;
	@NonNull private DbEventDataConverter<Item, DbEntity> converter;
	@NonNull private final DbExtraProvider<Extra> extraProvider;

	@NonNull private EventSizeSplitter splitter;
	@NonNull private StorageSizeChecker sizeChecker;
	@NonNull private EventItemsUploader<Item, Extra> uploader;

	public static class Builder<Item, DbEntity, Extra, DbExtra extends BaseDbExtra> {
		//required
		@NonNull private final UploadEventDao<DbEntity> dao;
		private DbEventDataConverter<Item, DbEntity> dbEventDataConverter;
		@NonNull private final EventItemsUploader<Item, Extra> uploader;
		@NonNull private DbStorageSizeChecker<? extends RoomDatabase> dbStorageSizeChecker;

		//Optional has defaults
		@NonNull private DbRowCountEventSplitter splitter;
		@NonNull private DbExtraProviderImpl<Extra, DbExtra> extraProvider;

		public Builder(
			@NonNull RoomSupportSQLite<?> dbHelper,
			@NonNull DbEventItem<Item, DbEntity> itemEntities,
			@NonNull ExtraCreator<Extra, DbExtra> extraCreator,
			@NonNull EventItemsUploader<Item, Extra> uploader
		) {
			this.dao = itemEntities.dao;
			this.dbEventDataConverter = itemEntities.converter;
			this.uploader = uploader;
			// The default storage checker measures the database behind dbHelper; build passes it
			// on as the manager's StorageSizeChecker.
			this.dbStorageSizeChecker = DbStorageSizeChecker.newInstance(dbHelper);
			this.splitter = DbRowCountEventSplitter.newInstance();
			// The default extra provider reads and deletes extras through the creator's own DAO.
			this.extraProvider = DbExtraProviderImpl.newInstance(extraCreator.getDao(), extraCreator);
		}

		public Builder<Item, DbEntity, Extra, DbExtra> setDbStorageChecker(
			@NonNull DbStorageSizeChecker<? extends RoomDatabase> config
		) {
			this.dbStorageSizeChecker = config;
			return this;
		}

		public Builder<Item, DbEntity, Extra, DbExtra> setSplitter(
			@NonNull DbRowCountEventSplitter splitter
		) {
			this.splitter = splitter;
			return this;
		}

		/**
		 * Unlike the other setters this returns nothing, so it cannot be chained.
		 */
		public void setExtraProvider(
			@NonNull DbExtraProviderImpl<Extra, DbExtra> extraProvider
		) {
			this.extraProvider = extraProvider;
		}

		public DbUploadableItemManager<Item, DbEntity, Extra> build() {
			return new DbUploadableItemManager<>(
			dao, dbEventDataConverter,	extraProvider, splitter, dbStorageSizeChecker, uploader);
		}
	}

	@VisibleForTesting
	DbUploadableItemManager(
		@NonNull UploadEventDao<DbEntity> dao,
		@NonNull DbEventDataConverter<Item, DbEntity> converter,
		@NonNull DbExtraProvider<Extra> extraProvider,
		@NonNull EventSizeSplitter splitter,
		@NonNull StorageSizeChecker sizeChecker,
		@NonNull EventItemsUploader<Item,Extra> uploader
	) {
		this.dao = dao;
		this.converter = converter;
		this.extraProvider = extraProvider;
		this.splitter = splitter;
		this.sizeChecker = sizeChecker;
		this.uploader = uploader;
	}

	/*
    Saves under the current extra id, unless there is none
    or the storage limit is exceeded.
    */
	@Override
	public void saveItem(@NonNull Item item) {
		saveInternal((currentExtraId) -> {
			DbEntity record = converter.toDbEntity(item, currentExtraId);
			dao.insert(record);
		});
	}

	@Override
	public void saveItems(@NonNull List<Item> items) {
		saveInternal((currentExtraId) -> {
			Functions.Function<Item, DbEntity> mapper = (i) -> converter.toDbEntity(i, currentExtraId);
			List<DbEntity> dbItems = CollectionUtils.mapToList(items, mapper);
			dao.insertAll(dbItems);
		});
	}

	/**
	 * A null current extra id ends the call with nothing saved and nothing logged. Otherwise the
	 * warning below is logged on every call, whether or not saving was allowed, with the checker's
	 * status appended.
	 */
	private void saveInternal(@NonNull Functions.Consumer<Long> saver) {
		Long currentExtraId = extraProvider.getCurrentExtraId(getDaoName());
		if (currentExtraId == null) {
			return;
		}

		boolean isAllowed = !sizeChecker.storageLimitExceeded();
		if (isAllowed) {
			saver.accept(currentExtraId);
		}
		LOG.w("The Probe Collection state changed. therefore saving more data is" +
					  (isAllowed ? "allowed" : "disallowed") + sizeChecker.getCurrentStatusDescription());
	}

	@Override
	public long length() {
		return sizeChecker.getLength();
	}

	/**
	 * Converts every stored item back for the caller without uploading or deleting anything.
	 */
	@NonNull
	@Override
	@Deprecated
	public List<Pair<List<Item>,Extra>> getAllToUpload() {
		return CollectionUtils.mapToList(getAllItems(),
										 (it) -> new Pair<>(
											 CollectionUtils.mapToList(it.items, (dbEntity) -> converter.fromDbEntity(dbEntity)),
											 it.extraInfo.extra
										 )
		);
	}

	@Override
	public boolean uploadAll() {
		List<ExtraItems<DbEntity,Extra>> allItems = getAllItems();

		// With no extras or no current extra, getAllItems is empty, and the call reports success
		// without touching the uploader.
		if (allItems.isEmpty()) {
			return true;
		}

		List<ExtraUploadBatches<DbEntity, Extra>> itemsToUpload =
			splitter.splitListToSize(allItems);

		boolean allUploaded = true;
		// Every extra is tried even after one fails, so one failing upload does not block the
		// rest; the result is false if any batch failed.
		for (ExtraUploadBatches<DbEntity, Extra> extraBatches : itemsToUpload) {
			if (!uploadAllBatchesForExtra(extraBatches)) {
				allUploaded = false;
			}
		}

		return allUploaded;
	}

	private boolean uploadAllBatchesForExtra(@NonNull ExtraUploadBatches<DbEntity, Extra> extraItems) {
		ExtraInfo<Extra> extraInfo = extraItems.extraInfo;
		boolean allUploaded = true;

		// A batch is deleted as soon as it uploads, so only failed batches stay for the next call.
		// For example, with batches A, B and C where B fails, the rows of A and C are deleted, B
		// stays, the extra row is kept and false is returned.
		for (List<DbEntity> batch : extraItems.batchItems) {
			List<Item> uploadItems = CollectionUtils.mapToList(batch, (dbEntity) -> converter.fromDbEntity(dbEntity));
			// An empty converted batch is skipped and does not count as a failure.
			if (uploadItems.isEmpty()) {
				continue;
			} else if (uploader.uploadBatch(uploadItems, extraInfo.extra)) {
				dao.delete(batch);
			} else {
				allUploaded = false;
			}
		}

		// The extra row is removed only when none of its batches failed, so rows left behind still
		// have their extra.
		if (allUploaded) {
			extraProvider.delete(extraInfo.rowId, getDaoName());
		}
		return allUploaded;
	}

	@NonNull
	private List<ExtraItems<DbEntity,Extra>> getAllItems() {
		// Without a current extra for this DAO nothing is returned, so stored items are not
		// uploaded until one exists.
		if (extraProvider.getCurrentExtraId(getDaoName()) == null) {
			return new ArrayList<>();
		}

		// Every extra from the provider is listed, each paired with this DAO's items for its row
		// id, so an extra without such items gives an empty item list.
		return CollectionUtils.mapToList(extraProvider.getAll(),
										 (extraInfo) -> new ExtraItems<>(dao.getItemsForExtraId(extraInfo.rowId), extraInfo)
		);
	}

	/**
	 * The DAO's runtime simple class name keys the extra provider; for example, a DAO of class
	 * SensorsDataDao_Impl gives "SensorsDataDao_Impl".
	 */
	private String getDaoName(){
		return dao.getClass().getSimpleName();
	}
}
