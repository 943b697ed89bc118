/*
 * Gives typed access to the list_item_album row: a rounded cover image, a JoySwipeLayout, a title
 * JoyTextView and a JoyButton named trash. It also holds the AlbumViewModel bound to that row.
 * Reading the album goes through getAlbum, while setting it is left to the subclass, which also
 * refreshes the views. Inflate overloads reach ViewDataBinding.inflateInternal and bind overloads
 * reach ViewDataBinding.bind, both with R.layout.list_item_album. The shorter forms fill in
 * DataBindingUtil's default component.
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
import co.ixletro.joyapp.views.JoySwipeLayout;
import co.ixletro.views.JoyButton;
import co.ixletro.views.JoyTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ListItemAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imageCover;

  @NonNull
  public final JoySwipeLayout layoutSwipe;

  @NonNull
  public final JoyTextView textTitle;

  @NonNull
  public final JoyButton trash;

  @Bindable
  protected AlbumViewModel mAlbum;

  protected ListItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imageCover, JoySwipeLayout layoutSwipe, JoyTextView textTitle,
      JoyButton trash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCover = imageCover;
    this.layoutSwipe = layoutSwipe;
    this.textTitle = textTitle;
    this.trash = trash;
  }

  /**
   * Implementations store the album and schedule a rebind, so the title and trash views follow it.
   */
  public abstract void setAlbum(@Nullable AlbumViewModel album);

  /**
   * Returns null until an album has been set.
   */
  @Nullable
  public AlbumViewModel getAlbum() {
    return mAlbum;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only supplies layout
   * parameters and the caller attaches the row.
   */
  @NonNull
  public static ListItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ListItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAlbumBinding>inflateInternal(inflater, R.layout.list_item_album, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ListItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemAlbumBinding>inflateInternal(inflater, R.layout.list_item_album, null, false, component);
  }

  /**
   * The view must be the root of a list_item_album layout; the result is cast to this type.
   */
  @NonNull
  public static ListItemAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   * @Deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ListItemAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemAlbumBinding)bind(component, view, R.layout.list_item_album);
  }
}
