/*
 * Stores uploads and media upload sessions in the local DBFlow/SQLite database, answering the
 * upload scheduler's queries and applying its state changes. The constructor builds one CASE
 * expression that ranks rows by content type, plus a shared ordering of that rank and then
 * sequence. Each query that uses the shared ordering also selects the expression under the same
 * alias, so SQLite can resolve it. Uploads link to sessions through the upload session id, and
 * getOldestReadyFromEachQueue ties them together: it groups sessions into queues, checks each
 * session and takes ready uploads from the first session that has any. The delete, touch and move
 * methods catch any exception and report it only as false.
 */
package co.ixletro.database.managers;

import co.ixletro.database.UploadSessionsHelper;
import co.ixletro.di.CommonsComponent;
import co.ixletro.model.MediaUploadSession;
import co.ixletro.model.MediaUploadSession_Table;
import co.ixletro.model.Upload;
import co.ixletro.model.UploadOverallReport;
import co.ixletro.model.Upload_Table;
import co.ixletro.repository.Repository;
import co.ixletro.services.upload.UploadQueue;

import com.raizlabs.android.dbflow.sql.language.Case;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Update;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadManager implements IUploadManager {

    /**
     * Alias the ORDER BY in mUploadsOrderByList refers to by plain string, so any query that
     * orders by that list must also select CONTENT_TYPE_NORMALIZED_PROPERTY.as(this name), or
     * SQLite cannot find the column.
     */
    private static final String CONTENT_TYPE_NORMALIZED_COLUMN = "contentTypeInt";

    /**
     * Built once in the constructor and only read afterwards; getUploads copies it into a new list
     * instead of prepending to it.
     */
    private final List<OrderBy> mUploadsOrderByList;

    CommonsComponent mApplicationComponent;

    public UploadManager(CommonsComponent applicationComponent) {
        this.mApplicationComponent = applicationComponent;
        // Injection runs before the query pieces below are built.
        mApplicationComponent.inject(this);

        // Ranks a row by its MIME prefix: "audio/mp4" gives 0, "image/jpeg" gives 1, "video/mp4"
        // gives 2, and anything else gives 3. A null contentType makes every LIKE null rather than
        // true, so it also falls through to 3.
        CONTENT_TYPE_NORMALIZED_PROPERTY =  SQLite.caseWhen(Upload_Table.contentType.like("audio%"))
                .then(0)
                .when(Upload_Table.contentType.like("image%"))
                .then(1)
                .when(Upload_Table.contentType.like("video%"))
                .then(2)
                ._else(3)
                .end();

        mUploadsOrderByList = new ArrayList<>();
        // Sorts audio first, then images, videos and the rest, and breaks ties within a rank by
        // ascending sequence.
        mUploadsOrderByList.add(OrderBy.fromString(CONTENT_TYPE_NORMALIZED_COLUMN).ascending());
        mUploadsOrderByList.add(OrderBy.fromProperty(Upload_Table.sequence).ascending());
    }

    @Override
    public Upload createUpload(Upload upload) {
        // DBFlow's save inserts the row or overwrites an existing one with the same key; the
        // argument itself is returned.
        upload.save();
        return upload;
    }

    @Override
    public boolean deleteUpload(String uploadId) {
        boolean result = false;
        // The result is true even when no row matched; it is false only when the delete throws.
        try {
            SQLite.delete()
                    .from(Upload.class)
                    .where(Upload_Table.uploadId.is(uploadId))
                    .execute();

            result = true;
        } catch (Exception ignored) {}

        return result;
    }

    @Override
    public boolean deleteUploadWithMediaId(final String mediaUploadId) {
        boolean result = false;
        try {
            SQLite.delete()
                    .from(Upload.class)
                    .where(Upload_Table.mediaUploadId.is(mediaUploadId))
                    .execute();

            result = true;
        } catch (Exception ignored) {}

        return result;
    }

    @Override
    public boolean deleteCompletedUploads() {
        boolean result = false;
        try {
            SQLite.delete()
                    .from(Upload.class)
                    .where(Upload_Table.uploadState.is(Upload.UploadState.COMPLETED))
                    .execute();

            result = true;
        } catch (Exception ignored) {}

        return result;
    }

    @Override
    public boolean deleteAllUploads() {
        boolean result = false;
        try {
            SQLite.delete()
                    .from(Upload.class)
                    .execute();

            result = true;
        } catch (Exception ignored) {}

        return result;
    }

    @Override
    public long getIncompleteUploadsInSession(String uploadSessionId) {
        // Loads every matching row just to take the list size. Any state other than COMPLETED
        // counts, FAILED included.
        return SQLite.select(Property.ALL_PROPERTY, CONTENT_TYPE_NORMALIZED_PROPERTY.as(CONTENT_TYPE_NORMALIZED_COLUMN))
                .from(Upload.class)
                .where(Upload_Table.uploadState.isNot(Upload.UploadState.COMPLETED))
                .and(Upload_Table.uploadSessionId.is(uploadSessionId))
                .queryList()
                .size();
    }

    @Override
    public List<Upload> getUploads(boolean getAll) {
        // Prepends albumId to the shared ordering so rows of one album stay together, and each
        // album is then sorted by rank and sequence.
        final List<OrderBy> orderByAlbumId = new ArrayList<>();
        orderByAlbumId.add(OrderBy.fromProperty(Upload_Table.albumId));
        orderByAlbumId.addAll(mUploadsOrderByList);

        From from = SQLite.select(Property.ALL_PROPERTY, CONTENT_TYPE_NORMALIZED_PROPERTY.as(CONTENT_TYPE_NORMALIZED_COLUMN))
                .from(Upload.class);

        if (!getAll) {
            return from
                    .where(Upload_Table.uploadState.isNot(Upload.UploadState.COMPLETED))
                    .orderByAll(orderByAlbumId)
                    .queryList();
        }
        else {
            // An empty where() adds no condition, so this branch returns completed uploads as
            // well.
            return from
                    .where()
                    .orderByAll(orderByAlbumId)
                    .queryList();
        }
    }

    @Override
    public Upload getOldestUploadForAlbum(final String groupId, final String albumId) {
        // querySingle yields the first row of the ordered result, or null when the album has no
        // IN_PROGRESS or READY_FOR_UPLOAD row; PENDING rows are not considered here.
        return (Upload) SQLite.select(Property.ALL_PROPERTY, CONTENT_TYPE_NORMALIZED_PROPERTY.as(CONTENT_TYPE_NORMALIZED_COLUMN))
                .from(Upload.class)
                .where(Upload_Table.albumId.is(albumId))
                .and(Upload_Table.groupId.is(groupId))
                .and(Upload_Table.uploadState.in(Upload.UploadState.IN_PROGRESS, Upload.UploadState.READY_FOR_UPLOAD))
                .orderByAll(mUploadsOrderByList)
                .querySingle();
    }

    @Override
    public Upload getUpload(final String uploadId) {
        return (Upload) SQLite.select()
                .from(Upload.class)
                .where(Upload_Table.uploadId.is(uploadId))
                .querySingle();
    }

    @Override
    public Upload getOldestFromAllAlbums() {
        // Unlike getOldestUploadForAlbum, PENDING rows qualify here, and the search spans every
        // group and album.
        return (Upload) SQLite.select(Property.ALL_PROPERTY, CONTENT_TYPE_NORMALIZED_PROPERTY.as(CONTENT_TYPE_NORMALIZED_COLUMN))
                .from(Upload.class)
                .where(Upload_Table.uploadState.in(Upload.UploadState.IN_PROGRESS,
                        Upload.UploadState.READY_FOR_UPLOAD,
                        Upload.UploadState.PENDING))
                .orderByAll(mUploadsOrderByList)
                .querySingle();
    }

    @Override
    public void update(final Upload upload) {
        upload.update();
    }

    @Override
    public List<Upload> getOldestFromEachAlbum(final long maxSize) {
        // With one min() aggregate, SQLite fills the bare columns of each group from the row
        // holding the minimum. Each (groupId, albumId) group therefore yields its lowest-ranked
        // upload no larger than maxSize, for example an audio row ahead of a video row. Ties at
        // the same rank return one of the tied rows.
        return SQLite.select(Property.ALL_PROPERTY, Method.min(CONTENT_TYPE_NORMALIZED_PROPERTY))
                .from(Upload.class)
                .where(Upload_Table.uploadState.in(Upload.UploadState.IN_PROGRESS,
                        Upload.UploadState.READY_FOR_UPLOAD))
                .and(Upload_Table.fileSize.lessThanOrEq(maxSize))
                .groupBy(Upload_Table.groupId, Upload_Table.albumId)
                .queryList();
    }

    @Override
    public void markAsCompleted(Upload upload) {
        // The fields are set in memory first, then update writes them to the existing row; no
        // insert happens here.
        upload.setUploadedPercentage(100);
        upload.setUploadState(Upload.UploadState.COMPLETED);
        upload.setCompleted(true);
        upload.update();
    }

    @Override
    public List<Upload> getUploadsForAlbum(final String albumId) {
        return SQLite.select()
                .from(Upload.class)
                .where(Upload_Table.albumId.is(albumId))
                .queryList();
    }

    @Override
    public List<Upload> getUploadsForGroup(final String groupId) {
        return SQLite.select()
                .from(Upload.class)
                .where(Upload_Table.groupId.is(groupId))
                .queryList();
    }

    @Override
    public boolean deleteUploadsForAlbum(final String albumId) {
        boolean result = false;
        try {
            // The two deletes run one after the other. If the session delete throws, the upload
            // rows are already gone, yet the method returns false.
            SQLite.delete()
                    .from(Upload.class)
                    .where(Upload_Table.albumId.is(albumId))
                    .execute();

            SQLite.delete()
                    .from(MediaUploadSession.class)
                    .where(MediaUploadSession_Table.albumId.is(albumId))
                    .execute();

            result = true;
        } catch (Exception ignored) {}

        return result;
    }

    @Override
    public boolean deleteUploadsForGroup(final String groupId) {
        boolean result = false;
        try {
            // Same two-step order as deleteUploadsForAlbum, keyed by groupId.
            SQLite.delete()
                    .from(Upload.class)
                    .where(Upload_Table.groupId.is(groupId))
                    .execute();

            SQLite.delete()
                    .from(MediaUploadSession.class)
                    .where(MediaUploadSession_Table.groupId.is(groupId))
                    .execute();

            result = true;
        } catch (Exception ignored) {}

        return result;
    }

    /**
     * The column aliases must match the fields UploadOverallReport is read into. "failed" counts
     * FAILED and UNSUPPORTED rows alike. "totalPercentage" is a plain sum: three uploads at 100,
     * 50 and 0 give 150 with total 3.
     */
    @Override
    public UploadOverallReport getOverallUploadReport() {
        // exclude voice clips
        return SQLite.select(
                Method.sum(Upload_Table.completed).as("completed"),
                Method.sum(SQLite.caseWhen(Upload_Table.uploadState.eq(Upload.UploadState.FAILED))
                        .then(1)
                        .when(Upload_Table.uploadState.eq(Upload.UploadState.UNSUPPORTED))
                        .then(1)
                        ._else(0)
                        .end())
                        .as("failed"),
                Method.count(Upload_Table.uploadId).as("total"),
                Method.sum(Upload_Table.uploadedPercentage).as("totalPercentage"),
                Method.sum(Upload_Table.removeFileAfterUpload).as("filesToRemoveAfterUpload"),
                Method.max(Upload_Table.created_at).as("maxCreatedAt"))
                .from(Upload.class)
                .where(Upload_Table.contentType.isNull()).or(Upload_Table.contentType.notLike("audio%"))
                .queryCustomSingle(UploadOverallReport.class);
    }


    /**
     * Assigned once in the constructor; the declaration sits here, but every query above reads it
     * only after construction.
     */
    private final Property<Case<Object>> CONTENT_TYPE_NORMALIZED_PROPERTY;

    @Override
    public List<Upload> getPendingUploadsBatch(String groupId, String albumId, int batchSize) {
        return null;
    }

    @Override
    public List<Upload> getPendingUploadsFromEachAlbum() {
        // Same min()-bare-column pick as getOldestFromEachAlbum, limited to PENDING rows and
        // without a size limit.
        return SQLite.select(Property.ALL_PROPERTY, Method.min(CONTENT_TYPE_NORMALIZED_PROPERTY))
                .from(Upload.class)
                .where(Upload_Table.uploadState.is(Upload.UploadState.PENDING))
                .groupBy(Upload_Table.groupId, Upload_Table.albumId)
                .queryList();
    }

    @Override
    public List<Upload> getSchedulableUploads() {
        // Groups by albumId alone, so rows with the same albumId from different groups collapse
        // into one result row, chosen by the lowest content-type rank.
        return SQLite.select(Property.ALL_PROPERTY, Method.min(CONTENT_TYPE_NORMALIZED_PROPERTY))
                .from(Upload.class)
                .where(Upload_Table.uploadState.is(Upload.UploadState.PENDING))
                .or(Upload_Table.uploadState.is(Upload.UploadState.READY_FOR_UPLOAD))
                .or(Upload_Table.uploadState.is(Upload.UploadState.IN_PROGRESS))
                .groupBy(Upload_Table.albumId)
                .queryList();
    }

    /**
     * Resets the retry state of the given uploads in two passes. Uploads tied to a session go
     * straight to READY_FOR_UPLOAD; uploads without one go back to PENDING. Both passes clear
     * retryCount, resumeStartOffset and uploadedPercentage and set forceRetry. An empty id list
     * matches no rows.
     */
    @Override
    public void markUploadsReadyForUpload(List<String> uploadIds) {
        //upload sessions
        SQLite.update(Upload.class)
                .set(Upload_Table.uploadState.eq(Upload.UploadState.READY_FOR_UPLOAD),
                        Upload_Table.retryCount.eq(0),
                        Upload_Table.resumeStartOffset.eq(0L),
                        Upload_Table.uploadedPercentage.eq(0),
                        Upload_Table.forceRetry.eq(true))
                .where(Upload_Table.uploadSessionId.isNotNull())
                .and(Upload_Table.uploadId.in(uploadIds))
                .execute();

        //uploads without a session
        SQLite.update(Upload.class)
                .set(Upload_Table.uploadState.eq(Upload.UploadState.PENDING),
                        Upload_Table.retryCount.eq(0),
                        Upload_Table.resumeStartOffset.eq(0L),
                        Upload_Table.uploadedPercentage.eq(0),
                        Upload_Table.forceRetry.eq(true))
                .where(Upload_Table.uploadSessionId.isNull())
                .and(Upload_Table.uploadId.in(uploadIds))
                .execute();
    }

    @Override
    public List<Upload> getLocalUploadsByUploadId(List<String> uploadIds) {
        // Ids with no local row are simply absent from the result, so it can be shorter than
        // uploadIds.
        return SQLite.select()
                .from(Upload.class)
                .where(Upload_Table.uploadId.in(uploadIds))
                .queryList();
    }

    @Override
    public boolean createUploadSession(MediaUploadSession mediaUploadSession) {
        // Returns DBFlow's save result, which inserts the session or overwrites one with the same
        // key.
        return mediaUploadSession.save();
    }

    @Override
    public boolean updateUploadSession(MediaUploadSession mediaUploadSession) {
        return mediaUploadSession.update();
    }

    @Override
    public boolean touchUploadSession(String sessionId) {
        boolean result = false;
        try {
            // Only updatedAt changes, set to the current epoch milliseconds. The result is true
            // even if no session has this id.
            SQLite.update(MediaUploadSession.class)
                    .set(MediaUploadSession_Table.updatedAt.eq(System.currentTimeMillis()))
                    .where(MediaUploadSession_Table.uploadSessionId.is(sessionId))
                    .execute();

            result = true;
        } catch (Exception e) {}

        return result;
    }

    @Override
    public MediaUploadSession getUploadSession(String id) {
        return (MediaUploadSession) SQLite.select()
                .from(MediaUploadSession.class)
                .where(MediaUploadSession_Table.uploadSessionId.is(id))
                .querySingle();
    }

    @Override
    public boolean deleteUploadSession(String id) {
        boolean result = false;
        try {
            SQLite.delete()
                    .from(MediaUploadSession.class)
                    .where(MediaUploadSession_Table.uploadSessionId.is(id))
                    .execute();

            result = true;
        } catch (Exception e) {}

        return result;
    }

    @Override
    public boolean moveUploadsToSession(String old_uuid, String new_uuid) {
        boolean result = false;
        try {
            // Re-points every upload of the old session at the new one; the MediaUploadSession
            // rows themselves are left as they are.
            new Update<>(Upload.class)
                    .set(Upload_Table.uploadSessionId.eq(new_uuid))
                    .where(Upload_Table.uploadSessionId.eq(old_uuid))
                    .execute();

            result = true;
        } catch (Exception e) {}

        return result;
    }

    @Override
    public List<MediaUploadSession> getSessionsForUploadQueue(String groupId, String albumId) {
        // A null albumId and the literal "noalbum" both select sessions whose albumId is NULL. For
        // example, ("g1", "noalbum") and ("g1", null) return the same sessions.
        Operator where = (albumId != null && !albumId.equals("noalbum")) ?
                MediaUploadSession_Table.albumId.eq(albumId) :
                MediaUploadSession_Table.albumId.isNull();

        return SQLite.select()
                .from(MediaUploadSession.class)
                .where(where)
                .and(MediaUploadSession_Table.groupId.eq(groupId))
                .queryList();
    }

    @Override
    public List<UploadQueue> getUploadQueues(Repository repository) {
        List<MediaUploadSession> sessions = SQLite.select()
                .from(MediaUploadSession.class)
                .queryList();

        Map<String, UploadQueue> queueMap = new HashMap<>();

        for (MediaUploadSession session : sessions) {
            // The key is plain string concatenation, so a null albumId becomes the text "null":
            // group "g1" with no album keys as "g1null".
            String uuid = session.getGroupId() + session.getAlbumId();

            if (!queueMap.containsKey(uuid)) {
                // Only the first session seen for a key creates a queue. Each queue gets this
                // manager and the repository, so it can run its own session queries through them.
                queueMap.put(uuid, new UploadQueue(session.getGroupId(), session.getAlbumId(), this, repository));
            }
        }

        List<UploadQueue> queues = new ArrayList<>();
        // HashMap iteration order is unspecified, so callers get the queues in no fixed order.
        queues.addAll(queueMap.values());

        return queues;
    }

    @Override
    public List<Upload> getPendingUploadsForSession(String uploadSessionId) {
        return SQLite.select(Property.ALL_PROPERTY, CONTENT_TYPE_NORMALIZED_PROPERTY.as(CONTENT_TYPE_NORMALIZED_COLUMN))
                .from(Upload.class)
                .where(Upload_Table.uploadSessionId.is(uploadSessionId))
                .and(Upload_Table.uploadState.is(Upload.UploadState.PENDING))
                .orderByAll(mUploadsOrderByList)
                .queryList();
    }

    @Override
    public List<Upload> getAllUploadsForSession(String uploadSessionId) {
        return SQLite.select(Property.ALL_PROPERTY, CONTENT_TYPE_NORMALIZED_PROPERTY.as(CONTENT_TYPE_NORMALIZED_COLUMN))
                .from(Upload.class)
                .where(Upload_Table.uploadSessionId.is(uploadSessionId))
                .and(Upload_Table.uploadState.isNot(Upload.UploadState.COMPLETED))
                .orderByAll(mUploadsOrderByList)
                .queryList();
    }

    /**
     * Feeds getOldestReadyFromEachQueue. IN_PROGRESS and READY_FOR_UPLOAD rows of one session come
     * back in rank-then-sequence order.
     */
    public List<Upload> getReadyUploadsForSession(String uploadSessionId) {
        return SQLite.select(Property.ALL_PROPERTY, CONTENT_TYPE_NORMALIZED_PROPERTY.as(CONTENT_TYPE_NORMALIZED_COLUMN))
                .from(Upload.class)
                .where(Upload_Table.uploadSessionId.is(uploadSessionId))
                .and(Upload_Table.uploadState.in(Upload.UploadState.IN_PROGRESS,
                        Upload.UploadState.READY_FOR_UPLOAD))
                .orderByAll(mUploadsOrderByList)
                .queryList();
    }


    /**
     * Per queue, it takes every ready upload no larger than maxSize of the first valid session
     * that has any, then stops.
     * Sessions are tried in the order getSessions returns them.
     */
    @Override
    public List<Upload> getOldestReadyFromEachQueue(long maxSize, Repository repository) {
        // Sessions are read again from the database on each call, so queues reflect the current
        // session table.
        List<UploadQueue> uploadQueues = getUploadQueues(repository);

        List<Upload> uploads = new ArrayList<>();

        for (UploadQueue queue : uploadQueues) {
            List<MediaUploadSession> sessions = queue.getSessions();

            for (MediaUploadSession session : sessions) {
                //Check upload session validity
                if (UploadSessionsHelper.Companion.isUploadSessionValid(session, repository)) {
                    List<Upload> readyUploads = new ArrayList<>();
                    // The size filter runs in Java after the query, keeping the rank-then-sequence
                    // order of the rows that remain.
                    for (Upload upload : getReadyUploadsForSession(session.getUploadSessionId())) {
                        if (upload.getFileSize() <= maxSize) {
                            readyUploads.add(upload);
                        }
                    }

                    // A valid session whose ready uploads are all larger than maxSize contributes
                    // nothing, and the loop moves on to the queue's next session.
                    if (!readyUploads.isEmpty()) {
                        uploads.addAll(readyUploads);
                        // Leaves only the session loop; the outer loop then continues with the
                        // next queue.
                        break;
                    }
                }
            }
        }

        return uploads;
    }
}
