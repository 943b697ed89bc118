/*
 * Wraps a text-button list item model for the Epoxy list library with chainable setters, optional
 * lifecycle and visibility listeners, and value-based equality. Each property or listener setter
 * calls onMutation before it writes, so a change made after the model is added to a controller is
 * caught. Binding runs in a fixed order: handlePreBind checks state, the base class binds, then
 * handlePostBind fires the bound listener and checks state again. Epoxy diffs models with equals
 * and hashCode, which cover the label, color and click listener but only whether each of the four
 * listeners is present.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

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

public class TextButtonItemModel_ extends TextButtonItemModel implements GeneratedModel<TextButtonItemModel.Holder>, TextButtonItemModelBuilder {
  /**
   * Each of these four optional callbacks is null when unset and is checked for null before use;
   * equals and hashCode look only at whether it is set, not at which listener it is.
   */
  private OnModelBoundListener<TextButtonItemModel_, TextButtonItemModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TextButtonItemModel_, TextButtonItemModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TextButtonItemModel_, TextButtonItemModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TextButtonItemModel_, TextButtonItemModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model first and then records its state for debug validation, so the later
    // validateStateHasNotChangedSinceAdded calls have a state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, TextButtonItemModel.Holder object,
      final int position) {
    // Runs before the base bind, so a model changed after being added fails here rather than
    // showing stale content.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TextButtonItemModel.Holder object, int position) {
    // The bound listener runs after the view is bound, and validation follows it, so a listener
    // that mutates the model during bind is caught too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TextButtonItemModel_ onBind(
      OnModelBoundListener<TextButtonItemModel_, TextButtonItemModel.Holder> listener) {
    // onMutation comes before the field write, so an illegal change is reported before any state
    // changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TextButtonItemModel.Holder object) {
    // The base unbind runs first, and the unbound listener sees the holder only after that.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TextButtonItemModel_ onUnbind(
      OnModelUnboundListener<TextButtonItemModel_, TextButtonItemModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TextButtonItemModel.Holder object) {
    // Here the listener runs before the base handler, which is the reverse of unbind's order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TextButtonItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TextButtonItemModel_, TextButtonItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TextButtonItemModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TextButtonItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TextButtonItemModel_, TextButtonItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TextButtonItemModel_ buttonLabel(String buttonLabel) {
    onMutation();
    // The label is passed through unchanged; a null label is allowed, and equals and hashCode
    // handle it.
    super.setButtonLabel(buttonLabel);
    return this;
  }

  public String buttonLabel() {
    return super.getButtonLabel();
  }

  @Override
  public TextButtonItemModel_ buttonLabelColor(int buttonLabelColor) {
    onMutation();
    super.setButtonLabelColor(buttonLabelColor);
    return this;
  }

  public int buttonLabelColor() {
    return super.getButtonLabelColor();
  }

  @Override
  public TextButtonItemModel_ onClickListener(OnModelClickListener<TextButtonItemModel_, TextButtonItemModel.Holder> listener) {
    onMutation();
    // A null listener clears the click handler. Any other listener is wrapped in a
    // WrappedEpoxyModelClickListener so that it can be stored as a plain View.OnClickListener.
    if (listener == null) {
      super.setOnClickListener(null);
    } else {
      super.setOnClickListener(new WrappedEpoxyModelClickListener<TextButtonItemModel_, TextButtonItemModel.Holder>(listener));
    }
    return this;
  }

  @Override
  public TextButtonItemModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    super.setOnClickListener(onClickListener);
    return this;
  }

  /**
   * This returns the stored View.OnClickListener, which is the wrapper when the model-typed
   * overload was used.
   */
  public View.OnClickListener onClickListener() {
    return super.getOnClickListener();
  }

  @Override
  public TextButtonItemModel_ id(long id) {
    // The id and layout overloads only delegate to the base class and narrow the return type, so
    // chained calls keep this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public TextButtonItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TextButtonItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TextButtonItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TextButtonItemModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public TextButtonItemModel_ id(CharSequence key, long value) {
    super.id(key, value);
    return this;
  }

  @Override
  public TextButtonItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TextButtonItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public TextButtonItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TextButtonItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TextButtonItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TextButtonItemModel.Holder createNewHolder(ViewParent parent) {
    // Each call creates a new empty holder; parent is not used.
    return new TextButtonItemModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) sets another.
    return R.layout.list_item_text_button_layout;
  }

  @Override
  public TextButtonItemModel_ reset() {
    // Resets every field to its default: listeners null, label empty, color 0, no click handler.
    // The base state is then reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setButtonLabel("");
    super.setButtonLabelColor(0);
    super.setOnClickListener(null);
    // The base reset runs after this class's fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TextButtonItemModel_)) return false;
    // The base comparison, covering the base model's own state, must pass before this class's
    // fields are checked.
    if (!super.equals(o)) return false;
    TextButtonItemModel_ that = (TextButtonItemModel_) o;
    // Listeners match when both are null or both are non-null. For example, two models with
    // different bound listeners still compare equal, so swapping only a listener does not count as
    // a change when models are diffed.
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
    // Null-safe comparison: two null labels match, while a null and a non-null label do not.
    if (getButtonLabel() != null ? !getButtonLabel().equals(that.getButtonLabel()) : that.getButtonLabel() != null) {
      return false;
    }
    if (getButtonLabelColor() != that.getButtonLabelColor()) {
      return false;
    }
    // Unlike the four listener fields, the click listener is compared with its own equals, so a
    // different listener makes the models unequal.
    if (getOnClickListener() != null ? !getOnClickListener().equals(that.getOnClickListener()) : that.getOnClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash mirrors equals: each listener adds a 1 or 0 flag. For example, with a base hash of
    // 5 and only the bound listener set, the first two steps give 31*5+1 = 156 and then 31*156+0 =
    // 4836.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getButtonLabel() != null ? getButtonLabel().hashCode() : 0);
    result = 31 * result + getButtonLabelColor();
    result = 31 * result + (getOnClickListener() != null ? getOnClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four listener fields are left out; only the label, color and click listener are printed
    // before the base text.
    return "TextButtonItemModel_{"  + "buttonLabel=" + getButtonLabel()
        + ", buttonLabelColor=" + getButtonLabelColor()
        + ", onClickListener=" + getOnClickListener()
        + "}" + super.toString();
  }
}
