/*
 * Exposes typed references to the profile screen's views: labels, row layouts, separators, an
 * image view named expandButton, the avatar image with its upload progress bar, and the scrolling
 * container. It also holds the bound User in mUser. Only the abstract setUser can change that
 * field, and getUser reads it back. All four inflate overloads reach inflateInternal with
 * R.layout.fragment_profile_layout. The bind overloads cast the binding the library finds for a
 * view of that layout.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyImageView;
import co.ixletro.model.User;
import co.ixletro.views.JoyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentProfileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final JoyTextView aboutLabel;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final JoyTextView accountLabel;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final JoyTextView clearCacheLabel;

  @NonNull
  public final LinearLayout clearCacheLayout;

  /**
   * The separators are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View clearCacheSeparator;

  /**
   * This image view comes from co.ixletro.joyapp.views, while the labels come from
   * co.ixletro.views.
   */
  @NonNull
  public final JoyImageView expandButton;

  @NonNull
  public final JoyTextView helpLabel;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final JoyTextView linkedServicesLabel;

  @NonNull
  public final LinearLayout linkedServicesLayout;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final JoyTextView notificationsLabel;

  @NonNull
  public final LinearLayout notificationsLayout;

  /**
   * Declared as CircleImageView from the hdodenhof library, so callers can use that class's
   * methods directly.
   */
  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final ProgressBar progressAvatarUpload;

  @NonNull
  public final JoyTextView resetInstantAlbumStatesLabel;

  @NonNull
  public final LinearLayout resetInstantAlbumStatesLayout;

  @NonNull
  public final View resetInstantAlbumStatesSeparator;

  @NonNull
  public final NestedScrollView scrollingContainer;

  @NonNull
  public final LinearLayout sendDbAsEmail;

  @NonNull
  public final JoyTextView sendDbLabel;

  @NonNull
  public final JoyTextView textLabelLogout;

  /**
   * Null until setUser is called, so getUser returns null before then; the subclass reads this
   * field when it sets the name and email text.
   */
  @Bindable
  protected User mUser;

  /**
   * Takes the 24 views ordered by field name, the same order as the fields above. Many arguments
   * share a type such as JoyTextView or LinearLayout, so swapping two of them would still compile
   * but wire the wrong view.
   */
  protected FragmentProfileLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JoyTextView aboutLabel, LinearLayout aboutLayout,
      JoyTextView accountLabel, LinearLayout accountLayout, JoyTextView clearCacheLabel,
      LinearLayout clearCacheLayout, View clearCacheSeparator, JoyImageView expandButton,
      JoyTextView helpLabel, LinearLayout helpLayout, JoyTextView linkedServicesLabel,
      LinearLayout linkedServicesLayout, LinearLayout logoutLayout, JoyTextView notificationsLabel,
      LinearLayout notificationsLayout, CircleImageView profileImageView,
      ProgressBar progressAvatarUpload, JoyTextView resetInstantAlbumStatesLabel,
      LinearLayout resetInstantAlbumStatesLayout, View resetInstantAlbumStatesSeparator,
      NestedScrollView scrollingContainer, LinearLayout sendDbAsEmail, JoyTextView sendDbLabel,
      JoyTextView textLabelLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLabel = aboutLabel;
    this.aboutLayout = aboutLayout;
    this.accountLabel = accountLabel;
    this.accountLayout = accountLayout;
    this.clearCacheLabel = clearCacheLabel;
    this.clearCacheLayout = clearCacheLayout;
    this.clearCacheSeparator = clearCacheSeparator;
    this.expandButton = expandButton;
    this.helpLabel = helpLabel;
    this.helpLayout = helpLayout;
    this.linkedServicesLabel = linkedServicesLabel;
    this.linkedServicesLayout = linkedServicesLayout;
    this.logoutLayout = logoutLayout;
    this.notificationsLabel = notificationsLabel;
    this.notificationsLayout = notificationsLayout;
    this.profileImageView = profileImageView;
    this.progressAvatarUpload = progressAvatarUpload;
    this.resetInstantAlbumStatesLabel = resetInstantAlbumStatesLabel;
    this.resetInstantAlbumStatesLayout = resetInstantAlbumStatesLayout;
    this.resetInstantAlbumStatesSeparator = resetInstantAlbumStatesSeparator;
    this.scrollingContainer = scrollingContainer;
    this.sendDbAsEmail = sendDbAsEmail;
    this.sendDbLabel = sendDbLabel;
    this.textLabelLogout = textLabelLogout;
  }

  /**
   * The concrete binding implements this by storing the user, setting its dirty bit and requesting
   * a rebind, so the name and email text refresh on the next pass.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the concrete binding from the layout id; attachToRoot true also adds the
    // inflated tree to root.
    return ViewDataBinding.<FragmentProfileLayoutBinding>inflateInternal(inflater, R.layout.fragment_profile_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated tree comes back detached.
    return ViewDataBinding.<FragmentProfileLayoutBinding>inflateInternal(inflater, R.layout.fragment_profile_layout, null, false, component);
  }

  public static FragmentProfileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only for a view inflated from fragment_profile_layout, because the binding is resolved
    // from that layout id.
    return (FragmentProfileLayoutBinding)bind(component, view, R.layout.fragment_profile_layout);
  }
}
