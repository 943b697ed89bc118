/*
 * Holds the data for one feed entry with several media items and pushes it onto a
 * MultipleMediaFeedEntry view that is built in code rather than from a layout resource. Callers
 * fill the model through chained setters, each of which calls onMutation, and then add it to an
 * EpoxyController; addTo refuses a model whose media list was never set. When the view is shown,
 * handlePreBind checks that the model has not changed since it was added, one of the bind
 * overloads copies the fields onto the view, and handlePostBind runs the bound listener, checks
 * again and calls postBindSetup. unbind detaches both click listeners from the view, and equals
 * and hashCode decide whether two models differ.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed;

import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel;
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
import java.util.List;

public class MultipleMediaFeedEntryModel_ extends EpoxyModel<MultipleMediaFeedEntry> implements GeneratedModel<MultipleMediaFeedEntry>, MultipleMediaFeedEntryModelBuilder {
  private OnModelBoundListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> onModelBoundListener;
  private OnModelUnboundListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> onModelVisibilityChangedListener;
  /**
   * Records which attributes have been assigned. Only bit 6 is used here, and media sets it. The
   * other attributes are optional and keep their defaults when unset.
   */
  private final BitSet assignedAttributes_ = new BitSet(9);

  private Object authorProfileUri_Object = null;

  private Spannable albumTitle_Spannable = null;

  private FeedViewModel.FeedEntryModel feedEntry_FeedEntryModel = null;

  private float aspectRatio_Float = 0;

  private int addedMediaCount_Int = 0;

  private Spannable description_Spannable = null;

  private List<? extends Media> media_List;

  private View.OnClickListener onMediaActionListener_OnClickListener = null;

  private View.OnClickListener mediaClickedListener_OnClickListener = null;

  /**
   * Adds this model to the controller and then enforces that media was assigned. The check runs
   * after super.addTo and addWithDebugValidation, so a model without media fails when it is added,
   * not later when it is bound.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_.get(6)) {
      throw new IllegalStateException("A value is required for media");
    }
  }

  /**
   * Creates the view from the parent's context with full width and a height that wraps its
   * content. No layout resource is inflated.
   */
  @Override
  public MultipleMediaFeedEntry buildView(ViewGroup parent) {
    MultipleMediaFeedEntry v = new MultipleMediaFeedEntry(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Runs before any field reaches the view. It fails if the model was mutated after addTo, which
   * protects the diffing that relies on equals and hashCode.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MultipleMediaFeedEntry object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind, used when no earlier model is available. Every attribute is written to the view,
   * including nulls and the default 0 values, so stale data from a recycled view is overwritten.
   */
  @Override
  public void bind(MultipleMediaFeedEntry object) {
    super.bind(object);
    object.feedEntry = feedEntry_FeedEntryModel;
    object.authorProfileUri = authorProfileUri_Object;
    object.onMediaActionListener(onMediaActionListener_OnClickListener);
    object.mediaClickedListener(mediaClickedListener_OnClickListener);
    object.albumTitle = albumTitle_Spannable;
    object.description = description_Spannable;
    object.aspectRatio = aspectRatio_Float;
    object.media = media_List;
    object.addedMediaCount = addedMediaCount_Int;
  }

  /**
   * Partial bind against the model that was last bound to this view. When the earlier model is of
   * another class, it falls back to the full bind. Otherwise it writes only the attributes that
   * differ, so a view that already shows the same data is not touched.
   */
  @Override
  public void bind(MultipleMediaFeedEntry object, EpoxyModel previousModel) {
    if (!(previousModel instanceof MultipleMediaFeedEntryModel_)) {
      bind(object);
      return;
    }
    MultipleMediaFeedEntryModel_ that = (MultipleMediaFeedEntryModel_) previousModel;
    super.bind(object);
    if (feedEntry_FeedEntryModel != null ? !feedEntry_FeedEntryModel.equals(that.feedEntry_FeedEntryModel) : that.feedEntry_FeedEntryModel != null) {
      object.feedEntry = feedEntry_FeedEntryModel;
    }
    if (authorProfileUri_Object != null ? !authorProfileUri_Object.equals(that.authorProfileUri_Object) : that.authorProfileUri_Object != null) {
      object.authorProfileUri = authorProfileUri_Object;
    }
    // Listeners count as changed only when one side is null and the other is not. The same rule is
    // used in equals.
    if ((onMediaActionListener_OnClickListener == null) != (that.onMediaActionListener_OnClickListener == null)) {
      object.onMediaActionListener(onMediaActionListener_OnClickListener);
    }
    if ((mediaClickedListener_OnClickListener == null) != (that.mediaClickedListener_OnClickListener == null)) {
      object.mediaClickedListener(mediaClickedListener_OnClickListener);
    }
    if (albumTitle_Spannable != null ? !albumTitle_Spannable.equals(that.albumTitle_Spannable) : that.albumTitle_Spannable != null) {
      object.albumTitle = albumTitle_Spannable;
    }
    if (description_Spannable != null ? !description_Spannable.equals(that.description_Spannable) : that.description_Spannable != null) {
      object.description = description_Spannable;
    }
    // Float.compare is used instead of != so that NaN matches NaN. It also means 0.0f and -0.0f
    // count as different: with those two values compare returns nonzero and the field is
    // reassigned.
    if (Float.compare(that.aspectRatio_Float, aspectRatio_Float) != 0) {
      object.aspectRatio = aspectRatio_Float;
    }
    // Lists are compared with List.equals, which compares their elements. A new list with the same
    // media in the same order therefore leaves the view's list unchanged.
    if (media_List != null ? !media_List.equals(that.media_List) : that.media_List != null) {
      object.media = media_List;
    }
    if (addedMediaCount_Int != that.addedMediaCount_Int) {
      object.addedMediaCount = addedMediaCount_Int;
    }
  }

  /**
   * The order matters. The bound listener sees the view with all fields set, the second check
   * catches changes made during bind, including changes made by that listener, and postBindSetup
   * runs only after every field has been assigned.
   */
  @Override
  public void handlePostBind(final MultipleMediaFeedEntry object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.postBindSetup();
  }

  /**
   * Registers a callback that receives this model, the view and the adapter position after each
   * bind. Passing null removes it. Setting it counts as a mutation and is compared in equals by
   * nullness only.
   */
  public MultipleMediaFeedEntryModel_ onBind(
      OnModelBoundListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  /**
   * The unbound listener runs first, while the view still has its click listeners. Both listeners
   * are then cleared so the recycled view does not keep callbacks that reference this model's
   * handlers.
   */
  @Override
  public void unbind(MultipleMediaFeedEntry object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    object.onMediaActionListener((View.OnClickListener) null);
    object.mediaClickedListener((View.OnClickListener) null);
  }

  public MultipleMediaFeedEntryModel_ onUnbind(
      OnModelUnboundListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  /**
   * The listener registered on the model is told first, then the base class gets the same
   * visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, MultipleMediaFeedEntry object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public MultipleMediaFeedEntryModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  /**
   * Passes the visible percentages and pixel sizes to the registered listener, if any, before the
   * base class handles them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MultipleMediaFeedEntry object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public MultipleMediaFeedEntryModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  /**
   * Stored as a plain Object and compared with its own equals, so the value's type decides when a
   * change is detected.
   */
  public MultipleMediaFeedEntryModel_ authorProfileUri(Object authorProfileUri) {
    onMutation();
    this.authorProfileUri_Object = authorProfileUri;
    return this;
  }

  public Object authorProfileUri() {
    return authorProfileUri_Object;
  }

  public MultipleMediaFeedEntryModel_ albumTitle(Spannable albumTitle) {
    onMutation();
    this.albumTitle_Spannable = albumTitle;
    return this;
  }

  public Spannable albumTitle() {
    return albumTitle_Spannable;
  }

  public MultipleMediaFeedEntryModel_ feedEntry(FeedViewModel.FeedEntryModel feedEntry) {
    onMutation();
    this.feedEntry_FeedEntryModel = feedEntry;
    return this;
  }

  public FeedViewModel.FeedEntryModel feedEntry() {
    return feedEntry_FeedEntryModel;
  }

  /**
   * The default is 0 when the value is never set. It is copied to the view unchanged, with no
   * range check here.
   */
  public MultipleMediaFeedEntryModel_ aspectRatio(float aspectRatio) {
    onMutation();
    this.aspectRatio_Float = aspectRatio;
    return this;
  }

  public float aspectRatio() {
    return aspectRatio_Float;
  }

  /**
   * The default is 0. It is compared with != in bind and in equals.
   */
  public MultipleMediaFeedEntryModel_ addedMediaCount(int addedMediaCount) {
    onMutation();
    this.addedMediaCount_Int = addedMediaCount;
    return this;
  }

  public int addedMediaCount() {
    return addedMediaCount_Int;
  }

  public MultipleMediaFeedEntryModel_ description(Spannable description) {
    onMutation();
    this.description_Spannable = description;
    return this;
  }

  public Spannable description() {
    return description_Spannable;
  }

  /**
   * The only required attribute. Null is rejected at once with an IllegalArgumentException, and a
   * successful call sets bit 6 so that addTo accepts the model.
   */
  public MultipleMediaFeedEntryModel_ media(List<? extends Media> media) {
    if (media == null) {
      throw new IllegalArgumentException("media cannot be null");
    }
    assignedAttributes_.set(6);
    onMutation();
    this.media_List = media;
    return this;
  }

  public List<? extends Media> media() {
    return media_List;
  }

  /**
   * Wraps a model-aware callback in WrappedEpoxyModelClickListener, so that on a click it can
   * receive this model and the view rather than just the View. Passing null clears the listener.
   */
  public MultipleMediaFeedEntryModel_ onMediaActionListener(
      OnModelClickListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> onMediaActionListener) {
    onMutation();
    if (onMediaActionListener == null) {
      this.onMediaActionListener_OnClickListener = null;
    } else {
      this.onMediaActionListener_OnClickListener = new WrappedEpoxyModelClickListener<>(onMediaActionListener);
    }
    return this;
  }

  /**
   * Stores a plain click listener as given, replacing any wrapped one that was set before.
   */
  @Override
  public MultipleMediaFeedEntryModel_ onMediaActionListener(View.OnClickListener onMediaActionListener) {
    onMutation();
    this.onMediaActionListener_OnClickListener = onMediaActionListener;
    return this;
  }

  public View.OnClickListener onMediaActionListener() {
    return onMediaActionListener_OnClickListener;
  }

  /**
   * Works like the onMediaActionListener overload above, but for the media click callback.
   */
  public MultipleMediaFeedEntryModel_ mediaClickedListener(
      OnModelClickListener<MultipleMediaFeedEntryModel_, MultipleMediaFeedEntry> mediaClickedListener) {
    onMutation();
    if (mediaClickedListener == null) {
      this.mediaClickedListener_OnClickListener = null;
    } else {
      this.mediaClickedListener_OnClickListener = new WrappedEpoxyModelClickListener<>(mediaClickedListener);
    }
    return this;
  }

  @Override
  public MultipleMediaFeedEntryModel_ mediaClickedListener(View.OnClickListener mediaClickedListener) {
    onMutation();
    this.mediaClickedListener_OnClickListener = mediaClickedListener;
    return this;
  }

  public View.OnClickListener mediaClickedListener() {
    return mediaClickedListener_OnClickListener;
  }

  /**
   * The id overloads pass the id to the base class and return this model so calls can stay
   * chained.
   */
  @Override
  public MultipleMediaFeedEntryModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MultipleMediaFeedEntryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MultipleMediaFeedEntryModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MultipleMediaFeedEntryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MultipleMediaFeedEntryModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MultipleMediaFeedEntryModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * This model's view is built in buildView, so it cannot take a layout resource. Calling this
   * always throws.
   */
  @Override
  public MultipleMediaFeedEntryModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MultipleMediaFeedEntryModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MultipleMediaFeedEntryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MultipleMediaFeedEntryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MultipleMediaFeedEntryModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws for the same reason as layout: the view comes from buildView, not from a
   * resource.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns every field to its initial value and clears the assigned-attribute bits. After reset,
   * media must be set again before addTo will accept the model.
   */
  @Override
  public MultipleMediaFeedEntryModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes_.clear();
    authorProfileUri_Object = null;
    albumTitle_Spannable = null;
    feedEntry_FeedEntryModel = null;
    aspectRatio_Float = 0;
    addedMediaCount_Int = 0;
    description_Spannable = null;
    media_List = null;
    onMediaActionListener_OnClickListener = null;
    mediaClickedListener_OnClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Defines model identity for diffing. Data fields are compared by value, while the four model
   * callbacks and the two click listeners are compared only by whether they are null. Replacing
   * one non-null handler with another therefore does not make two models unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MultipleMediaFeedEntryModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MultipleMediaFeedEntryModel_ that = (MultipleMediaFeedEntryModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (authorProfileUri_Object != null ? !authorProfileUri_Object.equals(that.authorProfileUri_Object) : that.authorProfileUri_Object != null) {
      return false;
    }
    if (albumTitle_Spannable != null ? !albumTitle_Spannable.equals(that.albumTitle_Spannable) : that.albumTitle_Spannable != null) {
      return false;
    }
    if (feedEntry_FeedEntryModel != null ? !feedEntry_FeedEntryModel.equals(that.feedEntry_FeedEntryModel) : that.feedEntry_FeedEntryModel != null) {
      return false;
    }
    if (Float.compare(that.aspectRatio_Float, aspectRatio_Float) != 0) {
      return false;
    }
    if (addedMediaCount_Int != that.addedMediaCount_Int) {
      return false;
    }
    if (description_Spannable != null ? !description_Spannable.equals(that.description_Spannable) : that.description_Spannable != null) {
      return false;
    }
    if (media_List != null ? !media_List.equals(that.media_List) : that.media_List != null) {
      return false;
    }
    if ((onMediaActionListener_OnClickListener == null) != (that.onMediaActionListener_OnClickListener == null)) {
      return false;
    }
    if ((mediaClickedListener_OnClickListener == null) != (that.mediaClickedListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Agrees with equals. Each listener adds 1 when present and 0 when absent, and each object field
   * adds its own hashCode or 0 when null.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (authorProfileUri_Object != null ? authorProfileUri_Object.hashCode() : 0);
    result = 31 * result + (albumTitle_Spannable != null ? albumTitle_Spannable.hashCode() : 0);
    result = 31 * result + (feedEntry_FeedEntryModel != null ? feedEntry_FeedEntryModel.hashCode() : 0);
    // An aspect ratio of 0.0f or -0.0f contributes 0. Any other value contributes its IEEE bit
    // pattern from Float.floatToIntBits.
    result = 31 * result + (aspectRatio_Float != +0.0f ? Float.floatToIntBits(aspectRatio_Float) : 0);
    result = 31 * result + addedMediaCount_Int;
    result = 31 * result + (description_Spannable != null ? description_Spannable.hashCode() : 0);
    result = 31 * result + (media_List != null ? media_List.hashCode() : 0);
    result = 31 * result + (onMediaActionListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (mediaClickedListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Lists only the data attributes and the two click listeners, not the four model callbacks, and
   * then appends the base class's string.
   */
  @Override
  public String toString() {
    return "MultipleMediaFeedEntryModel_{" +
        "authorProfileUri_Object=" + authorProfileUri_Object +
        ", albumTitle_Spannable=" + albumTitle_Spannable +
        ", feedEntry_FeedEntryModel=" + feedEntry_FeedEntryModel +
        ", aspectRatio_Float=" + aspectRatio_Float +
        ", addedMediaCount_Int=" + addedMediaCount_Int +
        ", description_Spannable=" + description_Spannable +
        ", media_List=" + media_List +
        ", onMediaActionListener_OnClickListener=" + onMediaActionListener_OnClickListener +
        ", mediaClickedListener_OnClickListener=" + mediaClickedListener_OnClickListener +
        "}" + super.toString();
  }

  /**
   * Returns a constant 0 instead of a type taken from a layout resource, because this model has
   * none.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
