/*
 * Declares the typed binding for the viewer section header row and exposes its textSectionName
 * view. No data variables are declared, so callers set the text through the field. Static inflate
 * methods inflate list_item_viewer_section, with or without a parent, and bind wraps a view
 * already inflated from that layout.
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

public abstract class ListItemViewerSectionBinding extends ViewDataBinding {
  @NonNull
  public final JoyTextView textSectionName;

  /**
   * The subclass resolves the text view before passing it in. The int gives the number of observed
   * fields the base class tracks.
   */
  protected ListItemViewerSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JoyTextView textSectionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textSectionName = textSectionName;
  }

  @NonNull
  public static ListItemViewerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemViewerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root. The binding is returned either way.
    return ViewDataBinding.<ListItemViewerSectionBinding>inflateInternal(inflater, R.layout.list_item_viewer_section, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemViewerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemViewerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the root to a container.
    return ViewDataBinding.<ListItemViewerSectionBinding>inflateInternal(inflater, R.layout.list_item_viewer_section, null, false, component);
  }

  public static ListItemViewerSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemViewerSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from list_item_viewer_section for the cast to hold.
    return (ListItemViewerSectionBinding)bind(component, view, R.layout.list_item_viewer_section);
  }
}
