/*
 * Declares the chained setter API for building a comment feed entry model in an Epoxy controller,
 * where every method returns the builder so calls can be strung together. The id overloads set the
 * model's identity, and the on* hooks attach callbacks that receive the generated
 * CommentFeedEntryModel_ and its bound CommentFeedEntry view. The remaining setters carry the
 * entry's data, media, avatars and click handlers.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed;

import android.text.Spannable;
import android.view.View;

import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel;
import co.ixletro.model.Media;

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
 * Marks the builder as an Epoxy DSL scope, so inside nested Kotlin builder blocks an outer
 * builder's methods are not implicitly reachable from an inner one.
 */
@EpoxyBuildScope
public interface CommentFeedEntryModelBuilder {

    /**
     * The id overloads offer several ways to form one model id from numbers or string keys; a
     * model meant to stay the same across rebuilds must get the same id each time.
     */
    CommentFeedEntryModelBuilder id(long id);

    CommentFeedEntryModelBuilder id(Number... ids);

    CommentFeedEntryModelBuilder id(long id1, long id2);

    CommentFeedEntryModelBuilder id(CharSequence id);

    CommentFeedEntryModelBuilder id(CharSequence key, long id);

    CommentFeedEntryModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Bind and unbind hooks are passed the generated model plus the CommentFeedEntry it is
     * attached to.
     */
    CommentFeedEntryModelBuilder onBind(OnModelBoundListener<CommentFeedEntryModel_, CommentFeedEntry> listener);

    CommentFeedEntryModelBuilder onUnbind(OnModelUnboundListener<CommentFeedEntryModel_, CommentFeedEntry> listener);

    CommentFeedEntryModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CommentFeedEntryModel_, CommentFeedEntry> listener);

    CommentFeedEntryModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CommentFeedEntryModel_, CommentFeedEntry> listener);

    CommentFeedEntryModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    CommentFeedEntryModelBuilder feedEntry(FeedViewModel.FeedEntryModel feedEntry);

    /**
     * Takes a list of media, so one entry can hold several items.
     */
    CommentFeedEntryModelBuilder media(List<? extends Media> media);

    CommentFeedEntryModelBuilder authorAvatarUri(Object authorAvatarUri);

    CommentFeedEntryModelBuilder modelPrebinder(CommentFeedEntry.ModelPrebinder modelPrebinder);

    CommentFeedEntryModelBuilder loggedInAvatarUri(Object loggedInAvatarUri);

    CommentFeedEntryModelBuilder commentListener(OnCommentListener commentListener);

    /**
     * Each click setter comes in two forms: a plain View listener, or a model listener that is
     * also passed the model and the bound view.
     */
    CommentFeedEntryModelBuilder onCommentActionListener(View.OnClickListener onCommentActionListener);

    CommentFeedEntryModelBuilder onCommentActionListener(OnModelClickListener<CommentFeedEntryModel_, CommentFeedEntry> onCommentActionListener);

    CommentFeedEntryModelBuilder adapterPosition(int adapterPosition);

    CommentFeedEntryModelBuilder aspectRatio(float aspectRatio);

    CommentFeedEntryModelBuilder description(Spannable description);

    CommentFeedEntryModelBuilder isVideo(boolean isVideo);

    CommentFeedEntryModelBuilder clickEditComment(View.OnClickListener clickEditComment);

    CommentFeedEntryModelBuilder clickEditComment(OnModelClickListener<CommentFeedEntryModel_, CommentFeedEntry> clickEditComment);

    CommentFeedEntryModelBuilder clickThumbnail(View.OnClickListener clickThumbnail);

    CommentFeedEntryModelBuilder clickThumbnail(OnModelClickListener<CommentFeedEntryModel_, CommentFeedEntry> clickThumbnail);

    CommentFeedEntryModelBuilder longClickThumbnail(View.OnLongClickListener longClickThumbnail);

    CommentFeedEntryModelBuilder longClickThumbnail(OnModelLongClickListener<CommentFeedEntryModel_, CommentFeedEntry> longClickThumbnail);

}
