/*
 * Six named states covering progress, waiting for a connection or Wi-Fi, failure, completion and
 * idle.
 */
package co.ixletro.services.upload;

public enum OverallUploadState {
    IN_PROGRESS,
    WAITING_FOR_CONNECTION,
    WAITING_FOR_WIFI_CONNECTION,
    ALL_FAILED,
    COMPLETED,
    IDLE;


}
