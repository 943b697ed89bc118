/*
 * Runs the onboarding step where the user names a new group, wiring a text field and a floating
 * action bar to the shared OnboardingViewModel. onViewCreated subscribes to the view model's
 * button state, navigation events, logged-in user and navigation state, each tied to the view
 * lifecycle so updates stop when the view is destroyed. Each keystroke is pushed into the view
 * model, and a loaded user's name fills both the field and the hint. The skip action clears the
 * name before telling the view model to skip.
 */
package co.ixletro.joyapp.fragments.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.FragmentOnboardingCreateGroupBinding
import co.ixletro.joyapp.fragments.viewmodels.OnboardingViewModel
import co.ixletro.model.User
import org.jetbrains.anko.setTextResource

class OnboardingCreateGroupFragment : BaseOnboardingFragment() {
    internal lateinit var mBinding: FragmentOnboardingCreateGroupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The move transition animates shared elements into place on entry, and it is set in
        // onCreate so it is ready before the fragment transition runs.
        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_create_group, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // observers
        mViewModel.buttonStateLiveData.observe(viewLifecycleOwner, object : Observer<OnboardingViewModel.ButtonState> {
            override fun onChanged(buttonState: OnboardingViewModel.ButtonState?) {
                updateButtonState(buttonState)
            }
        })

        mViewModel.navigationLiveData.observe(viewLifecycleOwner, object : Observer<OnboardingViewModel.NavigationEvent> {
            override fun onChanged(event: OnboardingViewModel.NavigationEvent) {
                handleNavigationEvent(event)
            }
        })

        mViewModel.loggedInUserData.observe(viewLifecycleOwner, object : Observer<User> {
            override fun onChanged(user: User?) {
                updateUserInformation(user)
            }
        })

        mViewModel.navigationStateLiveData.observe(viewLifecycleOwner, object: Observer<OnboardingViewModel.NavigationState>{
            override fun onChanged(state: OnboardingViewModel.NavigationState) {
                // INVISIBLE rather than GONE keeps the back button's space, so the action bar does
                // not shift when back is toggled.
                mBinding.albumActionBarFloating.binding.buttonBack.visibility = if (state.backEnabled) View.VISIBLE else View.INVISIBLE
            }
        })

        mBinding.inputGroupName.addTextChangedListener(object: TextWatcher{
            // The flag belongs to this watcher instance, so it starts false again each time
            // onViewCreated builds a new view.
            var initialized: Boolean = false

            override fun afterTextChanged(s: Editable?) {
                // Only the first change moves the cursor to the end, so a prefilled 10-character
                // name leaves it at 10; later edits keep the user's cursor position.
                if (!initialized) {
                    mBinding.inputGroupName.setSelection(s.toString().length)
                    initialized = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is sent as an empty name, so the view model always gets a
                // non-null value, including from the setText in updateUserInformation.
                mViewModel.updateGroupName(s ?: "")
            }
        })

        mBinding.albumActionBarFloating.binding.buttonOptions.visibility = View.INVISIBLE
        mBinding.albumActionBarFloating.binding.buttonBack.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })

        // configure the skip action in the action bar
        with(mBinding.albumActionBarFloating){
            setShowAddButton(false)
            binding.btnTabAction.setTextResource(R.string.skip_label)
            // Skip is shown only when the view model reports the user already belongs to a group;
            // otherwise GONE removes it from the layout.
            binding.btnTabAction.visibility = if (mViewModel.isUserPartOfGroup()) View.VISIBLE else View.GONE
            binding.btnTabAction.setOnClickListener(object: View.OnClickListener{
                override fun onClick(view: View?) {
                    // The name is reset before onSkipClicked so a skipped step carries no typed or
                    // prefilled name forward.
                    mViewModel.resetGroupName()
                    mViewModel.onSkipClicked()
                }
            })
        }

        bottomToolbar?.apply {
            setShowRightIcon(true)
        }

        // Logs entry to this screen each time the view is created.
        mJoyAnalytics.trackEnterScreenEvent(
                "onb_create_group",
                null
        )
    }



    private fun updateUserInformation(user: User?){
        user?.let {
            it.name?.let { name ->
                mBinding.groupNameHint.text = resources.getString(R.string.group_name_details).replace("[last name]", name, false)
                // setText fires the text watcher, which moves the cursor to the end on its first
                // call and pushes the name to the view model.
                mBinding.inputGroupName.setText(resources.getString(R.string.group_name_default).replace("[last name]", name, false))
                mBinding.inputGroupName.requestFocus()
                showKeyboard()
            }
        }
    }

    private fun updateButtonState(buttonState: OnboardingViewModel.ButtonState?){
        buttonState?.let {
            bottomToolbar?.apply {
                // Toolbar and hint are shown exclusively: show=true reveals the toolbar and hides
                // the hint, and show=false does the reverse.
                visibility = if (it.show) View.VISIBLE else View.GONE
            }

            mBinding.groupNameHint.apply {
                visibility = if (it.show) View.GONE else View.VISIBLE
            }

            bottomToolbar?.setMessage(it.label)

            if (it.showLoading) {
                bottomToolbar?.showLoading()
            } else {
                bottomToolbar?.hideLoading()
            }
        }
    }
}
