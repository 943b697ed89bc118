/*
 * Describes one comment entry of a feed list for the Epoxy RecyclerView library, holding fourteen
 * display values and callbacks that are later copied onto a CommentFeedEntry view. Setters store a
 * value and call onMutation, and return the model for chaining; media and feedEntry also reject
 * null and mark themselves as supplied. addTo refuses to register a model that lacks feedEntry or
 * media, and buildView creates the view in code with no layout resource. bind copies every value
 * onto the view, or only the changed ones when a previous model of this type is given. unbind
 * strips the view's callbacks, and equals and hashCode cover every value, with callbacks compared
 * by whether they are set.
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

/**
 * Each value lives in a private field and reaches the view only through bind, so setting a value
 * after binding has no effect until the next bind.
 */
public class CommentFeedEntryModel_ extends EpoxyModel<CommentFeedEntry>
    implements GeneratedModel<CommentFeedEntry>, CommentFeedEntryModelBuilder {
  /**
   * Tracks which required values have been set: bit 4 is set by media and bit 5 by feedEntry, and
   * no other bit is used anywhere in this class. The constructor size is only an initial capacity,
   * because a BitSet grows as needed.
   */
  private final BitSet assignedAttributes = new BitSet(14);

  /**
   * The two avatar URIs are typed Object, so they are compared with equals and hashed with
   * hashCode of whatever object the caller passes.
   */
  private Object authorAvatarUri_Object = null;

  private Object loggedInAvatarUri_Object = null;

  private int adapterPosition_Int = 0;

  private float aspectRatio_Float = 0.0f;

  /**
   * Required; it stays null only on a model that has not been through media yet, and addTo rejects
   * such a model.
   */
  private List<? extends Media> media_List = null;

  /**
   * Required like media; it is checked before media in addTo, so a model missing both reports
   * feedEntry.
   */
  private FeedViewModel.FeedEntryModel feedEntry_FeedEntryModel = null;

  private Spannable description_Spannable = (Spannable) null;

  private boolean isVideo_Boolean = false;

  private CommentFeedEntry.ModelPrebinder modelPrebinder_ModelPrebinder = (CommentFeedEntry.ModelPrebinder) null;

  private View.OnClickListener clickThumbnail_OnClickListener = (View.OnClickListener) null;

  private OnCommentListener commentListener_OnCommentListener = (OnCommentListener) null;

  private View.OnLongClickListener longClickThumbnail_OnLongClickListener = (View.OnLongClickListener) null;

  private View.OnClickListener clickEditComment_OnClickListener = (View.OnClickListener) null;

  private View.OnClickListener onCommentActionListener_OnClickListener = (View.OnClickListener) null;

  /**
   * The four lifecycle listeners are invoked by this model itself and never copied to the view.
   * equals and hashCode only look at whether each one is null.
   */
  private OnModelBoundListener<CommentFeedEntryModel_, CommentFeedEntry> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CommentFeedEntryModel_, CommentFeedEntry> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CommentFeedEntryModel_, CommentFeedEntry> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CommentFeedEntryModel_, CommentFeedEntry> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Registration runs first, then the required values are checked, so a missing value surfaces as
   * an IllegalStateException while the controller is building its models. For example, a model
   * given feedEntry but not media fails with "A value is required for media".
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A value counts as supplied only through its setter, because a field that merely holds a
    // value does not set the bit. reset clears the bits again.
    if (!assignedAttributes.get(5)) {
      throw new IllegalStateException("A value is required for feedEntry");
    }
    if (!assignedAttributes.get(4)) {
      throw new IllegalStateException("A value is required for media");
    }
  }

  /**
   * The view is built in code, taking the full parent width and wrapping its content height. This
   * is why layout and getDefaultLayout throw.
   */
  @Override
  public CommentFeedEntry buildView(ViewGroup parent) {
    CommentFeedEntry v = new CommentFeedEntry(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Epoxy compares the model's current state with the state it recorded when the model was added,
   * and throws with this message if a setter ran in between.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CommentFeedEntry object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind: all fourteen values are pushed onto the view. Plain data goes into the view's
   * fields directly, while callbacks and the prebinder go through the view's own setter methods.
   */
  @Override
  public void bind(CommentFeedEntry object) {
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

  /**
   * Partial bind used when Epoxy rebinds a view that showed another model. A previous model of a
   * different class gives no basis for comparison, so everything is copied.
   */
  @Override
  public void bind(CommentFeedEntry object, EpoxyModel previousModel) {
    if (!(previousModel instanceof CommentFeedEntryModel_)) {
      bind(object);
      return;
    }
    CommentFeedEntryModel_ that = (CommentFeedEntryModel_) previousModel;
    super.bind(object);
    // Data values are compared with equals and null checks. For example, if the previous
    // description equals the new one, object.description is left as it was.
    if ((loggedInAvatarUri_Object != null ? !loggedInAvatarUri_Object.equals(that.loggedInAvatarUri_Object) : that.loggedInAvatarUri_Object != null)) {
      object.loggedInAvatarUri = loggedInAvatarUri_Object;
    }
    if ((feedEntry_FeedEntryModel != null ? !feedEntry_FeedEntryModel.equals(that.feedEntry_FeedEntryModel) : that.feedEntry_FeedEntryModel != null)) {
      object.feedEntry = feedEntry_FeedEntryModel;
    }
    // Callbacks are compared only by whether each is set, matching equals. A change from one
    // non-null listener to another non-null listener therefore does not call clickEditComment
    // here, and the same holds for the other callbacks below.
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
    // Float.compare treats 0.0f and -0.0f as different and NaN as equal to NaN. So a change from
    // 0.0f to -0.0f is copied, while NaN after NaN is not.
    if (Float.compare(that.aspectRatio_Float, aspectRatio_Float) != 0) {
      object.aspectRatio = aspectRatio_Float;
    }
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

  /**
   * Runs after a bind: the bound listener first, then the mutation check, so a listener that
   * changes the model during this call is caught too. postBindSetup comes last, when every value
   * is already on the view.
   */
  @Override
  public void handlePostBind(final CommentFeedEntry object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.postBindSetup();
  }

  /**
   * Registering a listener is itself a mutation and follows the same rule as the value setters.
   * Passing null removes the listener.
   */
  @Override
  public CommentFeedEntryModel_ onBind(
      OnModelBoundListener<CommentFeedEntryModel_, CommentFeedEntry> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Only the six callback setters of the view are cleared, so the view holds no listener from this
   * model once it is unbound. Data fields such as media or description keep their values until a
   * later bind overwrites them.
   */
  @Override
  public void unbind(CommentFeedEntry object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.modelPrebinder((CommentFeedEntry.ModelPrebinder) null);
    object.clickThumbnail((View.OnClickListener) null);
    object.commentListener((OnCommentListener) null);
    object.longClickThumbnail((View.OnLongClickListener) null);
    object.clickEditComment((View.OnClickListener) null);
    object.onCommentActionListener((View.OnClickListener) null);
  }

  @Override
  public CommentFeedEntryModel_ onUnbind(
      OnModelUnboundListener<CommentFeedEntryModel_, CommentFeedEntry> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The registered listener is told about the state change before the base class handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, CommentFeedEntry object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CommentFeedEntryModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CommentFeedEntryModel_, CommentFeedEntry> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards the visible fraction and pixel size to the registered listener, if any, and then to
   * the base class, in that order.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CommentFeedEntry object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CommentFeedEntryModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CommentFeedEntryModel_, CommentFeedEntry> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Optional values have no assigned bit and may be null; a null value is bound as null.
   */
  @Override
  public CommentFeedEntryModel_ authorAvatarUri(Object authorAvatarUri) {
    onMutation();
    this.authorAvatarUri_Object = authorAvatarUri;
    return this;
  }

  public Object authorAvatarUri() {
    return authorAvatarUri_Object;
  }

  @Override
  public CommentFeedEntryModel_ loggedInAvatarUri(Object loggedInAvatarUri) {
    onMutation();
    this.loggedInAvatarUri_Object = loggedInAvatarUri;
    return this;
  }

  public Object loggedInAvatarUri() {
    return loggedInAvatarUri_Object;
  }

  @Override
  public CommentFeedEntryModel_ adapterPosition(int adapterPosition) {
    onMutation();
    this.adapterPosition_Int = adapterPosition;
    return this;
  }

  public int adapterPosition() {
    return adapterPosition_Int;
  }

  @Override
  public CommentFeedEntryModel_ aspectRatio(float aspectRatio) {
    onMutation();
    this.aspectRatio_Float = aspectRatio;
    return this;
  }

  public float aspectRatio() {
    return aspectRatio_Float;
  }

  /**
   * Null is rejected before any state changes, so a failed call leaves both the bit and the old
   * list untouched.
   */
  @Override
  public CommentFeedEntryModel_ media(List<? extends Media> media) {
    if (media == null) {
      throw new IllegalArgumentException("media cannot be null");
    }
    // The bit is set even if the same list is passed again, and it stays set until reset.
    assignedAttributes.set(4);
    onMutation();
    this.media_List = media;
    return this;
  }

  public List<? extends Media> media() {
    return media_List;
  }

  /**
   * Same contract as media: null throws IllegalArgumentException, and a valid value marks the
   * value as supplied for addTo.
   */
  @Override
  public CommentFeedEntryModel_ feedEntry(FeedViewModel.FeedEntryModel feedEntry) {
    if (feedEntry == null) {
      throw new IllegalArgumentException("feedEntry cannot be null");
    }
    assignedAttributes.set(5);
    onMutation();
    this.feedEntry_FeedEntryModel = feedEntry;
    return this;
  }

  public FeedViewModel.FeedEntryModel feedEntry() {
    return feedEntry_FeedEntryModel;
  }

  @Override
  public CommentFeedEntryModel_ description(Spannable description) {
    onMutation();
    this.description_Spannable = description;
    return this;
  }

  public Spannable description() {
    return description_Spannable;
  }

  @Override
  public CommentFeedEntryModel_ isVideo(boolean isVideo) {
    onMutation();
    this.isVideo_Boolean = isVideo;
    return this;
  }

  public boolean isVideo() {
    return isVideo_Boolean;
  }

  @Override
  public CommentFeedEntryModel_ modelPrebinder(CommentFeedEntry.ModelPrebinder modelPrebinder) {
    onMutation();
    this.modelPrebinder_ModelPrebinder = modelPrebinder;
    return this;
  }

  public CommentFeedEntry.ModelPrebinder modelPrebinder() {
    return modelPrebinder_ModelPrebinder;
  }

  /**
   * Wraps an Epoxy model-aware listener so that clicks report this model and the view. Null clears
   * the callback. This overload and the View.OnClickListener one write the same field, so
   * whichever runs last wins.
   */
  @Override
  public CommentFeedEntryModel_ clickThumbnail(
      OnModelClickListener<CommentFeedEntryModel_, CommentFeedEntry> listener) {
    onMutation();
    if (listener == null) {
      this.clickThumbnail_OnClickListener = null;
    } else {
      this.clickThumbnail_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Stores the listener as given, with no wrapping, so it receives only the clicked View.
   */
  @Override
  public CommentFeedEntryModel_ clickThumbnail(View.OnClickListener clickThumbnail) {
    onMutation();
    this.clickThumbnail_OnClickListener = clickThumbnail;
    return this;
  }

  public View.OnClickListener clickThumbnail() {
    return clickThumbnail_OnClickListener;
  }

  @Override
  public CommentFeedEntryModel_ commentListener(OnCommentListener commentListener) {
    onMutation();
    this.commentListener_OnCommentListener = commentListener;
    return this;
  }

  public OnCommentListener commentListener() {
    return commentListener_OnCommentListener;
  }

  @Override
  public CommentFeedEntryModel_ longClickThumbnail(
      OnModelLongClickListener<CommentFeedEntryModel_, CommentFeedEntry> listener) {
    onMutation();
    if (listener == null) {
      this.longClickThumbnail_OnLongClickListener = null;
    } else {
      this.longClickThumbnail_OnLongClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public CommentFeedEntryModel_ longClickThumbnail(
      View.OnLongClickListener longClickThumbnail) {
    onMutation();
    this.longClickThumbnail_OnLongClickListener = longClickThumbnail;
    return this;
  }

  public View.OnLongClickListener longClickThumbnail() {
    return longClickThumbnail_OnLongClickListener;
  }

  @Override
  public CommentFeedEntryModel_ clickEditComment(
      OnModelClickListener<CommentFeedEntryModel_, CommentFeedEntry> listener) {
    onMutation();
    if (listener == null) {
      this.clickEditComment_OnClickListener = null;
    } else {
      this.clickEditComment_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public CommentFeedEntryModel_ clickEditComment(View.OnClickListener clickEditComment) {
    onMutation();
    this.clickEditComment_OnClickListener = clickEditComment;
    return this;
  }

  public View.OnClickListener clickEditComment() {
    return clickEditComment_OnClickListener;
  }

  @Override
  public CommentFeedEntryModel_ onCommentActionListener(
      OnModelClickListener<CommentFeedEntryModel_, CommentFeedEntry> listener) {
    onMutation();
    if (listener == null) {
      this.onCommentActionListener_OnClickListener = null;
    } else {
      this.onCommentActionListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public CommentFeedEntryModel_ onCommentActionListener(
      View.OnClickListener onCommentActionListener) {
    onMutation();
    this.onCommentActionListener_OnClickListener = onCommentActionListener;
    return this;
  }

  public View.OnClickListener onCommentActionListener() {
    return onCommentActionListener_OnClickListener;
  }

  /**
   * The id overloads pass straight to EpoxyModel and return this model's own type, so chained
   * calls keep access to the setters above.
   */
  @Override
  public CommentFeedEntryModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CommentFeedEntryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CommentFeedEntryModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CommentFeedEntryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommentFeedEntryModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CommentFeedEntryModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * There is no layout resource to switch to because buildView creates the view, so any call here
   * throws instead of being ignored.
   */
  @Override
  public CommentFeedEntryModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CommentFeedEntryModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CommentFeedEntryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CommentFeedEntryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CommentFeedEntryModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Never consulted for inflation here, since buildView supplies the view. It throws rather than
   * return a resource id that does not exist.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Puts every value, bit and lifecycle listener back to its field default and then resets the
   * base model. A reset model must be given feedEntry and media again before addTo will accept it.
   */
  @Override
  public CommentFeedEntryModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits is what makes the required-value check in addTo apply again after a reset.
    assignedAttributes.clear();
    authorAvatarUri_Object = null;
    loggedInAvatarUri_Object = null;
    adapterPosition_Int = 0;
    aspectRatio_Float = 0.0f;
    media_List = null;
    feedEntry_FeedEntryModel = null;
    description_Spannable = (Spannable) null;
    isVideo_Boolean = false;
    modelPrebinder_ModelPrebinder = (CommentFeedEntry.ModelPrebinder) null;
    clickThumbnail_OnClickListener = (View.OnClickListener) null;
    commentListener_OnCommentListener = (OnCommentListener) null;
    longClickThumbnail_OnLongClickListener = (View.OnLongClickListener) null;
    clickEditComment_OnClickListener = (View.OnClickListener) null;
    onCommentActionListener_OnClickListener = (View.OnClickListener) null;
    super.reset();
    return this;
  }

  /**
   * Two models are equal when the base state matches, every data value is equal, and each callback
   * or listener is set on both or on neither. Two models with different non-null click listeners
   * but identical data compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CommentFeedEntryModel_)) return false;
    if (!super.equals(o)) return false;
    CommentFeedEntryModel_ that = (CommentFeedEntryModel_) o;
    // Listener identity is ignored on purpose of comparison; only presence counts, so a fresh
    // lambda created on every build does not make the model unequal.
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
    // Float.compare is used so that NaN equals NaN and 0.0f differs from -0.0f, the same rule bind
    // uses.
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

  /**
   * Folds each value into a base-31 running hash in the same order as equals. Callbacks contribute
   * 1 when set and 0 when not, so models that are equal also hash alike.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (authorAvatarUri_Object != null ? authorAvatarUri_Object.hashCode() : 0);
    result = 31 * result + (loggedInAvatarUri_Object != null ? loggedInAvatarUri_Object.hashCode() : 0);
    result = 31 * result + adapterPosition_Int;
    // Both 0.0f and -0.0f hash as 0, since -0.0f == +0.0f holds in Java. Other values use their
    // bit pattern, for example 1.0f adds 1065353216 before the next multiply.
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

  /**
   * Lists the fourteen values followed by the base model's text. The four lifecycle listeners are
   * left out.
   */
  @Override
  public String toString() {
    return "CommentFeedEntryModel_{" +
        "authorAvatarUri_Object=" + authorAvatarUri_Object +
        ", loggedInAvatarUri_Object=" + loggedInAvatarUri_Object +
        ", adapterPosition_Int=" + adapterPosition_Int +
        ", aspectRatio_Float=" + aspectRatio_Float +
        ", media_List=" + media_List +
        ", feedEntry_FeedEntryModel=" + feedEntry_FeedEntryModel +
        ", description_Spannable=" + description_Spannable +
        ", isVideo_Boolean=" + isVideo_Boolean +
        ", modelPrebinder_ModelPrebinder=" + modelPrebinder_ModelPrebinder +
        ", clickThumbnail_OnClickListener=" + clickThumbnail_OnClickListener +
        ", commentListener_OnCommentListener=" + commentListener_OnCommentListener +
        ", longClickThumbnail_OnLongClickListener=" + longClickThumbnail_OnLongClickListener +
        ", clickEditComment_OnClickListener=" + clickEditComment_OnClickListener +
        ", onCommentActionListener_OnClickListener=" + onCommentActionListener_OnClickListener +
        "}" + super.toString();
  }

  /**
   * Returning 0 gives no layout-based view type, so Epoxy assigns a view type for this model class
   * itself.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
