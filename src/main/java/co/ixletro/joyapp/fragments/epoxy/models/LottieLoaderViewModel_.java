/*
 * Epoxy model that creates its LottieLoaderView in code. buildView constructs the view, so both
 * layout methods throw and getViewType supplies the view type instead. A controller adds the model
 * through addTo, and each bind is wrapped by handlePreBind and handlePostBind, which check that
 * nothing changed after adding. The four optional listeners are set through chained setters
 * guarded by onMutation, and each is called around the matching base-class callback.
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
 * Model for a LottieLoaderView built in code rather than from a layout resource. It has no
 * attributes of its own, so only listeners, id and visibility vary between instances.
 */
public class LottieLoaderViewModel_ extends EpoxyModel<LottieLoaderView>
    implements GeneratedModel<LottieLoaderView>, LottieLoaderViewModelBuilder {
  /**
   * Optional callbacks, null until a setter is called. reset sets them to null again, and equals
   * and hashCode read only whether each one is set.
   */
  private OnModelBoundListener<LottieLoaderViewModel_, LottieLoaderView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LottieLoaderViewModel_, LottieLoaderView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LottieLoaderViewModel_, LottieLoaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LottieLoaderViewModel_, LottieLoaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Once added, the model also registers for debug validation so later changes to it can be
    // detected.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }


  @Override
  public LottieLoaderView buildView(ViewGroup parent) {
    // A new view is made for each created row. parent only supplies the Context, and this method
    // does not add the view to it.
    LottieLoaderView v = new LottieLoaderView(parent.getContext());
    // Fills the row's width and wraps its own height. MarginLayoutParams lets a parent apply
    // margins without replacing the params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LottieLoaderView object,
      final int position) {
    // Fails when the model's state differs from when it was added, because diffing relies on
    // models staying fixed after they are added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * With no attributes there is nothing to copy onto the view, so binding is only the base
   * behaviour.
   */
  @Override
  public void bind(LottieLoaderView object) {
    super.bind(object);
  }

  @Override
  public void bind(LottieLoaderView object, EpoxyModel previousModel) {
    // There are no attributes to compare with a previous model, so both paths end in a plain bind.
    if (!(previousModel instanceof LottieLoaderViewModel_)) {
      bind(object);
      return;
    }
    LottieLoaderViewModel_ that = (LottieLoaderViewModel_) previousModel;
    super.bind(object);
  }

  @Override
  public void handlePostBind(LottieLoaderView object, int position) {
    // The listener runs before the check, so a listener that mutates the model fails validation.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LottieLoaderViewModel_ onBind(
      OnModelBoundListener<LottieLoaderViewModel_, LottieLoaderView> listener) {
    // Each listener setter calls onMutation first, which rejects changes once the model is added
    // to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LottieLoaderView object) {
    super.unbind(object);
    // The view is unbound before the listener sees it.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Follows the same guarded pattern as onBind; passing null clears the unbind callback.
   */
  @Override
  public LottieLoaderViewModel_ onUnbind(
      OnModelUnboundListener<LottieLoaderViewModel_, LottieLoaderView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      LottieLoaderView object) {
    // The listener is notified before the base class handles the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Stores the callback that onVisibilityStateChanged above invokes, guarded by onMutation like
   * the other setters.
   */
  @Override
  public LottieLoaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LottieLoaderViewModel_, LottieLoaderView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, LottieLoaderView object) {
    // The two percentages and the two pixel sizes go to the listener and then to the base class in
    // exactly the order they arrived.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
  }

  @Override
  public LottieLoaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LottieLoaderViewModel_, LottieLoaderView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Every id overload delegates to EpoxyModel and only narrows the return type, so chained calls
   * stay on LottieLoaderViewModel_.
   */
  @Override
  public LottieLoaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LottieLoaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LottieLoaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LottieLoaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LottieLoaderViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public LottieLoaderViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LottieLoaderViewModel_ layout(int layoutRes) {
    // Views are constructed in buildView, so a layout resource has no meaning here.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Stores a span callback through the base class; getSpanSize below gives the model's own answer,
   * the full row.
   */
  @Override
  public LottieLoaderViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * The visibility setters forward to EpoxyModel and return this for chaining.
   */
  @Override
  public LottieLoaderViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LottieLoaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LottieLoaderViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Throws for the same reason as layout: this model never inflates a resource and relies on
   * buildView and getViewType.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row. With 3 spans per row, this model takes all 3.
    return totalSpanCount;
  }

  @Override
  public LottieLoaderViewModel_ reset() {
    // Listeners are cleared before the base reset, so a reset model matches a freshly built one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Identity short-circuits first. The type check and EpoxyModel's equality then run before any
    // listener is compared.
    if (o == this) return true;
    if (!(o instanceof LottieLoaderViewModel_)) return false;
    if (!super.equals(o)) return false;
    LottieLoaderViewModel_ that = (LottieLoaderViewModel_) o;
    // Listeners count only by presence. Replacing one listener with another keeps the models
    // equal, so no rebind follows.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds a 0 or 1. With super hash h and only the bound listener
    // set, the result is 923521*h + 29791, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // There are no props to list, so only empty braces come before the base description.
    return "LottieLoaderViewModel_{}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // The view type comes from here, not from a layout resource, which getDefaultLayout cannot
    // supply.
    return 0;
  }
}
