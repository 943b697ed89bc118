/*
 * An Epoxy model that creates a ContactDetailsView in code, stores six display attributes plus
 * four lifecycle listeners, and copies the attributes onto the view when it is bound. Each setter
 * calls onMutation and returns this, so calls chain. A BitSet records which required attributes
 * were set, and addTo checks it. Binding against a previous model of the same class writes only
 * the values that differ. After any bind, handlePostBind fires the bound listener, checks that the
 * model did not change, and then calls postBindSetup on the view. Unbinding removes both click
 * listeners from the view.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import co.ixletro.joyapp.fragments.viewmodels.ContactsViewModel;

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

public class ContactDetailsViewModel_ extends EpoxyModel<ContactDetailsView> implements GeneratedModel<ContactDetailsView>, ContactDetailsViewModelBuilder {
  private OnModelBoundListener<ContactDetailsViewModel_, ContactDetailsView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ContactDetailsViewModel_, ContactDetailsView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ContactDetailsViewModel_, ContactDetailsView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ContactDetailsViewModel_, ContactDetailsView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that contactNameAndEmail was set and bit 1 records contactItem. Only these two
   * bits are set or read here, even though the set is sized for six attributes.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);
  private Spannable contactNameAndEmail_Spannable;
  private ContactsViewModel.ContactItem contactItem_ContactItem;
  private boolean isInvited_Boolean = false;
  private Object contactAvatarUri_Object = null;
  /**
   * Both click fields default to null. Each holds either a plain View.OnClickListener or a
   * WrappedEpoxyModelClickListener built from a model-aware listener.
   */
  private View.OnClickListener clickInviteButton_OnClickListener = null;
  private View.OnClickListener clickDeleteButton_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // The required attributes are checked after the model is already added. contactItem is checked
    // first, so when neither attribute was set the exception names contactItem.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for contactItem");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for contactNameAndEmail");
    }
  }

  @Override
  public ContactDetailsView buildView(ViewGroup parent) {
    ContactDetailsView v = new ContactDetailsView(parent.getContext());
    // The row fills the parent's width and takes its height from its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ContactDetailsView object, final int position) {
    // This fails with the given message if the model's state changed after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ContactDetailsView object) {
    super.bind(object);
    // Data attributes are written straight into the view's fields, while the two click listeners
    // go through the view's setter methods. postBindSetup runs only later, from handlePostBind.
    object.isInvited = isInvited_Boolean;
    object.contactAvatarUri = contactAvatarUri_Object;
    object.contactItem = contactItem_ContactItem;
    object.clickDeleteButton(clickDeleteButton_OnClickListener);
    object.contactNameAndEmail = contactNameAndEmail_Spannable;
    object.clickInviteButton(clickInviteButton_OnClickListener);
  }

  @Override
  public void bind(ContactDetailsView object, EpoxyModel previousModel) {
    // A missing previous model, or one of another class, falls back to a full bind of every
    // attribute.
    if (!(previousModel instanceof ContactDetailsViewModel_)) {
      bind(object);
      return;
    }
    ContactDetailsViewModel_ that = (ContactDetailsViewModel_) previousModel;
    super.bind(object);
    // Only values that differ from the previous model are written. For example, if isInvited goes
    // from false to true it is written, while an equal avatar object is skipped.
    if (this.isInvited_Boolean != that.isInvited_Boolean) {
      object.isInvited = isInvited_Boolean;
    }
    if ((this.contactAvatarUri_Object != null ? !this.contactAvatarUri_Object.equals(that.contactAvatarUri_Object) : that.contactAvatarUri_Object != null)) {
      object.contactAvatarUri = contactAvatarUri_Object;
    }
    if ((this.contactItem_ContactItem != null ? !this.contactItem_ContactItem.equals(that.contactItem_ContactItem) : that.contactItem_ContactItem != null)) {
      object.contactItem = contactItem_ContactItem;
    }
    // Listeners are compared only by whether they are null. Replacing one non-null listener with
    // another non-null listener therefore does not call clickDeleteButton here.
    if ((this.clickDeleteButton_OnClickListener == null) != (that.clickDeleteButton_OnClickListener == null)) {
      object.clickDeleteButton(clickDeleteButton_OnClickListener);
    }
    if ((this.contactNameAndEmail_Spannable != null ? !this.contactNameAndEmail_Spannable.equals(that.contactNameAndEmail_Spannable) : that.contactNameAndEmail_Spannable != null)) {
      object.contactNameAndEmail = contactNameAndEmail_Spannable;
    }
    if ((this.clickInviteButton_OnClickListener == null) != (that.clickInviteButton_OnClickListener == null)) {
      object.clickInviteButton(clickInviteButton_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(ContactDetailsView object, int position) {
    // The bound listener runs before the validation check, so a listener that edits this model
    // makes the check below fail with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.postBindSetup();
  }

  @Override
  public ContactDetailsViewModel_ onBind(
      OnModelBoundListener<ContactDetailsViewModel_, ContactDetailsView> listener) {
    // onMutation runs before the field is stored, which stops a model already added to a
    // controller from being changed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ContactDetailsView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Both click listeners are cleared so that a recycled view no longer holds this model's
    // callbacks. Data fields are left as they are.
    object.clickInviteButton((View.OnClickListener) null);
    object.clickDeleteButton((View.OnClickListener) null);
  }

  @Override
  public ContactDetailsViewModel_ onUnbind(
      OnModelUnboundListener<ContactDetailsViewModel_, ContactDetailsView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ContactDetailsView object) {
    // The user's listener is notified before the superclass handling, as in onVisibilityChanged
    // below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ContactDetailsViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContactDetailsViewModel_, ContactDetailsView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ContactDetailsView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ContactDetailsViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ContactDetailsViewModel_, ContactDetailsView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ContactDetailsViewModel_ contactNameAndEmail(Spannable contactNameAndEmail) {
    // A null value is rejected before the bit is set, so a failed call leaves the attribute marked
    // as unassigned.
    if (contactNameAndEmail == null) {
      throw new IllegalArgumentException("contactNameAndEmail cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.contactNameAndEmail_Spannable = contactNameAndEmail;
    return this;
  }

  public Spannable contactNameAndEmail() {
    return contactNameAndEmail_Spannable;
  }

  @Override
  public ContactDetailsViewModel_ contactItem(ContactsViewModel.ContactItem contactItem) {
    if (contactItem == null) {
      throw new IllegalArgumentException("contactItem cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.contactItem_ContactItem = contactItem;
    return this;
  }

  public ContactsViewModel.ContactItem contactItem() {
    return contactItem_ContactItem;
  }

  @Override
  public ContactDetailsViewModel_ isInvited(boolean isInvited) {
    // isInvited is optional and has no assignment bit; it defaults to false.
    onMutation();
    this.isInvited_Boolean = isInvited;
    return this;
  }

  public boolean isInvited() {
    return isInvited_Boolean;
  }

  @Override
  public ContactDetailsViewModel_ contactAvatarUri(Object contactAvatarUri) {
    // Any object, including null, is accepted here. Bind and equals compare it with equals.
    onMutation();
    this.contactAvatarUri_Object = contactAvatarUri;
    return this;
  }

  public Object contactAvatarUri() {
    return contactAvatarUri_Object;
  }

  @Override
  public ContactDetailsViewModel_ clickInviteButton(
      OnModelClickListener<ContactDetailsViewModel_, ContactDetailsView> clickInviteButton) {
    onMutation();
    // Passing null removes the listener. Any other value is wrapped so that it can be installed as
    // a plain View.OnClickListener.
    if (clickInviteButton == null) {
      this.clickInviteButton_OnClickListener = null;
    } else {
      this.clickInviteButton_OnClickListener = new WrappedEpoxyModelClickListener<>(clickInviteButton);
    }
    return this;
  }

  @Override
  public ContactDetailsViewModel_ clickInviteButton(
      View.OnClickListener clickInviteButton) {
    onMutation();
    // A plain listener is stored as given, without wrapping.
    this.clickInviteButton_OnClickListener = clickInviteButton;
    return this;
  }

  public View.OnClickListener clickInviteButton() {
    return clickInviteButton_OnClickListener;
  }

  @Override
  public ContactDetailsViewModel_ clickDeleteButton(
      OnModelClickListener<ContactDetailsViewModel_, ContactDetailsView> clickDeleteButton) {
    onMutation();
    if (clickDeleteButton == null) {
      this.clickDeleteButton_OnClickListener = null;
    } else {
      this.clickDeleteButton_OnClickListener = new WrappedEpoxyModelClickListener<>(clickDeleteButton);
    }
    return this;
  }

  @Override
  public ContactDetailsViewModel_ clickDeleteButton(
      View.OnClickListener clickDeleteButton) {
    onMutation();
    this.clickDeleteButton_OnClickListener = clickDeleteButton;
    return this;
  }

  public View.OnClickListener clickDeleteButton() {
    return clickDeleteButton_OnClickListener;
  }

  @Override
  public ContactDetailsViewModel_ id(long id) {
    // Each id overload passes to the superclass and returns this typed as the concrete model, so
    // chained calls keep access to the setters.
    super.id(id);
    return this;
  }

  @Override
  public ContactDetailsViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContactDetailsViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ContactDetailsViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ContactDetailsViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ContactDetailsViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ContactDetailsViewModel_ layout(int layoutRes) {
    // The view is built in buildView, so a layout resource cannot be used, and getDefaultLayout
    // below throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ContactDetailsViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ContactDetailsViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ContactDetailsViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ContactDetailsViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ContactDetailsViewModel_ reset() {
    // Every listener and attribute returns to its field default: nulls, isInvited false, and an
    // empty assignment set. After that the superclass resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    contactNameAndEmail_Spannable = null;
    contactItem_ContactItem = null;
    isInvited_Boolean = false;
    contactAvatarUri_Object = null;
    clickInviteButton_OnClickListener = null;
    clickDeleteButton_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ContactDetailsViewModel_)) return false;
    // Data attributes are compared with equals, but every listener is compared only by whether it
    // is null, matching hashCode.
    if (!super.equals(o)) return false;

    ContactDetailsViewModel_ that = (ContactDetailsViewModel_) o;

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
    if (contactNameAndEmail_Spannable != null ? !contactNameAndEmail_Spannable.equals(that.contactNameAndEmail_Spannable) : that.contactNameAndEmail_Spannable != null) {
      return false;
    }
    if (contactItem_ContactItem != null ? !contactItem_ContactItem.equals(that.contactItem_ContactItem) : that.contactItem_ContactItem != null) {
      return false;
    }
    if (isInvited_Boolean != that.isInvited_Boolean) {
      return false;
    }
    if (contactAvatarUri_Object != null ? !contactAvatarUri_Object.equals(that.contactAvatarUri_Object) : that.contactAvatarUri_Object != null) {
      return false;
    }
    if ((clickInviteButton_OnClickListener == null) != (that.clickInviteButton_OnClickListener == null)) {
      return false;
    }
    if ((clickDeleteButton_OnClickListener == null) != (that.clickDeleteButton_OnClickListener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field's value. Listeners add 1 when present and
    // 0 when absent. For example, with everything else equal, a non-null invite listener adds 31
    // to the result and a non-null delete listener adds 1.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (contactNameAndEmail_Spannable != null ? contactNameAndEmail_Spannable.hashCode() : 0);
    _result = 31 * _result + (contactItem_ContactItem != null ? contactItem_ContactItem.hashCode() : 0);
    _result = 31 * _result + (isInvited_Boolean ? 1 : 0);
    _result = 31 * _result + (contactAvatarUri_Object != null ? contactAvatarUri_Object.hashCode() : 0);
    _result = 31 * _result + (clickInviteButton_OnClickListener != null ? 1 : 0);
    _result = 31 * _result + (clickDeleteButton_OnClickListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out of this text; the superclass's description is
    // appended at the end.
    return "ContactDetailsViewModel_{" +
        "contactNameAndEmail_Spannable=" + contactNameAndEmail_Spannable +
        ", contactItem_ContactItem=" + contactItem_ContactItem +
        ", isInvited_Boolean=" + isInvited_Boolean +
        ", contactAvatarUri_Object=" + contactAvatarUri_Object +
        ", clickInviteButton_OnClickListener=" + clickInviteButton_OnClickListener +
        ", clickDeleteButton_OnClickListener=" + clickDeleteButton_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the full span count; for example, a grid of 3 returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance reports the same fixed view type.
    return 0;
  }
}
