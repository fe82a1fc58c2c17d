/*
 * Pairs the DAO that stores one kind of upload event with the converter between in-memory items
 * and their database entities.
 */
package com.here.mobility.sdk.core.probes.db;

import com.here.mobility.sdk.core.utils.DbEventDataConverter;

public class DbEventItem<Item, DbEntity> {
    public final UploadEventDao<DbEntity> dao;
    public final DbEventDataConverter<Item, DbEntity> converter;


    public DbEventItem(final UploadEventDao<DbEntity> dao, final DbEventDataConverter<Item, DbEntity> converter) {
        this.dao = dao;
        this.converter = converter;
    }
}
