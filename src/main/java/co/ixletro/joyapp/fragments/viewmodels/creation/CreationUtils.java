/*
 * Turns a set of picked gallery media into UploadModel objects, one per item. Photos and videos
 * get their own type, and videos also carry duration and thumbnail. Every model then copies remote
 * id, content type, source, date taken and size. Output order follows the HashSet's iteration
 * order, not the order the items were picked.
 */
package co.ixletro.joyapp.fragments.viewmodels.creation;

import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.model.GalleryItemVideo;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.upload.UploadModel;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class CreationUtils {
    public static final List<UploadModel> extractUploadModels(HashSet<GalleryItemMedia> cloneSelection, Map<PhotoSource.SourceType, String> accountTokens) {
        // Sized to the input, so adding never grows the list.
        List<UploadModel> uploadModels = new ArrayList<>(cloneSelection.size());

        Stream.of(cloneSelection).forEach(mediaItem -> {
            UploadModel uploadModel = null;
            if (mediaItem.getType() == GalleryItem.GalleryItemType.PHOTO) {
                uploadModel = new UploadModel(mediaItem.getPhotoUri(), UploadModel.Type.PHOTO);
            } else if (mediaItem.getType() == GalleryItem.GalleryItemType.VIDEO) {
                // The VIDEO type tag is what permits this cast.
                GalleryItemVideo videoItem = (GalleryItemVideo) mediaItem;
                uploadModel = new UploadModel(videoItem.getPhotoUri(), UploadModel.Type.VIDEO);
                uploadModel.setDuration(videoItem.getDuration());
                uploadModel.setVideoThumbnailUri(videoItem.getThumbnailPhotoUri());
            }
            uploadModel.setRemoteId(mediaItem.getRemoteId());
            // Only Dropbox items take a token, looked up by source type; a missing map entry
            // leaves the token null.
            if (mediaItem.getSourceType() == PhotoSource.SourceType.DROPBOX) {
                uploadModel.setRemoteToken(accountTokens.get(mediaItem.getSourceType()));
            }
            uploadModel.setContentType(mediaItem.getContentType());
            uploadModel.setSourceType(mediaItem.getSourceType());
            // The upload time is taken from the media's date taken.
            uploadModel.setUploadedAt(mediaItem.getDateTaken());
            uploadModel.setWidth(mediaItem.getWidth());
            uploadModel.setHeight(mediaItem.getHeight());

            uploadModels.add(uploadModel);
        });
        return uploadModels;
    }
}
