/*
 * Choices for the upload queue's bottom button, with HIDE meaning that no button shows.
 */
package co.ixletro.joyapp.fragments.viewmodels.upload;

public enum UploadQueueBottomButtonState {
    DISPLAY_WAIT_FOR_WIFI_ACTION,
    DISPLAY_RETRY_ACTION,
    DISPLAY_CLEAR_ALL_ACTION,
    DISPLAY_RESUME_ALL_ACTION,
    HIDE
}
