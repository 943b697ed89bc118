/*
 * Shows a searchable list of albums to choose as the target for media shared into the app, and
 * passes the choice to a SharingViewModel that belongs to the host activity. The view model is
 * built in onCreate from the activity's intent and content resolver. Registering on the bus in
 * onResume delivers the sticky LoggedInState event, and that event runs setup(), which builds the
 * adapter and observes the view model's album list and UI state. Picking an album that has an id
 * selects it; picking one without an id opens CreateAlbumDetailsActivity, and its result goes to
 * shareMedia. Processing errors arrive as UI states and end in dialogs, most of which close the
 * activity.
 */
package co.ixletro.joyapp.fragments

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.activities.ActivityRequestCodes
import co.ixletro.joyapp.activities.AlbumNewActivity
import co.ixletro.joyapp.activities.CreateAlbumDetailsActivity
import co.ixletro.joyapp.activities.LoginActivity
import co.ixletro.joyapp.activities.MainActivity
import co.ixletro.joyapp.adapters.AlbumPickerListAdapter
import co.ixletro.joyapp.databinding.FragmentPickAlbumBinding
import co.ixletro.joyapp.fragments.controllers.ContentReceiverController
import co.ixletro.joyapp.fragments.controllers.ContentReceiverController.ActionType
import co.ixletro.joyapp.fragments.controllers.ContentReceiverController.ErrorType
import co.ixletro.joyapp.fragments.controllers.ContentReceiverController.ProviderType
import co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel
import co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel
import co.ixletro.joyapp.fragments.viewmodels.SharingViewModel
import co.ixletro.joyapp.services.model.ApplicationModel
import co.ixletro.joyapp.utils.JoyAppDialogHelper
import co.ixletro.model.Album
import co.ixletro.model.User
import co.ixletro.services.events.sessionstate.LoggedInState
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels

/**
 * Acts as the adapter's item listener, so the list's taps come back through onUseGroupSelected and
 * onAlbumSelected.
 */
class PickAlbumFragment : BaseFragment(), AlbumPickerListAdapter.ItemActionListener {

    /**
     * Injected in onCreateView; startAlbumActivity reads the current group from it.
     */
    @Inject
    lateinit var mApplicationModel: ApplicationModel

    /**
     * Injected in onCreateView, so it is ready before onResume registers on it.
     */
    @Inject
    lateinit var mBus: EventBus

    lateinit var mBinding: FragmentPickAlbumBinding
    /**
     * The same list instance is handed to the adapter in setup(), and updateAlbums changes it in
     * place, so replacing the reference would leave the adapter showing the old list; it stays
     * null until setup() runs.
     */
    private var mAlbumViewModels: ArrayList<AlbumViewModel>? = null
    /**
     * Replaced by the model returned from CreateAlbumDetailsActivity before it is passed to
     * shareMedia.
     */
    private var mModel: CreateAlbumViewModel = CreateAlbumViewModel()
    private var mUserModel: User? = null
    private var mAdapter: AlbumPickerListAdapter? = null
    /**
     * Scoped to the activity through ViewModelProviders.of(requireActivity()), so the activity and
     * its other fragments share this instance and its state.
     */
    private var mSharingViewModel: SharingViewModel? = null

    private val mSearchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Each change passes the whole current search text to the adapter's filter, not just
            // the edited characters.
            mAdapter!!.filter.filter(charSequence.toString())
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val applicationComponent = JoyApplication.getInstance().getApplicationComponent()
        // The factory receives the activity's intent and content resolver, which carry the content
        // being shared.
        val factory = SharingViewModel.Factory(applicationComponent, requireActivity().contentResolver, requireActivity().intent)

        mSharingViewModel = ViewModelProviders.of(requireActivity(), factory).get(SharingViewModel::class.java)

    }

    /**
     * Injection runs here, before onResume registers mBus and before any code reads
     * mApplicationModel.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity().application as JoyApplication).applicationComponent.inject(this)
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_pick_album,
                container,
                false
        )
        return mBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The view model factory in onCreate reads this intent, so the activity is closed when
        // there is none.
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
        // The subscription is sticky, so registering here delivers the last LoggedInState at once
        // and can run setup() right away.
        mBus.register(this)
    }

    override fun onPause() {
        unregisterListeners()
        // Unregistering while paused stops login events from reaching a paused fragment; the
        // sticky event is delivered again on the next resume.
        mBus.unregister(this)
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // CREATE_ALBUM_REQUEST is the request code used by startCreateAlbumDetailsActivity; data is assumed
        // present whenever the result is RESULT_OK.
        if (requestCode == ActivityRequestCodes.CREATE_ALBUM_REQUEST && resultCode == Activity.RESULT_OK) {
            // The extra key must match the one CreateAlbumDetailsActivity uses when it sets its
            // result.
            mModel = Parcels.unwrap(data!!.getParcelableExtra("album-create-model")) as CreateAlbumViewModel
            // The new album is the target, not an album picked before "Create album".
            mSharingViewModel?.selectAlbum(null)
            mSharingViewModel?.shareMedia(mModel)
        }
    }

    private fun registerListeners() {
        mBinding.editSearch.addTextChangedListener(mSearchTextWatcher)
    }

    private fun updateAlbums(albums: List<AlbumViewModel>) {
        // Clearing and refilling the shared list, rather than assigning a new one, keeps the
        // adapter's reference valid before syncResults refreshes it.
        mAlbumViewModels!!.clear()
        mAlbumViewModels!!.addAll(albums)
        mAdapter!!.syncResults()
    }

    private fun unregisterListeners() {
        mBinding.editSearch.removeTextChangedListener(mSearchTextWatcher)
        // The item listener is cleared while paused, and the early return in setup() sets it again
        // on resume.
        mAdapter?.setItemActionListener(null)
    }

    /*
     * Set up the recyclerview of albums
     */
    private fun setup() {

        // Already set up for this view: only the item listener, cleared in onPause, is restored.
        if (mBinding.recyclerView.adapter != null) {
            mAdapter!!.setItemActionListener(this)
            return
        }

        // The 10 is only the initial capacity; the list grows as albums arrive.
        mAlbumViewModels = ArrayList<AlbumViewModel>(10)
        mAdapter = AlbumPickerListAdapter(mAlbumViewModels!!)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mAdapter!!.setItemActionListener(this)

        mSharingViewModel?.let {
            // Observing with viewLifecycleOwner ends both observers when the view is destroyed,
            // and the adapter check above keeps them from being added twice for the same view.
            it.albumsLiveData.observe(viewLifecycleOwner, Observer { albums -> updateAlbums(albums) })

            // Progress shows a dialog and each error type gets its own message; any other state
            // hides the progress dialog.
            it.uiStateLiveData.observe(viewLifecycleOwner, Observer { state ->
                when (state) {
                    is SharingViewModel.ProgressState -> {
                        showProgressDialog(state.message)
                    }
                    is SharingViewModel.ContentProcessingErrorState -> {
                        onError(state.actionType, state.error, state.providerType)
                    }
                    is SharingViewModel.DataLoadingErrorState -> {
                        JoyAppDialogHelper.showErrorMessage(context, R.string.error_dialog_title, state.message)
                    }
                    else -> {
                        hideProgressDialog()
                    }
                }
            })
        }
    }

    /**
     * Clears the selection flag on every loaded album model and removes the chosen album from the
     * view model.
     */
    override fun onUseGroupSelected(position: Int) {
        // The group itself is the target again, as before any album was picked.
        mAlbumViewModels?.forEach { it.isSelected = false }
        mSharingViewModel?.selectAlbum(null)
    }

    /**
     * An album with a null id starts album creation instead of being selected; the created album
     * is shared in onActivityResult.
     */
    override fun onAlbumSelected(album: Album, position: Int) {
        if (album.id != null) {
            mSharingViewModel?.selectAlbum(album.id!!)
        } else {
            startCreateAlbumDetailsActivity()
        }
    }

    private fun startCreateAlbumDetailsActivity() {
        val intent = Intent(activity, CreateAlbumDetailsActivity::class.java)
        startActivityForResult(intent, ActivityRequestCodes.CREATE_ALBUM_REQUEST)
    }

    /**
     * CHECK_URI_INTEGRITY and COPYING_FILES show the same message behind a dialog that cannot be
     * cancelled and closes the activity on OK; CHECK_MEDIA_INTEGRITY returns early and lets
     * handleMediaBatchIntegrityError show its own dialog.
     */
    fun onError(actionType: ContentReceiverController.ActionType, error: ContentReceiverController.ErrorType, providerType: ContentReceiverController.ProviderType) {
        var message = getString(R.string.error_generic)
        message = when (actionType) {
            ActionType.CHECK_URI_INTEGRITY -> getString(R.string.check_media_uris_failed)
            ActionType.COPYING_FILES -> getString(R.string.check_media_uris_failed)
            ActionType.CHECK_MEDIA_INTEGRITY -> return handleMediaBatchIntegrityError(error, providerType)
        }

        JoyAppDialogHelper.showErrorMessage(context, R.string.error_dialog_title, message, getString(R.string.dialog_button_okay),
                DialogInterface.OnClickListener { dialogInterface, which -> requireActivity().finish() }).setCancelable(false)
    }


    /**
     * Picks the dialog for a failed media check from the error type and, for INVALID_SIZE, from
     * whether the provider is OTHER.
     */
    private fun handleMediaBatchIntegrityError(error: ContentReceiverController.ErrorType, deeplinkProvider: ContentReceiverController.ProviderType) {
        when (error) {
            ErrorType.INVALID_SIZE -> {
                if (deeplinkProvider != ProviderType.OTHER) {
                    // Batch size exceeded, and we are from a supported provider. It is therefore acceptable to direct them to the internal creation/share flow.
                    JoyAppDialogHelper.showErrorMessage(context, R.string.error_dialog_title, getString(R.string.batch_size_too_large_with_supported_provider_fmt, deeplinkProvider.displayName, deeplinkProvider.displayName), getString(R.string.take_me_there),
                            DialogInterface.OnClickListener { dialogInterface, which -> openCreationFlow() }).setCancelable(false)
                } else {
                    // A provider of OTHER gets no way forward, so OK closes the sharing activity.
                    JoyAppDialogHelper.showErrorMessage(context, R.string.error_dialog_title, getString(R.string.batch_size_too_large_with_unsupported_provider), getString(R.string.dialog_button_okay),
                            DialogInterface.OnClickListener { dialogInterface, which -> requireActivity().finish() }).setCancelable(false)
                }
            }
            ErrorType.SOME_UNSUPPORTED -> {
                // This dialog has no click action and is not made non-cancelable, so the activity
                // stays open after it.
                JoyAppDialogHelper.showErrorMessage(context, R.string.error_dialog_title, getString(R.string.sharing_some_files_unsupported), getString(R.string.dialog_button_okay))
            }
            ErrorType.ALL_UNSUPPORTED -> {
                JoyAppDialogHelper.showErrorMessage(context, R.string.error_dialog_title, getString(R.string.sharing_all_files_unsupported), getString(R.string.dialog_button_okay),
                        DialogInterface.OnClickListener { dialogInterface, which -> requireActivity().finish() }).setCancelable(false)
            }
            else -> {
                // Any other error type falls back to the generic message and closes the activity.
                JoyAppDialogHelper.showErrorMessage(context, R.string.error_dialog_title, getString(R.string.error_generic), getString(R.string.dialog_button_okay),
                        DialogInterface.OnClickListener { dialogInterface, which -> requireActivity().finish() }).setCancelable(false)
            }
        }
    }

    private fun openCreationFlow() {
        val intent = Intent(activity, MainActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and removes the activities above
        // it instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Tells MainActivity to open its album creation flow.
        intent.putExtra("EXTRA_OPEN_CREATION_FLOW", true)
        startActivity(intent)

        // The sharing activity closes once the creation flow has been opened in MainActivity.
        requireActivity().finish()
    }

    private fun updateAdapterData(albums: List<Album>) {
        val newModels = Stream.of(albums).map { album -> AlbumViewModel(album, ApplicationModel.instance.currentGroup!!.id) }.collect(Collectors.toList())
    }

    override fun onBackPressed(): Boolean {
        // Unselect the selected album
        mSharingViewModel?.selectAlbum(null)
        // Clears the selection first, then returns whatever the base class reports about handling
        // the back press.
        return super.onBackPressed()
    }

    /**
     * Sticky, so registering in onResume redelivers the last login state at once; setup()
     * therefore runs on every resume while logged in. It builds the list and adapter and observes
     * the view model once per view, and afterwards only restores the item listener.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoggedInState) {
        // When logged out, the login screen opens and this activity closes, so setup() never runs
        // without a user.
        if (!event.isLoggedIn) {
            Log.d(TAG, "LoggedInState - logged out")
            startActivity(Intent(activity, LoginActivity::class.java))
            requireActivity().finish()
        } else {
            Log.d(TAG, "LoggedInState received with User=${event.user.id}")
            mUserModel = event.user

            // Runs on every resume while logged in; only the first call for a view builds the
            // list, and later calls just restore the item listener.
            setup()
        }
    }

    /**
     * Opens MainActivity cleared to the top, then AlbumNewActivity for the album, so the album
     * screen appears above MainActivity, and finally closes the sharing activity.
     */
    private fun startAlbumActivity(albumId: String) {

        // Clear activities that were open
        val mainIntent = Intent(activity, MainActivity::class.java)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(mainIntent)

        val intent = Intent(activity, AlbumNewActivity::class.java)
        intent.putExtra(AlbumNewActivity.EXTRA_ALBUM_ID, albumId)
        // The group id comes from the current group, which must be set, or the !! throws.
        intent.putExtra(AlbumNewActivity.EXTRA_GROUP_ID, mApplicationModel.currentGroup!!.id)
        startActivity(intent)

        requireActivity().finish()
    }

    companion object {
        private val TAG = PickAlbumFragment::class.java.simpleName

        /**
         * Takes no arguments; all state comes from the activity's intent and the login event.
         */
        fun newInstance(): PickAlbumFragment {
            return PickAlbumFragment()
        }
    }
}
