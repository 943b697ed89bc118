/*
 * Callback that receives the latest NetworkState each time the watched connection changes.
 */
package co.ixletro.services.network;

public interface NetworkListener {

    void onNetworkEvent(NetworkState state);

}
