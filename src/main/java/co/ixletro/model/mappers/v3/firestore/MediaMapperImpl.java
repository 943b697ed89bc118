/*
 * Turns Firestore media records into Media models and copies existing Media objects. The two map
 * overloads differ in where the group id comes from. The two-argument form takes the group id from
 * the record and also sets the owner from the record's creator. The three-argument form uses the
 * caller's group id and leaves the owner id unset. Both forms build the video stream list through
 * MappingUtils.generateStreamsForMedia. deepCopy fills a new Media from an existing one and gives
 * it its own video list.
 */
package co.ixletro.model.mappers.v3.firestore;

import co.ixletro.model.Media;
import co.ixletro.model.VoiceNote;
import co.ixletro.model.mappers.MappingUtils;
import co.ixletro.repository.dto.MediaFirestore;
import co.ixletro.utils.Converters;

import java.util.ArrayList;
import java.util.List;

public class MediaMapperImpl implements MediaMapper {

    @Override
    public Media map(MediaFirestore source, String albumId) {
        // Returns null only when both source and album id are null.
        if (source == null && albumId == null) {
            return null;
        }

        Media target = new Media();
        if (source != null) {

            // Width, height and duration are set only when present, so otherwise Media keeps its
            // own defaults.
            if (source.getWidth() != null) {
                target.setWidth(source.getWidth());
            }

            if (source.getHeight() != null) {
                target.setHeight(source.getHeight());
            }

            target.setId(source.getId());

            if (source.getDuration() != null) {
                // Converted with longValue(), which drops any fractional part.
                target.setDuration(source.getDuration().longValue());
            }

            target.setRemoteUri(source.getRemoteUri());

            target.setGroupId(source.getGroupId());
        }

        // Timestamps map through Converters and stay null when absent.
        target.setCreatedAt(source.getCreatedAt() == null ? null : Converters.timestampToZonedDateTime(source.getCreatedAt()));

        target.setDominantColor(source.getDominantColor());

        target.setTakenAt(source.getTakenAt() == null ? null : Converters.timestampToZonedDateTime(source.getTakenAt()));

        target.setAlbumId(albumId);

        // The stream list comes from the record's DASH manifest and is empty when the record has
        // none.
        target.setVideos(MappingUtils.generateStreamsForMedia(source));

        target.setDownloadUri(source.getFileUrl());

        target.setThumbnailUri(source.getThumbFileUrl());

        // The record's creator becomes the owner id. The three-argument overload does not set it.
        target.setOwnerId(source.getCreatedBy());

        target.setContentType(source.getMimeType());

        target.setUpdatedAt(source.getUpdatedAt() == null ? null : Converters.timestampToZonedDateTime(source.getUpdatedAt()));

        return target;
    }

    @Override
    public Media map(MediaFirestore source, String albumId, String groupId) {
        // Returns null only when all three arguments are null.
        if (source == null && albumId == null && groupId == null) {
            return null;
        }

        Media target = new Media();
        if (source != null) {

            if (source.getWidth() != null) {
                target.setWidth(source.getWidth());
            }

            if (source.getHeight() != null) {
                target.setHeight(source.getHeight());
            }

            target.setId(source.getId());

            if (source.getDuration() != null) {
                target.setDuration(source.getDuration().longValue());
            }

            target.setRemoteUri(source.getRemoteUri());
        }

        target.setCreatedAt(source.getCreatedAt() == null ? null : Converters.timestampToZonedDateTime(source.getCreatedAt()));

        target.setDominantColor(source.getDominantColor());

        target.setTakenAt(source.getTakenAt() == null ? null : Converters.timestampToZonedDateTime(source.getTakenAt()));

        // The group id comes from the caller, not from the record as in the two-argument overload.
        target.setGroupId(groupId);

        target.setAlbumId(albumId);

        target.setVideos(MappingUtils.generateStreamsForMedia(source));

        target.setDownloadUri(source.getFileUrl());

        target.setThumbnailUri(source.getThumbFileUrl());

        target.setContentType(source.getMimeType());

        target.setUpdatedAt(source.getUpdatedAt() == null ? null : Converters.timestampToZonedDateTime(source.getUpdatedAt()));

        return target;
    }

    @Override
    public Media deepCopy(Media source) {
        // A null source yields null.
        if (source == null) {
            return null;
        }

        Media target = new Media();

        target.setVoiceNoteCount(source.getVoiceNoteCount());

        target.setThumbnailUri(source.getThumbnailUri());

        target.setDownloadUri(source.getDownloadUri());

        target.setWidth(source.getWidth());

        target.setHeight(source.getHeight());

        target.setOwnerId(source.getOwnerId());

        target.setAlbumId(source.getAlbumId());

        target.setId(source.getId());

        target.setCreatedAt(source.getCreatedAt());

        target.setUpdatedAt(source.getUpdatedAt());

        target.setTakenAt(source.getTakenAt());

        target.setOwner(source.getOwner());

        target.setDuration(source.getDuration());

        target.setUploadId(source.getUploadId());

        target.setContentType(source.getContentType());

        target.setRemoteUri(source.getRemoteUri());

        // The video list is copied into a new ArrayList, so adding to or removing from one list
        // leaves the other unchanged. A null list leaves the target's default in place.
        List videos = source.getVideos();
        if (videos != null) {
            target.setVideos(new ArrayList<>(videos));
        }

        target.setUploadUri(source.getUploadUri());

        target.setDominantColor(source.getDominantColor());

        target.setUploading(source.isUploading());

        target.setSourceType(source.getSourceType());

        target.setGroupId(source.getGroupId());
        // Voice notes are appended to the list the new Media already holds, not set as a new list.
        // If that list is null, no notes are copied.
        if (target.getVoiceNotesList() != null) {
            List<VoiceNote> notes = source.getVoiceNotesList();
            if (notes != null) {
                target.getVoiceNotesList().addAll(notes);
            }
        }
        return target;
    }
}
