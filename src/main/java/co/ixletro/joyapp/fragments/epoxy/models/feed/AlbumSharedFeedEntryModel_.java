/*
 * Describes one feed entry for a shared album as an Epoxy model that builds, fills and recycles an
 * AlbumSharedFeedEntry view. The fluent setters record a cover image, author profile, title,
 * description, aspect ratio, processing flag, feed entry and click listener, and each call marks
 * the model as mutated. When the controller binds a view, either every attribute is pushed onto
 * its public fields, or, given the model the view showed before, only the attributes that differ.
 * The hooks then run in order: pre-bind validation, the attribute copy, the bound listener,
 * post-bind validation and finally the view's postBindSetup. equals and hashCode compare attribute
 * values but only the presence of listeners, so a new listener instance alone does not count as a
 * change.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed;

import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel;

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

public class AlbumSharedFeedEntryModel_ extends EpoxyModel<AlbumSharedFeedEntry> implements GeneratedModel<AlbumSharedFeedEntry>, AlbumSharedFeedEntryModelBuilder {
  /**
   * Optional callbacks for bind, unbind and visibility events. Each is compared only by whether it
   * is null in equals and hashCode, and reset clears all four.
   */
  private OnModelBoundListener<AlbumSharedFeedEntryModel_, AlbumSharedFeedEntry> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AlbumSharedFeedEntryModel_, AlbumSharedFeedEntry> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AlbumSharedFeedEntryModel_, AlbumSharedFeedEntry> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AlbumSharedFeedEntryModel_, AlbumSharedFeedEntry> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Attribute fields start null, false or zero, and reset restores exactly these defaults. Any
   * view field left unset receives these values on a full bind.
   */
  private String coverImageUri_String = (String)null;
  private Object authorProfileUri_Object = null;
  private Spannable albumTitle_Spannable = (Spannable) null;
  private FeedViewModel.FeedEntryModel feedEntry_FeedEntryModel = (FeedViewModel.FeedEntryModel) null;
  /**
   * Zero is the starting value. equals tells +0.0 and -0.0 apart through Float.compare, while
   * hashCode folds both into 0.
   */
  private float aspectRatio_Float = 0F;
  private Spannable description_Spannable = (Spannable) null;
  private boolean isProcessing_Boolean = false;
  /**
   * Either a plain listener or a WrappedEpoxyModelClickListener built by the OnModelClickListener
   * setter. Bind hands it to the view, and unbind detaches it.
   */
  private View.OnClickListener albumClickedListener_OnClickListener = (View.OnClickListener) null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo registers the model first, and addWithDebugValidation then records its
    // current state so that later mutations can be caught during binding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public AlbumSharedFeedEntry buildView(ViewGroup parent) {
    // The view is built in code rather than inflated. It fills the parent's width and wraps its
    // content height, and MarginLayoutParams leaves room for margins to be set later.
    AlbumSharedFeedEntry v = new AlbumSharedFeedEntry(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AlbumSharedFeedEntry object, final int position) {
    // Fails if any setter ran after the model was added to the controller, since the view would
    // otherwise show values the controller never diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AlbumSharedFeedEntry object) {
    super.bind(object);
    // The full bind copies every attribute, nulls included, so a recycled view keeps nothing from
    // the model it showed earlier.
    object.feedEntry = feedEntry_FeedEntryModel;
    object.authorProfileUri = authorProfileUri_Object;
    object.coverImageUri = coverImageUri_String;
    // The listener goes through a method on the view rather than a field assignment, and unbind
    // calls the same method with null.
    object.albumClickedListener(albumClickedListener_OnClickListener);
    object.isProcessing = isProcessing_Boolean;
    object.albumTitle = albumTitle_Spannable;
    object.description = description_Spannable;
    object.aspectRatio = aspectRatio_Float;
  }

  @Override
  public void bind(AlbumSharedFeedEntry object, EpoxyModel previousModel) {
    // A previous model of another class shares no known state with this one, so the code falls
    // back to a full bind.
    if (!(previousModel instanceof AlbumSharedFeedEntryModel_)) {
      bind(object);
      return;
    }
    AlbumSharedFeedEntryModel_ that = (AlbumSharedFeedEntryModel_) previousModel;
    // From here each attribute is written only if it differs from the previous model. Identical
    // values leave the view untouched and so skip redundant work in its setters or fields.
    super.bind(object);
    if ((feedEntry_FeedEntryModel != null ? !feedEntry_FeedEntryModel.equals(that.feedEntry_FeedEntryModel) : that.feedEntry_FeedEntryModel != null)) {
      object.feedEntry = feedEntry_FeedEntryModel;
    }
    if ((authorProfileUri_Object != null ? !authorProfileUri_Object.equals(that.authorProfileUri_Object) : that.authorProfileUri_Object != null)) {
      object.authorProfileUri = authorProfileUri_Object;
    }
    if ((coverImageUri_String != null ? !coverImageUri_String.equals(that.coverImageUri_String) : that.coverImageUri_String != null)) {
      object.coverImageUri = coverImageUri_String;
    }
    // Listeners are compared only by whether they are null. Replacing one non-null listener with
    // another does not call albumClickedListener again, which matches how equals treats them.
    if ((albumClickedListener_OnClickListener == null) != (that.albumClickedListener_OnClickListener == null)) {
      object.albumClickedListener(albumClickedListener_OnClickListener);
    }
    if (isProcessing_Boolean != that.isProcessing_Boolean) {
      object.isProcessing = isProcessing_Boolean;
    }
    if ((albumTitle_Spannable != null ? !albumTitle_Spannable.equals(that.albumTitle_Spannable) : that.albumTitle_Spannable != null)) {
      object.albumTitle = albumTitle_Spannable;
    }
    if ((description_Spannable != null ? !description_Spannable.equals(that.description_Spannable) : that.description_Spannable != null)) {
      object.description = description_Spannable;
    }
    // Float.compare treats NaN as equal to NaN and tells -0.0 from 0.0, so 0.0 to -0.0 rewrites
    // the field, while NaN to NaN does not.
    if (Float.compare(that.aspectRatio_Float, aspectRatio_Float) != 0) {
      object.aspectRatio = aspectRatio_Float;
    }
  }

  @Override
  public void handlePostBind(AlbumSharedFeedEntry object, int position) {
    // The bound listener runs after the attribute copy, so it sees the view already holding this
    // model's values.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A listener or view code that called a setter on this model during binding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs last, after every field on the view has been assigned, so the view can react to the
    // full set of values at once.
    object.postBindSetup();
  }

  @Override
  public AlbumSharedFeedEntryModel_ onBind(OnModelBoundListener<AlbumSharedFeedEntryModel_, AlbumSharedFeedEntry> listener) {
    // onMutation lets Epoxy detect changes made after the model was added, and the same call opens
    // every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AlbumSharedFeedEntry object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Drops the click listener so the recycled view holds no reference to this model's callback.
    // Other fields stay as they are until the next bind overwrites them.
    object.albumClickedListener((View.OnClickListener) null);
  }

  @Override
  public AlbumSharedFeedEntryModel_ onUnbind(OnModelUnboundListener<AlbumSharedFeedEntryModel_, AlbumSharedFeedEntry> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AlbumSharedFeedEntry object) {
    // The registered listener fires before the base class handles the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AlbumSharedFeedEntryModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AlbumSharedFeedEntryModel_, AlbumSharedFeedEntry> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AlbumSharedFeedEntry object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AlbumSharedFeedEntryModel_ onVisibilityChanged(OnModelVisibilityChangedListener<AlbumSharedFeedEntryModel_, AlbumSharedFeedEntry> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AlbumSharedFeedEntryModel_ coverImageUri(String coverImageUri) {
    // Each attribute setter follows the same pattern: flag the mutation, store the value unchanged
    // (null included) and return this for chaining.
    onMutation();
    this.coverImageUri_String = coverImageUri;
    return this;
  }

  public String coverImageUri() {
    return this.coverImageUri_String;
  }

  @Override
  public AlbumSharedFeedEntryModel_ authorProfileUri(Object authorProfileUri) {
    onMutation();
    this.authorProfileUri_Object = authorProfileUri;
    return this;
  }

  public Object authorProfileUri() {
    return this.authorProfileUri_Object;
  }

  @Override
  public AlbumSharedFeedEntryModel_ albumTitle(Spannable albumTitle) {
    onMutation();
    this.albumTitle_Spannable = albumTitle;
    return this;
  }

  public Spannable albumTitle() {
    return this.albumTitle_Spannable;
  }

  @Override
  public AlbumSharedFeedEntryModel_ feedEntry(FeedViewModel.FeedEntryModel feedEntry) {
    onMutation();
    this.feedEntry_FeedEntryModel = feedEntry;
    return this;
  }

  public FeedViewModel.FeedEntryModel feedEntry() {
    return this.feedEntry_FeedEntryModel;
  }

  @Override
  public AlbumSharedFeedEntryModel_ aspectRatio(float aspectRatio) {
    onMutation();
    this.aspectRatio_Float = aspectRatio;
    return this;
  }

  public float aspectRatio() {
    return this.aspectRatio_Float;
  }

  @Override
  public AlbumSharedFeedEntryModel_ description(Spannable description) {
    onMutation();
    this.description_Spannable = description;
    return this;
  }

  public Spannable description() {
    return this.description_Spannable;
  }

  @Override
  public AlbumSharedFeedEntryModel_ isProcessing(boolean isProcessing) {
    onMutation();
    this.isProcessing_Boolean = isProcessing;
    return this;
  }

  public boolean isProcessing() {
    return this.isProcessing_Boolean;
  }

  @Override
  public AlbumSharedFeedEntryModel_ albumClickedListener(OnModelClickListener<AlbumSharedFeedEntryModel_, AlbumSharedFeedEntry> albumClickedListener) {
    onMutation();
    // A null model click listener clears the stored listener. Otherwise it is wrapped so that a
    // plain View.OnClickListener can reach the model and its view.
    if (albumClickedListener == null) {
      this.albumClickedListener_OnClickListener = null;
    } else {
      this.albumClickedListener_OnClickListener = new WrappedEpoxyModelClickListener<>(albumClickedListener);
    }
    return this;
  }

  @Override
  public AlbumSharedFeedEntryModel_ albumClickedListener(View.OnClickListener albumClickedListener) {
    onMutation();
    // Stored as given, with no wrapping. A later call to either overload replaces whatever
    // listener was stored before.
    this.albumClickedListener_OnClickListener = albumClickedListener;
    return this;
  }

  public View.OnClickListener albumClickedListener() {
    return this.albumClickedListener_OnClickListener;
  }

  @Override
  public AlbumSharedFeedEntryModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AlbumSharedFeedEntryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AlbumSharedFeedEntryModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AlbumSharedFeedEntryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AlbumSharedFeedEntryModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AlbumSharedFeedEntryModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AlbumSharedFeedEntryModel_ layout(int layoutRes) {
    // The view is always built in code by buildView, so asking for a layout resource is rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AlbumSharedFeedEntryModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AlbumSharedFeedEntryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AlbumSharedFeedEntryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AlbumSharedFeedEntryModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This stays unreachable for a programmatic view. Throwing makes any path that needs a layout
    // id fail loudly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than deriving a type from a layout id, since no layout resource exists for
    // this model.
    return 0;
  }

  @Override
  public AlbumSharedFeedEntryModel_ reset() {
    // Listeners are cleared here, and the attributes are set back to their declared defaults
    // before the base class resets its own state, such as the id and shown flag.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.coverImageUri_String = (String)null;
    this.authorProfileUri_Object = null;
    this.albumTitle_Spannable = (Spannable) null;
    this.feedEntry_FeedEntryModel = (FeedViewModel.FeedEntryModel) null;
    this.aspectRatio_Float = 0F;
    this.description_Spannable = (Spannable) null;
    this.isProcessing_Boolean = false;
    this.albumClickedListener_OnClickListener = (View.OnClickListener) null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AlbumSharedFeedEntryModel_)) return false;
    // The base comparison runs before the fields, so two models with different ids or visibility
    // are never equal, even with identical attributes.
    if (!super.equals(o)) return false;
    AlbumSharedFeedEntryModel_ that = (AlbumSharedFeedEntryModel_) o;
    // Only whether a listener is present matters. Two models holding different non-null listeners
    // compare equal, which lets the diff keep a view whose only change is a fresh lambda.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((coverImageUri_String != null ? !coverImageUri_String.equals(that.coverImageUri_String) : that.coverImageUri_String != null)) return false;
    if ((authorProfileUri_Object != null ? !authorProfileUri_Object.equals(that.authorProfileUri_Object) : that.authorProfileUri_Object != null)) return false;
    if ((albumTitle_Spannable != null ? !albumTitle_Spannable.equals(that.albumTitle_Spannable) : that.albumTitle_Spannable != null)) return false;
    if ((feedEntry_FeedEntryModel != null ? !feedEntry_FeedEntryModel.equals(that.feedEntry_FeedEntryModel) : that.feedEntry_FeedEntryModel != null)) return false;
    // Float.compare is used instead of == so that NaN equals NaN and -0.0 differs from 0.0.
    if (Float.compare(that.aspectRatio_Float, aspectRatio_Float) != 0) return false;
    if ((description_Spannable != null ? !description_Spannable.equals(that.description_Spannable) : that.description_Spannable != null)) return false;
    if (isProcessing_Boolean != that.isProcessing_Boolean) return false;
    // The click listener, like the event listeners, counts only by presence, which matches the
    // partial bind.
    if ((albumClickedListener_OnClickListener == null) != (that.albumClickedListener_OnClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, in line with equals, which checks only presence. For example, a
    // model whose only listener is a bound listener adds 1 at this first step and 0 at the three
    // after it.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (coverImageUri_String != null ? coverImageUri_String.hashCode() : 0);
    result = 31 * result + (authorProfileUri_Object != null ? authorProfileUri_Object.hashCode() : 0);
    result = 31 * result + (albumTitle_Spannable != null ? albumTitle_Spannable.hashCode() : 0);
    result = 31 * result + (feedEntry_FeedEntryModel != null ? feedEntry_FeedEntryModel.hashCode() : 0);
    // Nonzero ratios use their IEEE bit pattern, so 1.0f adds 1065353216 before the next multiply.
    // Both zeros contribute 0, which is allowed because models that are equal still hash the same.
    result = 31 * result + (aspectRatio_Float != +0.0f ? Float.floatToIntBits(aspectRatio_Float) : 0);
    result = 31 * result + (description_Spannable != null ? description_Spannable.hashCode() : 0);
    result = 31 * result + (isProcessing_Boolean ? 1 : 0);
    // The boolean and the listener's presence each add 1 when true or set, and 0 otherwise.
    result = 31 * result + (albumClickedListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the attribute fields followed by the base description. Listener callbacks other than
    // the click listener are left out.
    return "AlbumSharedFeedEntryModel_{" +
        "coverImageUri_String=" + coverImageUri_String +
        ", authorProfileUri_Object=" + authorProfileUri_Object +
        ", albumTitle_Spannable=" + albumTitle_Spannable +
        ", feedEntry_FeedEntryModel=" + feedEntry_FeedEntryModel +
        ", aspectRatio_Float=" + aspectRatio_Float +
        ", description_Spannable=" + description_Spannable +
        ", isProcessing_Boolean=" + isProcessing_Boolean +
        ", albumClickedListener_OnClickListener=" + albumClickedListener_OnClickListener +
        "}" + super.toString();
  }
}
