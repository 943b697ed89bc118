/*
 * Gives typed access to the single WebView of the dialog_google_oauth layout, which is also that
 * layout's top view. The static inflate methods create the view from the layout and bind it, and
 * bind wraps one already inflated. Each goes through the data binding library, which builds
 * DialogGoogleOauthBindingImpl and passes the WebView to the protected constructor.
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

public abstract class DialogGoogleOauthBinding extends ViewDataBinding {
  /**
   * The same object as the binding's root view, since this WebView is the layout's top view.
   */
  @NonNull
  public final WebView webview;

  /**
   * Only the subclass calls this, with the WebView it found.
   */
  protected DialogGoogleOauthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static DialogGoogleOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; attachToRoot decides whether the WebView is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead,
   * passing <code>null</code> for the <code>bindingComponent</code>.
   */
  @Deprecated
  @NonNull
  public static DialogGoogleOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogGoogleOauthBinding>inflateInternal(inflater, R.layout.dialog_google_oauth, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogGoogleOauthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the WebView's layout_ attributes apply only once the caller
    // adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead,
   * passing <code>null</code> for the <code>bindingComponent</code>.
   */
  @Deprecated
  @NonNull
  public static DialogGoogleOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogGoogleOauthBinding>inflateInternal(inflater, R.layout.dialog_google_oauth, null, false, bindingComponent);
  }

  @NonNull
  public static DialogGoogleOauthBinding bind(@NonNull View view) {
    // view must be a WebView inflated from dialog_google_oauth.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead,
   * passing <code>null</code> for the <code>bindingComponent</code>.
   */
  @Deprecated
  @NonNull
  public static DialogGoogleOauthBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogGoogleOauthBinding)bind(bindingComponent, view, R.layout.dialog_google_oauth);
  }
}
