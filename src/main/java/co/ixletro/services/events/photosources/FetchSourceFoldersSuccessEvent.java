/*
 * Carries the source folders fetched for one photo source together with that source type, marked
 * SUCCESS at construction. Unlike the album success events it has no next-page link or cached
 * flag, and neither field has a setter.
 */
package co.ixletro.services.events.photosources;

import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.events.BaseEvent;

import java.util.List;

public class FetchSourceFoldersSuccessEvent extends BaseEvent {
    PhotoSource.SourceType mSourceType;
    List<SourceFolder> mData;

    public FetchSourceFoldersSuccessEvent(List<SourceFolder> data,
                                          PhotoSource.SourceType sourceType) {
        super(Type.SUCCESS);
        mSourceType = sourceType;
        mData = data;
    }

    public List<SourceFolder> getData() {
        return mData;
    }

    public PhotoSource.SourceType getSourceType() {
        return mSourceType;
    }
}
