/*
 * Carries summary counts for a batch of uploads (completed, total, failed, files to remove,
 * overall percentage and latest creation time) as a DBFlow query model, plus an
 * OverallUploadState. The @Column fields are filled from a query result by
 * UploadOverallReport_QueryTable, while the state is not a column, so it starts at IDLE and
 * changes only through setUploadState, the copy constructor or parceling.
 */
package co.ixletro.model;

import co.ixletro.services.upload.OverallUploadState;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.structure.BaseQueryModel;

@org.parceler.Parcel(analyze = { co.ixletro.model.UploadOverallReport.class })
public class UploadOverallReport extends BaseQueryModel {


  // Copies all seven fields, including the state and maxCreatedAt.
  public UploadOverallReport(UploadOverallReport other) {
    this.completed = other.completed;
    this.total = other.total;
    this.totalPercentage = other.totalPercentage;
    this.failed = other.failed;
    this.filesToRemoveAfterUpload = other.filesToRemoveAfterUpload;
    this.mUploadState = other.mUploadState;
    this.maxCreatedAt = other.maxCreatedAt;

  }

  public UploadOverallReport() {
  }

  @Column
  int completed;

  @Column
  int total;

  @Column
  int totalPercentage;

  @Column
  int failed;

  @Column
  int filesToRemoveAfterUpload;

  // There is no @Column here, so loading from a cursor leaves the IDLE default in place.
  OverallUploadState mUploadState = OverallUploadState.IDLE;

  // Has a getter but no setter; it is set by the cursor loader, the copy constructor or the parcel
  // reader.
  @Column
  long maxCreatedAt;

  public int getCompleted() {
    return completed;
  }

  public void setCompleted(int completed) {
    this.completed = completed;
  }

  public int getTotal() {
    return total;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public int getTotalPercentage() {
    return totalPercentage;
  }

  public void setTotalPercentage(int totalPercentage) {
    this.totalPercentage = totalPercentage;
  }

  public OverallUploadState getUploadState() {
    return mUploadState;
  }

  public void setUploadState(OverallUploadState uploadState) {
    this.mUploadState = uploadState;
  }

  public int getFailed() {
    return failed;
  }

  public void setFailed(int failed) {
    this.failed = failed;
  }

  public int getFilesToRemoveAfterUpload() {
    return filesToRemoveAfterUpload;
  }

  public void setFilesToRemoveAfterUpload(int filesToRemoveAfterUpload) {
    this.filesToRemoveAfterUpload = filesToRemoveAfterUpload;
  }

  public long getMaxCreatedAt() {
    return maxCreatedAt;
  }

  // maxCreatedAt is left out of this text.
  @Override
  public String toString() {
    return "UploadOverallReport{" +
      "completed=" + completed +
      ", total=" + total +
      ", totalPercentage=" + totalPercentage +
      ", failed=" + failed +
      ", filesToRemoveAfterUpload=" + filesToRemoveAfterUpload +
      ", mUploadState=" + mUploadState +
      '}';
  }
}
