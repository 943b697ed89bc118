/*
 * Declares the chained setters for a single comment row: the required comment model, its adapter
 * position, a comment callback and a click handler, plus the id, span size and lifecycle hooks.
 * CommentItemModelViewModel_ implements it, so a controller can configure a row in one chained
 * expression.
 */
package co.ixletro.joyapp.fragments.epoxy.models.comments;

import android.view.View;

import co.ixletro.viewmodels.CommentModel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface CommentItemModelViewModelBuilder {
    /**
     * The implementation rejects null here and refuses to be added to a controller until this has
     * been called.
     */
    CommentItemModelViewModelBuilder comment(CommentModel comment);

    CommentItemModelViewModelBuilder adapterPosition(int id);

    CommentItemModelViewModelBuilder commentHandler(CommentItemModelView.OnCommentListener onCommentClickListener);

    /**
     * The implementation wraps this model-aware overload into a plain View.OnClickListener, so
     * both overloads end in the same stored field.
     */
    CommentItemModelViewModelBuilder clickHandler(OnModelClickListener<CommentItemModelViewModel_, CommentItemModelView> listener);

    CommentItemModelViewModelBuilder clickHandler(View.OnClickListener listener);

    CommentItemModelViewModelBuilder id(long id);

    CommentItemModelViewModelBuilder id(long id, long id2);

    CommentItemModelViewModelBuilder id(CharSequence key);

    CommentItemModelViewModelBuilder id(CharSequence key, long id2);

    CommentItemModelViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CommentItemModelViewModelBuilder id(Number... ids);

    CommentItemModelViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    CommentItemModelViewModelBuilder onBind(OnModelBoundListener<CommentItemModelViewModel_, CommentItemModelView> listener);

    CommentItemModelViewModelBuilder onUnbind(OnModelUnboundListener<CommentItemModelViewModel_, CommentItemModelView> listener);

    CommentItemModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CommentItemModelViewModel_, CommentItemModelView> listener);

    CommentItemModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CommentItemModelViewModel_, CommentItemModelView> listener);
}
