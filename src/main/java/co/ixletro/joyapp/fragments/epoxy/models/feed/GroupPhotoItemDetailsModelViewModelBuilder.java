/*
 * Declares the chained setter API for a group photo detail model, whose generated
 * GroupPhotoItemDetailsModelViewModel_ binds to a GroupPhotoItemDetailsModelView. Each method
 * returns the builder, so a controller can set identity, lifecycle hooks, one media item with its
 * comments, avatars, display text and click handlers in one expression. Two of the types it relies
 * on, the prebinder and the comment listener, belong to PhotoItemDetailsModelView in the album
 * package.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed;

import android.text.Spannable;
import android.view.View;

import co.ixletro.joyapp.fragments.epoxy.models.album.PhotoItemDetailsModelView;
import co.ixletro.model.Media;
import co.ixletro.viewmodels.CommentModel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * Epoxy's build-scope marker keeps nested builder blocks from implicitly calling an outer builder.
 */
@EpoxyBuildScope
public interface GroupPhotoItemDetailsModelViewModelBuilder {

    /**
     * Id overloads are built from longs, numbers or string keys; a stable id lets Epoxy match this
     * model to its previous version when the list is rebuilt.
     */
    GroupPhotoItemDetailsModelViewModelBuilder id(long id);

    GroupPhotoItemDetailsModelViewModelBuilder id(Number... ids);

    GroupPhotoItemDetailsModelViewModelBuilder id(long id1, long id2);

    GroupPhotoItemDetailsModelViewModelBuilder id(CharSequence id);

    GroupPhotoItemDetailsModelViewModelBuilder id(CharSequence key, long id);

    GroupPhotoItemDetailsModelViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * These four hooks receive the generated model and the GroupPhotoItemDetailsModelView instance
     * it is attached to.
     */
    GroupPhotoItemDetailsModelViewModelBuilder onBind(OnModelBoundListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> listener);

    GroupPhotoItemDetailsModelViewModelBuilder onUnbind(OnModelUnboundListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> listener);

    GroupPhotoItemDetailsModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> listener);

    GroupPhotoItemDetailsModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> listener);

    GroupPhotoItemDetailsModelViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    GroupPhotoItemDetailsModelViewModelBuilder authorAvatarUri(Object authorAvatarUri);

    /**
     * Comments arrive as a list of CommentModel; showAllComments is a separate flag set further
     * down.
     */
    GroupPhotoItemDetailsModelViewModelBuilder commentsModels(List<CommentModel> commentsModels);

    /**
     * Takes one Media rather than a list like the comment feed entry builder.
     */
    GroupPhotoItemDetailsModelViewModelBuilder media(Media media);

    /**
     * The prebinder type comes from the album package's PhotoItemDetailsModelView, not from this
     * builder's own view type.
     */
    GroupPhotoItemDetailsModelViewModelBuilder modelPrebinder(PhotoItemDetailsModelView.ModelPrebinder modelPrebinder);

    GroupPhotoItemDetailsModelViewModelBuilder loggedInAvatarUri(Object loggedInAvatarUri);

    /**
     * Click setters come in pairs: a View.OnClickListener, or an OnModelClickListener that is also
     * given the model, the bound view, the clicked view and the position.
     */
    GroupPhotoItemDetailsModelViewModelBuilder clickViewAllCommentsListener(View.OnClickListener clickViewAllCommentsListener);

    GroupPhotoItemDetailsModelViewModelBuilder clickViewAllCommentsListener(OnModelClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> clickViewAllCommentsListener);

    GroupPhotoItemDetailsModelViewModelBuilder clickViewAllLikesListener(View.OnClickListener clickViewAllLikesListener);

    GroupPhotoItemDetailsModelViewModelBuilder clickViewAllLikesListener(OnModelClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> clickViewAllLikesListener);

    GroupPhotoItemDetailsModelViewModelBuilder clickToggleLike(View.OnClickListener clickToggleLike);

    GroupPhotoItemDetailsModelViewModelBuilder clickToggleLike(OnModelClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> clickToggleLike);

    GroupPhotoItemDetailsModelViewModelBuilder clickCommentBoxListener(View.OnClickListener clickCommentBoxListener);

    GroupPhotoItemDetailsModelViewModelBuilder clickCommentBoxListener(OnModelClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> clickCommentBoxListener);

    /**
     * Unlike the other click setters this one has a single form, taking the album view's comment
     * listener.
     */
    GroupPhotoItemDetailsModelViewModelBuilder clickComment(PhotoItemDetailsModelView.OnCommentListener clickComment);

    GroupPhotoItemDetailsModelViewModelBuilder clickEditComment(View.OnClickListener clickEditComment);

    GroupPhotoItemDetailsModelViewModelBuilder clickEditComment(OnModelClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> clickEditComment);

    GroupPhotoItemDetailsModelViewModelBuilder showAllComments(boolean showAllComments);

    GroupPhotoItemDetailsModelViewModelBuilder adapterPosition(int adapterPosition);

    GroupPhotoItemDetailsModelViewModelBuilder aspectRatio(float aspectRatio);

    GroupPhotoItemDetailsModelViewModelBuilder clickThumbnail(View.OnClickListener clickThumbnail);

    GroupPhotoItemDetailsModelViewModelBuilder clickThumbnail(OnModelClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> clickThumbnail);

    /**
     * The long-click pair mirrors the click pairs but uses View.OnLongClickListener and
     * OnModelLongClickListener.
     */
    GroupPhotoItemDetailsModelViewModelBuilder longClickThumbnail(View.OnLongClickListener longClickThumbnail);

    GroupPhotoItemDetailsModelViewModelBuilder longClickThumbnail(OnModelLongClickListener<GroupPhotoItemDetailsModelViewModel_, GroupPhotoItemDetailsModelView> longClickThumbnail);

    GroupPhotoItemDetailsModelViewModelBuilder description(Spannable description);

    GroupPhotoItemDetailsModelViewModelBuilder isVideo(boolean isVideo);

    /**
     * Age text and thumbnail URI are plain Strings, while the two info texts below take Spannable
     * so styled spans can be passed in.
     */
    GroupPhotoItemDetailsModelViewModelBuilder ageText(String ageText);

    GroupPhotoItemDetailsModelViewModelBuilder likedByMe(boolean likedByMe);

    GroupPhotoItemDetailsModelViewModelBuilder thumbnailImageUri(String thumbnailImageUri);

    GroupPhotoItemDetailsModelViewModelBuilder viewsAndLikesInfoText(Spannable viewsAndLikesInfoText);

    GroupPhotoItemDetailsModelViewModelBuilder viewAllCommentsInfoText(Spannable viewAllCommentsInfoText);

}
