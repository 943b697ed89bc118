/*
 * Wraps EmptyAlbumsView as an Epoxy model that can carry optional bound, unbound and visibility
 * listeners, and inflates R.layout.empty_albums_view into a fresh ViewHolder. Its setters return
 * this so calls can be chained, and each listener setter calls onMutation first so Epoxy can
 * reject changes made after the model was added to a controller. addTo registers the model with
 * debug validation, and the pre-bind and post-bind hooks check that its state is unchanged since
 * then. equals and hashCode count only whether each listener is set, not which instance it is, so
 * swapping one listener for another does not by itself force a rebind.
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

public class EmptyAlbumsView_ extends EmptyAlbumsView
    implements GeneratedModel<EmptyAlbumsView.ViewHolder>, EmptyAlbumsViewBuilder {
  /**
   * Each listener field is null until its setter is called, and null means no callback; equality
   * and hashing look only at whether it is null.
   */
  private OnModelBoundListener<EmptyAlbumsView_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EmptyAlbumsView_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EmptyAlbumsView_, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EmptyAlbumsView_, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model is registered before its state is recorded for the later
    // "changed since added" checks in the bind hooks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ViewHolder object, final int position) {
    // Runs before the view is bound, so a change made between adding the model and binding it is
    // reported here rather than showing up as a stale view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewHolder object, int position) {
    // The bound listener runs before the second check, so a listener that mutates the model during
    // binding is caught by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EmptyAlbumsView_ onBind(
      OnModelBoundListener<EmptyAlbumsView_, ViewHolder> listener) {
    // onMutation must come before the assignment so that setting a listener on a model that is
    // already added is refused before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewHolder object) {
    // The base unbind finishes first, so the unbound listener sees the holder after the view's own
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EmptyAlbumsView_ onUnbind(
      OnModelUnboundListener<EmptyAlbumsView_, ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewHolder object) {
    // The user listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EmptyAlbumsView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyAlbumsView_, ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewHolder object) {
    // The percentages and pixel sizes are passed through unchanged to the listener, and then to
    // the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EmptyAlbumsView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyAlbumsView_, ViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmptyAlbumsView_ id(long id) {
    // Each id overload only forwards to the base class and returns this typed as EmptyAlbumsView_,
    // so chained calls keep the subclass type.
    super.id(id);
    return this;
  }

  @Override
  public EmptyAlbumsView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EmptyAlbumsView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EmptyAlbumsView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmptyAlbumsView_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EmptyAlbumsView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EmptyAlbumsView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EmptyAlbumsView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EmptyAlbumsView_ show() {
    super.show();
    return this;
  }

  @Override
  public EmptyAlbumsView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EmptyAlbumsView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ViewHolder createNewHolder(ViewParent parent) {
    // A new holder is made for every created view, and the parent is not used.
    return new ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.empty_albums_view;
  }

  @Override
  public EmptyAlbumsView_ reset() {
    // Listeners are cleared before super.reset so that a reset model binds with no callbacks at
    // all.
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
    if (!(o instanceof EmptyAlbumsView_)) return false;
    if (!super.equals(o)) return false;
    EmptyAlbumsView_ that = (EmptyAlbumsView_) o;
    // Comparing null-ness rather than identity means two models whose listeners are both set count
    // as equal even when the listeners differ.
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
    // For example, with only the bound listener set and a base hash h, the steps give 31h+1, then
    // 961h+31, 29791h+961, and finally 923521h+29791. The int arithmetic wraps on overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of this class are printed, only empty braces followed by the base string.
    return "EmptyAlbumsView_{"
        + "}"
        + super.toString();
  }
}
