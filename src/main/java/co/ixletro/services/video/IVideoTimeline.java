/*
 * Lets a caller query a timeline object that may live in another process. The questions cover
 * whether it is empty, its window and period counts, a period value and a window at an index.
 * Stub.asInterface returns the local object when the binder is in-process, and otherwise a Proxy
 * that sends each query as a synchronous transaction. Stub.onTransact answers each query by
 * writing the result after the success marker. Windows are passed as binders rather than copied,
 * so the caller gets an IWindow it can query in turn. Default returns zero, false or null and can
 * be registered as the Proxy fallback.
 */
package co.ixletro.services.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IVideoTimeline
        extends IInterface {
    int getPeriod()
            throws RemoteException;

    int getPeriodCount()
            throws RemoteException;

    IWindow getWindow(int index)
            throws RemoteException;

    int getWindowCount()
            throws RemoteException;

    boolean isEmpty()
            throws RemoteException;

    abstract class Stub
            extends Binder
            implements IVideoTimeline {
        /**
         * Transaction codes shared by Proxy and onTransact; both sides must use the same number
         * for each query, or a call reaches the wrong method.
         */
        static final int TRANSACTION_getPeriod = 5;
        static final int TRANSACTION_getPeriodCount = 4;
        static final int TRANSACTION_getWindow = 3;
        static final int TRANSACTION_getWindowCount = 2;
        static final int TRANSACTION_isEmpty = 1;
        private static final String DESCRIPTOR = "co.ixletro.services.video.IVideoTimeline";

        public Stub() {
            attachInterface(this, "co.ixletro.services.video.IVideoTimeline");
        }

        public static IVideoTimeline asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("co.ixletro.services.video.IVideoTimeline");
            if ((localInterface != null) && ((localInterface instanceof IVideoTimeline))) {
                return (IVideoTimeline) localInterface;
            }
            return new Proxy(binder);
        }

        public static IVideoTimeline getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Stores the fallback only when none is set and impl is non-null, returning whether it was
         * stored. This field is separate from the one in IVideoPlaybackClient, so each interface
         * needs its own registration.
         */
        public static boolean setDefaultImpl(IVideoTimeline impl) {
            if ((Stub.Proxy.sDefaultImpl == null) && (impl != null)) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatch is a chain of nested tests: each level handles one code, and a code that
         * matches none of the five, including INTERFACE_TRANSACTION, falls through to the
         * innermost branch. Each answer is written after writeNoException, because the Proxy calls
         * readException before reading the value.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code != TRANSACTION_isEmpty) {
                if (code != TRANSACTION_getWindowCount) {
                    if (code != TRANSACTION_getWindow) {
                        if (code != TRANSACTION_getPeriodCount) {
                            if (code != TRANSACTION_getPeriod) {
                                if (code != INTERFACE_TRANSACTION) {
                                    return super.onTransact(code, data, reply, flags);
                                }
                                reply.writeString("co.ixletro.services.video.IVideoTimeline");
                                return true;
                            }
                            data.enforceInterface("co.ixletro.services.video.IVideoTimeline");
                            // The code parameter is reused to hold the int result; it is not read
                            // again after this point in the branch.
                            code = getPeriod();
                            reply.writeNoException();
                            reply.writeInt(code);
                            return true;
                        }
                        data.enforceInterface("co.ixletro.services.video.IVideoTimeline");
                        code = getPeriodCount();
                        reply.writeNoException();
                        reply.writeInt(code);
                        return true;
                    }
                    data.enforceInterface("co.ixletro.services.video.IVideoTimeline");
                    // The window is sent as a binder, so the caller gets a handle to the same
                    // object rather than a copy. A null window is written as a null binder.
                    IWindow window = getWindow(data.readInt());
                    reply.writeNoException();
                    IBinder windowBinder;
                    if (window != null) {
                        windowBinder = window.asBinder();
                    } else {
                        windowBinder = null;
                    }
                    reply.writeStrongBinder(windowBinder);
                    return true;
                }
                data.enforceInterface("co.ixletro.services.video.IVideoTimeline");
                code = getWindowCount();
                reply.writeNoException();
                reply.writeInt(code);
                return true;
            }
            data.enforceInterface("co.ixletro.services.video.IVideoTimeline");
            boolean empty = isEmpty();
            reply.writeNoException();
            // The boolean answer goes out as 1 or 0, decoded by the Proxy's non-zero test.
            reply.writeInt(empty ? 1 : 0);
            return true;
        }

        private static class Proxy
                implements IVideoTimeline {
            /**
             * Static, so all Proxy instances of IVideoTimeline share one fallback.
             */
            public static IVideoTimeline sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "co.ixletro.services.video.IVideoTimeline";
            }

            public int getPeriod()
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("co.ixletro.services.video.IVideoTimeline");
                    // Falls back to the registered default only when transact returns false and a
                    // default exists. Otherwise the result is read from the reply after its
                    // exception status.
                    if ((!this.mRemote.transact(Stub.TRANSACTION_getPeriod, data, reply, 0)) && (getDefaultImpl() != null)) {
                        int defaultResult = getDefaultImpl().getPeriod();
                        return defaultResult;
                    }
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getPeriodCount()
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("co.ixletro.services.video.IVideoTimeline");
                    if ((!this.mRemote.transact(Stub.TRANSACTION_getPeriodCount, data, reply, 0)) && (getDefaultImpl() != null)) {
                        int defaultResult = getDefaultImpl().getPeriodCount();
                        return defaultResult;
                    }
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IWindow getWindow(int index)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("co.ixletro.services.video.IVideoTimeline");
                    data.writeInt(index);
                    if ((!this.mRemote.transact(Stub.TRANSACTION_getWindow, data, reply, 0)) && (getDefaultImpl() != null)) {
                        IWindow defaultResult = getDefaultImpl().getWindow(index);
                        return defaultResult;
                    }
                    reply.readException();
                    // Wraps the returned binder with IWindow.Stub.asInterface, so a window from
                    // the same process is used directly and a remote one goes through that
                    // interface's own marshalling.
                    IWindow result = IWindow.Stub.asInterface(reply.readStrongBinder());
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getWindowCount()
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("co.ixletro.services.video.IVideoTimeline");
                    if ((!this.mRemote.transact(Stub.TRANSACTION_getWindowCount, data, reply, 0)) && (getDefaultImpl() != null)) {
                        int defaultResult = getDefaultImpl().getWindowCount();
                        return defaultResult;
                    }
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean isEmpty()
                    throws RemoteException {
                // The result starts as false and becomes true only if the reply int is non-zero.
                // For example, a reply of 0 gives false and 1 gives true.
                boolean empty = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("co.ixletro.services.video.IVideoTimeline");
                    IBinder remote = this.mRemote;
                    if ((!remote.transact(Stub.TRANSACTION_isEmpty, data, reply, 0)) && (getDefaultImpl() != null)) {
                        boolean defaultResult = getDefaultImpl().isEmpty();
                        return defaultResult;
                    }
                    reply.readException();
                    boolean result = empty;
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Query implementation that reports zero counts, a zero period, a null window and not empty,
     * without any transaction. It can serve as the fallback registered with Stub.setDefaultImpl.
     */
    class Default
            implements IVideoTimeline {
        public IBinder asBinder() {
            return null;
        }

        public int getPeriod()
                throws RemoteException {
            return 0;
        }

        public int getPeriodCount()
                throws RemoteException {
            return 0;
        }

        public IWindow getWindow(int index)
                throws RemoteException {
            return null;
        }

        public int getWindowCount()
                throws RemoteException {
            return 0;
        }

        public boolean isEmpty()
                throws RemoteException {
            return false;
        }
    }
}
