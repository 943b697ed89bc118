package co.ixletro.model;

import java.io.File;

/**
 * Holds what is needed to continue an interrupted upload of a local file.
 */
public class ResumableUpload {
        String uploadId; //the unique id of the upload

        String uploadUri;

        boolean shouldResume;

        long resumeStartOffset;

        String localFilePath;


        /**
         * A new upload starts with shouldResume true and resumeStartOffset 0.
         */
        public ResumableUpload(String uploadId,String uploadUri,String localFilePath) {
            this.uploadId = uploadId;
            this.uploadUri = uploadUri;
            this.localFilePath = localFilePath;

            this.shouldResume = true;
        }

        public String getUploadId() {
            return uploadId;
        }

        public String getUploadUri() {
            return uploadUri;
        }

        public boolean shouldResume() {
            return shouldResume;
        }

        public void setShouldResume(boolean shouldResume) {
            this.shouldResume = shouldResume;
        }

        /**
         * The file length is read on every call. For example, offset 1000 and a 5000-byte file
         * give "bytes 1000-4999/5000". A missing file has length 0, so a new upload then yields
         * "bytes 0-0/0".
         */
        public String getResumeRange() {

            File file = new File(localFilePath);

            return String.format("bytes %d-%d/%d",resumeStartOffset,Math.max(file.length() - 1, 0),file.length());
        }

    public String getLocalFilePath() {
        return this.localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {

        this.localFilePath = localFilePath;
    }

    public long getResumeStartOffset() {
        return resumeStartOffset;
    }

    public void setResumeStartOffset(long resumeStartOffset) {

        this.resumeStartOffset = resumeStartOffset;
    }
}
