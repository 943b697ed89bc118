/*
 * Keeps the device's current connection in one shared NetworkState and passes each change to
 * registered listeners. On API 24 and above it registers a default-network callback whose handlers
 * rebuild the state from the sticky CONNECTIVITY_ACTION broadcast. On older releases it instead
 * registers a broadcast receiver that rebuilds the state from the active NetworkInfo. The type
 * checks read the cached state, so they report false until some state has been captured; only
 * isMeteredConnection asks ConnectivityManager at call time. Delivery copies the listener list
 * under its lock and then calls each listener outside it.
 */
package co.ixletro.services.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import co.ixletro.di.CommonsComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class NetworkService implements INetworkService {

    private static final String TAG = NetworkService.class.getSimpleName();

    @Inject Context mContext;

    /**
     * Latest snapshot, written by the receiver or callback and read by the query methods. It stays
     * null when startup found no network info and no event has arrived since.
     */
    private NetworkState mNetworkState;
    private ConnectivityManager mConnectivityManager;
    /**
     * Guarded by its own monitor in addListener, removeListener and while snapshotting for
     * delivery.
     */
    private final ArrayList<NetworkListener> mNetworkListeners;

    private NetworkEventsReceiver mNetworkEventsReceiver;
    private NetworkStateCallback mNetworkCallback;

    public NetworkService(CommonsComponent component) {
        // Injection must run first, because the next line already reads mContext.
        component.inject(this);
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkListeners = new ArrayList<>();

        // Starting state for the pre-N path; on N and above it is replaced by the sticky intent's
        // extra whenever that intent exists.
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();

        if (isNetworkCallbackSupported()) {
            mNetworkCallback = new NetworkStateCallback();
            Log.d(TAG, "Registering network callback");
            mConnectivityManager.registerDefaultNetworkCallback(mNetworkCallback);

            // A null receiver registers nothing and only returns the last sticky
            // CONNECTIVITY_ACTION intent, or null if none was sent.
            final Intent intent = mContext.registerReceiver(null, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            if (intent != null) {
                info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            }
        } else {
            mNetworkEventsReceiver = new NetworkEventsReceiver();
            mContext.registerReceiver(mNetworkEventsReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

        // With no info, mNetworkState stays null, so isConnected, isWifiConnected and
        // isMobileDataConnected all return false until an event arrives.
        if (null != info) {
            mNetworkState = new NetworkState(info);
        }
        Log.d(TAG, "At NetworkService startup status network is " + mNetworkState);
    }

    /**
     * True from API 24 (N), the level at which registerDefaultNetworkCallback exists.
     */
    private static boolean isNetworkCallbackSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    @Override
    public final boolean isConnected() {
        return mNetworkState != null && mNetworkState.isConnectedOrConnecting();
    }

    @Override
    public final boolean isWifiConnected() {
        // Safe to dereference mNetworkState here because isConnected has already checked it for
        // null.
        return isConnected() && mNetworkState.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public final boolean isMobileDataConnected() {
        // Both TYPE_MOBILE and TYPE_MOBILE_DUN count as mobile data.
        return isConnected()
                && (mNetworkState.getType() == ConnectivityManager.TYPE_MOBILE ||
                    mNetworkState.getType() == ConnectivityManager.TYPE_MOBILE_DUN);
    }

    @Override
    public boolean isMeteredConnection() {
        return mConnectivityManager != null && mConnectivityManager.isActiveNetworkMetered();
    }

    @Override
    public final void addListener(NetworkListener listener) {
        // A null listener is ignored rather than stored.
        if (listener == null) return;
        synchronized (mNetworkListeners) {
            // An empty list takes the listener at once; otherwise a listener already present by
            // equals is skipped, so each one is held once.
            if (mNetworkListeners.size() == 0 || !mNetworkListeners.contains(listener)) {
                mNetworkListeners.add(listener);
            }
        }
    }

    @Override
    public final void removeListener(NetworkListener listener) {
        if (listener == null) return;
        synchronized (mNetworkListeners) {
            // Removes one equal entry; a listener that was never added is silently ignored.
            if (mNetworkListeners.remove(listener)) {
                int size = mNetworkListeners.size();
            }
        }
    }

    private final void onNetworkEvent(NetworkState event) {
        List<NetworkListener> listeners;
        synchronized (mNetworkListeners) {
            // Copying under the lock lets a listener add or remove listeners during its callback
            // without a ConcurrentModificationException, and keeps callbacks from running while
            // the lock is held.
            listeners = new ArrayList<>(mNetworkListeners);
        }
        for (NetworkListener listener : listeners) {
            listener.onNetworkEvent(event);
        }
    }

    /**
     * Receiver used only below API 24, registered in the constructor for CONNECTIVITY_ACTION.
     */
    private final class NetworkEventsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action != null) {
                if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

                    debugIntent(intent);

                    // State comes from the active network at receive time; the intent's extras are
                    // only logged.
                    mNetworkState = new NetworkState(mConnectivityManager.getActiveNetworkInfo());
                    onNetworkEvent(mNetworkState);
                }
            }
        }

        /**
         * Logs the action, the component and every extra key with its value at verbose level.
         */
        private void debugIntent(Intent intent) {
            Log.v(TAG, "action: " + intent.getAction());
            Log.v(TAG, "component: " + intent.getComponent());
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key: extras.keySet()) {
                    Log.v(TAG, "key [" + key + "]: " + extras.get(key));
                }
            }
            else {
                Log.v(TAG, "no extras");
            }
        }
    }

    /**
     * Callback used from API 24 on; its handlers read NetworkInfo from the sticky broadcast
     * instead of from the Network argument.
     */
    private class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

        public NetworkStateCallback() {
            super();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            Log.d(TAG, String.format("Network capabilities changed: %s", networkCapabilities));

            if (isNetworkCallbackSupported()) {
                // Need to retrieve information from the Sticky Intent broadcasted
                final Intent intent = mContext.registerReceiver(null, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

                mNetworkState = new NetworkState(info);
            } else {
                final NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
                mNetworkState = new NetworkState(networkInfo);
            }

            // A BLOCKED detailed state is logged as an error and passed to checkNetworkInfo before
            // listeners are told.
            if (mNetworkState.getDetailedState() == NetworkInfo.DetailedState.BLOCKED) {
                Log.e(TAG, "Access to network is blocked!");
                checkNetworkInfo(mNetworkState);
            }

            // Every capability change notifies listeners, even when the rebuilt state matches the
            // previous one.
            onNetworkEvent(mNetworkState);
        }

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);

            Log.d(TAG, "New network is in use: " + network.getNetworkHandle());

            if (isNetworkCallbackSupported()) {
                // Need to retrieve information from the Sticky Intent broadcasted
                final Intent intent = mContext.registerReceiver(null, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

                mNetworkState = new NetworkState(info);
            }

            if (mNetworkState.getDetailedState() == NetworkInfo.DetailedState.BLOCKED) {
                Log.e(TAG, "Access to network is blocked!");
                checkNetworkInfo(mNetworkState);
            }
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties);
        }

        @Override
        public void onLost(Network network) {
            Log.d(TAG, "Network connection lost");

            if (isNetworkCallbackSupported()) {
                // Need to retrieve information from the Sticky Intent broadcasted
                final Intent intent = mContext.registerReceiver(null, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                mNetworkState = new NetworkState(info);
            } else {
                mNetworkState = new NetworkState(mConnectivityManager.getActiveNetworkInfo());
            }

            // Whatever the fetched info reports, the state is forced to DISCONNECTED, so
            // isConnected returns false after a loss.
            mNetworkState.mState = NetworkInfo.State.DISCONNECTED;
            mNetworkState.mDetailedState = NetworkInfo.DetailedState.DISCONNECTED;
            onNetworkEvent(mNetworkState);
        }
    }

    private void checkNetworkInfo(NetworkState mNetworkState) {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            WifiInfo info = wifiManager.getConnectionInfo();
        }
    }
}
