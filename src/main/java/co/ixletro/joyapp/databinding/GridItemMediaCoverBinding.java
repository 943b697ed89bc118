/*
 * Holds references to the cover layout's views (root, photo, created-at, title, expandable
 * description and description gradient) plus the CoverViewModel they display. It provides static
 * factories for the grid_item_media_cover layout. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, defaulting the
 * component to DataBindingUtil.getDefaultComponent(). The view model is set through the abstract
 * setCoverViewModel, which a subclass implements to register for changes and schedule a rebind.
 * getCoverViewModel returns the stored field.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.viewmodels.CoverViewModel;
import co.ixletro.joyapp.views.JoyCoverImageView;
import co.ixletro.views.JoyExpandableTextView;
import co.ixletro.views.JoyTextView;
import co.ixletro.views.JoyVerticalGradientView;

public abstract class GridItemMediaCoverBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout coverRootLayout;

  @NonNull
  public final JoyCoverImageView imagePhoto;

  @NonNull
  public final JoyTextView textCreatedAt;

  @NonNull
  public final JoyExpandableTextView textDescription;

  @NonNull
  public final JoyTextView textTitle;

  @NonNull
  public final JoyVerticalGradientView viewDescriptionGradient;

  @Bindable
  protected CoverViewModel mCoverViewModel;

  /**
   * _localFieldCount counts the observed objects the subclass registers; the subclass shown passes
   * 1, for the view model.
   */
  protected GridItemMediaCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout coverRootLayout, JoyCoverImageView imagePhoto, JoyTextView textCreatedAt,
      JoyExpandableTextView textDescription, JoyTextView textTitle,
      JoyVerticalGradientView viewDescriptionGradient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverRootLayout = coverRootLayout;
    this.imagePhoto = imagePhoto;
    this.textCreatedAt = textCreatedAt;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.viewDescriptionGradient = viewDescriptionGradient;
  }

  /**
   * In the subclass shown, this stores the model, watches it for property changes and requests a
   * rebind. A null model leaves the three text views with null text.
   */
  public abstract void setCoverViewModel(@Nullable CoverViewModel coverViewModel);

  @Nullable
  public CoverViewModel getCoverViewModel() {
    return mCoverViewModel;
  }

  @NonNull
  public static GridItemMediaCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only provides layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static GridItemMediaCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<GridItemMediaCoverBinding>inflateInternal(inflater, R.layout.grid_item_media_cover, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GridItemMediaCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static GridItemMediaCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated without a parent, so the caller attaches the root.
    return ViewDataBinding.<GridItemMediaCoverBinding>inflateInternal(inflater, R.layout.grid_item_media_cover, null, false, bindingComponent);
  }

  @NonNull
  public static GridItemMediaCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static GridItemMediaCoverBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects which binding class the runtime builds for the view.
    return (GridItemMediaCoverBinding)bind(bindingComponent, view, R.layout.grid_item_media_cover);
  }
}
