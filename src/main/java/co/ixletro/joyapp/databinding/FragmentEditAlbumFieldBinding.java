/*
 * Exposes the views of the single-field album edit layout as typed fields, with no bound
 * variables. The inflate overloads create the view tree, and bind wraps a view already inflated
 * from this layout. Overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent().
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyButton;
import co.ixletro.views.JoyEditText;
import co.ixletro.views.JoyTextView;

public abstract class FragmentEditAlbumFieldBinding extends ViewDataBinding {
  @NonNull
  public final JoyButton btnTabAction;

  @NonNull
  public final JoyEditText inputField;

  @NonNull
  public final JoyTextView tabTitleTextview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views the subclass has already located; for this layout, the subclass passes zero for
   * _localFieldCount because nothing is observed.
   */
  protected FragmentEditAlbumFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JoyButton btnTabAction, JoyEditText inputField,
      JoyTextView tabTitleTextview, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTabAction = btnTabAction;
    this.inputField = inputField;
    this.tabTitleTextview = tabTitleTextview;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentEditAlbumFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAlbumFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; when attachToRoot is false, root only supplies layout parameters and
    // the caller must add the binding's root view to a parent itself.
    return ViewDataBinding.<FragmentEditAlbumFieldBinding>inflateInternal(inflater, R.layout.fragment_edit_album_field, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditAlbumFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAlbumFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view tree is created detached and
    // without parent layout parameters.
    return ViewDataBinding.<FragmentEditAlbumFieldBinding>inflateInternal(inflater, R.layout.fragment_edit_album_field, null, false, component);
  }

  public static FragmentEditAlbumFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditAlbumFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from this layout instead of inflating one, and casts the result to
    // this type.
    return (FragmentEditAlbumFieldBinding)bind(component, view, R.layout.fragment_edit_album_field);
  }
}
