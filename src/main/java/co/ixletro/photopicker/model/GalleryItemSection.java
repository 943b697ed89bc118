/*
 * Models a section header of type SECTION with an id, a display name, a selection flag and a
 * toggle-button flag, all plain stored values with getters and setters. Unlike the photo, video
 * and folder items, it is not marked for Parceler.
 */
package co.ixletro.photopicker.model;

public class GalleryItemSection extends GalleryItem  {
    protected String sectionName;
    // sectionId is useful to bind with the items found within this section
    public static final int FAKE_SECTION_ID = -1;
    protected int sectionId;
    protected boolean selected;
    protected boolean mDisplayToggleButton;

    /**
     * Both flags start false. The id and name are stored as given, and no check is made against
     * FAKE_SECTION_ID or a null name.
     */
    public GalleryItemSection(int sectionId, String sectionName) {
        super(GalleryItemType.SECTION);
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        selected = false;
        mDisplayToggleButton = false;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDisplayToggleButton(boolean displayToggleButton) {
        mDisplayToggleButton = displayToggleButton;
    }

    public boolean isDisplayToggleButton() {
        return mDisplayToggleButton;
    }
}
