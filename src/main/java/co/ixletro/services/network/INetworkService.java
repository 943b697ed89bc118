/*
 * Contract for reading the current connection's type and metering, and for registering listeners
 * told of network changes.
 */
package co.ixletro.services.network;

public interface INetworkService {


    boolean isMobileDataConnected();

    boolean isMeteredConnection();

    boolean isConnected();

    boolean isWifiConnected();

    void addListener(NetworkListener listener);

    void removeListener(NetworkListener listener);

}
