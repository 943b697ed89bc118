/*
 * A mutable holder that pairs a local upload report with an album import report, so both travel as
 * one value. Either part can be replaced through its setter. toString prints both parts through
 * their own toString.
 */
package co.ixletro.joyapp.fragments.viewmodels.creation;

import co.ixletro.model.UploadOverallReport;
import co.ixletro.services.album_creation.model.AlbumImportReport;

public class UploadProgressReport {
    UploadOverallReport mLocalUploadReport;
    AlbumImportReport mAlbumImportReport;

    /**
     * Neither argument is checked, so either report may be null, which toString then prints as
     * "null".
     */
    public UploadProgressReport(UploadOverallReport localUploadReport, AlbumImportReport albumImportReport) {
        mLocalUploadReport = localUploadReport;
        mAlbumImportReport = albumImportReport;
    }

    public UploadOverallReport getLocalUploadReport() {
        return mLocalUploadReport;
    }

    public void setLocalUploadReport(UploadOverallReport localUploadReport) {
        mLocalUploadReport = localUploadReport;
    }

    public AlbumImportReport getAlbumImportReport() {
        return mAlbumImportReport;
    }

    public void setAlbumImportReport(AlbumImportReport albumImportReport) {
        mAlbumImportReport = albumImportReport;
    }

    @Override
    public String toString() {
        return "UploadProgressReport{" +
                "mLocalUploadReport=" + mLocalUploadReport +
                ", mAlbumImportReport=" + mAlbumImportReport +
                '}';
    }
}
