/*
 * Describes one entry of a media feed for an Epoxy list. Callers set data and callbacks through
 * chained setters, the controller takes the model through addTo, and the library then creates a
 * MediaFeedEntry view with buildView and copies the stored values onto it in bind. Each setter
 * calls onMutation before storing its value, and equals and hashCode cover the same fields, so a
 * changed model is seen as different when lists are compared and a change made after adding is
 * caught by the checks in handlePreBind and handlePostBind. addTo requires media and feedEntry,
 * tracked as bits in a BitSet. On unbind the view's callbacks are cleared, and reset returns every
 * field to its default.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed;

import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel;
import co.ixletro.model.Media;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;
import java.util.List;

public class MediaFeedEntryModel_ extends EpoxyModel<MediaFeedEntry> implements GeneratedModel<MediaFeedEntry>, MediaFeedEntryModelBuilder {
  /**
   * Optional hooks for the bound, unbound and visibility events; each is set by its own chained
   * method, and only whether it is null or not counts in equals and hashCode.
   */
  private OnModelBoundListener<MediaFeedEntryModel_, MediaFeedEntry> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MediaFeedEntryModel_, MediaFeedEntry> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MediaFeedEntryModel_, MediaFeedEntry> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MediaFeedEntryModel_, MediaFeedEntry> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which required attributes were set: media sets bit 4 and feedEntry sets bit 5, the
   * only bits set in this class. addTo reads them and reset clears them.
   */
  private final BitSet assignedAttributes_ = new BitSet(14);

  /**
   * The avatar values are plain Objects compared with equals, so the type a caller passes decides
   * whether two models match.
   */
  private Object authorAvatarUri_Object = null;

  private Object loggedInAvatarUri_Object = null;

  /**
   * Stored, compared and hashed like any data field, so models that differ only in this position
   * are not equal, and a diffed bind pushes the new position to the view.
   */
  private int adapterPosition_Int = 0;

  /**
   * Compared with Float.compare, so NaN equals NaN while 0.0 and -0.0 differ.
   */
  private float aspectRatio_Float = 0F;

  /**
   * Required. Compared with List.equals, so a different list holding equal elements in the same
   * order counts as unchanged.
   */
  private List<? extends Media> media_List;

  private FeedViewModel.FeedEntryModel feedEntry_FeedEntryModel;

  private Spannable description_Spannable = (Spannable)null;

  private boolean isVideo_Boolean = false;

  /**
   * The six callback fields from here down are compared only by whether they are null, never by
   * identity or content. This holds in equals, in hashCode and in the diffed bind.
   */
  private MediaFeedEntry.ModelPrebinder modelPrebinder_ModelPrebinder = (MediaFeedEntry.ModelPrebinder) null;

  private View.OnClickListener clickThumbnail_OnClickListener = (View.OnClickListener) null;

  private OnCommentListener commentListener_OnCommentListener = (OnCommentListener) null;

  private View.OnLongClickListener longClickThumbnail_OnLongClickListener = (View.OnLongClickListener) null;

  private View.OnClickListener clickEditComment_OnClickListener = (View.OnClickListener) null;

  private View.OnClickListener onCommentActionListener_OnClickListener = (View.OnClickListener) null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required checks run only after the model has been handed to the controller. feedEntry is
    // checked before media, so a model missing both fails with the feedEntry message.
    if (!assignedAttributes_.get(5)) {
      throw new IllegalStateException("A value is required for feedEntry");
    }
    if (!assignedAttributes_.get(4)) {
      throw new IllegalStateException("A value is required for media");
    }
  }

  @Override
  public MediaFeedEntry buildView(ViewGroup parent) {
    MediaFeedEntry mediaFeedEntry = new MediaFeedEntry(parent.getContext());
    // The entry spans the parent's full width and is as tall as its content. MarginLayoutParams
    // lets the parent apply margins to it.
    mediaFeedEntry.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return mediaFeedEntry;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MediaFeedEntry object,
      final int position) {
    // Compares the model's current state with its state when it was added. A setter called in
    // between makes this fail with the message given, reported for the bound position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MediaFeedEntry object) {
    // Copies every stored value to the view, nulls included, so none of these fields keeps a value
    // from the model the view showed before.
    super.bind(object);
    object.loggedInAvatarUri = loggedInAvatarUri_Object;
    object.feedEntry = feedEntry_FeedEntryModel;
    object.clickEditComment(clickEditComment_OnClickListener);
    object.authorAvatarUri = authorAvatarUri_Object;
    object.commentListener(commentListener_OnCommentListener);
    object.clickThumbnail(clickThumbnail_OnClickListener);
    object.description = description_Spannable;
    object.isVideo = isVideo_Boolean;
    object.modelPrebinder(modelPrebinder_ModelPrebinder);
    object.aspectRatio = aspectRatio_Float;
    object.media = media_List;
    object.longClickThumbnail(longClickThumbnail_OnLongClickListener);
    object.onCommentActionListener(onCommentActionListener_OnClickListener);
    object.adapterPosition = adapterPosition_Int;
  }

  @Override
  public void bind(MediaFeedEntry object, EpoxyModel previousModel) {
    // With no earlier model of this class to compare against, the view gets a full bind.
    if (!(previousModel instanceof MediaFeedEntryModel_)) {
      bind(object);
      return;
    }
    MediaFeedEntryModel_ that = (MediaFeedEntryModel_) previousModel;
    super.bind(object);
    // From here on, each field is written only if it differs from the previous model's value,
    // using the same tests as equals. Example: if only isVideo went from false to true, the view's
    // isVideo is the only field written.
    if ((loggedInAvatarUri_Object != null ? !loggedInAvatarUri_Object.equals(that.loggedInAvatarUri_Object) : that.loggedInAvatarUri_Object != null)) {
      object.loggedInAvatarUri = loggedInAvatarUri_Object;
    }
    if ((feedEntry_FeedEntryModel != null ? !feedEntry_FeedEntryModel.equals(that.feedEntry_FeedEntryModel) : that.feedEntry_FeedEntryModel != null)) {
      object.feedEntry = feedEntry_FeedEntryModel;
    }
    // A callback counts as changed only when one side is null and the other is not. A different
    // non-null listener is therefore not passed on here, and the view keeps the one it was given
    // earlier.
    if ((clickEditComment_OnClickListener == null) != (that.clickEditComment_OnClickListener == null)) {
      object.clickEditComment(clickEditComment_OnClickListener);
    }
    if ((authorAvatarUri_Object != null ? !authorAvatarUri_Object.equals(that.authorAvatarUri_Object) : that.authorAvatarUri_Object != null)) {
      object.authorAvatarUri = authorAvatarUri_Object;
    }
    if ((commentListener_OnCommentListener == null) != (that.commentListener_OnCommentListener == null)) {
      object.commentListener(commentListener_OnCommentListener);
    }
    if ((clickThumbnail_OnClickListener == null) != (that.clickThumbnail_OnClickListener == null)) {
      object.clickThumbnail(clickThumbnail_OnClickListener);
    }
    if ((description_Spannable != null ? !description_Spannable.equals(that.description_Spannable) : that.description_Spannable != null)) {
      object.description = description_Spannable;
    }
    if (isVideo_Boolean != that.isVideo_Boolean) {
      object.isVideo = isVideo_Boolean;
    }
    if ((modelPrebinder_ModelPrebinder == null) != (that.modelPrebinder_ModelPrebinder == null)) {
      object.modelPrebinder(modelPrebinder_ModelPrebinder);
    }
    // Float.compare treats NaN as equal to itself, so a NaN ratio is not rewritten on every bind.
    if (Float.compare(that.aspectRatio_Float, aspectRatio_Float) != 0) {
      object.aspectRatio = aspectRatio_Float;
    }
    // An equal list held in a new instance is not reassigned to the view.
    if ((media_List != null ? !media_List.equals(that.media_List) : that.media_List != null)) {
      object.media = media_List;
    }
    if ((longClickThumbnail_OnLongClickListener == null) != (that.longClickThumbnail_OnLongClickListener == null)) {
      object.longClickThumbnail(longClickThumbnail_OnLongClickListener);
    }
    if ((onCommentActionListener_OnClickListener == null) != (that.onCommentActionListener_OnClickListener == null)) {
      object.onCommentActionListener(onCommentActionListener_OnClickListener);
    }
    if (adapterPosition_Int != that.adapterPosition_Int) {
      object.adapterPosition = adapterPosition_Int;
    }
  }

  @Override
  public void handlePostBind(final MediaFeedEntry object, int position) {
    // The bound listener runs before the check, so any change it makes to the model is caught by
    // the validation that follows. postBindSetup runs last, after bind has put every field on the
    // view.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.postBindSetup();
  }

  public MediaFeedEntryModel_ onBind(
      OnModelBoundListener<MediaFeedEntryModel_, MediaFeedEntry> listener) {
    // As in every setter, onMutation is called before the field is written. The listener counts
    // toward equality only through being null or not.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MediaFeedEntry object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Drops every callback from the view once it is unbound. Data fields such as media and
    // description stay on the view until the next bind overwrites them.
    object.modelPrebinder((MediaFeedEntry.ModelPrebinder) null);
    object.clickThumbnail((View.OnClickListener) null);
    object.commentListener((OnCommentListener) null);
    object.longClickThumbnail((View.OnLongClickListener) null);
    object.clickEditComment((View.OnClickListener) null);
    object.onCommentActionListener((View.OnClickListener) null);
  }

  public MediaFeedEntryModel_ onUnbind(
      OnModelUnboundListener<MediaFeedEntryModel_, MediaFeedEntry> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final MediaFeedEntry object) {
    // The model's own listener is told first, and then the base class handles the event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public MediaFeedEntryModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MediaFeedEntryModel_, MediaFeedEntry> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MediaFeedEntry object) {
    // Forwards the percentages and pixel sizes unchanged, before the base class sees them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public MediaFeedEntryModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MediaFeedEntryModel_, MediaFeedEntry> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The authorAvatarUri of the author
   */
  public MediaFeedEntryModel_ authorAvatarUri(Object authorAvatarUri) {
    // Accepts null, unlike media and feedEntry. A null is stored as is and copied to the view in
    // bind.
    onMutation();
    this.authorAvatarUri_Object = authorAvatarUri;
    return this;
  }

  /**
   * The authorAvatarUri of the author
   */
  public Object authorAvatarUri() {
    return this.authorAvatarUri_Object;
  }

  /**
   * The avatar uri of the signed in user
   */
  public MediaFeedEntryModel_ loggedInAvatarUri(Object loggedInAvatarUri) {
    onMutation();
    this.loggedInAvatarUri_Object = loggedInAvatarUri;
    return this;
  }

  /**
   * The avatar uri of the signed in user
   */
  public Object loggedInAvatarUri() {
    return this.loggedInAvatarUri_Object;
  }

  /**
   * The adapter position of the entry
   */
  public MediaFeedEntryModel_ adapterPosition(int adapterPosition) {
    // No range check: any int, negative ones included, is stored and later copied to the view.
    onMutation();
    this.adapterPosition_Int = adapterPosition;
    return this;
  }

  /**
   * The adapter position of the entry
   */
  public int adapterPosition() {
    return this.adapterPosition_Int;
  }

  /**
   * No range check. The default is 0F, which bind copies to the view when no ratio was set.
   */
  public MediaFeedEntryModel_ aspectRatio(float aspectRatio) {
    onMutation();
    this.aspectRatio_Float = aspectRatio;
    return this;
  }

  public float aspectRatio() {
    return this.aspectRatio_Float;
  }

  /**
   * The media in our entry; required
   */
  public MediaFeedEntryModel_ media(List<? extends Media> media) {
    // Rejects null before anything else, so bit 4 is set only for a real list. An empty list is
    // accepted and satisfies addTo.
    if (media == null) {
      throw new IllegalArgumentException("media cannot be null");
    }
    assignedAttributes_.set(4);
    onMutation();
    this.media_List = media;
    return this;
  }

  /**
   * The media in our entry
   */
  public List<? extends Media> media() {
    return this.media_List;
  }

  /**
   * The feedEntry of the entry; required
   */
  public MediaFeedEntryModel_ feedEntry(FeedViewModel.FeedEntryModel feedEntry) {
    // Follows the same pattern as media, using bit 5. The null check comes first, so a rejected
    // call leaves the model unchanged.
    if (feedEntry == null) {
      throw new IllegalArgumentException("feedEntry cannot be null");
    }
    assignedAttributes_.set(5);
    onMutation();
    this.feedEntry_FeedEntryModel = feedEntry;
    return this;
  }

  /**
   * The feedEntry of the entry
   */
  public FeedViewModel.FeedEntryModel feedEntry() {
    return this.feedEntry_FeedEntryModel;
  }

  /**
   * The description of our entry
   */
  public MediaFeedEntryModel_ description(Spannable description) {
    // Null is allowed and is the default.
    onMutation();
    this.description_Spannable = description;
    return this;
  }

  /**
   * The description of our entry
   */
  public Spannable description() {
    return this.description_Spannable;
  }

  /**
   * Whether or not this is video
   */
  public MediaFeedEntryModel_ isVideo(boolean video) {
    onMutation();
    this.isVideo_Boolean = video;
    return this;
  }

  /**
   * Whether or not this is video
   */
  public boolean isVideo() {
    return this.isVideo_Boolean;
  }

  public MediaFeedEntryModel_ modelPrebinder(MediaFeedEntry.ModelPrebinder modelPrebinder) {
    onMutation();
    this.modelPrebinder_ModelPrebinder = modelPrebinder;
    return this;
  }

  public MediaFeedEntry.ModelPrebinder modelPrebinder() {
    return this.modelPrebinder_ModelPrebinder;
  }

  public MediaFeedEntryModel_ clickThumbnail(
      OnModelClickListener<MediaFeedEntryModel_, MediaFeedEntry> clickThumbnail) {
    onMutation();
    // A null argument clears the callback. Otherwise the model-aware listener is wrapped in a
    // WrappedEpoxyModelClickListener so it can be stored as a plain View.OnClickListener.
    if (clickThumbnail == null) {
      this.clickThumbnail_OnClickListener = null;
    } else {
      this.clickThumbnail_OnClickListener = new WrappedEpoxyModelClickListener<>(clickThumbnail);
    }

    return this;
  }

  @Override
  public MediaFeedEntryModel_ clickThumbnail(View.OnClickListener clickThumbnail) {
    onMutation();
    // This overload stores the plain listener unwrapped and replaces whatever either overload set
    // before.
    this.clickThumbnail_OnClickListener = clickThumbnail;
    return this;
  }

  public View.OnClickListener clickThumbnail() {
    return this.clickThumbnail_OnClickListener;
  }

  /**
   * Only the plain OnCommentListener form exists, and it is stored without wrapping.
   */
  public MediaFeedEntryModel_ commentListener(OnCommentListener commentListener) {
    onMutation();
    this.commentListener_OnCommentListener = commentListener;
    return this;
  }

  public OnCommentListener commentListener() {
    return this.commentListener_OnCommentListener;
  }

  public MediaFeedEntryModel_ longClickThumbnail(
      OnModelLongClickListener<MediaFeedEntryModel_, MediaFeedEntry> longClickThumbnail) {
    onMutation();
    if (longClickThumbnail == null) {
      this.longClickThumbnail_OnLongClickListener = null;
    } else {
      // The same wrapper class is stored here as a View.OnLongClickListener.
      this.longClickThumbnail_OnLongClickListener = new WrappedEpoxyModelClickListener<>(longClickThumbnail);
    }

    return this;
  }

  @Override
  public MediaFeedEntryModel_ longClickThumbnail(View.OnLongClickListener longClickThumbnail) {
    onMutation();
    this.longClickThumbnail_OnLongClickListener = longClickThumbnail;
    return this;
  }

  public View.OnLongClickListener longClickThumbnail() {
    return this.longClickThumbnail_OnLongClickListener;
  }

  public MediaFeedEntryModel_ clickEditComment(
      OnModelClickListener<MediaFeedEntryModel_, MediaFeedEntry> clickEditComment) {
    onMutation();
    if (clickEditComment == null) {
      this.clickEditComment_OnClickListener = null;
    } else {
      // Same rule as clickThumbnail: null clears the callback, anything else is wrapped.
      this.clickEditComment_OnClickListener = new WrappedEpoxyModelClickListener<>(clickEditComment);
    }

    return this;
  }

  @Override
  public MediaFeedEntryModel_ clickEditComment(View.OnClickListener clickEditComment) {
    onMutation();
    this.clickEditComment_OnClickListener = clickEditComment;
    return this;
  }

  public View.OnClickListener clickEditComment() {
    return this.clickEditComment_OnClickListener;
  }

  public MediaFeedEntryModel_ onCommentActionListener(
      OnModelClickListener<MediaFeedEntryModel_, MediaFeedEntry> onCommentActionListener) {
    onMutation();
    if (onCommentActionListener == null) {
      this.onCommentActionListener_OnClickListener = null;
    } else {
      // Same rule as clickThumbnail: null clears the callback, anything else is wrapped.
      this.onCommentActionListener_OnClickListener = new WrappedEpoxyModelClickListener<>(onCommentActionListener);
    }

    return this;
  }

  @Override
  public MediaFeedEntryModel_ onCommentActionListener(View.OnClickListener onCommentActionListener) {
    onMutation();
    this.onCommentActionListener_OnClickListener = onCommentActionListener;
    return this;
  }

  public View.OnClickListener onCommentActionListener() {
    return this.onCommentActionListener_OnClickListener;
  }

  @Override
  public MediaFeedEntryModel_ id(long id) {
    // Each id overload hands its key to the base class and returns this as MediaFeedEntryModel_,
    // so chained calls keep access to the setters above.
    super.id(id);
    return this;
  }

  @Override
  public MediaFeedEntryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MediaFeedEntryModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MediaFeedEntryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MediaFeedEntryModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MediaFeedEntryModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MediaFeedEntryModel_ layout(int layoutRes) {
    // Views come from buildView, not from a layout resource, so setting a layout fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MediaFeedEntryModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MediaFeedEntryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MediaFeedEntryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MediaFeedEntryModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout resource backs this model, so asking for a default layout throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MediaFeedEntryModel_ reset() {
    // Clears the listeners, the required-attribute bits and every field back to the defaults
    // declared above, then lets the base class reset its own state. After this, media and
    // feedEntry must be set again before addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_.clear();
    authorAvatarUri_Object = null;
    loggedInAvatarUri_Object = null;
    adapterPosition_Int = 0;
    aspectRatio_Float = 0F;
    media_List = null;
    feedEntry_FeedEntryModel = null;
    description_Spannable = (Spannable)null;
    isVideo_Boolean = false;
    modelPrebinder_ModelPrebinder = (MediaFeedEntry.ModelPrebinder) null;
    clickThumbnail_OnClickListener = (View.OnClickListener) null;
    commentListener_OnCommentListener = (OnCommentListener) null;
    longClickThumbnail_OnLongClickListener = (View.OnLongClickListener) null;
    clickEditComment_OnClickListener = (View.OnClickListener) null;
    onCommentActionListener_OnClickListener = (View.OnClickListener) null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MediaFeedEntryModel_)) {
      return false;
    }
    // The base class comparison runs first, then every field, with the same tests the diffed bind
    // uses.
    if (!super.equals(o)) {
      return false;
    }
    MediaFeedEntryModel_ that = (MediaFeedEntryModel_) o;
    // Listeners match when both are null or both are set.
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
    if ((authorAvatarUri_Object != null ? !authorAvatarUri_Object.equals(that.authorAvatarUri_Object) : that.authorAvatarUri_Object != null)) {
      return false;
    }
    if ((loggedInAvatarUri_Object != null ? !loggedInAvatarUri_Object.equals(that.loggedInAvatarUri_Object) : that.loggedInAvatarUri_Object != null)) {
      return false;
    }
    if (adapterPosition_Int != that.adapterPosition_Int) {
      return false;
    }
    if (Float.compare(that.aspectRatio_Float, aspectRatio_Float) != 0) {
      return false;
    }
    if ((media_List != null ? !media_List.equals(that.media_List) : that.media_List != null)) {
      return false;
    }
    if ((feedEntry_FeedEntryModel != null ? !feedEntry_FeedEntryModel.equals(that.feedEntry_FeedEntryModel) : that.feedEntry_FeedEntryModel != null)) {
      return false;
    }
    if ((description_Spannable != null ? !description_Spannable.equals(that.description_Spannable) : that.description_Spannable != null)) {
      return false;
    }
    if (isVideo_Boolean != that.isVideo_Boolean) {
      return false;
    }
    if ((modelPrebinder_ModelPrebinder == null) != (that.modelPrebinder_ModelPrebinder == null)) {
      return false;
    }
    if ((clickThumbnail_OnClickListener == null) != (that.clickThumbnail_OnClickListener == null)) {
      return false;
    }
    if ((commentListener_OnCommentListener == null) != (that.commentListener_OnCommentListener == null)) {
      return false;
    }
    if ((longClickThumbnail_OnLongClickListener == null) != (that.longClickThumbnail_OnLongClickListener == null)) {
      return false;
    }
    if ((clickEditComment_OnClickListener == null) != (that.clickEditComment_OnClickListener == null)) {
      return false;
    }
    if ((onCommentActionListener_OnClickListener == null) != (that.onCommentActionListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in each field with the factor 31, in the same order as equals. Callbacks add only 1 or
    // 0, so models that differ only in which non-null listener they hold get the same hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (authorAvatarUri_Object != null ? authorAvatarUri_Object.hashCode() : 0);
    result = 31 * result + (loggedInAvatarUri_Object != null ? loggedInAvatarUri_Object.hashCode() : 0);
    result = 31 * result + adapterPosition_Int;
    // +0.0f and -0.0f both add 0, since == treats them as equal. Any other value adds its bit
    // pattern: for example, 1.5f adds 1069547520 (0x3FC00000) before the next multiplication by
    // 31.
    result = 31 * result + (aspectRatio_Float != +0.0f ? Float.floatToIntBits(aspectRatio_Float) : 0);
    result = 31 * result + (media_List != null ? media_List.hashCode() : 0);
    result = 31 * result + (feedEntry_FeedEntryModel != null ? feedEntry_FeedEntryModel.hashCode() : 0);
    result = 31 * result + (description_Spannable != null ? description_Spannable.hashCode() : 0);
    result = 31 * result + (isVideo_Boolean ? 1 : 0);
    result = 31 * result + (modelPrebinder_ModelPrebinder != null ? 1 : 0);
    result = 31 * result + (clickThumbnail_OnClickListener != null ? 1 : 0);
    result = 31 * result + (commentListener_OnCommentListener != null ? 1 : 0);
    result = 31 * result + (longClickThumbnail_OnLongClickListener != null ? 1 : 0);
    result = 31 * result + (clickEditComment_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onCommentActionListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data and callback fields but leaves out the four event listeners, then appends the
    // base class text.
    return "MediaFeedEntryModel_{"
        + "authorAvatarUri_Object=" + authorAvatarUri_Object
        + ", loggedInAvatarUri_Object=" + loggedInAvatarUri_Object
        + ", adapterPosition_Int=" + adapterPosition_Int
        + ", aspectRatio_Float=" + aspectRatio_Float
        + ", media_List=" + media_List
        + ", feedEntry_FeedEntryModel=" + feedEntry_FeedEntryModel
        + ", description_Spannable=" + description_Spannable
        + ", isVideo_Boolean=" + isVideo_Boolean
        + ", modelPrebinder_ModelPrebinder=" + modelPrebinder_ModelPrebinder
        + ", clickThumbnail_OnClickListener=" + clickThumbnail_OnClickListener
        + ", commentListener_OnCommentListener=" + commentListener_OnCommentListener
        + ", longClickThumbnail_OnLongClickListener=" + longClickThumbnail_OnLongClickListener
        + ", clickEditComment_OnClickListener=" + clickEditComment_OnClickListener
        + ", onCommentActionListener_OnClickListener=" + onCommentActionListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 rather than a value taken from a layout, since getDefaultLayout throws.
    return 0;
  }
}
