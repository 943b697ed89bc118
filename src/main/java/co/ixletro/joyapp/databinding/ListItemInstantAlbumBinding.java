/*
 * Gives typed access to the thirteen views of the list_item_instant_album card. These include two
 * ConstraintLayout sections, a cover image, close and icon images, a vertical Guideline, a
 * gradient view and five JoyTextViews. Every inflate and bind overload resolves to
 * R.layout.list_item_instant_album through the library's inflateInternal or bind call. The
 * component-free overloads supply DataBindingUtil.getDefaultComponent(). The constructor stores
 * the views handed to it by ListItemInstantAlbumBindingImpl, which is also where the root CardView
 * arrives as containerRoot.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyImageView;
import co.ixletro.views.JoyTextView;
import co.ixletro.views.JoyVerticalGradientView;

public abstract class ListItemInstantAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activeContainer;

  /**
   * Unlike the other rows here, the root view itself is exposed as a field, so callers can reach
   * the CardView directly.
   */
  @NonNull
  public final CardView containerRoot;

  @NonNull
  public final JoyImageView imageClose;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final JoyImageView imageIcon;

  /**
   * A Guideline is a layout helper with no drawing of its own. It is kept here so code can reach
   * it like any other view.
   */
  @NonNull
  public final Guideline middleVerticalGuideline;

  @NonNull
  public final ConstraintLayout notifyContainer;

  @NonNull
  public final JoyTextView notifyMessage;

  @NonNull
  public final JoyTextView notifyTitle;

  @NonNull
  public final JoyTextView textConfirmButton;

  @NonNull
  public final JoyTextView textItemCount;

  @NonNull
  public final JoyTextView textTitle;

  @NonNull
  public final JoyVerticalGradientView viewGradient;

  /**
   * Assigns the thirteen views in parameter order. The caller must pass views from one inflated
   * copy of the layout, since nothing here checks that they belong together.
   */
  protected ListItemInstantAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activeContainer, CardView containerRoot,
      JoyImageView imageClose, ImageView imageCover, JoyImageView imageIcon,
      Guideline middleVerticalGuideline, ConstraintLayout notifyContainer,
      JoyTextView notifyMessage, JoyTextView notifyTitle, JoyTextView textConfirmButton,
      JoyTextView textItemCount, JoyTextView textTitle, JoyVerticalGradientView viewGradient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeContainer = activeContainer;
    this.containerRoot = containerRoot;
    this.imageClose = imageClose;
    this.imageCover = imageCover;
    this.imageIcon = imageIcon;
    this.middleVerticalGuideline = middleVerticalGuideline;
    this.notifyContainer = notifyContainer;
    this.notifyMessage = notifyMessage;
    this.notifyTitle = notifyTitle;
    this.textConfirmButton = textConfirmButton;
    this.textItemCount = textItemCount;
    this.textTitle = textTitle;
    this.viewGradient = viewGradient;
  }

  /**
   * With attachToRoot true the card is added to root. With false, root only supplies layout
   * params.
   */
  @NonNull
  public static ListItemInstantAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the card's layout id to inflateInternal, which inflates the layout and returns the
   * binding the library creates for it.
   */
  @NonNull
  @Deprecated
  public static ListItemInstantAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemInstantAlbumBinding>inflateInternal(inflater, R.layout.list_item_instant_album, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemInstantAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the card has no parent-derived layout params until it is attached.
   */
  @NonNull
  @Deprecated
  public static ListItemInstantAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemInstantAlbumBinding>inflateInternal(inflater, R.layout.list_item_instant_album, null, false, component);
  }

  @NonNull
  public static ListItemInstantAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view instead of inflating. The cast to this type requires that the view be
   * the root of list_item_instant_album.
   */
  @NonNull
  @Deprecated
  public static ListItemInstantAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemInstantAlbumBinding)bind(component, view, R.layout.list_item_instant_album);
  }
}
