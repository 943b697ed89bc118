/*
 * Declares the chainable setup calls for a PhotoItemModelViewModel_ entry: ids, lifecycle and
 * visibility listeners, span size, thumbnail click handling, thumbnail URI and media. Every method
 * returns the builder itself so calls can be chained. The @EpoxyBuildScope annotation marks it for
 * Epoxy's build-scope DSL checks.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import android.view.View;

import co.ixletro.model.Media;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface PhotoItemModelViewModelBuilder {
  PhotoItemModelViewModelBuilder id(long id);

  PhotoItemModelViewModelBuilder id(long id1, long id2);

  PhotoItemModelViewModelBuilder id(CharSequence key);

  PhotoItemModelViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  PhotoItemModelViewModelBuilder id(CharSequence key, long id);

  PhotoItemModelViewModelBuilder id(Number... ids);

  /**
   * Listeners are typed to the concrete model and to PhotoItemModelView, so callbacks get both
   * without casting.
   */
  PhotoItemModelViewModelBuilder onBind(
      OnModelBoundListener<PhotoItemModelViewModel_, PhotoItemModelView> listener);

  PhotoItemModelViewModelBuilder onUnbind(
      OnModelUnboundListener<PhotoItemModelViewModel_, PhotoItemModelView> listener);

  PhotoItemModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PhotoItemModelViewModel_, PhotoItemModelView> listener);

  PhotoItemModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PhotoItemModelViewModel_, PhotoItemModelView> listener);

  PhotoItemModelViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * There are two thumbnail click forms: one takes a plain view listener, and the other takes a
   * listener that also receives the model and view.
   */
  PhotoItemModelViewModelBuilder clickThumbnail(View.OnClickListener onClickListener);

  PhotoItemModelViewModelBuilder clickThumbnail(
      OnModelClickListener<PhotoItemModelViewModel_, PhotoItemModelView> listener);

  PhotoItemModelViewModelBuilder thumbnailImageUri(String thumbnailImageUri);

  /**
   * Takes a Media object from co.ixletro.model alongside the separate thumbnail URI string.
   */
  PhotoItemModelViewModelBuilder media(Media media);
}
