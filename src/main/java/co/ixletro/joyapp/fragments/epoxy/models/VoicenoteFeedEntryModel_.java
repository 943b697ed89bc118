/*
 * Wraps the feed's voice-note model with chainable setters, listener hooks and value equality for
 * an Epoxy controller. Each property setter and listener setter calls onMutation first, then
 * stores into the superclass or a listener field and returns this so calls chain; the
 * argument-free overloads read back through the superclass getters. Bind, unbind and visibility
 * callbacks forward to whichever listener is set, and the pre- and post-bind hooks check that the
 * model was not changed after being added. reset puts every field back to its default so the
 * instance can be reused, and equals and hashCode cover the same properties, so the controller's
 * diffing sees a change only when one of them differs.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import android.text.SpannableStringBuilder;
import android.view.ViewParent;

import co.ixletro.joyapp.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated model for VoicenoteFeedEntryModel. Every setter calls onMutation before changing state,
 * so a change made after the model was added to a controller is caught.
 */
public class VoicenoteFeedEntryModel_ extends VoicenoteFeedEntryModel implements GeneratedModel<VoicenoteFeedEntryModel.FeedEntryHolder>, VoicenoteFeedEntryModelBuilder {
  /**
   * Optional callbacks, null until set through the matching onBind, onUnbind or onVisibility
   * setter. equals and hashCode look only at whether each one is set, never at which listener it
   * is, so swapping one listener for another leaves two models equal.
   */
  private OnModelBoundListener<VoicenoteFeedEntryModel_, VoicenoteFeedEntryModel.FeedEntryHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VoicenoteFeedEntryModel_, VoicenoteFeedEntryModel.FeedEntryHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VoicenoteFeedEntryModel_, VoicenoteFeedEntryModel.FeedEntryHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VoicenoteFeedEntryModel_, VoicenoteFeedEntryModel.FeedEntryHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public VoicenoteFeedEntryModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first. The debug validation then gives the later
    // validateStateHasNotChangedSinceAdded checks an add-time state to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VoicenoteFeedEntryModel.FeedEntryHolder object,
      final int position) {
    // Runs before the holder is filled. A setter called after addTo is reported here with this
    // message and the row's position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final VoicenoteFeedEntryModel.FeedEntryHolder object, final int position) {
    // The bound listener runs before the check. A listener that itself changes the model is
    // therefore reported with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VoicenoteFeedEntryModel_ onBind(OnModelBoundListener<VoicenoteFeedEntryModel_, VoicenoteFeedEntryModel.FeedEntryHolder> listener) {
    // onMutation comes before the assignment, so a change to a model already added is caught
    // before any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VoicenoteFeedEntryModel.FeedEntryHolder object) {
    // Unlike bind, the superclass releases the holder before the listener hears of it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VoicenoteFeedEntryModel_ onUnbind(OnModelUnboundListener<VoicenoteFeedEntryModel_, VoicenoteFeedEntryModel.FeedEntryHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VoicenoteFeedEntryModel.FeedEntryHolder object) {
    // Here the listener runs before the superclass handler, the reverse of the order unbind uses.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public VoicenoteFeedEntryModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VoicenoteFeedEntryModel_, VoicenoteFeedEntryModel.FeedEntryHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VoicenoteFeedEntryModel.FeedEntryHolder object) {
    // Same order as the visibility-state callback: the listener first, then the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public VoicenoteFeedEntryModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VoicenoteFeedEntryModel_, VoicenoteFeedEntryModel.FeedEntryHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each property has two overloads under one name. The one with an argument guards with
   * onMutation and writes the superclass field; the one without reads it back unchanged.
   */
  @Override
  public VoicenoteFeedEntryModel_ description(SpannableStringBuilder description) {
    onMutation();
    super.setDescription(description);
    return this;
  }

  public SpannableStringBuilder description() {
    return super.getDescription();
  }

  @Override
  public VoicenoteFeedEntryModel_ aspectRatio(float aspectRatio) {
    onMutation();
    super.setAspectRatio(aspectRatio);
    return this;
  }

  public float aspectRatio() {
    return super.getAspectRatio();
  }

  @Override
  public VoicenoteFeedEntryModel_ imageUri(String imageUri) {
    onMutation();
    super.setImageUri(imageUri);
    return this;
  }

  public String imageUri() {
    return super.getImageUri();
  }

  @Override
  public VoicenoteFeedEntryModel_ authorProfileUri(Object authorProfileUri) {
    onMutation();
    super.setAuthorProfileUri(authorProfileUri);
    return this;
  }

  public Object authorProfileUri() {
    return super.getAuthorProfileUri();
  }

  @Override
  public VoicenoteFeedEntryModel_ voicenoteMediaDuration(long voicenoteMediaDuration) {
    onMutation();
    super.setVoicenoteMediaDuration(voicenoteMediaDuration);
    return this;
  }

  public long voicenoteMediaDuration() {
    return super.getVoicenoteMediaDuration();
  }

  /**
   * The id overloads only narrow the superclass's return type to this class. Chained calls can
   * then go on to the voice-note setters.
   */
  @Override
  public VoicenoteFeedEntryModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VoicenoteFeedEntryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VoicenoteFeedEntryModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VoicenoteFeedEntryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VoicenoteFeedEntryModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public VoicenoteFeedEntryModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Same narrowing for layout, span size and visibility, so these calls can sit anywhere in a
   * chain.
   */
  @Override
  public VoicenoteFeedEntryModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VoicenoteFeedEntryModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public VoicenoteFeedEntryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VoicenoteFeedEntryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VoicenoteFeedEntryModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected VoicenoteFeedEntryModel.FeedEntryHolder createNewHolder(ViewParent parent) {
    return new VoicenoteFeedEntryModel.FeedEntryHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout inflated when none was set through layout(int).
    return R.layout.list_item_feed_voice_note_layout;
  }

  @Override
  public VoicenoteFeedEntryModel_ reset() {
    // Listeners are cleared first, then each property returns to its default: null description and
    // author, zero ratio and duration, and an empty image string. super.reset runs last for the
    // base model's own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setDescription(null);
    super.setAspectRatio(0.0f);
    super.setImageUri("");
    super.setAuthorProfileUri(null);
    super.setVoicenoteMediaDuration(0L);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VoicenoteFeedEntryModel_)) return false;
    if (!super.equals(o)) return false;
    VoicenoteFeedEntryModel_ that = (VoicenoteFeedEntryModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Null-safe comparison: two nulls match, while a null and a non-null do not.
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) return false;
    // Float.compare is used instead of ==. NaN therefore equals NaN, while 0.0f and -0.0f count as
    // different ratios.
    if (Float.compare(that.getAspectRatio(), getAspectRatio()) != 0) return false;
    if (getImageUri() != null ? !getImageUri().equals(that.getImageUri()) : that.getImageUri() != null) return false;
    if (getAuthorProfileUri() != null ? !getAuthorProfileUri().equals(that.getAuthorProfileUri()) : that.getAuthorProfileUri() != null) return false;
    if (getVoicenoteMediaDuration() != that.getVoicenoteMediaDuration()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 if set or 0 if unset, matching equals, which compares only whether
    // each is set.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    // -0.0f != +0.0f is false, so both zeros add 0 even though equals tells them apart. Equal
    // models still hash equally, which is all the contract needs.
    result = 31 * result + (getAspectRatio() != +0.0f ? Float.floatToIntBits(getAspectRatio()) : 0);
    result = 31 * result + (getImageUri() != null ? getImageUri().hashCode() : 0);
    result = 31 * result + (getAuthorProfileUri() != null ? getAuthorProfileUri().hashCode() : 0);
    // Folds the long into an int. For 2500 the high half is 0, so this adds 2500. For 4294967297
    // (2^32 + 1), the shift gives 1, the XOR gives 2^32, and the int cast leaves 0.
    result = 31 * result + (int) (getVoicenoteMediaDuration() ^ (getVoicenoteMediaDuration() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Lists the voice-note properties but not the listeners, then appends the superclass's own
    // text.
    return "VoicenoteFeedEntryModel_{"
        + "description=" + getDescription()
        + ", aspectRatio=" + getAspectRatio()
        + ", imageUri=" + getImageUri()
        + ", authorProfileUri=" + getAuthorProfileUri()
        + ", voicenoteMediaDuration=" + getVoicenoteMediaDuration()
        + "}"
        + super.toString();
  }
}
