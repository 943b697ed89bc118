/*
 * Wraps SpacerModel, which owns the spacer height, and adds four optional listeners and the
 * chainable setters. spacerHeight(int) and every listener setter go through onMutation before
 * storing. addTo registers debug validation so that handlePreBind and handlePostBind fail if the
 * model changes after it is added. equals, hashCode and toString combine the base model's fields
 * with listener presence and the height, and reset returns all of it to defaults.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed;

import android.view.ViewParent;

import co.ixletro.joyapp.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated model for the feed's SpacerModel, an empty row of spacerHeight pixels.
 */
public class SpacerModel_ extends SpacerModel implements GeneratedModel<SpacerModel.Holder>, SpacerModelBuilder {
  /**
   * Null means no callback. Each field is set only through its setter and cleared in reset.
   */
  private OnModelBoundListener<SpacerModel_, SpacerModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SpacerModel_, SpacerModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SpacerModel_, SpacerModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SpacerModel_, SpacerModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SpacerModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Debug validation is registered after the model is added, so later edits to it can be caught
    // at bind time.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SpacerModel.Holder object,
      final int position) {
    // Fails if the model was edited between addTo and this bind, since the diff relies on added
    // models staying fixed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SpacerModel.Holder object, final int position) {
    // The bound listener runs before the check, so a listener that edits the model makes the check
    // fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SpacerModel_ onBind(OnModelBoundListener<SpacerModel_, SpacerModel.Holder> listener) {
    // onMutation rejects the change once the model has been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SpacerModel.Holder object) {
    // The base unbind runs first, then the listener receives the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SpacerModel_ onUnbind(OnModelUnboundListener<SpacerModel_, SpacerModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SpacerModel.Holder object) {
    // The listener sees the state change before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SpacerModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpacerModel_, SpacerModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SpacerModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SpacerModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SpacerModel_, SpacerModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SpacerModel_ spacerHeight(int spacerHeight) {
    // Checked like the listener setters, then stored on SpacerModel.
    onMutation();
    super.setSpacerHeight(spacerHeight);
    return this;
  }

  /**
   * Reads back the height stored on SpacerModel.
   */
  public int spacerHeight() {
    return super.getSpacerHeight();
  }

  @Override
  public SpacerModel_ id(long id) {
    // Each id overload returns this as SpacerModel_, so chained calls keep the spacer setters.
    super.id(id);
    return this;
  }

  @Override
  public SpacerModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpacerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpacerModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpacerModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SpacerModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SpacerModel_ layout(int layoutRes) {
    // A layout set here takes the place of getDefaultLayout's list_item_spacer_layout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SpacerModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    // A callback set here supplies the span count instead of the base getSpanSize.
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public SpacerModel_ show() {
    // show, show(boolean) and hide set the base shown flag, which the diff compares.
    super.show();
    return this;
  }

  @Override
  public SpacerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpacerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SpacerModel.Holder createNewHolder(ViewParent parent) {
    // Returns a new empty holder for each view the adapter creates.
    return new SpacerModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_item_spacer_layout;
  }

  @Override
  public SpacerModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // The height goes back to 0 along with the listeners, so a reset model keeps no old height in
    // equals or hashCode.
    super.setSpacerHeight(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners count only by presence, while the height counts by value. Spacers of 8 and 16 are
    // therefore unequal, and the row is rebound.
    if (o == this) return true;
    if (!(o instanceof SpacerModel_)) return false;
    if (!super.equals(o)) return false;
    SpacerModel_ that = (SpacerModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (getSpacerHeight() != that.getSpacerHeight()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The height is added last. If the earlier steps give r, a height of 16 gives 31*r + 16, with
    // int overflow wrapping.
    result = 31 * result + getSpacerHeight();
    return result;
  }

  @Override
  public String toString() {
    // Shows the height before the base model's fields, for example SpacerModel_{spacerHeight=16}
    // followed by them.
    return "SpacerModel_{"
        + "spacerHeight=" + getSpacerHeight()
        + "}"
        + super.toString();
  }
}
