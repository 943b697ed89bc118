/*
 * Checkbox row model that Epoxy configures through the builder setters and binds to
 * CheckboxItemModel.Holder views inflated from list_item_checkbox_layout. Each setter calls
 * onMutation before storing its value, which lets Epoxy reject changes made after the model was
 * added to a controller; handlePreBind and handlePostBind then check that the state still matches
 * what was recorded at add time. The four lifecycle callbacks live in this class's private fields,
 * while label, value and the two UI listeners are stored in the parent through its setters. equals
 * and hashCode cover all of these so Epoxy can tell whether a row changed between builds.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import android.view.View;
import android.view.ViewParent;
import android.widget.CompoundButton;

import co.ixletro.joyapp.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelCheckedChangeListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class CheckboxItemModel_ extends CheckboxItemModel implements GeneratedModel<CheckboxItemModel.Holder>, CheckboxItemModelBuilder {
  /**
   * Optional lifecycle callbacks, null when not set; equals and hashCode look only at whether each
   * is set, never at which instance it is.
   */
  private OnModelBoundListener<CheckboxItemModel_, CheckboxItemModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CheckboxItemModel_, CheckboxItemModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CheckboxItemModel_, CheckboxItemModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CheckboxItemModel_, CheckboxItemModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Each new row view gets its own empty Holder instance.
   */
  @Override
  protected CheckboxItemModel.Holder createNewHolder(ViewParent parent) {
    return new CheckboxItemModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_item_checkbox_layout;
  }

  /**
   * The parent adds the model first, then addWithDebugValidation records its state so the later
   * validateStateHasNotChangedSinceAdded checks have something to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before binding and fails with the given message if any setter changed the model after it
   * was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CheckboxItemModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound callback runs after the bind, and the check is repeated afterwards so a change made
   * during the bind or inside that callback is caught too.
   */
  @Override
  public void handlePostBind(final CheckboxItemModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Passing null removes the callback; onMutation comes first, as in every setter of this class.
   */
  @Override
  public CheckboxItemModel_ onBind(
      OnModelBoundListener<CheckboxItemModel_, CheckboxItemModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The parent's unbind runs before the unbound callback is told.
   */
  @Override
  public void unbind(CheckboxItemModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CheckboxItemModel_ onUnbind(
      OnModelUnboundListener<CheckboxItemModel_, CheckboxItemModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Here the callback is told before the parent handler, the opposite order to unbind.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, CheckboxItemModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CheckboxItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CheckboxItemModel_, CheckboxItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Same order as the state callback: listener first, then the parent handler.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CheckboxItemModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CheckboxItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CheckboxItemModel_, CheckboxItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CheckboxItemModel_ checkboxLabel(String checkboxLabel) {
    onMutation();
    super.setCheckboxLabel(checkboxLabel);
    return this;
  }

  /**
   * Read-only accessor; unlike the setter it does not call onMutation.
   */
  public String checkboxLabel() {
    return super.getCheckboxLabel();
  }

  @Override
  public CheckboxItemModel_ value(boolean value) {
    onMutation();
    super.setValue(value);
    return this;
  }

  public boolean value() {
    return super.getValue();
  }

  /**
   * A model-aware listener is wrapped in WrappedEpoxyModelClickListener so it fits the parent's
   * plain View.OnClickListener slot; null is stored directly rather than wrapped.
   */
  @Override
  public CheckboxItemModel_ onClickListener(
      OnModelClickListener<CheckboxItemModel_, CheckboxItemModel.Holder> listener) {
    onMutation();
    if (listener == null) {
      super.setOnClickListener(null);
    }  else {
      super.setOnClickListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  /**
   * Stored as given, without wrapping.
   */
  @Override
  public CheckboxItemModel_ onClickListener(View.OnClickListener listener) {
    onMutation();
    super.setOnClickListener(listener);
    return this;
  }

  public View.OnClickListener onClickListener() {
    return super.getOnClickListener();
  }

  /**
   * Same scheme as onClickListener: wrap a non-null model-aware listener, store null directly.
   */
  @Override
  public CheckboxItemModel_ onCheckedChangedListener(
      OnModelCheckedChangeListener<CheckboxItemModel_, CheckboxItemModel.Holder> listener) {
    onMutation();
    if (listener == null) {
      super.setOnCheckedChangedListener(null);
    }  else {
      super.setOnCheckedChangedListener(new WrappedEpoxyModelCheckedChangeListener<>(listener));
    }
    return this;
  }

  @Override
  public CheckboxItemModel_ onCheckedChangedListener(CompoundButton.OnCheckedChangeListener listener) {
    onMutation();
    super.setOnCheckedChangedListener(listener);
    return this;
  }

  public CompoundButton.OnCheckedChangeListener onCheckedChangedListener() {
    return super.getOnCheckedChangedListener();
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overrides only delegate to the parent and
   * return this typed as CheckboxItemModel_, so chained calls keep access to the checkbox-specific
   * setters.
   */
  @Override
  public CheckboxItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CheckboxItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CheckboxItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CheckboxItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CheckboxItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CheckboxItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces the resource returned by getDefaultLayout for this model.
   */
  @Override
  public CheckboxItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CheckboxItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CheckboxItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CheckboxItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CheckboxItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CheckboxItemModel_ reset() {
    // Clears every field, lifecycle listeners included, before the parent reset, so a reused model
    // starts with an empty label, false value and no listeners.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setCheckboxLabel("");
    super.setValue(false);
    super.setOnClickListener(null);
    super.setOnCheckedChangedListener(null);
    super.reset();
    return this;
  }

  /**
   * The lifecycle callbacks count only by presence, so swapping one non-null callback for another
   * keeps the models equal; the label and the two UI listeners use their own equals, so a fresh
   * listener instance on each build makes the models differ unless that listener type defines
   * equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CheckboxItemModel_)) return false;
    if (!super.equals(o)) return false;
    CheckboxItemModel_ that = (CheckboxItemModel_) o;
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
    // Null on both sides counts as equal, null on one side only as different.
    if (getCheckboxLabel() != null ? !getCheckboxLabel().equals(that.getCheckboxLabel()) : that.getCheckboxLabel() != null) {
      return false;
    }
    if (getValue() != that.getValue()) {
      return false;
    }
    if (getOnClickListener() != null ? !getOnClickListener().equals(that.getOnClickListener()) : that.getOnClickListener() != null) {
      return false;
    }
    if (getOnCheckedChangedListener() != null ? !getOnCheckedChangedListener().equals(that.getOnCheckedChangedListener()) : that.getOnCheckedChangedListener() != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals by folding each field in as result = 31 * result + h, a lifecycle callback
   * giving 1 if set and 0 if not. Example: if super.hashCode() were 0 and only value were true,
   * result stays 0 through the label, becomes 1 at value, then 31 and 961 after the two null UI
   * listeners.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getCheckboxLabel() != null ? getCheckboxLabel().hashCode() : 0);
    result = 31 * result + (getValue() ? 1 : 0);
    result = 31 * result + (getOnClickListener() != null ? getOnClickListener().hashCode() : 0);
    result = 31 * result + (getOnCheckedChangedListener() != null ? getOnCheckedChangedListener().hashCode() : 0);
    return result;
  }

  /**
   * Shows only label, value and the two UI listeners, leaving out the lifecycle callbacks, and
   * appends the parent's string after the closing brace.
   */
  @Override
  public String toString() {
    return "CheckboxItemModel_{" +
        "checkboxLabel=" + getCheckboxLabel() +
        ", value=" + getValue() +
        ", onClickListener=" + getOnClickListener() +
        ", onCheckedChangedListener=" + getOnCheckedChangedListener() +
        "}" + super.toString();
  }
}
