/*
 * Backs a contact picker that lets the user choose people by email to add to a group. Device
 * contacts with an email are read through the contacts provider on an IO thread. They are
 * published as suggestions, turned into display items, and kept in two lists: contacts still to
 * choose from and contacts already chosen. Selection, manual email entry and text filtering each
 * copy these lists, do the work on a background dispatcher, and then publish a new pair through
 * contactsLiveData on the main thread. applySelection sends the chosen emails to the repository
 * for groupId.
 */
package co.ixletro.joyapp.fragments.viewmodels

import android.content.Context
import android.graphics.Typeface
import android.provider.ContactsContract
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.SingleItem
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.SuggestionItem
import co.ixletro.joyapp.logging.Log
import co.ixletro.model.AlbumSubscriber
import co.ixletro.model.User
import co.ixletro.repository.Repository
import co.ixletro.services.events.sessionstate.LoggedInState
import co.ixletro.utils.FontHelper
import co.ixletro.utils.StringUtils
import co.ixletro.views.CustomTypefaceSpan
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.EventBus

/**
 * Needs the Factory below because it takes groupId and the DI component as constructor arguments.
 */
class ContactsViewModel(
    val groupId: String,
    applicationComponent: ApplicationComponent
) : ViewModel() {

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var repository: Repository

    /**
     * Current search text. A null or empty value means the list is unfiltered; setSelected reads
     * it to decide whether to republish the full list or filter it again.
     */
    internal var filter: String? = null
    /**
     * Created lazily on the first getSuggestionsLiveData call, which also starts the single
     * contacts load.
     */
    private var mSuggestionsLiveData: MutableLiveData<List<SuggestionItem>>? = null
    /**
     * The first list of the pair is the contacts that can still be chosen, possibly narrowed by
     * filter. The second is the chosen contacts.
     */
    internal val contactsLiveData: MutableLiveData<Pair<List<ContactItem>, List<ContactItem>>> = MutableLiveData()
    internal var allContacts: List<ContactItem> = ArrayList()
    internal var selectedContacts: List<ContactItem> = ArrayList()
    private val mDisposables = CompositeDisposable()
    private var mSubscribedUsers: List<AlbumSubscriber> = ArrayList()
    internal var ginger: Typeface
    internal var gingerLight: Typeface
    internal var regularTextColor: Int
    internal var greyTextColor: Int
    private var loggedInUser: User? = null
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Serialises setSelected calls so two quick taps cannot both copy the same lists and overwrite
     * each other's result.
     */
    private val selectionMutex = Mutex()

    init {
        // Injection must run first. eventBus is read a few lines below, and reading a lateinit
        // field before it is set throws.
        applicationComponent.inject(this)
        ginger =
            FontHelper.selectTypeface(JoyApplication.getInstance().applicationContext, "ginger", 0)
        gingerLight =
            FontHelper.selectTypeface(JoyApplication.getInstance().applicationContext, "ginger", 10)
        regularTextColor = JoyApplication.getInstance().applicationContext.getResources().getColor(R.color.grey1)
        greyTextColor = JoyApplication.getInstance().applicationContext.getResources().getColor(R.color.grey4);
        // The logged-in user comes from the sticky event present at construction and is null if
        // none has been posted. getSuggestions uses it to hide the user's own address.
        var loggedInState = eventBus.getStickyEvent(LoggedInState::class.java)
        loggedInUser = loggedInState?.user
    }

    fun updateContactItems(suggestionItems: List<SuggestionItem>) {
        updateContactItemsModel(suggestionItems)
    }

    /**
     * Works on copies taken on the main thread while holding selectionMutex, so calls run one at a
     * time. The background block mutates only those copies,
     * and the fields are swapped on the main thread only when something moved.
     */
    fun setSelected(item: ContactItem, selected: Boolean) {
        // The filter state is captured at call time, so the refresh after a selection uses the
        // filter the user had when tapping.
        val localFilter = filter ?: ""
        val isFiltered = isFiltered()

        uiScope.launch {
            selectionMutex.withLock {
            val contactsToSelect : MutableList<ContactItem> = ArrayList(allContacts)
            val selectedContactList : MutableList<ContactItem> = ArrayList(selectedContacts)
            val result : Boolean = async(Dispatchers.Default) {
            if (selected) {
                // indexOf relies on data class equality, which compares every constructor
                // property, including the Spannable and the avatar.
                val itemToSelect = contactsToSelect.indexOf(item)
                if (itemToSelect != -1) {
                    selectedContactList.add(item.copy())
                    if (selectedContactList.size > 1) {
                        // sortBy with a nullable key puts contacts without a name first. For
                        // example, entries named null, "bob" and "Ann" end up ordered null, "Ann",
                        // "bob".
                        selectedContactList.sortBy { value -> value.name?.toLowerCase() }
                    }
                    contactsToSelect.removeAt(itemToSelect)
                    if (contactsToSelect.size > 1) {
                        contactsToSelect.sortBy { value -> value.name?.toLowerCase() }
                    }
                    return@async true
                }
            } else {
                val contactToUnselect = selectedContactList.indexOf(item)
                if (contactToUnselect != -1) {
                    // Unselecting moves the item back and re-sorts both lists, so the visible
                    // order is always alphabetical by lowercased name.
                    contactsToSelect.add(item)
                    selectedContactList.removeAt(contactToUnselect)
                    if (selectedContactList.size > 1) {
                        selectedContactList.sortBy { value -> value.name?.toLowerCase() }
                    }
                    if (contactsToSelect.size > 1) {
                        contactsToSelect.sortBy { value -> value.name?.toLowerCase() }
                    }
                    return@async true
                }
            }
            // Reached when the item is not in the list it should move from. Nothing is published
            // in that case.
            return@async false
        }.await()
            if (result) {
                selectedContacts = selectedContactList
                allContacts = contactsToSelect
                if (!isFiltered) {
                    contactsLiveData.value = Pair(allContacts, selectedContacts)
                } else {
                    filter(localFilter)
                }
            }
            }
        }
    }

    /**
     * Adds a typed-in address straight to the chosen list, without checking for duplicates or
     * sorting. Its id is the address's hash code, the same rule used for contacts from the address
     * book.
     */
    fun addEmailAsContactItem(address: String) {
        if (StringUtils.isEmpty(address)) {
            return
        }

        // The copy is taken on the calling thread before the coroutine starts; the background
        // block only appends to this copy.
        val selectedContactList : MutableList<ContactItem> = ArrayList(selectedContacts)
        uiScope.launch {
            val result = async(Dispatchers.Default) {
                val newScanItem = AlbumSubscriber()
                newScanItem.setEmail(address)
                val singleSuggestionItem = SingleItem(newScanItem)

                selectedContactList.add(
                    ContactItem(
                        emailAndName = buildTextualInformation(singleSuggestionItem),
                        avatarUri = buildAvatarUri(singleSuggestionItem),
                        id = address.hashCode().toLong(),
                        email = address,
                        name = null,
                        joyUserId = null
                    )
                )
                return@async true
            }.await()
            if (result) {
                selectedContacts = selectedContactList
                contactsLiveData.value = Pair(allContacts, selectedContacts)
            }
        }
    }

    /**
     * Rebuilds allContacts from the suggestions and publishes it with the current selection. Each
     * item's id is derived from the email's hash code, so the same address always gets the same
     * id.
     */
    private fun updateContactItemsModel(suggestionItems: List<SuggestionItem>) {
        uiScope.launch {
            val data : List<ContactItem> = async(Dispatchers.Default) {
                val contacts = ArrayList<ContactItem>()
                for (item in suggestionItems) {
                    contacts.add(
                        ContactItem(
                            id = item.getEmail().hashCode().toLong(),
                            avatarUri = buildAvatarUri(item),
                            emailAndName = buildTextualInformation(item),
                            email = item.getEmail(),
                            name = item.getName()
                        )
                    )
                }
                return@async contacts
            }.await()

            allContacts = data
            contactsLiveData.value = Pair(allContacts, selectedContacts)
        }
    }

    internal fun buildTextualInformation(item: SuggestionItem): Spannable {
            val name = if (!StringUtils.isEmpty(item.getName())) item.getName() else item.getEmail()
            val emailAndName: SpannableStringBuilder = SpannableStringBuilder(name)
            var recentColor: CustomTypefaceSpan? = null

            var currentIndex = 0

            recentColor =
                CustomTypefaceSpan("", ginger, regularTextColor)

            // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right after the span take on its style.
            emailAndName.setSpan(
                recentColor, currentIndex, currentIndex + name.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            currentIndex += name.length

            if (!StringUtils.isEmpty(item.getEmail())) {
                emailAndName.appendln()
                // The index has to advance by the separator that appendln just wrote; otherwise
                // the email spans would start one character early.
                currentIndex += System.getProperty("line.separator")?.length ?: 0
                val displayName = if (!StringUtils.isEmpty(item.getEmail())) item.getEmail() else ""
                emailAndName.append(displayName)
                recentColor =
                    CustomTypefaceSpan(
                        "",
                        gingerLight,
                        regularTextColor
                    )

                emailAndName.setSpan(
                    recentColor, currentIndex, currentIndex + displayName.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                emailAndName.setSpan(
                    RelativeSizeSpan(0.75f), currentIndex, currentIndex + displayName.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            return emailAndName
    }

    /**
     * Returns either the avatar string or a User built from the email, so the image loader can
     * fall back to a generated avatar. That User's id is the email's hash code as a string.
     */
    internal fun buildAvatarUri(item: SuggestionItem): Any {
        return if (!StringUtils.isEmpty(item.getAvatar())) item.getAvatar() else {
            val defaultAvatarUser = co.ixletro.model.User()
            defaultAvatarUser.id = item.getEmail().hashCode().toString()
            defaultAvatarUser.email = item.getEmail()
            defaultAvatarUser.name = item.getEmail()
            defaultAvatarUser
        }
    }

    /**
     * Only the first call triggers loading. Later calls return the same LiveData without querying
     * contacts again.
     */
    fun getSuggestionsLiveData(): LiveData<List<SuggestionItem>> {
        if (mSuggestionsLiveData == null) {
            mSuggestionsLiveData = MutableLiveData()
            getSuggestions()
        }

        return mSuggestionsLiveData!!
    }

    fun filter(completionText: String) {
        if (StringUtils.isEmpty(completionText)) {
            filter = null
            contactsLiveData.value = Pair(allContacts, selectedContacts)
        }

        filter = completionText
        // Filtering works on a copy of allContacts, so the full list stays intact for the next
        // filter call. A contact matches when its email or name contains the text; the match is
        // case-sensitive.
        val contacts : MutableList<ContactItem> = ArrayList(allContacts)
        uiScope.launch {
            val result = async(Dispatchers.Default) {
                contacts.retainAll {
                    (!StringUtils.isEmpty(it.email) and it.email.contains(completionText)) ||
                            (!StringUtils.isEmpty(it.name) && it.name!!.contains(completionText))
                }
                return@async true
            }.await()
            if (result) {
                // The filtered list is published but not stored; allContacts keeps the unfiltered
                // contacts.
                contactsLiveData.value = Pair(contacts, selectedContacts)
            }
        }
    }

    fun isFiltered(): Boolean {
        return !StringUtils.isEmpty(filter)
    }

    /**
     * The query runs on the IO scheduler, and the result is delivered on the main thread. There it
     * is sorted by lowercased name and loses any entry whose email equals the logged-in user's,
     * ignoring case. With no logged-in user, or for entries with a null email, the filter
     * comparison is never true and the entry is kept.
     */
    private fun getSuggestions() {
        mDisposables.add(
            Single.fromCallable { gatherAllContacts() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { foundItems ->
                    mSuggestionsLiveData?.let {
                        it.value =
                            foundItems.sortedBy { suggestionItem -> suggestionItem.getName().toLowerCase() }.filter { item -> item.getEmail()?.equals(loggedInUser?.email, ignoreCase = true) != true }
                    }
                }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the disposables cancels a contacts load still in progress when the ViewModel
        // goes away.
        mDisposables.clear()
    }

    private fun gatherAllContacts(): List<SuggestionItem> {
        val contacts: MutableList<SuggestionItem> = ArrayList()
        val alreadySubscribedEmails =
            Stream.of(mSubscribedUsers)
                .map<String> { it.getEmail() }
                .toList()

        // The contacts provider throws SecurityException when the contacts permission has not been
        // granted. In that case the error is logged and an empty list results.
        try {
            contacts.addAll(getContactEmails())
        } catch (e: SecurityException) {
            Log.e(ContactsViewModel.TAG, "Exception while getting contacts ", e)
        }

        // distinct relies on the suggestion items' equality.
        return Stream.of(contacts).distinct().toList()
    }

    private fun getContactEmails(): List<SuggestionItem> {
        val toReturn = ArrayList<SuggestionItem>()
        val set = HashSet<String>()

        // Rows whose display name has no "@" sort first, then rows are ordered by display name and
        // by address, ignoring case. The first row for an address is the one kept below, so a real
        // name wins over a name that is just an address.
        val emailCur = mContext.contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            arrayOf<String>(
                ContactsContract.CommonDataKinds.Email._ID,
                ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Email.PHOTO_THUMBNAIL_URI,
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.Data.CONTACT_ID
            ),
            null,
            null,
            "CASE WHEN " + ContactsContract.CommonDataKinds.Email.DISPLAY_NAME + " NOT LIKE '%@%' THEN 1 ELSE 2 END, " + ContactsContract.CommonDataKinds.Email.DISPLAY_NAME + ", " + ContactsContract.CommonDataKinds.Email.DATA + " COLLATE NOCASE"
        )!!

        // True if there is a first row, otherwise false
        if (emailCur.moveToFirst()) {
            do {
                // names comes in hand sometimes
                val name =
                    emailCur.getString(1)

                // The column positions follow the projection array: 1 is the display name, 2 is
                // the thumbnail URI, and 3 is DATA, the email address.
                val avatarUri =
                    emailCur.getString(
                        2
                    )

                // Getting Email address
                val rawEmail =
                    emailCur.getString(
                        3
                    )
                val email = rawEmail.toLowerCase()
                // Addresses are de-duplicated by their lowercased form, but the stored email keeps
                // its original case.
                if (set.add(email)) {
                    val albumSubscriber = AlbumSubscriber()
                    albumSubscriber.setName(name)
                    albumSubscriber.setEmail(rawEmail)
                    albumSubscriber.setAvatarUri(avatarUri)

                    // Contacts equal to an already subscribed AlbumSubscriber are left out of the
                    // suggestions.
                    if (!mSubscribedUsers.contains(albumSubscriber)) {
                        val item = SingleItem(albumSubscriber)
                        toReturn.add(item)
                    }
                }
            } while (emailCur.moveToNext())
        }

        // The cursor is closed only after the loop ends, so an exception while reading rows would
        // skip this close.
        emailCur.close()

        return toReturn
    }

    /**
     * A display row for one contact. emailAndName is the styled label from
     * buildTextualInformation, and avatarUri is either an avatar string or a User used as a
     * placeholder avatar.
     */
    data class ContactItem(
        val emailAndName: Spannable,
        var avatarUri: Any? = null,
        val id: Long,
        val email: String,
        var name: String? = null,
        var joyUserId: String? = null
    )

    companion object {
        val TAG : String = "ContactsViewModel"
    }

    /**
     * Sends the email of every chosen contact to the repository, which adds them to groupId.
     */
    fun applySelection() {
        val emails =
            Stream.of(selectedContacts)
                .map<String> { it.email }
                .collect(Collectors.toList())
        repository.addUsersToGroup(groupId, emails)
            .addOnSuccessListener {  }
            .addOnFailureListener {  }
    }

    /**
     * Ignores modelClass and always builds a ContactsViewModel, so it is only meant to be asked
     * for that class.
     */
    class Factory(val groupId: String, val applicationComponent: ApplicationComponent) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return ContactsViewModel(groupId, applicationComponent) as T
        }
    }
}
