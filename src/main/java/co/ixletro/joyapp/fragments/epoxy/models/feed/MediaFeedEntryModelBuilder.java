/*
 * Declares the chained setters for a single-media feed entry model: an id in one of six forms, the
 * feed entry data, layout hints such as adapter position and aspect ratio, avatar sources, a
 * description and media list, and click, long-click, lifecycle and visibility callbacks. Every
 * method returns the builder type, so a whole entry can be set up in one chained expression.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed;

import android.text.Spannable;
import android.view.View;

import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel;
import co.ixletro.model.Media;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

@EpoxyBuildScope
public interface MediaFeedEntryModelBuilder {
  MediaFeedEntryModelBuilder id(long id);

  MediaFeedEntryModelBuilder id(long id1, long id2);

  MediaFeedEntryModelBuilder id(CharSequence key);

  MediaFeedEntryModelBuilder id(CharSequence key, long id);

  MediaFeedEntryModelBuilder id(CharSequence key1, CharSequence... keys);

  MediaFeedEntryModelBuilder id(Number... ids);

  MediaFeedEntryModelBuilder feedEntry(
      FeedViewModel.FeedEntryModel FeedEntryModel);

  MediaFeedEntryModelBuilder adapterPosition(int adapterPosition);

  MediaFeedEntryModelBuilder aspectRatio(float aspectRatio);

  /**
   * Both avatar sources are typed as Object, so the signature sets no limit on which kinds of
   * value are passed.
   */
  MediaFeedEntryModelBuilder loggedInAvatarUri(Object loggedInAvatarUri);

  MediaFeedEntryModelBuilder authorAvatarUri(Object authorAvatarUri);

  MediaFeedEntryModelBuilder isVideo(boolean isVideo);

  MediaFeedEntryModelBuilder commentListener(OnCommentListener commentListener);

  MediaFeedEntryModelBuilder description(Spannable description);

  /**
   * Takes a list of any Media subtype, so a list declared with a subclass element type can be
   * passed as it is.
   */
  MediaFeedEntryModelBuilder media(List<? extends Media> media);

  MediaFeedEntryModelBuilder modelPrebinder(MediaFeedEntry.ModelPrebinder modelPrebinder);

  /**
   * Each click action has two overloads: one takes a model-aware listener and is marked nullable,
   * the other takes a plain View.OnClickListener; thumbnail long clicks follow the same pairing
   * with long-click listeners.
   */
  MediaFeedEntryModelBuilder clickThumbnail(
      @android.support.annotation.Nullable OnModelClickListener<MediaFeedEntryModel_, MediaFeedEntry> listener);

  MediaFeedEntryModelBuilder clickThumbnail(
      View.OnClickListener clickListener);

  MediaFeedEntryModelBuilder longClickThumbnail(
      @android.support.annotation.Nullable OnModelLongClickListener<MediaFeedEntryModel_, MediaFeedEntry> listener);

  MediaFeedEntryModelBuilder longClickThumbnail(
      View.OnLongClickListener clickListener);

  MediaFeedEntryModelBuilder clickEditComment(
      @android.support.annotation.Nullable OnModelClickListener<MediaFeedEntryModel_, MediaFeedEntry> listener);

  MediaFeedEntryModelBuilder clickEditComment(
      View.OnClickListener clickListener);

  MediaFeedEntryModelBuilder onCommentActionListener(
      @android.support.annotation.Nullable OnModelClickListener<MediaFeedEntryModel_, MediaFeedEntry> listener);

  MediaFeedEntryModelBuilder onCommentActionListener(
      View.OnClickListener clickListener);

  /**
   * The four lifecycle and visibility listeners are typed on MediaFeedEntryModel_ and
   * MediaFeedEntry, so callbacks receive the concrete model and view types.
   */
  MediaFeedEntryModelBuilder onBind(
      OnModelBoundListener<MediaFeedEntryModel_, MediaFeedEntry> listener);

  MediaFeedEntryModelBuilder onUnbind(
      OnModelUnboundListener<MediaFeedEntryModel_, MediaFeedEntry> listener);

  MediaFeedEntryModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MediaFeedEntryModel_, MediaFeedEntry> listener);

  MediaFeedEntryModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MediaFeedEntryModel_, MediaFeedEntry> listener);

  /**
   * The span callback is marked nullable, so null is an accepted argument.
   */
  MediaFeedEntryModelBuilder spanSizeOverride(
      @android.support.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
