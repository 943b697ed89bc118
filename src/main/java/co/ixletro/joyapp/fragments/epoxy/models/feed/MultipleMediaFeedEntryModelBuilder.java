/*
 * Declares the chained setters for a feed entry that shows several media items: an id in one of
 * six forms, the feed entry data, the author profile source, an album title, an added-media count,
 * the media list, an aspect ratio and a description, plus click, lifecycle and visibility
 * callbacks. Each method returns the builder type so all settings chain in one expression.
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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

@EpoxyBuildScope
public interface MultipleMediaFeedEntryModelBuilder {
  MultipleMediaFeedEntryModelBuilder id(long id);

  MultipleMediaFeedEntryModelBuilder id(long id1, long id2);

  MultipleMediaFeedEntryModelBuilder id(CharSequence key);

  MultipleMediaFeedEntryModelBuilder id(CharSequence key,
      long id);

  MultipleMediaFeedEntryModelBuilder id(CharSequence key1,
      CharSequence... keys);

  MultipleMediaFeedEntryModelBuilder id(Number... ids);

  MultipleMediaFeedEntryModelBuilder feedEntry(
      FeedViewModel.FeedEntryModel feedEntry);

  /**
   * The profile source is typed as Object, so the signature does not limit what kind of value is
   * passed.
   */
  MultipleMediaFeedEntryModelBuilder authorProfileUri(Object authorProfileUri);

  MultipleMediaFeedEntryModelBuilder albumTitle(Spannable title);

  /**
   * The count is a plain int with no range in the signature and is set apart from the list given
   * to media, so this interface does not tie the two together.
   */
  MultipleMediaFeedEntryModelBuilder addedMediaCount(int count);

  MultipleMediaFeedEntryModelBuilder media(List<? extends Media> media);

  MultipleMediaFeedEntryModelBuilder aspectRatio(float aspectRatio);

  /**
   * Both click actions come in two overloads, a nullable model-aware listener and a plain
   * View.OnClickListener.
   */
  MultipleMediaFeedEntryModelBuilder mediaClickedListener(
      @android.support.annotation.Nullable OnModelClickListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> mediaClickedListener);

  MultipleMediaFeedEntryModelBuilder mediaClickedListener(
      View.OnClickListener mediaClickedListener);

  MultipleMediaFeedEntryModelBuilder onMediaActionListener(
      @android.support.annotation.Nullable OnModelClickListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> onMediaActionListener);

  MultipleMediaFeedEntryModelBuilder onMediaActionListener(
      View.OnClickListener onMediaActionListener);

  MultipleMediaFeedEntryModelBuilder description(Spannable description);

  /**
   * Lifecycle and visibility listeners are typed on MultipleMediaFeedEntryModel_ and
   * MultipleMediaFeedEntry, so callbacks get the concrete model and view types.
   */
  MultipleMediaFeedEntryModelBuilder onBind(
      OnModelBoundListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> listener);

  MultipleMediaFeedEntryModelBuilder onUnbind(
      OnModelUnboundListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> listener);

  MultipleMediaFeedEntryModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> listener);

  MultipleMediaFeedEntryModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> listener);

  /**
   * Marked nullable, so passing null for the span callback is allowed.
   */
  MultipleMediaFeedEntryModelBuilder spanSizeOverride(
      @android.support.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
