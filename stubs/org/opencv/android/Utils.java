// Stand-in for OpenCV's org.opencv.android.Utils (not in the served org.openpnp:opencv jar): copies a Bitmap into an
// RGBA CV_8UC4 Mat, as the Android library does.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        // Colors come unpremultiplied from any config; OpenCV keeps premultiplied bytes and takes
        // only ARGB_8888 or RGB_565.
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgba = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            rgba[i * 4] = (byte) ((color >> 16) & 0xff);
            rgba[i * 4 + 1] = (byte) ((color >> 8) & 0xff);
            rgba[i * 4 + 2] = (byte) (color & 0xff);
            rgba[i * 4 + 3] = (byte) ((color >>> 24) & 0xff);
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }
}
