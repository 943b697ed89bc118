/*
 * Untyped event wrapping one UploadDetailedStateReport, kept in a non-final field with no setter
 * and returned unchanged.
 */
package co.ixletro.services.events.media;

import co.ixletro.services.upload.UploadDetailedStateReport;

public class UploadStateDetailedReportEvent {
    private UploadDetailedStateReport mReport;

    public UploadStateDetailedReportEvent(UploadDetailedStateReport report) {
        mReport = report;
    }

    public UploadDetailedStateReport getReport() {
        return mReport;
    }
}
