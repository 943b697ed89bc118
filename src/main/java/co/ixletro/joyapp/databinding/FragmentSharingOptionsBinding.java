/*
 * Gives typed access to the views of the fragment_sharing_options layout and creates itself from
 * that layout. The inflate overloads inflate the layout through ViewDataBinding.inflateInternal.
 * The bind overloads wrap a view that is already inflated. Both routes yield the generated
 * subclass, which fills the final view fields below through the protected constructor, so callers
 * read views directly instead of looking them up by id. The layout has no binding variables, so
 * the binding holds views only and computes nothing.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyImageView;
import co.ixletro.views.JoyRadioButton;
import co.ixletro.views.JoySwitch;
import co.ixletro.views.JoyTextView;

public abstract class FragmentSharingOptionsBinding extends ViewDataBinding {
  /**
   * Each field below is final, set once in the constructor from the view the subclass found for
   * the matching id, and never changes afterwards.
   */
  @NonNull
  public final JoyImageView buttonShare;

  @NonNull
  public final JoyRadioButton checkboxAnyoneWithTheLink;

  @NonNull
  public final JoyRadioButton checkboxSubscribersOnly;

  @NonNull
  public final LinearLayout containerInvitePeople;

  @NonNull
  public final LinearLayout containerOwnerPermissions;

  @NonNull
  public final RelativeLayout containerWebLink;

  @NonNull
  public final LinearLayout containerWebLinkOptions;

  @NonNull
  public final JoyImageView expandButton;

  @NonNull
  public final JoyTextView labelWebLink;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutPublicSection;

  @NonNull
  public final LinearLayout layoutSubscribers;

  @NonNull
  public final RadioGroup radioGroupViewOptions;

  /**
   * The scroll view is the layout's root view, so this field and getRoot() refer to the same view.
   */
  @NonNull
  public final ScrollView scrollingContainer;

  @NonNull
  public final JoySwitch switchAddMedia;

  @NonNull
  public final JoySwitch switchDownloadMedia;

  @NonNull
  public final JoySwitch switchInvitePeople;

  @NonNull
  public final JoyTextView textInvitePeople;

  @NonNull
  public final JoyTextView textShareLink;

  @NonNull
  public final JoyTextView textSubscribersHeader;

  @NonNull
  public final JoyTextView textSubscribersHint;

  @NonNull
  public final JoyTextView textSubscribersPermissions;

  /**
   * Only the generated subclass calls this, and it passes the views in exactly this parameter
   * order. Swapping two arguments of the same type, such as the two radio buttons or two of the
   * switches, would still compile but would bind the wrong view. _localFieldCount sizes the
   * superclass's table of observed fields, and the subclass passes 0.
   */
  protected FragmentSharingOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JoyImageView buttonShare, JoyRadioButton checkboxAnyoneWithTheLink,
      JoyRadioButton checkboxSubscribersOnly, LinearLayout containerInvitePeople,
      LinearLayout containerOwnerPermissions, RelativeLayout containerWebLink,
      LinearLayout containerWebLinkOptions, JoyImageView expandButton, JoyTextView labelWebLink,
      LinearLayout layoutContent, LinearLayout layoutPublicSection, LinearLayout layoutSubscribers,
      RadioGroup radioGroupViewOptions, ScrollView scrollingContainer, JoySwitch switchAddMedia,
      JoySwitch switchDownloadMedia, JoySwitch switchInvitePeople, JoyTextView textInvitePeople,
      JoyTextView textShareLink, JoyTextView textSubscribersHeader, JoyTextView textSubscribersHint,
      JoyTextView textSubscribersPermissions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonShare = buttonShare;
    this.checkboxAnyoneWithTheLink = checkboxAnyoneWithTheLink;
    this.checkboxSubscribersOnly = checkboxSubscribersOnly;
    this.containerInvitePeople = containerInvitePeople;
    this.containerOwnerPermissions = containerOwnerPermissions;
    this.containerWebLink = containerWebLink;
    this.containerWebLinkOptions = containerWebLinkOptions;
    this.expandButton = expandButton;
    this.labelWebLink = labelWebLink;
    this.layoutContent = layoutContent;
    this.layoutPublicSection = layoutPublicSection;
    this.layoutSubscribers = layoutSubscribers;
    this.radioGroupViewOptions = radioGroupViewOptions;
    this.scrollingContainer = scrollingContainer;
    this.switchAddMedia = switchAddMedia;
    this.switchDownloadMedia = switchDownloadMedia;
    this.switchInvitePeople = switchInvitePeople;
    this.textInvitePeople = textInvitePeople;
    this.textShareLink = textShareLink;
    this.textSubscribersHeader = textSubscribersHeader;
    this.textSubscribersHint = textSubscribersHint;
    this.textSubscribersPermissions = textSubscribersPermissions;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is true the inflated view is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentSharingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate route ends here or in the parentless variant below. inflateInternal inflates
   * R.layout.fragment_sharing_options and returns the binding created for it, typed as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentSharingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSharingOptionsBinding>inflateInternal(inflater, R.layout.fragment_sharing_options, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentSharingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSharingOptionsBinding>inflateInternal(inflater, R.layout.fragment_sharing_options, null, false, component);
  }

  /**
   * The view must come from fragment_sharing_options, because the lookup below is keyed on that
   * layout id.
   */
  public static FragmentSharingOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSharingOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind with the layout id and casts the result to this
    // type.
    return (FragmentSharingOptionsBinding)bind(component, view, R.layout.fragment_sharing_options);
  }
}
