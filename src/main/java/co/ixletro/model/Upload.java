/*
 * Holds one upload job as a DBFlow model: the file to send, its destination, its resume and retry
 * bookkeeping, its progress and its UploadState. Parceler builds Upload$$Parcelable from this
 * class, and getter/setter pairs are tied together by the name given in @ParcelProperty. The
 * fields are package-private, and the generated parcel code sets removeFileAfterUpload directly.
 * Apart from incrementRetryCount, getResumeRange and isVideo, the methods only read or store a
 * field and apply no checks.
 */
package co.ixletro.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.File;

import org.parceler.ParcelProperty;
import org.threeten.bp.ZonedDateTime;

@org.parceler.Parcel(analyze={ co.ixletro.model.Upload.class })
public class Upload extends BaseModel {

  // The parcel code stores these constants by name, so a renamed or removed constant makes valueOf
  // fail when a parcel is read back.
  public enum UploadState {
    PENDING, READY_FOR_UPLOAD, IN_PROGRESS, FAILED, COMPLETED, UNSUPPORTED
  }

  String albumId;

  ZonedDateTime created_at;

  boolean completed;

  String groupId;

  String uploadId;

  // This is the first byte that getResumeRange reports.
  long resumeStartOffset;

  int sequence;

  String uploadUri;

  String uploadSessionId;

  // No range is enforced, so values outside 0 to 100 are stored unchanged.
  int uploadedPercentage;

  String filepath;

  ZonedDateTime updated_at;

  int retryCount;

  boolean shouldResume;

  long fileSize;

  ZonedDateTime taken_at;

  String mediaUploadId;

  UploadState uploadState;

  boolean forceRetry;

  String contentType;

  // Package-private so the generated parcel code can assign it without the setter.
  boolean removeFileAfterUpload;

  // Both timestamps start at the current time; the parcel reader calls this constructor and then
  // replaces them with the stored values.
  public Upload() {
    this.created_at = ZonedDateTime.now();
    this.updated_at = ZonedDateTime.now();
    this.shouldResume = false;
  }

  // This constructor sets no timestamps, so created_at and updated_at stay null until set.
  public Upload(String uploadId, String uploadUri, String filepath) {
    this.uploadId = uploadId;
    this.uploadUri = uploadUri;
    this.filepath = filepath;
    this.shouldResume = false;
  }

  @ParcelProperty(value = "uploadId")
  public String getUploadId() {
    return uploadId;
  }

  @ParcelProperty(value = "uploadId")
  public void setUploadId(String uploadId) {
    this.uploadId = uploadId;
  }

  @ParcelProperty(value = "filepath")
  public String getFilepath() {
    return filepath;
  }

  @ParcelProperty(value = "filepath")
  public void setFilepath(String filepath) {
    this.filepath = filepath;
  }

  @ParcelProperty(value = "albumId")
  public String getAlbumId() {
    return albumId;
  }

  @ParcelProperty(value = "albumId")
  public void setAlbumId(String albumId) {
    this.albumId = albumId;
  }

  @ParcelProperty(value = "groupId")
  public String getGroupId() {
    return groupId;
  }

  @ParcelProperty(value = "groupId")
  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  @ParcelProperty(value = "created_at")
  public ZonedDateTime getCreated_at() {
    return created_at;
  }

  @ParcelProperty(value = "created_at")
  public void setCreated_at(ZonedDateTime created_at) {
    this.created_at = created_at;
  }

  @ParcelProperty(value = "sequence")
  public int getSequence() {
    return sequence;
  }

  @ParcelProperty(value = "sequence")
  public void setSequence(int sequence) {
    this.sequence = sequence;
  }

  @ParcelProperty(value = "retryCount")
  public int getRetryCount() {
    return retryCount;
  }

  @ParcelProperty(value = "retryCount")
  public void setRetryCount(int retryCount) {
    this.retryCount = retryCount;
  }

  // Pre-increment stores and returns the new count, so a count of 2 becomes 3 and 3 is returned.
  public int incrementRetryCount() {
    return ++this.retryCount;
  }

  @ParcelProperty(value = "updated_at")
  public ZonedDateTime getUpdated_at() {
    return updated_at;
  }

  @ParcelProperty(value = "updated_at")
  public void setUpdated_at(ZonedDateTime updated_at) {
    this.updated_at = updated_at;
  }

  @ParcelProperty(value = "uploadedPercentage")
  public int getUploadedPercentage() {
    return uploadedPercentage;
  }

  @ParcelProperty(value = "uploadedPercentage")
  public void setUploadedPercentage(int uploadedPercentage) {
    this.uploadedPercentage = uploadedPercentage;
  }

  @ParcelProperty(value = "completed")
  public boolean isCompleted() {
    return completed;
  }

  @ParcelProperty(value = "completed")
  public void setCompleted(boolean completed) {
    this.completed = completed;
  }

  @ParcelProperty(value = "uploadUri")
  public String getUploadUri() {
    return uploadUri;
  }

  @ParcelProperty(value = "uploadUri")
  public void setUploadUri(String uploadUri) {
    this.uploadUri = uploadUri;
  }

  @ParcelProperty(value = "shouldResume")
  public boolean isShouldResume() {
    return shouldResume;
  }

  @ParcelProperty(value = "shouldResume")
  public void setShouldResume(boolean shouldResume) {
    this.shouldResume = shouldResume;
  }

  @ParcelProperty(value = "resumeStartOffset")
  public long getResumeStartOffset() {
    return resumeStartOffset;
  }

  @ParcelProperty(value = "resumeStartOffset")
  public void setResumeStartOffset(long offset) {
    this.resumeStartOffset = offset;
  }

  @ParcelProperty(value = "mediaUploadId")
  public String getMediaUploadId() {
    return mediaUploadId;
  }

  @ParcelProperty(value = "mediaUploadId")
  public void setMediaUploadId(String mediaUploadId) {
    this.mediaUploadId = mediaUploadId;
  }

  @ParcelProperty(value = "contentType")
  public String getContentType() {
    return contentType;
  }

  @ParcelProperty(value = "contentType")
  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  // The end and total come from the file's current length on disk, not from fileSize. For example,
  // offset 1000 on a 5000-byte file gives "bytes 1000-4999/5000". A missing file reports length 0,
  // and a null filepath throws NullPointerException.
  public String getResumeRange() {
    File file = new File(filepath);
    return String.format("bytes %d-%d/%d", resumeStartOffset, Math.max(file.length() - 1, 0), file.length());
  }

  @ParcelProperty(value = "fileSize")
  public void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }

  @ParcelProperty(value = "fileSize")
  public long getFileSize() {
    return this.fileSize;
  }

  @ParcelProperty(value = "taken_at")
  public ZonedDateTime getTaken_at() {
    return taken_at;
  }

  @ParcelProperty(value = "taken_at")
  public void setTaken_at(ZonedDateTime taken_at) {
    this.taken_at = taken_at;
  }

  @ParcelProperty(value = "uploadState")
  public UploadState getUploadState() {
    return uploadState;
  }

  @ParcelProperty(value = "uploadState")
  public void setUploadState(UploadState uploadState) {
    this.uploadState = uploadState;
  }

  // The property name differs from the field name, so the pair is matched through this shared
  // annotation value, which must match the setter's.
  @ParcelProperty(value = "shouldRemoveFileAfterUpload")
  public boolean shouldRemoveFileAfterUpload() {
    return removeFileAfterUpload;
  }

  @ParcelProperty(value = "shouldRemoveFileAfterUpload")
  public void setRemoveFileAfterUpload(boolean removeFileAfterUpload) {
    this.removeFileAfterUpload = removeFileAfterUpload;
  }

  @ParcelProperty(value = "forceRetry")
  public boolean isForceRetry() {
    return forceRetry;
  }

  @ParcelProperty(value = "forceRetry")
  public void setForceRetry(boolean forceRetry) {
    this.forceRetry = forceRetry;
  }

  @ParcelProperty(value = "uploadSessionId")
  public String getUploadSessionId() {
    return uploadSessionId;
  }

  @ParcelProperty(value = "uploadSessionId")
  public void setUploadSessionId(String uploadSessionId) {
    this.uploadSessionId = uploadSessionId;
  }

  // A null content type gives false, and the check is a prefix match after lowercasing, so
  // "Video/mp4" gives true and "image/jpeg" gives false.
  public boolean isVideo() {
    return getContentType() != null && getContentType().toLowerCase().startsWith("video");
  }
}
