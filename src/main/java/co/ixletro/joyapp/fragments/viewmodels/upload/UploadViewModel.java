/*
 * Wraps one UploadStateModel as a bindable list row, exposing a title, a status string resource,
 * button visibility and upload percentage. Instances are identified by upload id alone, while
 * customHashCode also folds in state and progress so a change to either gives a different value.
 * Factory builds LOCAL or THIRD_PARTY rows, and the constructor injects the Context before any
 * getter reads it. setUploadStateModel swaps in a new model and refreshes all bindings.
 */
package co.ixletro.joyapp.fragments.viewmodels.upload;

import android.content.Context;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.model.Upload;
import co.ixletro.services.upload.UploadStateModel;
import co.ixletro.utils.StringUtils;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.threeten.bp.format.DateTimeFormatter;

public class UploadViewModel extends BaseObservable implements CustomHashCode {
  private static final String TAG = "UploadViewModel";
  /**
   * Full month name, two-digit day and four-digit year.
   */
  private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("MMMM dd, yyyy");
  public enum Type {
    LOCAL, THIRD_PARTY
  }

  /**
   * Not private, so the members injector in the same package can assign it directly.
   */
  @Inject Context mContext;
  private UploadStateModel mUploadStateModel;
  
  private final Type mType;

  public UploadViewModel(ApplicationComponent component, UploadStateModel uploadState, Type type) {
    // Injection must run first, because getTitle and the content-type label read mContext.
    component.inject(this);
    mUploadStateModel = uploadState;
    mType = type;
  }

  @Override
  protected void finalize() throws Throwable {
    super.finalize();

  }

  @Bindable
  public String getTitle() {
    // Joins the localized photo or video label with the taken_at date formatted by DATE_FORMATTER,
    // so taken_at must be non-null.
    return String.format("%s %s", getDisplayableContentTypeString(),
        mUploadStateModel.getUpload().getTaken_at().format(DATE_FORMATTER));
  }

  public Type getType() {
    return mType;
  }

  /**
   * IN_PROGRESS has no case, so it falls through to the empty string along with any other unlisted
   * state.
   */
  @Bindable
  public int getStatusResId() {
    switch (mUploadStateModel.getState()) {
      case WAITING_FOR_UPLOAD: return R.string.state_waiting_for_upload;
      case WAITING_FOR_WIFI: return R.string.state_waiting_for_wifi;
      case WAITING_FOR_CONNECTION: return R.string.state_waiting_for_connection;
      case WAITING_TO_RETRY_UPLOAD: return R.string.state_waiting_to_retry_upload;
      case COMPLETED: return R.string.state_completed;
      case FAILED: return R.string.state_failed;
      case UNSUPPORTED: return R.string.state_unsupported;
    }

    return R.string.empty;
  }

  @Bindable
  public boolean getShowRetryButton() {
    return mUploadStateModel.getState() == UploadStateModel.State.FAILED;
  }

  /**
   * Shown in every state except COMPLETED.
   */
  @Bindable
  public boolean getShowCancelButton() { return mUploadStateModel.getState() != UploadStateModel.State.COMPLETED; }

  @Bindable
  public int getUploadPercentage() {
    return mUploadStateModel.getUpload().getUploadedPercentage();
  }

  @Bindable
  public boolean isInProgress() {
    return mUploadStateModel.getState() == UploadStateModel.State.IN_PROGRESS;
  }

  public String getUploadId() {
    return mUploadStateModel.getUpload().getUploadId();
  }

  private String getDisplayableContentTypeString() {
    return mContext.getString(mUploadStateModel.getUpload().isVideo() ?
        R.string.label_video : R.string.label_photo);
  }

  /**
   * Static so a binding adapter can call it; Glide loads the upload's local file path into the
   * view.
   */
  public static void setImageUrl(ImageView imageView, UploadViewModel viewModel) {
    Glide.with(imageView.getContext()).load(viewModel.mUploadStateModel.getUpload().getFilepath()).into(imageView);
  }

  /**
   * A single notifyChange refreshes every bindable getter, since all of them read the model.
   */
  public void setUploadStateModel(UploadStateModel model) {
    mUploadStateModel = model;
    notifyChange();
  }

  public UploadStateModel getUploadStateModel() {
    return mUploadStateModel;
  }

  public Upload getUpload() {
    return mUploadStateModel.getUpload();
  }

  @Override
  public boolean equals(Object o) {
    // Only the upload id is compared through StringUtils.safeCompareStrings; type and state are
    // ignored.
    if (o == null || !(o instanceof UploadViewModel)) {
      return false;
    }

    return StringUtils.safeCompareStrings(
        ((UploadViewModel) o).getUploadId(),
        getUploadId());
  }

  @Override
  public int hashCode() {
    // Uses only the upload id, the same field equals compares, and a null id hashes to 0.
    return getUploadId() != null ? getUploadId().hashCode() : 0;
  }

  @Override
  public int customHashCode() {
    // Adds the model hash, state ordinal and percentage to the id hash, so the same upload moving
    // from 40 to 41 percent raises the sum by 1.
    return hashCode() +
        mUploadStateModel.hashCode() +
        mUploadStateModel.getState().ordinal() +
        getUploadPercentage();
  }

  public static class Factory {
    private final ApplicationComponent mApplicationComponent;

    public Factory(ApplicationComponent applicationComponent) {
      mApplicationComponent = applicationComponent;
    }

    public UploadViewModel createLocal(UploadStateModel model) {
      return new UploadViewModel(mApplicationComponent, model, Type.LOCAL);
    }

    public UploadViewModel createThirdParty(UploadStateModel model) {
      return new UploadViewModel(mApplicationComponent, model, UploadViewModel.Type.THIRD_PARTY);
    }
  }
}
