/*
 * Declares the chainable setters for the user-added feed entry row model, which
 * UserAddedFeedEntryModel_ implements, each returning the builder. The row's content comes from
 * authorProfileUri, feedEntry and description. The rest are the id, layout, listener and span
 * settings shared with the other models.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed;

import android.text.Spannable;

import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link UserAddedFeedEntryModel_} using a fluent API. It is
 * implemented by the generated UserAddedFeedEntryModel_ class and should not be implemented by
 * hand.
 */
@EpoxyBuildScope
public interface UserAddedFeedEntryModelBuilder {

  UserAddedFeedEntryModelBuilder onBind(OnModelBoundListener<UserAddedFeedEntryModel_, UserAddedFeedEntry> listener);

  UserAddedFeedEntryModelBuilder onUnbind(OnModelUnboundListener<UserAddedFeedEntryModel_, UserAddedFeedEntry> listener);

  UserAddedFeedEntryModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UserAddedFeedEntryModel_, UserAddedFeedEntry> listener);

  UserAddedFeedEntryModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<UserAddedFeedEntryModel_, UserAddedFeedEntry> listener);

  /**
   * Typed as Object, so the compiler accepts any value here.
   */
  UserAddedFeedEntryModelBuilder authorProfileUri(Object authorProfileUri);

  /**
   * Takes the whole FeedViewModel.FeedEntryModel rather than single fields from it.
   */
  UserAddedFeedEntryModelBuilder feedEntry(FeedViewModel.FeedEntryModel feedEntry);

  /**
   * A Spannable keeps any styling spans attached to the description text.
   */
  UserAddedFeedEntryModelBuilder description(Spannable description);

  UserAddedFeedEntryModelBuilder id(long id);

  UserAddedFeedEntryModelBuilder id(Number... ids);

  UserAddedFeedEntryModelBuilder id(long id1, long id2);

  UserAddedFeedEntryModelBuilder id(CharSequence id);

  /**
   * Several string keys combine into one id, for example an entry key and a section key.
   */
  UserAddedFeedEntryModelBuilder id(CharSequence key1, CharSequence... keys);

  UserAddedFeedEntryModelBuilder id(CharSequence key1, long id1);

  UserAddedFeedEntryModelBuilder layout(int layoutRes);

  UserAddedFeedEntryModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
