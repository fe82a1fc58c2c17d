/*
 * Wraps a Response so it can cross an Android Parcel. writeToParcel writes a presence marker, -1
 * for null or 1 otherwise, then the item list as one Serializable. The Parcel constructor reads
 * the same marker before rebuilding the Response. Both paths must keep the same order, since a
 * Parcel carries no field names. CREATOR is the static hook Android uses to recreate the wrapper,
 * and getParcel hands the Response back to Parceler callers.
 */
package com.here.live.core.data;

@SuppressWarnings( {"unchecked", "CloneDoesntCallSuperClone", "ReferenceEquality", "UnusedAssignment", "UnusedDeclaration", "SimplifiableIfStatement", "UnnecessaryLocalVariable", "UnusedParameters"})
public class Response$$Parcelable
implements android.os.Parcelable, org.parceler.ParcelWrapper<com.here.live.core.data.Response> {
    private com.here.live.core.data.Response response;

    public Response$$Parcelable(android.os.Parcel parcel) {
        // Any marker other than -1 counts as present, so the reader accepts 1 without checking it.
        this.response = parcel.readInt() == -1 ? null : readresponse(parcel);
    }

    public Response$$Parcelable(com.here.live.core.data.Response response) {
        this.response = response;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (response == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeresponse(response, parcel, flags);
        }
    }

    private com.here.live.core.data.Response readresponse(android.os.Parcel parcel) {
        // The list goes through Java serialization, so every Item in it must be serializable for
        // writeSerializable to succeed.
        com.google.common.collect.ImmutableList<com.here.live.core.data.Item> items = (com.google.common.collect.ImmutableList<com.here.live.core.data.Item>) parcel.readSerializable();
        // Goes through the package-private constructor, which passes items to
        // Preconditions.checkNotNull.
        com.here.live.core.data.Response response = new com.here.live.core.data.Response(items);
        return response;
    }

    private void writeresponse(com.here.live.core.data.Response response, android.os.Parcel parcel, int flags) {
        parcel.writeSerializable(response.items);
    }

    @Override
    public com.here.live.core.data.Response getParcel() {
        return response;
    }

    public static final ParcelCreator CREATOR = new ParcelCreator();

    private static final class ParcelCreator implements android.os.Parcelable.Creator<com.here.live.core.data.Response$$Parcelable> {
        @Override
        public final com.here.live.core.data.Response$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.here.live.core.data.Response$$Parcelable(parcel);
        }

        @Override
        public final com.here.live.core.data.Response$$Parcelable[] newArray(int size) {
            return new com.here.live.core.data.Response$$Parcelable[size];
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }
}
