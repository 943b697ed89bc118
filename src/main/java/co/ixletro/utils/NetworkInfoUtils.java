/*
 * Sets a NetworkInfo's connection state and detailed state directly by writing its private mState
 * and mDetailedState fields through jOOR reflection.
 */
package co.ixletro.utils;

import android.net.NetworkInfo;

import org.joor.Reflect;

public class NetworkInfoUtils {
    private NetworkInfoUtils() {}

    public static void setState(NetworkInfo info, NetworkInfo.State state, NetworkInfo.DetailedState detailedState) {
        Reflect.on(info).set("mState", state);
        Reflect.on(info).set("mDetailedState", detailedState);
    }
}
