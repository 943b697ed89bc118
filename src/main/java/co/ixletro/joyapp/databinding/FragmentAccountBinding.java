/*
 * Gives typed access to the views of the account screen layout, and offers static factories that
 * either inflate R.layout.fragment_account or attach to a copy of it that is already inflated.
 * Every factory ends in ViewDataBinding, which returns the concrete subclass for that layout id.
 * The constructor then copies each view it is handed into a public final field, so callers reach
 * the views as fields. The short overloads fetch DataBindingUtil's default component and forward
 * to the deprecated overloads that take one explicitly, so both routes end at the same layout.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout changePasswordContainer;

  @NonNull
  public final LinearLayout containerEmails;

  @NonNull
  public final LinearLayout deleteAccountSection;

  @NonNull
  public final LinearLayout emailsSection;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final LinearLayout layoutBirthday;

  @NonNull
  public final RelativeLayout layoutChangePassword;

  @NonNull
  public final RelativeLayout layoutDeleteAccount;

  @NonNull
  public final RelativeLayout layoutLinkedAccounts;

  @NonNull
  public final LinearLayout linkedAccountSection;

  @NonNull
  public final ProgressBar progressAvatarUpload;

  /**
   * Root view of the layout; the concrete subclass fills it from binding slot 0 rather than from
   * an id.
   */
  @NonNull
  public final NestedScrollView scrollingContainer;

  @NonNull
  public final JoyTextView textBirthday;

  @NonNull
  public final JoyTextView textChangePassword;

  @NonNull
  public final JoyTextView textLabelBirthday;

  @NonNull
  public final JoyTextView textLabelDeleteAccount;

  @NonNull
  public final JoyTextView textLabelName;

  @NonNull
  public final JoyTextView textLabelPhone;

  @NonNull
  public final JoyTextView textLabelPhoto;

  @NonNull
  public final JoyTextView textName;

  @NonNull
  public final JoyTextView textPasswordDetails;

  @NonNull
  public final JoyTextView textPhone;

  /**
   * Views arrive in the same order as the fields are declared, and the subclass casts each one
   * from its binding array. If this list is reordered, the casts there must be reordered too, or a
   * ClassCastException is thrown or a field gets the wrong view. _localFieldCount tells
   * ViewDataBinding how many observable local fields to track; the subclass passes 0.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout changePasswordContainer, LinearLayout containerEmails,
      LinearLayout deleteAccountSection, LinearLayout emailsSection,
      CircleImageView imageAvatar, LinearLayout layoutBirthday,
      RelativeLayout layoutChangePassword, RelativeLayout layoutDeleteAccount,
      RelativeLayout layoutLinkedAccounts, LinearLayout linkedAccountSection,
      ProgressBar progressAvatarUpload, NestedScrollView scrollingContainer,
      JoyTextView textBirthday, JoyTextView textChangePassword, JoyTextView textLabelBirthday,
      JoyTextView textLabelDeleteAccount, JoyTextView textLabelName, JoyTextView textLabelPhone,
      JoyTextView textLabelPhoto, JoyTextView textName, JoyTextView textPasswordDetails,
      JoyTextView textPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordContainer = changePasswordContainer;
    this.containerEmails = containerEmails;
    this.deleteAccountSection = deleteAccountSection;
    this.emailsSection = emailsSection;
    this.imageAvatar = imageAvatar;
    this.layoutBirthday = layoutBirthday;
    this.layoutChangePassword = layoutChangePassword;
    this.layoutDeleteAccount = layoutDeleteAccount;
    this.layoutLinkedAccounts = layoutLinkedAccounts;
    this.linkedAccountSection = linkedAccountSection;
    this.progressAvatarUpload = progressAvatarUpload;
    this.scrollingContainer = scrollingContainer;
    this.textBirthday = textBirthday;
    this.textChangePassword = textChangePassword;
    this.textLabelBirthday = textLabelBirthday;
    this.textLabelDeleteAccount = textLabelDeleteAccount;
    this.textLabelName = textLabelName;
    this.textLabelPhone = textLabelPhone;
    this.textLabelPhoto = textLabelPhoto;
    this.textName = textName;
    this.textPasswordDetails = textPasswordDetails;
    this.textPhone = textPhone;
  }

  /**
   * root supplies layout params for the inflated tree, and the tree is also added to root only
   * when attachToRoot is true. The default component is whatever was set on DataBindingUtil and
   * may be null.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the binding built for the
    // layout's root, so the type argument must match the layout id passed here.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach, so no parent layout params are applied; the caller must
   * add the returned root itself.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  /**
   * Reuses existing views instead of inflating. The view is expected to be the root of an inflated
   * fragment_account layout.
   */
  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding class from the layout id; the cast relies on that id
    // belonging to this class.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
