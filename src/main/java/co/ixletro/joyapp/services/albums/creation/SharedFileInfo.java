/*
 * Mutable holder for what ContentProviderExtractor gathers about one shared file: its Uri, base
 * name, extension, MIME type, capture time and size.
 */
package co.ixletro.joyapp.services.albums.creation;

import android.net.Uri;

import org.threeten.bp.ZonedDateTime;

public class SharedFileInfo {

    /**
     * Every field starts as null or zero until a setter fills it. The setters store the given
     * references without checking or copying them.
     */
    private Uri mMediaUri;
    private String mExtension;
    private String mFilename;
    private String mimeType;
    private ZonedDateTime mDateTime;
    private long mFileSize;

    public String getExtension() {
        return mExtension;
    }

    public void setExtension(String extension) {
        this.mExtension = extension;
    }

    public String getFilename() {
        return mFilename;
    }

    public void setFilename(String filename) {
        this.mFilename = filename;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public ZonedDateTime getDateTime() {
        return mDateTime;
    }

    public void setDateTime(ZonedDateTime date) {
        this.mDateTime = date;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public void setFileSize(long fileSize) {
        this.mFileSize = fileSize;
    }

    public void setMediaUri(Uri uri) {
        mMediaUri = uri;
    }

    public Uri getMediaUri() {
        return mMediaUri;
    }

    /**
     * Leaves out the Uri and MIME type, so log lines show only the extension, name, time and size.
     */
    @Override
    public String toString() {
        return "SharedFileInfo{" +
                "mExtension='" + mExtension + '\'' +
                ", mFilename='" + mFilename + '\'' +
                ", mDateTime=" + mDateTime +
                ", mFileSize=" + mFileSize +
                '}';
    }
}
