/*
 * Describes one feed row for a grouped photo or video post as an Epoxy model that owns a
 * GroupPhotoItemDetailsModelView built in code. Callers chain the fluent setters to fill
 * twenty-three attributes and then add the model to an EpoxyController. addTo refuses the model
 * unless the six attributes tracked in a BitSet were supplied. On binding, bind copies every
 * attribute onto the view, or only the changed ones against the previous model; handlePostBind
 * then runs the bound callback and postBindSetup on the view, and unbind detaches the listeners.
 * equals and hashCode compare data fields by value and listeners only by presence, which drives
 * list diffing and the check that a model was not altered after being added.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed;

import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import co.ixletro.joyapp.fragments.epoxy.models.album.PhotoItemDetailsModelView;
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

/**
 * The type argument ties the model to its view class. The builder interface declares the fluent
 * setters overridden below, and GeneratedModel supplies the handlePreBind and handlePostBind
 * hooks.
 */
public class GroupPhotoItemDetailsModelViewModel_ extends EpoxyModel<GroupPhotoItemDetailsModelView>
    implements GeneratedModel<GroupPhotoItemDetailsModelView>, GroupPhotoItemDetailsModelViewModelBuilder {
  /**
   * Optional lifecycle callbacks stored by onBind, onUnbind and the two onVisibility setters. They
   * count toward equals and hashCode only by whether they are null, and toString leaves them out.
   */
  private OnModelBoundListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit i marks that the attribute declared at position i below was set. Only bits 2, 4, 5, 8, 10
   * and 11 are ever set, by the setters of the six required attributes, and reset clears them all.
   * The initial size matches the twenty-three attribute fields, though a BitSet grows on demand
   * anyway.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(23);
  /**
   * Optional attributes start at the same values that reset restores. An unset optional attribute
   * is still copied by bind, so the view receives null, false or zero for it.
   */
  private Object authorAvatarUri_Object_authorAvatarUri = null;
  private Spannable description_Spannable_description = (Spannable) null;
  /**
   * Required: there is no initializer and the setter refuses null, so this is non-null whenever
   * addTo succeeds. The same holds for the two info texts, commentsModels, media and ageText.
   */
  private String thumbnailImageUri_String_thumbnailImageUri;
  private boolean likedByMe_Boolean_likedByMe = false;
  private Spannable viewsAndLikesInfoText_Spannable_viewsAndLikesInfoText;
  private Spannable viewAllCommentsInfoText_Spannable_viewAllCommentsInfoText;
  private Object loggedInAvatarUri_Object_loggedInAvatarUri = null;
  private int adapterPosition_Int_adapterPosition = 0;
  /**
   * Holds the caller's list itself rather than a copy. equals and hashCode use the list's
   * contents, so changing its elements after the model is added changes the hash that
   * handlePreBind and handlePostBind check.
   */
  private List<CommentModel> commentsModels_List_commentsModels;
  /**
   * Compared with Float.compare in equals and in diff binding, so 0.0f and -0.0f count as
   * different values while NaN equals NaN.
   */
  private float aspectRatio_Float_aspectRatio = 0F;
  private Media media_Media_media;
  private String ageText_String_ageText;
  private boolean isVideo_Boolean_isVideo = false;
  private boolean showAllComments_Boolean_showAllComments = false;
  /**
   * Like every listener-typed field from here down, this is compared only by null-ness in equals,
   * hashCode and diff binding, and unbind clears it on the view.
   */
  private PhotoItemDetailsModelView.ModelPrebinder modelPrebinder_ModelPrebinder_modelPrebinder = (PhotoItemDetailsModelView.ModelPrebinder) null;
  private View.OnClickListener clickCommentBoxListener_OnClickListener_clickCommentBoxListener = null;
  private View.OnClickListener clickViewAllCommentsListener_OnClickListener_clickViewAllCommentsListener = null;
  private View.OnClickListener clickToggleLike_OnClickListener_clickToggleLike = null;
  private View.OnClickListener clickViewAllLikesListener_OnClickListener_clickViewAllLikesListener = null;
  private View.OnClickListener clickThumbnail_OnClickListener_clickThumbnail = null;
  private PhotoItemDetailsModelView.OnCommentListener clickComment_OnCommentListener_clickComment = (PhotoItemDetailsModelView.OnCommentListener) null;
  private View.OnLongClickListener longClickThumbnail_OnLongClickListener_longClickThumbnail = null;
  private View.OnClickListener clickEditComment_OnClickListener_clickEditComment = null;

  /**
   * Hands the model to the controller first and checks the required bits afterwards. A missing
   * value throws IllegalStateException naming the first one checked; for example, a model given
   * only media and thumbnailImageUri fails on commentsModels. The exception comes after
   * super.addTo and addWithDebugValidation have already run.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the base class record the model's state at add time, which handlePreBind and
    // handlePostBind later compare against when debug validation is on.
    addWithDebugValidation(controller);
    // Checks run in this fixed order, so the message names only the first absent attribute, even
    // when several are missing.
    if (!assignedAttributes_epoxyGeneratedModel.get(8)) {
      throw new IllegalStateException("A value is required for commentsModels");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(10)) {
      throw new IllegalStateException("A value is required for media");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for thumbnailImageUri");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for viewAllCommentsInfoText");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(11)) {
      throw new IllegalStateException("A value is required for ageText");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for viewsAndLikesInfoText");
    }
  }

  /**
   * Creates the view in code instead of inflating a layout, which is why layout and
   * getDefaultLayout throw.
   */
  @Override
  public GroupPhotoItemDetailsModelView buildView(ViewGroup parent) {
    GroupPhotoItemDetailsModelView v = new GroupPhotoItemDetailsModelView(parent.getContext());
    // The view fills the parent's width and takes the height its content needs.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Runs before either bind overload. With debug validation on, it throws if the model's hash no
   * longer matches the one recorded at add time. That happens when a setter ran, or a shared
   * mutable value such as the comments list changed, in between.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, GroupPhotoItemDetailsModelView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind, used for a fresh view or when the previous model is of another class. Every
   * attribute is pushed: data values by direct field assignment and listeners through the view's
   * setter methods. handlePostBind calls postBindSetup on the view only after all of these
   * assignments.
   */
  @Override
  public void bind(GroupPhotoItemDetailsModelView object) {
    // Lets the base class do its own bind work before any attribute is copied.
    super.bind(object);
    object.commentsModels = commentsModels_List_commentsModels;
    object.loggedInAvatarUri = loggedInAvatarUri_Object_loggedInAvatarUri;
    object.clickToggleLike(clickToggleLike_OnClickListener_clickToggleLike);
    object.clickEditComment(clickEditComment_OnClickListener_clickEditComment);
    object.authorAvatarUri = authorAvatarUri_Object_authorAvatarUri;
    object.clickThumbnail(clickThumbnail_OnClickListener_clickThumbnail);
    object.description = description_Spannable_description;
    object.isVideo = isVideo_Boolean_isVideo;
    object.modelPrebinder(modelPrebinder_ModelPrebinder_modelPrebinder);
    object.aspectRatio = aspectRatio_Float_aspectRatio;
    object.media = media_Media_media;
    object.clickCommentBoxListener(clickCommentBoxListener_OnClickListener_clickCommentBoxListener);
    object.thumbnailImageUri = thumbnailImageUri_String_thumbnailImageUri;
    object.likedByMe = likedByMe_Boolean_likedByMe;
    object.clickViewAllCommentsListener(clickViewAllCommentsListener_OnClickListener_clickViewAllCommentsListener);
    object.viewAllCommentsInfoText = viewAllCommentsInfoText_Spannable_viewAllCommentsInfoText;
    object.showAllComments = showAllComments_Boolean_showAllComments;
    object.clickViewAllLikesListener(clickViewAllLikesListener_OnClickListener_clickViewAllLikesListener);
    object.clickComment(clickComment_OnCommentListener_clickComment);
    object.ageText = ageText_String_ageText;
    object.longClickThumbnail(longClickThumbnail_OnLongClickListener_longClickThumbnail);
    object.adapterPosition = adapterPosition_Int_adapterPosition;
    object.viewsAndLikesInfoText = viewsAndLikesInfoText_Spannable_viewsAndLikesInfoText;
  }

  /**
   * Partial rebind against the model previously shown in this view: each attribute is written only
   * when it differs from the previous model's value. For example, if only likedByMe flips from
   * false to true, that is the single data field written.
   */
  @Override
  public void bind(GroupPhotoItemDetailsModelView object, EpoxyModel previousModel) {
    // A null or differently typed previous model gives nothing to compare against, so every
    // attribute is pushed instead.
    if (!(previousModel instanceof GroupPhotoItemDetailsModelViewModel_)) {
      bind(object);
      return;
    }
    GroupPhotoItemDetailsModelViewModel_ that = (GroupPhotoItemDetailsModelViewModel_) previousModel;
    super.bind(object);
    // Data values use equals with a null guard: null against null counts as unchanged, and null
    // against a value counts as changed.
    if ((commentsModels_List_commentsModels != null ? !commentsModels_List_commentsModels.equals(that.commentsModels_List_commentsModels) : that.commentsModels_List_commentsModels != null)) {
      object.commentsModels = commentsModels_List_commentsModels;
    }
    if ((loggedInAvatarUri_Object_loggedInAvatarUri != null ? !loggedInAvatarUri_Object_loggedInAvatarUri.equals(that.loggedInAvatarUri_Object_loggedInAvatarUri) : that.loggedInAvatarUri_Object_loggedInAvatarUri != null)) {
      object.loggedInAvatarUri = loggedInAvatarUri_Object_loggedInAvatarUri;
    }
    // Listeners are compared only by null-ness. If both the old and the new model hold a non-null
    // listener, the view keeps the listener object set by the earlier bind, even when the new one
    // is a different instance.
    if ((clickToggleLike_OnClickListener_clickToggleLike == null) != (that.clickToggleLike_OnClickListener_clickToggleLike == null)) {
      object.clickToggleLike(clickToggleLike_OnClickListener_clickToggleLike);
    }
    if ((clickEditComment_OnClickListener_clickEditComment == null) != (that.clickEditComment_OnClickListener_clickEditComment == null)) {
      object.clickEditComment(clickEditComment_OnClickListener_clickEditComment);
    }
    if ((authorAvatarUri_Object_authorAvatarUri != null ? !authorAvatarUri_Object_authorAvatarUri.equals(that.authorAvatarUri_Object_authorAvatarUri) : that.authorAvatarUri_Object_authorAvatarUri != null)) {
      object.authorAvatarUri = authorAvatarUri_Object_authorAvatarUri;
    }
    if ((clickThumbnail_OnClickListener_clickThumbnail == null) != (that.clickThumbnail_OnClickListener_clickThumbnail == null)) {
      object.clickThumbnail(clickThumbnail_OnClickListener_clickThumbnail);
    }
    if ((description_Spannable_description != null ? !description_Spannable_description.equals(that.description_Spannable_description) : that.description_Spannable_description != null)) {
      object.description = description_Spannable_description;
    }
    if (isVideo_Boolean_isVideo != that.isVideo_Boolean_isVideo) {
      object.isVideo = isVideo_Boolean_isVideo;
    }
    if ((modelPrebinder_ModelPrebinder_modelPrebinder == null) != (that.modelPrebinder_ModelPrebinder_modelPrebinder == null)) {
      object.modelPrebinder(modelPrebinder_ModelPrebinder_modelPrebinder);
    }
    // Float.compare treats -0.0f and 0.0f as different, so a sign change alone rewrites
    // aspectRatio.
    if (Float.compare(that.aspectRatio_Float_aspectRatio, aspectRatio_Float_aspectRatio) != 0) {
      object.aspectRatio = aspectRatio_Float_aspectRatio;
    }
    if ((media_Media_media != null ? !media_Media_media.equals(that.media_Media_media) : that.media_Media_media != null)) {
      object.media = media_Media_media;
    }
    if ((clickCommentBoxListener_OnClickListener_clickCommentBoxListener == null) != (that.clickCommentBoxListener_OnClickListener_clickCommentBoxListener == null)) {
      object.clickCommentBoxListener(clickCommentBoxListener_OnClickListener_clickCommentBoxListener);
    }
    if ((thumbnailImageUri_String_thumbnailImageUri != null ? !thumbnailImageUri_String_thumbnailImageUri.equals(that.thumbnailImageUri_String_thumbnailImageUri) : that.thumbnailImageUri_String_thumbnailImageUri != null)) {
      object.thumbnailImageUri = thumbnailImageUri_String_thumbnailImageUri;
    }
    if (likedByMe_Boolean_likedByMe != that.likedByMe_Boolean_likedByMe) {
      object.likedByMe = likedByMe_Boolean_likedByMe;
    }
    if ((clickViewAllCommentsListener_OnClickListener_clickViewAllCommentsListener == null) != (that.clickViewAllCommentsListener_OnClickListener_clickViewAllCommentsListener == null)) {
      object.clickViewAllCommentsListener(clickViewAllCommentsListener_OnClickListener_clickViewAllCommentsListener);
    }
    if ((viewAllCommentsInfoText_Spannable_viewAllCommentsInfoText != null ? !viewAllCommentsInfoText_Spannable_viewAllCommentsInfoText.equals(that.viewAllCommentsInfoText_Spannable_viewAllCommentsInfoText) : that.viewAllCommentsInfoText_Spannable_viewAllCommentsInfoText != null)) {
      object.viewAllCommentsInfoText = viewAllCommentsInfoText_Spannable_viewAllCommentsInfoText;
    }
    if (showAllComments_Boolean_showAllComments != that.showAllComments_Boolean_showAllComments) {
      object.showAllComments = showAllComments_Boolean_showAllComments;
    }
    if ((clickViewAllLikesListener_OnClickListener_clickViewAllLikesListener == null) != (that.clickViewAllLikesListener_OnClickListener_clickViewAllLikesListener == null)) {
      object.clickViewAllLikesListener(clickViewAllLikesListener_OnClickListener_clickViewAllLikesListener);
    }
    if ((clickComment_OnCommentListener_clickComment == null) != (that.clickComment_OnCommentListener_clickComment == null)) {
      object.clickComment(clickComment_OnCommentListener_clickComment);
    }
    if ((ageText_String_ageText != null ? !ageText_String_ageText.equals(that.ageText_String_ageText) : that.ageText_String_ageText != null)) {
      object.ageText = ageText_String_ageText;
    }
    if ((longClickThumbnail_OnLongClickListener_longClickThumbnail == null) != (that.longClickThumbnail_OnLongClickListener_longClickThumbnail == null)) {
      object.longClickThumbnail(longClickThumbnail_OnLongClickListener_longClickThumbnail);
    }
    if (adapterPosition_Int_adapterPosition != that.adapterPosition_Int_adapterPosition) {
      object.adapterPosition = adapterPosition_Int_adapterPosition;
    }
    if ((viewsAndLikesInfoText_Spannable_viewsAndLikesInfoText != null ? !viewsAndLikesInfoText_Spannable_viewsAndLikesInfoText.equals(that.viewsAndLikesInfoText_Spannable_viewsAndLikesInfoText) : that.viewsAndLikesInfoText_Spannable_viewsAndLikesInfoText != null)) {
      object.viewsAndLikesInfoText = viewsAndLikesInfoText_Spannable_viewsAndLikesInfoText;
    }
  }

  /**
   * Runs after whichever bind overload was used. The bound callback comes first, with the adapter
   * position. The mutation check follows, so changes made during binding, including by the
   * callback, are caught when debug validation is on. postBindSetup on the view comes last, once
   * all attributes are in place.
   */
  @Override
  public void handlePostBind(GroupPhotoItemDetailsModelView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.postBindSetup();
  }

  /**
   * Stores the callback after onMutation. equals and hashCode look only at whether it is null, so
   * swapping one non-null callback for another leaves the model equal to its earlier form.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ onBind(
      OnModelBoundListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Runs the unbound callback while the view still carries its listeners. It then sets the
   * prebinder and all eight click and comment listeners on the view to null, so a recycled view
   * drops this model's handlers. Data fields such as media stay on the view until the next bind
   * overwrites them.
   */
  @Override
  public void unbind(GroupPhotoItemDetailsModelView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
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
  public GroupPhotoItemDetailsModelViewModel_ onUnbind(
      OnModelUnboundListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The model-level callback hears of the state change before the base class handles it;
   * visibilityState is passed through unchanged.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, GroupPhotoItemDetailsModelView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Same order as the state callback: the listener gets the percentages and pixel sizes first,
   * then the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GroupPhotoItemDetailsModelView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Optional and accepts null. onMutation runs before the field changes, so the base class can
   * flag a model that is altered after being added.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ authorAvatarUri(Object authorAvatarUri) {
    onMutation();
    this.authorAvatarUri_Object_authorAvatarUri = authorAvatarUri;
    return this;
  }

  public Object authorAvatarUri() {
    return authorAvatarUri_Object_authorAvatarUri;
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ description(Spannable description) {
    onMutation();
    this.description_Spannable_description = description;
    return this;
  }

  public Spannable description() {
    return description_Spannable_description;
  }

  /**
   * Required. Null throws IllegalArgumentException before anything changes. Otherwise bit 2 is set
   * before onMutation, so if onMutation throws, the bit stays set even though the value was not
   * stored.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ thumbnailImageUri(String thumbnailImageUri) {
    if (thumbnailImageUri == null) {
      throw new IllegalArgumentException("thumbnailImageUri cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.thumbnailImageUri_String_thumbnailImageUri = thumbnailImageUri;
    return this;
  }

  public String thumbnailImageUri() {
    return thumbnailImageUri_String_thumbnailImageUri;
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ likedByMe(boolean likedByMe) {
    onMutation();
    this.likedByMe_Boolean_likedByMe = likedByMe;
    return this;
  }

  public boolean likedByMe() {
    return likedByMe_Boolean_likedByMe;
  }

  /**
   * Required, tracked as bit 4; it follows the same null rule and step order as thumbnailImageUri.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ viewsAndLikesInfoText(
      Spannable viewsAndLikesInfoText) {
    if (viewsAndLikesInfoText == null) {
      throw new IllegalArgumentException("viewsAndLikesInfoText cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.viewsAndLikesInfoText_Spannable_viewsAndLikesInfoText = viewsAndLikesInfoText;
    return this;
  }

  public Spannable viewsAndLikesInfoText() {
    return viewsAndLikesInfoText_Spannable_viewsAndLikesInfoText;
  }

  /**
   * Required, tracked as bit 5; same null rule and step order as thumbnailImageUri.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ viewAllCommentsInfoText(
      Spannable viewAllCommentsInfoText) {
    if (viewAllCommentsInfoText == null) {
      throw new IllegalArgumentException("viewAllCommentsInfoText cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.viewAllCommentsInfoText_Spannable_viewAllCommentsInfoText = viewAllCommentsInfoText;
    return this;
  }

  public Spannable viewAllCommentsInfoText() {
    return viewAllCommentsInfoText_Spannable_viewAllCommentsInfoText;
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ loggedInAvatarUri(Object loggedInAvatarUri) {
    onMutation();
    this.loggedInAvatarUri_Object_loggedInAvatarUri = loggedInAvatarUri;
    return this;
  }

  public Object loggedInAvatarUri() {
    return loggedInAvatarUri_Object_loggedInAvatarUri;
  }

  /**
   * The int is stored as given, with no range check. It takes part in equals and hashCode, so
   * models that differ only in this value are unequal and diff binding rewrites it.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ adapterPosition(int adapterPosition) {
    onMutation();
    this.adapterPosition_Int_adapterPosition = adapterPosition;
    return this;
  }

  public int adapterPosition() {
    return adapterPosition_Int_adapterPosition;
  }

  /**
   * Required, tracked as bit 8. An empty list passes, because only null is refused.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ commentsModels(List<CommentModel> commentsModels) {
    if (commentsModels == null) {
      throw new IllegalArgumentException("commentsModels cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(8);
    onMutation();
    this.commentsModels_List_commentsModels = commentsModels;
    return this;
  }

  /**
   * Returns the stored list itself, so a caller that mutates it changes this model's state and
   * hash.
   */
  public List<CommentModel> commentsModels() {
    return commentsModels_List_commentsModels;
  }

  /**
   * No range check: zero, negative values and NaN are all stored as given.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ aspectRatio(float aspectRatio) {
    onMutation();
    this.aspectRatio_Float_aspectRatio = aspectRatio;
    return this;
  }

  public float aspectRatio() {
    return aspectRatio_Float_aspectRatio;
  }

  /**
   * Required, tracked as bit 10; null throws before any state changes.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ media(Media media) {
    if (media == null) {
      throw new IllegalArgumentException("media cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(10);
    onMutation();
    this.media_Media_media = media;
    return this;
  }

  public Media media() {
    return media_Media_media;
  }

  /**
   * Required, tracked as bit 11. An empty string is accepted, because only null is refused.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ ageText(String ageText) {
    if (ageText == null) {
      throw new IllegalArgumentException("ageText cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(11);
    onMutation();
    this.ageText_String_ageText = ageText;
    return this;
  }

  public String ageText() {
    return ageText_String_ageText;
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ isVideo(boolean isVideo) {
    onMutation();
    this.isVideo_Boolean_isVideo = isVideo;
    return this;
  }

  public boolean isVideo() {
    return isVideo_Boolean_isVideo;
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ showAllComments(boolean showAllComments) {
    onMutation();
    this.showAllComments_Boolean_showAllComments = showAllComments;
    return this;
  }

  public boolean showAllComments() {
    return showAllComments_Boolean_showAllComments;
  }

  /**
   * Optional. Its effect on equality comes only from being null or not, and unbind clears it on
   * the view.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ modelPrebinder(
      PhotoItemDetailsModelView.ModelPrebinder modelPrebinder) {
    onMutation();
    this.modelPrebinder_ModelPrebinder_modelPrebinder = modelPrebinder;
    return this;
  }

  public PhotoItemDetailsModelView.ModelPrebinder modelPrebinder() {
    return modelPrebinder_ModelPrebinder_modelPrebinder;
  }

  /**
   * This overload takes a model-aware listener. A non-null listener is wrapped in
   * WrappedEpoxyModelClickListener so the view receives a plain View.OnClickListener; null clears
   * the field. Each call makes a new wrapper, which does not affect equality because only
   * null-ness is compared.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ clickCommentBoxListener(
      OnModelClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> listener) {
    onMutation();
    if (listener == null) {
      this.clickCommentBoxListener_OnClickListener_clickCommentBoxListener = null;
    } else {
      this.clickCommentBoxListener_OnClickListener_clickCommentBoxListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * This overload stores a plain View.OnClickListener as given, and null clears it. Either
   * overload replaces whatever the other one stored, since both write the same field.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ clickCommentBoxListener(
      View.OnClickListener clickCommentBoxListener) {
    this.onMutation();
    this.clickCommentBoxListener_OnClickListener_clickCommentBoxListener = clickCommentBoxListener;
    return this;
  }

  /**
   * Returns the stored listener, which is the wrapper rather than the original when the
   * model-aware overload was used.
   */
  public View.OnClickListener clickCommentBoxListener() {
    return clickCommentBoxListener_OnClickListener_clickCommentBoxListener;
  }

  /**
   * Same wrap-or-clear rule as the model-aware clickCommentBoxListener overload.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ clickViewAllCommentsListener(
      OnModelClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> listener) {
    onMutation();
    if (listener == null) {
      this.clickViewAllCommentsListener_OnClickListener_clickViewAllCommentsListener = null;
    } else {
      this.clickViewAllCommentsListener_OnClickListener_clickViewAllCommentsListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ clickViewAllCommentsListener(
      View.OnClickListener clickViewAllCommentsListener) {
    this.onMutation();
    this.clickViewAllCommentsListener_OnClickListener_clickViewAllCommentsListener = clickViewAllCommentsListener;
    return this;
  }

  public View.OnClickListener clickViewAllCommentsListener() {
    return clickViewAllCommentsListener_OnClickListener_clickViewAllCommentsListener;
  }

  /**
   * Same wrap-or-clear rule; the resulting listener is bound through the view's clickToggleLike
   * method.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ clickToggleLike(
      OnModelClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> listener) {
    onMutation();
    if (listener == null) {
      this.clickToggleLike_OnClickListener_clickToggleLike = null;
    } else {
      this.clickToggleLike_OnClickListener_clickToggleLike = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ clickToggleLike(
      View.OnClickListener clickToggleLike) {
    this.onMutation();
    this.clickToggleLike_OnClickListener_clickToggleLike = clickToggleLike;
    return this;
  }

  public View.OnClickListener clickToggleLike() {
    return clickToggleLike_OnClickListener_clickToggleLike;
  }

  /**
   * Same wrap-or-clear rule as the other model-aware click overloads.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ clickViewAllLikesListener(
      OnModelClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> listener) {
    onMutation();
    if (listener == null) {
      this.clickViewAllLikesListener_OnClickListener_clickViewAllLikesListener = null;
    } else {
      this.clickViewAllLikesListener_OnClickListener_clickViewAllLikesListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ clickViewAllLikesListener(
      View.OnClickListener clickViewAllLikesListener) {
    this.onMutation();
    this.clickViewAllLikesListener_OnClickListener_clickViewAllLikesListener = clickViewAllLikesListener;
    return this;
  }

  public View.OnClickListener clickViewAllLikesListener() {
    return clickViewAllLikesListener_OnClickListener_clickViewAllLikesListener;
  }

  /**
   * Same wrap-or-clear rule; the paired long-click listener for the thumbnail is kept in a
   * separate field.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ clickThumbnail(
      OnModelClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> listener) {
    onMutation();
    if (listener == null) {
      this.clickThumbnail_OnClickListener_clickThumbnail = null;
    } else {
      this.clickThumbnail_OnClickListener_clickThumbnail = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ clickThumbnail(View.OnClickListener clickThumbnail) {
    this.onMutation();
    this.clickThumbnail_OnClickListener_clickThumbnail = clickThumbnail;
    return this;
  }

  public View.OnClickListener clickThumbnail() {
    return clickThumbnail_OnClickListener_clickThumbnail;
  }

  /**
   * Has only one overload: the view's own comment listener type is stored directly, with no
   * wrapping.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ clickComment(
      PhotoItemDetailsModelView.OnCommentListener clickComment) {
    onMutation();
    this.clickComment_OnCommentListener_clickComment = clickComment;
    return this;
  }

  public PhotoItemDetailsModelView.OnCommentListener clickComment() {
    return clickComment_OnCommentListener_clickComment;
  }

  /**
   * The same wrapper class serves long clicks. A non-null model-aware long-click listener is
   * wrapped and stored as a View.OnLongClickListener, and null clears the field.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ longClickThumbnail(
      OnModelLongClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> listener) {
    onMutation();
    if (listener == null) {
      this.longClickThumbnail_OnLongClickListener_longClickThumbnail = null;
    } else {
      this.longClickThumbnail_OnLongClickListener_longClickThumbnail = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ longClickThumbnail(
      View.OnLongClickListener longClickThumbnail) {
    this.onMutation();
    this.longClickThumbnail_OnLongClickListener_longClickThumbnail = longClickThumbnail;
    return this;
  }

  public View.OnLongClickListener longClickThumbnail() {
    return longClickThumbnail_OnLongClickListener_longClickThumbnail;
  }

  /**
   * Same wrap-or-clear rule as the other model-aware click overloads.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ clickEditComment(
      OnModelClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> listener) {
    onMutation();
    if (listener == null) {
      this.clickEditComment_OnClickListener_clickEditComment = null;
    } else {
      this.clickEditComment_OnClickListener_clickEditComment = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ clickEditComment(
      View.OnClickListener clickEditComment) {
    this.onMutation();
    this.clickEditComment_OnClickListener_clickEditComment = clickEditComment;
    return this;
  }

  public View.OnClickListener clickEditComment() {
    return clickEditComment_OnClickListener_clickEditComment;
  }

  /**
   * The id overloads delegate to the base class and only narrow the return type, so setter chains
   * keep this model's type. The id takes part in the base class's equals, which equals here
   * consults first.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because buildView creates the view in code and there is no layout resource to
   * set.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Delegates to the base class and returns this type so chaining continues.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show, show(boolean) and hide delegate to the base class and only narrow the return type.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GroupPhotoItemDetailsModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Throws for the same reason as layout. getViewType is overridden, so the base class has no need
   * to call this when choosing a view type.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns every attribute and callback to its initial field value and clears the required bits.
   * The six required values must therefore be set again before addTo succeeds. super.reset then
   * restores the base-class state; onMutation is not called here.
   */
  @Override
  public GroupPhotoItemDetailsModelViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    authorAvatarUri_Object_authorAvatarUri = null;
    description_Spannable_description = (Spannable) null;
    thumbnailImageUri_String_thumbnailImageUri = null;
    likedByMe_Boolean_likedByMe = false;
    viewsAndLikesInfoText_Spannable_viewsAndLikesInfoText = null;
    viewAllCommentsInfoText_Spannable_viewAllCommentsInfoText = null;
    loggedInAvatarUri_Object_loggedInAvatarUri = null;
    adapterPosition_Int_adapterPosition = 0;
    commentsModels_List_commentsModels = null;
    aspectRatio_Float_aspectRatio = 0F;
    media_Media_media = null;
    ageText_String_ageText = null;
    isVideo_Boolean_isVideo = false;
    showAllComments_Boolean_showAllComments = false;
    modelPrebinder_ModelPrebinder_modelPrebinder = (PhotoItemDetailsModelView.ModelPrebinder) null;
    clickCommentBoxListener_OnClickListener_clickCommentBoxListener = null;
    clickViewAllCommentsListener_OnClickListener_clickViewAllCommentsListener = null;
    clickToggleLike_OnClickListener_clickToggleLike = null;
    clickViewAllLikesListener_OnClickListener_clickViewAllLikesListener = null;
    clickThumbnail_OnClickListener_clickThumbnail = null;
    clickComment_OnCommentListener_clickComment = (PhotoItemDetailsModelView.OnCommentListener) null;
    longClickThumbnail_OnLongClickListener_longClickThumbnail = null;
    clickEditComment_OnClickListener_clickEditComment = null;
    super.reset();
    return this;
  }

  /**
   * Value equality used for diffing: data attributes by equals or primitive comparison, callbacks
   * and listeners only by null-ness. For example, two models with equal data are unequal when one
   * has clickThumbnail set and the other has it null, but equal when both hold different non-null
   * thumbnail listeners.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GroupPhotoItemDetailsModelViewModel_)) return false;
    // Base-class state, including the id, must match before any attribute here is compared.
    if (!super.equals(o)) return false;
    GroupPhotoItemDetailsModelViewModel_ that = (GroupPhotoItemDetailsModelViewModel_) o;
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
    if ((authorAvatarUri_Object_authorAvatarUri != null ? !authorAvatarUri_Object_authorAvatarUri.equals(that.authorAvatarUri_Object_authorAvatarUri) : that.authorAvatarUri_Object_authorAvatarUri != null)) {
      return false;
    }
    if ((description_Spannable_description != null ? !description_Spannable_description.equals(that.description_Spannable_description) : that.description_Spannable_description != null)) {
      return false;
    }
    if ((thumbnailImageUri_String_thumbnailImageUri != null ? !thumbnailImageUri_String_thumbnailImageUri.equals(that.thumbnailImageUri_String_thumbnailImageUri) : that.thumbnailImageUri_String_thumbnailImageUri != null)) {
      return false;
    }
    if (likedByMe_Boolean_likedByMe != that.likedByMe_Boolean_likedByMe) {
      return false;
    }
    if ((viewsAndLikesInfoText_Spannable_viewsAndLikesInfoText != null ? !viewsAndLikesInfoText_Spannable_viewsAndLikesInfoText.equals(that.viewsAndLikesInfoText_Spannable_viewsAndLikesInfoText) : that.viewsAndLikesInfoText_Spannable_viewsAndLikesInfoText != null)) {
      return false;
    }
    if ((viewAllCommentsInfoText_Spannable_viewAllCommentsInfoText != null ? !viewAllCommentsInfoText_Spannable_viewAllCommentsInfoText.equals(that.viewAllCommentsInfoText_Spannable_viewAllCommentsInfoText) : that.viewAllCommentsInfoText_Spannable_viewAllCommentsInfoText != null)) {
      return false;
    }
    if ((loggedInAvatarUri_Object_loggedInAvatarUri != null ? !loggedInAvatarUri_Object_loggedInAvatarUri.equals(that.loggedInAvatarUri_Object_loggedInAvatarUri) : that.loggedInAvatarUri_Object_loggedInAvatarUri != null)) {
      return false;
    }
    if (adapterPosition_Int_adapterPosition != that.adapterPosition_Int_adapterPosition) {
      return false;
    }
    if ((commentsModels_List_commentsModels != null ? !commentsModels_List_commentsModels.equals(that.commentsModels_List_commentsModels) : that.commentsModels_List_commentsModels != null)) {
      return false;
    }
    if (Float.compare(that.aspectRatio_Float_aspectRatio, aspectRatio_Float_aspectRatio) != 0) {
      return false;
    }
    if ((media_Media_media != null ? !media_Media_media.equals(that.media_Media_media) : that.media_Media_media != null)) {
      return false;
    }
    if ((ageText_String_ageText != null ? !ageText_String_ageText.equals(that.ageText_String_ageText) : that.ageText_String_ageText != null)) {
      return false;
    }
    if (isVideo_Boolean_isVideo != that.isVideo_Boolean_isVideo) {
      return false;
    }
    if (showAllComments_Boolean_showAllComments != that.showAllComments_Boolean_showAllComments) {
      return false;
    }
    if ((modelPrebinder_ModelPrebinder_modelPrebinder == null) != (that.modelPrebinder_ModelPrebinder_modelPrebinder == null)) {
      return false;
    }
    if ((clickCommentBoxListener_OnClickListener_clickCommentBoxListener == null) != (that.clickCommentBoxListener_OnClickListener_clickCommentBoxListener == null)) {
      return false;
    }
    if ((clickViewAllCommentsListener_OnClickListener_clickViewAllCommentsListener == null) != (that.clickViewAllCommentsListener_OnClickListener_clickViewAllCommentsListener == null)) {
      return false;
    }
    if ((clickToggleLike_OnClickListener_clickToggleLike == null) != (that.clickToggleLike_OnClickListener_clickToggleLike == null)) {
      return false;
    }
    if ((clickViewAllLikesListener_OnClickListener_clickViewAllLikesListener == null) != (that.clickViewAllLikesListener_OnClickListener_clickViewAllLikesListener == null)) {
      return false;
    }
    if ((clickThumbnail_OnClickListener_clickThumbnail == null) != (that.clickThumbnail_OnClickListener_clickThumbnail == null)) {
      return false;
    }
    if ((clickComment_OnCommentListener_clickComment == null) != (that.clickComment_OnCommentListener_clickComment == null)) {
      return false;
    }
    if ((longClickThumbnail_OnLongClickListener_longClickThumbnail == null) != (that.longClickThumbnail_OnLongClickListener_longClickThumbnail == null)) {
      return false;
    }
    if ((clickEditComment_OnClickListener_clickEditComment == null) != (that.clickEditComment_OnClickListener_clickEditComment == null)) {
      return false;
    }
    return true;
  }

  /**
   * Folds each field in declaration order with the step 31 * result + h, mirroring equals. A
   * callback or listener contributes 1 when set and 0 when null, so models that equals treats as
   * equal always hash equally.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (authorAvatarUri_Object_authorAvatarUri != null ? authorAvatarUri_Object_authorAvatarUri.hashCode() : 0);
    result = 31 * result + (description_Spannable_description != null ? description_Spannable_description.hashCode() : 0);
    result = 31 * result + (thumbnailImageUri_String_thumbnailImageUri != null ? thumbnailImageUri_String_thumbnailImageUri.hashCode() : 0);
    // A boolean contributes 1 for true and 0 for false; for example, a result of 10 becomes 31 *
    // 10 + 1 = 311 when likedByMe is true.
    result = 31 * result + (likedByMe_Boolean_likedByMe ? 1 : 0);
    result = 31 * result + (viewsAndLikesInfoText_Spannable_viewsAndLikesInfoText != null ? viewsAndLikesInfoText_Spannable_viewsAndLikesInfoText.hashCode() : 0);
    result = 31 * result + (viewAllCommentsInfoText_Spannable_viewAllCommentsInfoText != null ? viewAllCommentsInfoText_Spannable_viewAllCommentsInfoText.hashCode() : 0);
    result = 31 * result + (loggedInAvatarUri_Object_loggedInAvatarUri != null ? loggedInAvatarUri_Object_loggedInAvatarUri.hashCode() : 0);
    // The int is added directly; for example, a result of 2 with position 3 becomes 31 * 2 + 3 =
    // 65.
    result = 31 * result + adapterPosition_Int_adapterPosition;
    result = 31 * result + (commentsModels_List_commentsModels != null ? commentsModels_List_commentsModels.hashCode() : 0);
    // -0.0f != +0.0f is false in Java, so both signed zeros contribute 0 here even though equals
    // tells them apart. Any other value contributes its bits; for example, 1.5f adds 0x3FC00000,
    // which is 1069547520.
    result = 31 * result + (aspectRatio_Float_aspectRatio != +0.0f ? Float.floatToIntBits(aspectRatio_Float_aspectRatio) : 0);
    result = 31 * result + (media_Media_media != null ? media_Media_media.hashCode() : 0);
    result = 31 * result + (ageText_String_ageText != null ? ageText_String_ageText.hashCode() : 0);
    result = 31 * result + (isVideo_Boolean_isVideo ? 1 : 0);
    result = 31 * result + (showAllComments_Boolean_showAllComments ? 1 : 0);
    result = 31 * result + (modelPrebinder_ModelPrebinder_modelPrebinder != null ? 1 : 0);
    result = 31 * result + (clickCommentBoxListener_OnClickListener_clickCommentBoxListener != null ? 1 : 0);
    result = 31 * result + (clickViewAllCommentsListener_OnClickListener_clickViewAllCommentsListener != null ? 1 : 0);
    result = 31 * result + (clickToggleLike_OnClickListener_clickToggleLike != null ? 1 : 0);
    result = 31 * result + (clickViewAllLikesListener_OnClickListener_clickViewAllLikesListener != null ? 1 : 0);
    result = 31 * result + (clickThumbnail_OnClickListener_clickThumbnail != null ? 1 : 0);
    result = 31 * result + (clickComment_OnCommentListener_clickComment != null ? 1 : 0);
    result = 31 * result + (longClickThumbnail_OnLongClickListener_longClickThumbnail != null ? 1 : 0);
    result = 31 * result + (clickEditComment_OnClickListener_clickEditComment != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the attributes and listeners under their field names without the final segment, then
   * appends the base class's string. The four lifecycle callbacks are left out.
   */
  @Override
  public String toString() {
    return "GroupPhotoItemDetailsModelViewModel_{" +
        "authorAvatarUri_Object=" + authorAvatarUri_Object_authorAvatarUri +
        ", description_Spannable=" + description_Spannable_description +
        ", thumbnailImageUri_String=" + thumbnailImageUri_String_thumbnailImageUri +
        ", likedByMe_Boolean=" + likedByMe_Boolean_likedByMe +
        ", viewsAndLikesInfoText_Spannable=" + viewsAndLikesInfoText_Spannable_viewsAndLikesInfoText +
        ", viewAllCommentsInfoText_Spannable=" + viewAllCommentsInfoText_Spannable_viewAllCommentsInfoText +
        ", loggedInAvatarUri_Object=" + loggedInAvatarUri_Object_loggedInAvatarUri +
        ", adapterPosition_Int=" + adapterPosition_Int_adapterPosition +
        ", commentsModels_List=" + commentsModels_List_commentsModels +
        ", aspectRatio_Float=" + aspectRatio_Float_aspectRatio +
        ", media_Media=" + media_Media_media +
        ", ageText_String=" + ageText_String_ageText +
        ", isVideo_Boolean=" + isVideo_Boolean_isVideo +
        ", showAllComments_Boolean=" + showAllComments_Boolean_showAllComments +
        ", modelPrebinder_ModelPrebinder=" + modelPrebinder_ModelPrebinder_modelPrebinder +
        ", clickCommentBoxListener_OnClickListener=" + clickCommentBoxListener_OnClickListener_clickCommentBoxListener +
        ", clickViewAllCommentsListener_OnClickListener=" + clickViewAllCommentsListener_OnClickListener_clickViewAllCommentsListener +
        ", clickToggleLike_OnClickListener=" + clickToggleLike_OnClickListener_clickToggleLike +
        ", clickViewAllLikesListener_OnClickListener=" + clickViewAllLikesListener_OnClickListener_clickViewAllLikesListener +
        ", clickThumbnail_OnClickListener=" + clickThumbnail_OnClickListener_clickThumbnail +
        ", clickComment_OnCommentListener=" + clickComment_OnCommentListener_clickComment +
        ", longClickThumbnail_OnLongClickListener=" + longClickThumbnail_OnLongClickListener_longClickThumbnail +
        ", clickEditComment_OnClickListener=" + clickEditComment_OnClickListener_clickEditComment +
        "}" + super.toString();
  }

  /**
   * Returns a constant instead of the base behaviour of deriving the type from the layout, which
   * for this model would reach getDefaultLayout and throw.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
