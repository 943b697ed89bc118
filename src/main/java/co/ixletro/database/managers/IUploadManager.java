/*
 * Contract for the local store of uploads and their upload sessions. It covers creating, updating
 * and deleting uploads, singly or by group, album, media or completion. It also covers querying
 * uploads by album, queue or session, marking them completed or ready, and summarising progress in
 * an UploadOverallReport. Every delete method and every session write reports its outcome only as
 * a boolean.
 */
package co.ixletro.database.managers;

import co.ixletro.model.MediaUploadSession;
import co.ixletro.model.Upload;
import co.ixletro.model.UploadOverallReport;
import co.ixletro.repository.Repository;
import co.ixletro.services.upload.UploadQueue;

import java.util.List;

public interface IUploadManager {
  Upload createUpload(Upload upload);

  void update(Upload update);

  boolean deleteUpload(String uploadId);

  boolean deleteCompletedUploads();

  boolean deleteAllUploads();

  boolean deleteUploadWithMediaId(String mediaId);

  List<Upload> getUploads(boolean completed);

  Upload getUpload(String uploadId);

  List<Upload> getUploadsForGroup(String groupId);

  List<Upload> getUploadsForAlbum(String albumId);

  List<Upload> getPendingUploadsFromEachAlbum();

  Upload getOldestFromAllAlbums();

  /**
   * Takes both a group ID and an album ID, unlike getUploadsForAlbum, which takes the album alone.
   */
  Upload getOldestUploadForAlbum(String groupId, String albumId);

  void markAsCompleted(Upload upload);

  List<Upload> getPendingUploadsBatch(String groupId, String albumId, int batchSize);

  boolean deleteUploadsForGroup(String groupId);

  boolean deleteUploadsForAlbum(String albumId);

  /**
   * One of only two methods that take a Repository as well as the store.
   */
  List<UploadQueue> getUploadQueues(Repository repo);

  /**
   * The count here is a long, while getPendingUploadsBatch takes an int batchSize.
   */
  List<Upload> getOldestFromEachAlbum(long take);

  List<MediaUploadSession> getSessionsForUploadQueue(String groupId, String albumId);

  boolean moveUploadsToSession(String fromSessionId, String toSessionId);

  boolean deleteUploadSession(String sessionId);

  boolean updateUploadSession(MediaUploadSession session);

  boolean createUploadSession(MediaUploadSession session);

  boolean touchUploadSession(String sessionId);

  MediaUploadSession getUploadSession(String sessionId);

  List<Upload> getPendingUploadsForSession(String sessionId);

  List<Upload> getAllUploadsForSession(String sessionId);

  long getIncompleteUploadsInSession(String sessionId);

  List<Upload> getSchedulableUploads();

  UploadOverallReport getOverallUploadReport();

  List<Upload> getLocalUploadsByUploadId(List<String> uploadIds);

  /**
   * Takes the same long count as getOldestFromEachAlbum, plus a Repository like getUploadQueues.
   */
  List<Upload> getOldestReadyFromEachQueue(long take, Repository repo);

    void markUploadsReadyForUpload(List<String> uploadIds);
}
