/*
 * Declares the view holder for the completed uploads bar layout. It exposes only the JoyTextView
 * with id text and has no view model. Instances come from the inflate overloads, which inflate the
 * layout, or from bind on an existing view. The overloads without a component argument pass
 * DataBindingUtil's default component, and the concrete subclass supplies the text view.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyTextView;

public abstract class ViewUploadsCompletedBarBinding extends ViewDataBinding {
  /**
   * No binding expression writes to this view, so callers set its content directly.
   */
  @NonNull
  public final JoyTextView text;

  protected ViewUploadsCompletedBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JoyTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ViewUploadsCompletedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUploadsCompletedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUploadsCompletedBarBinding>inflateInternal(inflater, R.layout.view_uploads_completed_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUploadsCompletedBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUploadsCompletedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ViewUploadsCompletedBarBinding>inflateInternal(inflater, R.layout.view_uploads_completed_bar, null, false, component);
  }

  public static ViewUploadsCompletedBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUploadsCompletedBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base class builds for the view.
    return (ViewUploadsCompletedBarBinding)bind(component, view, R.layout.view_uploads_completed_bar);
  }
}
