/*
 * Holds a snapshot of upload status: a flag for pending uploads, plus the job id and file path of
 * the current upload. Unlike the event classes, it extends nothing, and the constructor sets all
 * three fields.
 */
package co.ixletro.services.events.system;

public class UploadsState {
    private boolean hasUploads;
    private String currentJobId;
    private String currentFilePath;

    public UploadsState(boolean hasPendingUploads, String currentJobId, String currentFilePath) {
        this.hasUploads = hasPendingUploads;
        this.currentJobId = currentJobId;
        this.currentFilePath = currentFilePath;
    }

    public boolean isHasUploads() {
        return hasUploads;
    }

    public String getCurrentJobId() {
        return currentJobId;
    }

    public String getCurrentFilePath() {
        return currentFilePath;
    }
}
