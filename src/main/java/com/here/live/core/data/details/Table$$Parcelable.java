/*
 * Carries a Table across Android Parcels. writeToParcel emits a presence marker and then the four
 * fields. The Parcel constructor, reached through CREATOR, reads them back in the same order and
 * rebuilds the Table through its validating constructor.
 */
package com.here.live.core.data.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import org.parceler.ParcelWrapper;

public class Table$$Parcelable implements Parcelable, ParcelWrapper<Table> {
    private Table table;

    public Table$$Parcelable(Table table) {
        this.table = table;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void writeToParcel(Parcel parcel, int flags) {
        if (table == null) {
            // The marker -1 encodes null; the reader treats any other int as a present Table.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTable(table, parcel, flags);
        }
    }

    private void writeTable(Table table, Parcel parcel, int i) {
        parcel.writeString(table.label);
        // The lists go through Java serialization, so their elements must stay serializable.
        parcel.writeSerializable(table.columns);
        parcel.writeSerializable(table.rows);
        parcel.writeString(table.source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to recreate wrappers from a Parcel.
     */
    public static final Creator<Table$$Parcelable> CREATOR = new TableParcelCreator();

    public Table$$Parcelable(Parcel parcel) {
        if (parcel.readInt() == -1) {
            table = null;
        } else {
            table = readTable(parcel);
        }
    }

    @SuppressWarnings({"unchecked"})
    private Table readTable(Parcel parcel) {
        Table table;
        // Java evaluates arguments left to right, so the reads happen in write order: label,
        // columns, rows, source. Reordering either side misaligns the fields.
        return table = new Table(parcel.readString(), (ImmutableList<String>)
                parcel.readSerializable(), (ImmutableList<ImmutableList<String>>)parcel.readSerializable(),
                parcel.readString());
    }

    @Override
    public Table getParcel() {
        return table;
    }

    private static final class TableParcelCreator implements Creator<Table$$Parcelable> {
        @Override
        public final Table$$Parcelable createFromParcel(Parcel parcel) {
            return new Table$$Parcelable(parcel);
        }

        @Override
        public final Table$$Parcelable[] newArray(int i) {
            return new Table$$Parcelable[i];
        }
    }
}
