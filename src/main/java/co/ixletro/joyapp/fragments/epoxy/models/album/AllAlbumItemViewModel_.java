/*
 * Drives an AllAlbumItemView from a title, an optional cover URI, a required folder model and an
 * optional click listener. Setters call onMutation and store values. addTo refuses a model missing
 * title or albumViewModel. bind copies values onto the view's fields, and handlePostBind calls
 * postBindSetup once they are in place. equals, hashCode and the diffing bind compare title and
 * coverUri by value. The folder model and listeners are compared only by whether they are null, so
 * replacing one non-null value with another goes unseen.
 */
package co.ixletro.joyapp.fragments.epoxy.models.album;

import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import co.ixletro.joyapp.fragments.viewmodels.AllGroupAlbumViewModel;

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

/**
 * The view is built in code, so layout resources are rejected. buildView supplies the view
 * instead.
 */
public class AllAlbumItemViewModel_ extends EpoxyModel<AllAlbumItemView>
    implements GeneratedModel<AllAlbumItemView>, AllAlbumItemViewModelBuilder {
  /**
   * Bit 0 records that title was set and bit 2 that albumViewModel was set. No setter here sets
   * bits 1 or 3. reset clears all bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private Spannable title_Spannable;

  private String coverUri_String = null;

  private AllGroupAlbumViewModel.AllFolderModel albumViewModel_AllFolderModel;

  private View.OnClickListener clickItemListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-field checks run after the model is added. An IllegalStateException is thrown
    // when albumViewModel or title has not been set since construction or the last reset.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for albumViewModel");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for title");
    }
  }

  /**
   * A case where a custom view is being used. Therefore the layout lookup passthrough isn't possible and we should support only an instance
   * @return The view to use with this model
   */
  @Override
  public AllAlbumItemView buildView(ViewGroup parent) {
    // The view is created with the parent's context and given full width with wrap-content height.
    final AllAlbumItemView v = new AllAlbumItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AllAlbumItemView object, int position) {
    // Throws if any setter changed the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AllAlbumItemView object) {
    super.bind(object);
    // The listener goes through the view's method, while the other values are plain field writes.
    // A null listener is passed on as null.
    object.clickItemListener(clickItemListener_OnClickListener);
    object.albumViewModel = albumViewModel_AllFolderModel;
    object.title = title_Spannable;
    object.coverUri = coverUri_String;
  }

  @Override
  public void bind(AllAlbumItemView object, EpoxyModel previousModel) {
    // A previous model of another type has no fields to compare, so every value is bound.
    if (!(previousModel instanceof AllAlbumItemViewModel_)) {
      bind(object);
      return;
    }
    AllAlbumItemViewModel_ that = (AllAlbumItemViewModel_) previousModel;
    super.bind(object);
    // Only a change between null and non-null reassigns the listener. Swapping one non-null
    // listener for another leaves the old one on the view.
    if ((clickItemListener_OnClickListener == null)
        != (that.clickItemListener_OnClickListener == null)) {
      object.clickItemListener(clickItemListener_OnClickListener);
    }
    if ((albumViewModel_AllFolderModel == null) != (that.albumViewModel_AllFolderModel == null)) {
      object.albumViewModel = albumViewModel_AllFolderModel;
    }
    // Compared by equals. For example, coverUri changing from one string to another reassigns it,
    // while null to null skips it.
    if (title_Spannable != null ? !title_Spannable.equals(that.title_Spannable) : that.title_Spannable != null) {
      object.title = title_Spannable;
    }
    if (coverUri_String != null ? !coverUri_String.equals(that.coverUri_String) : that.coverUri_String != null) {
      object.coverUri = coverUri_String;
    }
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePostBind(final AllAlbumItemView object, int position) {
    // The bound listener runs before the state check, so a listener that changes this model makes
    // the check throw. postBindSetup runs last, after all fields are written.
    OnModelBoundListener<AllAlbumItemViewModel_, AllAlbumItemView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.postBindSetup();
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  private OnModelBoundListener<AllAlbumItemViewModel_, AllAlbumItemView> onModelBoundListener_epoxyGeneratedModel;

  public AllAlbumItemViewModel_ onBind(
      OnModelBoundListener<AllAlbumItemViewModel_, AllAlbumItemView> listener) {
    // Each setter calls onMutation before writing, so the base class sees every change to the
    // model.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AllAlbumItemView object) {
    // After the unbound listener runs, the click listener is removed so a recycled view does not
    // keep this item's handler.
    super.unbind(object);
    OnModelUnboundListener<AllAlbumItemViewModel_, AllAlbumItemView> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.clickItemListener(null);
  }

  private OnModelUnboundListener<AllAlbumItemViewModel_, AllAlbumItemView> onModelUnboundListener_epoxyGeneratedModel;

  public AllAlbumItemViewModel_ onUnbind(
      OnModelUnboundListener<AllAlbumItemViewModel_, AllAlbumItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AllAlbumItemView object) {
    // The model-level listener runs before the base class handles the state change.
    OnModelVisibilityStateChangedListener<AllAlbumItemViewModel_, AllAlbumItemView> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  private OnModelVisibilityStateChangedListener<AllAlbumItemViewModel_, AllAlbumItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public AllAlbumItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AllAlbumItemViewModel_, AllAlbumItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AllAlbumItemView object) {
    OnModelVisibilityChangedListener<AllAlbumItemViewModel_, AllAlbumItemView> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  private OnModelVisibilityChangedListener<AllAlbumItemViewModel_, AllAlbumItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public AllAlbumItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AllAlbumItemViewModel_, AllAlbumItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public AllAlbumItemViewModel_ title(Spannable title) {
    // The null check comes before the bit is set, so a rejected call leaves title still counted as
    // missing.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.title_Spannable = title;
    return this;
  }

  public Spannable title() {
    return title_Spannable;
  }

  public AllAlbumItemViewModel_ coverUri(String coverUri) {
    // Accepts null and sets no bit, since coverUri is optional.
    onMutation();
    this.coverUri_String = coverUri;
    return this;
  }

  public String coverUri() {
    return coverUri_String;
  }

  public AllAlbumItemViewModel_ albumViewModel(AllGroupAlbumViewModel.AllFolderModel albumViewModel) {
    if (albumViewModel == null) {
      throw new IllegalArgumentException("albumViewModel cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.albumViewModel_AllFolderModel = albumViewModel;
    return this;
  }

  public AllGroupAlbumViewModel.AllFolderModel albumViewModel() {
    return albumViewModel_AllFolderModel;
  }

  public AllAlbumItemViewModel_ clickItemListener(
      OnModelClickListener<AllAlbumItemViewModel_, AllAlbumItemView> clickItemListener) {
    onMutation();
    // Null clears the listener. Otherwise WrappedEpoxyModelClickListener adapts the model-typed
    // callback into a View.OnClickListener.
    if (clickItemListener == null) {
      this.clickItemListener_OnClickListener = null;
    } else {
      this.clickItemListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickItemListener);
    }
    return this;
  }

  public AllAlbumItemViewModel_ clickItemListener(View.OnClickListener clickItemListener) {
    onMutation();
    this.clickItemListener_OnClickListener = clickItemListener;
    return this;
  }

  public View.OnClickListener clickItemListener() {
    return clickItemListener_OnClickListener;
  }

  @Override
  public AllAlbumItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AllAlbumItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AllAlbumItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AllAlbumItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AllAlbumItemViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public AllAlbumItemViewModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public AllAlbumItemViewModel_ layout(int layoutRes) {
    // Layout resources are refused, matching getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AllAlbumItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AllAlbumItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AllAlbumItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AllAlbumItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AllAlbumItemViewModel_ reset() {
    // Everything is cleared, including the assigned-attribute bits. After reset, addTo throws
    // until title and albumViewModel are set again.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    title_Spannable = null;
    coverUri_String = null;
    albumViewModel_AllFolderModel = null;
    clickItemListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    // The base class comparison runs first, before any field here is checked.
    if (!super.equals(o)) {
      return false;
    }
    if (!(o instanceof AllAlbumItemViewModel_)) {
      return false;
    }
    AllAlbumItemViewModel_ that = (AllAlbumItemViewModel_) o;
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
    if (title_Spannable != null ? !title_Spannable.equals(that.title_Spannable) : that.title_Spannable != null) {
      return false;
    }
    if (coverUri_String != null ? !coverUri_String.equals(that.coverUri_String) : that.coverUri_String != null) {
      return false;
    }
    // Only null-ness counts here, so two models holding different non-null folder models compare
    // equal if the rest matches.
    if ((albumViewModel_AllFolderModel == null) != (that.albumViewModel_AllFolderModel == null)) {
      return false;
    }
    if ((clickItemListener_OnClickListener == null) != (that.clickItemListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so that equal models hash alike. Reference-only fields add 1 if non-null and
    // 0 if null. For example, a set albumViewModel adds 1 before the final multiply by 31 and the
    // click-listener term.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_Spannable != null ? title_Spannable.hashCode() : 0);
    result = 31 * result + (coverUri_String != null ? coverUri_String.hashCode() : 0);
    result = 31 * result + (albumViewModel_AllFolderModel != null ? 1 : 0);
    result = 31 * result + (clickItemListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AllAlbumItemViewModel_{"
        + "title_Spannable=" + title_Spannable
        + ", coverUri_String=" + coverUri_String
        + ", albumViewModel_AllFolderModel=" + albumViewModel_AllFolderModel
        + ", clickItemListener_OnClickListener=" + clickItemListener_OnClickListener
        + "}"
        + super.toString();
  }
}
