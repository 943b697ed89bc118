/*
 * Extends the common Provider contract with camera-roll calls that list gallery folders and root
 * source folders and build a videos folder for story or non-story use.
 */
package co.ixletro.services.mediaproviders;

import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.SourceFolder;

import java.util.List;

public interface ICameraRollProvider extends Provider {
    List<GalleryItemFolder> getFolders();

    List<SourceFolder> getRootFolders();

    SourceFolder generateVideosFolder(boolean isStory);
}
