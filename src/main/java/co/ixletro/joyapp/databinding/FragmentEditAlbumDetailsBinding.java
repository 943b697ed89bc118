/*
 * Base binding for the fragment_edit_album_details layout. It exposes the bottom toolbar, the
 * close image, two edit texts, the header container and the title text, plus a bindable
 * CreateAlbumViewModel variable. The concrete subclass locates the views and implements
 * setViewModel. getViewModel returns whatever mViewModel last held, which is null until a model is
 * set. Static inflate and bind methods forward to the deprecated overloads with DataBindingUtil's
 * default component, which call ViewDataBinding with this layout id.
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
import co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel;
import co.ixletro.joyapp.views.JoyBottomToolbar;
import co.ixletro.views.JoyEditText;
import co.ixletro.views.JoyTextView;

public abstract class FragmentEditAlbumDetailsBinding extends ViewDataBinding {
  @NonNull
  public final JoyBottomToolbar bottomToolbar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final JoyEditText editAlbumDescription;

  @NonNull
  public final JoyEditText editAlbumTitle;

  @NonNull
  public final RelativeLayout fakeToolbar;

  @NonNull
  public final JoyTextView textTitle;

  /**
   * The subclass writes this in setViewModel and reads it both when binding and when copying edits
   * back from the text fields.
   */
  @Bindable
  protected CreateAlbumViewModel mViewModel;

  protected FragmentEditAlbumDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JoyBottomToolbar bottomToolbar, ImageView close,
      JoyEditText editAlbumDescription, JoyEditText editAlbumTitle, RelativeLayout fakeToolbar,
      JoyTextView textTitle) {
    // The concrete subclass passes 1 here, reserving one observable slot for the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.close = close;
    this.editAlbumDescription = editAlbumDescription;
    this.editAlbumTitle = editAlbumTitle;
    this.fakeToolbar = fakeToolbar;
    this.textTitle = textTitle;
  }

  /**
   * The concrete binding stores the model, registers it for change tracking and schedules a
   * rebind. A null model binds null texts and leaves the toolbar GONE.
   */
  public abstract void setViewModel(@Nullable CreateAlbumViewModel viewModel);

  @Nullable
  public CreateAlbumViewModel getViewModel() {
    // Returns the stored reference without copying it.
    return mViewModel;
  }

  @NonNull
  public static FragmentEditAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and when attachToRoot is true the inflated view is also added
    // to it.
    return ViewDataBinding.<FragmentEditAlbumDetailsBinding>inflateInternal(inflater, R.layout.fragment_edit_album_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller attaches the root.
    return ViewDataBinding.<FragmentEditAlbumDetailsBinding>inflateInternal(inflater, R.layout.fragment_edit_album_details, null, false, component);
  }

  public static FragmentEditAlbumDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditAlbumDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the concrete binding for this view.
    return (FragmentEditAlbumDetailsBinding)bind(component, view, R.layout.fragment_edit_album_details);
  }
}
