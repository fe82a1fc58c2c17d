/*
 * Generic Room DAO contract for one uploadable entity type. Room generates insert and delete from
 * their annotations, while the query methods have defaults that throw IllegalStateException, so an
 * implementation must override each one its callers use.
 */
package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;
import androidx.room.Delete;
import androidx.room.Insert;

import java.util.Collection;
import java.util.List;

public interface UploadEventDao<DbEntity> {
	@Insert
	void insert(@NonNull DbEntity data);

	@Insert
	void insertAll(@NonNull Collection<DbEntity> batch);

	@Delete
	int delete(@NonNull List<DbEntity> data);

	default int getNumberOfRows() {
		throw new IllegalStateException(
			"This operation must be implemented in the specific dao");
	}

	@NonNull
	default List<DbEntity> getFirst(int numOfRows) {
		throw new IllegalStateException(
			"This operation must be implemented in the specific dao");
	}

	/**
	 * DbUploadableItemManager reads items through this for every extra, so its DAO has to override
	 * it.
	 */
	@NonNull
	default List<DbEntity> getItemsForExtraId(long extraId) {
		throw new IllegalStateException(
			"This operation must be implemented in the specific dao");
	}

	@NonNull
	default List<DbEntity> getAll() {
		throw new IllegalStateException(
			"This operation must be implemented in the specific dao");
	}
}
