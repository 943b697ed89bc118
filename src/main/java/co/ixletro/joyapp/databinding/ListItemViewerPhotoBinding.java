/*
 * Declares the typed binding for the viewer photo list row, whose only view is a SquareImageView
 * exposed as imagePhoto. No data variables are declared, so callers load the image through the
 * field. Static inflate methods inflate list_item_viewer_photo, with or without a parent, and bind
 * wraps a view already inflated from that layout.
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
import co.ixletro.views.SquareImageView;

public abstract class ListItemViewerPhotoBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView imagePhoto;

  /**
   * The subclass passes the same view as both the root and imagePhoto.
   */
  protected ListItemViewerPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView imagePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePhoto = imagePhoto;
  }

  @NonNull
  public static ListItemViewerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemViewerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the photo to root. With false it stays detached but is sized with
    // root's layout params.
    return ViewDataBinding.<ListItemViewerPhotoBinding>inflateInternal(inflater, R.layout.list_item_viewer_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemViewerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemViewerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the view to a container.
    return ViewDataBinding.<ListItemViewerPhotoBinding>inflateInternal(inflater, R.layout.list_item_viewer_photo, null, false, component);
  }

  public static ListItemViewerPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemViewerPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of list_item_viewer_photo for the cast to hold.
    return (ListItemViewerPhotoBinding)bind(component, view, R.layout.list_item_viewer_photo);
  }
}
