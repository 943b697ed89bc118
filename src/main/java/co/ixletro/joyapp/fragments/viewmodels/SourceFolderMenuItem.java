/*
 * Menu entry for a photo source folder that adds a source type to MenuItem's id and option.
 * Parceler rebuilds it through the annotated constructor and then sets the package-visible type
 * field directly.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import co.ixletro.photopicker.sources.PhotoSource;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class SourceFolderMenuItem extends MenuItem {
    PhotoSource.SourceType mSourceType;

    @ParcelConstructor
    public SourceFolderMenuItem(String id, String option) {
        super(id, option);
    }

    public PhotoSource.SourceType getSourceType() {
        return mSourceType;
    }

    public void setSourceType(PhotoSource.SourceType sourceType) {
        mSourceType = sourceType;
    }
}
