/*
 * Wraps a ServerContext so it can cross Android Parcels: writeToParcel flattens the wrapped
 * object, and the Parcel constructor, reached through CREATOR, rebuilds it. Both ends share one
 * layout: a presence int (-1 for a null context, 1 otherwise), then, for a present context, a
 * second presence int for limit, followed by the limit value only when limit is non-null.
 */
package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ServerContext$$Parcelable
    implements Parcelable, ParcelWrapper<ServerContext>
{

    private ServerContext serverContext$$0;
    /**
     * Android finds this static field by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final ServerContext$$Parcelable.ServerContextParcelCreator CREATOR = new ServerContext$$Parcelable.ServerContextParcelCreator();

    public ServerContext$$Parcelable(ServerContext serverContext)
    {
        this.serverContext$$0 = serverContext;
    }

    public ServerContext$$Parcelable(Parcel parcel) {
        // The leading int marks whether a context was written; -1 yields a null wrapped context
        // and nothing more is read.
        this.serverContext$$0 = ((parcel.readInt() == -1)?null:this.readServerContext(parcel));
    }

    private ServerContext readServerContext(Parcel parcel)
    {
        ServerContext serverContext;
        Integer _limit = null;
        // Mirrors writeServerContext: a negative marker means limit was null, otherwise the next
        // int is the value, so the ints 1, 25 give a limit of 25.
        if (parcel.readInt() < 0) {
            _limit = null;
        } else {
            _limit = Integer.valueOf(parcel.readInt());
        }
        serverContext = new ServerContext(_limit);
        return serverContext;
    }

    @Override
	public int describeContents() {
		return 0;
	}

    @Override
    public ServerContext getParcel() {
        return this.serverContext$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.serverContext$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeServerContext(this.serverContext$$0, parcel, flags);
        }
    }

    private void writeServerContext(ServerContext serverContext, Parcel parcel, int flags) {
        // The marker goes before the value so the reader knows whether one more int follows;
        // changing the order on only one side breaks decoding.
        if (serverContext.limit == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(serverContext.limit.intValue());
        }
    }

    private final static class ServerContextParcelCreator implements Parcelable.Creator<ServerContext$$Parcelable>
    {


        @Override
        public ServerContext$$Parcelable createFromParcel(Parcel parcel) {
            return new ServerContext$$Parcelable(parcel);
        }

		@Override
		public ServerContext$$Parcelable[] newArray(int size) {
			return new ServerContext$$Parcelable[size];
		}
    }

}
