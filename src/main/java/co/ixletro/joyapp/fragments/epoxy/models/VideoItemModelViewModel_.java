/*
 * Describes one video row for an Epoxy list: it holds a Media object and a thumbnail URI, builds a
 * full-width VideoItemModelView in code, and copies both values onto that view when bound. Each
 * value setter records its value in a bit set, and addTo refuses the model if either value is
 * missing. Each value setter and listener registration calls onMutation before storing its value.
 * Listeners registered through onBind, onUnbind and the two visibility methods are invoked from
 * the matching lifecycle callbacks. handlePreBind and handlePostBind check that the model has not
 * changed since it was added.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import android.view.ViewGroup;

import co.ixletro.model.Media;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class VideoItemModelViewModel_ extends EpoxyModel<VideoItemModelView>
    implements GeneratedModel<VideoItemModelView>, VideoItemModelViewModelBuilder {
  /**
   * Optional listeners; each stays null until its registration method is called, and reset sets it
   * back to null.
   */
  private OnModelBoundListener<VideoItemModelViewModel_, VideoItemModelView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VideoItemModelViewModel_, VideoItemModelView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VideoItemModelViewModel_, VideoItemModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VideoItemModelViewModel_, VideoItemModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  // Bit 0: thumbnailImageUri, bit 1: media
  private final BitSet assignedAttributes = new BitSet(2);
  /**
   * Required before addTo; the setter rejects null, so this is null only before assignment or
   * after reset.
   */
  private String thumbnailImageUri;

  private Media media;


  public VideoItemModelViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // These checks run after the base addTo calls. Media is checked first, so if neither value was
    // set, the error names media.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for media");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for thumbnailImageUri");
    }
  }

  @Override
  public VideoItemModelView buildView(ViewGroup parent) {
    // The view is created in code at full parent width and content height, with layout params that
    // can carry margins.
    VideoItemModelView view = new VideoItemModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VideoItemModelView view,
      final int position) {
    // Fails if the model's state differs from its state when it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);
  }

  @Override
  public void bind(VideoItemModelView view) {
    super.bind(view);
    // The view fields are written directly with no setter call; view.postBindSetup is invoked
    // later, from handlePostBind.
    view.media = media;
    view.thumbnailImageUri = thumbnailImageUri;
  }

  /**
   * Only updates the view properties that differ from the previous model.
   */
  @Override
  public void bind(VideoItemModelView view, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so both values are bound
    // in full.
    if (!(previousModel instanceof VideoItemModelViewModel_)) {
      bind(view);
      return;
    }
    VideoItemModelViewModel_ that = (VideoItemModelViewModel_) previousModel;
    super.bind(view);
    // Null-safe comparison: an old null media and a new non-null one counts as changed and is
    // copied, while equal values leave the view field untouched.
    if ((media != null ? !media.equals(that.media) : that.media != null)) {
      view.media = media;
    }
    if ((thumbnailImageUri != null ? !thumbnailImageUri.equals(that.thumbnailImageUri) : that.thumbnailImageUri != null)) {
      view.thumbnailImageUri = thumbnailImageUri;
    }
  }

  @Override
  public void handlePostBind(final VideoItemModelView view, final int position) {
    // The bound listener runs before the consistency check, so a listener that changes this model
    // makes the check below fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs last, after bind has updated the view fields.
    view.postBindSetup();
  }

  @Override
  public VideoItemModelViewModel_ onBind(
      OnModelBoundListener<VideoItemModelViewModel_, VideoItemModelView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VideoItemModelView view) {
    // The base unbind runs before the unbound listener is notified.
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public VideoItemModelViewModel_ onUnbind(
      OnModelUnboundListener<VideoItemModelViewModel_, VideoItemModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VideoItemModelView view) {
    // The listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public VideoItemModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoItemModelViewModel_, VideoItemModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, VideoItemModelView view) {
    // As with the state callback, the listener sees the values before the base class does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public VideoItemModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoItemModelViewModel_, VideoItemModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VideoItemModelViewModel_ thumbnailImageUri(String thumbnailImageUri) {
    // Null is rejected before bit 0 is set, so a failed call leaves the value unassigned and addTo
    // will still throw.
    if (thumbnailImageUri == null) {
      throw new IllegalArgumentException("thumbnailImageUri cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.thumbnailImageUri = thumbnailImageUri;
    return this;
  }

  public String thumbnailImageUri() {
    return thumbnailImageUri;
  }

  @Override
  public VideoItemModelViewModel_ media(Media media) {
    if (media == null) {
      throw new IllegalArgumentException("media cannot be null");
    }
    // Bit 1 marks media as assigned for the check in addTo.
    assignedAttributes.set(1);
    onMutation();
    this.media = media;
    return this;
  }

  public Media media() {
    return media;
  }

  @Override
  public VideoItemModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VideoItemModelViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideoItemModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VideoItemModelViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideoItemModelViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public VideoItemModelViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VideoItemModelViewModel_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource is refused here and in getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public VideoItemModelViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public VideoItemModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VideoItemModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VideoItemModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public VideoItemModelViewModel_ reset() {
    // Clears listeners, assignment bits and both values, so addTo throws again until media and
    // thumbnailImageUri are set anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    thumbnailImageUri = null;

    media = null;

    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VideoItemModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    VideoItemModelViewModel_ that = (VideoItemModelViewModel_) o;
    // Listeners are compared only by presence: two models with different non-null bound listeners
    // are still equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) { return false; }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) { return false; }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) { return false; }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) { return false; }
    if ((thumbnailImageUri != null ? !thumbnailImageUri.equals(that.thumbnailImageUri) : that.thumbnailImageUri != null)) {
      return false;
    }
    if ((media != null ? !media.equals(that.media) : that.media != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener slot adds 1 or 0, and each value adds its own hash, or 0 when
    // null, using the usual multiply-by-31 step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (thumbnailImageUri != null ? thumbnailImageUri.hashCode() : 0);
    result = 31 * result + (media != null ? media.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoItemModelViewModel_{" +
        "thumbnailImageUri_String=" + thumbnailImageUri +
        ", media_Media=" + media +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Overridden so the view type never comes from a layout resource, which this model cannot
    // supply.
    return 0;
  }

}
