/*
 * Wraps an UploadOverallReport in a SUCCESS event; the report object is handed through as given.
 */
package co.ixletro.services.events.album;

import co.ixletro.model.UploadOverallReport;
import co.ixletro.services.events.BaseEvent;

public class UploadOverallReportEvent extends BaseEvent {

    private final UploadOverallReport mReport;

    public UploadOverallReportEvent(UploadOverallReport report) {
        super(Type.SUCCESS);
        mReport = report;
    }

    public UploadOverallReport getReport() {
        return mReport;
    }
}
