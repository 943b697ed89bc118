/*
 * Lets one process read a playback window's timing, seek and period values from another over
 * Android binder. Callers turn an IBinder into an IWindow with Stub.asInterface, which returns the
 * object itself when it lives in the same process and a Proxy otherwise. Each Proxy method writes
 * the interface token, sends its TRANSACTION_ code and reads back one value. On the owning side,
 * Stub.onTransact matches that code, checks the token, calls the subclass's method and writes the
 * result back. Both ends must agree on the code numbers and on how each reply is encoded, and a
 * process-wide fallback from setDefaultImpl answers calls the remote end does not handle.
 */
package co.ixletro.services.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
public interface IWindow extends IInterface {

    /** Default implementation for IWindow. */
    class Default implements IWindow {
        /**
         * Default answers every query with zero or false, so it can be installed as the fallback
         * through Stub.setDefaultImpl.
         */
        @Override
        public long presentationStartTimeMs() throws RemoteException {
            return 0;
        }

        @Override
        public long windowStartTimeMs() throws RemoteException {
            return 0;
        }

        @Override
        public boolean isSeekable() throws RemoteException {
            return false;
        }

        @Override
        public boolean isDynamic() throws RemoteException {
            return false;
        }

        @Override
        public boolean isLive() throws RemoteException {
            return false;
        }

        @Override
        public int firstPeriodIndex() throws RemoteException {
            return 0;
        }

        @Override
        public int lastPeriodIndex() throws RemoteException {
            return 0;
        }

        @Override
        public long defaultPositionUs() throws RemoteException {
            return 0;
        }

        @Override
        public long durationUs() throws RemoteException {
            return 0;
        }

        @Override
        public long positionInFirstPeriodUs() throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            // Returns null because a Default has no binder behind it.
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IWindow {
        /**
         * Serves as the token that every Proxy call writes and that enforceInterface checks in
         * onTransact, and as the key under which attachInterface registers the stub for
         * queryLocalInterface, so both ends must use the same string.
         */
        private static final String DESCRIPTOR = "co.ixletro.services.video.IWindow";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering under DESCRIPTOR lets asInterface in this process find this object
            // through queryLocalInterface and call it directly, with no parcels involved.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an co.ixletro.services.video.IWindow interface,
         * generating a proxy if needed.
         */
        public static IWindow asInterface(IBinder obj) {
            // A null binder yields null, not a Proxy around null.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface is non-null only for a binder in this process attached under the
            // same descriptor; the instanceof check guards the cast.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IWindow))) {
                return ((IWindow) iin);
            }
            // Any other binder, typically one from another process, is wrapped so that each call
            // is marshalled through transact.
            return new IWindow.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Runs in the owning process for each incoming call; returning true tells the caller's
            // transact that the code was handled.
            String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers a descriptor query with DESCRIPTOR and checks no interface token for
                    // this code.
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_presentationStartTimeMs: {
                    // Every case first checks that the caller wrote DESCRIPTOR as its token, and a
                    // mismatch throws SecurityException before the method runs.
                    data.enforceInterface(descriptor);
                    long _result = this.presentationStartTimeMs();
                    // The no-exception header must come before the value, because Proxy calls
                    // readException before it reads the result.
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_windowStartTimeMs: {
                    data.enforceInterface(descriptor);
                    long _result = this.windowStartTimeMs();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_isSeekable: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isSeekable();
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isDynamic: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isDynamic();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isLive: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isLive();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_firstPeriodIndex: {
                    data.enforceInterface(descriptor);
                    // Int results are written as they are and read back with readInt in the same
                    // order.
                    int _result = this.firstPeriodIndex();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_lastPeriodIndex: {
                    data.enforceInterface(descriptor);
                    int _result = this.lastPeriodIndex();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_defaultPositionUs: {
                    data.enforceInterface(descriptor);
                    long _result = this.defaultPositionUs();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_durationUs: {
                    data.enforceInterface(descriptor);
                    long _result = this.durationUs();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_positionInFirstPeriodUs: {
                    data.enforceInterface(descriptor);
                    long _result = this.positionInFirstPeriodUs();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder.onTransact, which returns false for them, and
                    // that false transact is what sends Proxy to the fallback implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Holds the remote binder and turns each IWindow call into one two-way transaction. Flags
         * 0 means the call blocks until the reply comes back.
         */
        private static class Proxy implements IWindow {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                // mRemote is the binder given to asInterface, and asBinder hands the same binder
                // back out.
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public long presentationStartTimeMs() throws RemoteException {
                // Both parcels come from the pool and go back in the finally block, even when
                // transact or readException throws, and the result is copied out before they are
                // recycled.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    // The token is what onTransact's enforceInterface checks.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // _status is false when the remote side did not handle this code; in that case
                    // an installed fallback answers instead of the reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_presentationStartTimeMs, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // The finally block still runs on this early return, so the parcels are
                        // recycled.
                        return getDefaultImpl().presentationStartTimeMs();
                    }
                    // readException rethrows an exception that the remote side wrote into the
                    // reply; after writeNoException it simply moves on to the value.
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long windowStartTimeMs() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Makes the same round trip as presentationStartTimeMs under its own code;
                    // only the code and the fallback method called differ.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_windowStartTimeMs, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().windowStartTimeMs();
                    }
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isSeekable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isSeekable, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isSeekable();
                    }
                    _reply.readException();
                    // Any non-zero int reads as true, which matches the 1 or 0 written by
                    // onTransact.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isDynamic() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isDynamic, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isDynamic();
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isLive() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isLive, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isLive();
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int firstPeriodIndex() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_firstPeriodIndex, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().firstPeriodIndex();
                    }
                    _reply.readException();
                    // Reads the int back exactly as onTransact wrote it with writeInt.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int lastPeriodIndex() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_lastPeriodIndex, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().lastPeriodIndex();
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long defaultPositionUs() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_defaultPositionUs, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().defaultPositionUs();
                    }
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long durationUs() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_durationUs, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().durationUs();
                    }
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long positionInFirstPeriodUs() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_positionInFirstPeriodUs, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().positionInFirstPeriodUs();
                    }
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Holds the fallback shared by every Proxy in the process; it is read only when a
             * transact returns false.
             */
            public static IWindow sDefaultImpl;
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION in method order, and onTransact and Proxy
         * both switch on them, so reordering this list changes which method each code reaches on
         * both ends.
         */
        static final int TRANSACTION_presentationStartTimeMs = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_windowStartTimeMs = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_isSeekable = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_isDynamic = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_isLive = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_firstPeriodIndex = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_lastPeriodIndex = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_defaultPositionUs = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_durationUs = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_positionInFirstPeriodUs = (IBinder.FIRST_CALL_TRANSACTION + 9);

        /**
         * Installs a fallback only once. For example, setDefaultImpl(a) returns true, then
         * setDefaultImpl(b) returns false and getDefaultImpl() still gives a; passing null always
         * returns false.
         */
        public static boolean setDefaultImpl(IWindow impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns null until a fallback has been installed.
         */
        public static IWindow getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * Each method below is one remote call when reached through a Proxy, so it can throw
     * RemoteException from transact as well as any exception rethrown by readException.
     */
    long presentationStartTimeMs() throws RemoteException;

    long windowStartTimeMs() throws RemoteException;

    boolean isSeekable() throws RemoteException;

    boolean isDynamic() throws RemoteException;

    boolean isLive() throws RemoteException;

    int firstPeriodIndex() throws RemoteException;

    int lastPeriodIndex() throws RemoteException;

    long defaultPositionUs() throws RemoteException;

    long durationUs() throws RemoteException;

    long positionInFirstPeriodUs() throws RemoteException;

}
