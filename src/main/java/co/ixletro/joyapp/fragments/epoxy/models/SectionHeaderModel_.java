/*
 * Epoxy model that builds a SectionHeader in code and carries one int prop. The sectionNameRes
 * setter is guarded by onMutation. Binding with a previous model copies the prop only when it
 * differs. handlePostBind runs the bound listener, validates, then calls postBindSetup. The prop
 * is part of equals, hashCode, toString and reset, so a new value makes Epoxy rebind the row,
 * while listeners count only by presence.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model for a SectionHeader view built in code. Its one prop is sectionNameRes, copied onto the
 * view on bind; postBindSetup then shows that string.
 */
public class SectionHeaderModel_ extends EpoxyModel<SectionHeader> implements GeneratedModel<SectionHeader>, SectionHeaderModelBuilder {
  private OnModelBoundListener<SectionHeaderModel_, SectionHeader> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SectionHeaderModel_, SectionHeader> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SectionHeaderModel_, SectionHeader> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SectionHeaderModel_, SectionHeader> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Defaults to 0 and goes back to 0 on reset, so a header that was never given an id passes 0 to
   * the view.
   */
  private int sectionNameRes_Int = 0;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public SectionHeader buildView(ViewGroup parent) {
    // Built from parent's Context alone and given full-width, wrap-height params that can carry
    // margins.
    SectionHeader v = new SectionHeader(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SectionHeader object, int position) {
    // Before binding, checks that the prop and listeners still match what was recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SectionHeader object) {
    super.bind(object);
    // Assigned after super.bind, straight into the view's field. The text itself is applied later
    // by postBindSetup, not here.
    object.sectionNameRes = sectionNameRes_Int;
  }

  @Override
  public void bind(SectionHeader object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SectionHeaderModel_)) {
      bind(object);
      return;
    }
    SectionHeaderModel_ that = (SectionHeaderModel_) previousModel;
    super.bind(object);
    // Skips the write when the value is unchanged: previous 5 and current 5 leave the view's field
    // alone, while previous 5 and current 7 write 7. A previous model of another class takes the
    // full bind above.
    if ((sectionNameRes_Int != that.sectionNameRes_Int)) {
      object.sectionNameRes = sectionNameRes_Int;
    }
  }

  @Override
  public void handlePostBind(SectionHeader object, int position) {
    // The bound listener runs before the check, so any change it makes to the model is caught as a
    // during-bind change.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after the prop is set, so the view reads a complete value.
    object.postBindSetup();
  }

  @Override
  public SectionHeaderModel_ onBind(OnModelBoundListener<SectionHeaderModel_, SectionHeader> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SectionHeader object) {
    // The listener is called after the base unbind has finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SectionHeaderModel_ onUnbind(OnModelUnboundListener<SectionHeaderModel_, SectionHeader> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SectionHeader object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SectionHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SectionHeaderModel_, SectionHeader> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SectionHeader object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The values reach the listener and the base class in the order received.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SectionHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SectionHeaderModel_, SectionHeader> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SectionHeaderModel_ sectionNameRes(int sectionNameRes) {
    // onMutation runs before the store, so a change refused for an already-added model keeps the
    // old id.
    onMutation();
    this.sectionNameRes_Int = sectionNameRes;
    return this;
  }

  /**
   * A plain getter with no onMutation, so the id can be read at any time.
   */
  public int sectionNameRes() {
    return sectionNameRes_Int;
  }

  @Override
  public SectionHeaderModel_ id(long id) {
    // The id overloads only forward to EpoxyModel and return this for chaining.
    super.id(id);
    return this;
  }

  @Override
  public SectionHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SectionHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SectionHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SectionHeaderModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SectionHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SectionHeaderModel_ layout(int layoutRes) {
    // Throws because the view comes from buildView, not from a layout resource; getDefaultLayout
    // below throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SectionHeaderModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SectionHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SectionHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SectionHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SectionHeaderModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // The prop returns to its default along with the listeners, before the base reset.
    this.sectionNameRes_Int = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SectionHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    SectionHeaderModel_ that = (SectionHeaderModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // The prop compares by value, so two headers that differ only in resource id are unequal and
    // Epoxy rebinds the row.
    if ((sectionNameRes_Int != that.sectionNameRes_Int)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The prop is added last, unscaled. With super hash h, no listeners and id r, the result is
    // 28629151*h + r (31^5 = 28629151), wrapping on overflow.
    result = 31 * result + sectionNameRes_Int;
    return result;
  }

  @Override
  public String toString() {
    // Shows the prop's raw int, then the base description.
    return "SectionHeaderModel_{" +
        "sectionNameRes_Int=" + sectionNameRes_Int +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns a fixed view type of 0, since there is no layout resource to derive one from.
    return 0;
  }
}
