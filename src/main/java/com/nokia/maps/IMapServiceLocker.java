/*
 * Declares a Binder interface with no calls of its own beyond asBinder. Stub is the service-side
 * Binder: its constructor registers it under the descriptor string, asInterface hands callers
 * either that local object or a BinderProxy around a remote IBinder, and onTransact answers one
 * transaction code itself.
 */
package com.nokia.maps;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMapServiceLocker extends IInterface {
	public static abstract class Stub extends Binder implements
			IMapServiceLocker {
		private static class BinderProxy implements IMapServiceLocker {
			BinderProxy(IBinder iBinder) {
				this.binder = iBinder;
			}

			@Override
			public IBinder asBinder() {
				return this.binder;
			}

			private IBinder binder;
		}

		public Stub() {
			attachInterface(this, "com.nokia.maps.IMapServiceLocker");
		}

		/**
		 * A null binder gives null; a binder whose local interface is an IMapServiceLocker is
		 * returned as is, and any other binder is wrapped in a BinderProxy.
		 */
		public static IMapServiceLocker asInterface(IBinder iBinder) {
			IMapServiceLocker locker;
			if (iBinder == null) {
				locker = null;
			} else {
				IInterface queryLocalInterface = iBinder
						.queryLocalInterface("com.nokia.maps.IMapServiceLocker");
				if (queryLocalInterface != null
						&& queryLocalInterface instanceof IMapServiceLocker) {
					locker = (IMapServiceLocker) queryLocalInterface;
				} else {
					locker = new BinderProxy(iBinder);
				}
			}
			return locker;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2)
				throws RemoteException {
			switch (i) {
			// For this code the descriptor is written into the reply and true marks the call
			// handled; every other code goes to Binder's default handling.
			case 1598968902:
				parcel2.writeString("com.nokia.maps.IMapServiceLocker");
				return true;
			default:
				return super.onTransact(i, parcel, parcel2, i2);
			}
		}
	}
}
