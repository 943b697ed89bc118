/*
 * Describes one photo detail row for an Epoxy list: it holds the data and click callbacks for a
 * PhotoItemDetailsModelView and pushes them onto that view when the list binds it. Fluent setters
 * store values, call onMutation and, for six values that may not be null, mark a bit in
 * assignedAttributes; addTo then refuses the model if any of those six were never set. bind copies
 * every value onto the view, the two-argument bind copies only what differs from the previous
 * model, and unbind strips the callbacks again. equals and hashCode compare data values fully but
 * callbacks only by whether they are null, and the view is always built in code, never from a
 * layout resource.
 */
package co.ixletro.joyapp.fragments.epoxy.models.album;

import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import co.ixletro.model.Media;
import co.ixletro.viewmodels.CommentModel;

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

public class PhotoItemDetailsModelViewModel_ extends EpoxyModel<PhotoItemDetailsModelView>
    implements GeneratedModel<PhotoItemDetailsModelView>, PhotoItemDetailsModelViewModelBuilder {
  /**
   * Optional lifecycle callbacks set through onBind, onUnbind and the two onVisibility setters;
   * equals and hashCode look only at whether each is null, never at which listener it is.
   */
  private OnModelBoundListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> onModelBoundListener;
  private OnModelUnboundListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> onModelVisibilityChangedListener;

  /**
   * One bit per attribute, 21 in all, indexed by the attribute's place among the fields declared
   * below (thumbnailImageUri is 0, media is 8, ageText is 9); only the six null-rejecting setters
   * ever set a bit, and reset clears them all.
   */
  private final BitSet assignedAttributes = new BitSet(21);

  private String thumbnailImageUri;

  private boolean likedByMe = false;

  private Spannable viewsAndLikesInfoText;

  private Spannable viewAllCommentsInfoText;

  /**
   * Typed as Object and passed to the view unchanged, so any value with a meaningful equals works
   * for diffing; null is allowed and is the default.
   */
  private Object loggedInAvatarUri = null;

  /**
   * Defaults to 0 and is copied to the view like any other value, so it plays a part in equals and
   * in the diffing bind.
   */
  private int adapterPosition = 0;

  private List<CommentModel> commentsModels;

  /**
   * 0.0F is the unset value; a NaN here still compares equal to another NaN in the diffing bind
   * and in equals, because both use Float.compare.
   */
  private float aspectRatio = 0.0F;

  private Media media;

  private String ageText;

  private boolean isVideo = false;

  private boolean showAllComments = false;

  /**
   * Handed to the view through its modelPrebinder method on bind and set back to null on unbind.
   */
  private PhotoItemDetailsModelView.ModelPrebinder modelPrebinder = null;

  /**
   * Each listener field below may be null; both the diffing bind and equals treat any two non-null
   * listeners as the same.
   */
  private View.OnClickListener clickCommentBoxListener = null;

  private View.OnClickListener clickViewAllCommentsListener = null;

  private View.OnClickListener clickToggleLike = null;

  private View.OnClickListener clickViewAllLikesListener = null;

  private View.OnClickListener clickThumbnail = null;

  private PhotoItemDetailsModelView.OnCommentListener clickComment = null;

  private View.OnLongClickListener longClickThumbnail = null;

  private View.OnClickListener clickEditComment = null;

  @Override
  @SuppressWarnings("unchecked")
  public void addTo(EpoxyController controller) {
    // The base class adds the model first, so the required-value checks below run after the
    // controller already holds it; a missing value surfaces here as IllegalStateException naming
    // the field.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Bit 6 is commentsModels; each checked bit matches a setter that throws on null, so a set bit
    // also means the field is non-null.
    if (!assignedAttributes.get(6)) {
      throw new IllegalStateException("A value is required for commentsModels");
    }
    if (!assignedAttributes.get(8)) {
      throw new IllegalStateException("A value is required for media");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for thumbnailImageUri");
    }
    if (!assignedAttributes.get(3)) {
      throw new IllegalStateException("A value is required for viewAllCommentsInfoText");
    }
    if (!assignedAttributes.get(9)) {
      throw new IllegalStateException("A value is required for ageText");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for viewsAndLikesInfoText");
    }
  }

  @Override
  public PhotoItemDetailsModelView buildView(ViewGroup parent) {
    // Built from the parent's context with full parent width and content height; the margin-aware
    // params let the list apply item margins.
    PhotoItemDetailsModelView v = new PhotoItemDetailsModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PhotoItemDetailsModelView object, int position) {
    // Fails the bind when any setter ran between adding the model and binding it, because the base
    // class compares the model's state with what it recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PhotoItemDetailsModelView object) {
    // Full bind: data values go straight into the view's fields and callbacks through its setter
    // methods, so every one of the 21 attributes reaches the view; postBindSetup runs later, in
    // handlePostBind.
    super.bind(object);
    object.commentsModels = commentsModels;
    object.loggedInAvatarUri = loggedInAvatarUri;
    object.clickToggleLike(clickToggleLike);
    object.clickEditComment(clickEditComment);
    object.clickThumbnail(clickThumbnail);
    object.isVideo = isVideo;
    object.modelPrebinder(modelPrebinder);
    object.aspectRatio = aspectRatio;
    object.media = media;
    object.clickCommentBoxListener(clickCommentBoxListener);
    object.thumbnailImageUri = thumbnailImageUri;
    object.likedByMe = likedByMe;
    object.clickViewAllCommentsListener(clickViewAllCommentsListener);
    object.viewAllCommentsInfoText = viewAllCommentsInfoText;
    object.showAllComments = showAllComments;
    object.clickViewAllLikesListener(clickViewAllLikesListener);
    object.clickComment(clickComment);
    object.ageText = ageText;
    object.longClickThumbnail(longClickThumbnail);
    object.adapterPosition = adapterPosition;
    object.viewsAndLikesInfoText = viewsAndLikesInfoText;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(PhotoItemDetailsModelView object, EpoxyModel previousModel) {
    // A null previous model or one of another class fails instanceof, so the view falls back to
    // the full bind.
    if (!(previousModel instanceof PhotoItemDetailsModelViewModel_)) {
      bind(object);
      return;
    }
    PhotoItemDetailsModelViewModel_ that = (PhotoItemDetailsModelViewModel_) previousModel;
    super.bind(object);
    // Data values are compared null-safely: both null skips the write, while a null previous value
    // and a non-null new one writes; with equal lists nothing is written, because List.equals
    // compares elements.
    if ((commentsModels != null ? !commentsModels.equals(that.commentsModels) : that.commentsModels != null)) {
      object.commentsModels = commentsModels;
    }
    if ((loggedInAvatarUri != null ? !loggedInAvatarUri.equals(that.loggedInAvatarUri) : that.loggedInAvatarUri != null)) {
      object.loggedInAvatarUri = loggedInAvatarUri;
    }
    // Callbacks are compared only by null-ness, so moving from one non-null listener to a
    // different non-null one skips this write and the view keeps the listener it already has.
    if ((clickToggleLike == null) != (that.clickToggleLike == null)) {
      object.clickToggleLike(clickToggleLike);
    }
    if ((clickEditComment == null) != (that.clickEditComment == null)) {
      object.clickEditComment(clickEditComment);
    }
    if ((clickThumbnail == null) != (that.clickThumbnail == null)) {
      object.clickThumbnail(clickThumbnail);
    }
    if (isVideo != that.isVideo) {
      object.isVideo = isVideo;
    }
    if ((modelPrebinder == null) != (that.modelPrebinder == null)) {
      object.modelPrebinder(modelPrebinder);
    }
    // Float.compare treats 0.0F and -0.0F as different and NaN as equal to NaN, unlike the ==
    // operator.
    if (Float.compare(that.aspectRatio, aspectRatio) != 0) {
      object.aspectRatio = aspectRatio;
    }
    if ((media != null ? !media.equals(that.media) : that.media != null)) {
      object.media = media;
    }
    if ((clickCommentBoxListener == null) != (that.clickCommentBoxListener == null)) {
      object.clickCommentBoxListener(clickCommentBoxListener);
    }
    if ((thumbnailImageUri != null ? !thumbnailImageUri.equals(that.thumbnailImageUri) : that.thumbnailImageUri != null)) {
      object.thumbnailImageUri = thumbnailImageUri;
    }
    if (likedByMe != that.likedByMe) {
      object.likedByMe = likedByMe;
    }
    if ((clickViewAllCommentsListener == null) != (that.clickViewAllCommentsListener == null)) {
      object.clickViewAllCommentsListener(clickViewAllCommentsListener);
    }
    if ((viewAllCommentsInfoText != null ? !viewAllCommentsInfoText.equals(that.viewAllCommentsInfoText) : that.viewAllCommentsInfoText != null)) {
      object.viewAllCommentsInfoText = viewAllCommentsInfoText;
    }
    if (showAllComments != that.showAllComments) {
      object.showAllComments = showAllComments;
    }
    if ((clickViewAllLikesListener == null) != (that.clickViewAllLikesListener == null)) {
      object.clickViewAllLikesListener(clickViewAllLikesListener);
    }
    if ((clickComment == null) != (that.clickComment == null)) {
      object.clickComment(clickComment);
    }
    if ((ageText != null ? !ageText.equals(that.ageText) : that.ageText != null)) {
      object.ageText = ageText;
    }
    if ((longClickThumbnail == null) != (that.longClickThumbnail == null)) {
      object.longClickThumbnail(longClickThumbnail);
    }
    if (adapterPosition != that.adapterPosition) {
      object.adapterPosition = adapterPosition;
    }
    if ((viewsAndLikesInfoText != null ? !viewsAndLikesInfoText.equals(that.viewsAndLikesInfoText) : that.viewsAndLikesInfoText != null)) {
      object.viewsAndLikesInfoText = viewsAndLikesInfoText;
    }
  }

  @Override
  public void handlePostBind(PhotoItemDetailsModelView object, int position) {
    // The bound listener runs first, the state check then catches any setter it or bind called,
    // and postBindSetup comes last so the view sees every field already assigned.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.postBindSetup();
  }

  @Override
  public PhotoItemDetailsModelViewModel_ onBind(
      OnModelBoundListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> listener) {
    // onMutation lets the base class reject changes to a model that has already been added; every
    // setter calls it before storing its value.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(PhotoItemDetailsModelView object) {
    // Only the nine callback-style values are cleared, so a recycled view holds no callbacks from
    // its old row; its data fields stay in place until the next bind overwrites them.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    object.modelPrebinder(null);
    object.clickCommentBoxListener(null);
    object.clickViewAllCommentsListener(null);
    object.clickToggleLike(null);
    object.clickViewAllLikesListener(null);
    object.clickThumbnail(null);
    object.clickComment(null);
    object.longClickThumbnail(null);
    object.clickEditComment(null);
  }

  @Override
  public PhotoItemDetailsModelViewModel_ onUnbind(
      OnModelUnboundListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PhotoItemDetailsModelView object) {
    // The custom listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PhotoItemDetailsModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PhotoItemDetailsModelView object) {
    // Forwards the visible fractions and pixel sizes unchanged, then lets the base class react.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PhotoItemDetailsModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ thumbnailImageUri(String thumbnailImageUri) {
    // The null check runs before the bit is set, so a rejected call leaves both the bit and the
    // old value as they were.
    if (thumbnailImageUri == null) {
      throw new IllegalArgumentException("thumbnailImageUri cannot be null");
    }
    // Records that the required thumbnailImageUri was given, which satisfies the bit 0 check in
    // addTo.
    assignedAttributes.set(0);
    onMutation();
    this.thumbnailImageUri = thumbnailImageUri;
    return this;
  }

  public String thumbnailImageUri() {
    return thumbnailImageUri;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ likedByMe(boolean likedByMe) {
    // Optional flag with no bit in assignedAttributes; if it is never called, false is bound.
    onMutation();
    this.likedByMe = likedByMe;
    return this;
  }

  public boolean likedByMe() {
    return likedByMe;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ viewsAndLikesInfoText(Spannable viewsAndLikesInfoText) {
    if (viewsAndLikesInfoText == null) {
      throw new IllegalArgumentException("viewsAndLikesInfoText cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.viewsAndLikesInfoText = viewsAndLikesInfoText;
    return this;
  }

  public Spannable viewsAndLikesInfoText() {
    return viewsAndLikesInfoText;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ viewAllCommentsInfoText(Spannable viewAllCommentsInfoText) {
    if (viewAllCommentsInfoText == null) {
      throw new IllegalArgumentException("viewAllCommentsInfoText cannot be null");
    }
    assignedAttributes.set(3);
    onMutation();
    this.viewAllCommentsInfoText = viewAllCommentsInfoText;
    return this;
  }

  public Spannable viewAllCommentsInfoText() {
    return viewAllCommentsInfoText;
  }

  /**
   * Accepts null, which is also the default, so no bit is tracked for it.
   */
  @Override
  public PhotoItemDetailsModelViewModel_ loggedInAvatarUri(Object loggedInAvatarUri) {
    onMutation();
    this.loggedInAvatarUri = loggedInAvatarUri;
    return this;
  }

  public Object loggedInAvatarUri() {
    return loggedInAvatarUri;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ adapterPosition(int adapterPosition) {
    onMutation();
    this.adapterPosition = adapterPosition;
    return this;
  }

  public int adapterPosition() {
    return adapterPosition;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ commentsModels(List<CommentModel> commentsModels) {
    if (commentsModels == null) {
      throw new IllegalArgumentException("commentsModels cannot be null");
    }
    assignedAttributes.set(6);
    onMutation();
    this.commentsModels = commentsModels;
    return this;
  }

  public List<CommentModel> commentsModels() {
    return commentsModels;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ aspectRatio(float aspectRatio) {
    // No range check: any float, including 0.0F or NaN, is stored and bound as given.
    onMutation();
    this.aspectRatio = aspectRatio;
    return this;
  }

  public float aspectRatio() {
    return aspectRatio;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ media(Media media) {
    // Required value: the null check and bit 8 together make addTo fail unless a non-null Media
    // was set.
    if (media == null) {
      throw new IllegalArgumentException("media cannot be null");
    }
    assignedAttributes.set(8);
    onMutation();
    this.media = media;
    return this;
  }

  public Media media() {
    return media;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ ageText(String ageText) {
    // Required value tracked by bit 9; the empty string is allowed, only null is rejected.
    if (ageText == null) {
      throw new IllegalArgumentException("ageText cannot be null");
    }
    assignedAttributes.set(9);
    onMutation();
    this.ageText = ageText;
    return this;
  }

  public String ageText() {
    return ageText;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ isVideo(boolean isVideo) {
    onMutation();
    this.isVideo = isVideo;
    return this;
  }

  public boolean isVideo() {
    return isVideo;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ showAllComments(boolean showAllComments) {
    onMutation();
    this.showAllComments = showAllComments;
    return this;
  }

  public boolean showAllComments() {
    return showAllComments;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ modelPrebinder(
      PhotoItemDetailsModelView.ModelPrebinder modelPrebinder) {
    // Optional and not tracked in assignedAttributes; null clears it.
    onMutation();
    this.modelPrebinder = modelPrebinder;
    return this;
  }

  public PhotoItemDetailsModelView.ModelPrebinder modelPrebinder() {
    return modelPrebinder;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ clickCommentBoxListener(
      OnModelClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> listener) {
    onMutation();
    // A model-aware listener is wrapped into a View.OnClickListener so it can share this field
    // with the plain overload below; passing null clears the field.
    if (listener == null) {
      this.clickCommentBoxListener = null;
    } else {
      this.clickCommentBoxListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ clickCommentBoxListener(
      View.OnClickListener clickCommentBoxListener) {
    onMutation();
    // Shares its field with the wrapped overload above, so whichever of the two runs last decides
    // the listener.
    this.clickCommentBoxListener = clickCommentBoxListener;
    return this;
  }

  public View.OnClickListener clickCommentBoxListener() {
    return clickCommentBoxListener;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ clickViewAllCommentsListener(
      OnModelClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> listener) {
    onMutation();
    if (listener == null) {
      this.clickViewAllCommentsListener = null;
    } else {
      this.clickViewAllCommentsListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ clickViewAllCommentsListener(
      View.OnClickListener clickViewAllCommentsListener) {
    onMutation();
    this.clickViewAllCommentsListener = clickViewAllCommentsListener;
    return this;
  }

  public View.OnClickListener clickViewAllCommentsListener() {
    return clickViewAllCommentsListener;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ clickToggleLike(
      OnModelClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> listener) {
    onMutation();
    // Same wrap-or-clear rule as the other click setters; the wrapped form is what gets bound to
    // the view.
    if (listener == null) {
      this.clickToggleLike = null;
    } else {
      this.clickToggleLike = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ clickToggleLike(View.OnClickListener clickToggleLike) {
    onMutation();
    this.clickToggleLike = clickToggleLike;
    return this;
  }

  public View.OnClickListener clickToggleLike() {
    return clickToggleLike;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ clickViewAllLikesListener(
      OnModelClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> listener) {
    onMutation();
    if (listener == null) {
      this.clickViewAllLikesListener = null;
    } else {
      this.clickViewAllLikesListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ clickViewAllLikesListener(
      View.OnClickListener clickViewAllLikesListener) {
    onMutation();
    this.clickViewAllLikesListener = clickViewAllLikesListener;
    return this;
  }

  public View.OnClickListener clickViewAllLikesListener() {
    return clickViewAllLikesListener;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ clickThumbnail(
      OnModelClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> listener) {
    onMutation();
    // Uses the same wrapping as the other click setters; the thumbnail also has a separate
    // long-click field.
    if (listener == null) {
      this.clickThumbnail = null;
    } else {
      this.clickThumbnail = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ clickThumbnail(View.OnClickListener clickThumbnail) {
    onMutation();
    this.clickThumbnail = clickThumbnail;
    return this;
  }

  public View.OnClickListener clickThumbnail() {
    return clickThumbnail;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ clickComment(
      PhotoItemDetailsModelView.OnCommentListener clickComment) {
    // Only a plain OnCommentListener is accepted here; there is no model-aware overload for this
    // callback.
    onMutation();
    this.clickComment = clickComment;
    return this;
  }

  public PhotoItemDetailsModelView.OnCommentListener clickComment() {
    return clickComment;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ longClickThumbnail(
      OnModelLongClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> listener) {
    onMutation();
    if (listener == null) {
      this.longClickThumbnail = null;
    } else {
      // The same wrapper type also adapts long-click listeners, so this field holds a
      // View.OnLongClickListener.
      this.longClickThumbnail = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ longClickThumbnail(
      View.OnLongClickListener longClickThumbnail) {
    onMutation();
    this.longClickThumbnail = longClickThumbnail;
    return this;
  }

  public View.OnLongClickListener longClickThumbnail() {
    return longClickThumbnail;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ clickEditComment(
      OnModelClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> listener) {
    onMutation();
    if (listener == null) {
      this.clickEditComment = null;
    } else {
      this.clickEditComment = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ clickEditComment(View.OnClickListener clickEditComment) {
    onMutation();
    this.clickEditComment = clickEditComment;
    return this;
  }

  public View.OnClickListener clickEditComment() {
    return clickEditComment;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ id(long id) {
    // Each id overload delegates to the base class and only narrows the return type so chained
    // setters keep this class.
    super.id(id);
    return this;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ layout(int layoutRes) {
    // Layout resources cannot be used because buildView creates the view in code, so this setter
    // always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PhotoItemDetailsModelViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Delegates unchanged; the override only returns this class for chaining.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ show() {
    // The show and hide overloads pass to the base class and return this model for chaining.
    super.show();
    return this;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PhotoItemDetailsModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists for a view built in code; getViewType returns its own value instead
    // of asking for one.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PhotoItemDetailsModelViewModel_ reset() {
    // Returns every attribute and listener to its declared default and clears assignedAttributes,
    // so the six required values must be set again before the next addTo.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    thumbnailImageUri = null;
    likedByMe = false;
    viewsAndLikesInfoText = null;
    viewAllCommentsInfoText = null;
    loggedInAvatarUri = null;
    adapterPosition = 0;
    commentsModels = null;
    aspectRatio = 0.0F;
    media = null;
    ageText = null;
    isVideo = false;
    showAllComments = false;
    modelPrebinder = null;
    clickCommentBoxListener = null;
    clickViewAllCommentsListener = null;
    clickToggleLike = null;
    clickViewAllLikesListener = null;
    clickThumbnail = null;
    clickComment = null;
    longClickThumbnail = null;
    clickEditComment = null;
    // The base class reset runs last, after this class's own fields are already cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Same instance short-circuits; otherwise the class check and the base-class comparison come
    // before any field is read.
    if (o == this) {
      return true;
    }
    if (!(o instanceof PhotoItemDetailsModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PhotoItemDetailsModelViewModel_ that = (PhotoItemDetailsModelViewModel_) o;
    // Listener fields count as equal whenever both are null or both are non-null, matching how the
    // diffing bind treats them.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Data fields use null-safe equals, the same rule the diffing bind uses to decide what to copy
    // to the view.
    if ((thumbnailImageUri != null ? !thumbnailImageUri.equals(that.thumbnailImageUri) : that.thumbnailImageUri != null)) {
      return false;
    }
    if (likedByMe != that.likedByMe) {
      return false;
    }
    if ((viewsAndLikesInfoText != null ? !viewsAndLikesInfoText.equals(that.viewsAndLikesInfoText) : that.viewsAndLikesInfoText != null)) {
      return false;
    }
    if ((viewAllCommentsInfoText != null ? !viewAllCommentsInfoText.equals(that.viewAllCommentsInfoText) : that.viewAllCommentsInfoText != null)) {
      return false;
    }
    if ((loggedInAvatarUri != null ? !loggedInAvatarUri.equals(that.loggedInAvatarUri) : that.loggedInAvatarUri != null)) {
      return false;
    }
    if (adapterPosition != that.adapterPosition) {
      return false;
    }
    if ((commentsModels != null ? !commentsModels.equals(that.commentsModels) : that.commentsModels != null)) {
      return false;
    }
    // Float.compare, as in the diffing bind, so 0.0F and -0.0F make two models unequal.
    if (Float.compare(that.aspectRatio, aspectRatio) != 0) {
      return false;
    }
    if ((media != null ? !media.equals(that.media) : that.media != null)) {
      return false;
    }
    if ((ageText != null ? !ageText.equals(that.ageText) : that.ageText != null)) {
      return false;
    }
    if (isVideo != that.isVideo) {
      return false;
    }
    if (showAllComments != that.showAllComments) {
      return false;
    }
    if ((modelPrebinder == null) != (that.modelPrebinder == null)) {
      return false;
    }
    if ((clickCommentBoxListener == null) != (that.clickCommentBoxListener == null)) {
      return false;
    }
    if ((clickViewAllCommentsListener == null) != (that.clickViewAllCommentsListener == null)) {
      return false;
    }
    if ((clickToggleLike == null) != (that.clickToggleLike == null)) {
      return false;
    }
    if ((clickViewAllLikesListener == null) != (that.clickViewAllLikesListener == null)) {
      return false;
    }
    if ((clickThumbnail == null) != (that.clickThumbnail == null)) {
      return false;
    }
    if ((clickComment == null) != (that.clickComment == null)) {
      return false;
    }
    if ((longClickThumbnail == null) != (that.longClickThumbnail == null)) {
      return false;
    }
    if ((clickEditComment == null) != (that.clickEditComment == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field in with the usual 31 * result step, in the same order as equals; listeners
    // add only 1 or 0 for non-null or null, so hashing stays consistent with equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (thumbnailImageUri != null ? thumbnailImageUri.hashCode() : 0);
    result = 31 * result + (likedByMe ? 1 : 0);
    result = 31 * result + (viewsAndLikesInfoText != null ? viewsAndLikesInfoText.hashCode() : 0);
    result = 31 * result + (viewAllCommentsInfoText != null ? viewAllCommentsInfoText.hashCode() : 0);
    result = 31 * result + (loggedInAvatarUri != null ? loggedInAvatarUri.hashCode() : 0);
    result = 31 * result + adapterPosition;
    result = 31 * result + (commentsModels != null ? commentsModels.hashCode() : 0);
    // A 0.0F ratio adds 0; otherwise the raw bits are used, e.g. 1.5F gives Float.floatToIntBits
    // 1069547520. Because -0.0F == +0.0F is true, -0.0F also adds 0 here while equals tells the
    // two apart, which the equals and hashCode contract allows.
    result = 31 * result + (aspectRatio != +0.0f ? Float.floatToIntBits(aspectRatio) : 0);
    result = 31 * result + (media != null ? media.hashCode() : 0);
    result = 31 * result + (ageText != null ? ageText.hashCode() : 0);
    result = 31 * result + (isVideo ? 1 : 0);
    result = 31 * result + (showAllComments ? 1 : 0);
    result = 31 * result + (modelPrebinder != null ? 1 : 0);
    result = 31 * result + (clickCommentBoxListener != null ? 1 : 0);
    result = 31 * result + (clickViewAllCommentsListener != null ? 1 : 0);
    result = 31 * result + (clickToggleLike != null ? 1 : 0);
    result = 31 * result + (clickViewAllLikesListener != null ? 1 : 0);
    result = 31 * result + (clickThumbnail != null ? 1 : 0);
    result = 31 * result + (clickComment != null ? 1 : 0);
    result = 31 * result + (longClickThumbnail != null ? 1 : 0);
    result = 31 * result + (clickEditComment != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Each entry is tagged with its field type, for example thumbnailImageUri_String, and the base
    // class's text is appended after the closing brace.
    return "PhotoItemDetailsModelViewModel_{"
        + "thumbnailImageUri_String=" + thumbnailImageUri
        + ", likedByMe_Boolean=" + likedByMe
        + ", viewsAndLikesInfoText_Spannable=" + viewsAndLikesInfoText
        + ", viewAllCommentsInfoText_Spannable=" + viewAllCommentsInfoText
        + ", loggedInAvatarUri_Object=" + loggedInAvatarUri
        + ", adapterPosition_Int=" + adapterPosition
        + ", commentsModels_List=" + commentsModels
        + ", aspectRatio_Float=" + aspectRatio
        + ", media_Media=" + media
        + ", ageText_String=" + ageText
        + ", isVideo_Boolean=" + isVideo
        + ", showAllComments_Boolean=" + showAllComments
        + ", modelPrebinder_ModelPrebinder=" + modelPrebinder
        + ", clickCommentBoxListener_OnClickListener=" + clickCommentBoxListener
        + ", clickViewAllCommentsListener_OnClickListener=" + clickViewAllCommentsListener
        + ", clickToggleLike_OnClickListener=" + clickToggleLike
        + ", clickViewAllLikesListener_OnClickListener=" + clickViewAllLikesListener
        + ", clickThumbnail_OnClickListener=" + clickThumbnail
        + ", clickComment_OnCommentListener=" + clickComment
        + ", longClickThumbnail_OnLongClickListener=" + longClickThumbnail
        + ", clickEditComment_OnClickListener=" + clickEditComment
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 instead of a layout id, since this model has no layout resource and both
    // layout methods above throw.
    return 0;
  }
}
