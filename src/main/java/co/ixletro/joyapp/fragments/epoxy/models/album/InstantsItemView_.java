/*
 * Carries the list of instant albums and the row's action listener into an Epoxy controller, and
 * ties four optional lifecycle listeners into the base bind, unbind and visibility callbacks.
 * Setters call onMutation before writing the base InstantsItemView's fields. addTo and the pre-
 * and post-bind checks require the hashed state to stay the same from adding through binding.
 * equals and hashCode cover the album list element by element, the action listener through its own
 * equals, and the lifecycle listeners only by presence, which is what Epoxy's diffing compares.
 */
package co.ixletro.joyapp.fragments.epoxy.models.album;

import android.view.ViewParent;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.instant.data.model.InstantAlbum;
import co.ixletro.joyapp.instant.ui.InstantAlbumActionListener;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * Generated model for InstantsItemView, the row of instant albums at the top of the album list.
 */
public class InstantsItemView_ extends InstantsItemView implements GeneratedModel<InstantsItemView.Holder>, InstantsItemViewBuilder {
  /**
   * Each field is null until set; each callback fires its listener only when non-null.
   */
  private OnModelBoundListener<InstantsItemView_, InstantsItemView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InstantsItemView_, InstantsItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InstantsItemView_, InstantsItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InstantsItemView_, InstantsItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public InstantsItemView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Saves the hash of the state at adding time for the two bind-time checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InstantsItemView.Holder object,
      final int position) {
    // Fails with this message if the album list, the action listener or a listener field changed
    // after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final InstantsItemView.Holder object, final int position) {
    // The listener runs first, so any change it makes during bind is caught by the check after it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InstantsItemView_ onBind(OnModelBoundListener<InstantsItemView_, InstantsItemView.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InstantsItemView.Holder object) {
    // The base unbind runs first, then the listener; the visibility callbacks run the listener
    // first.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public InstantsItemView_ onUnbind(OnModelUnboundListener<InstantsItemView_, InstantsItemView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InstantsItemView.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InstantsItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InstantsItemView_, InstantsItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InstantsItemView.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InstantsItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InstantsItemView_, InstantsItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InstantsItemView_ instantAlbums(List<? extends InstantAlbum> instantAlbums) {
    // onMutation comes before the write, so replacing the list on a model already added fails
    // without storing it. The parameter accepts lists of any InstantAlbum subtype, while the
    // getter returns List<InstantAlbum>.
    onMutation();
    super.setInstantAlbums(instantAlbums);
    return this;
  }

  /**
   * Reading skips onMutation, so it works after addTo.
   */
  public List<InstantAlbum> instantAlbums() {
    return super.getInstantAlbums();
  }

  @Override
  public InstantsItemView_ instantAlbumActionListener(InstantAlbumActionListener instantAlbumActionListener) {
    // The action listener is compared with its own equals. Unless its type overrides equals,
    // passing a new instance on each build makes the row differ and rebind.
    onMutation();
    super.setInstantAlbumActionListener(instantAlbumActionListener);
    return this;
  }

  public InstantAlbumActionListener instantAlbumActionListener() {
    return super.getInstantAlbumActionListener();
  }

  @Override
  public InstantsItemView_ id(long id) {
    // These overloads delegate to the base and return InstantsItemView_, so chaining keeps this
    // type.
    super.id(id);
    return this;
  }

  @Override
  public InstantsItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InstantsItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InstantsItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InstantsItemView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InstantsItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InstantsItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public InstantsItemView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public InstantsItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public InstantsItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InstantsItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected InstantsItemView.Holder createNewHolder(ViewParent parent) {
    // Each view holder gets a new Holder; the parent is unused.
    return new InstantsItemView.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used unless layout() chose another one.
    return R.layout.list_item_instants_layout;
  }

  @Override
  public InstantsItemView_ reset() {
    // Clears the listeners, the album list and the action listener to null before the base reset,
    // so a reused model holds no albums or callbacks from an earlier build.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setInstantAlbums(null);
    super.setInstantAlbumActionListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InstantsItemView_)) return false;
    if (!super.equals(o)) return false;
    InstantsItemView_ that = (InstantsItemView_) o;
    // Only the presence of each listener counts, so new lambdas on each build do not cause
    // rebinding.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // List equality compares elements in order, so the same albums in a different order do not
    // match; two null lists do match.
    if (getInstantAlbums() != null ? !getInstantAlbums().equals(that.getInstantAlbums()) : that.getInstantAlbums() != null) return false;
    if (getInstantAlbumActionListener() != null ? !getInstantAlbumActionListener().equals(that.getInstantAlbumActionListener()) : that.getInstantAlbumActionListener() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the same field order as equals. With base hash h, no listeners, a null list and a
    // null action listener, the result is h·31^6 = h·887503681, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getInstantAlbums() != null ? getInstantAlbums().hashCode() : 0);
    result = 31 * result + (getInstantAlbumActionListener() != null ? getInstantAlbumActionListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the list through its own toString, then the base model's text.
    return "InstantsItemView_{"
        + "instantAlbums=" + getInstantAlbums()
        + ", instantAlbumActionListener=" + getInstantAlbumActionListener()
        + "}"
        + super.toString();
  }
}
