/*
 * Declares the chained setters that configure a photo feed row inside an Epoxy build scope. Every
 * call returns the builder, so a row can be set up in one expression. The content setters cover
 * the image, the avatars, the aspect ratio and the description, next to the id, layout, span and
 * listener setters.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link PhotoFeedEntryModel_} using a fluent API. It is implemented
 * by the generated PhotoFeedEntryModel_ class and should not be implemented by hand.
 */
@EpoxyBuildScope
public interface PhotoFeedEntryModelBuilder {

  PhotoFeedEntryModelBuilder onBind(OnModelBoundListener<PhotoFeedEntryModel_, PhotoFeedEntryModel.FeedEntryHolder> listener);

  PhotoFeedEntryModelBuilder onUnbind(OnModelUnboundListener<PhotoFeedEntryModel_, PhotoFeedEntryModel.FeedEntryHolder> listener);

  PhotoFeedEntryModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PhotoFeedEntryModel_, PhotoFeedEntryModel.FeedEntryHolder> listener);

  PhotoFeedEntryModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PhotoFeedEntryModel_, PhotoFeedEntryModel.FeedEntryHolder> listener);

  PhotoFeedEntryModelBuilder imageUri(String imageUri);

  /**
   * Typed Object rather than String, unlike imageUri, so sources that are not strings can be
   * passed. loggedInProfileUri is typed the same way.
   */
  PhotoFeedEntryModelBuilder authorProfileUri(Object authorProfileUri);

  PhotoFeedEntryModelBuilder aspectRatio(float aspectRatio);

  /**
   * There are two click overloads. This one's callback is typed with PhotoFeedEntryModel_ and its
   * FeedEntryHolder; the next takes a plain View.OnClickListener.
   */
  PhotoFeedEntryModelBuilder onClickListener(OnModelClickListener<PhotoFeedEntryModel_, PhotoFeedEntryModel.FeedEntryHolder> listener);

  PhotoFeedEntryModelBuilder onClickListener(View.OnClickListener onClickListener);

  PhotoFeedEntryModelBuilder description(SpannableStringBuilder description);

  PhotoFeedEntryModelBuilder loggedInProfileUri(Object loggedInProfileUri);

  PhotoFeedEntryModelBuilder id(long id);

  PhotoFeedEntryModelBuilder id(Number... ids);

  PhotoFeedEntryModelBuilder id(long id1, long id2);

  PhotoFeedEntryModelBuilder id(CharSequence key);

  PhotoFeedEntryModelBuilder id(CharSequence key, CharSequence... otherKeys);

  PhotoFeedEntryModelBuilder id(CharSequence key, long id);

  /**
   * Lets a row use a layout resource other than the model's default.
   */
  PhotoFeedEntryModelBuilder layout(int layoutRes);

  PhotoFeedEntryModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
