/*
 * Lets the user pick contacts to add to an existing group, given that group's id and its current
 * subscribers. onCreate unpacks both from the arguments built by newInstance and injects the
 * repository, and onCreateView passes the subscribers to the contacts editor. Click and selection
 * listeners are attached in onResume and cleared in onPause, so callbacks reach the fragment only
 * while it is resumed. The contacts permission is checked from onActivityCreated through the
 * dispatcher extension, and a denial offers a dialog that opens app settings. Submitting sends the
 * selected emails to the repository and then tells the host Listener.
 */
package co.ixletro.joyapp.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.FragmentNewInvitePeopleBinding
import co.ixletro.joyapp.utils.JoyAppDialogHelper
import co.ixletro.joyapp.views.controls.ContactsEditorView
import co.ixletro.model.AlbumSubscriber
import co.ixletro.repository.Repository
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import org.parceler.Parcels
import permissions.dispatcher.PermissionUtils
import javax.inject.Inject

class EditGroupAddContactsNewFragment : BaseFragment(), ContactsEditorView.Listener {

    /**
     * The host gets onAddContactsDone both after a submit request is sent and on cancel, so that
     * call alone does not say which one happened.
     */
    interface Listener {
        fun onAddContactsDone()

        fun onInvitedPeopleListCountChanged(peopleCount: Int)
    }

    lateinit var mBinding: FragmentNewInvitePeopleBinding

    /**
     * Null only until onCreate, which swaps a missing list for an empty one.
     */
    internal var subscribedUsers: List<AlbumSubscriber>? = null

    /**
     * Set in onCreate, which throws if ARG_GROUP_ID is absent, so later reads can rely on it.
     */
    internal lateinit var groupId: String

    @Inject
    lateinit var mRepository: Repository

    var listener: Listener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If READ_CONTACTS is already held this calls requestContactsPermissions at once;
        // otherwise the system dialog's answer returns through onRequestPermissionsResult.
        requestContactsPermissionsWithPermissionCheck()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This two-argument call resolves to the dispatcher extension, which filters by request
        // code; handleDenyPermissions then checks the grants whatever the request code.
        onRequestPermissionsResult(requestCode, grantResults)
        handleDenyPermissions(grantResults)
    }

    /**
     * True after a result where some permission was not granted; cleared when the user chooses to
     * open settings.
     */
    private var mPermissionsDenied = false

    private fun handleDenyPermissions(grantResults: IntArray) {
        // One non-granted entry is enough to count as denied and show the dialog.
        mPermissionsDenied = !PermissionUtils.verifyPermissions(*grantResults)
        if (!mPermissionsDenied) {
            return
        }
        JoyAppDialogHelper.showConfirmationDialog(context, R.string.dialog_title_permissions_contacts,
                getString(R.string.dialog_message_permissions_contacts),
                getString(R.string.label_no), getString(R.string.label_yes),
                object : JoyAppDialogHelper.DialogConfirmationListenerAdapter() {

                    override fun onPositiveConfirmation() {
                        // Opens this app's system details page so the user can grant the
                        // permission by hand; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:co.ixletro.joyapp"))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        mPermissionsDenied = false
                    }

                    // Declining only closes the dialog, so mPermissionsDenied stays true.
                    override fun onNegativeConfirmation() {
                        super.onNegativeConfirmation()
                    }

                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails fast when the fragment was not built with arguments, as newInstance builds them.
        if (arguments == null) {
            throw RuntimeException("getIntent() is null. Pass the already subscribed users via ARG_SUBSCRIBED_USERS")
        }

        val args = arguments

        if (args != null) {
            // If unwrapping yields null, an empty list takes its place, so the editor never
            // receives null.
            subscribedUsers = Parcels.unwrap(args.getParcelable(ARG_SUBSCRIBED_USERS))
            if (subscribedUsers == null) {
                subscribedUsers = ArrayList()
            }

            if (args.containsKey(ARG_GROUP_ID)) {
                groupId = args.getString(ARG_GROUP_ID)!!
            } else {
                throw Exception("Must pass ARG_GROUP_ID")
            }
        }

        val application = JoyApplication.getInstance()
        // Fills mRepository, which applySelection needs before any submit.
        application.applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injects again through the host activity's application; activity!! throws if the fragment
        // is detached.
        val application = activity!!.application as JoyApplication
        application.applicationComponent.inject(this)

        // Inflate the layout for this fragment
        val view = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_new_invite_people, container, false) as FragmentNewInvitePeopleBinding
        mBinding = view
        mBinding.contactsEditor.subscribedUsers = subscribedUsers
        return view.root
    }

    override fun onPause() {
        // Listeners are cleared before super.onPause so a paused fragment gets no clicks or
        // selection updates.
        unregisterListeners()
        super.onPause()
    }

    private fun unregisterListeners() {
        mBinding.contactsEditor.listener = null
        mBinding.actionButton.setOnClickListener(null)
    }

    override fun onResume() {
        registerListeners()
        super.onResume()
    }

    private fun registerListeners() {
        mBinding.contactsEditor.listener = this
        // The action button cancels and the bottom toolbar submits.
        mBinding.actionButton.setOnClickListener { handleCancel() }
        mBinding.bottomToolbar.setOnClickListener {
            handleSubmit()
        }
    }

    private fun handleSubmit() {
        // With nothing selected the host is not told, and the tap does nothing.
        if (applySelection()) {
            listener?.onAddContactsDone()
        }
    }

    /**
     * Returns true as soon as the request is sent, not when it succeeds; a failure shows only as a
     * toast. Example: two selected contacts give a list of their two email strings, in selection
     * order.
     */
    fun applySelection(): Boolean {
        val controller = mBinding.contactsEditor.controller
        val singleItems = controller.selectedPeople

        if (singleItems.isEmpty()) {
            return false
        }
        mRepository.addUsersToGroup(groupId, Stream.of(singleItems)
                .map<String> { contactItem -> contactItem.email }
                .collect(Collectors.toList<String>()))
                .addOnSuccessListener { }
                .addOnFailureListener {
                    // The application context is used because the callback may come after the
                    // fragment has gone.
                    Toast.makeText(JoyApplication.getInstance(), R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                }

        return true
    }

    private fun handleCancel() {
        listener?.onAddContactsDone()
    }

    /**
     * Example: a count of 1 shows the singular string; 3 uses the plural string formatted with 3;
     * 0 uses the plural string too but hides the toolbar.
     */
    override fun onContactsListChanged(selectionCount: Int) {
        if (selectionCount == 1) {
            mBinding.bottomToolbar.setMessage(resources.getString(R.string.add_person_to_group))
        } else {
            mBinding.bottomToolbar.setMessage(resources.getString(R.string.add_persons_to_group, selectionCount))
        }
        mBinding.bottomToolbar.visibility = if (selectionCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * Always consumes the back press by navigating up.
     */
    override fun onBackPressed(): Boolean {
        val navController = NavHostFragment.findNavController(this)
        navController.navigateUp()
        return true
    }

    // Called once the contacts permission is granted; nothing further to do.
    fun requestContactsPermissions() {

    }

    companion object {

        const val ARG_SUBSCRIBED_USERS = "ARG_SUBSCRIBED_USERS"
        const val ARG_GROUP_ID = "ARG_GROUP_ID"

        /**
         * The list is wrapped with Parceler so it fits in a Bundle, and onCreate unwraps it.
         */
        fun newInstance(subscribedUsers: List<AlbumSubscriber>, groupId: String): EditGroupAddContactsNewFragment {
            val f = EditGroupAddContactsNewFragment()
            val args = Bundle()
            args.putParcelable(ARG_SUBSCRIBED_USERS, Parcels.wrap(subscribedUsers))
            args.putString(ARG_GROUP_ID, groupId)
            f.arguments = args
            return f
        }
    }
}
