/*
 * Defines a Binder interface for driving video players in another process, with each player picked
 * by a long session. The Proxy turns each call into a Parcel sent with transact. The Stub's
 * onTransact reads the same values in the same order and calls the real implementation. Both sides
 * must agree on the TRANSACTION_ codes and on the order of every argument, including the 1 or 0
 * marker written before each nullable Parcelable. asInterface returns the local object when the
 * binder is in the same process. Default is a do-nothing implementation that setDefaultImpl can
 * install as a fallback.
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
public interface IVideoPlaybackService extends IInterface {

    /** Default implementation for IVideoPlaybackService. */
    class Default implements IVideoPlaybackService {
        /**
         * Every Default method does nothing and returns false, 0 or null, so it can stand in for a
         * service that does not handle a call without making callers check for it.
         */
        @Override
        public void registerCallback(co.ixletro.services.video.IVideoPlaybackClient callback) throws RemoteException {
        }

        @Override
        public void unregisterCallback(co.ixletro.services.video.IVideoPlaybackClient callback) throws RemoteException {
        }

        @Override
        public void preparePlayer(long session, android.net.Uri sourceURI, android.view.Surface renderingSurface, boolean playWhenReady, boolean audioOn) throws RemoteException {
        }

        @Override
        public void audioOn(long session, boolean audioOn) throws RemoteException {
        }

        @Override
        public void setPlayWhenReady(long session, boolean playWhenReady) throws RemoteException {
        }

        @Override
        public boolean getPlayWhenReady(long session) throws RemoteException {
            return false;
        }

        @Override
        public int getPlaybackState(long session) throws RemoteException {
            return 0;
        }

        @Override
        public long getDuration(long session) throws RemoteException {
            return 0;
        }

        @Override
        public long getPosition(long session) throws RemoteException {
            return 0;
        }

        @Override
        public boolean isPlaying(long session) throws RemoteException {
            return false;
        }

        @Override
        public int getCurrentWindowIndex(long session) throws RemoteException {
            return 0;
        }

        @Override
        public int getNextWindowIndex(long session) throws RemoteException {
            return 0;
        }

        @Override
        public int getPreviousWindowIndex(long session) throws RemoteException {
            return 0;
        }

        @Override
        public void stop(long session) throws RemoteException {
        }

        @Override
        public void play(long session) throws RemoteException {
        }

        @Override
        public void switchToSurface(long session, android.view.Surface newRenderingSurface) throws RemoteException {
        }

        @Override
        public void pause(long session) throws RemoteException {
        }

        @Override
        public co.ixletro.services.video.RemoteWindow getWindow(long session, int index) throws RemoteException {
            return null;
        }

        @Override
        public void seek(long session, long pos) throws RemoteException {
        }

        @Override
        public void release(long session) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            // Returns null, since a Default has no binder behind it; code that needs a binder to
            // transact on gets none from it.
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IVideoPlaybackService {
        /**
         * The token written first by every Proxy call and checked by enforceInterface in
         * onTransact; if the string differs between client and service, enforceInterface rejects
         * every call.
         */
        private static final String DESCRIPTOR = "co.ixletro.services.video.IVideoPlaybackService";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // attachInterface records this object under DESCRIPTOR, so queryLocalInterface in
            // asInterface finds it when the binder is used inside its own process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an co.ixletro.services.video.IVideoPlaybackService interface,
         * generating a proxy if needed.
         */
        public static IVideoPlaybackService asInterface(IBinder obj) {
            if ((obj == null)) {
                // A null binder gives null rather than a Proxy, so callers must check the result
                // before using it.
                return null;
            }
            // A non-null local interface means the binder is this process's own Stub, which is
            // returned as it is, so calls run directly with no parcelling; any other binder gets a
            // new Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IVideoPlaybackService))) {
                return ((IVideoPlaybackService) iin);
            }
            return new IVideoPlaybackService.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, so the object handed to clients is this instance.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Dispatches on the transaction code. Each case first checks the interface token,
            // reads the arguments in the exact order the Proxy wrote them, calls the
            // implementation, writes the no-exception header and then writes any result.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // INTERFACE_TRANSACTION is the system's query for the interface name, so it is
                    // answered with the descriptor and no token check.
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(descriptor);
                    // readStrongBinder returns the binder the client sent, or null if it sent
                    // none; IVideoPlaybackClient.Stub.asInterface turns that into a client object,
                    // or null.
                    co.ixletro.services.video.IVideoPlaybackClient _arg0 = co.ixletro.services.video.IVideoPlaybackClient.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    // Even void calls write the no-exception header, which the Proxy's
                    // readException consumes before it returns.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(descriptor);
                    co.ixletro.services.video.IVideoPlaybackClient _arg0 = co.ixletro.services.video.IVideoPlaybackClient.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_preparePlayer: {
                    data.enforceInterface(descriptor);
                    long _arg0 = data.readLong();
                    android.net.Uri _arg1;
                    // Each nullable Parcelable is preceded by an int: 0 means null and nothing
                    // follows, any other value means the object follows. Example: a call with a
                    // Uri and no Surface carries session, 1, the Uri, 0, and then the two
                    // booleans.
                    if ((0 != data.readInt())) {
                        _arg1 = android.net.Uri.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    android.view.Surface _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = android.view.Surface.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    // Booleans travel as ints; any non-zero value reads as true, matching the 1 or
                    // 0 the Proxy writes.
                    boolean _arg3 = (0 != data.readInt());
                    boolean _arg4 = (0 != data.readInt());
                    this.preparePlayer(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_audioOn: {
                    data.enforceInterface(descriptor);
                    long _arg0 = data.readLong();
                    // Same layout as setPlayWhenReady: a long session, then one int used as a
                    // boolean.
                    boolean _arg1 = (0 != data.readInt());
                    this.audioOn(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPlayWhenReady: {
                    data.enforceInterface(descriptor);
                    long _arg0 = data.readLong();
                    boolean _arg1 = (0 != data.readInt());
                    this.setPlayWhenReady(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPlayWhenReady: {
                    data.enforceInterface(descriptor);
                    long _arg0 = data.readLong();
                    boolean _result = this.getPlayWhenReady(_arg0);
                    reply.writeNoException();
                    // The result is written after writeNoException, so the Proxy must call
                    // readException before it reads the value.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getPlaybackState: {
                    data.enforceInterface(descriptor);
                    long _arg0 = data.readLong();
                    int _result = this.getPlaybackState(_arg0);
                    reply.writeNoException();
                    // The playback state goes back as a bare int chosen by the implementation;
                    // nothing here limits its range.
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getDuration: {
                    data.enforceInterface(descriptor);
                    long _arg0 = data.readLong();
                    long _result = this.getDuration(_arg0);
                    reply.writeNoException();
                    // Durations and positions are longs, written with writeLong to match readLong
                    // in the Proxy.
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getPosition: {
                    data.enforceInterface(descriptor);
                    long _arg0 = data.readLong();
                    long _result = this.getPosition(_arg0);
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_isPlaying: {
                    data.enforceInterface(descriptor);
                    long _arg0 = data.readLong();
                    boolean _result = this.isPlaying(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getCurrentWindowIndex: {
                    data.enforceInterface(descriptor);
                    long _arg0 = data.readLong();
                    int _result = this.getCurrentWindowIndex(_arg0);
                    reply.writeNoException();
                    // The three window-index calls share this layout: a session in, one int out.
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getNextWindowIndex: {
                    data.enforceInterface(descriptor);
                    long _arg0 = data.readLong();
                    int _result = this.getNextWindowIndex(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getPreviousWindowIndex: {
                    data.enforceInterface(descriptor);
                    long _arg0 = data.readLong();
                    int _result = this.getPreviousWindowIndex(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_stop: {
                    data.enforceInterface(descriptor);
                    long _arg0 = data.readLong();
                    // stop, play, pause and release each take only the session and send back only
                    // the no-exception header.
                    this.stop(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_play: {
                    data.enforceInterface(descriptor);
                    long _arg0 = data.readLong();
                    this.play(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_switchToSurface: {
                    data.enforceInterface(descriptor);
                    long _arg0 = data.readLong();
                    android.view.Surface _arg1;
                    // A null surface arrives as marker 0, and switchToSurface then receives null.
                    if ((0 != data.readInt())) {
                        _arg1 = android.view.Surface.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.switchToSurface(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pause: {
                    data.enforceInterface(descriptor);
                    long _arg0 = data.readLong();
                    this.pause(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getWindow: {
                    data.enforceInterface(descriptor);
                    long _arg0 = data.readLong();
                    int _arg1 = data.readInt();
                    co.ixletro.services.video.RemoteWindow _result = this.getWindow(_arg0, _arg1);
                    reply.writeNoException();
                    // getWindow may return null; the 1 or 0 marker tells the Proxy whether a
                    // RemoteWindow follows. PARCELABLE_WRITE_RETURN_VALUE tells the object it is
                    // being written as a return value.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_seek: {
                    data.enforceInterface(descriptor);
                    long _arg0 = data.readLong();
                    // The position is read second, after the session, the same order in which the
                    // Proxy writes them.
                    long _arg1 = data.readLong();
                    this.seek(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_release: {
                    data.enforceInterface(descriptor);
                    long _arg0 = data.readLong();
                    this.release(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder.onTransact, which handles the system's own codes
                    // and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * The client side: holds the remote binder and turns each call into one transact with a
         * fresh pair of parcels.
         */
        private static class Proxy implements IVideoPlaybackService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder itself, not a wrapper, so passing it to asInterface
                // again builds another Proxy for the same service.
                return mRemote;
            }

            /**
             * Not part of the interface; gives the same token that every call writes first.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerCallback(co.ixletro.services.video.IVideoPlaybackClient callback) throws RemoteException {
                // Parcels are taken from the system pool with obtain and given back with recycle
                // in the finally block, also when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback goes out as a null binder, and the Stub's asInterface turns
                    // it back into null.
                    _data.writeStrongBinder(((((callback != null)) ? (callback.asBinder()) : (null))));
                    // Flags 0 makes this a two-way call: transact blocks until the service has run
                    // the method and filled the reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    // transact returns false when the remote onTransact did not handle the code.
                    // Only then, and only if a default implementation was set, the call goes to
                    // that default and the reply is not read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().registerCallback(callback);
                        return;
                    }
                    // readException rethrows an exception the service wrote into the reply; on
                    // success it consumes the no-exception header.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(co.ixletro.services.video.IVideoPlaybackClient callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(((((callback != null)) ? (callback.asBinder()) : (null))));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().unregisterCallback(callback);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void preparePlayer(long session, android.net.Uri sourceURI, android.view.Surface renderingSurface, boolean playWhenReady, boolean audioOn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(session);
                    // Writes the marker the Stub expects before each nullable Parcelable. The
                    // order of session, Uri, Surface, playWhenReady and audioOn must match the
                    // reads in onTransact exactly.
                    if ((sourceURI != null)) {
                        _data.writeInt(1);
                        sourceURI.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((renderingSurface != null)) {
                        _data.writeInt(1);
                        // The Surface is written with flags 0, and the Stub rebuilds it through
                        // Surface.CREATOR.
                        renderingSurface.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(((playWhenReady) ? (1) : (0)));
                    _data.writeInt(((audioOn) ? (1) : (0)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_preparePlayer, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().preparePlayer(session, sourceURI, renderingSurface, playWhenReady, audioOn);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void audioOn(long session, boolean audioOn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(session);
                    // The flag goes as 1 or 0 after the session, the order TRANSACTION_audioOn
                    // reads.
                    _data.writeInt(((audioOn) ? (1) : (0)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_audioOn, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().audioOn(session, audioOn);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setPlayWhenReady(long session, boolean playWhenReady) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(session);
                    _data.writeInt(((playWhenReady) ? (1) : (0)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setPlayWhenReady, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setPlayWhenReady(session, playWhenReady);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getPlayWhenReady(long session) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // _result is assigned only after readException, so a service-side exception leaves
                // the method before any value is read.
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(session);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getPlayWhenReady, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // The default's value is returned directly; the finally block still
                        // recycles both parcels.
                        return getDefaultImpl().getPlayWhenReady(session);
                    }
                    _reply.readException();
                    // The Stub writes 1 or 0, and any non-zero int reads as true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getPlaybackState(long session) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(session);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getPlaybackState, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // Falls back to the default's state only when the remote did not handle
                        // the code; a RemoteException from transact itself goes to the caller.
                        return getDefaultImpl().getPlaybackState(session);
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
            public long getDuration(long session) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(session);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getDuration, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getDuration(session);
                    }
                    _reply.readException();
                    // Read as a long to match the Stub's writeLong; reading an int here would
                    // misread the reply.
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long getPosition(long session) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(session);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getPosition, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getPosition(session);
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
            public boolean isPlaying(long session) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(session);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isPlaying, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isPlaying(session);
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
            public int getCurrentWindowIndex(long session) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(session);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentWindowIndex, _data, _reply, 0);
                    // Same pattern as the other index calls: session out, one int back after the
                    // no-exception header.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getCurrentWindowIndex(session);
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
            public int getNextWindowIndex(long session) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(session);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getNextWindowIndex, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getNextWindowIndex(session);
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
            public int getPreviousWindowIndex(long session) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(session);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getPreviousWindowIndex, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getPreviousWindowIndex(session);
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
            public void stop(long session) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(session);
                    // A void call still waits for the reply, so stop returns only after the
                    // service method has finished or thrown.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_stop, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().stop(session);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void play(long session) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(session);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_play, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().play(session);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void switchToSurface(long session, android.view.Surface newRenderingSurface) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(session);
                    // A null surface is sent as marker 0, so the service receives null for it.
                    if ((newRenderingSurface != null)) {
                        _data.writeInt(1);
                        newRenderingSurface.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_switchToSurface, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().switchToSurface(session, newRenderingSurface);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pause(long session) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(session);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_pause, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().pause(session);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public co.ixletro.services.video.RemoteWindow getWindow(long session, int index) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                co.ixletro.services.video.RemoteWindow _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(session);
                    _data.writeInt(index);
                    // The index is written after the session, the order in which the Stub reads
                    // them.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getWindow, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getWindow(session, index);
                    }
                    _reply.readException();
                    // Reads the marker the Stub wrote: 0 gives null, otherwise
                    // RemoteWindow.CREATOR rebuilds the window from the rest of the reply.
                    if ((0 != _reply.readInt())) {
                        _result = co.ixletro.services.video.RemoteWindow.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void seek(long session, long pos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(session);
                    // The position goes after the session, the same order the Stub reads them.
                    _data.writeLong(pos);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_seek, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().seek(session, pos);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void release(long session) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(session);
                    // release, like every call here, goes through the same fallback rule when the
                    // remote does not handle the code.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_release, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().release(session);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One field shared by all Proxy instances, set through setDefaultImpl and read
             * whenever a transact returns false.
             */
            public static IVideoPlaybackService sDefaultImpl;
        }

        /**
         * The codes start at FIRST_CALL_TRANSACTION and follow the method order, from
         * registerCallback at +0 to release at +19, 20 codes in all. Client and service must use
         * the same numbering, since a shifted number runs a different method.
         */
        static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_preparePlayer = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_audioOn = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_setPlayWhenReady = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getPlayWhenReady = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getPlaybackState = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getDuration = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_getPosition = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_isPlaying = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_getCurrentWindowIndex = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_getNextWindowIndex = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_getPreviousWindowIndex = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_stop = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_play = (IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_switchToSurface = (IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_pause = (IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_getWindow = (IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_seek = (IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_release = (IBinder.FIRST_CALL_TRANSACTION + 19);

        /**
         * Accepts only the first non-null implementation: with none set, setDefaultImpl(x) stores
         * x and returns true; a later call, or a call with null, changes nothing and returns
         * false.
         */
        public static boolean setDefaultImpl(IVideoPlaybackService impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Null until setDefaultImpl succeeds, and while it is null the Proxy methods never use the
         * fallback.
         */
        public static IVideoPlaybackService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * The callback crosses the process boundary as a binder, and the service side gets it back
     * through IVideoPlaybackClient.Stub.asInterface.
     */
    void registerCallback(co.ixletro.services.video.IVideoPlaybackClient callback) throws RemoteException;

    void unregisterCallback(co.ixletro.services.video.IVideoPlaybackClient callback) throws RemoteException;

    /**
     * The session is the first argument of every player method; it is written first as a long and
     * read first in onTransact.
     */
    void preparePlayer(long session, android.net.Uri sourceURI, android.view.Surface renderingSurface, boolean playWhenReady, boolean audioOn) throws RemoteException;

    void audioOn(long session, boolean audioOn) throws RemoteException;

    void setPlayWhenReady(long session, boolean playWhenReady) throws RemoteException;

    boolean getPlayWhenReady(long session) throws RemoteException;

    /**
     * A bare int whose meaning the implementation decides; Default returns 0.
     */
    int getPlaybackState(long session) throws RemoteException;

    long getDuration(long session) throws RemoteException;

    long getPosition(long session) throws RemoteException;

    boolean isPlaying(long session) throws RemoteException;

    int getCurrentWindowIndex(long session) throws RemoteException;

    int getNextWindowIndex(long session) throws RemoteException;

    int getPreviousWindowIndex(long session) throws RemoteException;

    void stop(long session) throws RemoteException;

    void play(long session) throws RemoteException;

    void switchToSurface(long session, android.view.Surface newRenderingSurface) throws RemoteException;

    void pause(long session) throws RemoteException;

    /**
     * Can return null, which both sides carry as marker 0, so callers must check the result.
     */
    co.ixletro.services.video.RemoteWindow getWindow(long session, int index) throws RemoteException;

    void seek(long session, long pos) throws RemoteException;

    /**
     * Declared last, matching TRANSACTION_release, the highest code.
     */
    void release(long session) throws RemoteException;

}
