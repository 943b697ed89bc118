/*
 * Builds the multipart form part that uploads a local file, and holds the form field names and
 * upload preference key. buildMultipartBody wraps the file in an UploadRequestBody that reports
 * progress through the given callbacks. It then names the part nameInRequest and sends the file's
 * own name as the filename.
 */
package co.ixletro.utils;

import co.ixletro.services.upload.UploadRequestBody;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class UploadUtils {

    private UploadUtils() {
    }

    /**
     * Part names for buildMultipartBody's nameInRequest argument.
     */
    public static final String AVATAR_FIELD_NAME = "avatar";
    public static final String MEDIA_FIELD_NAME = "media";
    public static final String VOICENOTE_FIELD_NAME = "comment";
    public static final String PREF_KEY_WIFI_ONLY_UPLOAD = "wifi-only-uploads";

    public static MultipartBody.Part buildMultipartBody(final String filePath, final String nameInRequest,
                                                        UploadRequestBody.UploadCallbacks uploadProgressCallback) {
        File file = new File(filePath);
        // create RequestBody instance from file
        UploadRequestBody requestFile =
                UploadRequestBody.createUpload(MediaType.parse("multipart/form-data"), file, uploadProgressCallback);
        // MultipartBody.Part is used to send also the actual filename
        return MultipartBody.Part.createFormData(nameInRequest, file.getName(), requestFile);

    }

}
