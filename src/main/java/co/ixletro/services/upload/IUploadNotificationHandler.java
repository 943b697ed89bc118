/*
 * Supplies the PendingIntent to attach to upload notifications.
 */
package co.ixletro.services.upload;

import android.app.PendingIntent;

public interface IUploadNotificationHandler {
    PendingIntent getUploadNotificationHandlingIntent();
}
