/*
 * Scores a decoded image on colour spread, sharpness and brightness, and computes a 64-bit
 * perceptual hash, all with OpenCV. extractQualityMetrics turns an Android Bitmap into a Mat, runs
 * the three scorers and the hash on that same Mat, and packs the results into a QualityMetrics,
 * which folds them into one weighted quality score. Native Mats are released explicitly, mostly in
 * finally blocks, because OpenCV matrices hold native memory outside the Java heap. The static
 * helpers pack a hash BitSet into a long, where bit i becomes bit i of the value, or into a hex
 * string.
 */
package co.ixletro.joyapp.suggestions.pipeline.cv;

import android.graphics.Bitmap;

import co.ixletro.joyapp.logging.Log;

import java.util.Arrays;
import java.util.BitSet;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDouble;
import org.opencv.core.MatOfFloat;
import org.opencv.core.MatOfInt;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Computes the blur/light/exposure/ factor
 */

public class ImageQualityProcessor {
    private static final String TAG = ImageQualityProcessor.class.getSimpleName();

    /// <summary>Semantic Analysis for Color</summary>
    /// <returns>The weighted colors value between 0 and 1</returns>
    public Double getColor(Mat image) {

        MatOfInt histsize = new MatOfInt(0, 1);
        MatOfInt channels = new MatOfInt(4, 4);
        MatOfFloat ranges = new MatOfFloat(0.0f, 256.0f, 0.0f, 256.0f);

        Mat hist = new Mat();
        try {
            // total is the pixel count used to normalise the distance; a 224x224 image gives
            // 50176.
            int total = (int) (image.rows() * image.cols());
            Imgproc.calcHist(Arrays.asList(image), histsize, new Mat(), hist, channels, ranges);
            // Sum of squared distances of the histogram bins from a uniform distribution
            double perfect = total / 16.0;
            // perfect is the count each of 16 bins would hold if pixels were spread evenly, e.g.
            // 50176 / 16 = 3136.
            double uniformDistance = 0;
            for (int i = 0; i < hist.rows(); i++) {
                for (int j = 0; j < hist.rows(); j++) {
                    double val = hist.get(i, j)[0];
                    uniformDistance += Math.pow(val - perfect, 2);
                }
            }

            //output a score rather than a boolean
            uniformDistance = 1 - Math.pow(uniformDistance, 0.5) / total;
            // The normalised value is mapped piecewise. Below 0.5 it is divided by 5, so 0.3 gives
            // 0.06. From 0.5 upward it becomes (v - 0.4) * 2.25, so 0.5 gives 0.225 and 0.8 gives
            // 0.9, and it is capped at 1 from about 0.845.
            if (uniformDistance < 0.5)
                return uniformDistance / 5;
            else
                return Math.min(((uniformDistance - 0.4) * 2.25), 1);
        } finally {
            histsize.release();
            channels.release();
            hist.release();
            ranges.release();
        }
    }

    /// <summary>Semantic Analysis for Blurrines using LaPaLaCian</summary>
    /// <param name="image"></param>
    /// <returns>The weight of the blurriness between 0 and 1</returns>
    public Double getBlurry(Mat image) {

        // Any failure is logged and the method returns null instead of throwing.
        try {
            Mat grey = new Mat();
            // Colour input is reduced to one grey channel first; input with fewer than 3 channels
            // is used as is.
            if (image.channels() >= 3) {
                Imgproc.cvtColor(image, grey, Imgproc.COLOR_BGR2GRAY);
                image = grey;
            }

            Mat destination = new Mat();

            // The Laplacian output is stored as 8-bit, so negative responses saturate to 0 and
            // large ones to 255. Sharp edges give a wide spread of values, while blur flattens it.
            Imgproc.Laplacian(image, destination, CvType.CV_8U);
            MatOfDouble mean = new MatOfDouble();
            MatOfDouble stdDev = new MatOfDouble();
            Core.meanStdDev(destination, mean, stdDev);

            image.release();
            destination.release();

            // The standard deviation of the edge response is the raw sharpness measure.
            double stdDeviation = stdDev.get(0, 0)[0];
            mean.release();
            stdDev.release();

            // Maps the deviation onto 0..1 continuously. Below 15 it scales to 0..0.1 (9 gives
            // 0.06). Between 15 and 35 it runs 0.1..0.9 via (s - 12.5) / 25, so 25 gives 0.5.
            // Above 35 it adds 0.1 per 15 units and reaches the cap of 1 at 50.
            if (stdDeviation < 15)
                return stdDeviation / 15 * 0.1;
            else if (stdDeviation > 35)
                return Math.min(0.9 + ((stdDeviation - 35) / 15 * 0.1), 1);
            else return (stdDeviation - 12.5) / 25;

        } catch (Throwable t) {
            Log.e(TAG, t.getMessage(), t);
        }
        return null;

    }

    /***
     * pHash token
     */

    public long getImagePHash(Mat image) {
        // Stays 0 when any step throws, so 0 is the result for a hash that could not be computed.
        long phash = 0;

        Mat img32 = new Mat();
        try {
            // Squashes the image to 32x32 regardless of aspect ratio.
            Imgproc.resize(image, img32, new Size(32, 32));
            Mat dstpt = new Mat();
            Imgproc.cvtColor(img32, dstpt, Imgproc.COLOR_BGR2GRAY);

            Mat dstpt2 = new Mat();
            // Core.dct needs floating-point input, so the grey bytes are converted to 32-bit
            // floats first.
            dstpt.convertTo(dstpt, CvType.CV_32FC1);

            // dct
            Core.dct(dstpt, dstpt2);

            // Top lef 8x8 datas is useful
            double t = 0;
            // The mean is taken over the 8x8 lowest-frequency corner, DC term included.
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    t += dstpt2.get(i, j)[0];
                }
            }
            // mean
            t /= 64;


            BitSet bs = new BitSet(64);
            // Bit i*8+j is set when the coefficient is at or below the mean and cleared when above
            // it; for example, row 2, column 3 is bit 19.
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    double f = dstpt2.get(i, j)[0];
                    if (dstpt2.get(i, j)[0] > t) {
                        bs.clear(i * 8 + j);
                    } else {
                        bs.set(i * 8 + j);
                    }

                }
            }

            phash = bitset2Long(bs);
        } catch (Exception ex) {
            Log.e(TAG, "Exception computing pHash: ", ex);
        }
        return phash;
    }

    /// <summary>Semantic Analysis for Exposure</summary>
    /// <param name="image"></param>
    /// <returns>the share of pixels that are not dark, between 0 and 1</returns>
    public Double getDark(Mat image) {

        MatOfInt histsize = new MatOfInt(0);
        MatOfInt channels = new MatOfInt(256);
        MatOfFloat ranges = new MatOfFloat(0.0f, 256.0f);
        Mat hist = new Mat();
        Mat grey = new Mat();
        try {
            Imgproc.cvtColor(image, grey, Imgproc.COLOR_BGR2GRAY);



            // total is the pixel count of the input image, used as the denominator.
            int total = (int) (image.rows() * image.cols());
            Imgproc.calcHist(Arrays.asList(grey), histsize, new Mat(), hist, channels, ranges);
            double t = 0;
            // Sums the counts in the first 30 histogram rows, which are taken as the darkest grey
            // levels.
            for (int i = 0; i < 30; i++)
                t += hist.get(i, 0)[0];

            // Equals 1 minus the dark share; 5000 dark pixels out of 50176 give about 0.90.
            double darkSum = (t / total - 1) * -1;
            return darkSum;
        } finally {
            histsize.release();
            channels.release();
            hist.release();
            ranges.release();
            grey.release();
        }

    }

    /**
     * Holds the three scores and the hash. The setters return this so that one instance can be
     * refilled by chained calls.
     */
    public static class QualityMetrics {
        double mBlurry;
        double mDark;
        double mColor;
        long mPHash;

        public QualityMetrics(){

        }

        public QualityMetrics(double blur, double dark, double color, long pHash) {
            mBlurry = blur;
            mColor = color;
            mDark = dark;
            mPHash = pHash;
        }

        public QualityMetrics setBlurry(double blurry) {
            mBlurry = blurry;
            return this;
        }

        public QualityMetrics setDark(double dark) {
            mDark = dark;
            return this;
        }

        public QualityMetrics setColor(double color) {
            mColor = color;
            return this;
        }

        public QualityMetrics setPHash(long pHash) {
            mPHash = pHash;
            return this;
        }

        /**
         * The result is -1 whenever any of the three scores is exactly 0, which is also the
         * default for fields never set. Otherwise blur counts 0.2 plus a 0.1 bonus above 0.02,
         * darkness counts 0.3, and colour counts 0.3 plus a 0.1 bonus above 0.2, for a maximum of
         * 1.0. Blur 0.5, dark 0.9 and colour 0.6 give 0.1 + 0.1 + 0.27 + 0.1 + 0.18 = 0.75.
         */
        public double getQualityScore() {
            final double colorThreshold = 0.2;
            double score = -1;
            if (mBlurry != 0 && mColor != 0 && mDark != 0)
                score = mBlurry * 0.2
                        + (mBlurry > 0.02 ? 0.1 : 0.0)
                        + mDark * 0.3
                        + (mColor > colorThreshold ? 0.1 : 0.0)
                        + mColor * 0.3;
            return score;
        }

        public double getDark() {
            return mDark;
        }

        public double getColor() {
            return mColor;
        }

        public double getBlurry() {
            return mBlurry;
        }


        public long getPHash() {
            return mPHash;
        }
    }


    public QualityMetrics extractQualityMetrics(Bitmap bitmap) {
        long start = System.currentTimeMillis();
        Mat image = new Mat();
        try {
        // The converted Mat feeds every scorer and is released once in the finally block.
        Utils.bitmapToMat(bitmap, image);

        long h = getImagePHash(image);

        // The argument order follows the constructor: blur, dark, colour, then hash.
        QualityMetrics metrics = new QualityMetrics(
                getBlurry(image),
                getDark(image),
                getColor(image),
                getImagePHash(image));

        long end = System.currentTimeMillis();
        Log.d(TAG, "Quality analysis took " + (end - start));
        return metrics;
        } finally {
            image.release();
        }
    }

    /// <summary>Convert the BitSet64 to a long.</summary>
    /// <param name="bs"></param>
    /// <returns>long</returns>
    public static long bitset2Long(BitSet bs) {
        // Bit i adds 1L << i, and the loop stops at length(), one past the highest set bit. An
        // empty set gives 0, and bit 63 makes the value negative. Bits 0 and 3 give 9.
        long l = 0;
        for (int i = 0; i < bs.length(); i++) {
            l += bs.get(i) ? (1L << i) : 0L;
        }
        return l;
    }


    // Convert BitSet to HEX string
// = param digits : count of hex digits
    static String bitset2Hex(BitSet bits, int digits) {
        // Each pair of hex digits comes from 8 bits, with the first bit of the group as the most
        // significant. An odd digit count is rounded down. If only bits 0 and 7 are set, the first
        // byte is 0x81 and prints as "81".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits / 2; ++i) {
            int bit = 0;


            int val = 0;
            for (int mask = 0x80; mask >= 1; mask /= 2, ++bit) {
                if (bits.get(i * 8 + bit)) {
                    val |= mask;
                }
            }
            sb.append(String.format("%02X", (byte) val));
        }
        return sb.toString();
    }
}
