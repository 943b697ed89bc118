/*
 * Builds an Epoxy list of contacts in two sections. Contacts already added come first, marked as
 * invited, under their own header; that section appears only when the list is non-empty. After it
 * comes the all-contacts header, which is always shown, followed by each remaining contact or, if
 * there are none, a no-contacts message. The two lists and the three header models are lateinit,
 * so callers must assign all of them before the first build. Invite and delete taps on any row go
 * through two shared handlers to the optional Listener.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import android.view.View
import co.ixletro.joyapp.R
import co.ixletro.joyapp.fragments.viewmodels.ContactsViewModel.ContactItem
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener

class ContactsController : EpoxyController() {

  /**
   * buildModels reads both lists, so building before they are assigned throws
   * UninitializedPropertyAccessException.
   */
  internal lateinit var contacts: List<ContactItem>

  internal lateinit var addedContacts: List<ContactItem>

  /**
   * These header models are supplied from outside and re-added on every build, with only their
   * text set here.
   */
  lateinit var addedContactsHeader: SectionHeaderModel_

  lateinit var allContactsHeader: SectionHeaderModel_

  lateinit var message: SectionHeaderModel_

  var listener: Listener? = null

  override fun buildModels() {
    // An empty added list drops this section and its header entirely.
    if (addedContacts.isNotEmpty()) {
      val header = addedContactsHeader.sectionNameRes(R.string.contacts_added_section_name)
      header.addTo(this)
      for (contactItem in addedContacts) {
        ContactDetailsViewModel_().id(contactItem.id).contactAvatarUri(contactItem.avatarUri)
          .contactNameAndEmail(contactItem.emailAndName).contactItem(contactItem).isInvited(true)
          .clickInviteButton(inviteButtonHandler).clickDeleteButton(deleteButtonHandler).addTo(this)
      }
    }

    // This header is added even when contacts is empty, so the message below always sits under it.
    val allContacts = allContactsHeader.sectionNameRes(R.string.contacts_all_section_name)
    allContacts.addTo(this)

    if (contacts.isNotEmpty()) {
      for (contactItem in contacts) {
        ContactDetailsViewModel_().id(contactItem.id).contactAvatarUri(contactItem.avatarUri)
          .contactNameAndEmail(contactItem.emailAndName).contactItem(contactItem).isInvited(false)
          .clickInviteButton(inviteButtonHandler).clickDeleteButton(deleteButtonHandler).addTo(this)
      }
    } else {
      message.sectionNameRes(R.string.no_contacts_found_message).addTo(this)
    }
  }

  /**
   * Only resets data and does not request a rebuild, so the screen changes on the next build: just
   * the all-contacts header plus the message.
   */
  fun clearModels() {
    contacts = emptyList()
    addedContacts = emptyList()
  }

  /**
   * Both sections share this handler, so the receiver tells rows apart by the contact item, not by
   * section. Position is the adapter position and counts header rows: with two added contacts, the
   * first row under all contacts is position 4.
   */
  val inviteButtonHandler = object : OnModelClickListener<ContactDetailsViewModel_, ContactDetailsView> {
    override fun onClick(model: ContactDetailsViewModel_, view: ContactDetailsView, childView: View, position: Int) {
      // With no listener set, the tap is ignored.
      listener?.onContactInviteClicked(model.contactItem(), position)
    }
  }

  val deleteButtonHandler = object : OnModelClickListener<ContactDetailsViewModel_, ContactDetailsView> {
    override fun onClick(model: ContactDetailsViewModel_, view: ContactDetailsView, childView: View, position: Int) {
      listener?.onContactDeleteClicked(model.contactItem(), position)
    }
  }

  interface Listener {
    fun onContactInviteClicked(contactItem: ContactItem, position: Int)
    fun onContactDeleteClicked(contactItem: ContactItem, position: Int)
  }
}
