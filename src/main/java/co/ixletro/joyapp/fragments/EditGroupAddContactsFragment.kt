/*
 * Lets the user build a list of invitees as tokens in a token-completion field, using a filterable
 * suggestion list and a check on any typed email address. The arguments carry the existing
 * subscribers, which seed both the view model that loads suggestions and the adapter that shows
 * them. Typed text goes through a text watcher into the adapter filter and into a debounced relay
 * that validates the pending address. Taps on suggestions add or remove tokens. Each change in the
 * invitee count is pushed to the host activity, which must implement OnInvitedPeopleListChanged,
 * and listeners are registered in onResume and removed in onPause.
 */
package co.ixletro.joyapp.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.adapters.UserAutoCompleteAdapter
import co.ixletro.joyapp.databinding.FragmentInvitePeopleBinding
import co.ixletro.joyapp.fragments.viewmodels.InvitePeopleViewModel
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.GroupItem
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.SingleItem
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.SuggestionItem
import co.ixletro.joyapp.utils.JoyAppDialogHelper
import co.ixletro.model.AlbumSubscriber
import co.ixletro.utils.StringUtils
import co.ixletro.utils.ValidationUtils

import com.annimon.stream.Stream
import com.jakewharton.rxrelay2.PublishRelay
import com.tokenautocomplete.TokenCompleteTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.parceler.Parcels

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions

/**
 * Generates the permission-check wrappers used below, such as
 * requestContactsPermissionsWithPermissionCheck and the two-argument onRequestPermissionsResult.
 */
@RuntimePermissions
class EditGroupAddContactsFragment : BaseFragment(), TokenCompleteTextView.TokenListener<SingleItem> {

    private var mAlbumId: String? = null
    private var mDisposables: CompositeDisposable? = null
    private var mIsNewAlbum: Boolean = false
    private var mAdapter: UserAutoCompleteAdapter? = null
    /**
     * Validity of the pending typed text as last seen by the debounced validator; the host is
     * notified only when this value flips.
     */
    private var mIsLastEmailValidated: Boolean = false
    var subscribedUsers: List<AlbumSubscriber>? = null
    private var mListItems: MutableList<SuggestionItem>? = null
    /**
     * Set from the latest permission result; while true, each resume reloads suggestions, so a
     * grant made in system settings takes effect.
     */
    private var mPermissionsDenied: Boolean = false
    /**
     * Last completion text passed to the filter, so edits that leave the pending text unchanged,
     * such as a token being added, do not refilter.
     */
    private var mLastCompletionText: String? = null
    /**
     * Receives each new completion text; the subscription built in onCreate debounces and
     * validates it.
     */
    private val realtimeEmailValidatorRelay = PublishRelay.create<String>()
    private var mOnInvitedPeopleListChanged: OnInvitedPeopleListChanged? = null
    private var mInvitePeopleViewModel: InvitePeopleViewModel? = null
    var listener: Listener? = null

    internal lateinit var mBinding: FragmentInvitePeopleBinding

    private val mTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        // Only the untokenized text after the last token counts here, e.g. typing "jo" after two
        // tokens filters by "jo" and sends "jo" to the validator.
        override fun afterTextChanged(s: Editable) {
            val searchView = mBinding.searchView
            val completionText = searchView.completionText
            if (!StringUtils.safeCompareStrings(mLastCompletionText, completionText)) {
                mAdapter!!.getFilter().filter(completionText)
                mLastCompletionText = completionText
                realtimeEmailValidatorRelay.accept(completionText)
            }
        }
    }

    /**
     * Attached to the scroll view's layout pass in onCreateView, with the search field as its
     * content view.
     */
    private class OnViewGlobalLayoutListener(private val view: View, private val contentView: View) : ViewTreeObserver.OnGlobalLayoutListener {
        private var maxHeight = 364

        init {
            // Reads the dimension so the height follows resources instead of the fallback value.
            maxHeight = view.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.share_to_input_max_height)
        }

        override fun onGlobalLayout() {
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Assumes the fragment is attached to an activity whose application is JoyApplication;
        // otherwise the cast throws.
        val appContext = activity!!.application as JoyApplication
        val applicationComponent = appContext.applicationComponent

        // The view model receives the subscriber list unwrapped in onCreate, which the fragment
        // lifecycle runs before this method.
        val factory = InvitePeopleViewModel.Factory(applicationComponent,
                subscribedUsers)
        mInvitePeopleViewModel = ViewModelProviders.of(this, factory)
                .get(InvitePeopleViewModel::class.java)

        // The fragment is the lifecycle owner; a null emission would throw at the non-null
        // assertion.
        mInvitePeopleViewModel!!.suggestionsLiveData.observe(this, Observer { this.updateSubscribersList(it!!) })

        // The generated wrapper runs requestContactsPermissions directly if the permission is
        // already granted; otherwise it asks the system, and the answer arrives in
        // onRequestPermissionsResult.
        requestContactsPermissionsWithPermissionCheck()
    }

    private fun updateSubscribersList(suggestionItems: List<SuggestionItem>) {
        // mListItems is the same list handed to the adapter in onCreateView, so it is refilled in
        // place and the adapter is told of the change.
        mListItems!!.clear()
        mListItems!!.addAll(suggestionItems)
        mAdapter!!.notifyDataSetChanged()
        // Filtering by an empty string resets any earlier filter over the new items.
        mAdapter!!.filter.filter("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are required; newInstance always sets them.
        if (getArguments() == null) {
            throw RuntimeException("getIntent() is null. Pass the albumId through ARG_ALBUM_ID")
        }

        if (getArguments() != null) {
            // The key must match the one written in newInstance; a missing entry becomes an empty
            // list so later code can treat it as non-null.
            subscribedUsers = Parcels.unwrap<List<AlbumSubscriber>>(arguments!!.getParcelable<Parcelable>(ARG_SUBSCRIBED_USERS))
            if (subscribedUsers == null) {
                subscribedUsers = ArrayList()
            }
        }

        mDisposables = CompositeDisposable()
        // Only text that stays unchanged for 300 ms gets through, and distinctUntilChanged drops a
        // repeat of the same text. Results are handled on the main thread because they read the
        // view.
        mDisposables!!.add(realtimeEmailValidatorRelay
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { s ->
                    val isEmailValidated = ValidationUtils.validateEmail(s)
                    if (mIsLastEmailValidated != isEmailValidated) {
                        mIsLastEmailValidated = isEmailValidated
                        if (mOnInvitedPeopleListChanged != null) {
                            mOnInvitedPeopleListChanged!!.onInvitedPeopleListCountChanged(
                                    mBinding.searchView.objects.size + if (mIsLastEmailValidated) 1 else 0
                            )
                        }
                    }
                }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val appContext = activity!!.application as JoyApplication
        val applicationComponent = appContext.applicationComponent
        // Injection runs before the adapter is built, and the adapter also takes the application
        // component.
        applicationComponent.inject(this)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_invite_people, container, false)
        mListItems = ArrayList()
        mAdapter = UserAutoCompleteAdapter(applicationComponent, mListItems!!, subscribedUsers)
        mBinding.recyclerView.setAdapter(mAdapter)
        // A comma typed in the field ends the current entry and turns it into a token.
        mBinding.searchView.setSplitChar(',')
        // With duplicates disallowed, adding a token that is already present, as group selection
        // may do, does not create a second one.
        mBinding.searchView.allowDuplicates(false)
        mBinding.searchView.allowCollapse(false)
        mBinding.searchView.performBestGuess(false)
        mBinding.searchView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.SelectDeselect)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        mBinding.recyclerView.setItemAnimator(DefaultItemAnimator())

        mBinding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(OnViewGlobalLayoutListener(
                mBinding.scrollView,
                mBinding.searchView
        ))

        return mBinding.root
    }

    /**
     * Returns the subscriber behind each token in the field.
     */
    val invitedPeople: List<AlbumSubscriber>
        get() {
            // Turns any pending typed text into a token first, so it is included in the result.
            mBinding.searchView.performCompletion()
            return Stream.of(mBinding.searchView.objects)
                    .map { obj -> obj.subscriber }.toList()
        }

    override fun onResume() {
        super.onResume()
        registerListeners()
        // Covers the return from system settings after a denial.
        if (mPermissionsDenied) {
            mInvitePeopleViewModel!!.refreshData()
        }
    }

    override fun onPause() {
        super.onPause()
        unregisterListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement OnInvitedPeopleListChanged, or this cast throws
        // ClassCastException.
        mOnInvitedPeopleListChanged = context as OnInvitedPeopleListChanged
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the validator subscription and leaves the container reusable.
        mDisposables!!.clear()
    }

    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    fun requestContactsPermissions() {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // delegate the permission handling to generated method
        onRequestPermissionsResult(requestCode, grantResults)
        // Runs after the generated handler and records whether any requested permission was
        // refused.
        handleDenyPermissions(grantResults)
    }

    private fun handleDenyPermissions(grantResults: IntArray) {
        // verifyPermissions is true only when every entry is granted, so a single refusal counts
        // as denied.
        mPermissionsDenied = !PermissionUtils.verifyPermissions(*grantResults)
        if (!mPermissionsDenied) {
            return
        }
        JoyAppDialogHelper.showConfirmationDialog(context,
                R.string.dialog_title_permissions_contacts,
                getString(R.string.dialog_message_permissions_contacts),
                getString(R.string.label_no),
                getString(R.string.label_yes),
                object : JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                    override fun onPositiveConfirmation() {
                        // Opens the system settings page for this package, where the user can
                        // grant the contacts permission by hand.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:co.ixletro.joyapp"))
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }

                    override fun onNegativeConfirmation() {
                        super.onNegativeConfirmation()
                    }
                })
    }

    private fun registerListeners() {
        mBinding.searchView.setTokenListener(this)
        mBinding.searchView.addTextChangedListener(mTextChangedListener)
        // Returning false lets the touch go on to the field's own handling, so cursor placement
        // and token taps still work.
        mBinding.searchView.setOnTouchListener { v, event ->
            showKeyboard()
            false
        }
        mAdapter!!.setOnItemSelectedListener(object : UserAutoCompleteAdapter.OnItemSelectedListener {
            override fun onItemSelected(item: SuggestionItem, position: Int) {
                // Single suggestions become tokens only when they carry a valid email; invalid
                // ones are ignored whatever their selection state.
                if (item is SingleItem) {
                    val singleItem = item
                    if (ValidationUtils.validateEmail(singleItem.email)) {
                        // Clears the typed search text so it does not stay next to the new token.
                        mBinding.searchView.deleteText()
                        if (singleItem.isSelected) {
                            mBinding.searchView.addObject(singleItem)
                        } else {
                            mBinding.searchView.removeObject(singleItem)
                        }
                    }
                } else if (item is GroupItem) {
                    // Group members are added or removed one by one without email validation,
                    // following the group's selection state.
                    val groupItem = item
                    if (groupItem.isSelected) {
                        for (singleItem in groupItem.items) {
                            mBinding.searchView.addObject(singleItem)
                        }
                    } else {
                        for (singleItem in groupItem.items) {
                            mBinding.searchView.removeObject(singleItem)
                        }
                    }
                }
            }
        })
    }

    /**
     * Mirrors registerListeners, so no callback reaches the fragment while it is paused.
     */
    private fun unregisterListeners() {
        mBinding.searchView.setTokenListener(null)
        mBinding.searchView.removeTextChangedListener(mTextChangedListener)
        mAdapter!!.setOnItemSelectedListener(null)
    }

    /**
     * Reports the token count only, without the extra one the validator adds for a pending valid
     * address.
     */
    override fun onTokenAdded(token: SingleItem) {
        val inviteesCount = mBinding.searchView.objects.size
        if (mOnInvitedPeopleListChanged != null) {
            mOnInvitedPeopleListChanged!!.onInvitedPeopleListCountChanged(inviteesCount)
        }
        adjustContactsInputUI(inviteesCount)
    }

    override fun onTokenRemoved(token: SingleItem) {
        // Clears the selection flag on the suggestion so its row no longer shows as chosen.
        token.setSelected(false)
        if (mOnInvitedPeopleListChanged != null) {
            mOnInvitedPeopleListChanged!!.onInvitedPeopleListCountChanged(mBinding.searchView.objects.size)
        }
        adjustContactsInputUI(mBinding.searchView.objects.size)
    }

    /**
     * Returns false on empty pending text and true only when leftover text is not a valid email,
     * e.g. "ann@" gives true.
     */
    fun lastEmailInvalid(): Boolean {
        val completionText = mBinding.searchView.completionText
        return !TextUtils.isEmpty(completionText) && !ValidationUtils.validateEmail(completionText)
    }

    interface Listener {

        fun onAddContactsDone()

    }

    /**
     * Implemented by the host activity; receives the invitee count after each token change or
     * validity flip.
     */
    interface OnInvitedPeopleListChanged {

        fun onInvitedPeopleListCountChanged(peopleCount: Int)

    }

    private fun adjustContactsInputUI(contactsCount: Int) {

    }

    companion object {

        private const val ARG_ALBUM_ID = "ARG_ALBUM_ID"
        private const val ARG_SUBSCRIBED_USERS = "ARG_SUBSCRIBED_USERS"
        private const val ARG_IS_NEW_ALBUM = "ARG_IS_NEW_ALBUM"

        val EXTRA_PARAM_GROUP_ID = "ARG_GROUP_ID"

        /**
         * Only the subscriber list is passed; onCreate reads it back under the same key.
         */
        fun newInstance(subscribedUsers: List<AlbumSubscriber>): EditGroupAddContactsFragment {
            val fragment = EditGroupAddContactsFragment()
            val args = Bundle()
            // Parceler wraps the list so it can be stored as a Parcelable in the bundle.
            args.putParcelable(ARG_SUBSCRIBED_USERS, Parcels.wrap<List<AlbumSubscriber>>(subscribedUsers))
            fragment.setArguments(args)
            return fragment
        }
    }
}
