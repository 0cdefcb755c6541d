/*
 * Defines a Binder callback interface with three one-way calls: a next list slice, an error and a
 * completion. Stub runs on the receiving side: it checks the interface token, unpacks the argument
 * from the Parcel and calls the matching method. Proxy runs on the sending side and packs the
 * argument the same way before transacting. asInterface chooses between them, so callers in the
 * same process talk to the object directly and remote callers go through a Proxy.
 */
package org.talsario.music.library.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import org.talsario.bundleable.BundleableListSlice;

public interface IBundleableObserver extends IInterface {
    abstract class Stub extends Binder implements IBundleableObserver {
        private static final String DESCRIPTOR = "org.talsario.music.library.internal.IBundleableObserver";

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface return this object in the same
            // process, which is how asInterface avoids wrapping a local observer.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an org.talsario.music.library.internal.IBundleableObserver interface,
         * generating a proxy if needed.
         */
        public static IBundleableObserver asInterface(IBinder obj) {
            // A null binder yields null rather than a Proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = (IInterface)obj.queryLocalInterface(DESCRIPTOR);
            // A local object attached under the same descriptor is returned as is, so its calls
            // skip parceling entirely.
            if (((iin != null) && (iin instanceof IBundleableObserver))) {
                return ((IBundleableObserver)iin);
            }
            // Any other binder is treated as remote, and calls on the result are sent through
            // transact.
            return new Proxy(obj);
        }

        @Override public IBinder asBinder() {
            return this;
        }

        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the descriptor query without reading data; codes not listed here fall
                // through to Binder's own handling below.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onNext: {
                    // Checks the token the Proxy wrote first; a binder sent data for another
                    // interface throws here instead of being misread.
                    data.enforceInterface(DESCRIPTOR);
                    BundleableListSlice _arg0;
                    // A leading int marks presence: 0 means null and nonzero means a parcelled
                    // slice follows. This must mirror the Proxy's writeInt(1) or writeInt(0)
                    // exactly, or the following bytes are read wrongly.
                    if ((0 != data.readInt())) {
                        _arg0 = BundleableListSlice.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onNext(_arg0);
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    LibraryException _arg0;
                    // Same presence flag as onNext, so a null error passes through as null.
                    if ((0 != data.readInt())) {
                        _arg0 = LibraryException.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onError(_arg0);
                    return true;
                }
                case TRANSACTION_onCompleted: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onCompleted();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Wraps a remote binder; every method obtains a fresh Parcel, writes the token and any
         * argument, and sends it with no reply Parcel.
         */
        private static class Proxy implements IBundleableObserver {
            private IBinder mRemote;
            Proxy(IBinder remote) {
                mRemote = remote;
            }
            @Override public IBinder asBinder() {
                return mRemote;
            }
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
            /**
             * Next piece of slice
             */
            @Override public void onNext(BundleableListSlice data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((data != null)) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY with a null reply means the caller does not wait for the
                    // observer to run, and nothing the observer throws comes back here.
                    mRemote.transact(Stub.TRANSACTION_onNext, _data, null, FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the Parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }
            /**
             * Completed with fatal error
             */
            @Override public void onError(LibraryException e) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((e!=null)) {
                        _data.writeInt(1);
                        e.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onError, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
            /**
             * Call was successful
             */
            @Override public void onCompleted() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Completion carries only the token, matching the Stub case that reads nothing
                    // further.
                    mRemote.transact(Stub.TRANSACTION_onCompleted, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
        /**
         * Both sides must agree on these offsets from FIRST_CALL_TRANSACTION; renumbering one side
         * makes calls land in the wrong case.
         */
        static final int TRANSACTION_onNext = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onCompleted = (IBinder.FIRST_CALL_TRANSACTION + 2);
    }
    /**
       * Next piece of slice
       */
    public void onNext(BundleableListSlice data) throws RemoteException;
    /**
       * Completed with fatal error
       */
    public void onError(LibraryException e) throws RemoteException;
    /**
       * Call was successful
       */
    public void onCompleted() throws RemoteException;
}
