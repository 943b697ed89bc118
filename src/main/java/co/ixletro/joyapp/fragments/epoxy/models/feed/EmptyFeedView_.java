/*
 * Implements the empty-feed placeholder model on top of EmptyFeedView, adding four optional
 * lifecycle listeners and debug checks that the model is not changed once handed to an Epoxy
 * controller. addTo records the model, handlePreBind and handlePostBind check it was left
 * unchanged around binding, and unbind and the visibility callbacks forward events to whichever
 * listeners are set. Every listener setter calls onMutation first. equals and hashCode fold in
 * only whether each listener is set, so the checks and Epoxy's diffing see a listener appearing or
 * disappearing but not one being swapped.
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

public class EmptyFeedView_ extends EmptyFeedView
    implements GeneratedModel<EmptyFeedView.ViewHolder>, EmptyFeedViewBuilder {
  /**
   * Each listener field stays null until its setter is called and is cleared again by reset.
   */
  private OnModelBoundListener<EmptyFeedView_, EmptyFeedView.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EmptyFeedView_, EmptyFeedView.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EmptyFeedView_, EmptyFeedView.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EmptyFeedView_, EmptyFeedView.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public EmptyFeedView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo so Epoxy can note the model's state at add time for the later
    // validateStateHasNotChangedSinceAdded checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, EmptyFeedView.ViewHolder viewHolder,
      final int position) {
    // Runs before the view is bound and fails if the model changed after being added; the message
    // passed names the phase in which the change happened.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EmptyFeedView.ViewHolder holder, final int position) {
    // The bound listener runs before the second check, so if the listener itself mutates the
    // model, that change is caught with the during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EmptyFeedView_ onBind(OnModelBoundListener<EmptyFeedView_, EmptyFeedView.ViewHolder> listener) {
    // onMutation comes before the assignment so Epoxy can reject a change to a model already added
    // to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EmptyFeedView.ViewHolder holder) {
    // The superclass unbinds first and the listener is told afterwards; the visibility callbacks
    // below use the opposite order, listener first, then super.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public EmptyFeedView_ onUnbind(
      OnModelUnboundListener<EmptyFeedView_, EmptyFeedView.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EmptyFeedView.ViewHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EmptyFeedView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyFeedView_, EmptyFeedView.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EmptyFeedView.ViewHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public EmptyFeedView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyFeedView_, EmptyFeedView.ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmptyFeedView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyFeedView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EmptyFeedView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EmptyFeedView_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyFeedView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EmptyFeedView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EmptyFeedView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EmptyFeedView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EmptyFeedView_ show() {
    super.show();
    return this;
  }

  @Override
  public EmptyFeedView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EmptyFeedView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EmptyFeedView.ViewHolder createNewHolder(ViewParent parent) {
    // The parent is ignored; the holder is created empty and filled in by Epoxy from the inflated
    // view.
    return new EmptyFeedView.ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used only when layout was not called with another resource.
    return R.layout.basic_empty_view;
  }

  @Override
  public EmptyFeedView_ reset() {
    // Listeners are cleared here, and the superclass then resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EmptyFeedView_)) return false;
    if (!super.equals(o)) return false;
    EmptyFeedView_ that = (EmptyFeedView_) o;
    // Only null versus non-null is compared, so two models with different non-null bound listeners
    // still count as equal.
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
    int result = super.hashCode();
    // Each listener adds 1 or 0 at its step. With base hash h and only the bound listener set, the
    // result runs 31h+1, then 961h+31, then 29791h+961, ending at 923521h+29791, versus 923521h
    // with none set; int arithmetic wraps on overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because no fields of this class are printed; the superclass text
    // follows.
    return "EmptyFeedView_{"
        + "}"
        + super.toString();
  }
}
