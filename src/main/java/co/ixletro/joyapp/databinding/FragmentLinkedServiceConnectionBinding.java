/*
 * Gives typed access to the fragment_linked_service_connection layout, including its root
 * ConstraintLayout, which is exposed as containerRoot instead of being kept private by the
 * implementation. The static inflate and bind factories pass the layout id to ViewDataBinding,
 * which returns the concrete subclass. The shorter factories fill in
 * DataBindingUtil.getDefaultComponent() and defer to deprecated overloads that take the component
 * as an Object.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.FacebookLoginButton;
import co.ixletro.joyapp.views.JoyBottomToolbar;
import co.ixletro.views.JoyTextView;

public abstract class FragmentLinkedServiceConnectionBinding extends ViewDataBinding {
  @NonNull
  public final JoyBottomToolbar bottomToolbar;

  /**
   * This is the layout's root view; FragmentLinkedServiceConnectionBindingImpl fills it from slot
   * 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout containerRoot;

  @NonNull
  public final FacebookLoginButton facebookLoginButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final JoyTextView textHint;

  /**
   * View parameters come in alphabetical name order, not slot order; the implementation passes
   * slots 3, 0, 4, 1 and 2 in that sequence.
   */
  protected FragmentLinkedServiceConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JoyBottomToolbar bottomToolbar, ConstraintLayout containerRoot,
      FacebookLoginButton facebookLoginButton, ImageView icon, JoyTextView textHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.containerRoot = containerRoot;
    this.facebookLoginButton = facebookLoginButton;
    this.icon = icon;
    this.textHint = textHint;
  }

  @NonNull
  public static FragmentLinkedServiceConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   *
   * @deprecated Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentLinkedServiceConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root is unattached, and root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentLinkedServiceConnectionBinding>inflateInternal(inflater, R.layout.fragment_linked_service_connection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinkedServiceConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentLinkedServiceConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout_ attributes are not applied.
    return ViewDataBinding.<FragmentLinkedServiceConnectionBinding>inflateInternal(inflater, R.layout.fragment_linked_service_connection, null, false, component);
  }

  public static FragmentLinkedServiceConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentLinkedServiceConnectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view tree; the layout id selects the implementation, and the cast
    // assumes it is this type.
    return (FragmentLinkedServiceConnectionBinding)bind(component, view, R.layout.fragment_linked_service_connection);
  }
}
