/*
 * Classifies a Media as image, video or unknown from its content type string, and gives the
 * app-private folder used for voice note uploads.
 */
package co.ixletro.joyapp.utils;

import android.content.Context;

import co.ixletro.model.Media;
import co.ixletro.utils.StringUtils;

import java.io.File;

public class MediaUtils {
    private static final String APP_VOICENOTES_UPLOAD_FOLDER = "voicenote_uploads";
    
    public static final String STRING_CONTENT_TYPE_IMAGE_JPEG = "image/jpeg";
    public static final String STRING_CONTENT_TYPE_IMAGE_PNG = "image/png";
    public static final String STRING_CONTENT_TYPE_VIDEO_MP4 = "video/mp4";

    private MediaUtils() {

    }

    /**
     * Exact JPEG, PNG and MP4 types are checked first. Any other type falls back to a substring
     * test, with video checked before image: "video/webm" is VIDEO, "image/gif" is IMAGE, and
     * "audio/aac" is UNKNOWN. An empty type is UNKNOWN.
     */
    public static MediaType getMediaType(Media media) {
        if (StringUtils.isEmpty(media.getContentType())) {
            return MediaType.UNKNOWN;
        }
        
        switch (media.getContentType()) {
            case STRING_CONTENT_TYPE_IMAGE_JPEG:
            case STRING_CONTENT_TYPE_IMAGE_PNG:
                return MediaType.IMAGE;
            case STRING_CONTENT_TYPE_VIDEO_MP4:
                return MediaType.VIDEO;
            default:
                if (media.getContentType().contains("video")) {
                    return MediaType.VIDEO;
                }
                else if (media.getContentType().contains("image")) {
                    return MediaType.IMAGE;
                }
                else {
                    return MediaType.UNKNOWN;
                }
        }
    }

    /**
     * Context.getDir returns the app-private directory of this name and creates it if needed; mode
     * 0 is MODE_PRIVATE.
     */
    public static File makeVoiceNotesUploadFolder(Context context) {
        return context.getDir(APP_VOICENOTES_UPLOAD_FOLDER, 0);
    }

    public enum MediaType {
        UNKNOWN,
        VIDEO,
        IMAGE
    }
}
