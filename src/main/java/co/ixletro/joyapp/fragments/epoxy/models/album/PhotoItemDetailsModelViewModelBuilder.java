/*
 * Declares the chained setters a controller uses to describe one photo details row: the media and
 * how it is shown, its comments and like state, display texts, and the callbacks fired by taps on
 * the thumbnail, likes, comments and like toggle. Every method returns the builder, so a whole row
 * can be set in one expression. The id, span size and lifecycle methods at the end match those of
 * the comment row builder.
 */
package co.ixletro.joyapp.fragments.epoxy.models.album;

import android.text.Spannable;
import android.view.View;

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
 * Marks the builder as a DSL scope, so inside nested builder lambdas the receiver of an outer
 * builder is not reached implicitly.
 */
@EpoxyBuildScope
public interface PhotoItemDetailsModelViewModelBuilder {

    PhotoItemDetailsModelViewModelBuilder media(Media media);

    PhotoItemDetailsModelViewModelBuilder aspectRatio(float aspectRatio);

    PhotoItemDetailsModelViewModelBuilder thumbnailImageUri(String thumbnail);

    /**
     * The parameter is typed Object, so the value is not limited to a String like the thumbnail
     * URI above.
     */
    PhotoItemDetailsModelViewModelBuilder loggedInAvatarUri(Object loggedInAvatarUri);

    PhotoItemDetailsModelViewModelBuilder ageText(String id);

    PhotoItemDetailsModelViewModelBuilder isVideo(boolean isVideo);

    PhotoItemDetailsModelViewModelBuilder showAllComments(boolean isVideo);

    PhotoItemDetailsModelViewModelBuilder commentsModels(List<CommentModel> commentsModels);

    PhotoItemDetailsModelViewModelBuilder adapterPosition(int id);

    PhotoItemDetailsModelViewModelBuilder likedByMe(boolean likedByMe);

    /**
     * Click hooks come in pairs: this form receives the model, its view and the adapter position
     * when fired, while the View.OnClickListener form below receives only the clicked view.
     */
    PhotoItemDetailsModelViewModelBuilder clickThumbnail(OnModelClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> listener);

    PhotoItemDetailsModelViewModelBuilder clickThumbnail(View.OnClickListener listener);

    PhotoItemDetailsModelViewModelBuilder longClickThumbnail(OnModelLongClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> listener);

    PhotoItemDetailsModelViewModelBuilder longClickThumbnail(View.OnLongClickListener listener);

    PhotoItemDetailsModelViewModelBuilder viewsAndLikesInfoText(Spannable viewsAndLikesInfoText);

    PhotoItemDetailsModelViewModelBuilder clickViewAllLikesListener(OnModelClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> likesListener);

    PhotoItemDetailsModelViewModelBuilder clickViewAllLikesListener(View.OnClickListener likesListener);

    PhotoItemDetailsModelViewModelBuilder viewAllCommentsInfoText(Spannable viewsAndLikesInfoText);

    PhotoItemDetailsModelViewModelBuilder clickViewAllCommentsListener(OnModelClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> clickViewAllCommentsListener);

    PhotoItemDetailsModelViewModelBuilder clickViewAllCommentsListener(View.OnClickListener clickViewAllCommentsListener);

    PhotoItemDetailsModelViewModelBuilder clickEditComment(OnModelClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> clickEditComment);

    PhotoItemDetailsModelViewModelBuilder clickEditComment(View.OnClickListener clickEditComment);

    PhotoItemDetailsModelViewModelBuilder clickCommentBoxListener(OnModelClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> clickViewAllCommentsListener);

    PhotoItemDetailsModelViewModelBuilder clickCommentBoxListener(View.OnClickListener clickViewAllCommentsListener);

    /**
     * Unlike the other callbacks, comment events use the view's own OnCommentListener type and
     * have no model-aware overload.
     */
    PhotoItemDetailsModelViewModelBuilder clickComment(PhotoItemDetailsModelView.OnCommentListener clickViewAllCommentsListener);

    PhotoItemDetailsModelViewModelBuilder clickToggleLike(View.OnClickListener clickViewAllCommentsListener);

    PhotoItemDetailsModelViewModelBuilder clickToggleLike(OnModelClickListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> clickViewAllCommentsListener);

    PhotoItemDetailsModelViewModelBuilder modelPrebinder(PhotoItemDetailsModelView.ModelPrebinder modelPrebinder);

    /**
     * Ids let the list diff match this row across rebuilds; the overloads combine two longs, a key
     * with a long, several keys or several numbers into one id.
     */
    PhotoItemDetailsModelViewModelBuilder id(long id);

    PhotoItemDetailsModelViewModelBuilder id(long id, long id2);

    PhotoItemDetailsModelViewModelBuilder id(CharSequence key);

    PhotoItemDetailsModelViewModelBuilder id(CharSequence key, long id2);

    PhotoItemDetailsModelViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    PhotoItemDetailsModelViewModelBuilder id(Number... ids);

    /**
     * Lets a grid layout choose how many spans this row covers instead of its default.
     */
    PhotoItemDetailsModelViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The four hooks below are called as the row is bound, unbound, or changes visibility on
     * screen, each receiving the typed model and view.
     */
    PhotoItemDetailsModelViewModelBuilder onBind(OnModelBoundListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> listener);

    PhotoItemDetailsModelViewModelBuilder onUnbind(OnModelUnboundListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> listener);

    PhotoItemDetailsModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> listener);

    PhotoItemDetailsModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PhotoItemDetailsModelViewModel_, PhotoItemDetailsModelView> listener);
}
