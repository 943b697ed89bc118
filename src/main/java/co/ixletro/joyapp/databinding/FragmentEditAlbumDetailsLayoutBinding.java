/*
 * Exposes the views of the album-details edit layout as typed fields and holds the
 * CreateAlbumViewModel that drives them, leaving the actual binding work to a concrete subclass.
 * Callers get an instance in one of two ways: an inflate overload builds the view tree, while bind
 * wraps a view already inflated from this layout. Each overload without a component argument
 * forwards to the matching one, passing DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentEditAlbumDetailsLayoutBinding extends ViewDataBinding {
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
   * Assigned by the subclass's setViewModel and read by getViewModel and by the subclass during
   * each binding pass; it stays null until a model is set.
   */
  @Bindable
  protected CreateAlbumViewModel mViewModel;

  /**
   * The subclass passes views it has already located in the inflated layout, and _localFieldCount
   * is how many observable fields it tracks.
   */
  protected FragmentEditAlbumDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JoyBottomToolbar bottomToolbar, ImageView close,
      JoyEditText editAlbumDescription, JoyEditText editAlbumTitle, RelativeLayout fakeToolbar,
      JoyTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.close = close;
    this.editAlbumDescription = editAlbumDescription;
    this.editAlbumTitle = editAlbumTitle;
    this.fakeToolbar = fakeToolbar;
    this.textTitle = textTitle;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind; with null, the two
   * text fields receive null and the bottom toolbar is hidden.
   */
  public abstract void setViewModel(@Nullable CreateAlbumViewModel viewModel);

  @Nullable
  public CreateAlbumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditAlbumDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAlbumDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; when attachToRoot is false, root only supplies layout parameters and
    // the caller must add the returned binding's root view to a parent itself.
    return ViewDataBinding.<FragmentEditAlbumDetailsLayoutBinding>inflateInternal(inflater, R.layout.fragment_edit_album_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditAlbumDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAlbumDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view tree is created detached and
    // without parent layout parameters.
    return ViewDataBinding.<FragmentEditAlbumDetailsLayoutBinding>inflateInternal(inflater, R.layout.fragment_edit_album_details_layout, null, false, component);
  }

  public static FragmentEditAlbumDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditAlbumDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one, and casts the
    // result to this type.
    return (FragmentEditAlbumDetailsLayoutBinding)bind(component, view, R.layout.fragment_edit_album_details_layout);
  }
}
