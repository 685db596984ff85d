/*
 * Carries the callback that the alarm service uses to report that a ring ended after its wait
 * period. It uses the same Stub and Proxy pair as the service interface. A client subclasses Stub
 * and passes it to setObserver, and the service calls back through whatever asInterface returns.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AlarmServiceObserver extends IInterface {

	abstract void onFinishRingingWait() throws RemoteException;

	abstract class Stub extends Binder implements AlarmServiceObserver {

		private static final String DESCRIPTOR = "com.gmail.kazutoto.works.usefulalarm.util.AlarmServiceObserver";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static AlarmServiceObserver asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// A local match lets an in-process observer be called directly.
			final IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof AlarmServiceObserver))) {
				return ((AlarmServiceObserver) iin);
			}
			return new Proxy(obj);
		}

		public IBinder asBinder() {
			return this;
		}

		/**
		 * The only transaction code; the Stub and the Proxy must agree on it.
		 */
		static final int TRANSACTION_onFinishRingingWait = (IBinder.FIRST_CALL_TRANSACTION + 0);

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_onFinishRingingWait: {
				data.enforceInterface(DESCRIPTOR);
				onFinishRingingWait();
				reply.writeNoException();
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements AlarmServiceObserver {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void onFinishRingingWait() throws RemoteException {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Flag 0 makes the call synchronous, so the service's broadcast loop waits for
					// each remote observer in turn.
					mRemote.transact(TRANSACTION_onFinishRingingWait, data,
							reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

		}

	}

}
