/*
 * Describes one user-added feed row for Epoxy, built in code as a UserAddedFeedEntry view instead
 * of inflated from a layout. A controller sets the feed entry, the author profile value and the
 * description through chained setters, each of which calls onMutation first. Binding copies those
 * three values straight into the view's fields, and handlePostBind then runs the bound listener
 * and asks the view to apply them. equals and hashCode cover the three values and whether each
 * listener is set, and Epoxy's diffing relies on them to decide whether a row must be rebound.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed;

import android.text.Spannable;
import android.view.ViewGroup;

import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class UserAddedFeedEntryModel_ extends EpoxyModel<UserAddedFeedEntry> implements GeneratedModel<UserAddedFeedEntry>, UserAddedFeedEntryModelBuilder {
  private OnModelBoundListener<UserAddedFeedEntryModel_, UserAddedFeedEntry> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<UserAddedFeedEntryModel_, UserAddedFeedEntry> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<UserAddedFeedEntryModel_, UserAddedFeedEntry> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<UserAddedFeedEntryModel_, UserAddedFeedEntry> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Typed as Object and compared with equals in bind and equals, so the stored value's own equals
   * decides whether a rebind copies it again.
   */
  private Object authorProfileUri = null;

  private FeedViewModel.FeedEntryModel feedEntry = null;

  private Spannable description = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Calls Epoxy's debug validation hook after the normal add; the later
    // validateStateHasNotChangedSinceAdded checks depend on that step.
    addWithDebugValidation(controller);
  }

  @Override
  public UserAddedFeedEntry buildView(ViewGroup parent) {
    UserAddedFeedEntry v = new UserAddedFeedEntry(parent.getContext());
    // Full width and wrapped height, so each entry sizes to its own content inside the list.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, UserAddedFeedEntry object, int position) {
    // Reports a model whose setters ran after it was added to the controller, before any of its
    // values reach the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(UserAddedFeedEntry object) {
    super.bind(object);
    // Fields are assigned directly, with no setters on the view; nothing is drawn until
    // postBindSetup runs in handlePostBind after this.
    object.feedEntry=feedEntry;
    object.authorProfileUri=authorProfileUri;
    object.description=description;
  }

  @Override
  public void bind(UserAddedFeedEntry object, EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed field by field, so every value is copied.
    if (!(previousModel instanceof UserAddedFeedEntryModel_)) {
      bind(object);
      return;
    }
    UserAddedFeedEntryModel_ that = (UserAddedFeedEntryModel_) previousModel;
    super.bind(object);
    // Copies only values that differ, and two nulls count as equal; for example, when both the old
    // and new description equal "Hi", the view keeps the one it already holds.
    if ((feedEntry != null ? !feedEntry.equals(that.feedEntry) : that.feedEntry != null)) {
      object.feedEntry=feedEntry;
    }
    if ((authorProfileUri != null ? !authorProfileUri.equals(that.authorProfileUri) : that.authorProfileUri != null)) {
      object.authorProfileUri=authorProfileUri;
    }
    if ((description != null ? !description.equals(that.description) : that.description != null)) {
      object.description=description;
    }
  }

  @Override
  public void handlePostBind(UserAddedFeedEntry object, int position) {
    // The listener runs before the validation call below, so a listener that changes this model is
    // reported by that call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs last on both bind paths, so the view sees all three fields, whether freshly copied or
    // kept from before.
    object.postBindSetup();
  }

  @Override
  public UserAddedFeedEntryModel_ onBind(
      OnModelBoundListener<UserAddedFeedEntryModel_, UserAddedFeedEntry> listener) {
    // Setting a listener counts as a change because whether it is set takes part in equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UserAddedFeedEntry object) {
    // The listener is told after Epoxy's own unbind work has finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UserAddedFeedEntryModel_ onUnbind(
      OnModelUnboundListener<UserAddedFeedEntryModel_, UserAddedFeedEntry> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, UserAddedFeedEntry object) {
    // The listener hears the new state before the base class handles it; the same order holds for
    // onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UserAddedFeedEntryModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserAddedFeedEntryModel_, UserAddedFeedEntry> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, UserAddedFeedEntry object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public UserAddedFeedEntryModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UserAddedFeedEntryModel_, UserAddedFeedEntry> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UserAddedFeedEntryModel_ authorProfileUri(Object authorProfileUri) {
    // Each value setter records the change before storing it and returns this so calls can be
    // chained.
    onMutation();
    this.authorProfileUri = authorProfileUri;
    return this;
  }

  /**
   * Plain getters with no onMutation call; reading never counts as a change.
   */
  public Object authorProfileUri() {
    return authorProfileUri;
  }

  @Override
  public UserAddedFeedEntryModel_ feedEntry(FeedViewModel.FeedEntryModel feedEntry) {
    onMutation();
    this.feedEntry = feedEntry;
    return this;
  }

  public FeedViewModel.FeedEntryModel feedEntry() {
    return feedEntry;
  }

  @Override
  public UserAddedFeedEntryModel_ description(Spannable description) {
    onMutation();
    this.description = description;
    return this;
  }

  public Spannable description() {
    return description;
  }

  @Override
  public UserAddedFeedEntryModel_ id(long id) {
    // The id overloads only pass through to EpoxyModel and narrow the return type so chaining
    // keeps this class.
    super.id(id);
    return this;
  }

  @Override
  public UserAddedFeedEntryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UserAddedFeedEntryModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UserAddedFeedEntryModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public UserAddedFeedEntryModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public UserAddedFeedEntryModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public UserAddedFeedEntryModel_ layout(int layoutRes) {
    // The view comes from buildView, so asking for a layout resource always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public UserAddedFeedEntryModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    // show, hide and spanSizeOverride also only pass through to EpoxyModel and return this for
    // chaining.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public UserAddedFeedEntryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public UserAddedFeedEntryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UserAddedFeedEntryModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout exists for this model, so the default-layout request fails the same way as
    // layout(int).
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public UserAddedFeedEntryModel_ reset() {
    // Clears every listener and value before the base reset, so a reused model starts with nulls
    // everywhere.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    authorProfileUri = null;
    feedEntry = null;
    description = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof UserAddedFeedEntryModel_)) return false;
    if (!super.equals(o)) return false;
    UserAddedFeedEntryModel_ that = (UserAddedFeedEntryModel_) o;
    // Only whether a listener is set is compared, not which one; replacing one listener with
    // another leaves two models equal, so Epoxy does not rebind the row.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Null-safe comparisons that match the field checks in bind(object, previousModel).
    if (authorProfileUri != null ? !authorProfileUri.equals(that.authorProfileUri) : that.authorProfileUri != null) return false;
    if (feedEntry != null ? !feedEntry.equals(that.feedEntry) : that.feedEntry != null) return false;
    if (description != null ? !description.equals(that.description) : that.description != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 for each listener to agree with equals; for example, a base hash r with only the
    // bound listener set gives 31r+1 at this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Values hash to 0 when null, matching equals, which treats two nulls as equal.
    result = 31 * result + (authorProfileUri != null ? authorProfileUri.hashCode() : 0);
    result = 31 * result + (feedEntry != null ? feedEntry.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the base model's text is appended after the closing brace.
    return "UserAddedFeedEntryModel_{" +
        "authorProfileUri_Object=" + authorProfileUri +
        ", feedEntry_FeedEntryModel=" + feedEntry +
        ", description_Spannable=" + description +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns a constant instead of the base behaviour of using the layout, since the layout
    // getters throw in this class.
    return 0;
  }
}
