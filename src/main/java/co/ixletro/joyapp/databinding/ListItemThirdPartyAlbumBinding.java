/*
 * Holds the views of the third-party album row: cover image, title, subscriber or status text,
 * retry and cancel buttons, and their layout containers. It also holds the
 * ThirdPartyAlbumViewModel that drives those views. Callers get a binding from inflate or bind,
 * then hand it a model through setViewModel, and the concrete subclass turns changes on that model
 * into view updates. Factories without a component argument forward DataBindingUtil's default
 * component to the deprecated overloads.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.viewmodels.upload.ThirdPartyAlbumViewModel;
import co.ixletro.views.JoyTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ListItemThirdPartyAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonCancel;

  @NonNull
  public final ImageButton buttonRetry;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout centerContent;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView imageCover;

  @NonNull
  public final JoyTextView textSubscribers;

  @NonNull
  public final JoyTextView textTitle;

  @Bindable
  protected ThirdPartyAlbumViewModel mViewModel;

  /**
   * The views arrive already cast from the mapped bindings array; _localFieldCount is how many
   * observables the subclass watches.
   */
  protected ListItemThirdPartyAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonCancel, ImageButton buttonRetry,
      LinearLayout buttonsContainer, LinearLayout centerContent, View divider,
      RoundedImageView imageCover, JoyTextView textSubscribers, JoyTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonRetry = buttonRetry;
    this.buttonsContainer = buttonsContainer;
    this.centerContent = centerContent;
    this.divider = divider;
    this.imageCover = imageCover;
    this.textSubscribers = textSubscribers;
    this.textTitle = textTitle;
  }

  /**
   * Implementations register the model for change tracking, store it in mViewModel and schedule a
   * rebind, so a later change on the model reaches the views.
   */
  public abstract void setViewModel(@Nullable ThirdPartyAlbumViewModel viewModel);

  @Nullable
  public ThirdPartyAlbumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemThirdPartyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemThirdPartyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the row is added to root; otherwise root only contributes layout
    // params.
    return ViewDataBinding.<ListItemThirdPartyAlbumBinding>inflateInternal(inflater, R.layout.list_item_third_party_album, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemThirdPartyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemThirdPartyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row has no container layout params until it is added
    // somewhere.
    return ViewDataBinding.<ListItemThirdPartyAlbumBinding>inflateInternal(inflater, R.layout.list_item_third_party_album, null, false, component);
  }

  public static ListItemThirdPartyAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemThirdPartyAlbumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id list_item_third_party_album selects the binding class, and the cast assumes
    // the view came from that layout.
    return (ListItemThirdPartyAlbumBinding)bind(component, view, R.layout.list_item_third_party_album);
  }
}
