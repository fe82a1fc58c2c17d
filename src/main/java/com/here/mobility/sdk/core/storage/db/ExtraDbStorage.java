/*
 * Adapts a Room ExtrasDao to IExtraStorage by converting between extras and their entity rows
 * through IExtraConvertorAndFactory. Each row's uid is carried as ExtraInfo.rowId, the id that
 * data records reference.
 */
package com.here.mobility.sdk.core.storage.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.util.CollectionUtils;

import java.util.List;

public class ExtraDbStorage<Extra, ExtraDbEntity extends BaseExtraRecord>
        implements IExtraStorage<Extra> {

    @NonNull
    public final ExtrasDao<ExtraDbEntity> dao;
    @NonNull public final IExtraConvertorAndFactory<Extra, ExtraDbEntity> extraConvertorAndFactory;

    public ExtraDbStorage(
            @NonNull ExtrasDao<ExtraDbEntity> dao,
            @NonNull IExtraConvertorAndFactory<Extra, ExtraDbEntity> extraConvertorAndFactory) {
        this.dao = dao;
        this.extraConvertorAndFactory = extraConvertorAndFactory;
    }

    @Override
    @NonNull
    public List<ExtraInfo<Extra>> getAllExtras() {
        List<ExtraDbEntity> all = dao.getAll();
        // Keeps the DAO's order; each entity is converted and paired with its own uid.
        return CollectionUtils.mapToList(all, e -> new ExtraInfo<>(extraConvertorAndFactory.toExtra(e), e.uid));
    }

    @Override
    @Nullable
    public ExtraInfo<Extra> getLast() {
        final ExtraDbEntity last = dao.getLast();
        // Null when the table has no rows; ExtraProvider then inserts the first extra.
        if (last != null) {
            return new ExtraInfo<>(extraConvertorAndFactory.toExtra(last), last.uid);
        }
        return null;
    }

    @Override
    @NonNull
    public Extra createNewExtra() throws ExtraInitializationException {
        // Only builds the extra. Nothing is stored until insert is called.
        return extraConvertorAndFactory.createNewExtra();
    }

    @Override
    public long insert(@NonNull Extra newExtra) {
        final ExtraDbEntity extraDbEntity = extraConvertorAndFactory.fromExtra(newExtra);
        // Returns the row id generated by Room's insert, which becomes the extraId of records
        // saved under this extra.
        return dao.insert(extraDbEntity);
    }

    @Override
    public int delete(long rowId) {
        // Returns how many rows were removed; 0 means no row had that id.
        return dao.delete(rowId);
    }

    @Override
    public boolean equals(@NonNull Extra newExtra, @Nullable Extra other) {
        // Equality is decided by the convertor, not Object.equals, so a freshly built extra can
        // match one read back from storage.
        return extraConvertorAndFactory.equals(newExtra, other);
    }
}
