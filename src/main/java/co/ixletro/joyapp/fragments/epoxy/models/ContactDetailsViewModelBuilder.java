/*
 * Declares the chainable setters for a contact row bound directly to a ContactDetailsView, each
 * returning the builder for use in Epoxy build blocks. Besides the id, lifecycle and span-size
 * setters it carries the contact data, namely contactItem, styled name-and-email text, an avatar
 * reference and the invited flag, plus callbacks for the delete and invite buttons; unlike the
 * checkbox builder it has no layout setter.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import android.text.Spannable;
import android.view.View;

import co.ixletro.joyapp.fragments.viewmodels.ContactsViewModel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

// @formatter:off
@EpoxyBuildScope
public interface ContactDetailsViewModelBuilder {
    ContactDetailsViewModelBuilder id(long id);

    ContactDetailsViewModelBuilder id(long id1, long id2);

    ContactDetailsViewModelBuilder id(CharSequence key);

    ContactDetailsViewModelBuilder id(CharSequence key, long id);

    ContactDetailsViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ContactDetailsViewModelBuilder id(Number... ids);

    /**
     * Lifecycle callbacks here receive the ContactDetailsView itself rather than a separate holder
     * object.
     */
    ContactDetailsViewModelBuilder onBind(
            OnModelBoundListener<ContactDetailsViewModel_, ContactDetailsView> onModelBoundListener);

    ContactDetailsViewModelBuilder onUnbind(
            OnModelUnboundListener<ContactDetailsViewModel_, ContactDetailsView> onModelUnboundListener);

    ContactDetailsViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ContactDetailsViewModel_, ContactDetailsView> onModelVisibilityChangedListener);

    ContactDetailsViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ContactDetailsViewModel_, ContactDetailsView> onModelVisibilityStateChangedListener);

    ContactDetailsViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Each button accepts either a model-aware listener, which also receives the model and view,
     * or a plain View.OnClickListener.
     */
    ContactDetailsViewModelBuilder clickDeleteButton(OnModelClickListener<ContactDetailsViewModel_, ContactDetailsView> clickDeleteButton);

    ContactDetailsViewModelBuilder clickDeleteButton(View.OnClickListener clickDeleteButton);

    ContactDetailsViewModelBuilder clickInviteButton(OnModelClickListener<ContactDetailsViewModel_, ContactDetailsView> clickInviteButton);

    ContactDetailsViewModelBuilder clickInviteButton(View.OnClickListener clickInviteButton);

    /**
     * Typed as Object, so the interface places no limit on what is passed as the avatar reference.
     */
    ContactDetailsViewModelBuilder contactAvatarUri(Object contactAvatarUri);

    ContactDetailsViewModelBuilder contactItem(ContactsViewModel.ContactItem contactItem);

    ContactDetailsViewModelBuilder isInvited(boolean isInvited);

    ContactDetailsViewModelBuilder contactNameAndEmail(Spannable contactNameAndEmail);
}
// @formatter:on
