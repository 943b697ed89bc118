/*
 * Concrete Epoxy model for one row of the likes list. Chained setters store the row's data in
 * LikedByUserItemModel and keep up to four optional listeners, and the model hooks Epoxy's add,
 * bind, unbind and visibility callbacks to call those listeners. Every setter that changes data or
 * a listener first calls onMutation. Binding also compares the model with the state recorded when
 * it was added. Together these mean a model must not be changed once it is in a controller. equals
 * and hashCode cover the data and whether each listener is set, which Epoxy's diffing and those
 * checks both rely on.
 */
package co.ixletro.joyapp.fragments.epoxy.models.likes;

import android.view.ViewParent;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.viewmodels.LikesViewModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated model for LikedByUserItemModel, one user who liked the media.
 */
public class LikedByUserItemModel_ extends LikedByUserItemModel implements GeneratedModel<LikedByUserItemModel.Holder>, LikedByUserItemModelBuilder {
  /**
   * Optional callbacks where null means none; equals and hashCode only see whether each one is
   * set, not which object it is.
   */
  private OnModelBoundListener<LikedByUserItemModel_, LikedByUserItemModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LikedByUserItemModel_, LikedByUserItemModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LikedByUserItemModel_, LikedByUserItemModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LikedByUserItemModel_, LikedByUserItemModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public LikedByUserItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo adds the model, then addWithDebugValidation records it with the controller;
    // validateStateHasNotChangedSinceAdded later compares against that record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LikedByUserItemModel.Holder object,
      final int position) {
    // Runs before the row is bound: a model that changed after being added fails here, and the
    // message carries the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LikedByUserItemModel.Holder object, final int position) {
    // The bound listener runs before the check, so a listener that changes the model during
    // binding is caught by the check right after it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LikedByUserItemModel_ onBind(OnModelBoundListener<LikedByUserItemModel_, LikedByUserItemModel.Holder> listener) {
    // onMutation comes before the assignment, so the check on changes after adding happens while
    // the field still holds its old value.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LikedByUserItemModel.Holder object) {
    // Unlike binding, the superclass runs first and the listener last, so the listener sees the
    // holder after the model's own unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LikedByUserItemModel_ onUnbind(OnModelUnboundListener<LikedByUserItemModel_, LikedByUserItemModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LikedByUserItemModel.Holder object) {
    // The listener hears the new state before the superclass handles it; onVisibilityChanged below
    // uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LikedByUserItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LikedByUserItemModel_, LikedByUserItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LikedByUserItemModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LikedByUserItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LikedByUserItemModel_, LikedByUserItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LikedByUserItemModel_ name(String name) {
    onMutation();
    // Data setters write through the superclass setters after onMutation; the no-argument getters
    // below read the values back with no check.
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public LikedByUserItemModel_ authorProfileUri(Object authorProfileUri) {
    onMutation();
    super.setAuthorProfileUri(authorProfileUri);
    return this;
  }

  public Object authorProfileUri() {
    return super.getAuthorProfileUri();
  }

  @Override
  public LikedByUserItemModel_ model(LikesViewModel.LikedByUser model) {
    onMutation();
    super.setModel(model);
    return this;
  }

  public LikesViewModel.LikedByUser model() {
    return super.getModel();
  }

  /**
   * The id, layout, span-size, show and hide overrides only narrow the return type to this class
   * so chains keep it. They add no onMutation call of their own and leave any check to EpoxyModel.
   */
  @Override
  public LikedByUserItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LikedByUserItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LikedByUserItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LikedByUserItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LikedByUserItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LikedByUserItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LikedByUserItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LikedByUserItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public LikedByUserItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LikedByUserItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LikedByUserItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LikedByUserItemModel.Holder createNewHolder(ViewParent parent) {
    // The new holder has no views yet; Epoxy hands it the inflated item view afterwards.
    return new LikedByUserItemModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout() has not set another layout resource.
    return R.layout.list_item_group_member_layout;
  }

  @Override
  public LikedByUserItemModel_ reset() {
    // Clears listeners and data by assigning the fields and calling the superclass setters
    // directly, without the onMutation calls of the chained setters. EpoxyModel's own reset runs
    // last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setName(null);
    super.setAuthorProfileUri(null);
    super.setModel(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LikedByUserItemModel_)) return false;
    if (!super.equals(o)) return false;
    LikedByUserItemModel_ that = (LikedByUserItemModel_) o;
    // Listeners count only as set or not set. Two models with different non-null listeners are
    // equal, so passing a new lambda on every build does not mark the row as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Data fields are compared null-aware: null equals only null, and otherwise the field's own
    // equals decides.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
    if (getAuthorProfileUri() != null ? !getAuthorProfileUri().equals(that.getAuthorProfileUri()) : that.getAuthorProfileUri() != null) return false;
    if (getModel() != null ? !getModel().equals(that.getModel()) : that.getModel() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, so equal models always hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getAuthorProfileUri() != null ? getAuthorProfileUri().hashCode() : 0);
    result = 31 * result + (getModel() != null ? getModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three data fields followed by EpoxyModel's own description; listeners are left
    // out.
    return "LikedByUserItemModel_{"
        + "name=" + getName()
        + ", authorProfileUri=" + getAuthorProfileUri()
        + ", model=" + getModel()
        + "}"
        + super.toString();
  }
}
