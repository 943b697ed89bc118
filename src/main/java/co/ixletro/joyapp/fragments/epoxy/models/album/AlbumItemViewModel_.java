/*
 * Holds one album row's data for an Epoxy list, builds an AlbumItemView in code and copies its
 * values onto that view when bound. A controller configures it through the chained setters, each
 * of which calls onMutation first so Epoxy can flag changes made after the model was added. addTo
 * then checks that title and albumViewModel were supplied, as recorded in a bit set. A full bind
 * pushes every field, while the bind that receives the previous model pushes only fields that
 * differ; handlePostBind then runs the bound callback and the view's postBindSetup. equals and
 * hashCode compare title, coverUri, index and showSeparator by value but the other object fields
 * only by whether they are null, and the partial bind uses the same tests.
 */
package co.ixletro.joyapp.fragments.epoxy.models.album;

import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import co.ixletro.joyapp.fragments.epoxy.models.swipe.SwipeItemRecyclerMangerImpl;
import co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel;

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

public class AlbumItemViewModel_ extends EpoxyModel<AlbumItemView> implements GeneratedModel<AlbumItemView>, AlbumItemViewModelBuilder {
  /**
   * Bit 0 is set by title and bit 4 by albumViewModel, matching their places among the eight
   * attributes; addTo reads only these two bits and reset clears them all.
   */
  private final BitSet assignedAttributes = new BitSet(8);

  /**
   * The four lifecycle callbacks are invoked only when non-null, and equals counts only whether
   * each is set.
   */
  private OnModelBoundListener<AlbumItemViewModel_, AlbumItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AlbumItemViewModel_, AlbumItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AlbumItemViewModel_, AlbumItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AlbumItemViewModel_, AlbumItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private Spannable title;

  private String coverUri;

  private int index;

  private boolean showSeparator;

  private AlbumViewModel albumViewModel;

  /**
   * Holds either a plain listener or a wrapper around a model-aware one; the item listener below
   * works the same way.
   */
  private View.OnClickListener clickDeleteButtonListener;

  private View.OnClickListener clickItemListener;

  private SwipeItemRecyclerMangerImpl swipeItemManager;

  /**
   * Runs Epoxy's own add and debug validation first, then throws IllegalStateException if
   * albumViewModel or title was never set, for example on a fresh model or one that was reset.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(4)) {
      throw new IllegalStateException("A value is required for albumViewModel");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for title");
    }
  }

  /**
   * The row view is made in code, filling the parent's width and wrapping its height, so no layout
   * resource is involved.
   */
  @Override
  public AlbumItemView buildView(ViewGroup parent) {
    AlbumItemView v = new AlbumItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Throws if any setter ran after the model was added and before this bind, since the model must
   * stay unchanged while it is in the list.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AlbumItemView view,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Listeners and the swipe manager go through view methods; the other values are written straight
   * into the view's fields, which runs no view code by itself, and handlePostBind later calls
   * postBindSetup.
   */
  @Override
  public void bind(AlbumItemView view) {
    super.bind(view);
    view.clickDeleteButtonListener(clickDeleteButtonListener);
    view.clickItemListener(clickItemListener);
    view.swipeItemManager(swipeItemManager);
    view.showSeparator = showSeparator;
    view.index = index;
    view.albumViewModel = albumViewModel;
    view.title = title;
    view.coverUri = coverUri;
  }

  /**
   * A previous model of another class gives no basis for comparison, so the full bind is used.
   * Otherwise each field is written only when it differs from the previous model.
   */
  @Override
  public void bind(AlbumItemView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof AlbumItemViewModel_)) {
      bind(view);
      return;
    }
    AlbumItemViewModel_ that = (AlbumItemViewModel_) previousModel;
    super.bind(view);
    // Listeners, the swipe manager and albumViewModel are compared only by nullness. For example,
    // replacing one non-null listener with another leaves the view's listener as it was.
    if ((clickDeleteButtonListener == null) != (that.clickDeleteButtonListener == null)) {
      view.clickDeleteButtonListener(clickDeleteButtonListener);
    }
    if ((clickItemListener == null) != (that.clickItemListener == null)) {
      view.clickItemListener(clickItemListener);
    }
    if ((swipeItemManager == null) != (that.swipeItemManager == null)) {
      view.swipeItemManager(swipeItemManager);
    }
    if (showSeparator != that.showSeparator) {
      view.showSeparator = showSeparator;
    }
    if (index != that.index) {
      view.index = index;
    }
    if ((albumViewModel == null) != (that.albumViewModel == null)) {
      view.albumViewModel = albumViewModel;
    }
    // title and coverUri are compared with equals, so a changed value is rewritten even when both
    // sides are non-null.
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      view.title = title;
    }
    if ((coverUri != null ? !coverUri.equals(that.coverUri) : that.coverUri != null)) {
      view.coverUri = coverUri;
    }
  }

  /**
   * The bound callback runs before the validation, so a callback that changes the model during
   * bind is caught; postBindSetup runs last, after every field has been assigned.
   */
  @Override
  public void handlePostBind(final AlbumItemView object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.postBindSetup();
  }

  /**
   * Each callback setter calls onMutation before storing and returns this, so the calls can be
   * chained.
   */
  @Override
  public AlbumItemViewModel_ onBind(
      OnModelBoundListener<AlbumItemViewModel_, AlbumItemView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The unbound callback sees the view before its listeners and swipe manager are set to null,
   * which drops the view's references to them.
   */
  @Override
  public void unbind(AlbumItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clickDeleteButtonListener(null);
    object.clickItemListener(null);
    object.swipeItemManager(null);
  }

  @Override
  public AlbumItemViewModel_ onUnbind(
      OnModelUnboundListener<AlbumItemViewModel_, AlbumItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The user callback runs before the superclass handling; onVisibilityChanged below uses the same
   * order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final AlbumItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AlbumItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AlbumItemViewModel_, AlbumItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AlbumItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AlbumItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AlbumItemViewModel_, AlbumItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * A null title throws IllegalArgumentException before the bit is set, so a failed call leaves
   * the earlier value and required state untouched.
   */
  @Override
  public AlbumItemViewModel_ title(Spannable title) {
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.title = title;
    return this;
  }

  public Spannable title() {
    return title;
  }

  /**
   * coverUri is optional: null is accepted, and no bit is recorded.
   */
  @Override
  public AlbumItemViewModel_ coverUri(String coverUri) {
    onMutation();
    this.coverUri = coverUri;
    return this;
  }

  public String coverUri() {
    return coverUri;
  }

  @Override
  public AlbumItemViewModel_ index(int index) {
    onMutation();
    this.index = index;
    return this;
  }

  public int index() {
    return index;
  }

  @Override
  public AlbumItemViewModel_ showSeparator(boolean showSeparator) {
    onMutation();
    this.showSeparator = showSeparator;
    return this;
  }

  public boolean showSeparator() {
    return showSeparator;
  }

  /**
   * Like title: null is rejected first, and only a valid value sets bit 4, which addTo requires.
   */
  @Override
  public AlbumItemViewModel_ albumViewModel(AlbumViewModel albumViewModel) {
    if (albumViewModel == null) {
      throw new IllegalArgumentException("albumViewModel cannot be null");
    }
    assignedAttributes.set(4);
    onMutation();
    this.albumViewModel = albumViewModel;
    return this;
  }

  public AlbumViewModel albumViewModel() {
    return albumViewModel;
  }

  /**
   * The model-aware listener is wrapped in WrappedEpoxyModelClickListener so it can be stored as a
   * plain View.OnClickListener; passing null clears the slot.
   */
  @Override
  public AlbumItemViewModel_ clickDeleteButtonListener(
      OnModelClickListener<AlbumItemViewModel_, AlbumItemView> clickDeleteButtonListener) {
    onMutation();
    if (clickDeleteButtonListener == null) {
      this.clickDeleteButtonListener = null;
    } else {
      this.clickDeleteButtonListener = new WrappedEpoxyModelClickListener<>(clickDeleteButtonListener);
    }
    return this;
  }

  @Override
  public AlbumItemViewModel_ clickDeleteButtonListener(
      View.OnClickListener clickDeleteButtonListener) {
    onMutation();
    this.clickDeleteButtonListener = clickDeleteButtonListener;
    return this;
  }

  public View.OnClickListener clickDeleteButtonListener() {
    return clickDeleteButtonListener;
  }

  /**
   * The item-click slot follows the same wrap-or-clear rule as the delete slot, and the plain
   * overload below overwrites it directly.
   */
  @Override
  public AlbumItemViewModel_ clickItemListener(
      OnModelClickListener<AlbumItemViewModel_, AlbumItemView> clickItemListener) {
    onMutation();
    if (clickItemListener == null) {
      this.clickItemListener = null;
    } else {
      this.clickItemListener = new WrappedEpoxyModelClickListener<>(clickItemListener);
    }
    return this;
  }

  @Override
  public AlbumItemViewModel_ clickItemListener(View.OnClickListener clickItemListener) {
    onMutation();
    this.clickItemListener = clickItemListener;
    return this;
  }

  public View.OnClickListener clickItemListener() {
    return clickItemListener;
  }

  @Override
  public AlbumItemViewModel_ swipeItemManager(SwipeItemRecyclerMangerImpl swipeItemManager) {
    onMutation();
    this.swipeItemManager = swipeItemManager;
    return this;
  }

  public SwipeItemRecyclerMangerImpl swipeItemManager() {
    return swipeItemManager;
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this typed as the album model, so
   * chaining keeps the album setters available.
   */
  @Override
  public AlbumItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AlbumItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AlbumItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AlbumItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AlbumItemViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public AlbumItemViewModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  /**
   * Always throws because the view is built in code; getDefaultLayout below does the same.
   */
  @Override
  public AlbumItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * These pass-throughs to EpoxyModel only narrow the return type for chaining.
   */
  @Override
  public AlbumItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public AlbumItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AlbumItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AlbumItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns every field to its default and clears the required-attribute bits, so title and
   * albumViewModel must be set again before the next addTo.
   */
  @Override
  public AlbumItemViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    title = null;
    coverUri = null;
    index = 0;
    showSeparator = false;
    albumViewModel = null;
    clickDeleteButtonListener = null;
    clickItemListener = null;
    swipeItemManager = null;
    super.reset();
    return this;
  }

  /**
   * Value fields decide equality, while listeners, the swipe manager and albumViewModel count only
   * by presence. For example, two rows with the same title, cover, index and separator, each with
   * some non-null click listener, are equal even if the listeners differ.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AlbumItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    AlbumItemViewModel_ that = (AlbumItemViewModel_) o;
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
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (coverUri != null ? !coverUri.equals(that.coverUri) : that.coverUri != null) {
      return false;
    }
    if (index != that.index) {
      return false;
    }
    if (showSeparator != that.showSeparator) {
      return false;
    }
    if ((albumViewModel == null) != (that.albumViewModel == null)) {
      return false;
    }
    if ((clickDeleteButtonListener == null) != (that.clickDeleteButtonListener == null)) {
      return false;
    }
    if ((clickItemListener == null) != (that.clickItemListener == null)) {
      return false;
    }
    if ((swipeItemManager == null) != (that.swipeItemManager == null)) {
      return false;
    }
    return true;
  }

  /**
   * Uses the same fields and the same nullness tests as equals, so equal models hash alike. Each
   * presence check adds 1 or 0; for example, index 3 adds 3 after multiplying the running result
   * by 31.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (coverUri != null ? coverUri.hashCode() : 0);
    result = 31 * result + index;
    result = 31 * result + (showSeparator ? 1 : 0);
    result = 31 * result + (albumViewModel != null ? 1 : 0);
    result = 31 * result + (clickDeleteButtonListener != null ? 1 : 0);
    result = 31 * result + (clickItemListener != null ? 1 : 0);
    result = 31 * result + (swipeItemManager != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AlbumItemViewModel_{"
        + "title_Spannable=" + title
        + ", coverUri_String=" + coverUri
        + ", index_Int=" + index
        + ", showSeparator_Boolean=" + showSeparator
        + ", albumViewModel_AlbumViewModel=" + albumViewModel
        + ", clickDeleteButtonListener_OnClickListener=" + clickDeleteButtonListener
        + ", clickItemListener_OnClickListener=" + clickItemListener
        + ", swipeItemManager_SwipeItemRecyclerMangerImpl=" + swipeItemManager
        + "}"
        + super.toString();
  }

  /**
   * Returns 0 rather than a layout id, since this model has no layout resource.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
