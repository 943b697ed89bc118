/*
 * Lets a logged-in user pick one group from a searchable list and then moves on to the album
 * picker. onCreate gets the activity-scoped SharingViewModel, and onCreateView injects
 * ApplicationModel and the EventBus before inflating the binding. onResume adds the search watcher
 * and subscribes to the bus, whose sticky LoggedInState either sends the user to login or runs
 * setup. setup builds the adapter over a shared mutable list fed by groupsLiveData and drives the
 * progress and error dialogs from uiStateLiveData. onPause undoes what onResume registered.
 */
package co.ixletro.joyapp.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.activities.LoginActivity
import co.ixletro.joyapp.adapters.GroupPickerListAdapter
import co.ixletro.joyapp.databinding.FragmentPickGroupBinding
import co.ixletro.joyapp.fragments.viewmodels.GroupViewModel
import co.ixletro.joyapp.fragments.viewmodels.SharingViewModel
import co.ixletro.joyapp.services.model.ApplicationModel
import co.ixletro.joyapp.utils.JoyAppDialogHelper
import co.ixletro.model.User
import co.ixletro.repository.dto.GroupFirestore
import co.ixletro.services.events.sessionstate.LoggedInState
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PickGroupFragment : BaseFragment(), GroupPickerListAdapter.ItemActionListener {

    private var mAdapter: GroupPickerListAdapter? = null
    lateinit var mBinding: FragmentPickGroupBinding
    private var mUserModel: User? = null
    /**
     * The adapter is handed this exact list instance, so updateGroups must change it in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private var mGroupViewModels: ArrayList<GroupViewModel>? = null

    /**
     * Scoped to the activity, so any fragment asking the same activity for SharingViewModel
     * receives this instance, including the group chosen here.
     */
    private var mSharingViewModel: SharingViewModel? = null

    @Inject
    lateinit var mApplicationModel: ApplicationModel

    /**
     * Stays null until applicationComponent.inject runs in onCreateView; the non-null assertions
     * in onResume and onPause depend on that order.
     */
    @JvmField
    @Inject
    var mBus: EventBus? = null

    companion object {
        private val TAG = PickGroupFragment::class.java.simpleName

        fun newInstance(): PickGroupFragment {
            return PickGroupFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val app = JoyApplication.getInstance()
        val applicationComponent = app.applicationComponent
        val contentResolver = requireActivity().contentResolver

        val intent = requireActivity().intent
        val sharingViewModelFactory = SharingViewModel.Factory(applicationComponent, contentResolver, intent)
        // The factory is only used when the activity has no SharingViewModel yet, so the intent
        // seen at first creation is the one that counts.
        mSharingViewModel = ViewModelProviders.of(requireActivity(), sharingViewModelFactory).get(SharingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val application = requireActivity().application as JoyApplication
        val applicationComponent = application.applicationComponent

        // Must run before onResume, which dereferences mBus.
        applicationComponent.inject(this)

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pick_group, container, false)
        return mBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // With no intent there is nothing to share, so the host activity is closed.
        if (requireActivity().intent == null) {
            requireActivity().finish()
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()

        registerListeners()
        // The event is sticky, so the last LoggedInState can be delivered during this call,
        // running setup before onResume returns.
        mBus!!.register(this)
    }

    override fun onPause() {
        unregisterListeners()
        // Keeps events from reaching the fragment while it is paused.
        mBus!!.unregister(this)
        super.onPause()
    }

    private fun registerListeners() {
        mBinding.editSearch.addTextChangedListener(mSearchTextWatcher)
    }

    private fun updateGroups(newModels: List<GroupViewModel>) {
        // clear plus addAll keeps the list instance the adapter holds; syncResults then refreshes
        // the adapter from it.
        mGroupViewModels!!.clear()
        mGroupViewModels!!.addAll(newModels)
        mAdapter!!.syncResults()
    }

    private fun unregisterListeners() {
        mBinding.editSearch.removeTextChangedListener(mSearchTextWatcher)
        if (mAdapter != null) {
            // Selection is disabled while paused; setup restores the listener on the next sticky
            // delivery.
            mAdapter!!.setItemActionListener(null)
        }
    }

    private fun setup() {
        // Already set up for this view: only the item listener, cleared in onPause, is restored.
        if (mBinding.recyclerView.adapter != null) {
            // A recreated view has a fresh RecyclerView with no adapter, so the full setup runs
            // again with a new list and new observers.
            mAdapter!!.setItemActionListener(this)
            return
        }

        // Set up our RecyclerView
        mGroupViewModels = ArrayList(10)
        mAdapter = GroupPickerListAdapter(mGroupViewModels)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mAdapter!!.setItemActionListener(this)

        // OBSERVE THE VIEWMODEL
        mSharingViewModel?.let { viewModel ->

            viewModel.groupsLiveData.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<List<GroupViewModel>> {
                // Tied to viewLifecycleOwner, so the observers are removed when the view is
                // destroyed and added again by the next full setup.
                override fun onChanged(it: List<GroupViewModel>) {
                    updateGroups(it)
                }
            })

            viewModel.uiStateLiveData.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<SharingViewModel.UiState?> {
                override fun onChanged(it: SharingViewModel.UiState?) {
                    // ProgressState shows the dialog with its message, DataLoadingErrorState shows
                    // an error dialog, and any other state, null included, hides progress.
                    if (it is SharingViewModel.ProgressState) {
                        showProgressDialog(it.message)

                    } else if (it is SharingViewModel.DataLoadingErrorState) {
                        JoyAppDialogHelper.showErrorMessage(context, R.string.error_dialog_title, it.message)

                    } else {
                        // Hide the dialog
                        hideProgressDialog()
                    }
                }
            })
        }
    }

    /**
     * Sticky, so the last LoggedInState is delivered again on every register in onResume. setup
     * builds the list, adapter and observers once per view, and afterwards only restores the item
     * listener.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoggedInState) {
        // Logged out: open LoginActivity and finish this one, so going back does not return here.
        if (!event.isLoggedIn) {
            Log.d(TAG, "LoggedInState - logged out")
            startActivity(Intent(activity, LoginActivity::class.java))
            requireActivity().finish()
        } else {
            Log.d(TAG, "LoggedInState received with User=" + event.user.id)

            // Set up our view now that we have our model
            mUserModel = event.user

            // Set up our view now that we have the context to do so
            setup()
        }
    }

    private val mSearchTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Every change passes the whole current text to the adapter's filter, not just the
            // edited part.
            mAdapter!!.filter.filter(s.toString())
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    /**
     * Taps with a null group or null id are ignored.
     */
    override fun onGroupSelected(group: GroupFirestore?, position: Int) {
        if (group != null && group.id != null) {
            // Recorded on the shared view model before navigating, so the next screen can read the
            // selected group id.
            mSharingViewModel?.selectGroup(group.id!!)
            findNavController().navigate(R.id.action_pickGroupFragment_to_pickAlbumFragment)
        }
    }
}
