/*
 * Declares the chainable setter contract for configuring an AlbumSharedFeedEntryModel_. Every
 * method returns the builder itself, so calls can be chained, and @EpoxyBuildScope marks it for
 * Epoxy's builder DSL. The id overloads set the model's identity. The listener methods attach
 * lifecycle and visibility callbacks typed to the model and its AlbumSharedFeedEntry view. The
 * remaining setters carry the album entry's content and display state.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed;

import android.text.Spannable;
import android.view.View;

import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface AlbumSharedFeedEntryModelBuilder {
  AlbumSharedFeedEntryModelBuilder id(long id);

  AlbumSharedFeedEntryModelBuilder id(long id1, long id2);

  AlbumSharedFeedEntryModelBuilder id(CharSequence key);

  AlbumSharedFeedEntryModelBuilder id(CharSequence key, long id);

  /**
   * Varargs overload: a single key with no extra keys is accepted as well.
   */
  AlbumSharedFeedEntryModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Takes any mix of Number values in one call.
   */
  AlbumSharedFeedEntryModelBuilder id(Number... id);

  AlbumSharedFeedEntryModelBuilder onBind(OnModelBoundListener<AlbumSharedFeedEntryModel_, AlbumSharedFeedEntry> listener);

  AlbumSharedFeedEntryModelBuilder onUnbind(OnModelUnboundListener<AlbumSharedFeedEntryModel_, AlbumSharedFeedEntry> listener);

  AlbumSharedFeedEntryModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AlbumSharedFeedEntryModel_, AlbumSharedFeedEntry> listener);

  AlbumSharedFeedEntryModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AlbumSharedFeedEntryModel_, AlbumSharedFeedEntry> listener);

  /**
   * The callback lets this model report its own span count in a grid layout.
   */
  AlbumSharedFeedEntryModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  AlbumSharedFeedEntryModelBuilder feedEntry(FeedViewModel.FeedEntryModel feedEntry);

  AlbumSharedFeedEntryModelBuilder authorProfileUri(Object authorProfileUri);

  AlbumSharedFeedEntryModelBuilder coverImageUri(String coverImageUri);

  AlbumSharedFeedEntryModelBuilder description(Spannable description);

  AlbumSharedFeedEntryModelBuilder albumTitle(Spannable albumTitle);

  /**
   * This overload's callback receives the typed model and view along with the click.
   */
  AlbumSharedFeedEntryModelBuilder albumClickedListener(
      OnModelClickListener<AlbumSharedFeedEntryModel_, AlbumSharedFeedEntry> albumClickedListener);

  /**
   * A plain Android click listener that gets only the clicked View.
   */
  AlbumSharedFeedEntryModelBuilder albumClickedListener(View.OnClickListener albumClickedListener);

  AlbumSharedFeedEntryModelBuilder aspectRatio(float aspectRatio);

  /**
   * A flag for whether the shared album is still being processed; how it is rendered lives in the
   * model.
   */
  AlbumSharedFeedEntryModelBuilder isProcessing(boolean isProcessing);
}
