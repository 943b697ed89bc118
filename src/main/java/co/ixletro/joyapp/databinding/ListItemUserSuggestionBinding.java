/*
 * Declares the typed binding for the user suggestion list row, with a final reference to each of
 * its six named views: avatar parts, checkmark and text lines. No bindable variables are declared,
 * so callers set view content themselves through these fields. Static inflate methods inflate
 * list_item_user_suggestion, with or without a parent, and bind wraps a view already inflated from
 * that layout.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyImageView;
import co.ixletro.views.JoyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemUserSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerAvatar;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final JoyImageView imageCheckmark;

  @NonNull
  public final JoyTextView textEmail;

  @NonNull
  public final JoyTextView textName;

  @NonNull
  public final JoyTextView textUserInitial;

  /**
   * The subclass resolves the views before passing them in. The int gives the number of observed
   * fields the base class tracks.
   */
  protected ListItemUserSuggestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerAvatar, CircleImageView imageAvatar,
      JoyImageView imageCheckmark, JoyTextView textEmail, JoyTextView textName,
      JoyTextView textUserInitial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAvatar = containerAvatar;
    this.imageAvatar = imageAvatar;
    this.imageCheckmark = imageCheckmark;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textUserInitial = textUserInitial;
  }

  @NonNull
  public static ListItemUserSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUserSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root. The return value is still the binding,
    // not the parent.
    return ViewDataBinding.<ListItemUserSuggestionBinding>inflateInternal(inflater, R.layout.list_item_user_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemUserSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUserSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view to a container and give it
    // layout params.
    return ViewDataBinding.<ListItemUserSuggestionBinding>inflateInternal(inflater, R.layout.list_item_user_suggestion, null, false, component);
  }

  public static ListItemUserSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemUserSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from list_item_user_suggestion for the cast to hold.
    return (ListItemUserSuggestionBinding)bind(component, view, R.layout.list_item_user_suggestion);
  }
}
