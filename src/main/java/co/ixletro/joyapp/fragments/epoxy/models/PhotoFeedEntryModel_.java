/*
 * Adds a photo feed entry to an Epoxy list and holds the image, author, description, aspect ratio
 * and click data it shows. Each chainable setter calls onMutation() before it writes through to
 * the parent's setters, and it returns this. The stored bind, unbind and visibility listeners are
 * called around the parent's own callbacks. The debug checks in addTo and the bind hooks work with
 * equals and hashCode to catch a model that is changed after it has been added to a controller.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewParent;

import co.ixletro.joyapp.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Chainable builder over PhotoFeedEntryModel that fills in the GeneratedModel hooks, where
 * FeedEntryHolder is the view holder bound by the parent class.
 */
public class PhotoFeedEntryModel_ extends PhotoFeedEntryModel
    implements GeneratedModel<PhotoFeedEntryModel.FeedEntryHolder>, PhotoFeedEntryModelBuilder {
  /**
   * Optional lifecycle listeners, each null until set through the matching builder method. Only
   * their presence takes part in equals and hashCode.
   */
  private OnModelBoundListener<PhotoFeedEntryModel_, PhotoFeedEntryModel.FeedEntryHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PhotoFeedEntryModel_, PhotoFeedEntryModel.FeedEntryHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PhotoFeedEntryModel_, PhotoFeedEntryModel.FeedEntryHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PhotoFeedEntryModel_, PhotoFeedEntryModel.FeedEntryHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent registers the model first, then the debug validation runs against the model as it
    // was just added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PhotoFeedEntryModel.FeedEntryHolder object, final int position) {
    // This runs before binding and fails if any property changed after addTo, using the state
    // recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PhotoFeedEntryModel.FeedEntryHolder object, final int position) {
    // The bound listener runs after the parent has bound the holder, and the second validation
    // then catches a listener or bind step that changed the model.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PhotoFeedEntryModel_ onBind(
      OnModelBoundListener<PhotoFeedEntryModel_, PhotoFeedEntryModel.FeedEntryHolder> listener) {
    // onMutation() runs before the field is written so that a change to an already added model is
    // reported, not silently kept.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PhotoFeedEntryModel.FeedEntryHolder object) {
    // The parent unbinds the holder before the listener is told, so the listener sees the holder
    // after the parent's cleanup.
    super.unbind(object);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PhotoFeedEntryModel_ onUnbind(
      OnModelUnboundListener<PhotoFeedEntryModel_, PhotoFeedEntryModel.FeedEntryHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final PhotoFeedEntryModel.FeedEntryHolder object) {
    // Here the order is reversed from unbind: the user listener is notified before the parent's
    // own visibility handling runs.
    if(onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PhotoFeedEntryModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PhotoFeedEntryModel_, PhotoFeedEntryModel.FeedEntryHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PhotoFeedEntryModel.FeedEntryHolder object) {
    // The listener receives this model and the same four measurements that are then passed on to
    // the parent.
    if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PhotoFeedEntryModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PhotoFeedEntryModel_, PhotoFeedEntryModel.FeedEntryHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PhotoFeedEntryModel_ imageUri(String imageUri) {
    // Each property setter follows the same pattern: mutation check, write through the parent's
    // setter, then return this for chaining. The no-argument form next to each one reads the
    // parent's getter.
    onMutation();
    super.setImageUri(imageUri);
    return this;
  }

  public String imageUri() {
    return super.getImageUri();
  }

  @Override
  public PhotoFeedEntryModel_ authorProfileUri(Object authorProfileUri) {
    onMutation();
    super.setAuthorProfileUri(authorProfileUri);
    return this;
  }

  public Object authorProfileUri() {
    return super.getAuthorProfileUri();
  }

  @Override
  public PhotoFeedEntryModel_ aspectRatio(float aspectRatio) {
    onMutation();
    super.setAspectRatio(aspectRatio);
    return this;
  }

  public float aspectRatio() {
    return super.getAspectRatio();
  }

  @Override
  public PhotoFeedEntryModel_ onClickListener(
      OnModelClickListener<PhotoFeedEntryModel_, PhotoFeedEntryModel.FeedEntryHolder> listener) {
    onMutation();
    // A null listener clears the click handler. A model-aware listener is wrapped so it can be
    // stored in the same View.OnClickListener slot as the plain overload below.
    if (listener == null) {
      super.setOnClickListener(null);
    } else {
      super.setOnClickListener(new WrappedEpoxyModelClickListener<PhotoFeedEntryModel_, PhotoFeedEntryModel.FeedEntryHolder>(listener));
    }
    return this;
  }

  @Override
  public PhotoFeedEntryModel_ onClickListener(View.OnClickListener onClickListener) {
    // This overload stores the view listener directly, so onClickListener() returns exactly this
    // object, while the other overload stores a wrapper.
    onMutation();
    super.setOnClickListener(onClickListener);
    return this;
  }

  public View.OnClickListener onClickListener() {
    return super.getOnClickListener();
  }

  @Override
  public PhotoFeedEntryModel_ description(SpannableStringBuilder description) {
    onMutation();
    super.setDescription(description);
    return this;
  }

  public SpannableStringBuilder description() {
    return super.getDescription();
  }

  @Override
  public PhotoFeedEntryModel_ loggedInProfileUri(Object loggedInProfileUri) {
    onMutation();
    super.setLoggedInProfileUri(loggedInProfileUri);
    return this;
  }

  public Object loggedInProfileUri() {
    return super.getLoggedInProfileUri();
  }

  @Override
  public PhotoFeedEntryModel_ id(long id) {
    // The id, layout, span and visibility overloads only forward to EpoxyModel and return this
    // typed as PhotoFeedEntryModel_ so chains keep the builder type.
    super.id(id);
    return this;
  }

  @Override
  public PhotoFeedEntryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PhotoFeedEntryModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PhotoFeedEntryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PhotoFeedEntryModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PhotoFeedEntryModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PhotoFeedEntryModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PhotoFeedEntryModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PhotoFeedEntryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PhotoFeedEntryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PhotoFeedEntryModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected PhotoFeedEntryModel.FeedEntryHolder createNewHolder(ViewParent parent) {
    return new PhotoFeedEntryModel.FeedEntryHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) set another one.
    return R.layout.list_item_feed_photo_layout;
  }

  @Override
  public PhotoFeedEntryModel_ reset() {
    // Listeners and every property are put back to their starting values before EpoxyModel's own
    // reset, so the instance can be reused as if newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setImageUri("");
    super.setAuthorProfileUri(null);
    super.setAspectRatio(0);
    super.setOnClickListener(null);
    super.setDescription(null);
    super.setLoggedInProfileUri(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PhotoFeedEntryModel_)) return false;
    // The type check and the parent's equals (id, layout and similar state) come before any
    // property comparison.
    if (!super.equals(o)) return false;
    PhotoFeedEntryModel_ that = (PhotoFeedEntryModel_) o;
    // Listeners count only as set or unset: swapping one non-null bound listener for another
    // leaves two models equal, so that swap alone does not count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getImageUri() != null ? !getImageUri().equals(that.getImageUri()) : that.getImageUri() != null) {
      return false;
    }
    if (getAuthorProfileUri() != null ? !getAuthorProfileUri().equals(that.getAuthorProfileUri()) : that.getAuthorProfileUri() != null) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. For example, 1.5f
    // against 1.5f returns 0 and continues, while 1.5f against 1.0f returns nonzero and gives
    // false.
    if (Float.compare(that.getAspectRatio(), getAspectRatio()) != 0) {
      return false;
    }
    // The click listener is compared with its own equals, so two separately made wrappers or
    // lambdas normally make models unequal.
    if (getOnClickListener() != null ? !getOnClickListener().equals(that.getOnClickListener()) : that.getOnClickListener() != null) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    if (getLoggedInProfileUri() != null ? !getLoggedInProfileUri().equals(that.getLoggedInProfileUri()) : that.getLoggedInProfileUri() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Fields are folded in the same order as equals with the usual multiply-by-31 step. Each
    // listener adds 1 or 0, matching the presence-only comparison above.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getImageUri() != null ? getImageUri().hashCode() : 0);
    result = 31 * result + (getAuthorProfileUri() != null ? getAuthorProfileUri().hashCode() : 0);
    // Because -0.0f == +0.0f in Java, both zeros hash to 0. That stays consistent with equals,
    // since Float.compare reports them unequal and unequal objects may share a hash.
    result = 31 * result + (getAspectRatio() != +0.0f ? Float.floatToIntBits(getAspectRatio()) : 0);
    result = 31 * result + (getOnClickListener() != null ? getOnClickListener().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (getLoggedInProfileUri() != null ? getLoggedInProfileUri().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners other than the click listener are left out of the text, and the parent's
    // description is appended after the closing brace.
    return "PhotoFeedEntryModel_{" +
        "imageUri=" + getImageUri() +
        ", authorProfileUri=" + getAuthorProfileUri() +
        ", aspectRatio=" + getAspectRatio() +
        ", onClickListener=" + getOnClickListener() +
        ", description=" + getDescription() +
        ", loggedInProfileUri=" + getLoggedInProfileUri() +
        "}" + super.toString();
  }
}
