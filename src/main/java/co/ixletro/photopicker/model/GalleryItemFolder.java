/*
 * Models a folder entry of type FOLDER that carries an id, a display name, an item count, a
 * thumbnail, a section id, and selection and divider flags. It is marked for Parceler, and its
 * fields are package-private so the folder wrapper can copy them directly. Two folders are equal,
 * and hash alike, when their folder ids are equal, whatever their names or counts.
 * FolderNameComparator orders folders by name, ignoring case, with digits sorted after letters and
 * null folders or null names grouped at one end.
 */
package co.ixletro.photopicker.model;

import java.util.Comparator;

import org.parceler.Parcel;

@Parcel
public class GalleryItemFolder extends GalleryItem {
    /**
     * Package-private so the Parcelable wrapper in this package can read and write the field
     * directly.
     */
    String folderName;
    String folderId;
    // keep a count of the photo items included in the folder
    int count;
    // thumbnail
    String mThumbnail;
    // Selected
    boolean mSelected;
    int sectionId;
    // should this folder hide its divider
    boolean mHideDivider;

    /**
     * The Parcelable wrapper uses this constructor before filling in fields, so folderId stays
     * null until it is set.
     */
    public GalleryItemFolder() {
        super(GalleryItemType.FOLDER);
    }

    public GalleryItemFolder(String folderId, String folderName, int sectionId) {
        super(GalleryItemType.FOLDER);
        this.folderId = folderId;
        this.folderName = folderName;
        this.sectionId = sectionId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean mSelected) {
        this.mSelected = mSelected;
    }


    public void setThumbnail(String mThumbnail) {
        this.mThumbnail = mThumbnail;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public boolean isHideDivider() {
        return mHideDivider;
    }

    public void setHideDivider(boolean hideDivider) {
        mHideDivider = hideDivider;
    }

    /**
     * Folders are equal when they share the same folder id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GalleryItemFolder that = (GalleryItemFolder) o;

        // Only folderId is compared, so two folders with different names or counts but the same id
        // are equal. folderId must be non-null when equals is called.
        return folderId.equals(that.folderId);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing folderId alone, which keeps folders consistent as keys in
        // hash-based collections.
        return folderId.hashCode();
    }

    public static final class FolderNameComparator implements Comparator<GalleryItemFolder> {

        /**
         * true sorts names from a to z and then digits. false reverses every result, including
         * which end the null names go to.
         */
        boolean ascending;

        public FolderNameComparator() {
            this.ascending = true;
        }

        public FolderNameComparator(boolean ascending) {
            this.ascending = ascending;
        }

        @Override
        public int compare(GalleryItemFolder o1, GalleryItemFolder o2) {
            // A null folder or null name sorts last when ascending and first when descending; two
            // of them are equal.
            if (o1 == null || o1.getFolderName() == null) {
                return (o2 == null || o2.getFolderName() == null) ? 0 : (ascending ? 1 : -1);
            }
            if (o2 == null || o2.getFolderName() == null) {
                return ascending ? -1 : 1;
            }
            // Lengths and the shared-prefix limit lim are taken from the names before lowercasing,
            // and the loop walks only the first lim characters.
            int len1 = o1.getFolderName().length();
            int len2 = o2.getFolderName().length();
            int lim = Math.min(len1, len2);

            char chars1[] = o1.getFolderName().toLowerCase().toCharArray();
            char chars2[] = o2.getFolderName().toLowerCase().toCharArray();

            // Digits are shifted to fall just past this bound.
            int upper_limit = 'z';

            int c1, c2;

            int k = 0;

            // compare each character
            while (k < lim) {
                c1 = chars1[k];
                c2 = chars2[k];

                // artificially push any numbers to the end, right after 'z'
                if (Character.isDigit(c1)) {
                    // Moves '0'..'9' to 'z'+1..'z'+10. Example: comparing "a1" with "ab", index 1
                    // gives '1' shifted to 124 against 'b' at 98, so 124 - 98 = 26 and "a1" sorts
                    // after "ab" when ascending.
                    c1 += upper_limit + 1 - '0';
                }
                if (Character.isDigit(c2)) {
                    c2 += upper_limit + 1 - '0';
                }
                if (c1 != c2) {
                    // The raw difference is returned, so callers should rely only on its sign.
                    return ascending ? c1 - c2 : c2 - c1;
                }
                k++;
            }
            // When one name is a prefix of the other, length decides: "ab" comes before "abc" when
            // ascending. Names that match all the way return 0.
            return ascending ? len1 - len2 : len2 - len1;
        }
    }
}
