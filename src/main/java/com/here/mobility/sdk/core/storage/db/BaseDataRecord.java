/*
 * Room entity that stores one serialized item as a byte payload, together with the row id of the
 * extra it was saved under. Its payload length is the size that batch splitting counts.
 */
package com.here.mobility.sdk.core.storage.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class BaseDataRecord {
    @PrimaryKey(autoGenerate = true)
    public long uid;

    public long extraId;

    @ColumnInfo(typeAffinity = ColumnInfo.BLOB)
    public final byte[] data;

    public BaseDataRecord(byte[] data, long extraId) {
        this.data = data;
        this.extraId = extraId;
    }

    public int getSize() {
        return data.length;
    }
}
