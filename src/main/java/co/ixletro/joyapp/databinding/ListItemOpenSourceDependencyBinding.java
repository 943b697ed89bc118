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

public abstract class ListItemOpenSourceDependencyBinding extends ViewDataBinding {
  @NonNull
  public final JoyTextView licenseLink;

  @NonNull
  public final JoyTextView licenseText;

  @NonNull
  public final JoyTextView projectLink;

  @NonNull
  public final JoyTextView projectText;

  @NonNull
  public final JoyTextView sourceCopyright;

  @NonNull
  public final JoyTextView sourceName;

  /**
   * Views are listed alphabetically by field name, not in layout order; the subclass passes its
   * mapped slots in this order.
   */
  protected ListItemOpenSourceDependencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JoyTextView licenseLink, JoyTextView licenseText,
      JoyTextView projectLink, JoyTextView projectText, JoyTextView sourceCopyright,
      JoyTextView sourceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenseLink = licenseLink;
    this.licenseText = licenseText;
    this.projectLink = projectLink;
    this.projectText = projectText;
    this.sourceCopyright = sourceCopyright;
    this.sourceName = sourceName;
  }

  @NonNull
  public static ListItemOpenSourceDependencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOpenSourceDependencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemOpenSourceDependencyBinding>inflateInternal(inflater, R.layout.list_item_open_source_dependency, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemOpenSourceDependencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOpenSourceDependencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the row is inflated without container layout parameters.
    return ViewDataBinding.<ListItemOpenSourceDependencyBinding>inflateInternal(inflater, R.layout.list_item_open_source_dependency, null, false, bindingComponent);
  }

  public static ListItemOpenSourceDependencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOpenSourceDependencyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout; the cast relies on the layout mapping to
    // this binding type.
    return (ListItemOpenSourceDependencyBinding)bind(bindingComponent, view, R.layout.list_item_open_source_dependency);
  }
}
