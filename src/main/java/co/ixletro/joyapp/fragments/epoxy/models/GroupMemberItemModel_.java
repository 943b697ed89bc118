/*
 * Represents one group member row in an Epoxy list. Chained setters record a mutation and then
 * write to the parent's properties. Optional listeners fire around binding, unbinding and
 * visibility changes. addTo attaches the model to a controller, and handlePreBind and
 * handlePostBind then check that its state was not changed after being added or during the bind.
 * equals and hashCode compare each data property here (plus the parent's) but only whether each of
 * the four lifecycle listeners is present. reset returns everything to null or false.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewParent;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.viewmodels.GroupDetailsViewModel;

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

public class GroupMemberItemModel_ extends GroupMemberItemModel implements GeneratedModel<GroupMemberItemModel.GroupHolder>, GroupMemberItemModelBuilder {
  /**
   * Invoked from handlePostBind once the holder is bound; null means no callback, and it is set
   * through onBind(listener).
   */
  private OnModelBoundListener<GroupMemberItemModel_, GroupMemberItemModel.GroupHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GroupMemberItemModel_, GroupMemberItemModel.GroupHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GroupMemberItemModel_, GroupMemberItemModel.GroupHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GroupMemberItemModel_, GroupMemberItemModel.GroupHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * super.addTo attaches the model to the controller first; addWithDebugValidation then gives the
   * later validateStateHasNotChangedSinceAdded checks the state to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GroupHolder object, final int position) {
    // Runs before binding; if the model was edited after addTo, the check reports it with this
    // message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final GroupHolder object, int position) {
    // The listener runs before the second check, so a listener that changes the model is caught by
    // the validation just below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public GroupMemberItemModel_ onBind(
      OnModelBoundListener<GroupMemberItemModel_, GroupMemberItemModel.GroupHolder> listener) {
    // onMutation is called before the field is written so the base class can react to a change on
    // a model that may already be added; the listener's presence also affects equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GroupMemberItemModel.GroupHolder object) {
    // The base unbind runs first, so the listener sees the holder after the parent's own
    // unbinding.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GroupMemberItemModel_ onUnbind(
      OnModelUnboundListener<GroupMemberItemModel_, GroupMemberItemModel.GroupHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final GroupHolder object) {
    // Unlike unbind, the listener is called before the parent's handler here.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }

    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GroupMemberItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GroupMemberItemModel_, GroupMemberItemModel.GroupHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int totalViewHeight, final int totalViewWidth,
      final GroupHolder object) {
    // As with the state callback, the listener sees the visibility values before the parent's
    // handler does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }

    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public GroupMemberItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GroupMemberItemModel_, GroupMemberItemModel.GroupHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each property setter follows the same pattern: onMutation, then the parent setter, then return
   * this for chaining.
   */
  @Override
  public GroupMemberItemModel_ authorProfileUri(Object authorProfileUri) {
    onMutation();
    super.setAuthorProfileUri(authorProfileUri);
    return this;
  }

  /**
   * The matching getters only read the parent's value and so do not call onMutation.
   */
  public Object authorProfileUri() {
    return super.getAuthorProfileUri();
  }

  @Override
  public GroupMemberItemModel_ details(SpannableStringBuilder details) {
    onMutation();
    super.setDetails(details);
    return this;
  }

  public SpannableStringBuilder details() {
    return super.getDetails();
  }

  @Override
  public GroupMemberItemModel_ onClickListener(
      OnModelClickListener<GroupMemberItemModel_, GroupMemberItemModel.GroupHolder> onClickListener) {
    onMutation();
    // Null clears the click handler; otherwise the model-aware listener is wrapped into a plain
    // View.OnClickListener, so both overloads store into the same property.
    if (onClickListener == null) {
      super.setOnClickListener(null);
    } else {
      super.setOnClickListener(new WrappedEpoxyModelClickListener<>(onClickListener));
    }
    return this;
  }

  @Override
  public GroupMemberItemModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    super.setOnClickListener(onClickListener);
    return this;
  }

  public View.OnClickListener onClickListener() {
    return super.getOnClickListener();
  }

  @Override
  public GroupMemberItemModel_ removable(boolean removable) {
    onMutation();
    super.setRemovable(removable);
    return this;
  }

  public boolean removable() {
    return super.getRemovable();
  }

  @Override
  public GroupMemberItemModel_ groupOwner(boolean groupOwner) {
    onMutation();
    super.setGroupOwner(groupOwner);
    return this;
  }

  public boolean groupOwner() {
    return super.getGroupOwner();
  }

  @Override
  public GroupMemberItemModel_ model(GroupDetailsViewModel.MemberDetails model) {
    onMutation();
    super.setModel(model);
    return this;
  }

  public GroupDetailsViewModel.MemberDetails model() {
    return super.getModel();
  }

  @Override
  public GroupMemberItemModel_ deleteListener(GroupMemberItemModel.DeleteListener deleteListener) {
    onMutation();
    super.setDeleteListener(deleteListener);
    return this;
  }

  public GroupMemberItemModel.DeleteListener deleteListener() {
    return super.getDeleteListener();
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overloads forward to EpoxyModel and only
   * narrow the return type so chains keep this class.
   */
  @Override
  public GroupMemberItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GroupMemberItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GroupMemberItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GroupMemberItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GroupMemberItemModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public GroupMemberItemModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public GroupMemberItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GroupMemberItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public GroupMemberItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GroupMemberItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GroupMemberItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected GroupHolder createNewHolder(ViewParent parent) {
    return new GroupHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the layout unless layout(int) sets another one.
    return R.layout.list_item_group_member_layout;
  }

  @Override
  public GroupMemberItemModel_ reset() {
    // Clears the listeners and every property to null or false before the base reset, so a reused
    // instance starts with no carried-over state; no onMutation call is made here.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setAuthorProfileUri(null);
    super.setDetails(null);
    super.setOnClickListener(null);
    super.setRemovable(false);
    super.setGroupOwner(false);
    super.setModel(null);
    super.setDeleteListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GroupMemberItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GroupMemberItemModel_ that = (GroupMemberItemModel_) o;
    // Listeners are compared only by null-ness: two models holding different non-null bound
    // listeners still pass this check.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
         == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
         == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel
         == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel
         == null)) {
      return false;
    }
    // Null-safe comparison: both null counts as equal, exactly one null as different, otherwise
    // equals decides.
    if (getAuthorProfileUri() != null ? !getAuthorProfileUri().equals(that.getAuthorProfileUri()) : that.getAuthorProfileUri() != null) {
      return false;
    }
    if (getDetails() != null ? !getDetails().equals(that.getDetails()) : that.getDetails() != null) {
      return false;
    }
    if (getOnClickListener() != null ? !getOnClickListener().equals(that.getOnClickListener()) : that.getOnClickListener() != null) {
      return false;
    }
    // Primitive flags are compared directly.
    if (getRemovable() != that.getRemovable()) {
      return false;
    }
    if (getGroupOwner() != that.getGroupOwner()) {
      return false;
    }
    if (getModel() != null ? !getModel().equals(that.getModel()) : that.getModel() != null) {
      return false;
    }
    // Same null-safe rule with the test inverted; a null deleteListener matches only a null one.
    if (getDeleteListener() == null ? that.getDeleteListener() != null : !getDeleteListener().equals(that.getDeleteListener())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: starts from the parent hash and folds in each field with factor 31.
    // Listeners add 1 if set and 0 if not, so with only the bound listener set the second step
    // gives 31 * h + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getAuthorProfileUri() != null ? getAuthorProfileUri().hashCode() : 0);
    result = 31 * result + (getDetails() != null ? getDetails().hashCode() : 0);
    result = 31 * result + (getOnClickListener() != null ? getOnClickListener().hashCode() : 0);
    result = 31 * result + (getRemovable() ? 1 : 0);
    result = 31 * result + (getGroupOwner() ? 1 : 0);
    result = 31 * result + (getModel() != null ? getModel().hashCode() : 0);
    result = 31 * result + (getDeleteListener() != null ? getDeleteListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data properties but none of the four lifecycle listeners, then appends the
    // parent's string.
    return "GroupMemberItemModel_{" +
        "authorProfileUri=" + getAuthorProfileUri() +
        ", details=" + getDetails() +
        ", onClickListener=" + getOnClickListener() +
        ", removable=" + getRemovable() +
        ", groupOwner=" + getGroupOwner() +
        ", model=" + getModel() +
        ", deleteListener=" + getDeleteListener() +
        "}" + super.toString();
  }
}
