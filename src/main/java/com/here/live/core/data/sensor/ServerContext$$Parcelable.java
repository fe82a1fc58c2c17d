/*
 * Carries a ServerContext through an Android Parcel. writeToParcel writes a presence flag and then
 * the weather string, and the Parcel constructor reads them back in that same order. CREATOR lets
 * Android rebuild the wrapper from a Parcel, and getParcel hands back the wrapped object, which is
 * null if null was written.
 */
package com.here.live.core.data.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ServerContext$$Parcelable
        implements Parcelable, ParcelWrapper<ServerContext>
{
    private ServerContext serverContext;
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public ServerContext$$Parcelable(ServerContext context) {
        serverContext=context;
    }

    public ServerContext$$Parcelable(Parcel parcel) {
        ServerContext readContext = null;
        // A -1 flag marks a null context with nothing after it; any other value means a weather
        // string follows.
        if (!(parcel.readInt()==-1)) {
            readContext=readServerContext(parcel);
        }
        serverContext=readContext;
    }

    private ServerContext readServerContext(Parcel parcel) {
        // A null weather read back becomes an empty string through the ServerContext constructor.
        ServerContext context = new ServerContext(parcel.readString());
        return context;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if ((serverContext == null)) {
            parcel .writeInt(-1);
        } else {
            // The flag must come before the string, since the Parcel constructor reads them in
            // that order.
            parcel .writeInt(1);
            writeServerContext(serverContext, parcel, flags);
        }
    }

    private void writeServerContext(ServerContext context, Parcel parcel, int flags) {
        parcel .writeString(context.weather);
    }

    public ServerContext getParcel() {
        return serverContext;
    }

    private static final class ParcelableCreator implements Parcelable.Creator<ServerContext$$Parcelable> {
        public ServerContext$$Parcelable createFromParcel(Parcel parcel) {
            return new ServerContext$$Parcelable(parcel);
        }

        public ServerContext$$Parcelable[] newArray(int size) {
            return new ServerContext$$Parcelable[size];
        }
    }

}
