/*
 * Holds a progress snapshot of an album import run: the albums involved, the one being worked on,
 * when the run started, how many media failed, which albums failed and the importer's current
 * status. It is a plain mutable holder with getters and setters, and nothing here computes or
 * checks the values.
 */
package co.ixletro.services.album_creation.model;

import java.util.List;

public class AlbumImportReport {

    public ThirdPartyAlbum mCurrentAlbum;
    /**
     * 0 until setStartTimestamp is called; the unit is whatever the caller stores.
     */
    public long mStartTimestamp = 0L;
    private List<ThirdPartyAlbum> mFailedAlbums;
    public List<ThirdPartyAlbum> mAlbumList;
    private int mFailedMediaCount;
    /**
     * Null after the no-argument constructor and IDLE after the two-argument one.
     */
    AlbumImporterStatus mImporterStatus;

    /**
     * Leaves every field at its default: lists, current album and status null, counts and
     * timestamp 0.
     */
    public AlbumImportReport() {
    }

    public AlbumImportReport(List<ThirdPartyAlbum> albumList,
        int failedMediaCount) {
        this.mImporterStatus = AlbumImporterStatus.IDLE;
        // The list is stored by reference, so later changes made by the caller show through
        // getAlbumList.
        mAlbumList = albumList;
        mFailedMediaCount =
            failedMediaCount;
    }

    public List<ThirdPartyAlbum> getAlbumList() {
        return mAlbumList;
    }

    public void setAlbumList(
        List<ThirdPartyAlbum> albumList) {
        mAlbumList = albumList;
    }

    public int getFailedMediaCount() {
        return mFailedMediaCount;
    }

    public void setFailedMediaCount(int failedMediaCount) {
        mFailedMediaCount = failedMediaCount;
    }

    public AlbumImporterStatus getImporterStatus() {
        return mImporterStatus;
    }

    public void setImporterStatus(AlbumImporterStatus importerStatus) {
        mImporterStatus = importerStatus;
    }

    public ThirdPartyAlbum getCurrentAlbum() {
        return mCurrentAlbum;
    }

    public void setCurrentAlbum(ThirdPartyAlbum currentAlbum) {
        mCurrentAlbum = currentAlbum;
    }

    public long getStartTimestamp() {
        return mStartTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        mStartTimestamp = startTimestamp;
    }

    public void setFailedAlbums(List<ThirdPartyAlbum> failedAlbums) {
        this.mFailedAlbums = failedAlbums;
    }

    public List<ThirdPartyAlbum> getFailedAlbums() {
        return mFailedAlbums;
    }

    @Override public String toString() {
        return "AlbumImportReport{" +
            "mAlbumList=" + mAlbumList +
            ", mFailedMediaCount=" + mFailedMediaCount +
            ", mImporterStatus=" + mImporterStatus +
            ", mCurrentAlbum=" + mCurrentAlbum +
            ", mStartTimestamp=" + mStartTimestamp +
            ", mFailedAlbums=" + mFailedAlbums +
            '}';
    }
}
