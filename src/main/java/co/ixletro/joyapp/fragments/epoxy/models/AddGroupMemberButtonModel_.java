/*
 * AddGroupMemberButtonModel_ turns AddGroupMemberButtonModel into a complete Epoxy model. It keeps
 * four optional lifecycle listeners, routes the content setters through onMutation, supplies the
 * holder and default layout, and defines equals and hashCode over every value that affects the
 * row. The order of steps is fixed. addTo records the model's state when it is added to a
 * controller. The bind hooks compare hashCode against that record before and after binding, and
 * unbind and the visibility callbacks forward to the stored listeners. reset clears everything so
 * one instance can be reused.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewParent;

import co.ixletro.joyapp.R;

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

public class AddGroupMemberButtonModel_ extends AddGroupMemberButtonModel implements GeneratedModel<AddGroupMemberButtonModel.ButtonHolder>, AddGroupMemberButtonModelBuilder {
  /**
   * All four listener fields are optional. Each is invoked only when non-null and compared only by
   * presence in equals and hashCode.
   */
  private OnModelBoundListener<AddGroupMemberButtonModel_, AddGroupMemberButtonModel.ButtonHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AddGroupMemberButtonModel_, AddGroupMemberButtonModel.ButtonHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AddGroupMemberButtonModel_, AddGroupMemberButtonModel.ButtonHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AddGroupMemberButtonModel_, AddGroupMemberButtonModel.ButtonHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public AddGroupMemberButtonModel_() {
    super();
  }

  /**
   * The model is added first, and then its state is recorded for later debug checks, so the
   * recorded hash matches what the controller holds.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Throws if any field counted in hashCode changed between addTo and this bind, which catches
   * models edited after they were handed to the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final AddGroupMemberButtonModel.ButtonHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so a listener that edits the model during bind is
   * reported.
   */
  @Override
  public void handlePostBind(final AddGroupMemberButtonModel.ButtonHolder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Every setter calls onMutation first, so Epoxy can reject changes to a model that has already
   * been added while debug validation is on.
   */
  @Override
  public AddGroupMemberButtonModel_ onBind(
      OnModelBoundListener<AddGroupMemberButtonModel_, AddGroupMemberButtonModel.ButtonHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Base unbinding happens before the listener is told, so the listener sees a holder that has
   * already been unbound.
   */
  @Override
  public void unbind(AddGroupMemberButtonModel.ButtonHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AddGroupMemberButtonModel_ onUnbind(
      OnModelUnboundListener<AddGroupMemberButtonModel_, AddGroupMemberButtonModel.ButtonHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The user listener is notified before the base class handles the state change. The same order
   * applies in onVisibilityChanged below.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AddGroupMemberButtonModel.ButtonHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AddGroupMemberButtonModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AddGroupMemberButtonModel_, AddGroupMemberButtonModel.ButtonHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AddGroupMemberButtonModel.ButtonHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AddGroupMemberButtonModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AddGroupMemberButtonModel_, AddGroupMemberButtonModel.ButtonHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Stores the value through the base setter after the mutation check. The getter without an
   * argument below reads it back.
   */
  @Override
  public AddGroupMemberButtonModel_ authorProfileUri(Object authorProfileUri) {
    onMutation();
    super.setAuthorProfileUri(authorProfileUri);
    return this;
  }

  public Object authorProfileUri() {
    return super.getAuthorProfileUri();
  }

  @Override
  public AddGroupMemberButtonModel_ details(SpannableStringBuilder details) {
    onMutation();
    super.setDetails(details);
    return this;
  }

  public SpannableStringBuilder details() {
    return super.getDetails();
  }

  /**
   * A null listener clears the handler. Any other listener is wrapped in a new
   * WrappedEpoxyModelClickListener, so each call stores a fresh wrapper object.
   */
  @Override
  public AddGroupMemberButtonModel_ onClickListener(
      OnModelClickListener<AddGroupMemberButtonModel_, AddGroupMemberButtonModel.ButtonHolder> listener) {
    onMutation();
    if (listener == null) {
      super.setOnClickListener(null);
    } else {
      super.setOnClickListener(new WrappedEpoxyModelClickListener<AddGroupMemberButtonModel_, AddGroupMemberButtonModel.ButtonHolder>(listener));
    }
    return this;
  }

  /**
   * The plain View listener is stored without wrapping.
   */
  @Override
  public AddGroupMemberButtonModel_ onClickListener(View.OnClickListener listener) {
    onMutation();
    super.setOnClickListener(listener);
    return this;
  }

  public View.OnClickListener onClickListener() {
    return super.getOnClickListener();
  }

  /**
   * The id overloads only narrow the return type to this class and delegate to EpoxyModel. They
   * make no onMutation call here, so any checks come from EpoxyModel.id.
   */
  @Override
  public AddGroupMemberButtonModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddGroupMemberButtonModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AddGroupMemberButtonModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AddGroupMemberButtonModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AddGroupMemberButtonModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AddGroupMemberButtonModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AddGroupMemberButtonModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AddGroupMemberButtonModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  /**
   * show, show(boolean) and hide likewise delegate and return this so chains keep the subclass
   * type.
   */
  @Override
  public AddGroupMemberButtonModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AddGroupMemberButtonModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AddGroupMemberButtonModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent is ignored. A fresh empty ButtonHolder is returned and filled in when Epoxy binds
   * it to a view.
   */
  @Override
  protected AddGroupMemberButtonModel.ButtonHolder createNewHolder(ViewParent parent) {
    return new AddGroupMemberButtonModel.ButtonHolder();
  }

  /**
   * Used whenever layout(int) has not been called.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.list_item_add_member_button_layout;
  }

  /**
   * Clears the listeners and the three content values with direct writes, without onMutation,
   * before the base reset, leaving the model as if newly constructed.
   */
  @Override
  public AddGroupMemberButtonModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setAuthorProfileUri(null);
    super.setDetails(null);
    super.setOnClickListener(null);
    super.reset();
    return this;
  }

  /**
   * Epoxy diffs rows with this method, so the fields compared here decide whether a row rebinds.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddGroupMemberButtonModel_)) return false;
    if (!super.equals(o)) return false;
    AddGroupMemberButtonModel_ that = (AddGroupMemberButtonModel_) o;
    // Only whether a listener is set is compared, so replacing one listener with another does not
    // make the models differ and does not rebind the row.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (getAuthorProfileUri() != null ? !getAuthorProfileUri().equals(that.getAuthorProfileUri()) : that.getAuthorProfileUri() != null) return false;
    if (getDetails() != null ? !getDetails().equals(that.getDetails()) : that.getDetails() != null) return false;
    // The click listener is compared with equals, so a new listener object on every build usually
    // counts as a change.
    if (getOnClickListener() != null ? !getOnClickListener().equals(that.getOnClickListener()) : that.getOnClickListener() != null) return false;
    return true;
  }

  /**
   * Mirrors equals field by field so equal models hash alike, and the pre-bind and post-bind
   * checks depend on it to detect edits.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0. With base hash h and only the bound listener set, this step gives
    // 31h + 1, and each later null field multiplies by 31 and adds 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getAuthorProfileUri() != null ? getAuthorProfileUri().hashCode() : 0);
    result = 31 * result + (getDetails() != null ? getDetails().hashCode() : 0);
    result = 31 * result + (getOnClickListener() != null ? getOnClickListener().hashCode() : 0);
    return result;
  }

  /**
   * Prints the three content values and then appends the base model's own toString.
   */
  @Override
  public String toString() {
    return "AddGroupMemberButtonModel_{"
        + "authorProfileUri=" + getAuthorProfileUri()
        + ", details=" + getDetails()
        + ", onClickListener=" + getOnClickListener()
        + "}"
        + super.toString();
  }
}
