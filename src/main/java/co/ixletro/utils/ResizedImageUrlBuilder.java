/*
 * Builds download addresses and image-loader models for media items at requested sizes.
 * getDownloadUrl appends width and height query parameters using a reusable per-thread
 * StringBuilder. The thumbnail, cover and square-cover methods use the item's raw thumbnail while
 * it is uploading, and otherwise a scaled address from ImageDownloadUtils. For Dropbox-sourced
 * items they wrap that address in a DropboxThumbnailLoader.DropboxModel, so callers get either a
 * String or that model.
 */
package co.ixletro.utils;

import co.ixletro.glide.DropboxThumbnailLoader;
import co.ixletro.model.Media;
import co.ixletro.services.mediaproviders.DropboxProvider;

public class ResizedImageUrlBuilder {
    /**
     * Each thread gets its own builder with 1024 characters of initial capacity, so concurrent
     * callers never write into the same buffer.
     */
    private final static ThreadLocal<StringBuilder> _localStorage = new ThreadLocal<StringBuilder>() {
        @Override
        protected StringBuilder initialValue() {
            return new StringBuilder(1024);
        }
    };

    private ResizedImageUrlBuilder() {
    }

    private static StringBuilder getStringBuilder() {
        return _localStorage.get();
    }

    public static String getDownloadUrl(String baseUrl, int widthPx,
                                        int heightPx) {
        if (baseUrl == null) {
            return null;
        }

        // Values not starting with "http", such as local paths, are returned unchanged.
        if (!baseUrl.startsWith("http")) {
            return baseUrl;
        }

        StringBuilder builder = getStringBuilder();
        // Clears text left over from this thread's previous call before reuse.
        builder.delete(0, builder.length());
        return builder
                .append(baseUrl)
                .append(baseUrl.indexOf('?') >= 0 ? "&width=" : "?width=")
                .append(widthPx)
                .append("&height=")
                .append(heightPx)
                .toString();
    }


    public static String getVideoThumbnailDownloadUrl(Media item, int widthPx,
                                                      int heightPx) {

        if (item == null) {
            return null;
        }

        // Non-http thumbnails, such as local files, are returned without scaling parameters.
        if (!item.getThumbnailUri().startsWith("http")) {
            return item.getThumbnailUri();
        }

        // Landscape items are scaled to the requested height and all other orientations to the
        // requested width.
        if (item.getOrientation() == Media.Orientation.LANDSCAPE) {
            return ImageDownloadUtils.buildScalingImageDownloadUrlHeightConstrained(item.getThumbnailUri(), heightPx);
        } else {
            return ImageDownloadUtils.buildScalingImageDownloadUrlWidthConstrained(item.getThumbnailUri(), widthPx);
        }

    }

    /**
     * Fits the thumbnail into a 1920x1080 box. For 4000x3000, 3000/4000*1920 = 1440 > 1080, so
     * height is fixed at 1080. For 1600x900, the result is exactly 1080, so width 1920 is used.
     * Square items take the else branch.
     */
    public static String getBestFitThumbnailUri(Media item) {
        if (item.getWidth() > item.getHeight()) {
            if (Math.round(((float) item.getHeight() / (float) item.getWidth()) * 1920f) > 1080) {
                return ImageDownloadUtils.buildScalingImageDownloadUrlHeightConstrained(item.getThumbnailUri(), 1080);
            }
            return ImageDownloadUtils.buildScalingImageDownloadUrlWidthConstrained(item.getThumbnailUri(), 1920);
        } else {
            if (Math.round(((float) item.getWidth() / (float) item.getHeight()) * 1080f) > 1920) {
                return ImageDownloadUtils.buildScalingImageDownloadUrlWidthConstrained(item.getThumbnailUri(), 1920);
            }
            return ImageDownloadUtils.buildScalingImageDownloadUrlHeightConstrained(item.getThumbnailUri(), 1080);
        }
    }

    /**
     * Uploading items use their raw thumbnail, videos are scaled for a 1920x1080 target, and other
     * items use getBestFitThumbnailUri.
     */
    public static Object getThumbnailUri(Media item) {
        if (item == null) return null;
        String path;
        if (item.isUploading()) {
            path = item.getThumbnailUri();
        } else if (item.isVideo()) {
            path = getVideoThumbnailDownloadUrl(item, 1920, 1080);
        } else {
            path = getBestFitThumbnailUri(item);
        }

        // The null check is needed because a switch on a null enum throws NullPointerException.
        if (item.getSourceType() != null) {
            switch (item.getSourceType()) {
                case DROPBOX:
                    return new DropboxThumbnailLoader.DropboxModel(path, DropboxProvider.LARGE_THUMB_SIZE);
            }
        }
        return path;
    }

    /**
     * Unlike getThumbnailUri, this passes the given size and bounds straight through with the
     * "media-grid-cover" tag, with no video branch.
     */
    public static Object getCoverUri(Media item, int width, int height, int maxWidth, int maxHeight) {
        if (item == null) return null;
        String path;
        if (item.isUploading()) {
            path = item.getThumbnailUri();
        } else {
            path = ImageDownloadUtils.buildImageDownloadUrlBestFit(item.getThumbnailUri(), width, height, maxWidth, maxHeight, "media-grid-cover");
        }

        if (item.getSourceType() != null) {
            switch (item.getSourceType()) {
                case DROPBOX:
                    return new DropboxThumbnailLoader.DropboxModel(path, DropboxProvider.LARGE_THUMB_SIZE);
            }
        }

        return path;
    }

    public static Object getSquareCoverUri(Media item, int size) {
        if (item == null) return null;
        String path;
        if (item.isUploading()) {
            path = item.getThumbnailUri();
        } else {
            path = ImageDownloadUtils.buildSquareImageDownloadUrl(item.getThumbnailUri(), size, "albums-list-square");
        }

        if (item.getSourceType() != null) {
            switch (item.getSourceType()) {
                case DROPBOX:
                    // Square covers request Dropbox's small thumbnail size, while the other
                    // methods request the large one.
                    return new DropboxThumbnailLoader.DropboxModel(path, DropboxProvider.SMALL_THUMB_SIZE);
            }
        }

        return path;
    }
}
