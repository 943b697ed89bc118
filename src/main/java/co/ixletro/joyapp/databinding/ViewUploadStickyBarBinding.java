/*
 * Declares the view holder for the upload sticky bar layout. It exposes the layout's arrows,
 * failure image, progress container and two GifView spinners as final public fields, and it holds
 * the bound UploadStickyBarViewModel. Callers get an instance from the inflate overloads, which
 * inflate the layout, or from bind, which wraps a view that is already inflated. The overloads
 * without a component argument use DataBindingUtil's default component. The concrete subclass
 * fills the fields and implements setViewModel.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadStickyBarViewModel;

import com.cunoraz.gifview.library.GifView;

public abstract class ViewUploadStickyBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowFailedRight;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView arrowWaitingRight;

  @NonNull
  public final ImageView imageFailed;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final GifView progressSpinner;

  @NonNull
  public final GifView progressSpinnerWaiting;

  /**
   * The subclass's setViewModel sets this field, and getViewModel returns it. It stays null until
   * a view model is supplied.
   */
  @Bindable
  protected UploadStickyBarViewModel mViewModel;

  protected ViewUploadStickyBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowFailedRight, ImageView arrowRight, ImageView arrowWaitingRight,
      ImageView imageFailed, RelativeLayout progressContainer, GifView progressSpinner,
      GifView progressSpinnerWaiting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowFailedRight = arrowFailedRight;
    this.arrowRight = arrowRight;
    this.arrowWaitingRight = arrowWaitingRight;
    this.imageFailed = imageFailed;
    this.progressContainer = progressContainer;
    this.progressSpinner = progressSpinner;
    this.progressSpinnerWaiting = progressSpinnerWaiting;
  }

  /**
   * Implementations store the view model, subscribe to its property changes and schedule a rebind.
   * Passing null leaves every view at its default value.
   */
  public abstract void setViewModel(@Nullable UploadStickyBarViewModel viewModel);

  @Nullable
  public UploadStickyBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewUploadStickyBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUploadStickyBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUploadStickyBarBinding>inflateInternal(inflater, R.layout.view_upload_sticky_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUploadStickyBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUploadStickyBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<ViewUploadStickyBarBinding>inflateInternal(inflater, R.layout.view_upload_sticky_bar, null, false, component);
  }

  public static ViewUploadStickyBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUploadStickyBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base class builds for the given view.
    return (ViewUploadStickyBarBinding)bind(component, view, R.layout.view_upload_sticky_bar);
  }
}
