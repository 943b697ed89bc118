/*
 * Drives an email/contact token input: text typed in the binding's search view filters a
 * suggestion adapter and is pushed into a relay, where a debounced validator reports a people
 * count that includes a valid email still being typed. loadData must run before onInputTextChanged
 * or any adapter callback, since it creates the adapter, the view model and the relay
 * subscription; unloadData tears these down and drops the binding. Suggestions arrive from the
 * view model's LiveData and are copied into the list handed to the adapter. Adapter selections
 * become tokens in the search view, whose add and remove callbacks report the token count to
 * onInvitedPeopleListChanged.
 */
package co.ixletro.joyapp.views.controls

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.adapters.UserAutoCompleteAdapter
import co.ixletro.joyapp.databinding.ViewInvitePeopleBinding
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.fragments.viewmodels.InvitePeopleViewModel
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.GroupItem
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.SingleItem
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.SuggestionItem
import co.ixletro.model.AlbumSubscriber
import co.ixletro.utils.StringUtils
import co.ixletro.utils.ValidationUtils
import com.jakewharton.rxrelay2.PublishRelay
import com.tokenautocomplete.TokenCompleteTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Contacts editor controller.
 */
class ContactsEditorController(var binding: ViewInvitePeopleBinding?,
                               subscribedUsers: List<AlbumSubscriber>?):
        TokenCompleteTextView.TokenListener<SingleItem>{

    private var mLastCompletionText: String? = null
    private var mDisposables: CompositeDisposable? = null
    /**
     * Handed to the adapter at construction and refilled in place by updateSubscribersList, never
     * reassigned, so the adapter and this controller keep working on the same instance.
     */
    private var mListItems: MutableList<SuggestionItem> = ArrayList<SuggestionItem>()
    val subscribedUsers: List<AlbumSubscriber>? = subscribedUsers
    private var mAdapter: UserAutoCompleteAdapter? = null
    private var mInvitePeopleViewModel: InvitePeopleViewModel? = null
    private val realtimeEmailValidatorRelay = PublishRelay.create<String>() // Emails get typed into this relay.
    private var mIsLastEmailValidated = false  // Indicates what the validation is for the email that's currently being edited

    interface OnInvitedPeopleListChanged {
        fun onInvitedPeopleListCountChanged(peopleCount: Int)
    }

    /** This callback gets called whenever the number of invited people changes. */
    var onInvitedPeopleListChanged: OnInvitedPeopleListChanged? = null

    /** Returns the selected people, completing any pending text first */
    val selectedPeople: List<SingleItem>
        get() {
            val binding = this.binding
            if (binding != null) {
                // Non-empty pending text that is not a valid email makes this return an empty
                // list, dropping even tokens already added. Empty pending text counts as not
                // invalid.
                if (!lastEmailInvalid()) {
                    // Turns the pending typed text into a token so that it appears in objects.
                    binding.searchView.performCompletion()
                    return binding.searchView.objects
                }
            }

            // Also reached after unloadData, because binding is null by then.
            return ArrayList()
        }

    fun lastEmailInvalid(): Boolean {
        var result = false
        val binding = this.binding
        if (binding != null) {
            val currentText = binding.searchView.completionText
            // Empty or null text leaves result false, so an empty field is never reported as
            // invalid.
            if (!TextUtils.isEmpty(currentText)) {
                result = !ValidationUtils.validateEmail(currentText)
            }
        }
        return result
    }

    fun onInputTextChanged(completionText: String) {
        // Repeated identical text is ignored, so the filter and the relay only see real changes.
        if (!StringUtils.safeCompareStrings(mLastCompletionText, completionText)) {
            // Throws if loadData has not created the adapter yet.
            val adapter = this.mAdapter!!
            adapter.filter.filter(completionText)
            mLastCompletionText = completionText
            realtimeEmailValidatorRelay.accept(completionText)
        }
    }

    fun loadData() {

        mDisposables = CompositeDisposable()
        // Listen for email changes so we can tell various UI about the newly typed emails.
        mDisposables?.add(realtimeEmailValidatorRelay
                // We do a debounce here so that there is some delay between the typing and the reaction
                .debounce(300, TimeUnit.MILLISECONDS)
                // This is to limit the number of times an event is transmit. We don't care continuously receiving
                // the same text over and over.
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { emailCandidate ->
                    val validated = ValidationUtils.validateEmail(emailCandidate)
                    // With 2 tokens, typing a valid email reports 3, and editing it back to an
                    // invalid one reports 2. An unchanged validity state reports nothing.
                    if (mIsLastEmailValidated != validated) {
                        mIsLastEmailValidated = validated
                        val binding = this.binding
                        if (binding != null) {
                            val callback = onInvitedPeopleListChanged
                            // A valid email being typed counts as one more invited person
                            callback?.onInvitedPeopleListCountChanged(binding.searchView.objects.size + if (mIsLastEmailValidated) 1 else 0)
                        }
                    }
                })
        val binding = binding
        if (binding != null) {
            val applicationComponent = this.getAppComponent(binding)

            // instantiate ViewModel
            val context = binding.searchView.context
            // The cast throws ClassCastException unless the search view's context is a
            // FragmentActivity.
            val activity = context as FragmentActivity
            // The ViewModel is scoped to the activity, so an existing instance is reused across
            // attaches. The factory, and the subscribedUsers it receives, are only used when no
            // instance exists yet.
            mInvitePeopleViewModel = ViewModelProviders.of(activity, InvitePeopleViewModel.Factory(applicationComponent, subscribedUsers)).get(InvitePeopleViewModel::class.java)

            mAdapter = UserAutoCompleteAdapter(applicationComponent, mListItems, subscribedUsers)
            val recyclerView = binding.recyclerView

            recyclerView.adapter = mAdapter

            // register an observer
            mInvitePeopleViewModel?.let { viewModel ->
                viewModel.suggestionsLiveData.observe(activity, object : Observer<List<SuggestionItem>> {
                    override fun onChanged(suggestionItems: List<SuggestionItem>) {
                        updateSubscribersList(suggestionItems)
                    }
                })
            }

            // A comma ends a token, and adding an object already present is refused.
            binding.searchView.setSplitChar(',')
            binding.searchView.allowDuplicates(false)
            binding.searchView.allowCollapse(false)
            binding.searchView.performBestGuess(false)
            binding.searchView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.SelectDeselect)

            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.itemAnimator = DefaultItemAnimator()

            // Must follow adapter creation, because registerListeners dereferences mAdapter with
            // !!.
            registerListeners()
        }

    }

    override fun onTokenAdded(token: SingleItem) {
        val binding = this.binding
        if (binding != null) {
            // objects already includes the new token, so this is the count after the addition.
            val count = binding.searchView.objects.size
            // Token was added
            val changedItemsListener = onInvitedPeopleListChanged
            changedItemsListener?.onInvitedPeopleListCountChanged(count)
            adjustContactsInputUI(count)
        }
    }

    override fun onTokenRemoved(token: SingleItem) {
        // Account for deselection from removal
        token.isSelected = false

        val binding = this.binding
        if (binding != null) {
            val changedItemsListener = onInvitedPeopleListChanged
            changedItemsListener?.onInvitedPeopleListCountChanged(binding.searchView.objects.size)
            adjustContactsInputUI(binding.searchView.objects.size)
        }
    }

    private fun adjustContactsInputUI(contactsCount: Int) {
        if (binding == null) {
            return
        }
    }

    fun updateSubscribersList(suggestionItems: List<SuggestionItem>) {

        // Replaces the contents rather than the list, keeping the instance given to the adapter.
        mListItems.clear()
        mListItems.addAll(suggestionItems)

        val adapter = mAdapter
        adapter?.notifyDataSetChanged()

        // Update the filter with "" since we are no longer searching
        val adapterFilter = mAdapter?.filter
        adapterFilter?.filter("")
    }

    fun unloadData() {
        // unregister all observers
        unregisterListeners()
        mDisposables?.dispose()
        mDisposables = null
        // After this, every method that checks binding does nothing for the view.
        binding = null
    }

    private fun registerListeners() {
        val binding = this.binding
        if (binding != null) {
            binding.searchView.setTokenListener(this)

            val adapter = this.mAdapter!!
            adapter.setOnItemSelectedListener(object : UserAutoCompleteAdapter.OnItemSelectedListener {
                override fun onItemSelected(item: SuggestionItem, position: Int) {
                    when (item) {
                        is SingleItem -> {

                            // Only items with a valid email become tokens.
                            if (ValidationUtils.validateEmail(item.email)) {
                                // Remove whatever's in the text field
                                binding.searchView.deleteText()
                                // The item's isSelected value at callback time decides whether it
                                // becomes a token or stops being one.
                                if (item.isSelected) {
                                    binding.searchView.addObject(item)
                                } else {
                                    binding.searchView.removeObject(item)
                                }
                            }
                        }
                        is GroupItem -> {
                            // Every member of the group is added or removed. Unlike single items,
                            // members are not checked for a valid email here.
                            if (item.isSelected) {
                                for (subItem in item.items) {
                                    binding.searchView.addObject(subItem)
                                }
                            } else {
                                for (subItem in item.items) {
                                    binding.searchView.removeObject(subItem)
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    private fun unregisterListeners() {
        val binding = this.binding
        if (binding != null) {
            binding.searchView.setTokenListener(null)
        }
        val adapter = this.mAdapter!!
        adapter.setOnItemSelectedListener(null)
    }

    /**
     * Returns the application-wide component from the application singleton, whatever binding is
     * passed in.
     */
    fun getAppComponent(source: ViewInvitePeopleBinding): ApplicationComponent {
        return JoyApplication.getInstance().applicationComponent
    }


}
