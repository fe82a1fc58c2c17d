/*
 * Wraps a StructuredAddress so it can be written to and rebuilt from an Android Parcel.
 * writeToParcel emits a presence int (-1 for null, 1 otherwise) and then the eight address
 * strings. The Parcel constructor, reached through CREATOR, reads the marker and, when an address
 * was present, reads the strings back in the same order into the public constructor. getParcel
 * hands back the wrapped address.
 */
package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class StructuredAddress$$Parcelable
    implements Parcelable, ParcelWrapper<StructuredAddress>
{

    private StructuredAddress structuredAddress$$0;
    /**
     * Android finds this field by name when unparceling, so it must stay public, static and named
     * CREATOR.
     */
    public static final StructuredAddress$$Parcelable.StructuredAddressParcelCreator CREATOR = new StructuredAddress$$Parcelable.StructuredAddressParcelCreator();

    public StructuredAddress$$Parcelable(StructuredAddress structuredAddress)
    {
        this.structuredAddress$$0 = structuredAddress;
    }

    public StructuredAddress$$Parcelable(Parcel parcel) {
        // A -1 marker means a null address was written and no strings follow it.
        this.structuredAddress$$0 = ((parcel.readInt() == -1)?null:this.readStructuredAddress(parcel));
    }

    private StructuredAddress readStructuredAddress(Parcel parcel) {
        StructuredAddress structuredAddress;
        // Reads must follow the exact write order in writeStructuredAddress, because the strings
        // carry no field names; swapping two lines on only one side would silently swap those
        // fields, for example city and state.
        String _street = parcel.readString();
        String _houseNumber = parcel.readString();
        String _city = parcel.readString();
        String _state = parcel.readString();
        String _country = parcel.readString();
        String _postalCode = parcel.readString();
        String _stateCode = parcel.readString();
        String _countryCode = parcel.readString();
        structuredAddress = new StructuredAddress(_street, _houseNumber, _city, _state, _country, _postalCode, _stateCode, _countryCode);
        return structuredAddress;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.structuredAddress$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeStructuredAddress(this.structuredAddress$$0, parcel, flags);
        }
    }

    private void writeStructuredAddress(StructuredAddress structuredAddress, Parcel parcel, int flags) {
        // Null fields are written as null strings and read back as null, so a partly filled
        // address round-trips unchanged.
        parcel.writeString(structuredAddress.street);
        parcel.writeString(structuredAddress.houseNumber);
        parcel.writeString(structuredAddress.city);
        parcel.writeString(structuredAddress.state);
        parcel.writeString(structuredAddress.country);
        parcel.writeString(structuredAddress.postalCode);
        parcel.writeString(structuredAddress.stateCode);
        parcel.writeString(structuredAddress.countryCode);
    }

    @Override
	public int describeContents() {
		return 0;
	}

    @Override
    public StructuredAddress getParcel() {
        return this.structuredAddress$$0;
    }

    private final static class StructuredAddressParcelCreator implements Parcelable.Creator<StructuredAddress$$Parcelable>
    {


        @Override
        public StructuredAddress$$Parcelable createFromParcel(Parcel parcel) {
            return new StructuredAddress$$Parcelable(parcel);
        }

		@Override
		public StructuredAddress$$Parcelable[] newArray(int size) {
			return new StructuredAddress$$Parcelable[size];
		}
    }

}
