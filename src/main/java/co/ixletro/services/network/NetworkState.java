/*
 * Copies the type, state and detailed state of a NetworkInfo when the object is built, so later
 * changes to that NetworkInfo do not show here. The type is final. The two state fields are
 * package-private and not final, so code in this package can overwrite them. isConnected accepts
 * only CONNECTED, while isConnectedOrConnecting also accepts CONNECTING.
 */
package co.ixletro.services.network;

import android.net.NetworkInfo;

/**
 * A copy of the connection state of a NetworkInfo, taken when it is built. NetworkService may force
 * mState and mDetailedState to DISCONNECTED after a loss. No info (no active network) reads as a
 * disconnected network of type -1.
 */
public class NetworkState {

    private final int mType;
    NetworkInfo.State mState;
    NetworkInfo.DetailedState mDetailedState;

    public NetworkState(NetworkInfo info) {
        if (info != null) {
            mType = info.getType();
            mState = info.getState();
            mDetailedState = info.getDetailedState();
        } else {
            // -1 is the value of ConnectivityManager.TYPE_NONE, so it matches none of the real
            // connection types.
            mType = -1;
            mState = NetworkInfo.State.DISCONNECTED;
            mDetailedState = NetworkInfo.DetailedState.DISCONNECTED;
        }
    }

    public int getType() {
        return mType;
    }

    public NetworkInfo.DetailedState getDetailedState() {
        return mDetailedState;
    }

    public boolean isConnected() {
        return mState == NetworkInfo.State.CONNECTED;
    }

    public boolean isConnectedOrConnecting() {
        return mState == NetworkInfo.State.CONNECTED || mState == NetworkInfo.State.CONNECTING;
    }

    @Override
    public String toString() {
        return "NetworkState{type=" + mType + ", state=" + mState + ", detailedState=" + mDetailedState + "}";
    }
}
