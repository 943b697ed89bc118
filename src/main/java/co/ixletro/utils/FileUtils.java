/*
 * Helpers for files and paths: turning a document URI into a MediaStore image path, making
 * uniquely named files in the app's external Pictures directory, writing a bitmap as PNG, reading
 * a text asset, and working out a file extension. The three getFileExtension overloads form a
 * chain: the source-type variant cuts social-media URLs down to their last path segment, the MIME
 * variant uses the type when it has one, and the URL variant is the last resort. Most failures are
 * printed and turned into empty or false results; only the file-creating methods throw
 * IOException.
 */
package co.ixletro.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import co.ixletro.photopicker.sources.PhotoSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {
    private static final String TAG = "FileUtils";

    public static String getRealPathFromURI(Context context, Uri contentUri) {

        String docId = DocumentsContract.getDocumentId(contentUri);
        String split[] = docId.split(":");
        // The document id is expected as "type:id", so "image:42" gives "42", which is then
        // matched against the _ID column of external images; an id with no colon makes this index
        // throw.
        String id = split[1];

        String[] proj = { MediaStore.Images.Media.DATA };
        String wherecls = MediaStore.Images.Media._ID + "=?";

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                proj, wherecls, new String[]{id}, null);
        int columnIndex = cursor.getColumnIndex(proj[0]);
        String path = "";
        // With no matching row the result stays the empty string, not null.
        if (cursor.moveToFirst()) {
            path = cursor.getString(columnIndex);
        }
        cursor.close();
        return path;
    }

    public static File createImageFile(Context context, String datetime) throws IOException {
        // Create an image file name
        String imageFileName = "JPEG_" + datetime + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile puts a generated number between the "JPEG_" + datetime + "_" prefix and
        // ".jpg", so repeated calls with the same datetime still give distinct files.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    public static boolean saveBitmap(File f, Bitmap bitmap) {
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(f.getAbsolutePath());
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress (Bitmap.CompressFormat.PNG, 100, stream);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // A return inside finally replaces the try's true, so a failure while closing makes
            // the method report false even though the bitmap was written.
            if (stream != null)
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
        }
        return false;
    }

    public static String readTextAsset(Context context, String filename) {
        StringBuilder buf = new StringBuilder();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(context.getAssets().open(filename)));
            String str;
            while ((str=in.readLine()) != null) {
                // Lines are joined without separators, so "a\nb" comes back as "ab"; after a read
                // error, whatever was read so far is returned, possibly "".
                buf.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buf.toString();
    }

    public static String getFileExtension(String url, String mimeType, PhotoSource.SourceType sourceType) {
        String extension = null;
        if (sourceType == PhotoSource.SourceType.FACEBOOK ||
                sourceType == PhotoSource.SourceType.INSTAGRAM) {
            Uri uri = Uri.parse(url);
            extension = getFileExtension(uri.getLastPathSegment(), mimeType);
        } else {
            extension = getFileExtension(url, mimeType);
        }
        return extension;
    }

    public static String getFileExtension(String url, String mimeType) {
        String extension = null;
        if (!StringUtils.isEmpty(mimeType) && mimeType.contains("/")) {
            // For example "video/mpeg4" gives ".mp4" and "image/png" gives ".png".
            if (mimeType.contains("mpeg4")) {
                extension = ".mp4";
            } else {
                String [] parts = mimeType.split("/");
                // split drops trailing empty parts, so "image/" yields one part and ".image";
                // three or more parts keep the whole type after a dot.
                if (parts.length == 1) {
                    extension = "." + parts[0];
                } else if (parts.length == 2) {
                    extension = "." + parts[1];
                } else {
                    extension = "." + mimeType;
                }
            }
        } else {
            // A missing MIME type, or one without a slash, falls back to the URL.
            extension = getFileExtension(url);
        }
        return extension;
    }

    public static String getFileExtension(String url) {
        String extension = null;
        int i = -1;
        if (StringUtils.isEmpty(url)) {
            return null;
        } else {
            i = url.lastIndexOf(".");
            // The dot must be after the first character, so ".hidden" gives "", a name with no dot
            // also gives "", and only a null or empty url gives null.
            extension = ((i > 0) ? url.substring(i) : "");
            if (extension.contains("?")) {
                int ext = extension.indexOf('?');
                // The query is cut off, so "photo.jpg?size=2" gives ".jpg".
                extension = extension.substring(0, ext);
            }
        }
        return extension;
    }

    public static File createFileWithExtension(Context context, String datetime, String extension) throws IOException {
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile needs a prefix of at least three characters or it throws
        // IllegalArgumentException, and a null extension becomes ".tmp".
        File file = File.createTempFile(
                datetime,  /* prefix */
                extension,         /* suffix */
                storageDir      /* directory */
        );
        return file;
    }

    public static boolean deleteFile(String filename) {
        boolean rc = false;
        File file = new File(filename);
        // Gives false when the file doesn't exist or could not be deleted.
        rc = file.delete();
        return rc;
    }

    public static void listAllFiles(Context context) {
        File[] list = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        for (int i = 0; i < list.length; i++) {
            // Entries that are neither a file nor a directory are not logged.
            if (list[i].isFile()) {
                Log.d(TAG, "File " + list[i].getName());

            } else if (list[i].isDirectory()) {
                Log.d(TAG, "Directory " + list[i].getName());
            }
        }
    }
}
