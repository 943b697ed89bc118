/*
 * Declares the binding for a pick-album row: a radio button, a rounded photo view and a title
 * text, with one bindable AlbumViewModel. Static factories inflate or attach list_item_pick_album
 * and return the generated subclass, whose setModel drives the views.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel;
import co.ixletro.views.JoyRadioButton;
import co.ixletro.views.JoyTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ListItemPickAlbumBinding extends ViewDataBinding {
  /**
   * checkbox and textAlbumTitle are filled from the model; photo is exposed for callers to fill,
   * because no binding writes to it.
   */
  @NonNull
  public final JoyRadioButton checkbox;

  @NonNull
  public final RoundedImageView photo;

  @NonNull
  public final JoyTextView textAlbumTitle;

  /**
   * Holds the last model passed to setModel; getModel returns it as is.
   */
  @Bindable
  protected AlbumViewModel mModel;

  protected ListItemPickAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JoyRadioButton checkbox, RoundedImageView photo,
      JoyTextView textAlbumTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.photo = photo;
    this.textAlbumTitle = textAlbumTitle;
  }

  /**
   * The implementation also registers the model as observable, so its property changes refresh the
   * row.
   */
  public abstract void setModel(@Nullable AlbumViewModel model);

  @Nullable
  public AlbumViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ListItemPickAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is true the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPickAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemPickAlbumBinding>inflateInternal(inflater, R.layout.list_item_pick_album, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemPickAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPickAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated without a parent, so no container layout parameters apply.
    return ViewDataBinding.<ListItemPickAlbumBinding>inflateInternal(inflater, R.layout.list_item_pick_album, null, false, bindingComponent);
  }

  public static ListItemPickAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPickAlbumBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout; the cast relies on the layout mapping to
    // this binding type.
    return (ListItemPickAlbumBinding)bind(bindingComponent, view, R.layout.list_item_pick_album);
  }
}
