/*
 * Holds the state of one comment row, copies it onto a CommentItemModelView when the list binds
 * the row, and detaches the view's callbacks when it is recycled. Setters call onMutation before
 * storing, and addTo insists that comment was set. A full bind copies every field, while a bind
 * against a previous model copies only what changed; postBindSetup runs last either way, so the
 * view sees all fields at once. equals and hashCode decide whether the list treats a row as
 * changed, comparing callbacks only by whether they are set.
 */
package co.ixletro.joyapp.fragments.epoxy.models.comments;

import android.view.View;
import android.view.ViewGroup;

import co.ixletro.viewmodels.CommentModel;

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

import java.util.BitSet;

public class CommentItemModelViewModel_ extends EpoxyModel<CommentItemModelView>
    implements GeneratedModel<CommentItemModelView>, CommentItemModelViewModelBuilder {
  /**
   * One bit per tracked attribute; only bit 0, set by comment(), is read here, by addTo, and reset
   * clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  /**
   * Lifecycle hooks; each is optional and skipped while null.
   */
  private OnModelBoundListener<CommentItemModelViewModel_, CommentItemModelView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CommentItemModelViewModel_, CommentItemModelView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CommentItemModelViewModel_, CommentItemModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CommentItemModelViewModel_, CommentItemModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Required, with no default; comment() never stores null, so once set it stays non-null until
   * reset.
   */
  private CommentModel comment_CommentModel;
  private int adapterPosition_Int = 0;
  private CommentItemModelView.OnCommentListener commentHandler_OnCommentListener = null;
  private View.OnClickListener clickHandler_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the model has been handed to the controller, so a missing comment
    // surfaces as an IllegalStateException during the build that added it.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for comment");
    }
  }

  @Override
  public CommentItemModelView buildView(ViewGroup parent) {
    // Built in code rather than inflated, which is why layout() and getDefaultLayout() throw; rows
    // span the parent's width and wrap their content height.
    CommentItemModelView v = new CommentItemModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CommentItemModelView object, final int position) {
    // Fails the bind if the model's state differs from when it was added, that is, if a setter ran
    // on it afterwards.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CommentItemModelView object) {
    super.bind(object);
    // Full bind: every field is pushed, whatever the view held from a previous row.
    object.clickHandler(clickHandler_OnClickListener);
    object.comment = comment_CommentModel;
    object.adapterPosition = adapterPosition_Int;
    object.commentHandler(commentHandler_OnCommentListener);
  }

  @Override
  public void bind(CommentItemModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof CommentItemModelViewModel_)) {
      bind(object);
      return;
    }
    CommentItemModelViewModel_ that = (CommentItemModelViewModel_) previousModel;
    super.bind(object);
    // Listeners are compared only for null versus non-null: replacing one non-null handler with
    // another leaves the view holding the old one, while going from null to set, or back, is
    // applied.
    if ((clickHandler_OnClickListener == null) != (that.clickHandler_OnClickListener == null)) {
      object.clickHandler(clickHandler_OnClickListener);
    }
    // Null-safe equality: applied when exactly one side is null or equals() reports a difference;
    // the same comment on both models leaves the field as it is.
    if (comment_CommentModel != null ? !comment_CommentModel.equals(that.comment_CommentModel) : that.comment_CommentModel != null) {
      object.comment = comment_CommentModel;
    }
    if (adapterPosition_Int != that.adapterPosition_Int) {
      object.adapterPosition = adapterPosition_Int;
    }
    if ((commentHandler_OnCommentListener == null) != (that.commentHandler_OnCommentListener == null)) {
      object.commentHandler(commentHandler_OnCommentListener);
    }
  }

  @Override
  public void handlePostBind(CommentItemModelView object, int position) {
    // The bound listener runs before the mutation check, so a listener that changes this model
    // fails the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, once clickHandler, comment, adapterPosition and commentHandler are all in
    // place, whether bind took the full path or the diff path.
    object.postBindSetup();
  }

  @Override
  public CommentItemModelViewModel_ onBind(
      OnModelBoundListener<CommentItemModelViewModel_, CommentItemModelView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CommentItemModelView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Detaches both callbacks so a recycled view cannot fire them for a row it no longer shows;
    // the unbound listener runs before this, while they are still attached.
    object.commentHandler(null);
    object.clickHandler(null);
    object.onViewRecycled();
  }

  @Override
  public CommentItemModelViewModel_ onUnbind(
      OnModelUnboundListener<CommentItemModelViewModel_, CommentItemModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CommentItemModelView object) {
    // The caller's listener is told first, then the base model's own handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CommentItemModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CommentItemModelViewModel_, CommentItemModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CommentItemModelView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CommentItemModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CommentItemModelViewModel_, CommentItemModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CommentItemModelViewModel_ comment(CommentModel comment) {
    // Rejected up front, before bit 0 is set, so a failed call leaves the model unassigned.
    if (comment == null) {
      throw new IllegalArgumentException("comment cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.comment_CommentModel = comment;
    return this;
  }

  public CommentModel comment() {
    return comment_CommentModel;
  }

  @Override
  public CommentItemModelViewModel_ adapterPosition(int id) {
    // Each setter calls onMutation before storing, which lets the base model reject a change once
    // this model belongs to a controller.
    onMutation();
    this.adapterPosition_Int = id;
    return this;
  }

  public int adapterPosition() {
    return adapterPosition_Int;
  }

  @Override
  public CommentItemModelViewModel_ commentHandler(
      CommentItemModelView.OnCommentListener onCommentClickListener) {
    onMutation();
    this.commentHandler_OnCommentListener = onCommentClickListener;
    return this;
  }

  public CommentItemModelView.OnCommentListener commentHandler() {
    return commentHandler_OnCommentListener;
  }

  @Override
  public CommentItemModelViewModel_ clickHandler(
      OnModelClickListener<CommentItemModelViewModel_, CommentItemModelView> listener) {
    onMutation();
    // A null listener clears the handler; otherwise it is wrapped into a View.OnClickListener, so
    // both overloads end in the same field and bind needs only one path.
    if (listener == null) {
        this.clickHandler_OnClickListener = null;
    } else {
        this.clickHandler_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public CommentItemModelViewModel_ clickHandler(View.OnClickListener clickHandler) {
    onMutation();
    this.clickHandler_OnClickListener = clickHandler;
    return this;
  }

  public View.OnClickListener clickHandler() {
    return clickHandler_OnClickListener;
  }

  @Override
  public CommentItemModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CommentItemModelViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CommentItemModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CommentItemModelViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommentItemModelViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CommentItemModelViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CommentItemModelViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CommentItemModelViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public CommentItemModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CommentItemModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CommentItemModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns 0 because there is no layout resource to serve as a view type; the list then tells
    // this row type apart by its model class.
    return 0;
  }

  @Override
  public CommentItemModelViewModel_ reset() {
    // Returns the model to its freshly constructed state: hooks, assigned bits and every attribute
    // including the required comment, so addTo fails again until comment() is called.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    comment_CommentModel = null;
    adapterPosition_Int = 0;
    commentHandler_OnCommentListener = null;
    clickHandler_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CommentItemModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CommentItemModelViewModel_ that = (CommentItemModelViewModel_) o;
    // Hooks and handlers count only by presence, matching bind's diff and hashCode; for example,
    // two models with the same comment and position, each with a different non-null clickHandler,
    // are equal.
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
    if (comment_CommentModel != null ? !comment_CommentModel.equals(that.comment_CommentModel) : that.comment_CommentModel != null) {
      return false;
    }
    if (adapterPosition_Int != that.adapterPosition_Int) {
      return false;
    }
    if ((commentHandler_OnCommentListener == null) != (that.commentHandler_OnCommentListener == null)) {
      return false;
    }
    if ((clickHandler_OnClickListener == null) != (that.clickHandler_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies the running value by 31 and adds one field's share; listeners add 1
    // when set and 0 when null, mirroring the presence checks in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (comment_CommentModel != null ? comment_CommentModel.hashCode() : 0);
    result = 31 * result + adapterPosition_Int;
    result = 31 * result + (commentHandler_OnCommentListener != null ? 1 : 0);
    result = 31 * result + (clickHandler_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the attribute fields and then the base model's text; the four lifecycle hooks are not
    // included.
    return "CommentItemModelViewModel_{"
        + "comment_CommentModel=" + comment_CommentModel
        + ", adapterPosition_Int=" + adapterPosition_Int
        + ", commentHandler_OnCommentListener=" + commentHandler_OnCommentListener
        + ", clickHandler_OnClickListener=" + clickHandler_OnClickListener
        + "}"
        + super.toString();
  }
}
