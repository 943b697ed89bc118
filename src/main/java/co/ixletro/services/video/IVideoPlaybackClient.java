/*
 * Carries playback events for a numbered player across a Binder boundary to a registered client. A
 * service holding an IVideoPlaybackClient calls one of the on* methods. When the client lives in
 * another process, that call goes to Stub.Proxy, which writes the interface token and the
 * arguments into a Parcel and sends them under a fixed transaction code. Stub.onTransact on the
 * client side reads the values back in the same order and calls the concrete implementation.
 * Stub.asInterface picks between the local object and a Proxy. Default supplies no-op callbacks
 * that can be registered as the fallback a Proxy uses when a transaction is not handled.
 */
package co.ixletro.services.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each callback takes the player id as its first argument, so one client can follow several
 * players and tell their events apart.
 */
public interface IVideoPlaybackClient
        extends IInterface {
    void onError(long id, int code, String message)
            throws RemoteException;

    void onFirstFrameReady(long id)
            throws RemoteException;

    void onPaused(long id)
            throws RemoteException;

    void onPlaybackStarted(long id)
            throws RemoteException;

    void onPlaybackStateChanged(long id, boolean playWhenReady, int state)
            throws RemoteException;

    void onProgressChanged(long id, long position, long bufferedPosition, long duration)
            throws RemoteException;

    void onReleased(long id)
            throws RemoteException;

    void onStopped(long id)
            throws RemoteException;

    void onTimelineChanged(long id, RemoteTimeline timeline, int reason)
            throws RemoteException;

    void onVideoSizeChanged(long id, int width, int height, int rotation, float pixelRatio)
            throws RemoteException;

    /**
     * Base class for the receiving side: a subclass implements the callbacks, and Binder delivers
     * incoming transactions to onTransact, which decodes them and calls those callbacks.
     */
    abstract class Stub
            extends Binder
            implements IVideoPlaybackClient {
        /**
         * These numbers are the wire contract between Proxy and onTransact, and they do not follow
         * the declaration order. Both processes must agree on every value. Renumbering one side
         * alone sends a call to the wrong callback, or to super.onTransact when the code no longer
         * matches any case.
         */
        static final int TRANSACTION_onError = 1;
        static final int TRANSACTION_onFirstFrameReady = 6;
        static final int TRANSACTION_onPaused = 4;
        static final int TRANSACTION_onPlaybackStarted = 5;
        static final int TRANSACTION_onPlaybackStateChanged = 7;
        static final int TRANSACTION_onProgressChanged = 2;
        static final int TRANSACTION_onReleased = 8;
        static final int TRANSACTION_onStopped = 3;
        static final int TRANSACTION_onTimelineChanged = 10;
        static final int TRANSACTION_onVideoSizeChanged = 9;
        private static final String DESCRIPTOR = "co.ixletro.services.video.IVideoPlaybackClient";

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface in asInterface
            // can find it again when the binder stays in the same process.
            attachInterface(this, "co.ixletro.services.video.IVideoPlaybackClient");
        }

        /**
         * Turns a received binder into a usable interface. A null binder gives null. A binder
         * whose local interface is an IVideoPlaybackClient is returned as is, so calls skip Parcel
         * marshalling entirely. Any other binder is wrapped in a new Proxy that marshals each
         * call.
         */
        public static IVideoPlaybackClient asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("co.ixletro.services.video.IVideoPlaybackClient");
            if ((localInterface != null) && ((localInterface instanceof IVideoPlaybackClient))) {
                return (IVideoPlaybackClient) localInterface;
            }
            return new Proxy(binder);
        }

        public static IVideoPlaybackClient getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The fallback can be set only once: the call returns true only when no default is stored
         * yet and impl is non-null, and returns false on any later call or on null. The value
         * lives in a static field of Proxy, so it is shared by every Proxy of this interface.
         */
        public static boolean setDefaultImpl(IVideoPlaybackClient impl) {
            if ((Proxy.sDefaultImpl == null) && (impl != null)) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Every case first checks the interface token, then reads the arguments in exactly the
         * order the matching Proxy method wrote them, then calls the callback and writes an empty
         * success reply. Returning true tells Binder the code was handled. Unknown codes go to
         * super.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // INTERFACE_TRANSACTION is the platform's descriptor query. It is
            // answered with the descriptor and does not reach the switch.
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    default:
                        return super.onTransact(code, data, reply, flags);
                    case TRANSACTION_onTimelineChanged:
                        // enforceInterface reads the token the Proxy wrote first and throws if it
                        // names a different descriptor, so a mismatched caller never reaches the
                        // callback.
                        data.enforceInterface("co.ixletro.services.video.IVideoPlaybackClient");
                        long timelineId = data.readLong();
                        RemoteTimeline timeline;
                        // The int before the timeline marks its presence. For example, Proxy
                        // writes id, 0, reason for a null timeline, and this case reads 0 and
                        // leaves timeline null. For a non-null timeline it writes id, 1, the
                        // timeline's fields, reason, and CREATOR rebuilds the object before the
                        // trailing reason int is read.
                        if (data.readInt() != 0) {
                            timeline = (RemoteTimeline) RemoteTimeline.CREATOR.createFromParcel(data);
                        } else {
                            timeline = null;
                        }
                        onTimelineChanged(timelineId, timeline, data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onVideoSizeChanged:
                        data.enforceInterface("co.ixletro.services.video.IVideoPlaybackClient");
                        // Java evaluates arguments left to right, so the reads take id, width,
                        // height, rotation, then pixelRatio, matching the write order in
                        // Proxy.onVideoSizeChanged.
                        onVideoSizeChanged(data.readLong(), data.readInt(), data.readInt(), data.readInt(), data.readFloat());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onReleased:
                        data.enforceInterface("co.ixletro.services.video.IVideoPlaybackClient");
                        onReleased(data.readLong());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onPlaybackStateChanged:
                        data.enforceInterface("co.ixletro.services.video.IVideoPlaybackClient");
                        long stateId = data.readLong();
                        boolean playWhenReady;
                        // A boolean travels as an int; any non-zero value counts as true. For code
                        // 7 with data id, 1, 3, this yields onPlaybackStateChanged(id, true, 3).
                        if (data.readInt() != 0) {
                            playWhenReady = true;
                        } else {
                            playWhenReady = false;
                        }
                        onPlaybackStateChanged(stateId, playWhenReady, data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onFirstFrameReady:
                        data.enforceInterface("co.ixletro.services.video.IVideoPlaybackClient");
                        onFirstFrameReady(data.readLong());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onPlaybackStarted:
                        data.enforceInterface("co.ixletro.services.video.IVideoPlaybackClient");
                        onPlaybackStarted(data.readLong());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onPaused:
                        data.enforceInterface("co.ixletro.services.video.IVideoPlaybackClient");
                        onPaused(data.readLong());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onStopped:
                        data.enforceInterface("co.ixletro.services.video.IVideoPlaybackClient");
                        onStopped(data.readLong());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onProgressChanged:
                        data.enforceInterface("co.ixletro.services.video.IVideoPlaybackClient");
                        // Reads id, position, bufferedPosition and duration in that order.
                        // Swapping any two writes in the Proxy would silently mix up these four
                        // longs, since they share one type.
                        onProgressChanged(data.readLong(), data.readLong(), data.readLong(), data.readLong());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onError:
                        data.enforceInterface("co.ixletro.services.video.IVideoPlaybackClient");
                        // The message is read as a String, so a null message written by the Proxy
                        // comes back as null.
                        onError(data.readLong(), data.readInt(), data.readString());
                        reply.writeNoException();
                        return true;
                }
            }
            reply.writeString("co.ixletro.services.video.IVideoPlaybackClient");
            return true;
        }

        private static class Proxy
                implements IVideoPlaybackClient {
            /**
             * Static, so one fallback serves every Proxy instance of this interface. It is set
             * through Stub.setDefaultImpl.
             */
            public static IVideoPlaybackClient sDefaultImpl;
            /**
             * The binder that all transactions go through; asBinder hands it back so the remote
             * object keeps a single identity.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "co.ixletro.services.video.IVideoPlaybackClient";
            }

            /**
             * All Proxy methods follow one pattern: obtain two pooled Parcels, write the token and
             * arguments, call transact, then either hand off to the fallback or read the reply's
             * exception status, and recycle both Parcels.
             */
            public void onError(long id, int code, String message)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("co.ixletro.services.video.IVideoPlaybackClient");
                    data.writeLong(id);
                    data.writeInt(code);
                    data.writeString(message);
                    // The fallback runs only when transact returns false and a default is
                    // registered. If transact returns false with no default, the code still goes
                    // on to readException on the unfilled reply.
                    if ((!this.mRemote.transact(Stub.TRANSACTION_onError, data, reply, 0)) && (getDefaultImpl() != null)) {
                        getDefaultImpl().onError(id, code, message);
                        return;
                    }
                    // Rethrows an exception the remote side wrote into the reply; after a normal
                    // callback onTransact wrote writeNoException, so this returns quietly.
                    reply.readException();
                    return;
                } finally {
                    // The finally block returns both Parcels to the pool on every path, including
                    // the early fallback return and a thrown RemoteException. Neither may be used
                    // after this point.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onProgressChanged(long id, long position, long bufferedPosition, long duration)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("co.ixletro.services.video.IVideoPlaybackClient");
                    data.writeLong(id);
                    data.writeLong(position);
                    data.writeLong(bufferedPosition);
                    data.writeLong(duration);
                    if ((!this.mRemote.transact(Stub.TRANSACTION_onProgressChanged, data, reply, 0)) && (getDefaultImpl() != null)) {
                        getDefaultImpl().onProgressChanged(id, position, bufferedPosition, duration);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onStopped(long id)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("co.ixletro.services.video.IVideoPlaybackClient");
                    data.writeLong(id);
                    if ((!this.mRemote.transact(Stub.TRANSACTION_onStopped, data, reply, 0)) && (getDefaultImpl() != null)) {
                        getDefaultImpl().onStopped(id);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onPaused(long id)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("co.ixletro.services.video.IVideoPlaybackClient");
                    data.writeLong(id);
                    if ((!this.mRemote.transact(Stub.TRANSACTION_onPaused, data, reply, 0)) && (getDefaultImpl() != null)) {
                        getDefaultImpl().onPaused(id);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onPlaybackStarted(long id)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("co.ixletro.services.video.IVideoPlaybackClient");
                    data.writeLong(id);
                    if ((!this.mRemote.transact(Stub.TRANSACTION_onPlaybackStarted, data, reply, 0)) && (getDefaultImpl() != null)) {
                        getDefaultImpl().onPlaybackStarted(id);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onFirstFrameReady(long id)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("co.ixletro.services.video.IVideoPlaybackClient");
                    data.writeLong(id);
                    if ((!this.mRemote.transact(Stub.TRANSACTION_onFirstFrameReady, data, reply, 0)) && (getDefaultImpl() != null)) {
                        getDefaultImpl().onFirstFrameReady(id);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onPlaybackStateChanged(long id, boolean playWhenReady, int state)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("co.ixletro.services.video.IVideoPlaybackClient");
                    data.writeLong(id);
                    // Encodes the boolean as 1 or 0, which the Stub turns back with a non-zero
                    // test.
                    data.writeInt(playWhenReady ? 1 : 0);
                    data.writeInt(state);
                    if ((!this.mRemote.transact(Stub.TRANSACTION_onPlaybackStateChanged, data, reply, 0)) && (getDefaultImpl() != null)) {
                        getDefaultImpl().onPlaybackStateChanged(id, playWhenReady, state);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onReleased(long id)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("co.ixletro.services.video.IVideoPlaybackClient");
                    data.writeLong(id);
                    if ((!this.mRemote.transact(Stub.TRANSACTION_onReleased, data, reply, 0)) && (getDefaultImpl() != null)) {
                        getDefaultImpl().onReleased(id);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onTimelineChanged(long id, RemoteTimeline timeline, int reason)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("co.ixletro.services.video.IVideoPlaybackClient");
                    data.writeLong(id);
                    // Writes the presence flag before the timeline so the receiver knows whether
                    // to run RemoteTimeline.CREATOR; a null timeline writes only the 0.
                    if (timeline != null) {
                        data.writeInt(1);
                        timeline.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The reason is written after the optional timeline, so the Stub must read it
                    // last.
                    data.writeInt(reason);
                    if ((!this.mRemote.transact(Stub.TRANSACTION_onTimelineChanged, data, reply, 0)) && (getDefaultImpl() != null)) {
                        getDefaultImpl().onTimelineChanged(id, timeline, reason);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onVideoSizeChanged(long id, int width, int height, int rotation, float pixelRatio)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("co.ixletro.services.video.IVideoPlaybackClient");
                    data.writeLong(id);
                    data.writeInt(width);
                    data.writeInt(height);
                    data.writeInt(rotation);
                    data.writeFloat(pixelRatio);
                    if ((!this.mRemote.transact(Stub.TRANSACTION_onVideoSizeChanged, data, reply, 0)) && (getDefaultImpl() != null)) {
                        getDefaultImpl().onVideoSizeChanged(id, width, height, rotation, pixelRatio);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Implementation whose callbacks all do nothing and whose asBinder returns null. It can be
     * registered with Stub.setDefaultImpl as the fallback, and it turns every unhandled callback
     * into a no-op.
     */
    class Default
            implements IVideoPlaybackClient {
        public IBinder asBinder() {
            return null;
        }

        public void onError(long id, int code, String message)
                throws RemoteException {
        }

        public void onFirstFrameReady(long id)
                throws RemoteException {
        }

        public void onPaused(long id)
                throws RemoteException {
        }

        public void onPlaybackStarted(long id)
                throws RemoteException {
        }

        public void onPlaybackStateChanged(long id, boolean playWhenReady, int state)
                throws RemoteException {
        }

        public void onProgressChanged(long id, long position, long bufferedPosition, long duration)
                throws RemoteException {
        }

        public void onReleased(long id)
                throws RemoteException {
        }

        public void onStopped(long id)
                throws RemoteException {
        }

        public void onTimelineChanged(long id, RemoteTimeline timeline, int reason)
                throws RemoteException {
        }

        public void onVideoSizeChanged(long id, int width, int height, int rotation, float pixelRatio)
                throws RemoteException {
        }
    }
}
