/*
 * Exposes the Firebase instance ID of this app installation as the device ID.
 */
package co.ixletro.joyapp.utils;

import com.google.firebase.iid.FirebaseInstanceId;

public class DeviceUtils {

    public static String getDeviceId() {
        return FirebaseInstanceId.getInstance().getId();
    }

}
