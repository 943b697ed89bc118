/*
 * Base binding for the fragment_edit_album layout. It holds final references to the toolbar, the
 * title text, the cover image, and four RelativeLayout containers with the text views inside them.
 * The constructor takes each view already located by the concrete subclass and stores it. The
 * static inflate and bind methods go through the deprecated overloads with DataBindingUtil's
 * default component. Those overloads call ViewDataBinding's inflateInternal or bind with this
 * layout id.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyTextView;

public abstract class FragmentEditAlbumBinding extends ViewDataBinding {
  /**
   * Each public view field is assigned once in the constructor and is how callers reach the view.
   */
  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final RelativeLayout layoutDeleteAlbum;

  @NonNull
  public final RelativeLayout layoutEditCover;

  @NonNull
  public final RelativeLayout layoutEditDescription;

  @NonNull
  public final RelativeLayout layoutEditTitle;

  @NonNull
  public final JoyTextView tabTitleTextview;

  @NonNull
  public final JoyTextView textDescription;

  @NonNull
  public final JoyTextView textLabelDeleteAlbum;

  @NonNull
  public final JoyTextView textLabelName;

  @NonNull
  public final JoyTextView textName;

  @NonNull
  public final Toolbar toolbar;

  protected FragmentEditAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCover, RelativeLayout layoutDeleteAlbum, RelativeLayout layoutEditCover,
      RelativeLayout layoutEditDescription, RelativeLayout layoutEditTitle,
      JoyTextView tabTitleTextview, JoyTextView textDescription, JoyTextView textLabelDeleteAlbum,
      JoyTextView textLabelName, JoyTextView textName, Toolbar toolbar) {
    // The local field count is forwarded so the base class can size its observable tracking; the
    // concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCover = imageCover;
    this.layoutDeleteAlbum = layoutDeleteAlbum;
    this.layoutEditCover = layoutEditCover;
    this.layoutEditDescription = layoutEditDescription;
    this.layoutEditTitle = layoutEditTitle;
    this.tabTitleTextview = tabTitleTextview;
    this.textDescription = textDescription;
    this.textLabelDeleteAlbum = textLabelDeleteAlbum;
    this.textLabelName = textLabelName;
    this.textName = textName;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentEditAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and when attachToRoot is true the inflated view is also added
    // to it.
    return ViewDataBinding.<FragmentEditAlbumBinding>inflateInternal(inflater, R.layout.fragment_edit_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the root-less overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container layout params apply and the caller attaches the root.
    return ViewDataBinding.<FragmentEditAlbumBinding>inflateInternal(inflater, R.layout.fragment_edit_album, null, false, component);
  }

  public static FragmentEditAlbumBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which concrete binding to create for this view.
    return (FragmentEditAlbumBinding)bind(component, view, R.layout.fragment_edit_album);
  }
}
