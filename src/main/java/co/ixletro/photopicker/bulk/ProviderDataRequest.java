/*
 * Mutable holder of request parameters: a folder id, a cursor string, a fetched-item count and two
 * boolean flags, each with a getter and a setter. The fields are package-private, so code in the
 * same package can also read and set them directly.
 */
package co.ixletro.photopicker.bulk;

public class ProviderDataRequest {
    String folderId;
    String mCursor;
    /**
     * This count starts at 0 on a new request until it is set.
     */
    int fetchedItemCount;
    boolean isVideos;
    boolean isBackups;

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getCursor() {
        return mCursor;
    }

    public void setCursor(String cursor) {
        this.mCursor = cursor;
    }

    public int getFetchedItemCount() {
        return fetchedItemCount;
    }

    public void setFetchedItemCount(int fetchedItemCount) {
        this.fetchedItemCount = fetchedItemCount;
    }

    public boolean isVideos() {
        return isVideos;
    }

    public void setVideos(boolean videos) {
        this.isVideos = videos;
    }

    public boolean isBackups() {
        return isBackups;
    }

    public void setBackups(boolean backups) {
        this.isBackups = backups;
    }
}
