/*
 * Folder entry that adds an optional creation time to GalleryItemFolder, and can also be built by
 * copying an existing folder. Its comparator puts dated folders newest first and sends folders
 * without a time to the end.
 */
package co.ixletro.photopicker.model;

import java.util.Comparator;

import org.parceler.Parcel;
import org.threeten.bp.ZonedDateTime;

@Parcel
public class GalleryItemDatedFolder extends GalleryItemFolder {
    ZonedDateTime mCreationTime;

    public GalleryItemDatedFolder() {
    }

    public GalleryItemDatedFolder(String folderId, String folderName, int sectionId) {
        super(folderId, folderName, sectionId);
    }

    /**
     * Copies the id, name, section id, count, thumbnail and the selected, selectable and
     * hide-divider flags; the creation time stays null, and the source type and section position
     * are not copied.
     */
    public GalleryItemDatedFolder(GalleryItemFolder f) {
        this(f.getFolderId(), f.getFolderName(), f.getSectionId());
        setCount(f.getCount());
        setThumbnail(f.getThumbnail());
        setSelected(f.isSelected());
        setSelectable(f.isSelectable());
        setHideDivider(f.isHideDivider());
    }

    public ZonedDateTime getCreationTime() {
        return mCreationTime;
    }

    public void setCreationTime(ZonedDateTime creationTime) {
        mCreationTime = creationTime;
    }

    public static final class ZonedDateTimeComparator implements Comparator<GalleryItemFolder> {

        @Override
        public int compare(GalleryItemFolder gi1, GalleryItemFolder gi2) {
            // Any pair that is not two dated folders compares as equal.
            if (!(gi1 instanceof GalleryItemDatedFolder) || !(gi2 instanceof GalleryItemDatedFolder)) {
                return 0;
            }
            GalleryItemDatedFolder d1 = (GalleryItemDatedFolder) gi1;

            // This is checked before d2, so an undated first argument sorts after a dated
            // second and equal to an undated one.
            if (d1.getCreationTime() == null) {
                return ((GalleryItemDatedFolder) gi2).getCreationTime() == null ? 0 : 1;
            }

            GalleryItemDatedFolder d2 = (GalleryItemDatedFolder) gi2;
            if (d2.getCreationTime() == null) {
                return -1;
            }

            // The arguments are swapped to get newest first: if d1 is later than d2,
            // d2.compareTo(d1) is negative, so d1 sorts ahead of d2.
            return d2.getCreationTime().compareTo(d1.getCreationTime());
        }
    }
}
