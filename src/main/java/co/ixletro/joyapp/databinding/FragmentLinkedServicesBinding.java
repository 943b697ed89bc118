/*
 * Holds typed references to the 22 identified views of the fragment_linked_services layout. For
 * each of four services (Dropbox, Facebook, Google Photos and Instagram) it has a RelativeLayout,
 * an icon ImageView, an arrow ImageView and two JoyTextViews, plus containerRoot and a subscribers
 * header. The class is abstract, so a subclass supplies the views through the protected
 * constructor. Callers reach it through the static inflate and bind factories, which pass the
 * layout id to ViewDataBinding; the shorter ones first fill in
 * DataBindingUtil.getDefaultComponent().
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyTextView;

public abstract class FragmentLinkedServicesBinding extends ViewDataBinding {
  /**
   * Each service has one field per group (arrow, icon, layout, connect text, text). A field added
   * here also needs a constructor parameter in its alphabetical position and an assignment.
   */
  @NonNull
  public final ImageView arrowDropbox;

  @NonNull
  public final ImageView arrowFacebook;

  @NonNull
  public final ImageView arrowGooglePhotos;

  @NonNull
  public final ImageView arrowInstagram;

  /**
   * A LinearLayout here, while the field of the same name in
   * FragmentLinkedServiceConnectionBinding is a ConstraintLayout, so code shared between the two
   * cannot assume one type.
   */
  @NonNull
  public final LinearLayout containerRoot;

  @NonNull
  public final RelativeLayout dropboxLayout;

  @NonNull
  public final RelativeLayout facebookLayout;

  @NonNull
  public final RelativeLayout googlePhotosLayout;

  @NonNull
  public final ImageView iconDropbox;

  @NonNull
  public final ImageView iconFacebook;

  @NonNull
  public final ImageView iconGooglePhotos;

  @NonNull
  public final ImageView iconInstagram;

  @NonNull
  public final RelativeLayout instagramLayout;

  @NonNull
  public final JoyTextView textConnectDropbox;

  @NonNull
  public final JoyTextView textConnectFacebook;

  @NonNull
  public final JoyTextView textConnectGooglePhotos;

  @NonNull
  public final JoyTextView textConnectInstagram;

  @NonNull
  public final JoyTextView textDropbox;

  @NonNull
  public final JoyTextView textFacebook;

  @NonNull
  public final JoyTextView textGooglePhotos;

  @NonNull
  public final JoyTextView textInstagram;

  /**
   * Besides containerRoot, the only exposed view outside the per-service groups.
   */
  @NonNull
  public final JoyTextView textSubscribersHeader;

  /**
   * The 22 view parameters follow alphabetical field order after the three ViewDataBinding
   * arguments. Many share a type (eight ImageView and nine JoyTextView), so a subclass that passes
   * two of them in swapped positions still compiles but wires each field to the wrong view.
   */
  protected FragmentLinkedServicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowDropbox, ImageView arrowFacebook,
      ImageView arrowGooglePhotos, ImageView arrowInstagram, LinearLayout containerRoot,
      RelativeLayout dropboxLayout, RelativeLayout facebookLayout,
      RelativeLayout googlePhotosLayout, ImageView iconDropbox, ImageView iconFacebook,
      ImageView iconGooglePhotos, ImageView iconInstagram, RelativeLayout instagramLayout,
      JoyTextView textConnectDropbox, JoyTextView textConnectFacebook,
      JoyTextView textConnectGooglePhotos, JoyTextView textConnectInstagram,
      JoyTextView textDropbox, JoyTextView textFacebook, JoyTextView textGooglePhotos,
      JoyTextView textInstagram, JoyTextView textSubscribersHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDropbox = arrowDropbox;
    this.arrowFacebook = arrowFacebook;
    this.arrowGooglePhotos = arrowGooglePhotos;
    this.arrowInstagram = arrowInstagram;
    this.containerRoot = containerRoot;
    this.dropboxLayout = dropboxLayout;
    this.facebookLayout = facebookLayout;
    this.googlePhotosLayout = googlePhotosLayout;
    this.iconDropbox = iconDropbox;
    this.iconFacebook = iconFacebook;
    this.iconGooglePhotos = iconGooglePhotos;
    this.iconInstagram = iconInstagram;
    this.instagramLayout = instagramLayout;
    this.textConnectDropbox = textConnectDropbox;
    this.textConnectFacebook = textConnectFacebook;
    this.textConnectGooglePhotos = textConnectGooglePhotos;
    this.textConnectInstagram = textConnectInstagram;
    this.textDropbox = textDropbox;
    this.textFacebook = textFacebook;
    this.textGooglePhotos = textGooglePhotos;
    this.textInstagram = textInstagram;
    this.textSubscribersHeader = textSubscribersHeader;
  }

  @NonNull
  public static FragmentLinkedServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set.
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
  public static FragmentLinkedServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root before it is returned; false leaves it detached,
    // with root used only for layout parameters.
    return ViewDataBinding.<FragmentLinkedServicesBinding>inflateInternal(inflater, R.layout.fragment_linked_services, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinkedServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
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
  public static FragmentLinkedServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the root element are not applied.
    return ViewDataBinding.<FragmentLinkedServicesBinding>inflateInternal(inflater, R.layout.fragment_linked_services, null, false, component);
  }

  public static FragmentLinkedServicesBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentLinkedServicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper build the matching implementation; the cast assumes it returns
    // this type for a view of this layout.
    return (FragmentLinkedServicesBinding)bind(component, view, R.layout.fragment_linked_services);
  }
}
