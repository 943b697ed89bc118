/*
 * Declares the chainable setters offered by VideoItemModelViewModel_, each returning the builder
 * so calls can chain. They set an id, the media and thumbnail URI, bound/unbound/visibility
 * listeners typed to that model and VideoItemModelView, and a span size override. @EpoxyBuildScope
 * marks the interface as part of Epoxy's builder scope.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import co.ixletro.model.Media;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder methods available on {@link VideoItemModelViewModel_}.
 */
@EpoxyBuildScope
public interface VideoItemModelViewModelBuilder {

  /**
   * The six id overloads accept text keys, numbers or mixes of both to set the model's id.
   */
  VideoItemModelViewModelBuilder id(CharSequence key);

  VideoItemModelViewModelBuilder id(CharSequence key, CharSequence... keys);

  VideoItemModelViewModelBuilder id(long id);

  VideoItemModelViewModelBuilder id(long id1, long id2);

  VideoItemModelViewModelBuilder id(CharSequence key, long id);

  VideoItemModelViewModelBuilder id(Number... ids);

  /**
   * media and thumbnailImageUri are the only item-specific properties here; everything else is a
   * common model option.
   */
  VideoItemModelViewModelBuilder media(Media media);

  VideoItemModelViewModelBuilder thumbnailImageUri(String thumbnailImageUri);

  /**
   * Listener parameters are typed to VideoItemModelView, the bound view, rather than a holder.
   */
  VideoItemModelViewModelBuilder onBind(
      OnModelBoundListener<VideoItemModelViewModel_, VideoItemModelView> listener);

  VideoItemModelViewModelBuilder onUnbind(
      OnModelUnboundListener<VideoItemModelViewModel_, VideoItemModelView> listener);

  VideoItemModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoItemModelViewModel_, VideoItemModelView> listener);

  VideoItemModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoItemModelViewModel_, VideoItemModelView> listener);

  VideoItemModelViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
