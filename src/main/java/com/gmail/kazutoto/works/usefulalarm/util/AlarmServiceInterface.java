/*
 * Defines the remote interface of the alarm service as a Binder Stub that unpacks incoming
 * transactions and a Proxy that packs outgoing ones. asInterface gives back the local object when
 * the binder is in the same process and wraps any other binder in a Proxy. For each method both
 * sides must use the same transaction code and the same order: interface token, then arguments,
 * and in the reply an exception marker followed by any result. Observers cross the boundary as
 * strong binders and are rebuilt with AlarmServiceObserver.Stub.asInterface.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AlarmServiceInterface extends IInterface {
	abstract class Stub extends Binder implements AlarmServiceInterface {

		/**
		 * Written by writeInterfaceToken and checked by enforceInterface; queryLocalInterface also
		 * matches on it, so both sides need the identical string.
		 */
		private static final String DESCRIPTOR = "com.gmail.kazutoto.works.usefulalarm.util.AlarmServiceInterface";

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static AlarmServiceInterface asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// A non-null result here means the caller is in this process, so calls go straight to
			// the Stub without parceling.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof AlarmServiceInterface))) {
				return ((AlarmServiceInterface) iin);
			}
			return new Proxy(obj);
		}

		public IBinder asBinder() {
			return this;
		}

		/**
		 * Codes count up from FIRST_CALL_TRANSACTION and are shared by Stub and Proxy, so a change
		 * must be made to both.
		 */
		static final int TRANSACTION_start = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_stop = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_isRinging = (IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_setObserver = (IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_removeObserver = (IBinder.FIRST_CALL_TRANSACTION + 4);

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			// Answers the framework's descriptor query.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_start: {
				// Rejects a parcel whose token is not this descriptor before any argument is read.
				data.enforceInterface(DESCRIPTOR);
				int alarmType;
				alarmType = data.readInt();
				this.start(alarmType);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_stop: {
				data.enforceInterface(DESCRIPTOR);
				this.stop();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_isRinging: {
				data.enforceInterface(DESCRIPTOR);
				boolean _result = this.isRinging();
				reply.writeNoException();
				// The boolean travels as an int, 1 or 0; the Proxy reads any non-zero value as
				// true.
				reply.writeInt(((_result) ? (1) : (0)));
				return true;
			}
			case TRANSACTION_setObserver: {
				data.enforceInterface(DESCRIPTOR);
				AlarmServiceObserver observer
				= com.gmail.kazutoto.works.usefulalarm.util.AlarmServiceObserver.Stub.asInterface(data.readStrongBinder());
				this.setObserver(observer);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_removeObserver: {
				data.enforceInterface(DESCRIPTOR);
				AlarmServiceObserver observer
				= com.gmail.kazutoto.works.usefulalarm.util.AlarmServiceObserver.Stub.asInterface(data.readStrongBinder());
				this.removeObserver(observer);
				reply.writeNoException();
				return true;
			}
			}
			// Unknown codes are left to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Client-side implementation: each method fills a parcel and calls transact on the remote
		 * binder.
		 */
		private static class Proxy implements AlarmServiceInterface {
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
			public void start(int alarmType) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(alarmType);
					// Flag 0 makes the call synchronous, so it waits until the service has handled
					// it.
					mRemote.transact(Stub.TRANSACTION_start, _data, _reply,
							0);
					// Throws here if the service side wrote an exception instead of
					// writeNoException.
					_reply.readException();
				} finally {
					// Recycled in finally so pooled parcels are returned even when transact or
					// readException throws.
					_reply.recycle();
					_data.recycle();
				}
			}
			
			@Override
			public void stop() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_stop, _data, _reply,
							0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			@Override
			public boolean isRinging() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				boolean _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_isRinging, _data, _reply,
							0);
					_reply.readException();
					_result = (0 != _reply.readInt());
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
			
			@Override
			public void setObserver(AlarmServiceObserver observer)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// A null observer is sent as a null binder.
					_data.writeStrongBinder((observer != null) ? observer
							.asBinder() : null);
					mRemote.transact(Stub.TRANSACTION_setObserver, _data,
							_reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			@Override
			public void removeObserver(AlarmServiceObserver observer) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((observer != null) ? observer
							.asBinder() : null);
					mRemote.transact(Stub.TRANSACTION_removeObserver, _data,
							_reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

	/**
	 * Implemented by the binder object in AlarmService.
	 */
	public abstract void start(int alarmType) throws RemoteException;
	
	public abstract void stop() throws RemoteException;

	public abstract boolean isRinging() throws RemoteException;

    public abstract void setObserver(final AlarmServiceObserver observer) throws RemoteException;
    public abstract void removeObserver(final AlarmServiceObserver observer) throws RemoteException;
}
