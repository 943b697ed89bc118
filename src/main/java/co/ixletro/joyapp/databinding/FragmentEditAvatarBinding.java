/*
 * Exposes the avatar edit layout's CookieCutterImageView as a typed field, with no bound
 * variables. The inflate overloads build the view tree, and bind wraps a view already inflated
 * from this layout. Overloads lacking a component argument forward with
 * DataBindingUtil.getDefaultComponent().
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

import com.adamstyrc.cookiecutter.CookieCutterImageView;

public abstract class FragmentEditAvatarBinding extends ViewDataBinding {
  @NonNull
  public final CookieCutterImageView imageAvatar;

  /**
   * The subclass passes the image view it has already located in the layout, and zero for
   * _localFieldCount.
   */
  protected FragmentEditAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CookieCutterImageView imageAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatar = imageAvatar;
  }

  @NonNull
  public static FragmentEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; when attachToRoot is false, root only provides layout parameters and
    // the caller attaches the binding's root view itself.
    return ViewDataBinding.<FragmentEditAvatarBinding>inflateInternal(inflater, R.layout.fragment_edit_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the view tree is created detached.
    return ViewDataBinding.<FragmentEditAvatarBinding>inflateInternal(inflater, R.layout.fragment_edit_avatar, null, false, component);
  }

  public static FragmentEditAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from this layout instead of inflating one, and casts the result to
    // this type.
    return (FragmentEditAvatarBinding)bind(component, view, R.layout.fragment_edit_avatar);
  }
}
