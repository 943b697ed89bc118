/*
 * Collects a group name, either to create a group or to rename an existing one, and reports the
 * result to an EditGroupNameListener. The arguments written by createInstance fix the mode, and
 * the mode decides which view model is used and what the button says. Typing drives the State
 * field: the button only starts a request when the name is valid. While the request runs, input is
 * locked. The view model's result LiveData then routes through handleOperationCompleted to the
 * success or failure handler, which unlock input again. Listeners are attached in onResume and
 * removed in onPause, so they are not stacked across resumes.
 */
package co.ixletro.joyapp.fragments

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.FragmentEditGroupNameBinding
import co.ixletro.joyapp.fragments.onboarding.BaseOnboardingFragment
import co.ixletro.joyapp.fragments.viewmodels.EditGroupNameViewModel
import co.ixletro.joyapp.utils.JoyAppDialogHelper
import co.ixletro.model.Group
import co.ixletro.model.mappers.v3.firestore.GroupMapper
import org.jetbrains.anko.imageResource

class EditGroupNameFragment : BaseOnboardingFragment() {

    companion object {
        val EXTRA_PARAM_MODE = "EXTRA_PARAM_MODE"
        val EXTRA_PARAM_GROUP_ID = "EXTRA_PARAM_GROUP_ID"

        @JvmStatic
        fun createInstance(mode: Mode, group: Group? = null): EditGroupNameFragment {
            val args = Bundle()
            args.putInt(EXTRA_PARAM_MODE, mode.ordinal)
            group?.also {
                args.putString(EXTRA_PARAM_GROUP_ID, it.id)
            }
            return EditGroupNameFragment().also { it.arguments = args }
        }

        @JvmStatic
        fun createEditorInstance(group: Group): EditGroupNameFragment = createInstance(Mode.Edit, group)

        @JvmStatic
        fun createCreatorInstance(): EditGroupNameFragment = createInstance(Mode.Create)

    }

    private lateinit var binding: FragmentEditGroupNameBinding

    private lateinit var groupNameEditViewModel: EditGroupNameViewModel

    /**
     * Length is counted in characters, spaces included, so "abc" or even three spaces pass, while
     * "ab" fails.
     */
    val MINIMUM_GROUP_NAME_LENGTH = 3

    var listener: EditGroupNameListener? = null

    private lateinit var mode: Mode

    public enum class Mode {
        Edit,
        Create
    }
    
    /**
     * Only COLLECTING_NAME_VALID lets a button tap start a request, and only CREATING_GROUP or
     * UPDATING_NAME make a view model result count.
     */
    enum class State {
        COLLECTING_NAME_INVALID,
        COLLECTING_NAME_VALID,
        CREATING_GROUP,
        UPDATING_NAME
    }

    var state = State.COLLECTING_NAME_INVALID

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_group_name, container, false)

        binding.bottomToolbar.setShowRightIcon(true)
        binding.bottomToolbar.setMessage(resources.getString(R.string.create_group_button_action))

        //Set opening edit mode as per extras passed via fragment args
        mode = Mode.values()[(arguments?.getInt(EXTRA_PARAM_MODE, 0)) ?: Mode.Create.ordinal]

        // In Edit mode the view model belongs to this fragment and is built with the group id; a
        // missing id throws here.
        if (mode == Mode.Edit) {
            //Instantiate with data we parse from fragment args
            val groupId = arguments?.getString(EXTRA_PARAM_GROUP_ID) ?: throw Exception("Must pass Group ID as bundle param")
            val factory = EditGroupNameViewModel.Factory((activity!!.application as JoyApplication).applicationComponent, groupId)
            binding.bottomToolbar.setMessage(getString(R.string.update_group_name_action_label))
            groupNameEditViewModel = ViewModelProviders.of(this, factory).get(EditGroupNameViewModel::class.java)
        } else {
            val factory = EditGroupNameViewModel.Factory((activity!!.application as JoyApplication).applicationComponent)
            //Share instance with activity
            groupNameEditViewModel = ViewModelProviders.of(activity!!, factory).get(EditGroupNameViewModel::class.java)
        }

        // LiveData hands its latest value to a new observer, so a result left over from an earlier
        // request can arrive at once; handleOperationCompleted ignores it unless a request is
        // running.
        groupNameEditViewModel.editOperationLiveData.observe(this, Observer {
            handleOperationCompleted(it)
        })

        // setText triggers nameChangedListener once it is registered, so a name loaded by the view
        // model is validated like typed text.
        groupNameEditViewModel.nameLiveData.observe(this, Observer {
            binding.editGroupName.setText(it)
        })

        binding.close.imageResource = R.drawable.ic_close_black

        return binding.root
    }


    private fun handleOperationCompleted(operationResult: EditGroupNameViewModel.EditOperationResult?) {
        when (state) {
            State.CREATING_GROUP, State.UPDATING_NAME -> {
                // The group the view model holds after the update is mapped with an empty list and
                // null, and that mapped group is what the listener receives.
                if (operationResult!!.success) {
                    handleGroupEditSuccessful(GroupMapper.INSTANCE.map(groupNameEditViewModel.group!!, emptyList(), null))
                } else {
                    handleGroupFailed()
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()

        registerListeners()

        // In Edit mode the keyboard is requested and a tap is simulated, so the name can be edited
        // at once.
        if (mode == Mode.Edit) {
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.editGroupName, InputMethodManager.SHOW_IMPLICIT)
            // After 100 ms, a down and an up at (0,0) are sent to the field,
            // so it behaves as if tapped.
            binding.editGroupName.postDelayed(Runnable {
                binding.editGroupName.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0.0f, 0.0f, 0))
                binding.editGroupName.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0.0f, 0.0f, 0))
            }, 100)
        }
    }

    /**
     * Besides returning the verdict, this shows the bottom toolbar button for a valid name and
     * hides it otherwise, so the button can't be tapped for a short name.
     */
    private fun validateGroupName(s: String) : Boolean {
        if (s.length >= MINIMUM_GROUP_NAME_LENGTH) {
            binding.bottomToolbar.visibility = View.VISIBLE
            return true
        } else {
            binding.bottomToolbar.visibility = View.GONE
            return false
        }
    }

    private fun registerListeners() {
        // onPause removes this same watcher instance, so each resume leaves exactly one attached.
        binding.editGroupName.addTextChangedListener(nameChangedListener)
        // A name the field kept (coming back to this step) is checked as if typed.
        nameChangedListener.onTextChanged(binding.editGroupName.text!!, 0, 0, 0)
        binding.bottomToolbar.setOnClickListener {
           handleButtonClicked()
        }

        binding.close.setOnClickListener {
            hideKeyboard()
            listener?.onCancelled()
        }
    }

    /**
     * Taps in any state except COLLECTING_NAME_VALID do nothing, so a second tap while a request
     * runs sends nothing more.
     */
    private fun handleButtonClicked() {
        hideKeyboard()

        when (state) {
            State.COLLECTING_NAME_VALID -> {
                if (mode == Mode.Create) {
                    state = State.CREATING_GROUP
                } else {
                    state = State.UPDATING_NAME
                }
                binding.bottomToolbar.showLoading()
                binding.editGroupName.isEnabled = false
                binding.close.isEnabled = false

                // The field's text is copied into the view model before updateGroup, which acts on
                // that name.
                groupNameEditViewModel.name = binding.editGroupName.text.toString()
                groupNameEditViewModel.updateGroup()
            }
        }
    }

    /**
     * Only onTextChanged does work: every edit revalidates the whole text and sets the state to
     * match.
     */
    val nameChangedListener : TextWatcher = object: TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (validateGroupName(s.toString())) {
                state = State.COLLECTING_NAME_VALID
            } else {
                state = State.COLLECTING_NAME_INVALID
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
    }

    /**
     * The saved name passed validation before it was sent, so the state goes back to valid and
     * input is unlocked before the listener is told.
     */
    private fun handleGroupEditSuccessful(g: Group) {
        state = State.COLLECTING_NAME_VALID

        binding.bottomToolbar.hideLoading()
        binding.editGroupName.isEnabled = true
        binding.close.isEnabled = true

        listener?.onEditDone(g)
    }

    private fun handleGroupFailed() {
        // The name that was sent is checked again, so a valid one can be sent again with a tap.
        state = if (validateGroupName(binding.editGroupName.text.toString())) State.COLLECTING_NAME_VALID else State.COLLECTING_NAME_INVALID

        binding.bottomToolbar.hideLoading()
        binding.editGroupName.isEnabled = true
        binding.close.isEnabled = true
        JoyAppDialogHelper.showErrorMessage(context, R.string.error_dialog_title, getString(R.string.something_went_wrong))
    }

    /**
     * Listeners are removed before super.onPause, so no tap or text change is handled while the
     * fragment is pausing.
     */
    override fun onPause() {
        unregisterListeners()
        super.onPause()
    }

    private fun unregisterListeners() {
        binding.editGroupName.removeTextChangedListener(nameChangedListener)
        binding.bottomToolbar.setOnClickListener(null)
        binding.close.setOnClickListener(null)
    }

    /**
     * onEditDone gets the mapped group after a successful save, and onCancelled is called when the
     * close button is tapped, after the keyboard is hidden.
     */
    public interface EditGroupNameListener {
        fun onEditDone(g: Group)
        fun onCancelled()
    }
}
