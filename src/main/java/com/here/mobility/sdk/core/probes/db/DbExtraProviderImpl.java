package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.util.CollectionUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stores extra types {@link Extra} in the SQLite database using Room.
 * <p>
 * Any given class which has to provide extra should use this class to simplify their db operations
 * </p>
 * <p>
 * This class can be used in following manner to add extra to the db tables:
 * <p>
 * + Define a POJO extending {@link BaseDbExtra}<br/>
 * + Implement a {@link ExtraCreator} with POJO and gives new data for extra
 * </p>
 *
 * @param <Extra>   Type of the extra data
 * @param <DbExtra> POJO extending {@link BaseDbExtra} to save extras in the database
 */
public class DbExtraProviderImpl<Extra, DbExtra extends BaseDbExtra> implements DbExtraProvider<Extra> {

    @NonNull
    private DbExtrasDao<DbExtra> dao;
    private final ExtraCreator<Extra, DbExtra> extraCreator;
    /**
     * Consumers that asked for the current extra and have not deleted yet; a set, so repeated
     * names count once.
     */
    private Set<String> consumers = new HashSet<>();
    /**
     * Static, so all provider instances serialize on this one lock, not only calls on the same
     * instance.
     */
    @NonNull
    private static final Object lastItemLock = new Object();

    // Cached last item, used to limit access to the database
    @Nullable
    private DbExtra lastItem;

    @VisibleForTesting
    DbExtraProviderImpl(@NonNull DbExtrasDao<DbExtra> dao, @NonNull ExtraCreator<Extra, DbExtra> extraCreator) {
        this.dao = dao;
        this.extraCreator = extraCreator;
    }

    public static <Extra, DbExtra extends BaseDbExtra> DbExtraProviderImpl<Extra, DbExtra> newInstance(
            @NonNull DbExtrasDao<DbExtra> dao, ExtraCreator<Extra, DbExtra> extraCreator) {
        return new DbExtraProviderImpl<>(dao, extraCreator);
    }

    @NonNull
    @Override
    public List<ExtraInfo<Extra>> getAll() {
        return CollectionUtils.mapToList(
                dao.getAll(), dbExtra -> new ExtraInfo<>(extraCreator.toExtra(dbExtra), dbExtra.uid));
    }

    @Nullable
    @Override
    public Long getCurrentExtraId(String consumer) {
        // Created outside the lock; null means there is no extra, and the consumer is then not
        // registered.
        final Extra newExtra = extraCreator.createNewMetadata();
        if (newExtra == null) {
            return null;
        }

        synchronized (lastItemLock) {
            consumers.add(consumer);

            // Loaded from the database only while the cache is empty, so after a restart the last
            // stored row can be reused instead of duplicated.
            if (lastItem == null) {
                lastItem = dao.getLast();
            }

            Extra lastExtra = lastItem != null ? extraCreator.toExtra(lastItem) : null;

            // Same as the last row, so its id is reused and nothing is inserted.
            if (extraCreator.equals(newExtra, lastExtra)) {
                return lastItem.uid;
            } else {

                final DbExtra entity = extraCreator.fromExtra(newExtra);
                final Long insertedId = dao.insert(entity);
                // A failed insert returns null and keeps the previously cached item.
                if (insertedId != null) {
                    lastItem = entity;
                    // The entity gets the generated row id, since it had none before the insert.
                    lastItem.uid = insertedId;
                }
                return insertedId;
            }
        }
    }

    @Override
    public boolean delete(long extraId, String consumer) {
        synchronized (lastItemLock) {
            consumers.remove(consumer);
            // Nothing is deleted while any consumer remains registered or while the row is the
            // cached current extra.
            if ((lastItem != null && lastItem.uid == extraId) || !consumers.isEmpty()) {
                return false;
            }

            return dao.delete(extraId) > 0;
        }
    }
}
