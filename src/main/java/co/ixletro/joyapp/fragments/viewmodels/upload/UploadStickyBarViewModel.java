/*
 * Turns an overall upload report into one display state for a sticky bar and exposes that state to
 * data binding as visibility flags, progress numbers and a localized message. The report may carry
 * a local upload report, an album import report, both or neither; getUploadState picks which one
 * drives the bar, and the two mapper methods translate each report's status into the shared
 * StickBarState enum. Every bindable getter recomputes from the current report, so
 * setOverallReport only has to swap the report and notify all bindings.
 */
package co.ixletro.joyapp.fragments.viewmodels.upload;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.viewmodels.creation.UploadProgressReport;

public class UploadStickyBarViewModel extends BaseObservable {
  private final Context mContext;
  private UploadProgressReport mOverallReport;
  /**
   * LOCAL_ states come from the local upload report and BULK_ states from the album import report,
   * though the import mapper also returns LOCAL_WAITING_FOR_CONNECTION and LOCAL_IDLE.
   */
  private enum StickBarState {
    LOCAL_IN_PROGRESS,
    LOCAL_WAITING_FOR_CONNECTION,
    LOCAL_WAITING_FOR_WIFI_CONNECTION,
    LOCAL_ALL_FAILED,
    LOCAL_COMPLETED,
    LOCAL_IDLE,
    BULK_CREATING,
    BULK_ADDING,
    BULK_FETCHING,
    BULK_FAILED,
    BULK_ALL_EMPTY,
    BULK_FAILED_MEDIA
  }

  public UploadStickyBarViewModel(Context context, UploadProgressReport overallProgressReport) {
    mContext = context;
    mOverallReport = overallProgressReport;
  }

  @Bindable
  public boolean isIdle() {
    return getUploadState().equals(StickBarState.LOCAL_IDLE);
  }

  @Bindable
  public boolean isInProgress() {
    return getUploadState().equals(StickBarState.LOCAL_IN_PROGRESS);
  }

  /**
   * True for the waiting states and the three bulk in-progress states, each of which has its own
   * text in getMessage.
   */
  @Bindable
  public boolean isDisplayProgressMessage() {
    switch (getUploadState()) {
      case LOCAL_WAITING_FOR_CONNECTION:
      case LOCAL_WAITING_FOR_WIFI_CONNECTION:
      case BULK_CREATING:
      case BULK_FETCHING:
      case BULK_ADDING: return true;
    }

    return false;
  }

  /**
   * Groups the local failure with all three bulk failure kinds, including the case where every
   * album was empty.
   */
  @Bindable
  public boolean isFailed() {
    return getUploadState().equals(StickBarState.LOCAL_ALL_FAILED) ||
        getUploadState().equals(StickBarState.BULK_FAILED)  ||
        getUploadState().equals(StickBarState.BULK_ALL_EMPTY) ||
        getUploadState().equals(StickBarState.BULK_FAILED_MEDIA);
  }

  /**
   * Returns 0 when the report or its local part is missing; otherwise the upload total times 100,
   * so 3 uploads give a maximum of 300, the scale getProgress is measured against.
   */
  @Bindable
  public int getMaxProgress() {
    return mOverallReport == null || mOverallReport.getLocalUploadReport() == null
        ? 0
        : mOverallReport.getLocalUploadReport().getTotal() * 100;
  }

  @Bindable
  public int getProgress() {
    return mOverallReport == null || mOverallReport.getLocalUploadReport() == null
        ? 0
        : mOverallReport.getLocalUploadReport().getTotalPercentage();
  }

  /**
   * Bulk in-progress states insert the current album's folder name into their format string, while
   * failure states pass their count twice to getQuantityString: once to choose the plural form and
   * once as the format argument.
   */
  @Bindable
  public String getMessage() {
    switch (getUploadState()) {
      case LOCAL_WAITING_FOR_CONNECTION: return mContext.getString(R.string.state_waiting_for_connection);
      case LOCAL_WAITING_FOR_WIFI_CONNECTION: return mContext.getString(R.string.overall_state_waiting_for_wifi);
      case BULK_CREATING: return mContext.getString(R.string.overall_state_creating_album_fmt,
          mOverallReport.getAlbumImportReport().getCurrentAlbum().getFolderName());
      case BULK_FETCHING: return mContext.getString(R.string.overall_state_fetching_album_fmt,
          mOverallReport.getAlbumImportReport().getCurrentAlbum().getFolderName());
      case BULK_ADDING: return mContext.getString(R.string.overall_state_adding_album_fmt,
          mOverallReport.getAlbumImportReport().getCurrentAlbum().getFolderName());
      case BULK_ALL_EMPTY:
        int emptyAlbums = mOverallReport.getAlbumImportReport().getFailedAlbums().size();
        return mContext.getResources().getQuantityString(R.plurals.bulk_creation_empty_albums, emptyAlbums, emptyAlbums);
      case BULK_FAILED:
        int failedAlbums = mOverallReport.getAlbumImportReport().getFailedAlbums().size();
        return mContext.getResources().getQuantityString(R.plurals.overall_state_failed_albums, failedAlbums, failedAlbums);
      case BULK_FAILED_MEDIA:
        int failedMedia = mOverallReport.getAlbumImportReport().getFailedMediaCount();
        return mContext.getResources().getQuantityString(R.plurals.uploads_failed, failedMedia, failedMedia);
      case LOCAL_ALL_FAILED:
        int failedUploads = mOverallReport.getLocalUploadReport().getFailed();
        return mContext.getResources().getQuantityString(R.plurals.uploads_failed, failedUploads, failedUploads);
      // Adds 1 to the completed count to show the position of the upload now running, so 2
      // completed out of 5 gives the arguments 3 and 5.
      case LOCAL_IN_PROGRESS: return mContext.getString(R.string.upload_progress_fmt,
          mOverallReport.getLocalUploadReport().getCompleted() + 1,
          mOverallReport.getLocalUploadReport().getTotal());
    }

    // Every state without its own case, such as LOCAL_IDLE, gets the empty string resource.
    return mContext.getString(R.string.empty);
  }

  /**
   * A single notifyChange refreshes every bindable property, because all of them read the report.
   */
  public void setOverallReport(UploadProgressReport overallReport) {
    mOverallReport = overallReport;
    notifyChange();
  }

  /**
   * mOverallReport must be non-null here. With only one of the two reports present that report
   * decides, and with neither present the bar is idle.
   */
  private StickBarState getUploadState() {
    if (mOverallReport.getLocalUploadReport() == null || mOverallReport.getAlbumImportReport() == null) {
      if (mOverallReport.getLocalUploadReport() != null) {
        return getLocalUploadState();
      } else if (mOverallReport.getAlbumImportReport() != null) {
        return getImportState();
      } else {
        return StickBarState.LOCAL_IDLE;
      }
    }

    // Both reports exist: the most recent activity decides which state is shown
    if (mOverallReport.getLocalUploadReport().getMaxCreatedAt() >
        mOverallReport.getAlbumImportReport().getStartTimestamp()) {
      // The comparison is strict, so when the newest local upload was created at the same instant
      // the import started (for example 1000 and 1000), the import state wins.
      return getLocalUploadState();
    }

    return getImportState();
  }

  /**
   * COMPLETED and any status without a case map to LOCAL_IDLE, and a wait for a connection reuses
   * the local waiting state so both show the same message.
   */
  private StickBarState getImportState() {
    switch (mOverallReport.getAlbumImportReport().getImporterStatus()) {
      case CREATING:
        return StickBarState.BULK_CREATING;
      case ADDING:
        return StickBarState.BULK_ADDING;
      case FETCHING:
        return StickBarState.BULK_FETCHING;
      case FAILED:
        return StickBarState.BULK_FAILED;
      case UNSUPPORTED_MEDIA:
        return StickBarState.BULK_FAILED_MEDIA;
      case WAITING_FOR_CONNECTION:
        return StickBarState.LOCAL_WAITING_FOR_CONNECTION;
      case COMPLETED:
        return StickBarState.LOCAL_IDLE;
      case ALL_EMPTY:
        return StickBarState.BULK_ALL_EMPTY;
      default: return StickBarState.LOCAL_IDLE;
    }
  }

  /**
   * Any other local status, completion included, is treated as idle.
   */
  private StickBarState getLocalUploadState() {
    switch (mOverallReport.getLocalUploadReport().getUploadState()) {
      case IN_PROGRESS: return StickBarState.LOCAL_IN_PROGRESS;
      case WAITING_FOR_CONNECTION: return StickBarState.LOCAL_WAITING_FOR_CONNECTION;
      case WAITING_FOR_WIFI_CONNECTION: return StickBarState.LOCAL_WAITING_FOR_WIFI_CONNECTION;
      case ALL_FAILED: return StickBarState.LOCAL_ALL_FAILED;
      default: return StickBarState.LOCAL_IDLE;
    }
  }
}
