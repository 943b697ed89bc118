// Stand-in for OpenCV's org.opencv.android.OpenCVLoader (the Android AAR's natives can't load on the JVM): loads the
// native library bundled in the served org.openpnp:opencv jar.
package org.opencv.android;

public class OpenCVLoader {

    private static boolean loaded;

    /** Loads OpenCV's native library once; false when it can't be loaded on this machine. */
    public static synchronized boolean initDebug() {
        if (!loaded) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable t) {
                android.util.Log.e("OpenCVLoader", "Cannot load the OpenCV native library", t);
            }
        }
        return loaded;
    }
}
