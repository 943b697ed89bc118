/*
 * Wraps the list item text button layout in a typed object that exposes its one label view. Each
 * static factory either inflates that layout or binds a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated overloads, which do the work.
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

/**
 * Callers get instances only through inflate or bind, which pick the concrete subclass from the
 * layout id.
 */
public abstract class ListItemTextButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final JoyTextView buttonLabel;

  protected ListItemTextButtonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JoyTextView buttonLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLabel = buttonLabel;
  }

  @NonNull
  public static ListItemTextButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTextButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the row is not added to it.
    return ViewDataBinding.<ListItemTextButtonLayoutBinding>inflateInternal(inflater, R.layout.list_item_text_button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTextButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTextButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view gets no layout params from a container and stays detached
    // until the caller adds it.
    return ViewDataBinding.<ListItemTextButtonLayoutBinding>inflateInternal(inflater, R.layout.list_item_text_button_layout, null, false, component);
  }

  public static ListItemTextButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTextButtonLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from list_item_text_button_layout, because
    // that layout id decides which binding class is returned.
    return (ListItemTextButtonLayoutBinding)bind(component, view, R.layout.list_item_text_button_layout);
  }
}
