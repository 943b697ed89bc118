/*
 * Epoxy model for a loader row, layered over LoaderModel, that adds four optional lifecycle
 * listeners and setters returning this type for chaining. A controller adds it through addTo,
 * which also records it for debug validation. Epoxy then runs handlePreBind, LoaderModel's bind
 * and handlePostBind, and the checks on either side confirm the model was not edited after being
 * added. Every listener setter calls onMutation first, so listeners belong to the build step.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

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
 * Generated model for LoaderModel: a row that shows the loading indicator of its layout. It has no
 * attributes, so only listeners, id and visibility tell two loaders apart.
 */
public class LoaderModel_ extends LoaderModel implements GeneratedModel<LoaderModel.LoaderHolder>, LoaderModelBuilder {
  private OnModelBoundListener<LoaderModel_, LoaderModel.LoaderHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LoaderModel_, LoaderModel.LoaderHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LoaderModel_, LoaderModel.LoaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LoaderModel_, LoaderModel.LoaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public LoaderModel_() {
    super();
  }

  /**
   * Registration for validation comes after super.addTo, on the model just added. handlePreBind
   * and handlePostBind compare against the state captured at this point.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the bind, so a model edited between addTo and binding fails here with the message
   * naming that window.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoaderModel.LoaderHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LoaderModel.LoaderHolder object, final int position) {
    // The bound listener runs before the second check, so a listener that changes the model makes
    // this check fail with the during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LoaderModel_ onBind(OnModelBoundListener<LoaderModel_, LoaderModel.LoaderHolder> listener) {
    // onMutation comes before the assignment, so a refused change leaves the previous listener in
    // place. Passing null removes the listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LoaderModel.LoaderHolder object) {
    // The listener is called only after LoaderModel's own unbind has run.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LoaderModel_ onUnbind(OnModelUnboundListener<LoaderModel_, LoaderModel.LoaderHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoaderModel.LoaderHolder object) {
    // The listener hears of the state change before LoaderModel's handler does.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LoaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoaderModel_, LoaderModel.LoaderHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LoaderModel.LoaderHolder object) {
    // Arguments reach the listener and the base class in the order received: height percent, width
    // percent, then pixel height and width.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LoaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoaderModel_, LoaderModel.LoaderHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The id overloads only narrow the return type, so chained calls stay on LoaderModel_;
   * EpoxyModel computes the id itself.
   */
  @Override
  public LoaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoaderModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LoaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Unlike the programmatic-view models, this one accepts another layout. Without a call,
   * getDefaultLayout supplies list_item_loader_layout.
   */
  @Override
  public LoaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  /**
   * show, show(boolean) and hide only forward to EpoxyModel and return this.
   */
  @Override
  public LoaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoaderModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Creates a fresh, empty holder for each new view; the holder fills itself in its own bindView.
   */
  @Override
  protected LoaderModel.LoaderHolder createNewHolder(ViewParent parent) {
    return new LoaderModel.LoaderHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_item_loader_layout;
  }

  /**
   * Clears all four listeners before the base reset, returning the model to its freshly
   * constructed state so it can be set up again.
   */
  @Override
  public LoaderModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoaderModel_)) return false;
    if (!super.equals(o)) return false;
    LoaderModel_ that = (LoaderModel_) o;
    // Listeners compare by presence only. Two loaders with different bound listeners are still
    // equal, so swapping one listener for another does not cause a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 0 or 1 to a running hash that multiplies by 31, mirroring equals. With
    // super hash h and every listener set, the result is 923521*h + 30784 (29791 + 961 + 31 + 1),
    // wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists no fields of its own, so the text is empty braces followed by the base class
    // description.
    return "LoaderModel_{"
        + "}"
        + super.toString();
  }
}
