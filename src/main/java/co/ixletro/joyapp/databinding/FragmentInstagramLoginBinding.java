/*
 * Gives typed access to the fragment_instagram_login layout, whose one identified view is a
 * WebView. The inflate overloads build the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view tree that is already inflated. Each shorter overload supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated twin that takes the component
 * as a plain Object. The class is abstract, so a subclass supplies the WebView reference through
 * the protected constructor.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public abstract class FragmentInstagramLoginBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected FragmentInstagramLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static FragmentInstagramLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns null when no default has been set, and the four-argument
    // overload accepts that.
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
  public static FragmentInstagramLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is also added to root; when false, root only
    // lends layout parameters.
    return ViewDataBinding.<FragmentInstagramLoginBinding>inflateInternal(inflater, R.layout.fragment_instagram_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstagramLoginBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentInstagramLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInstagramLoginBinding>inflateInternal(inflater, R.layout.fragment_instagram_login, null, false, component);
  }

  public static FragmentInstagramLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentInstagramLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the data binding mapper pick the implementation for view; the cast relies
    // on that mapping yielding this type.
    return (FragmentInstagramLoginBinding)bind(component, view, R.layout.fragment_instagram_login);
  }
}
