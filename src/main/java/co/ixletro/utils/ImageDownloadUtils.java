/*
 * Builds image download URLs with width, height and crop query parameters. The sizes are snapped
 * to three fixed buckets (640x480, 1080x720, 1920x1080), so images are requested in only a few
 * sizes. The public builders work out target dimensions through computeBucketForSquareImage,
 * computeBestFit or computeGridSmallestBounds, then append the parameters through
 * buildImageDownloadUrl or a scaling variant. All builders write into one shared static
 * StringBuilder, and computeBestFit leaves its intermediate scale values in static fields.
 */
package co.ixletro.utils;

import android.graphics.Point;

public class ImageDownloadUtils {
    private static final String TAG = "ImageDownloadUtils";

    private static final Point BUCKET_480P = new Point(640, 480);
    private static final Point BUCKET_720P = new Point(1080, 720);
    private static final Point BUCKET_1080P = new Point(1920, 1080);
    /**
     * Ordered smallest to largest, and every loop takes the first bucket that qualifies, so this
     * order decides the result.
     */
    private static final Point[] buckets = {BUCKET_480P, BUCKET_720P, BUCKET_1080P};

    /**
     * Shared by every builder; each one resets the length to 0 before appending, so the returned
     * string holds only the current call's URL.
     */
    private static StringBuilder uriStringBuilder = new StringBuilder(1024);

    /**
     * Written by computeBestFit on every call and left holding the values from the last call.
     */
    static double scaleX = 0.0;
    static double scaleY = 0.0;
    static double scale = 0.0;
    static int scaledWidth = 0;
    static int scaledHeight = 0;

    private ImageDownloadUtils() {
    }

    public static String buildImageDownloadUrl(String baseImageUrl, int width, int height, boolean crop, String previewImageUrl) {
        uriStringBuilder.setLength(0);
        uriStringBuilder.append(baseImageUrl);
        if (width > 0 && height > 0) {
            // Uses "&" when the base already has a query string, otherwise "?".
            uriStringBuilder.append(baseImageUrl.indexOf('?') >= 0 ? "&" : "?")
                    .append("width=").append(width)
                    .append("&height=").append(height);
            if (crop) {
                uriStringBuilder.append("&crop=").append("true");
            }
        }

        return uriStringBuilder.toString();
    }

    public static String buildScalingImageDownloadUrl(String baseImageUrl, int toSize) {
        uriStringBuilder.setLength(0);
        uriStringBuilder.append(baseImageUrl);
        // Uses the same value for both sides, so toSize 480 appends "width=480&height=480".
        if (toSize > 0) {
            uriStringBuilder.append(baseImageUrl.indexOf('?') >= 0 ? "&" : "?")
                    .append("width=").append(toSize)
                    .append("&height=").append(toSize);
        }

        return uriStringBuilder.toString();
    }

    // makes the image width = maxWidth, retaining aspect ratio
    public static String buildScalingImageDownloadUrlWidthConstrained(String baseImageUrl, int maxWidth) {
        // small hack to handle the case where we don't have a base image URL
        // e.g. placeholder drawables
        if (!baseImageUrl.startsWith("http")) {
            // A null base throws a NullPointerException at the startsWith check, unlike the height
            // variant, which tests for null.
            return baseImageUrl;
        }

        uriStringBuilder.setLength(0);
        uriStringBuilder.append(baseImageUrl);
        if (maxWidth > 0) {
            uriStringBuilder.append(baseImageUrl.indexOf('?') >= 0 ? "&" : "?")
                    .append("width=").append(maxWidth);
        }

        return uriStringBuilder.toString();
    }

    public static String buildScalingImageDownloadUrlHeightConstrained(String baseImageUrl, int maxHeight) {
        // A null or non-http base is returned unchanged.
        if (baseImageUrl != null && baseImageUrl.startsWith("http")) {
            uriStringBuilder.setLength(0);
            uriStringBuilder.append(baseImageUrl);
            if (maxHeight > 0) {
                uriStringBuilder.append(baseImageUrl.indexOf('?') >= 0 ? "&" : "?")
                    .append("&height=").append(maxHeight);
            }
            baseImageUrl = uriStringBuilder.toString();
        }
        return baseImageUrl;
    }

    public static String buildImageDownloadUrlLandscapeFit(String baseImageUrl, int width, int height, String previewImageUrl) {
        int bucket = ImageDownloadUtils.computeBucketForSquareImage(width);
        // Width must be non-zero for the integer division; for example 800x600 picks bucket 1080
        // and a height of 1080*600/800 = 810, giving a cropped 1080x810 request.
        Point dimen = new Point(bucket, bucket * height / width);
        return buildImageDownloadUrl(baseImageUrl, dimen.x, dimen.y, true, previewImageUrl);
    }

    public static String buildImageDownloadUrlBestFit(String baseImageUrl, int width, int height, int maxWidth, int maxHeight, String previewImageUrl) {
        // Check size
        Point dimen = ImageDownloadUtils.computeBestFit(width, height, maxWidth, maxHeight, false);
        return buildImageDownloadUrl(baseImageUrl, dimen.x, dimen.y, false, previewImageUrl);
    }

    public static String buildMediaGridImageDownloadUrl(String baseImageUrl, int width, int height, int columns) {
        Point bestfit = computeGridSmallestBounds(width, height, columns);
        // Only y is used, as a square size; with a small columns value the first bucket wins, so
        // landscape sources request 480 and portrait sources 640.
        return buildScalingImageDownloadUrl(baseImageUrl, bestfit.y);
    }

    private static Point computeGridSmallestBounds(int width, int height, int columns) {
        Point [] buckets = ImageDownloadUtils.buckets;
        Point bucket;
        if (width > height) {
            for (int i = 0, n = buckets.length; i < n; i++) {
                bucket = buckets[i];
                // A bucket is skipped only when both of its sides are at most columns; columns 3
                // never skips, while columns 700 skips 640x480.
                if (bucket.y <= columns && bucket.x <= columns)
                    continue;
                // Landscape: the bucket's short side is the height and the width follows the
                // aspect ratio, so 1600x900 gives (1137, 480).
                return new Point((int)((float)(bucket.x) * width / height), bucket.y);
            }
            bucket = ImageDownloadUtils.BUCKET_1080P;
            return new Point(
                    (int)((float)(bucket.x) * width / height), bucket.y);
        } else {
            for (int i = 0, n = buckets.length; i < n; i++) {
                bucket = buckets[i];
                if (bucket.y <= columns && bucket.x <= columns)
                    continue;
                // Portrait swaps the roles: the bucket's long side is the height, so 900x1600
                // gives (480*900/1600, 640) = (270, 640).
                return new Point((int)((float)(bucket.y) * width / height), bucket.x);
            }
            bucket = ImageDownloadUtils.BUCKET_1080P;
            return new Point(
                    (int)((float)(bucket.y) * width / height), bucket.x);
        }
    }

    // For the simple case: give me a square bitmap of X size, no need to maintain aspect ratio
    public static String buildSquareImageDownloadUrl(String baseImageUrl, int squareSize, String previewImageUrl) {
        int bucket = ImageDownloadUtils.computeBucketForSquareImage(squareSize);
        return buildImageDownloadUrl(baseImageUrl, bucket, bucket, true, previewImageUrl);
    }

    /**
     * The size must be strictly below both sides of a bucket: 300 gives 480, 500 gives 720 (it
     * isn't below 480), 800 gives 1080, and 1080 or more falls back to 1920.
     */
    private static int computeBucketForSquareImage(int squareSize) {
        Point bucket = null;
        for (int i = 0, n = buckets.length; i < n; i++) {
            bucket = buckets[i];
            // If width or height can be accommodated within the bucket use it. Otherwise, move to
            // the next image size.
            if (squareSize < bucket.x && squareSize < bucket.y) {
                return Math.min(bucket.x, bucket.y);
            }
        }
        // fallback to the best available
        return BUCKET_1080P.x;
    }

    /**
     * Scales to fit the max box, then takes the first bucket larger than the scaled side. If that
     * bucket exceeds the source, the original size is returned. Example: 4000x3000 into 800x800
     * scales to 800x600 and gives 1080x810.
     */
    public static Point computeBestFit(int width, int height, int maxWidth, int maxHeight, boolean bestQuality) {
        // Dividing as doubles avoids integer truncation, and the smaller factor makes the whole
        // image fit the box; 1000x2000 in 400x400 gives factors 0.4 and 0.2, so it scales to
        // 200x400.
        scaleX = maxWidth / (double)width;
        scaleY = maxHeight / (double)height;

        scale = Math.min(scaleX, scaleY);
        scaledWidth = (int) (width * scale);
        scaledHeight = (int) (height * scale);

        Point bucket = null;
        // Width can accommodate more pixels than height so check to
        // see if we should scale width or height.
        if (width > height || bestQuality) {
            for (int i = 0, n = buckets.length; i < n; i++) {
                bucket = buckets[i];
                if (bucket.x > scaledWidth) {
                    if (bucket.x <= width) {
                        return new Point(bucket.x, bucket.x * height / width);
                    }
                    // fallback to original size
                    return new Point(width, height);
                }
            }
            bucket = ImageDownloadUtils.BUCKET_1080P;
            // Reached when the scaled width is 1920 or more: the result is 1920 wide, with the
            // height following the aspect ratio.
            return new Point(bucket.x, bucket.x * height / width);
        } else {
            for (int i = 0, n = buckets.length; i < n; i++) {
                bucket = buckets[i];
                if (bucket.y > scaledHeight) {
                    if (bucket.y <= height) {
                        // scale width given bucket height
                        return new Point(bucket.y * width / height, bucket.y);
                    }
                    // fallback to original size
                    return new Point(width, height);
                }
            }
            bucket = ImageDownloadUtils.BUCKET_1080P;
            // Reached when the scaled height is 1080 or more: the result is 1080 tall.
            return new Point(bucket.y * width / height, bucket.y);
        }
    }
}
