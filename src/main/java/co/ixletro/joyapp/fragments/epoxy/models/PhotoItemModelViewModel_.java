/*
 * Describes one photo row in an Epoxy list. Callers chain setters to record a thumbnail URI, a
 * Media object and an optional click handler, then add the model to an EpoxyController. Epoxy
 * later builds a PhotoItemModelView and copies those values onto it. A bit set records which
 * required values were given, so addTo can reject an incomplete model. Every setter calls
 * onMutation, and the pre- and post-bind hooks check that nothing changed after adding. equals and
 * hashCode compare values but only whether each listener is present, which lets the partial bind
 * skip fields that did not change.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import android.view.View;
import android.view.ViewGroup;

import co.ixletro.model.Media;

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

import java.util.BitSet;

public class PhotoItemModelViewModel_ extends EpoxyModel<PhotoItemModelView> implements GeneratedModel<PhotoItemModelView>, PhotoItemModelViewModelBuilder {
  private OnModelBoundListener<PhotoItemModelViewModel_, PhotoItemModelView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PhotoItemModelViewModel_, PhotoItemModelView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PhotoItemModelViewModel_, PhotoItemModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PhotoItemModelViewModel_, PhotoItemModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks thumbnailImageUri as set and bit 1 marks media; only the two required setters set
   * them, and reset clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private String thumbnailImageUri_String;
  private Media media_Media;
  /**
   * Optional: it starts null and stays null unless a clickThumbnail setter is called, and bind
   * passes it to the view even when null.
   */
  private View.OnClickListener clickThumbnail_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Both required values are checked after the model is added, and media is checked first. For
    // example, a model given only a URI has bit 1 clear and fails with the media message.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for media");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for thumbnailImageUri");
    }
  }

  @Override
  public PhotoItemModelView buildView(ViewGroup parent) {
    PhotoItemModelView v = new PhotoItemModelView(parent.getContext());
    // The view is built in code with full parent width and a height taken from its content, since
    // this model has no layout resource.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final PhotoItemModelView object,
      final int position) {
    // Before any field is copied, this compares the model against its state when it was added, so
    // edits made after adding fail here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PhotoItemModelView object) {
    super.bind(object);
    // Copies the click listener, then media, then the URI, assigning the last two straight to the
    // view's fields.
    object.clickThumbnail(clickThumbnail_OnClickListener);
    object.media = media_Media;
    object.thumbnailImageUri = thumbnailImageUri_String;
  }

  @Override
  public void bind(PhotoItemModelView object, EpoxyModel previousModel) {
    // The instanceof test also fails on a null previous model, so any other or missing model falls
    // back to a full bind.
    if (!(previousModel instanceof PhotoItemModelViewModel_)) {
      bind(object);
      return;
    }
    PhotoItemModelViewModel_ that = (PhotoItemModelViewModel_) previousModel;
    super.bind(object);
    // Only a change between null and non-null re-sets the listener. Swapping one non-null listener
    // for another leaves the view's existing one in place, matching equals, which also compares
    // only presence.
    if ((this.clickThumbnail_OnClickListener == null) != (that.clickThumbnail_OnClickListener == null)) {
      object.clickThumbnail(clickThumbnail_OnClickListener);
    }
    // Null-safe equality: the field is reassigned only when the value differs from the previous
    // model's, including when one side is null.
    if (this.media_Media != null ? !this.media_Media.equals(that.media_Media) : that.media_Media != null) {
      object.media = media_Media;
    }
    if (this.thumbnailImageUri_String != null ? !this.thumbnailImageUri_String.equals(that.thumbnailImageUri_String) : that.thumbnailImageUri_String != null) {
      object.thumbnailImageUri = thumbnailImageUri_String;
    }
  }

  @Override
  public void handlePostBind(PhotoItemModelView object, int position) {
    // The bound listener runs before the second state check, so a listener that edits the model
    // fails that check. postBindSetup runs last, after media and URI are on the view.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.postBindSetup();
  }

  @Override
  public PhotoItemModelViewModel_ onBind(OnModelBoundListener<PhotoItemModelViewModel_, PhotoItemModelView> listener) {
    // onMutation is called before the change is stored, so the base class sees every edit to the
    // model, listeners included.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PhotoItemModelView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the click handler so a recycled view does not fire the old one; media and URI stay on
    // the view until the next bind.
    object.clickThumbnail(null);
  }

  @Override
  public PhotoItemModelViewModel_ onUnbind(OnModelUnboundListener<PhotoItemModelViewModel_, PhotoItemModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PhotoItemModelView object) {
    // The model's own listener is told before the base class handles the visibility change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PhotoItemModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PhotoItemModelViewModel_, PhotoItemModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PhotoItemModelView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PhotoItemModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<PhotoItemModelViewModel_, PhotoItemModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PhotoItemModelViewModel_ thumbnailImageUri(String thumbnailImageUri) {
    // Null is rejected before the bit is set, so a failed call leaves the value marked as missing
    // and addTo will still throw.
    if (thumbnailImageUri == null) {
      throw new IllegalArgumentException("thumbnailImageUri cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.thumbnailImageUri_String = thumbnailImageUri;
    return this;
  }

  public String thumbnailImageUri() {
    return thumbnailImageUri_String;
  }

  @Override
  public PhotoItemModelViewModel_ media(Media media) {
    if (media == null) {
      throw new IllegalArgumentException("media cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.media_Media = media;
    return this;
  }

  public Media media() {
    return media_Media;
  }

  @Override
  public PhotoItemModelViewModel_ clickThumbnail(OnModelClickListener<PhotoItemModelViewModel_, PhotoItemModelView> listener) {
    onMutation();
    if (listener == null) {
      this.clickThumbnail_OnClickListener = null;
    } else {
      this.clickThumbnail_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PhotoItemModelViewModel_ clickThumbnail(View.OnClickListener listener) {
    // Stores a plain listener as it is, replacing any wrapped one, since both setters share the
    // same field.
    onMutation();
    this.clickThumbnail_OnClickListener = listener;
    return this;
  }

  public View.OnClickListener clickThumbnail() {
    return clickThumbnail_OnClickListener;
  }

  @Override
  public PhotoItemModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PhotoItemModelViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PhotoItemModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PhotoItemModelViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PhotoItemModelViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PhotoItemModelViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PhotoItemModelViewModel_ layout(int layoutRes) {
    // Layouts cannot be used because buildView constructs the view in code; getDefaultLayout
    // throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PhotoItemModelViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PhotoItemModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PhotoItemModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PhotoItemModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PhotoItemModelViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits means that after reset, addTo again requires media and a URI before the
    // model can be added.
    assignedAttributes_epoxyGeneratedModel.clear();
    thumbnailImageUri_String = null;
    media_Media = null;
    clickThumbnail_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PhotoItemModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    PhotoItemModelViewModel_ that = (PhotoItemModelViewModel_) o;
    // Listeners are compared only by presence, so two models that differ just in which non-null
    // listener they hold are equal.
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
    if (thumbnailImageUri_String != null ? !thumbnailImageUri_String.equals(that.thumbnailImageUri_String) : that.thumbnailImageUri_String != null) {
      return false;
    }
    if (media_Media != null ? !media_Media.equals(that.media_Media) : that.media_Media != null) {
      return false;
    }
    if ((clickThumbnail_OnClickListener == null) != (that.clickThumbnail_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, so equal models always produce equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (thumbnailImageUri_String != null ? thumbnailImageUri_String.hashCode() : 0);
    result = 31 * result + (media_Media != null ? media_Media.hashCode() : 0);
    result = 31 * result + (clickThumbnail_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the three data fields are printed; the four lifecycle and visibility listeners are left
    // out.
    return "PhotoItemModelViewModel_{" +
        "thumbnailImageUri_String=" + thumbnailImageUri_String +
        ", media_Media=" + media_Media +
        ", clickThumbnail_OnClickListener=" + clickThumbnail_OnClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
