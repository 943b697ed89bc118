/*
 * Extends GroupItemModel with a fluent builder for one list row in an Epoxy controller, and adds
 * optional bound, unbound and visibility listeners. Every property setter calls onMutation, writes
 * through the superclass setter and returns this, so calls can be chained. After addTo registers
 * the model, handlePreBind and handlePostBind compare its state with the state recorded when it
 * was added, and that comparison uses hashCode. For this reason equals and hashCode cover every
 * property, and reset returns them all to their defaults.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewParent;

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

public class GroupItemModel_ extends GroupItemModel implements GeneratedModel<GroupItemModel.GroupHolder>, GroupItemModelBuilder {
  /**
   * Optional callbacks held only by this class; equals and hashCode consider whether each one is
   * set, not which object it is.
   */
  private OnModelBoundListener<GroupItemModel_, GroupHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GroupItemModel_, GroupHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<GroupItemModel_, GroupHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<GroupItemModel_, GroupHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model and records its current state, which handlePreBind and handlePostBind
    // later check, so a change made to the model after this point makes those checks fail.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GroupHolder object, final int position) {
    // Runs before the view is bound: if any property counted in hashCode changed since addTo,
    // validation reports this message with the adapter position.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final GroupHolder object, int position) {
    // The listener runs after the holder is bound, and the state is checked after it, so a
    // listener that changes the model during bind is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GroupItemModel_ onBind(OnModelBoundListener<GroupItemModel_, GroupHolder> listener) {
    // Setting a listener counts as a mutation like any property change, because hashCode includes
    // whether each listener is set.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GroupHolder object) {
    // The superclass unbind runs first, so the listener sees the holder after it has been unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GroupItemModel_ onUnbind(OnModelUnboundListener<GroupItemModel_, GroupHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GroupHolder object) {
    // The listener hears of the new visibility state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GroupItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GroupItemModel_, GroupHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GroupHolder object) {
    // Same order as above: the listener runs first, then the superclass, and the percentages and
    // pixel sizes pass through unchanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GroupItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GroupItemModel_, GroupHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GroupItemModel_ authorProfileUri(Object authorProfileUri) {
    // Each setter below follows this pattern: onMutation before the write, then the write through
    // the superclass setter, then return this for chaining.
    onMutation();
    super.setAuthorProfileUri(authorProfileUri);
    return this;
  }

  /**
   * Getters read through the superclass and do not call onMutation.
   */
  public Object authorProfileUri() {
    return super.getAuthorProfileUri();
  }

  @Override
  public GroupItemModel_ selected(boolean selected) {
    onMutation();
    super.setSelected(selected);
    return this;
  }

  public boolean selected() {
    return super.getSelected();
  }

  @Override
  public GroupItemModel_ showBadge(boolean showBadge) {
    onMutation();
    super.setShowBadge(showBadge);
    return this;
  }

  public boolean showBadge() {
    return super.getShowBadge();
  }

  @Override
  public GroupItemModel_ details(SpannableStringBuilder details) {
    onMutation();
    super.setDetails(details);
    return this;
  }

  public SpannableStringBuilder details() {
    return super.getDetails();
  }

  @Override
  public GroupItemModel_ from(SpannableStringBuilder from) {
    onMutation();
    super.setFrom(from);
    return this;
  }

  public SpannableStringBuilder from() {
    return super.getFrom();
  }

  @Override
  public GroupItemModel_ loggedInUserId(String loggedInUserId) {
    onMutation();
    super.setLoggedInUserId(loggedInUserId);
    return this;
  }

  public String loggedInUserId() {
    return super.getLoggedInUserId();
  }

  @Override
  public GroupItemModel_ onClickListener(
      OnModelClickListener<GroupItemModel_, GroupHolder> listener) {
    onMutation();
    // A null listener clears the click handler; otherwise the listener that takes the model is
    // wrapped into a View.OnClickListener, so both overloads store into the same field.
    if (listener == null) {
      super.setOnClickListener(null);
    } else {
      super.setOnClickListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public GroupItemModel_ onClickListener(View.OnClickListener listener) {
    onMutation();
    // Stores the listener as given, and equals compares it with equals, so passing a new listener
    // object on each build makes otherwise identical models unequal.
    super.setOnClickListener(listener);
    return this;
  }

  public View.OnClickListener onClickListener() {
    return super.getOnClickListener();
  }

  @Override
  public GroupItemModel_ groupId(String groupId) {
    onMutation();
    super.setGroupId(groupId);
    return this;
  }

  public String groupId() {
    return super.getGroupId();
  }

  @Override
  public GroupItemModel_ id(long id) {
    // The id, layout, span and visibility methods only narrow the return type to this class, so a
    // chain keeps access to the setters above.
    super.id(id);
    return this;
  }

  @Override
  public GroupItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GroupItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GroupItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GroupItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public GroupItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GroupItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GroupItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public GroupItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GroupItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GroupItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected GroupHolder createNewHolder(ViewParent parent) {
    // Each created view gets a fresh, empty holder; the parent is not used here.
    return new GroupHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used unless layout(int) sets another.
    return co.ixletro.joyapp.R.layout.list_item_group;
  }

  @Override
  public GroupItemModel_ reset() {
    // Listeners are cleared first, then every property goes back to its default (null for objects,
    // false for flags), and only then does the superclass reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setAuthorProfileUri(null);
    super.setSelected(false);
    super.setShowBadge(false);
    super.setDetails(null);
    super.setFrom(null);
    super.setLoggedInUserId(null);
    super.setOnClickListener(null);
    super.setGroupId(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // The instanceof check lets a subclass instance match, and the superclass comparison must pass
    // before any field here is checked.
    if (!(o instanceof GroupItemModel_)) return false;
    if (!super.equals(o)) return false;
    GroupItemModel_ that = (GroupItemModel_) o;
    // Listeners count only by presence: two models that both have an onBind listener are equal
    // even when the listeners differ.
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
    // Null-safe comparison: two nulls match, a null and a non-null differ, and otherwise equals
    // decides; the same form repeats for each object field.
    if (getAuthorProfileUri() != null ? !getAuthorProfileUri().equals(that.getAuthorProfileUri()) : that.getAuthorProfileUri() != null) {
      return false;
    }
    if (getSelected() != that.getSelected()) {
      return false;
    }
    if (getShowBadge() != that.getShowBadge()) {
      return false;
    }
    if (getDetails() != null ? !getDetails().equals(that.getDetails()) : that.getDetails() != null) {
      return false;
    }
    if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
      return false;
    }
    if (getLoggedInUserId() != null ? !getLoggedInUserId().equals(that.getLoggedInUserId()) : that.getLoggedInUserId() != null) {
      return false;
    }
    if (getOnClickListener() != null ? !getOnClickListener().equals(that.getOnClickListener()) : that.getOnClickListener() != null) {
      return false;
    }
    if (getGroupId() != null ? !getGroupId().equals(that.getGroupId()) : that.getGroupId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next field's share; with a base hash of 10 and only
    // an onBind listener set, this line gives 31*10+1 = 311 and the next gives 311*31+0 = 9641.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getAuthorProfileUri() != null ? getAuthorProfileUri().hashCode() : 0);
    // Flags add 1 when true and 0 when false, so selected=true adds 1 before the next
    // multiplication.
    result = 31 * result + (getSelected() ? 1 : 0);
    result = 31 * result + (getShowBadge() ? 1 : 0);
    result = 31 * result + (getDetails() != null ? getDetails().hashCode() : 0);
    result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
    result = 31 * result + (getLoggedInUserId() != null ? getLoggedInUserId().hashCode() : 0);
    result = 31 * result + (getOnClickListener() != null ? getOnClickListener().hashCode() : 0);
    result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the superclass string is appended after the closing
    // brace.
    return "GroupItemModel_{"
        + "authorProfileUri=" + getAuthorProfileUri()
        + ", selected=" + getSelected()
        + ", showBadge=" + getShowBadge()
        + ", details=" + getDetails()
        + ", from=" + getFrom()
        + ", loggedInUserId=" + getLoggedInUserId()
        + ", onClickListener=" + getOnClickListener()
        + ", groupId=" + getGroupId()
        + "}"
        + super.toString();
  }
}
