/*
 * Gallery entry of type DESCRIPTION that carries a folder count and a file count fixed at
 * construction, plus a settable folder-data-only flag that starts false.
 */
package co.ixletro.photopicker.model;

public class GalleryItemDescription extends GalleryItem {
    protected int mFolderCount = 0;
    protected int mFileCount = 0;
    /**
     * This flag is package-private and stays false until setFolderDataOnly changes it.
     */
    boolean mFolderDataOnly;


    public GalleryItemDescription(int folderCount, int fileCount) {
        super(GalleryItem.GalleryItemType.DESCRIPTION);
        mFolderCount = folderCount;
        mFileCount = fileCount;

    }

    public int getFolderCount() {
        return mFolderCount;
    }

    public int getFileCount() {
        return mFileCount;
    }

    public boolean isFolderDataOnly() {
        return mFolderDataOnly;
    }

    public void setFolderDataOnly(boolean folderDataOnly) {
        this.mFolderDataOnly = folderDataOnly;
    }
}
